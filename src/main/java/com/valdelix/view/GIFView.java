/*
 * Holds one decoded GIF at a time, either as a drawable or as a Movie, never both, because loadGif
 * stops and clears the previous one before decoding. onDraw fits whichever is set into the view,
 * keeping its aspect ratio and centring it. The drawable redraws itself through the view callback,
 * while the Movie path asks for a new frame after every draw. Detaching from the window stops the
 * animated drawable.
 */
package com.valdelix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.Movie;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.IOException;

/**
 * Plays a GIF file, fitted into the view and centred. From API 28 the file is decoded with
 * ImageDecoder into an animated drawable; below that android.graphics.Movie plays it.
 */
public class GIFView extends View {
    /**
     * Set only on API 28 and above; null when decoding failed.
     */
    private Drawable drawable;
    /**
     * Set only below API 28; when Movie.decodeFile cannot read the file it stays null and nothing
     * is drawn.
     */
    private Movie movie;
    /**
     * Uptime in ms at the first Movie frame drawn; 0 means not started, so the next draw begins
     * the clip from its start.
     */
    private long movieStart = 0;

    public GIFView(Context context) {
        super(context);
    }

    public GIFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GIFView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadGif(String path) {
        // Stops the old animation before its reference is dropped, so it no longer asks this view
        // to redraw.
        stopDrawable();
        drawable = null;
        movie = null;
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(new File(path)));
                // The callback lets the animated drawable request a redraw for each frame;
                // verifyDrawable must accept it or View ignores those requests.
                drawable.setCallback(this);
                if (drawable instanceof AnimatedImageDrawable) {
                    ((AnimatedImageDrawable) drawable).setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE);
                    ((AnimatedImageDrawable) drawable).start();
                }
            } catch (IOException e) {
                // On failure the view is left empty.
                e.printStackTrace();
                drawable = null;
            }
        } else {
            movie = Movie.decodeFile(path);
            movieStart = 0;
        }
        // Redraws at once so the new content, or the empty view, replaces the old.
        invalidate();
    }

    private void stopDrawable() {
        if (Build.VERSION.SDK_INT >= 28 && drawable instanceof AnimatedImageDrawable) {
            ((AnimatedImageDrawable) drawable).stop();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Only the current drawable may invalidate this view; one replaced by loadGif is ignored.
        return who == drawable || super.verifyDrawable(who);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopDrawable();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentWidth;
        int contentHeight;
        if (drawable != null) {
            contentWidth = drawable.getIntrinsicWidth();
            contentHeight = drawable.getIntrinsicHeight();
        } else if (movie != null) {
            contentWidth = movie.width();
            contentHeight = movie.height();
        } else {
            return;
        }
        // Also keeps the scale below from dividing by zero.
        if (contentWidth <= 0 || contentHeight <= 0) {
            return;
        }

        // The smaller ratio fits the whole image inside: a 100 x 50 GIF in a 300 x 300 view scales
        // by 3 to 300 x 150 and sits 75 pixels from the top.
        float scale = Math.min((float) getWidth() / contentWidth, (float) getHeight() / contentHeight);
        float left = (getWidth() - contentWidth * scale) / 2;
        float top = (getHeight() - contentHeight * scale) / 2;

        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scale, scale);
        if (drawable != null) {
            // Bounds stay at the intrinsic size because the canvas already carries the scale.
            drawable.setBounds(0, 0, contentWidth, contentHeight);
            drawable.draw(canvas);
        } else {
            long now = SystemClock.uptimeMillis();
            if (movieStart == 0) {
                movieStart = now;
            }
            int duration = movie.duration();
            // The elapsed time wraps with the duration, so the GIF loops; a zero duration pins the
            // time at 0, which also avoids a modulo by zero.
            movie.setTime(duration > 0 ? (int) ((now - movieStart) % duration) : 0);
            movie.draw(canvas, 0, 0);
            // Movie has no callback of its own, so the next frame is asked for at once.
            invalidate();
        }
        // Undoes the translation and scale so later drawing on this canvas is unaffected.
        canvas.restore();
    }
}
