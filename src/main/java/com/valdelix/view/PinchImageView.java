package com.valdelix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that zooms with two fingers and pans while zoomed. The zoom is applied on top of
 * the normal ImageView drawing, so the scale type from the layout still places the picture at
 * zoom 1. A single tap is passed on as a click. A new image resets the zoom.
 */
public class PinchImageView extends ImageView {
    /**
     * Zoom stays between 1 and 5 times.
     */
    private static final float MAX_SCALE = 5.0f;

    private ScaleGestureDetector scaleGestureDetector;
    private GestureDetector gestureDetector;
    private float scale = 1.0f;
    private float translateX = 0;
    private float translateY = 0;

    public PinchImageView(Context context) {
        super(context);
        init(context);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PinchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamped so a pinch cannot shrink the picture below its fitted size.
                float newScale = Math.max(1.0f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                // The focus point stays under the fingers while the scale changes.
                float focusX = detector.getFocusX();
                float focusY = detector.getFocusY();
                // e.g. going from scale 1 to 2 with the focus at 100 and translation 0 gives -100,
                // so content point 100 stays at 100.
                translateX = focusX - (focusX - translateX) * newScale / scale;
                translateY = focusY - (focusY - translateY) * newScale / scale;
                scale = newScale;
                // Applied before the redraw so zooming out near an edge leaves no gap.
                fixTranslation();
                invalidate();
                return true;
            }
        });

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true here is needed for the detector to report the scrolls and taps
                // that follow.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                performClick();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At zoom 1 a drag does not move the picture.
                if (scale > 1.0f) {
                    translateX -= distanceX;
                    translateY -= distanceY;
                    fixTranslation();
                    invalidate();
                }
                return true;
            }
        });
    }

    /**
     * Keeps the zoomed picture covering the view: the translation stays between
     * size - size * scale and 0 on each axis.
     */
    private void fixTranslation() {
        // e.g. a width of 1000 at scale 2 keeps translateX between -1000 and 0.
        translateX = Math.min(0, Math.max(getWidth() - getWidth() * scale, translateX));
        translateY = Math.min(0, Math.max(getHeight() - getHeight() * scale, translateY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event.
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        // A parent pager may take the gesture only while the picture is not zoomed.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(scale > 1.0f || event.getPointerCount() > 1);
        }
        // The event is always consumed so the detectors receive the rest of the gesture.
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // This also runs from the ImageView constructor, before the fields are initialised; only
        // plain values are set here.
        scale = 1.0f;
        translateX = 0;
        translateY = 0;
        super.setImageDrawable(drawable);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The allowed pan range depends on the view size, so it is clamped again here.
        fixTranslation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At zoom 1 the plain ImageView drawing is used unchanged.
        if (scale > 1.0f) {
            canvas.save();
            canvas.translate(translateX, translateY);
            canvas.scale(scale, scale);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
