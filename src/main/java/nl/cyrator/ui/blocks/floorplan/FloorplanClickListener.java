/*
 * Tracks one touch gesture on the floorplan image from down to up in three fields. If the gesture
 * still counts as a tap at the end, the finger position is mapped through the inverted image
 * matrix, and the result goes to the receiver as whole image pixels.
 */
package nl.cyrator.ui.blocks.floorplan;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import nl.cyrator.logic.pages.blocks.floorplan.positioning.FloorplanPositionClickReceiver;

/**
 * Reports a one-finger tap that does not move beyond the touch slop, in the image's own
 * coordinates. It never consumes the event, so the view still pans and zooms.
 */
public class FloorplanClickListener implements View.OnTouchListener {

    private final FloorplanPositionClickReceiver receiver;
    private float downX;
    private float downY;
    /**
     * True while the current gesture can still count as a tap. It is set on down and cleared by a
     * second finger, a cancel, or movement past the slop.
     */
    private boolean tap;

    public FloorplanClickListener(FloorplanPositionClickReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                tap = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_CANCEL:
                tap = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                // Each axis is compared with the down point, not the last position. So a drift of
                // 5 px per move event still ends the tap once the total passes the slop.
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    tap = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (tap) {
                    // The image matrix maps image pixels to view coordinates, and its inverse
                    // takes the touch back to image pixels. At 2x zoom with no offset, a touch at
                    // (200, 100) becomes (100, 50). If the matrix cannot be inverted, invert
                    // leaves this identity matrix untouched and the view coordinates pass through
                    // as they are.
                    Matrix inverse = new Matrix();
                    ((ImageView) v).getImageMatrix().invert(inverse);
                    float[] point = {event.getX(), event.getY()};
                    inverse.mapPoints(point);
                    // The float-to-int cast truncates toward zero, so 12.9 becomes 12.
                    receiver.click((int) point[0], (int) point[1]);
                }
                break;
            default:
                break;
        }
        return false;
    }
}
