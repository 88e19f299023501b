/*
 * Keeps the colour as one HSV triple that touch handling writes and drawing reads. onSizeChanged
 * fixes the wheel centre, radius and bar rectangle and builds the wheel shaders, so drawing and
 * hit testing depend on it having run. A touch that lands on the wheel or the bar stays locked to
 * it for the whole gesture; each event recomputes hue and saturation, or brightness, then redraws
 * both views and notifies the listener. The picker and its OpacityBar refer to each other: the
 * picker reads the bar's opacity for the alpha, and the bar calls back whenever its value changes.
 */
package com.valdelix.view.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valdelix.view.colorpicker.callback.OnColorChangedListener;

/**
 * Picks a colour by touch: a wheel gives hue (angle) and saturation (distance from the centre),
 * and the bar below it gives brightness, from black on the left to the full colour on the right.
 * With an OpacityBar added, its 0..100 value becomes the colour's alpha; without one the colour
 * is opaque. Every change made by touch or by the opacity bar is reported to the listener.
 */
public class ColorPicker extends View {
    /**
     * Hue in degrees from 0 up to 360, saturation and brightness in 0..1. Starts as pure red at
     * full saturation and brightness.
     */
    private final float[] hsv = new float[]{0f, 1f, 1f};
    private final Paint paintWheel = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintSaturation = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDark = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintBar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintPointer = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintPointerFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectBar = new RectF();
    private float density;
    private float wheelCenterX;
    private float wheelCenterY;
    private float wheelRadius;
    private float pointerRadius;
    // 0 = nothing, 1 = the wheel, 2 = the brightness bar
    private int touchTarget = 0;
    private OpacityBar opacityBar;
    private OnColorChangedListener onColorChangedListener;

    public ColorPicker(Context context) {
        super(context);
        init();
    }

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColorPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        density = getResources().getDisplayMetrics().density;
        // The pointer radius also insets the wheel and the bar, so a pointer at either end stays
        // inside the view.
        pointerRadius = 10 * density;
        paintDark.setColor(Color.BLACK);
        paintPointer.setStyle(Paint.Style.STROKE);
        paintPointer.setStrokeWidth(2 * density);
        paintPointer.setColor(Color.WHITE);
        paintPointer.setShadowLayer(2 * density, 0, 0, Color.GRAY);
    }

    public void setOnColorChangedListener(OnColorChangedListener onColorChangedListener) {
        this.onColorChangedListener = onColorChangedListener;
    }

    /**
     * The bar's value is used as the alpha of the colour from now on, and the bar shows this
     * picker's colour.
     */
    public void addOpacityBar(OpacityBar opacityBar) {
        this.opacityBar = opacityBar;
        opacityBar.setColorPicker(this);
    }

    /**
     * Moves the pointers to the colour given. Its alpha is ignored (the opacity bar holds the
     * alpha), and the listener is not called.
     */
    public void setColor(int color) {
        // Overwrites the shared array in place. A gray has saturation 0, so the wheel pointer
        // moves to the centre.
        Color.colorToHSV(color, hsv);
        invalidate();
        if (opacityBar != null) {
            opacityBar.invalidate();
        }
    }

    /**
     * The picked colour with the alpha from the opacity bar, or opaque without a bar.
     */
    public int getColor() {
        // Example: opacity 50 gives 50 * 255 / 100 = 127.5, which rounds to alpha 128.
        int alpha = opacityBar == null ? 255 : Math.round(opacityBar.getOpacity() * 255 / 100f);
        return Color.HSVToColor(alpha, hsv);
    }

    /**
     * Always alpha 255. Used for the pointer fill and by OpacityBar for its gradient.
     */
    int getOpaqueColor() {
        return Color.HSVToColor(hsv);
    }

    void onOpacityChanged() {
        notifyColorChanged();
    }

    private void notifyColorChanged() {
        if (onColorChangedListener != null) {
            onColorChangedListener.onColorChanged(getColor());
        }
    }

    private float getBarHeight() {
        return 28 * density;
    }

    private float getBarSpace() {
        return getBarHeight() + 16 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (280 * density), widthMeasureSpec);
        // The wheel is a square no wider than the padded width and at most 200dp. Example at
        // density 2 with room for the preferred width and no padding: width 560px, wheel 400px,
        // height 400 + 88 = 488px.
        int wheelSize = Math.min(width - getPaddingLeft() - getPaddingRight(), (int) (200 * density));
        int height = resolveSize(wheelSize + (int) getBarSpace() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float contentWidth = w - getPaddingLeft() - getPaddingRight();
        float contentHeight = h - getPaddingTop() - getPaddingBottom();
        // The wheel also shrinks to fit the height left above the bar; if there is no room it gets
        // size 0.
        float wheelSize = Math.max(0, Math.min(contentWidth, contentHeight - getBarSpace()));
        // At least 1, so the division in updateColor never divides by zero.
        wheelRadius = Math.max(1, wheelSize / 2 - pointerRadius);
        wheelCenterX = getPaddingLeft() + contentWidth / 2;
        wheelCenterY = getPaddingTop() + wheelSize / 2;

        int[] hueColors = new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
        // Seven evenly spaced stops put the hues 60 degrees apart, with red repeated to close the
        // circle. The sweep starts at 3 o'clock and runs clockwise on screen, the same way
        // atan2(dy, dx) turns when y grows downward, so the drawn hue matches the angle
        // updateColor computes.
        paintWheel.setShader(new SweepGradient(wheelCenterX, wheelCenterY, hueColors, null));
        // White at the centre fading to transparent at the rim gives saturation 0 in the middle
        // and 1 at the edge, matching distance / wheelRadius.
        paintSaturation.setShader(new RadialGradient(wheelCenterX, wheelCenterY, wheelRadius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP));

        float barTop = getPaddingTop() + contentHeight - getBarHeight();
        rectBar.set(getPaddingLeft() + pointerRadius, barTop, getPaddingLeft() + contentWidth - pointerRadius, barTop + getBarHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Wheel at full brightness, darkened by a black layer for lower brightness
        canvas.drawCircle(wheelCenterX, wheelCenterY, wheelRadius, paintWheel);
        canvas.drawCircle(wheelCenterX, wheelCenterY, wheelRadius, paintSaturation);
        // Brightness 0.5 gives alpha round(127.5) = 128 and darkens the wheel by half; brightness
        // 1 gives alpha 0 and leaves the wheel unchanged.
        paintDark.setAlpha(Math.round((1 - hsv[2]) * 255));
        canvas.drawCircle(wheelCenterX, wheelCenterY, wheelRadius, paintDark);

        double angle = Math.toRadians(hsv[0]);
        // The inverse of updateColor: hue 90 and saturation 0.5 put the pointer straight below the
        // centre at half the radius, since y grows downward.
        float pointerX = wheelCenterX + (float) (Math.cos(angle) * hsv[1] * wheelRadius);
        float pointerY = wheelCenterY + (float) (Math.sin(angle) * hsv[1] * wheelRadius);
        paintPointerFill.setColor(getOpaqueColor());
        canvas.drawCircle(pointerX, pointerY, pointerRadius, paintPointerFill);
        canvas.drawCircle(pointerX, pointerY, pointerRadius, paintPointer);

        // Brightness bar
        float[] fullHsv = new float[]{hsv[0], hsv[1], 1f};
        // Rebuilt on every draw because its right end follows the current hue and saturation.
        paintBar.setShader(new LinearGradient(rectBar.left, 0, rectBar.right, 0, Color.BLACK, Color.HSVToColor(fullHsv), Shader.TileMode.CLAMP));
        float radius = rectBar.height() / 2;
        canvas.drawRoundRect(rectBar, radius, radius, paintBar);
        float barPointerX = rectBar.left + hsv[2] * rectBar.width();
        canvas.drawCircle(barPointerX, rectBar.centerY(), pointerRadius, paintPointerFill);
        canvas.drawCircle(barPointerX, rectBar.centerY(), pointerRadius, paintPointer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float distance = (float) Math.hypot(x - wheelCenterX, y - wheelCenterY);
                // The wheel gets pointerRadius of slack beyond its rim and is checked first. The
                // bar test looks only at y; x is clamped later.
                if (distance <= wheelRadius + pointerRadius) {
                    touchTarget = 1;
                } else if (y >= rectBar.top - pointerRadius && y <= rectBar.bottom + pointerRadius) {
                    touchTarget = 2;
                } else {
                    touchTarget = 0;
                    // Returning false on ACTION_DOWN leaves the rest of this gesture to other
                    // views.
                    return false;
                }
                // A scrolling parent must not take the drag away from the picker.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                updateColor(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The target chosen on ACTION_DOWN stays for the whole drag, so a finger that
                // leaves the wheel keeps changing hue and saturation.
                if (touchTarget != 0) {
                    updateColor(x, y);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (touchTarget != 0) {
                    updateColor(x, y);
                    performClick();
                }
                touchTarget = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                touchTarget = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void updateColor(float x, float y) {
        if (touchTarget == 1) {
            float dx = x - wheelCenterX;
            float dy = y - wheelCenterY;
            float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
            // atan2 returns -180..180 degrees and negative values wrap: a touch straight above the
            // centre gives -90, which is stored as 270.
            hsv[0] = hue < 0 ? hue + 360 : hue;
            // Touches beyond the rim, which the hit slack allows, clamp to full saturation.
            hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / wheelRadius);
        } else {
            // Example: bar left 20, width 200, x 120 gives brightness 0.5. An x outside the bar
            // clamps to 0 or 1.
            hsv[2] = Math.max(0f, Math.min(1f, (x - rectBar.left) / rectBar.width()));
        }
        invalidate();
        if (opacityBar != null) {
            opacityBar.invalidate();
        }
        notifyColorChanged();
    }
}
