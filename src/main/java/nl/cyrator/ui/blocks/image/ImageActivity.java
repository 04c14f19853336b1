/*
 * Full-screen host for a single image block. After setting its layout, it hands itself to the
 * block as an ImageSubscreen, and the block calls showImage and applyTheme to fill it. The
 * launching intent must carry the block as a Serializable under "block". Otherwise the cast fails,
 * or activateSubscreen is called on null.
 */
package nl.cyrator.ui.blocks.image;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.image.ImageBlock;
import nl.cyrator.logic.pages.blocks.image.ImageSubscreen;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.ui.R;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;

/**
 * Full-screen view of an image block, which arrives as the "block" extra. A tap closes it with a
 * fade.
 */
public class ImageActivity extends Activity implements ImageSubscreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        // The layout is set before both the listener and the activation, since both look up views
        // that exist only after setContentView.
        findViewById(R.id.fullscreen_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called right after finish so that the fade replaces the default closing
                // animation.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        ((ImageBlock) getIntent().getSerializableExtra("block")).activateSubscreen(this);
    }

    @Override
    public void showImage(Image image) {
        ((ImageView) findViewById(R.id.fullscreen_image)).setImageBitmap(((AndroidImage) image).toBitmap());
    }

    @Override
    public void applyTheme(InvitadoColor backgroundColor) {
        findViewById(R.id.fullscreen_container).setBackgroundColor(((AndroidColor) backgroundColor).toAndroidColor());
    }
}
