/*
 * Draws a progress ring: onDraw paints a faint full circle, then a quarter arc whose start follows
 * the angle field. start() builds a ValueAnimator that moves angle from 0 to 360 once per second,
 * repeating forever, and redraws on each frame. stop() cancels it, and detaching from the window
 * calls stop(). setStrokeColor colours both paints, and the view measures 40 dp square when its
 * parent gives no exact size.
 */
package com.valdelix.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A spinning ring: a faint full circle with a quarter arc in the stroke color turning over it.
 * It only spins between start() and stop().
 */
public class LoadingView extends View {
    private final Paint paintTrack = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintArc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Null while the ring is not spinning; start() checks it so that a second call does not create
     * a second animator.
     */
    private ValueAnimator animator;
    /**
     * Degrees from 0 to 360, written by the animator. It keeps its last value after stop(), so the
     * arc stays where it stopped.
     */
    private float angle = 0;

    public LoadingView(Context context) {
        super(context);
        init();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Three dp in pixels, so 6 px at density 2. Both paints share this width so the arc lies
        // exactly over the track.
        float strokeWidth = 3 * getResources().getDisplayMetrics().density;
        paintTrack.setStyle(Paint.Style.STROKE);
        paintTrack.setStrokeWidth(strokeWidth);
        paintArc.setStyle(Paint.Style.STROKE);
        paintArc.setStrokeWidth(strokeWidth);
        paintArc.setStrokeCap(Paint.Cap.ROUND);
        setStrokeColor(Color.GRAY);
    }

    /**
     * The track is the same color at a quarter of its alpha.
     */
    public void setStrokeColor(int color) {
        paintArc.setColor(color);
        paintTrack.setColor(color);
        // setColor also replaces the alpha, so the alpha must be set after it. For an opaque
        // colour, 255 / 4 gives 63 by integer division.
        paintTrack.setAlpha(Color.alpha(color) / 4);
        invalidate();
    }

    public void start() {
        if (animator != null && animator.isRunning()) {
            return;
        }

        // A new animator is built on each start, because stop() drops the old one.
        animator = ValueAnimator.ofFloat(0, 360);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // With the linear interpolator the ring turns at a steady 360 degrees per 1000 ms.
                angle = (float) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here ends the animator's invalidate calls once the view has left the window.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = (int) (40 * getResources().getDisplayMetrics().density);
        // resolveSize keeps an exact size and caps the 40 dp default by an at-most limit; an
        // at-most limit of 30 dp gives 30 dp.
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Side of the largest square that fits inside the padded content area.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        // A stroke is centred on its path, so the rectangle is inset by half the stroke width to
        // keep the whole stroke inside the square.
        float half = paintArc.getStrokeWidth() / 2;
        // Centres the square on the wider axis. With a content area of 100 by 60, size is 60 and
        // the square starts 20 px after the left padding.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        rect.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawOval(rect, paintTrack);
        // Zero degrees on the canvas points to three o'clock, so subtracting 90 starts the arc at
        // twelve o'clock when angle is 0. It then sweeps 90 degrees clockwise.
        canvas.drawArc(rect, angle - 90, 90, false, paintArc);
    }
}
