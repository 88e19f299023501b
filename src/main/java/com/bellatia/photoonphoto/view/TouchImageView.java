package com.bellatia.photoonphoto.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bellatia.photoonphoto.view.helper.ScaleGestureDetector;

/**
 * Collage cell: the photo fills the cell (centre crop) and can be zoomed with two fingers and
 * panned with one, always covering the cell. A tap still performs the click and a long press the
 * long click.
 */
public class TouchImageView extends ImageView {

    private static final float MAX_ZOOM = 5f;

    private final Matrix imageMatrix = new Matrix();
    private float zoom = 1f;
    private float panX;
    private float panY;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;
    private boolean isMultiTouch;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With MATRIX the image is placed only by imageMatrix.
        setScaleType(ScaleType.MATRIX);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                performClick();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distance is previous minus current, so subtracting moves the photo with the
                // finger.
                panX -= distanceX;
                panY -= distanceY;
                updateMatrix();
                return true;
            }
        });
        scaleGestureDetector = new ScaleGestureDetector(new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(View view, ScaleGestureDetector detector) {
                // Zoom stays between 1, where the photo just covers the cell, and MAX_ZOOM.
                float newZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                // Zoom about the focus: the image point under it stays under it.
                float factor = newZoom / zoom;
                // The focus is measured from the view centre, where pan 0 puts the photo's centre.
                float focusX = detector.getFocusX() - getWidth() / 2f;
                float focusY = detector.getFocusY() - getHeight() / 2f;
                // E.g. focus 100 right of centre, pan 0, zoom 1 to 2: pan becomes -100, and the
                // image point under the focus stays there.
                panX = focusX - (focusX - panX) * factor;
                panY = focusY - (focusY - panY) * factor;
                zoom = newZoom;
                updateMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new photo starts unzoomed and centred.
        zoom = 1f;
        panX = 0;
        panY = 0;
        updateMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Same reset as setImageDrawable.
        zoom = 1f;
        panX = 0;
        panY = 0;
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cover scale depends on the view size, so the matrix is rebuilt.
        updateMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            // Without a photo the view behaves as a plain ImageView.
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A new touch can be a tap, a long press or a pan again.
            isMultiTouch = false;
        }
        scaleGestureDetector.onTouchEvent(this, event);
        if (!isMultiTouch && event.getPointerCount() > 1) {
            // From the second finger until all fingers are up the touch only zooms: the gesture
            // detector must not take it for a tap, a long press or a pan.
            isMultiTouch = true;
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            // The cancel stops a pending long press or tap from firing.
            gestureDetector.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (!isMultiTouch) {
            gestureDetector.onTouchEvent(event);
        }
        // Consumes every event, so the rest of the gesture keeps arriving here.
        return true;
    }

    /**
     * Centre crop scaled by zoom, then moved by pan; the pan is clamped so the photo always
     * covers the view.
     */
    private void updateMatrix() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Before layout, or with an image of no size, the matrix stays as it was; onSizeChanged
        // builds it later.
        if (drawable == null || viewWidth == 0 || viewHeight == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();

        // The larger ratio makes the photo cover the cell. E.g. a 1000x500 photo in a 400x400
        // cell: scale 0.8 at zoom 1 shows 800x400, so panX reaches ±200 and panY stays 0.
        float scale = Math.max((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight) * zoom;
        float maxPanX = (drawableWidth * scale - viewWidth) / 2f;
        float maxPanY = (drawableHeight * scale - viewHeight) / 2f;
        // The clamped pan is stored, so dragging past an edge builds up no hidden pan.
        panX = Math.max(-maxPanX, Math.min(maxPanX, panX));
        panY = Math.max(-maxPanY, Math.min(maxPanY, panY));

        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2f + panX,
                (viewHeight - drawableHeight * scale) / 2f + panY);
        setImageMatrix(imageMatrix);
    }
}
