/*
 * Holds an opacity from 0 to 100 and draws it as a bar that fades from transparent to the linked
 * picker's opaque colour over a checkerboard. Touches map the x position to a value and go through
 * setOpacity. setOpacity clamps the value, redraws, and calls the picker, which reports the full
 * colour to its listener. Without a linked picker the bar draws in black and reports to no one.
 */
package com.valdelix.view.colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar for the opacity of a ColorPicker's colour, from 0 (transparent, left) to 100
 * (opaque, right), drawn over a checkerboard.
 */
public class OpacityBar extends View {
    private final Paint paintChecker = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintBar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintPointer = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintPointerFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectBar = new RectF();
    private float density;
    private float pointerRadius;
    /**
     * Starts fully opaque, so a newly added bar leaves the picker's colour unchanged.
     */
    private int opacity = 100;
    private ColorPicker colorPicker;

    public OpacityBar(Context context) {
        super(context);
        init();
    }

    public OpacityBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OpacityBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        density = getResources().getDisplayMetrics().density;
        pointerRadius = 10 * density;
        paintPointer.setStyle(Paint.Style.STROKE);
        paintPointer.setStrokeWidth(2 * density);
        paintPointer.setColor(Color.WHITE);
        paintPointer.setShadowLayer(2 * density, 0, 0, Color.GRAY);

        // One light and one gray square per 6dp, repeated
        int cell = Math.max(1, Math.round(6 * density));
        Bitmap checker = Bitmap.createBitmap(cell * 2, cell * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(checker);
        Paint paint = new Paint();
        canvas.drawColor(Color.WHITE);
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, cell, cell, paint);
        canvas.drawRect(cell, cell, cell * 2, cell * 2, paint);
        paintChecker.setShader(new BitmapShader(checker, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    void setColorPicker(ColorPicker colorPicker) {
        this.colorPicker = colorPicker;
        invalidate();
    }

    /**
     * Values are kept within 0..100. The picker it belongs to reports the new colour.
     */
    public void setOpacity(int opacity) {
        // Example: 130 becomes 100 and -5 becomes 0. The picker is notified on every call, even
        // when the value did not change.
        this.opacity = Math.max(0, Math.min(100, opacity));
        invalidate();
        if (colorPicker != null) {
            colorPicker.onOpacityChanged();
        }
    }

    public int getOpacity() {
        return opacity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (280 * density), widthMeasureSpec);
        // Tall enough for the pointer's diameter plus 4dp.
        int height = resolveSize((int) (2 * pointerRadius + 4 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float centerY = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2f;
        // The bar is at most 20dp tall and centred vertically. It is inset horizontally by the
        // pointer radius, so the pointer at 0 or 100 stays inside the view.
        float barHeight = Math.min(20 * density, h - getPaddingTop() - getPaddingBottom());
        rectBar.set(getPaddingLeft() + pointerRadius, centerY - barHeight / 2, w - getPaddingRight() - pointerRadius, centerY + barHeight / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = colorPicker != null ? colorPicker.getOpaqueColor() : Color.BLACK;
        float radius = rectBar.height() / 2;
        canvas.drawRoundRect(rectBar, radius, radius, paintChecker);
        // Both stops share the colour's RGB and only the alpha changes, from 0 to 255, so the
        // middle of the bar keeps the same hue instead of blending toward black.
        paintBar.setShader(new LinearGradient(rectBar.left, 0, rectBar.right, 0, color & 0x00FFFFFF, color, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rectBar, radius, radius, paintBar);

        // Example: opacity 25 on a 200px bar puts the pointer 50px from its left end.
        float pointerX = rectBar.left + opacity / 100f * rectBar.width();
        paintPointerFill.setColor(Color.argb(Math.round(opacity * 255 / 100f), Color.red(color), Color.green(color), Color.blue(color)));
        // The checkerboard goes first and the translucent fill over it, so the pointer shows the
        // current transparency.
        canvas.drawCircle(pointerX, rectBar.centerY(), pointerRadius, paintChecker);
        canvas.drawCircle(pointerX, rectBar.centerY(), pointerRadius, paintPointerFill);
        canvas.drawCircle(pointerX, rectBar.centerY(), pointerRadius, paintPointer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Maps x to a percentage: bar left 20, width 200, x 70 gives 25. setOpacity clamps
                // positions past either end.
                setOpacity(Math.round((event.getX() - rectBar.left) / rectBar.width() * 100));
                return true;
            case MotionEvent.ACTION_MOVE:
                setOpacity(Math.round((event.getX() - rectBar.left) / rectBar.width() * 100));
                return true;
            case MotionEvent.ACTION_UP:
                setOpacity(Math.round((event.getX() - rectBar.left) / rectBar.width() * 100));
                // performClick lets click listeners and accessibility services treat the released
                // drag as a click.
                performClick();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
