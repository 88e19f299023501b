/*
 * Bitmap helpers for a photo editor that cut and mask images. makeTransparent rebuilds a source
 * image on a fresh ARGB_8888 canvas from up to four strips around a rectangle, so that rectangle
 * stays see-through. makeRestore crops the region under a mask from a mutable copy of the source;
 * it shrinks the mask first when it is bigger and clamps its position with NumbUtils.fixPos.
 * getCroppedBitmap keeps only the pixels inside a Path, and resizePath can scale a Path to fit a
 * bitmap's size before it is applied.
 */
package com.bellatia.photoonphoto.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

public class BitmapUtils {
    public static int MASK_MIN_SIZE = 5;
            
    /**
     * Returns a copy of source in which the hole-sized rectangle at (left, top) is left
     * transparent; only hole's width and height are read, never its pixels. The rectangle is
     * rebuilt from strips: the full-height strip left of the hole, the strip above it, the
     * full-height strip right of it and the strip below it. Each branch picks only the strips with
     * a nonzero size, because Bitmap.createBitmap throws on a zero width or height. If the hole
     * does not fit inside the source, no branch matches and the result is fully transparent.
     */
    public static Bitmap makeTransparent(Bitmap source, Bitmap hole, int left, int top) {
        //Create output bitmap
        Bitmap transparentBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(transparentBitmap);
        //Draw parts of the bitmap
        if(left > 0 
                && top > 0
                && (hole.getWidth() + left) < source.getWidth()
                && (hole.getHeight() + top) < source.getHeight()) {
            // Hole strictly inside, e.g. source 100x80 with hole 30x20 at (10,5), gives strips
            // 10x80 at x 0, 30x5 at (10,0), 60x80 at x 40 and 30x55 at (10,25), leaving (10,5) to
            // (40,25) clear.
            Bitmap parte1 = Bitmap.createBitmap(source, 0, 0, left, source.getHeight());
            Bitmap parte2 = Bitmap.createBitmap(source, left, 0, hole.getWidth(), top);
            Bitmap parte3 = Bitmap.createBitmap(source, hole.getWidth() + left, 0, source.getWidth() - (hole.getWidth() + left), source.getHeight());
            Bitmap parte4 = Bitmap.createBitmap(source, left, hole.getHeight() + top, hole.getWidth(), source.getHeight() - (hole.getHeight() + top));
            
            canvas.drawBitmap(parte1, 0, 0, new Paint());
            canvas.drawBitmap(parte2, left, 0, new Paint());
            canvas.drawBitmap(parte3, left + hole.getWidth(), 0, new Paint());
            canvas.drawBitmap(parte4, left, top + hole.getHeight(), new Paint());
        } else {
            if(left == 0 
                    && top > 0
                    && (hole.getWidth() + left) < source.getWidth()
                    && (hole.getHeight() + top) < source.getHeight()) {
                // Hole on the left edge: there is no left strip, so only the top, right and bottom
                // strips are cut.
                Bitmap parte1 = Bitmap.createBitmap(source, left, 0, hole.getWidth(), top);
                Bitmap parte2 = Bitmap.createBitmap(source, hole.getWidth() + left, 0, source.getWidth() - (hole.getWidth() + left), source.getHeight());
                Bitmap parte3 = Bitmap.createBitmap(source, left, hole.getHeight() + top, hole.getWidth(), source.getHeight() - (hole.getHeight() + top));
                
                canvas.drawBitmap(parte1, left, 0, new Paint());
                canvas.drawBitmap(parte2, left + hole.getWidth(), 0, new Paint());
                canvas.drawBitmap(parte3, left, top + hole.getHeight(), new Paint());
            } else {
                if(left > 0 
                        && top == 0
                        && (hole.getWidth() + left) < source.getWidth()
                        && (hole.getHeight() + top) < source.getHeight()) {
                    // Hole on the top edge: the strip above the hole would have zero height and is
                    // skipped.
                    Bitmap parte1 = Bitmap.createBitmap(source, 0, 0, left, source.getHeight());
                    Bitmap parte2 = Bitmap.createBitmap(source, hole.getWidth() + left, 0, source.getWidth() - (hole.getWidth() + left), source.getHeight());
                    Bitmap parte3 = Bitmap.createBitmap(source, left, hole.getHeight() + top, hole.getWidth(), source.getHeight() - (hole.getHeight() + top));
                    
                    canvas.drawBitmap(parte1, 0, 0, new Paint());
                    canvas.drawBitmap(parte2, hole.getWidth() + left, 0, new Paint());
                    canvas.drawBitmap(parte3, left, top + hole.getHeight(), new Paint());
                } else {
                    if(left > 0 
                            && top > 0
                            && (hole.getWidth() + left) == source.getWidth()
                            && (hole.getHeight() + top) < source.getHeight()) {
                        // Hole on the right edge: the right strip would be zero wide and is
                        // skipped.
                        Bitmap parte1 = Bitmap.createBitmap(source, 0, 0, left, source.getHeight());
                        Bitmap parte2 = Bitmap.createBitmap(source, left, 0, hole.getWidth(), top);
                        Bitmap parte3 = Bitmap.createBitmap(source, left, hole.getHeight() + top, hole.getWidth(), source.getHeight() - (hole.getHeight() + top));
                        
                        canvas.drawBitmap(parte1, 0, 0, new Paint());
                        canvas.drawBitmap(parte2, left, 0, new Paint());
                        canvas.drawBitmap(parte3, left, top + hole.getHeight(), new Paint());
                    } else {
                        if(left > 0 
                                && top > 0
                                && (hole.getWidth() + left) < source.getWidth()
                                && (hole.getHeight() + top) == source.getHeight()) {
                            // Hole on the bottom edge: the strip below the hole would be zero tall
                            // and is skipped.
                            Bitmap parte1 = Bitmap.createBitmap(source, 0, 0, left, source.getHeight());
                            Bitmap parte2 = Bitmap.createBitmap(source, left, 0, hole.getWidth(), top);
                            Bitmap parte3 = Bitmap.createBitmap(source, left + hole.getWidth(), 0, source.getWidth() - (hole.getWidth() + left), source.getHeight());
                            
                            canvas.drawBitmap(parte1, 0, 0, new Paint());
                            canvas.drawBitmap(parte2, left, 0, new Paint());
                            canvas.drawBitmap(parte3, left + hole.getWidth(), 0, new Paint());
                        } else {
                            if(left == 0 
                                    && top == 0
                                    && (hole.getWidth() + left) < source.getWidth()
                                    && (hole.getHeight() + top) < source.getHeight()) {
                                // Hole in the top-left corner: only the right and bottom strips
                                // remain.
                                Bitmap parte3 = Bitmap.createBitmap(source, hole.getWidth() + left, 0, source.getWidth() - (hole.getWidth() + left), source.getHeight());
                                Bitmap parte4 = Bitmap.createBitmap(source, left, hole.getHeight() + top, hole.getWidth(), source.getHeight() - (hole.getHeight() + top));
                                
                                canvas.drawBitmap(parte3, left + hole.getWidth(), 0, new Paint());
                                canvas.drawBitmap(parte4, left, top + hole.getHeight(), new Paint());
                            } else {
                                if(left > 0 
                                        && top == 0
                                        && (hole.getWidth() + left) == source.getWidth()
                                        && (hole.getHeight() + top) < source.getHeight()) {
                                    // Hole in the top-right corner: only the left and bottom
                                    // strips remain.
                                    Bitmap parte1 = Bitmap.createBitmap(source, 0, 0, left, source.getHeight());
                                    Bitmap parte4 = Bitmap.createBitmap(source, left, hole.getHeight() + top, hole.getWidth(), source.getHeight() - (hole.getHeight() + top));
                                    
                                    canvas.drawBitmap(parte1, 0, 0, new Paint());
                                    canvas.drawBitmap(parte4, left, top + hole.getHeight(), new Paint());
                                } else {
                                    if(left > 0 
                                            && top > 0
                                            && (hole.getWidth() + left) == source.getWidth()
                                            && (hole.getHeight() + top) == source.getHeight()) {
                                        // Hole in the bottom-right corner: only the left and top
                                        // strips remain.
                                        Bitmap parte1 = Bitmap.createBitmap(source, 0, 0, left, source.getHeight());
                                        Bitmap parte2 = Bitmap.createBitmap(source, left, 0, hole.getWidth(), top);
                                        
                                        canvas.drawBitmap(parte1, 0, 0, new Paint());
                                        canvas.drawBitmap(parte2, left, 0, new Paint());
                                    } else {
                                        if(left == 0 
                                                && top > 0
                                                && (hole.getWidth() + left) < source.getWidth()
                                                && (hole.getHeight() + top) == source.getHeight()) {
                                            // Hole in the bottom-left corner: only the top and
                                            // right strips remain.
                                            Bitmap parte2 = Bitmap.createBitmap(source, left, 0, hole.getWidth(), top);
                                            Bitmap parte3 = Bitmap.createBitmap(source, hole.getWidth() + left, 0, source.getWidth() - (hole.getWidth() + left), source.getHeight());

                                            canvas.drawBitmap(parte2, left, 0, new Paint());
                                            canvas.drawBitmap(parte3, left + hole.getWidth(), 0, new Paint());
                                        } else if(left >= 0
                                                && top >= 0
                                                && (hole.getWidth() + left) <= source.getWidth()
                                                && (hole.getHeight() + top) <= source.getHeight()) {
                                            // Remaining fitting cases, such as a hole as wide or
                                            // as tall as the source, go through drawPart, which
                                            // drops each zero-sized strip; a hole equal to the
                                            // source draws nothing.
                                            drawPart(canvas, source, 0, 0, left, source.getHeight());
                                            drawPart(canvas, source, left, 0, hole.getWidth(), top);
                                            drawPart(canvas, source, left + hole.getWidth(), 0, source.getWidth() - (hole.getWidth() + left), source.getHeight());
                                            drawPart(canvas, source, left, top + hole.getHeight(), hole.getWidth(), source.getHeight() - (hole.getHeight() + top));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return transparentBitmap;
    }

    /**
     * Copies one region of source to the same coordinates on canvas, skipping it when either side
     * is zero or negative, since createBitmap rejects such sizes.
     */
    private static void drawPart(Canvas canvas, Bitmap source, int x, int y, int width, int height) {
        if(width > 0 && height > 0) {
            canvas.drawBitmap(Bitmap.createBitmap(source, x, y, width, height), x, y, new Paint());
        }
    }
    
    /**
     * Returns the part of source under a mask placed at (left, top), sized like the mask, or like
     * its shrunken copy when the mask is larger than the source. The source goes through copy
     * first, so an immutable source is recycled and the caller must not use it afterwards.
     */
    public static Bitmap makeRestore(final Bitmap source, final Bitmap mask, int left, int top) {
        final int maskWidth = mask.getWidth();
        final int maskHeight = mask.getHeight();
        Bitmap fixedSource = copy(source);
        fixedSource.setHasAlpha(true);
        // A mask larger than the source is scaled down; the scaled size is used for the position
        // and for the crop below.
        Bitmap fixedMask = mask;
        if(mask.getWidth() > source.getWidth() 
                || mask.getHeight() > source.getHeight()) {
            fixedMask = resizeBitmap(mask, source.getWidth(), source.getHeight());
        }
        // fixPos clamps each coordinate into [0, source size − mask size]; e.g. top −10 becomes 0,
        // and top 70 with source height 80 and mask height 20 becomes 60.
        final int fixTop = (int) NumbUtils.fixPos(top, source.getHeight(), fixedMask.getHeight());
        final int fixLeft = (int) NumbUtils.fixPos(left, source.getWidth(), fixedMask.getWidth());
        Log.e("TAG", "source Size: w" + source.getWidth() + " h:" + source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setRotate(-45);
        // Uses the size of the resized mask, placed at the clamped (fixLeft, fixTop).
        Bitmap newmyBitmap = Bitmap.createBitmap(fixedSource, fixLeft, fixTop, fixedMask.getWidth(), fixedMask.getHeight());
        Canvas canvas = new Canvas(newmyBitmap);
        Rect rect = canvas.getClipBounds();
        int l;
        int t;
        // Negative left or top is kept and passed to inset, where a negative amount widens the
        // clip rectangle by that many pixels on both sides instead of shrinking it.
        if(left >= 0) {
            l = 0;
        } else {
            l = left;
        }
        if(top >= 0) {
            t = 0;
        } else {
            t = top;
        }
        rect.inset(l , t);
        canvas.clipRect(rect);
        return newmyBitmap;
    }
    
    /**
     * Scales src so its longer side equals the matching limit while the other side keeps the
     * aspect ratio, with integer division truncating; e.g. 200x100 with limits 150x120 gives
     * 150x75. A square source takes the height branch. Filtering is off, so pixels are sampled
     * rather than smoothed.
     */
    private static Bitmap resizeBitmap(Bitmap src, final int maxWidth, final int maxHeight) {
        final int srcWidth = src.getWidth();
        final int srcHeight = src.getHeight();
        int dstWidth;
        int dstHeight;
        if(srcWidth > srcHeight) {
            dstWidth = maxWidth;
            dstHeight = (srcHeight * dstWidth) / srcWidth;
        } else {
            dstHeight = maxHeight;
            dstWidth = (srcWidth * dstHeight) / srcHeight;
        }
        return Bitmap.createScaledBitmap(src, dstWidth, dstHeight, false);
    }
    
    /**
     * Returns bitmap itself when it is already mutable; otherwise returns a mutable ARGB_8888 copy
     * and recycles the original, so any other reference to it becomes unusable.
     */
    private static Bitmap copy(final Bitmap bitmap) {
        Bitmap result = bitmap;
        if (!bitmap.isMutable()) {
            Bitmap bitmapCopy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            bitmap.recycle();
            result = bitmapCopy; 
        }
        return result; 
    }

    /**
     * Keeps only the pixels of bitmap that fall inside path, in the path's own coordinates;
     * everything outside is transparent in the new bitmap of the same size.
     */
    public static Bitmap getCroppedBitmap(Bitmap bitmap, Path path) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);             

        final int color = 0xff000000;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
             
        paint.setColor(color);
        //Draw path
        canvas.drawPath(path, paint);
        // The path was filled in opaque black only to lay down alpha; with SRC_IN the bitmap drawn
        // next keeps its colours where that alpha exists and vanishes elsewhere, and anti-aliasing
        // gives the path's edge partial alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));                    
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return output;
    }
    
    /**
     * Returns a copy of path scaled uniformly and centred to fit a width x height box at the
     * origin; e.g. bounds 50x100 into 200x200 scale by 2 to 100x200 and shift to x 50..150. The
     * input path is left unchanged.
     */
    public static Path resizePath(Path path, float width, float height) {
        RectF bounds = new RectF(0, 0, width, height);
        Path scaledPath = new Path(path);
        RectF rectF = new RectF();
        scaledPath.computeBounds(rectF, true);
        Matrix matrix = new Matrix();
        matrix.setRectToRect(rectF, bounds, Matrix.ScaleToFit.CENTER);
        scaledPath.transform(matrix);
        return scaledPath;
    }
}
