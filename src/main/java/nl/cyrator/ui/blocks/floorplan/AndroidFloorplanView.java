/*
 * Shows a floorplan image in a zoomable TouchImageView, highlights objects and a selected item on
 * it, and hosts child block views in an overlay above it. Work that touches the loaded image, such
 * as highlighting, fading in, attaching touch listeners and zooming, is posted to the handler so
 * it runs after the calls that set the bitmap. A highlight requested before any image exists is
 * kept in `item` and applied once an image is shown. `theming` is read without a null check, so
 * applyTheme must be called before an image is shown or an item is highlighted.
 */
package nl.cyrator.ui.blocks.floorplan;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.floorplan.FloorplanTheming;
import nl.cyrator.logic.pages.blocks.floorplan.FloorplanView;
import nl.cyrator.logic.pages.blocks.floorplan.positioning.FloorplanItem;
import nl.cyrator.logic.pages.blocks.floorplan.positioning.FloorplanPositionClickReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.animations.CustomAnimationCallback;
import nl.cyrator.ui.animations.NoopCallback;
import nl.cyrator.ui.animations.gone.GoneAnimation;
import nl.cyrator.ui.animations.visible.VisibleAnimation;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.views.TouchImageView;

public class AndroidFloorplanView extends AndroidBlockView implements FloorplanView {
    /**
     * Created with no looper argument, so it uses the looper of the thread that builds the view.
     * Posted runnables run after the current message, once the bitmap and fields set just before
     * posting are in place.
     */
    private final Handler handler = new Handler();

    /**
     * Stays null until showImage or showImageWithObjects runs. The highlight methods check it to
     * decide between drawing now and deferring.
     */
    private TouchImageView imageView;
    private FloorplanTheming theming;
    /**
     * Holds a highlight that is waiting for an image. highlightItem sets it only while no image
     * view exists.
     */
    private FloorplanItem item;

    public AndroidFloorplanView(Context context) {
        super(context);
    }

    public AndroidFloorplanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidFloorplanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void unHighlightItem() {
        // Also clears any pending item, so an image that loads later does not bring back a
        // highlight that was removed.
        item = null;
        if (imageView != null) {
            imageView.unHighlight();
        }
    }

    @Override
    public void highlightItem(FloorplanItem item) {
        if (imageView != null) {
            // Uses the theme's general fill, stroke and text colours. showImage uses the per-class
            // object colours instead.
            imageView.highlight(
                    item,
                    ((AndroidColor) theming.fillColor()).toAndroidColor(),
                    ((AndroidColor) theming.strokeColor()).toAndroidColor(),
                    ((AndroidColor) theming.textColor()).toAndroidColor(),
                    true
            );
        } else {
            // Before an image exists, the item is only stored. The show methods apply it once the
            // image view is ready.
            this.item = item;
        }
    }

    @Override
    public void applyTheme(FloorplanTheming theming) {
        this.theming = theming;
    }

    @Override
    public void showImageWithObjects(Image image, final FloorplanItem[] objects) {
        findViewById(R.id.floorplan_loader).setVisibility(GONE);

        imageView = (TouchImageView) findViewById(R.id.floorplan_image);
        // Starts fully transparent so the posted animation can fade it to alpha 1 over 300 ms.
        imageView.setAlpha(0);
        imageView.setImageBitmap(((AndroidImage) image).toBitmap());
        handler.post(new Runnable() {
            @Override
            public void run() {
                imageView.highlightPoints(objects, theming);

                // Fade in the image.
                imageView.animate()
                        .setDuration(300)
                        .alpha(1f)
                        .start();

                // imageView is set by now, so highlightItem draws directly instead of storing the
                // item again.
                if (item != null) {
                    highlightItem(item);
                }
            }
        });
    }

    @Override
    public void showImage(Image image) {
        findViewById(R.id.floorplan_loader).setVisibility(GONE);

        imageView = (TouchImageView) findViewById(R.id.floorplan_image);
        imageView.setAlpha(0);
        imageView.setImageBitmap(((AndroidImage) image).toBitmap());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A pending item is coloured by its custom class through objectFillColor,
                // objectStrokeColor and objectTextColor. This differs from highlightItem, which
                // uses the general colours.
                if (item != null) {
                    imageView.highlight(
                            item,
                            ((AndroidColor) theming.objectFillColor(item.getCustomClass())).toAndroidColor(),
                            ((AndroidColor) theming.objectStrokeColor(item.getCustomClass())).toAndroidColor(),
                            ((AndroidColor) theming.objectTextColor(item.getCustomClass())).toAndroidColor(),
                            true
                    );
                }

                // Fade in the image.
                imageView.animate()
                        .setDuration(300)
                        .alpha(1f)
                        .start();
            }
        });
    }

    @Override
    public void listenForPositionClick(final FloorplanPositionClickReceiver receiver) {
        // Posted so that it runs after any image setup that was posted earlier. Floorplan taps go
        // to the receiver through FloorplanClickListener.
        handler.post(new Runnable() {
            @Override
            public void run() {
                TouchImageView imageView = (TouchImageView) findViewById(R.id.floorplan_image);
                imageView.setOnTouchListener(new FloorplanClickListener(receiver));

                ViewGroup overlayView = (ViewGroup) findViewById(R.id.floorplan_overlay);
                overlayView.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning true consumes every touch the overlay receives, so those
                        // touches are not handled anywhere else.
                        return true;
                    }
                });
            }
        });
    }

    @Override
    public void showOverlay(final BlockViewCollection views) {
        final ViewGroup overlayView = (ViewGroup) findViewById(R.id.floorplan_overlay);
        // If the overlay already shows views, it is first hidden with an animation and refilled
        // only when that animation finishes. An empty overlay is filled at once.
        if (overlayView.getChildCount() > 0) {
            GoneAnimation goneAnimation = new GoneAnimation(overlayView);
            goneAnimation.execute(new CustomAnimationCallback() {
                @Override
                public void onFinish() {
                    fillAndShowOverlay(views);
                }
            });
        } else {
            fillAndShowOverlay(views);
        }
    }

    /**
     * Every entry in the collection must be an AndroidBlockView, or the cast throws.
     */
    private void fillAndShowOverlay(BlockViewCollection views) {
        final ViewGroup overlayView = (ViewGroup) findViewById(R.id.floorplan_overlay);
        overlayView.removeAllViews();

        for (BlockView view : views) {
            AndroidBlockView androidView = ((AndroidBlockView) view);
            // A view that already has a parent cannot be added to another ViewGroup, because
            // Android throws IllegalStateException. Each view is therefore detached first.
            ViewGroup parent = (ViewGroup) androidView.getParent();
            if (parent != null) {
                parent.removeView(androidView);
            }

            overlayView.addView(androidView);
        }

        VisibleAnimation visible = new VisibleAnimation(overlayView);
        visible.execute(new NoopCallback());
    }

    @Override
    public void closeOverlay() {
        final ViewGroup overlayView = (ViewGroup) findViewById(R.id.floorplan_overlay);
        GoneAnimation goneAnimation = new GoneAnimation(overlayView);
        goneAnimation.execute(new CustomAnimationCallback() {
            @Override
            public void onFinish() {
                // Children are removed only after the hide animation, so they stay visible while
                // they fade out.
                overlayView.removeAllViews();
            }
        });
    }

    @Override
    public void centerAndZoom(final int x, final int y, final int width, final int height) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                TouchImageView imageView = (TouchImageView) findViewById(R.id.floorplan_image);
                ViewGroup overlayView = (ViewGroup) findViewById(R.id.floorplan_overlay);

                Float imageHeight = (float) imageView.getDrawable().getIntrinsicHeight();
                Float imageWidth = (float) imageView.getDrawable().getIntrinsicWidth();

                // viewZoom is the scale at which the image covers the whole view. For a 1000×2000
                // view and a 500×500 image, it is max(2000/500, 1000/500) = 4.
                Float viewZoom = Math.max(getHeight() / imageHeight, getWidth() / imageWidth);
                // zoom is the extra factor that fits the width×height region into the view. For a
                // 100×200 region with viewZoom 4, it is min(1000/400, 2000/800) = 2.5.
                Float zoom = Math.min(getWidth() / (width * viewZoom), getHeight() / (height * viewZoom));

                // The centre is passed as a fraction of the image's intrinsic size. For example, x
                // = 250 on a 500 px wide image gives 0.5.
                Float newX = x / (float) imageView.getDrawable().getIntrinsicWidth();
                // Moves the target down by half the overlay height, converted to image pixels. A
                // 400 px overlay gives 200 / 2.5 / 4 = 20 px. The halving is integer division.
                Float newY = (y + (overlayView.getHeight() / 2) / zoom / viewZoom) / (float) imageView.getDrawable().getIntrinsicHeight();

                imageView.setZoom(zoom, newX, newY);
            }
        });
    }

    @Override
    public void setMaxZoom(int maxZoom) {
        // Unlike the zoom calls, this is applied immediately rather than posted. It therefore
        // needs the layout's image view to be present already.
        TouchImageView imageView = (TouchImageView) findViewById(R.id.floorplan_image);
        imageView.setMaxZoom(maxZoom);
    }
}
