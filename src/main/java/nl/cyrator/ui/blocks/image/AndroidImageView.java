/*
 * Shows an image block with an optional title and subtitle. The image is sized either by a fixed
 * height in dp or by the screen width and the bitmap's aspect ratio. showContent stores the image,
 * crop flag and height, and setImage reads them. replaceImage reuses the stored crop and height,
 * puts the new bitmap into a second image view and runs a hide-then-show animation from the first
 * view to the second. Clicks on either image view reach the same receiver, and showSubscreen opens
 * ImageActivity for the block.
 */
package nl.cyrator.ui.blocks.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.image.ImageBlock;
import nl.cyrator.logic.pages.blocks.image.ImageClickReceiver;
import nl.cyrator.logic.pages.blocks.image.ImageTheming;
import nl.cyrator.logic.pages.blocks.image.ImageView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.animations.NoopCallback;
import nl.cyrator.ui.animations.gone.GoneAnimation;
import nl.cyrator.ui.animations.parallel.ParallelAnimation;
import nl.cyrator.ui.animations.sequential.SequentialAnimation;
import nl.cyrator.ui.animations.visible.VisibleAnimation;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class AndroidImageView extends AndroidBlockView implements ImageView {
    private Image image;
    /**
     * Once true, it stays true, so every later setImage call targets the finalImage view.
     */
    private boolean imageReplaced = false;
    private boolean crop;
    /**
     * Requested height in dp. A value of 0 or less means the height is derived from the screen
     * width and the image's aspect ratio.
     */
    private int height;

    public AndroidImageView(Context context) {
        super(context);
    }

    public AndroidImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void replaceImage(Image image) {
        // crop and height are not passed here; the values stored by showContent are used.
        this.image = image;
        this.imageReplaced = true;

        android.widget.ImageView replaceableImageView = (android.widget.ImageView) findViewById(R.id.finalImage);
        final android.widget.ImageView hiddenImageView = (android.widget.ImageView) findViewById(R.id.image);

        // The bitmap is loaded into finalImage before the animation, so it is ready when that view
        // becomes visible.
        setImage();

        ParallelAnimation hide = new ParallelAnimation(new GoneAnimation(hiddenImageView));
        ParallelAnimation show = new ParallelAnimation(new VisibleAnimation(replaceableImageView));

        // The hide animation runs first, then the show animation, so the two images do not appear
        // at the same time.
        SequentialAnimation seq = new SequentialAnimation(hide, show);
        seq.execute(new NoopCallback());
    }

    private void setImage() {
        // Width comes from the default display in pixels, not from this view's own width.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        android.widget.ImageView imageView;
        if (imageReplaced) {
            imageView = (android.widget.ImageView) findViewById(R.id.finalImage);
            imageView.setImageBitmap(((AndroidImage) image).toBitmap());
        } else {
            imageView = (android.widget.ImageView) findViewById(R.id.image);
            imageView.setImageBitmap(((AndroidImage) image).toBitmap());
        }

        // CENTER_CROP lasts only when a positive height is given. In the ratio branch, FIT_CENTER
        // overrides it.
        if (this.crop) {
            imageView.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        }

        float factor = getContext().getResources().getDisplayMetrics().density;

        if (this.height > 0) {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // height is in density units, e.g. 200 x 1.5 = 300 px.
            params.height = (int) (this.height * factor);
            imageView.setLayoutParams(params);
        } else {
            // Width divided by height. For a 1600×900 bitmap the ratio is about 1.78, so on a 1080
            // px wide screen the height is 1080 / 1.78 ≈ 607.
            float ratio = (float) ((AndroidImage) image).toBitmap().getWidth() / ((AndroidImage) image).toBitmap().getHeight();
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // Portrait images such as 900×1600 (ratio 0.5625) get a square box as tall as the
            // screen width, here 1080 px. FIT_CENTER then fits the image inside that box.
            if (ratio <= 0.95) {
                params.height = width;
            } else {
                params.height = (int) (width / ratio);
            }
            imageView.setLayoutParams(params);
            imageView.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
        }
    }

    @Override
    public void showContent(Image image, boolean crop, int height, String title, String subTitle) {
        this.image = image;
        this.crop = crop;
        this.height = height;

        // title and subTitle must not be null. An empty string hides the field instead of showing
        // blank text.
        if (title.length() > 0) {
            ((TextView) findViewById(R.id.titel)).setText(title);
        } else {
            findViewById(R.id.titel).setVisibility(View.GONE);
        }

        if (subTitle.length() > 0) {
            ((TextView) findViewById(R.id.subTitel)).setText(subTitle);
        } else {
            findViewById(R.id.subTitel).setVisibility(View.GONE);
        }

        setImage();
    }

    @Override
    public void listenForClick(ImageClickReceiver receiver) {
        android.widget.ImageView imageView = (android.widget.ImageView) findViewById(R.id.image);
        android.widget.ImageView imageViewFinal = (android.widget.ImageView) findViewById(R.id.finalImage);

        // Both views get a listener because either one may be the visible image, depending on
        // whether it has been replaced.
        imageView.setOnClickListener(new ImageClickListener(receiver));
        imageViewFinal.setOnClickListener(new ImageClickListener(receiver));
    }

    @Override
    public void applyTheme(ImageTheming theming) {
        findViewById(R.id.container).setBackgroundColor(((AndroidColor) theming.getBackgroundColor()).toAndroidColor());

        ((TextView) findViewById(R.id.titel)).setTextColor(((AndroidColor) theming.getTitleColor()).toAndroidColor());
        ((TextView) findViewById(R.id.titel)).setTypeface(((AndroidFont) theming.getTitleFont()).getFont());
        ((TextView) findViewById(R.id.titel)).setTextSize(((AndroidFont) theming.getTitleFont()).getSize());

        ((TextView) findViewById(R.id.subTitel)).setTextColor(((AndroidColor) theming.getSubTitleColor()).toAndroidColor());
        ((TextView) findViewById(R.id.subTitel)).setTypeface(((AndroidFont) theming.getSubTitleFont()).getFont());
        ((TextView) findViewById(R.id.subTitel)).setTextSize(((AndroidFont) theming.getSubTitleFont()).getSize());
    }

    @Override
    public void showSubscreen(ImageBlock block) {
        // The context must be an Activity, or the cast throws.
        Activity activity = ((Activity) getContext());
        Intent intent = new Intent(activity, ImageActivity.class);
        // The block is passed to ImageActivity under the key "block".
        intent.putExtra("block", block);
        activity.startActivity(intent);
        // Applies a fade in place of the default transition into the new activity.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
