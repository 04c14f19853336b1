package nl.cyrator.ui.blocks.image;

import android.view.View;

import nl.cyrator.logic.pages.blocks.image.ImageClickReceiver;

/**
 * Hands a tap on the image to its receiver.
 */
public class ImageClickListener implements View.OnClickListener {
    private final ImageClickReceiver receiver;

    public ImageClickListener(ImageClickReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(View v) {
        receiver.clicked();
    }
}
