/*
 * Draws a progress bar with three paints coloured from app resources. Each setter stores its value
 * and invalidates, and onDraw paints the full track, a clipped fill over it, then the two texts.
 * The measured height comes from the text's font metrics plus padding above and below.
 */
package com.bellatia.photoonphoto.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.bellatia.photoonphoto.R;

/**
 * A rounded bar filled to its value (0 to 100; larger values fill it), with one text drawn at its
 * left end and one at its right end.
 */
public class CustomProgressBar extends View {

    /**
     * Starts at 0, so nothing is filled until setValue is called.
     */
    private int value;
    private String textLeft = "";
    private String textRight = "";
    private final Paint paintTrack = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius;
    private final float padding;

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintTrack.setColor(context.getResources().getColor(R.color.border));
        paintFill.setColor(context.getResources().getColor(R.color.link));
        paintText.setColor(context.getResources().getColor(R.color.text));
        paintText.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics()));
        radius = context.getResources().getDimension(R.dimen.radius_normal);
        padding = context.getResources().getDimension(R.dimen.padding_normal);
    }

    public void setValue(int value) {
        // Clamped here so onDraw can scale the fill directly: 150 becomes 100 and -5 becomes 0.
        this.value = Math.max(0, Math.min(100, value));
        invalidate();
    }

    public void setTextLeft(String textLeft) {
        this.textLeft = textLeft;
        invalidate();
    }

    public void setTextRight(String textRight) {
        this.textRight = textRight;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fontMetrics = paintText.getFontMetrics();
        // One line of text plus padding on both sides, rounded up; resolveSize lets an exact or
        // at-most height from the parent override it.
        int height = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent + padding * 2);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paintTrack);

        if (value > 0) {
            canvas.save();
            // The whole rounded rect is drawn but clipped to value percent of the width, so the
            // left end keeps its rounded corners and the right edge is a straight cut; a 200-pixel
            // bar at value 25 is clipped at 50.
            canvas.clipRect(0, 0, getWidth() * value / 100f, getHeight());
            canvas.drawRoundRect(rect, radius, radius, paintFill);
            canvas.restore();
        }

        Paint.FontMetrics fontMetrics = paintText.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent puts the middle of the
        // glyphs at mid-height.
        float baseline = getHeight() / 2f - (fontMetrics.ascent + fontMetrics.descent) / 2f;
        canvas.drawText(textLeft, padding, baseline, paintText);
        // Measuring the text right-aligns it against the right padding.
        canvas.drawText(textRight, getWidth() - padding - paintText.measureText(textRight), baseline, paintText);
    }
}
