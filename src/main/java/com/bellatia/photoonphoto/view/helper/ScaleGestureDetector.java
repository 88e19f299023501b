package com.bellatia.photoonphoto.view.helper;

import android.view.MotionEvent;
import android.view.View;

/**
 * Two-finger gesture detector that hands the touched view to its listener. A gesture begins as
 * soon as a second finger goes down and ends when fewer than two fingers remain; a finger going
 * down or up during the gesture ends it and begins a new one from the new fingers.
 * Positions are read from the events as delivered, i.e. in the touched view's own coordinates.
 * When onScale returns false the previous state is kept, so the factor, the span vector and the
 * focus stay measured from the start of the gesture.
 */
public class ScaleGestureDetector {

    private final OnScaleGestureListener listener;
    private boolean inProgress;
    private float focusX;
    private float focusY;
    private float prevSpan;
    private float currSpan;
    private final float[] prevSpanVector = new float[2];
    private final float[] currSpanVector = new float[2];

    public ScaleGestureDetector(OnScaleGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        int action = event.getActionMasked();

        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN
                || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL) {
            // Any finger going down or up ends the running gesture before a new one may begin.
            if (inProgress) {
                listener.onScaleEnd(view, this);
                inProgress = false;
            }

            // The finger going up no longer counts.
            int skipIndex = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
            // On ACTION_POINTER_UP the event still holds the lifting finger, so it is left out of
            // the count.
            int count = action == MotionEvent.ACTION_POINTER_UP ? event.getPointerCount() - 1 : event.getPointerCount();
            // ACTION_UP and ACTION_CANCEL only end a gesture. A new gesture needs two remaining
            // fingers.
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL && count >= 2) {
                readState(event, skipIndex);
                // The previous state starts equal to the current one, so the first onScale sees
                // factor 1 and no rotation.
                prevSpan = currSpan;
                prevSpanVector[0] = currSpanVector[0];
                prevSpanVector[1] = currSpanVector[1];
                // The listener may refuse, which leaves the gesture not in progress.
                inProgress = listener.onScaleBegin(view, this);
            }
        } else if (action == MotionEvent.ACTION_MOVE && inProgress) {
            readState(event, -1);
            // Returning true makes the next values relative to this event instead of the start.
            if (listener.onScale(view, this)) {
                prevSpan = currSpan;
                prevSpanVector[0] = currSpanVector[0];
                prevSpanVector[1] = currSpanVector[1];
            }
        }
        return true;
    }

    /**
     * Focus is the centre of the fingers, span their average distance from it (doubled), and the
     * span vector goes from the first finger to the second.
     */
    private void readState(MotionEvent event, int skipIndex) {
        int count = event.getPointerCount();
        int n = 0;
        float sumX = 0;
        float sumY = 0;
        for (int i = 0; i < count; i++) {
            if (i == skipIndex) {
                continue;
            }
            sumX += event.getX(i);
            sumY += event.getY(i);
            n++;
        }
        // n is at least 2 here. A gesture begins only with two remaining fingers, and any change
        // of fingers ends it.
        focusX = sumX / n;
        focusY = sumY / n;

        float devSum = 0;
        int first = -1;
        int second = -1;
        for (int i = 0; i < count; i++) {
            if (i == skipIndex) {
                continue;
            }
            devSum += (float) Math.hypot(event.getX(i) - focusX, event.getY(i) - focusY);
            if (first == -1) {
                first = i;
            } else if (second == -1) {
                second = i;
            }
        }
        // Example: fingers at (0, 0) and (100, 0) give focus (50, 0), each finger 50 from it, span
        // 100 and span vector (100, 0). With two fingers the span equals their distance.
        currSpan = devSum / n * 2;
        // With three or more fingers, the vector uses the first two fingers that are not skipped.
        currSpanVector[0] = event.getX(second) - event.getX(first);
        currSpanVector[1] = event.getY(second) - event.getY(first);
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public float getFocusX() {
        return focusX;
    }

    public float getFocusY() {
        return focusY;
    }

    public float getScaleFactor() {
        // Example: span 100 at the start and 150 now gives 1.5. A previous span of 0 gives 1.
        return prevSpan > 0 ? currSpan / prevSpan : 1f;
    }

    public float[] getPreviousSpanVector() {
        // Both getters return the detector's own arrays, which change with the next event.
        return prevSpanVector;
    }

    public float[] getCurrentSpanVector() {
        return currSpanVector;
    }

    public interface OnScaleGestureListener {
        boolean onScaleBegin(View view, ScaleGestureDetector detector);

        boolean onScale(View view, ScaleGestureDetector detector);

        void onScaleEnd(View view, ScaleGestureDetector detector);
    }

    public static class SimpleOnScaleGestureListener implements OnScaleGestureListener {

        @Override
        public boolean onScaleBegin(View view, ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public boolean onScale(View view, ScaleGestureDetector detector) {
            // Returning false keeps the start of the gesture as the reference.
            return false;
        }

        @Override
        public void onScaleEnd(View view, ScaleGestureDetector detector) {
        }
    }
}
