package com.bellatia.photoonphoto.photoeraser.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.valdelix.helper.ThemeHelper;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Shows the photo through a mask of the same size: where the mask is clear the photo is erased.
 * Eraser and restore brushes clear or fill the mask, auto clears the connected area of colours
 * similar to the touched one, and lasso clears everything outside the traced path. Every finished
 * stroke is a state on the undo stack; the view is laid out at the bitmap's size, so touch
 * coordinates are bitmap pixels.
 */
public class DrawView extends View {

    // Largest difference of any ARGB channel for a colour to count as similar in auto mode.
    private static final int AUTO_TOLERANCE = 32;

    /**
     * RESET is never kept as the mode: setAction turns it into a reset followed by MANUAL.
     */
    public enum Mode {
        MANUAL, AUTO, LASSO, RESTORE, RESET
    }

    private Activity activity;
    private ImageView ivUndo, ivRedo, ivReset;
    private Mode mode = Mode.MANUAL;
    private Bitmap bitmapOriginal;
    private Bitmap bitmapMask;
    private Canvas canvasMask;
    private final ArrayList<Bitmap> undoStack = new ArrayList<>();
    private final ArrayList<Bitmap> redoStack = new ArrayList<>();
    // The mask changed since the last state was stacked.
    private boolean isChanged;
    private boolean isDrawing;
    private boolean hasLastPoint;
    private float lastX, lastY;
    private float strokeWidth = 1;
    private final Path pathLasso = new Path();
    private final Paint paintErase = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintRestore = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintPhoto = new Paint();
    private final Paint paintLasso = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call once before the first touch: without it the eraser paint has no CLEAR mode and
     * setButtonEnabled has no activity.
     */
    public void init(Activity activity) {
        this.activity = activity;

        paintErase.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paintErase.setStrokeCap(Paint.Cap.ROUND);
        paintErase.setStrokeJoin(Paint.Join.ROUND);

        // Only the alpha of this colour counts on the ALPHA_8 mask; opaque black makes the photo
        // visible again.
        paintRestore.setColor(Color.BLACK);
        paintRestore.setStrokeCap(Paint.Cap.ROUND);
        paintRestore.setStrokeJoin(Paint.Join.ROUND);

        // Drawn over the mask, the photo keeps only as much of each pixel as the mask is opaque.
        paintPhoto.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        paintLasso.setColor(Color.RED);
        paintLasso.setStyle(Paint.Style.STROKE);
    }

    /**
     * The buttons are enabled or greyed from the stack sizes; until this is called no button is
     * updated.
     */
    public void setButtons(ImageView ivUndo, ImageView ivRedo, ImageView ivReset) {
        this.ivUndo = ivUndo;
        this.ivRedo = ivRedo;
        this.ivReset = ivReset;
        updateButtons();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    /**
     * Starts over with this photo: nothing erased, and the untouched state as the only state.
     */
    public void setBitmap(Bitmap bitmap) {
        bitmapOriginal = bitmap;
        bitmapMask = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ALPHA_8);
        // An opaque mask means nothing is erased, so the whole photo shows.
        bitmapMask.eraseColor(Color.BLACK);
        canvasMask = new Canvas(bitmapMask);
        undoStack.clear();
        redoStack.clear();
        // Forced, so the untouched mask is stacked as the base state that undo always keeps.
        isChanged = true;
        addToStack();
    }

    public void setAction(Mode mode) {
        if (mode == Mode.RESET) {
            // The reset rebuilds the mask from the original photo, which erasing never altered,
            // and clears both stacks.
            this.mode = Mode.MANUAL;
            if (bitmapOriginal != null) {
                setBitmap(bitmapOriginal);
                invalidate();
            }
        } else {
            this.mode = mode;
        }
    }

    public void touchStart(float x, float y) {
        if (bitmapOriginal == null) {
            return;
        }
        isDrawing = true;
        lastX = x;
        lastY = y;
        hasLastPoint = true;
        if (mode == Mode.LASSO) {
            pathLasso.reset();
            pathLasso.moveTo(x, y);
        } else if (mode == Mode.MANUAL || mode == Mode.RESTORE) {
            // A tap alone leaves a round dot.
            drawStroke(x, y, x, y);
        }
    }

    /**
     * A move with inside false is skipped, and the brush starts again at the next move inside,
     * so it does not draw a line across the photo.
     */
    public void touchMove(float x, float y, boolean inside) {
        if (!isDrawing) {
            return;
        }
        if (!inside) {
            hasLastPoint = false;
            return;
        }
        if (mode == Mode.LASSO) {
            pathLasso.lineTo(x, y);
        } else if (mode == Mode.MANUAL || mode == Mode.RESTORE) {
            if (hasLastPoint) {
                drawStroke(lastX, lastY, x, y);
            } else {
                drawStroke(x, y, x, y);
            }
        }
        lastX = x;
        lastY = y;
        hasLastPoint = true;
    }

    /**
     * Ends the stroke where the last move left it (after a pinch the caller passes the point of an
     * earlier move), applies auto or lasso there, and stacks the new state.
     */
    public void touchUp(int x, int y) {
        if (!isDrawing) {
            return;
        }
        isDrawing = false;
        // Auto floods from the last point that touchStart or touchMove recorded.
        if (mode == Mode.AUTO) {
            eraseSimilarColor((int) lastX, (int) lastY);
        } else if (mode == Mode.LASSO) {
            pathLasso.close();
            // Clears the outside of the traced path; a path that encloses nothing cuts nothing.
            RectF bounds = new RectF();
            pathLasso.computeBounds(bounds, true);
            if (bounds.width() > 0 && bounds.height() > 0) {
                Path outside = new Path(pathLasso);
                outside.setFillType(Path.FillType.INVERSE_WINDING);
                paintErase.setStyle(Paint.Style.FILL);
                canvasMask.drawPath(outside, paintErase);
                isChanged = true;
            }
            pathLasso.reset();
        }
        // Manual and restore strokes set isChanged while drawing; an auto tap on an erased pixel
        // or a lasso with no area stacks nothing.
        addToStack();
        invalidate();
    }

    /**
     * Stacks the current state as an undo step, unless it is already the last one.
     */
    public void addToStack() {
        if (bitmapMask == null || !isChanged) {
            return;
        }
        // Later drawing goes to bitmapMask and not to this copy, so the stacked state stays as it
        // was.
        undoStack.add(bitmapMask.copy(Bitmap.Config.ALPHA_8, false));
        // A new step drops whatever could have been redone.
        redoStack.clear();
        isChanged = false;
        updateButtons();
    }

    public void undo() {
        // The bottom state is the base from setBitmap and is never removed, so undo stops at one
        // state.
        if (undoStack.size() > 1) {
            redoStack.add(undoStack.remove(undoStack.size() - 1));
            setMask(undoStack.get(undoStack.size() - 1));
        }
    }

    public void redo() {
        if (!redoStack.isEmpty()) {
            Bitmap state = redoStack.remove(redoStack.size() - 1);
            undoStack.add(state);
            setMask(state);
        }
    }

    /**
     * The photo as shown: erased pixels transparent. Safe to call from a worker thread.
     */
    public Bitmap getCurrentBitmap() {
        if (bitmapOriginal == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(bitmapOriginal.getWidth(), bitmapOriginal.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Mask first, then the photo with SRC_IN: each photo pixel keeps only the mask's alpha at
        // that point.
        canvas.drawBitmap(bitmapMask, 0, 0, null);
        canvas.drawBitmap(bitmapOriginal, 0, 0, paintPhoto);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmapOriginal == null) {
            return;
        }
        // The offscreen layer limits SRC_IN to mask and photo; without it the photo would combine
        // with whatever the view's canvas already holds.
        int save = canvas.saveLayer(0, 0, bitmapOriginal.getWidth(), bitmapOriginal.getHeight(), null);
        canvas.drawBitmap(bitmapMask, 0, 0, null);
        canvas.drawBitmap(bitmapOriginal, 0, 0, paintPhoto);
        canvas.restoreToCount(save);

        if (mode == Mode.LASSO && isDrawing) {
            // 2 dp wide on screen at any zoom.
            paintLasso.setStrokeWidth(2 * getResources().getDisplayMetrics().density / Math.max(getScaleX(), 0.01f));
            canvas.drawPath(pathLasso, paintLasso);
        }
    }

    private void setMask(Bitmap state) {
        // A mutable copy, so drawing never changes the stacked state; isChanged is false because
        // this state is already on a stack.
        bitmapMask = state.copy(Bitmap.Config.ALPHA_8, true);
        canvasMask = new Canvas(bitmapMask);
        isChanged = false;
        updateButtons();
        invalidate();
    }

    /**
     * Eraser clears the mask along the segment, restore fills it back; round ends join the
     * segments of a stroke.
     */
    private void drawStroke(float fromX, float fromY, float toX, float toY) {
        Paint paint = mode == Mode.RESTORE ? paintRestore : paintErase;
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvasMask.drawLine(fromX, fromY, toX, toY, paint);
        paint.setStyle(Paint.Style.FILL);
        // Fills the end point, including a tap, where the segment has zero length.
        canvasMask.drawCircle(toX, toY, strokeWidth / 2f, paint);
        isChanged = true;
    }

    /**
     * Clears the area connected to (x, y) whose colours are similar to the colour there, line by
     * line (scanline flood fill). Pixels already erased bound the area.
     */
    private void eraseSimilarColor(int x, int y) {
        int width = bitmapOriginal.getWidth();
        int height = bitmapOriginal.getHeight();
        // A lift outside the bitmap erases nothing.
        if (x < 0 || y < 0 || x >= width || y >= height) {
            return;
        }
        int[] pixels = new int[width * height];
        bitmapOriginal.getPixels(pixels, 0, width, 0, 0, width, height);
        int rowBytes = bitmapMask.getRowBytes();
        // Mask rows can be padded to rowBytes, so mask indexes use rowBytes while photo indexes
        // use width.
        byte[] alpha = new byte[rowBytes * height];
        bitmapMask.copyPixelsToBuffer(ByteBuffer.wrap(alpha));

        int seedColor = pixels[y * width + x];
        // Touching a pixel that is already erased erases nothing.
        if (alpha[y * rowBytes + x] == 0) {
            return;
        }

        // Holds (x, y) pairs and doubles when full; a pixel pushed twice is skipped the second
        // time, because it is already erased.
        int[] stack = new int[64];
        int size = 0;
        stack[size++] = x;
        stack[size++] = y;
        while (size > 0) {
            int py = stack[--size];
            int px = stack[--size];
            if (!isSimilar(pixels, alpha, width, rowBytes, px, py, seedColor)) {
                continue;
            }
            int left = px;
            while (left > 0 && isSimilar(pixels, alpha, width, rowBytes, left - 1, py, seedColor)) {
                left--;
            }
            int right = px;
            while (right < width - 1 && isSimilar(pixels, alpha, width, rowBytes, right + 1, py, seedColor)) {
                right++;
            }
            for (int i = left; i <= right; i++) {
                // The run is erased before the lines above and below are seeded, so they cannot
                // flow back into it.
                alpha[py * rowBytes + i] = 0;
            }
            // One seed for each run of similar pixels above and below the line.
            for (int ny = py - 1; ny <= py + 1; ny += 2) {
                if (ny < 0 || ny >= height) {
                    continue;
                }
                boolean inRun = false;
                for (int i = left; i <= right; i++) {
                    boolean similar = isSimilar(pixels, alpha, width, rowBytes, i, ny, seedColor);
                    if (similar && !inRun) {
                        // Grows before pushing, so there is always room for one more pair.
                        if (size + 2 > stack.length) {
                            int[] bigger = new int[stack.length * 2];
                            System.arraycopy(stack, 0, bigger, 0, size);
                            stack = bigger;
                        }
                        stack[size++] = i;
                        stack[size++] = ny;
                    }
                    inRun = similar;
                }
            }
        }

        // The buffer has the layout copyPixelsToBuffer gave it, so the whole result goes back in
        // one copy.
        bitmapMask.copyPixelsFromBuffer(ByteBuffer.wrap(alpha));
        isChanged = true;
    }

    private boolean isSimilar(int[] pixels, byte[] alpha, int width, int rowBytes, int x, int y, int seedColor) {
        // Erased pixels never count as similar; this bounds the flood and ends revisits.
        if (alpha[y * rowBytes + x] == 0) {
            return false;
        }
        int color = pixels[y * width + x];
        // Compared with the seed colour, not with neighbours, so a gradient does not spread
        // without limit. E.g. a seed with red 100 matches red 68 to 132.
        return Math.abs(Color.alpha(color) - Color.alpha(seedColor)) <= AUTO_TOLERANCE
                && Math.abs(Color.red(color) - Color.red(seedColor)) <= AUTO_TOLERANCE
                && Math.abs(Color.green(color) - Color.green(seedColor)) <= AUTO_TOLERANCE
                && Math.abs(Color.blue(color) - Color.blue(seedColor)) <= AUTO_TOLERANCE;
    }

    private void updateButtons() {
        if (ivUndo == null) {
            return;
        }
        setButtonEnabled(ivUndo, undoStack.size() > 1);
        setButtonEnabled(ivRedo, !redoStack.isEmpty());
        // Reset is enabled only when there is something to undo.
        setButtonEnabled(ivReset, undoStack.size() > 1);
    }

    private void setButtonEnabled(ImageView button, boolean enabled) {
        button.setEnabled(enabled);
        if (enabled) {
            ThemeHelper.setImageViewColor(activity, button);
        } else {
            ThemeHelper.setImageViewGray(activity, button);
        }
    }
}
