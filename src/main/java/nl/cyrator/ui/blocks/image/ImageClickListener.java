/*
 * Turns an Android click into the logic layer's clicked() call, ignoring which view was clicked.
 */
package nl.cyrator.ui.blocks.image;

import android.view.View;

import nl.cyrator.logic.pages.blocks.image.ImageClickReceiver;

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
