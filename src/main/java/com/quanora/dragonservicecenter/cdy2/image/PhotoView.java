/*
 * Zooms the view itself, not its image matrix. Two gesture detectors feed setScale, which clamps
 * the factor and applies it as the view's scaleX and scaleY around the gesture's focus point.
 * Touches reach the detectors only after enable(); before that the view handles touches as a plain
 * image view. getInfo packages the current window bounds, mapped image bounds, scale type and
 * scale into an Info.
 */
package com.quanora.dragonservicecenter.cdy2.image;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that, once enable() is called, zooms with two fingers (1x to 4x) and toggles 2x
 * with a double tap. A single tap still reaches the click listener.
 */
public class PhotoView extends AppCompatImageView {

    /**
     * Upper bound applied in setScale; the lower bound is 1, the unzoomed size.
     */
    private static final float MAX_SCALE = 4f;

    private boolean enabled;
    /**
     * Current zoom, kept equal to scaleX and scaleY by setScale.
     */
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies the running scale by the step since the last event; for example, 2
                // times a factor of 1.1 gives 2.2, which setScale then clamps.
                setScale(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down keeps the rest of the gesture coming, so taps and double
                // taps can be recognized.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A tap is confirmed only once no second tap follows, so a double tap does not
                // also click.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1 resets to 1; otherwise the view zooms to 2 around the tapped
                // point.
                setScale(scale > 1f ? 1f : 2f, e.getX(), e.getY());
                return true;
            }
        });
    }

    /** Turns the zoom gestures on. */
    public void enable() {
        enabled = true;
    }

    /** Where this view and its image are now. */
    public Info getInfo() {
        int[] location = new int[2];
        getLocationInWindow(location);
        // Window coordinates of the view, using its laid-out width and height.
        RectF rect = new RectF(location[0], location[1], location[0] + getWidth(), location[1] + getHeight());
        RectF imgRect = new RectF();
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // Starts from the drawable's intrinsic size, maps it through the image matrix into
            // view coordinates, then shifts it by the view's window position plus padding. Without
            // a drawable the rect stays all zero.
            imgRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            getImageMatrix().mapRect(imgRect);
            imgRect.offset(rect.left + getPaddingLeft(), rect.top + getPaddingTop());
        }
        return new Info(rect, imgRect, getScaleType(), scale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While enabled, every event is consumed, so clicks come only through
        // onSingleTapConfirmed.
        return true;
    }

    private void setScale(float newScale, float focusX, float focusY) {
        // Clamps to the range 1 to 4; for example, 5.0 becomes 4 and 0.8 becomes 1.
        scale = Math.max(1f, Math.min(MAX_SCALE, newScale));
        // The pivot is reset on each step, so each change scales around the newest focus point in
        // view coordinates.
        setPivotX(focusX);
        setPivotY(focusY);
        setScaleX(scale);
        setScaleY(scale);
    }
}
