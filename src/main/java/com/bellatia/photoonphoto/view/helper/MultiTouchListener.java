package com.bellatia.photoonphoto.view.helper;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * Moves an added photo with one finger, and scales and rotates it with two. A touch that neither
 * moves past the touch slop nor uses a second finger is a click. While moving, it reports whether
 * the photo's centre is on the parent's centre lines.
 */
public class MultiTouchListener implements View.OnTouchListener {

    private static final int INVALID_POINTER_ID = -1;
    private static final float MINIMUM_SCALE = 0.1f;
    private static final float MAXIMUM_SCALE = 10.0f;
    // Distance in dp within which the photo's centre counts as on a centre line.
    private static final float CENTER_TOLERANCE_DP = 4f;

    private final RelativeLayout parentView;
    private final OnActionListener onActionListener;
    private final ScaleGestureDetector mScaleGestureDetector;
    private int mActivePointerId = INVALID_POINTER_ID;
    private float mPrevX;
    private float mPrevY;
    private float mDownRawX;
    private float mDownRawY;
    private boolean isClick;

    public MultiTouchListener(RelativeLayout parentView, OnActionListener onActionListener) {
        this.parentView = parentView;
        this.onActionListener = onActionListener;
        mScaleGestureDetector = new ScaleGestureDetector(new ScaleGestureListener());
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The detector sees every event first, so isInProgress below already reflects this event.
        mScaleGestureDetector.onTouchEvent(view, event);

        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mPrevX = event.getX();
                mPrevY = event.getY();
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                // Only the first finger drives a one-finger drag. Another finger takes over only
                // when this one lifts.
                mActivePointerId = event.getPointerId(0);
                isClick = true;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger rules out a click even if nothing has moved.
                isClick = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // The slop is measured in raw screen coordinates from the down point. getX and
                // getY are relative to the view, and the view itself moves under the finger.
                int touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                if (Math.hypot(event.getRawX() - mDownRawX, event.getRawY() - mDownRawY) > touchSlop) {
                    isClick = false;
                }
                int pointerIndex = event.findPointerIndex(mActivePointerId);
                // findPointerIndex gives -1 once the tracked finger is gone from the event. During
                // a two-finger gesture the detector moves the view, so the drag step is skipped.
                if (pointerIndex != -1 && !isClick && !mScaleGestureDetector.isInProgress()) {
                    // The view follows the finger, so the finger stays near the same point of
                    // the view and the delta is measured from where it went down.
                    adjustTranslation(view, event.getX(pointerIndex) - mPrevX, event.getY(pointerIndex) - mPrevY);
                }
                // Centre lines are reported only once the touch is a drag, so a plain tap never
                // triggers them.
                if (!isClick) {
                    onActionListener.onActionMove(isCenterHorizontal(view), isCenterVertical(view));
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                int upIndex = event.getActionIndex();
                if (event.getPointerId(upIndex) == mActivePointerId) {
                    // The remaining finger takes over. mPrevX and mPrevY are reset to its
                    // position, so the view does not jump by the distance between the fingers.
                    int newPointerIndex = upIndex == 0 ? 1 : 0;
                    mPrevX = event.getX(newPointerIndex);
                    mPrevY = event.getY(newPointerIndex);
                    mActivePointerId = event.getPointerId(newPointerIndex);
                }
                break;

            case MotionEvent.ACTION_UP:
                mActivePointerId = INVALID_POINTER_ID;
                // onClick comes before onActionUp.
                if (isClick) {
                    onActionListener.onClick();
                }
                onActionListener.onActionUp();
                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancelled touch never counts as a click.
                mActivePointerId = INVALID_POINTER_ID;
                onActionListener.onActionUp();
                break;
        }
        // Every event, ACTION_DOWN included, is consumed so the rest of the gesture keeps coming
        // to this listener.
        return true;
    }

    /**
     * The photo's centre, transformed, is compared with the parent's centre.
     */
    private float[] getCenter(View view) {
        // Example: a 200 x 100 view at left 50, top 30 with no transform has its centre at (150,
        // 80) in the parent.
        float[] center = {view.getWidth() / 2f, view.getHeight() / 2f};
        view.getMatrix().mapPoints(center);
        center[0] += view.getLeft();
        center[1] += view.getTop();
        return center;
    }

    private boolean isCenterHorizontal(View view) {
        // At density 3 the tolerance is 12 px on each side of the line.
        float tolerance = CENTER_TOLERANCE_DP * view.getResources().getDisplayMetrics().density;
        return Math.abs(getCenter(view)[0] - parentView.getWidth() / 2f) <= tolerance;
    }

    private boolean isCenterVertical(View view) {
        float tolerance = CENTER_TOLERANCE_DP * view.getResources().getDisplayMetrics().density;
        return Math.abs(getCenter(view)[1] - parentView.getHeight() / 2f) <= tolerance;
    }

    private void move(View view, TransformInfo info) {
        // The pivot is moved first, so the scale and rotation below turn the photo around the
        // gesture's starting focus.
        computeRenderOffset(view, info.pivotX, info.pivotY);
        adjustTranslation(view, info.deltaX, info.deltaY);

        // One factor for both axes keeps the aspect ratio. The factor is taken from scaleX only.
        float scale = view.getScaleX() * info.deltaScale;
        // Example: scale 8 times factor 1.5 gives 12, which is kept at 10.
        scale = Math.max(MINIMUM_SCALE, Math.min(MAXIMUM_SCALE, scale));
        view.setScaleX(scale);
        view.setScaleY(scale);

        view.setRotation(adjustAngle(view.getRotation() + info.deltaAngle));
    }

    private void adjustTranslation(View view, float deltaX, float deltaY) {
        // The delta is in the view's own coordinates; the matrix turns it into the parent's.
        float[] deltaVector = {deltaX, deltaY};
        // mapVectors applies scale and rotation but not translation. At scale 2, a finger delta of
        // (5, 0) moves the view by (10, 0).
        view.getMatrix().mapVectors(deltaVector);
        view.setTranslationX(view.getTranslationX() + deltaVector[0]);
        view.setTranslationY(view.getTranslationY() + deltaVector[1]);
    }

    /**
     * Moves the pivot to the gesture's focus and compensates the translation, so the photo does
     * not jump on screen.
     */
    private void computeRenderOffset(View view, float pivotX, float pivotY) {
        // With the pivot unchanged there is nothing to compensate.
        if (view.getPivotX() == pivotX && view.getPivotY() == pivotY) {
            return;
        }

        // The view's origin is mapped before and after the pivot change. The difference is then
        // subtracted from the translation so the origin stays put. At scale 1 with no rotation,
        // the difference is zero.
        float[] prevPoint = {0.0f, 0.0f};
        view.getMatrix().mapPoints(prevPoint);

        view.setPivotX(pivotX);
        view.setPivotY(pivotY);

        float[] currPoint = {0.0f, 0.0f};
        view.getMatrix().mapPoints(currPoint);

        view.setTranslationX(view.getTranslationX() - (currPoint[0] - prevPoint[0]));
        view.setTranslationY(view.getTranslationY() - (currPoint[1] - prevPoint[1]));
    }

    private float adjustAngle(float degrees) {
        // Wraps by 360 degrees once: 190 becomes -170, and -200 becomes 160.
        if (degrees > 180.0f) {
            degrees -= 360.0f;
        } else if (degrees < -180.0f) {
            degrees += 360.0f;
        }
        return degrees;
    }

    public interface OnActionListener {
        void onClick();

        void onActionUp();

        // hCenter: centred horizontally (on the vertical centre line); vCenter: centred vertically.
        void onActionMove(boolean hCenter, boolean vCenter);
    }

    /**
     * The change since the start of the gesture, with the pivot in the view's own coordinates.
     */
    private static class TransformInfo {
        public float deltaX;
        public float deltaY;
        public float deltaScale;
        public float deltaAngle;
        public float pivotX;
        public float pivotY;
    }

    private class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private float mPivotX;
        private float mPivotY;

        @Override
        public boolean onScaleBegin(View view, ScaleGestureDetector detector) {
            // The focus at the start of the gesture stays the pivot for the whole gesture.
            mPivotX = detector.getFocusX();
            mPivotY = detector.getFocusY();
            return true;
        }

        @Override
        public boolean onScale(View view, ScaleGestureDetector detector) {
            float[] prev = detector.getPreviousSpanVector();
            float[] curr = detector.getCurrentSpanVector();

            TransformInfo info = new TransformInfo();
            info.deltaScale = detector.getScaleFactor();
            // The angle between the previous and current span vectors. From (100, 0) to (0, 100)
            // it is 90 degrees.
            info.deltaAngle = (float) Math.toDegrees(Math.atan2(curr[1], curr[0]) - Math.atan2(prev[1], prev[0]));
            info.deltaX = detector.getFocusX() - mPivotX;
            info.deltaY = detector.getFocusY() - mPivotY;
            info.pivotX = mPivotX;
            info.pivotY = mPivotY;
            move(view, info);
            // Keeping the start of the gesture as reference: the positions are in the view's own
            // coordinates, which already follow every change applied so far.
            return false;
        }
    }
}
