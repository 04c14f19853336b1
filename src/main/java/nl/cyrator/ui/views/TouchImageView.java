/*
 * One image matrix drives everything: zoom, focusX and focusY hold the view state, and
 * updateMatrix turns them into a scale and translation, clamps the translation so the image keeps
 * covering the view, and writes the clamped focus back. Pinches change zoom through the
 * ScaleGestureDetector, one-finger drags shift the focus, and onDraw draws floorplan items through
 * the same matrix, so item points are image pixels that move and scale with the image.
 */
package nl.cyrator.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import nl.cyrator.logic.pages.blocks.floorplan.FloorplanTheming;
import nl.cyrator.logic.pages.blocks.floorplan.positioning.FloorplanItem;
import nl.cyrator.logic.pages.blocks.floorplan.positioning.FloorplanPoint;
import nl.cyrator.ui.logic.theming.AndroidColor;

/**
 * Image view that pans and pinch-zooms (1x to maxZoom) while always covering the view, and draws
 * floorplan items in image coordinates. It consumes all touch events.
 */
public class TouchImageView extends ImageView {

    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScaleGestureDetector scaleDetector;
    /**
     * Multiplies the base scale that makes the image just cover the view, so 1 means covered with
     * no extra zoom.
     */
    private float zoom = 1f;
    private float maxZoom = 4f;
    /**
     * The image point shown at the view center, as a fraction of image width and height; 0.5 is
     * the image's center.
     */
    private float focusX = 0.5f;
    private float focusY = 0.5f;
    /**
     * Last touch position, so each move pans by the distance since the previous event.
     */
    private float lastX;
    private float lastY;

    /**
     * Every item in objects is drawn with its class's theme colors; highlighted is drawn on top
     * with the colors passed to highlight.
     */
    private FloorplanItem[] objects;
    private FloorplanTheming objectTheming;
    private FloorplanItem highlighted;
    private int fillColor;
    private int strokeColor;
    private int textColor;
    private boolean showName;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // MATRIX scale type is needed for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scale factors multiply into zoom, clamped to 1..maxZoom: zoom 3 times factor 1.5
                // with maxZoom 4 gives 4.
                zoom = Math.max(1f, Math.min(maxZoom, zoom * detector.getScaleFactor()));
                updateMatrix();
                return true;
            }
        });
    }

    @Override
    public void setAlpha(int alpha) {
        // Routes the int overload to the float View alpha, mapping 0..255 to 0..1, so 128 gives
        // about 0.5.
        setAlpha(alpha / 255f);
    }

    public void setMaxZoom(int maxZoom) {
        // Values below 1 become 1, which turns off zooming in; the current zoom is not clamped
        // again until the next pinch or setZoom.
        this.maxZoom = Math.max(1, maxZoom);
    }

    public void setZoom(Float zoom, Float focusX, Float focusY) {
        // Only zoom is clamped here; updateMatrix clamps the focus through the translation it
        // computes.
        this.zoom = Math.max(1f, Math.min(maxZoom, zoom));
        this.focusX = focusX;
        this.focusY = focusY;
        updateMatrix();
    }

    public void highlightPoints(FloorplanItem[] items, FloorplanTheming theming) {
        this.objects = items;
        this.objectTheming = theming;
        invalidate();
    }

    public void highlight(FloorplanItem item, int fillColor, int strokeColor, int textColor, boolean showName) {
        this.highlighted = item;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.textColor = textColor;
        this.showName = showName;
        invalidate();
    }

    public void unHighlight() {
        highlighted = null;
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Recomputed for each new drawable because the base scale depends on its intrinsic size.
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The base scale also depends on the view size, which is 0 until the first layout.
        updateMatrix();
    }

    private void updateMatrix() {
        Drawable drawable = getDrawable();
        // Without a positive view and drawable size no scale can be computed, so the previous
        // matrix stays.
        if (drawable == null || getWidth() == 0 || getHeight() == 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float imageWidth = drawable.getIntrinsicWidth();
        float imageHeight = drawable.getIntrinsicHeight();
        // The larger of the two ratios makes the image cover the view on both axes: a 1000x500
        // image in a 500x500 view gives max(0.5, 1) = 1, times zoom.
        float scale = Math.max(getWidth() / imageWidth, getHeight() / imageHeight) * zoom;
        // The inner term puts the focus point at the view center, Math.min(0, ...) keeps the
        // image's left edge from moving right of the view's left, and Math.max keeps its right
        // edge past the view's right. With the 1000 px image above and focusX 0.1: 250 - 100 =
        // 150, min gives 0, max(-500, 0) = 0.
        float dx = Math.max(getWidth() - imageWidth * scale, Math.min(0, getWidth() / 2f - focusX * imageWidth * scale));
        float dy = Math.max(getHeight() - imageHeight * scale, Math.min(0, getHeight() / 2f - focusY * imageHeight * scale));
        // The focus is recomputed from the clamped translation, so drags past an edge do not pile
        // up; in the example focusX becomes (250 - 0) / 1000 = 0.25.
        focusX = (getWidth() / 2f - dx) / (imageWidth * scale);
        focusY = (getHeight() / 2f - dy) / (imageHeight * scale);
        // Scale first, then translate, so dx and dy are in view pixels.
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first; while it reports a pinch in progress, moves do not
        // pan.
        scaleDetector.onTouchEvent(event);
        Drawable drawable = getDrawable();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1 && drawable != null) {
                    // Uses the same scale as updateMatrix, so dividing by the displayed image size
                    // turns finger pixels into focus fractions: moving 100 px right over a
                    // displayed width of 1000 px lowers focusX by 0.1 and the image follows the
                    // finger.
                    float scale = Math.max(getWidth() / (float) drawable.getIntrinsicWidth(), getHeight() / (float) drawable.getIntrinsicHeight()) * zoom;
                    focusX -= (event.getX() - lastX) / (drawable.getIntrinsicWidth() * scale);
                    focusY -= (event.getY() - lastY) / (drawable.getIntrinsicHeight() * scale);
                    updateMatrix();
                }
                // Updated even when panning was skipped, so the first one-finger move after a
                // pinch does not jump by the distance covered during it.
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        // Returning true claims the whole gesture, and super.onTouchEvent is never called, so
        // click listeners on this view do not fire.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null) {
            return;
        }
        canvas.save();
        // Drawing through the image matrix lets item points in image pixels be used as they are;
        // restore removes it afterwards.
        canvas.concat(getImageMatrix());
        // objectTheming is read for every item, and highlightPoints sets it together with objects.
        if (objects != null) {
            for (FloorplanItem item : objects) {
                drawItem(canvas, item,
                        ((AndroidColor) objectTheming.objectFillColor(item.getCustomClass())).toAndroidColor(),
                        ((AndroidColor) objectTheming.objectStrokeColor(item.getCustomClass())).toAndroidColor(),
                        ((AndroidColor) objectTheming.objectTextColor(item.getCustomClass())).toAndroidColor(),
                        true);
            }
        }
        // Drawn after the item set so the highlight sits on top.
        if (highlighted != null) {
            drawItem(canvas, highlighted, fillColor, strokeColor, textColor, showName);
        }
        canvas.restore();
    }

    private void drawItem(Canvas canvas, FloorplanItem item, int fill, int stroke, int text, boolean name) {
        if (item.getPoints().isEmpty()) {
            return;
        }
        Path path = new Path();
        FloorplanPoint first = item.getPoints().get(0);
        // The path starts at the first point and then lines to every point, the first included, so
        // the first segment has zero length; close() joins the last point back to the first.
        path.moveTo(first.x, first.y);
        for (FloorplanPoint point : item.getPoints()) {
            path.lineTo(point.x, point.y);
        }
        path.close();
        // The 2 px stroke is in image pixels because of the concatenated matrix, so the outline
        // thickens as the user zooms in.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fill);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(stroke);
        canvas.drawPath(path, paint);
        // The name is centered on the item's center with its start font size, also in image
        // pixels, so the text scales with zoom.
        if (name && item.getName() != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(text);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(item.getStartFontSize());
            canvas.drawText(item.getName(), item.getCenter().x, item.getCenter().y, paint);
        }
    }
}
