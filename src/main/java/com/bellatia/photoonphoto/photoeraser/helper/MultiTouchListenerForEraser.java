/*
 * Turns touches on a view into either drawing callbacks or pan-and-pinch transforms, mirroring
 * each transform onto imgGreen. Every event first reaches the scale detector, then handleScroll
 * picks the mode. In a gesture that has had several fingers down, one finger's drag pans the view
 * and a pinch goes through ScaleGestureListener to move, which clamps and applies the scale.
 * Otherwise single-finger down, move and up coordinates go to the draw-path callbacks. The last
 * applied scale is kept in a field and reported through OnScale when a pinch ends.
 */
package com.bellatia.photoonphoto.photoeraser.helper;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bellatia.photoonphoto.view.helper.ScaleGestureDetector;

public class MultiTouchListenerForEraser implements View.OnTouchListener {

    private static final int INVALID_POINTER_ID = -1;
    public boolean isRotateEnabled = true;
    public boolean isTranslateEnabled = true;
    public boolean isScaleEnabled = true;
    /**
     * These bounds are applied to the view's scale on every pinch step and read again for each
     * onScale call, so a change takes effect on the next step.
     */
    public float minimumScale = 0.5f;
    public float maximumScale = 8.0f;
    /**
     * Last scale written by move; onScaleEnd reports this value, so it is 0 until a pinch has
     * applied one.
     */
    private float scale;
    /**
     * Reference point for drag deltas, set on ACTION_DOWN and on an active-pointer hand-off, not
     * on each move.
     */
    private float mPrevX;
    private float mPrevY;
    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * Id of the pointer whose movement drives panning; INVALID_POINTER_ID when no finger is
     * tracked.
     */
    private int mActivePointerId = INVALID_POINTER_ID;
    private OnDrawPathStart onDrawPathStart;
    private OnDrawPathMove onDrawPathMove;
    private OnDrawPathUp onDrawPathUp;
    private OnScale onScale;
    private boolean scalable;
    private boolean move;
    private View parentView = null;
    /**
     * Time of the last ACTION_DOWN; drags within 100 ms of it are ignored.
     */
    private long timeTouchDown;
    /**
     * True from the first event seen with two or more pointers until the last finger lifts, which
     * keeps the whole gesture in transform mode.
     */
    private boolean mIsScrolling = false;
    private ImageView imgGreen;

    public MultiTouchListenerForEraser(View parentView, ImageView imgGreen, OnDrawPathStart onDrawPathStart,
                                       OnDrawPathMove onDrawPathMove, OnDrawPathUp onDrawPathUp, OnScale onScale, boolean scalable, boolean move) {
        this.parentView = parentView;
        this.imgGreen = imgGreen;
        mScaleGestureDetector = new ScaleGestureDetector(new ScaleGestureListener());
        this.onDrawPathStart = onDrawPathStart;
        this.onDrawPathMove = onDrawPathMove;
        this.onDrawPathUp = onDrawPathUp;
        this.onScale = onScale;
        this.scalable = scalable;
        this.move = move;
    }

    /**
     * Sets the draw callbacks but leaves onScale and imgGreen null.
     */
    public MultiTouchListenerForEraser(View parentView, OnDrawPathStart onDrawPathStart,
                                       OnDrawPathMove onDrawPathMove, OnDrawPathUp onDrawPathUp, boolean scalable, boolean move) {
        this.parentView = parentView;
        mScaleGestureDetector = new ScaleGestureDetector(new ScaleGestureListener());
        this.onDrawPathStart = onDrawPathStart;
        this.onDrawPathMove = onDrawPathMove;
        this.onDrawPathUp = onDrawPathUp;
        this.scalable = scalable;
        this.move = move;
    }

    /**
     * Sets only onScale, leaving the draw callbacks and imgGreen null.
     */
    public MultiTouchListenerForEraser(View parentView, OnScale onScale, boolean scalable, boolean move) {
        this.parentView = parentView;
        mScaleGestureDetector = new ScaleGestureDetector(new ScaleGestureListener());
        this.onScale = onScale;
        this.scalable = scalable;
        this.move = move;
    }

    /**
     * Applies one pinch step: pans by the focus drift, then multiplies the current scale by the
     * step factor and clamps it, so 7.5 * 1.2 = 9.0 becomes 8.0 with the default maximum, and
     * writes that scale to both views.
     */
    private void move(View view, TransformInfo info) {
        adjustTranslation(view, info.deltaX, info.deltaY);

        // Calculate the scale factor based on the TransformInfo received.
        scale = view.getScaleX() * info.deltaScale;
        scale = Math.max(info.minimumScale, Math.min(info.maximumScale, scale));
        view.setScaleX(scale);
        view.setScaleY(scale);
        imgGreen.setScaleX(scale);
        imgGreen.setScaleY(scale);
    }

    /**
     * mapVectors applies the view's scale and rotation but not its translation, turning a finger
     * delta in the view's own coordinates into a parent-space shift; at scale 2 a 10-pixel drag
     * moves the view 20 pixels.
     */
    private void adjustTranslation(View view, float deltaX, float deltaY) {
        float[] deltaVector = {deltaX, deltaY};
        view.getMatrix().mapVectors(deltaVector);
        view.setTranslationX(view.getTranslationX() + deltaVector[0]);
        view.setTranslationY(view.getTranslationY() + deltaVector[1]);

        // imgGreen follows the view's updated translation, so it stays on the image.
        imgGreen.setTranslationX(view.getTranslationX());
        imgGreen.setTranslationY(view.getTranslationY());
    }

    /**
     * Moves the pivot while shifting translation by how far the view's origin would jump, so the
     * view stays in place on screen; returns early if the pivot is unchanged.
     */
    private void computeRenderOffset(View view, float pivotX, float pivotY) {
        if (view.getPivotX() == pivotX && view.getPivotY() == pivotY) {
            return;
        }

        float[] prevPoint = {0.0f, 0.0f};
        view.getMatrix().mapPoints(prevPoint);

        view.setPivotX(pivotX);
        view.setPivotY(pivotY);

        float[] currPoint = {0.0f, 0.0f};
        view.getMatrix().mapPoints(currPoint);

        float offsetX = currPoint[0] - prevPoint[0];
        float offsetY = currPoint[1] - prevPoint[1];

        view.setTranslationX(view.getTranslationX() - offsetX);
        view.setTranslationY(view.getTranslationY() - offsetY);
    }


    /**
     * A pointer count that differs from the tracked state returns true. Becoming multi-finger sets
     * the flag, while dropping back to one finger clears it only on ACTION_UP, so lifting the
     * other fingers and the final ACTION_UP all stay in transform mode. Actions are compared
     * unmasked, so other actions, including pointer actions carrying a nonzero pointer index,
     * return false.
     */
    private boolean handleScroll(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP ||
                event.getAction() == MotionEvent.ACTION_DOWN ||
                event.getAction() == MotionEvent.ACTION_POINTER_DOWN ||
                event.getAction() == MotionEvent.ACTION_POINTER_UP ||
                event.getAction() == MotionEvent.ACTION_MOVE) {

            boolean isMultiFingerScroll = event.getPointerCount() > 1;
            if (isMultiFingerScroll != mIsScrolling) {
                if (isMultiFingerScroll) {
                    mIsScrolling = true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    mIsScrolling = false;
                }
                return true;
            } else {
                return mIsScrolling;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // Handle multiple touch
        mScaleGestureDetector.onTouchEvent(view, event);

        if (handleScroll(event)) {

            // With translation disabled, transform-mode events are consumed without panning.
            if (!isTranslateEnabled) {
                return true;
            }

            int action = event.getAction();
            int pointerIndex;
            switch (action & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN:
                    mPrevX = event.getX();
                    mPrevY = event.getY();
                    mActivePointerId = event.getPointerId(0);
                    timeTouchDown = System.currentTimeMillis();
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Skips panning while the detector reports a pinch in progress, since onScale
                    // already pans the view then.
                    if (System.currentTimeMillis() - timeTouchDown > 100) {
                        pointerIndex = event.findPointerIndex(mActivePointerId);
                        // findPointerIndex gives -1 when the tracked pointer is absent from this
                        // event, for example after ACTION_UP reset it.
                        if (pointerIndex == -1) {
                            // nothing
                        } else {
                            float x = event.getX(pointerIndex);
                            float y = event.getY(pointerIndex);

                            if (!mScaleGestureDetector.isInProgress()) {
                                float dx = x - mPrevX;
                                float dy = y - mPrevY;
                                adjustTranslation(view, dx, dy);
                            }
                        }
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    mActivePointerId = INVALID_POINTER_ID;
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    // Extracts which pointer lifted: for action 0x0106 the masked index bits give
                    // 1.
                    pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    int pointerId = event.getPointerId(pointerIndex);
                    if (pointerId == mActivePointerId) {
                        // This was our active pointer going up. Choose a new active pointer and adjust accordingly.
                        final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        mPrevX = event.getX(newPointerIndex);
                        mPrevY = event.getY(newPointerIndex);
                        mActivePointerId = event.getPointerId(newPointerIndex);
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                    mActivePointerId = -1;
                    break;
            }
        } else {
            // With move false, single-finger events are consumed without reaching the draw
            // callbacks.
            if (!move) {
                return true;
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    onDrawPathStart.onDrawPathStart(event.getX(), event.getY());
                    timeTouchDown = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE: {
                    onDrawPathMove.onDrawMove(event.getX(), event.getY());
                    break;
                }

                case MotionEvent.ACTION_UP: {
                    onDrawPathUp.onDrawUp(event.getX(), event.getY());
                    break;
                }
            }
        }

        return true;
    }

    /**
     * Wraps an angle by one turn toward the range -180 to 180, so 270 becomes -90; inputs beyond
     * 540 in either direction stay outside it.
     */
    private float adjustAngle(float degrees) {
        if (degrees > 180.0f) {
            degrees -= 360.0f;
        } else if (degrees < -180.0f) {
            degrees += 360.0f;
        }

        return degrees;
    }

    public interface OnDrawPathUp {
        void onDrawUp(float x, float y);
    }

    public interface OnDrawPathMove {
        void onDrawMove(float x, float y);
    }

    public interface OnDrawPathStart {
        void onDrawPathStart(float x, float y);
    }

    public interface OnScale {
        void onScale(float current);
    }

    /**
     * Carries one pinch step's deltas, pivot and scale bounds from onScale to move.
     */
    private static class TransformInfo {

        public float deltaX;
        public float deltaY;
        public float deltaScale;
        public float deltaAngle;
        public float pivotX;
        public float pivotY;
        public float minimumScale;
        public float maximumScale;
    }


    private class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private float mPivotX;
        private float mPivotY;

        @Override
        public boolean onScaleBegin(View view, ScaleGestureDetector detector) {
            // Records the focus at pinch start; onScale measures focus drift from this point, not
            // from the previous step.
            mPivotX = detector.getFocusX();
            mPivotY = detector.getFocusY();
            return true;
        }

        @Override
        public boolean onScale(View view, ScaleGestureDetector detector) {
            TransformInfo info = new TransformInfo();
            // Disabled scaling or translation contributes a neutral factor of 1 or a zero shift.
            info.deltaScale = isScaleEnabled ? detector.getScaleFactor() : 1.0f;
            info.deltaX = isTranslateEnabled ? detector.getFocusX() - mPivotX : 0.0f;
            info.deltaY = isTranslateEnabled ? detector.getFocusY() - mPivotY : 0.0f;
            info.pivotX = mPivotX;
            info.pivotY = mPivotY;
            info.minimumScale = minimumScale;
            info.maximumScale = maximumScale;

            // With scalable false the pinch is tracked but the view is left unchanged.
            if (scalable) {
                move(view, info);
            }
            return false;
        }

        @Override
        public void onScaleEnd(View view, ScaleGestureDetector detector) {
            super.onScaleEnd(view, detector);
            if (scalable) {
                // Reports the last clamped scale; onScale must be non-null when scalable is true.
                onScale.onScale(scale);
            }
        }

    }
}
