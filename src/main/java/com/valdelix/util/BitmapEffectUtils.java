/*
 * Makes a new bitmap with one of eight effect codes applied. Colour effects build a ColorMatrix
 * and draw the source through it onto a fresh ARGB_8888 bitmap. Sharpen and blur copy all the
 * pixels into int arrays and compute new ones in Java. Every effect leaves the input unchanged and
 * returns a new bitmap, except code 0 and unknown codes, which return the input itself. toColor
 * makes a tinted copy and is outside the code switch.
 */
package com.valdelix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public class BitmapEffectUtils {
    // Effect codes, in the order the effect lists show them
    private static final int ORIGINAL = 0;
    private static final int BLACK_WHITE = 1;
    private static final int BLUR = 2;
    private static final int SUNSHINE = 3;
    private static final int SHARPEN = 4;
    private static final int SEPIA = 5;
    private static final int NOSTALGIC = 6;
    private static final int NEGATIVE = 7;

    /**
     * The bitmap with the effect of the given code; code 0 (original) returns it unchanged.
     */
    public static Bitmap getBitmapEffect(Context context, Bitmap bitmap, int effect) {
        // Any code outside 1..7 returns the input object, not a copy, so recycling the result
        // would also recycle the source.
        switch (effect) {
            case BLACK_WHITE:
                return toBlackWhite(bitmap);
            case BLUR:
                // The effect lists blur a thumbnail about a fifth of the screen wide with radius
                // 10; the radius follows the size so a bigger photo looks the same.
                int thumbnailWidth = Math.max(1, ScreenUtils.getScreenWidth(context) / 5);
                // Worked example: a 1080-pixel screen gives thumbnailWidth 216, and a 2000x3000
                // photo gives round(10 * 2000 / 216) = 93, while a 216-pixel thumbnail keeps
                // radius 10.
                int radius = Math.max(1, Math.round(10f * Math.min(bitmap.getWidth(), bitmap.getHeight()) / thumbnailWidth));
                return toBlur(context, bitmap, radius);
            case SUNSHINE:
                return toSunshine(bitmap);
            case SHARPEN:
                return toSharpen(bitmap);
            case SEPIA:
                return toSepia(bitmap);
            case NOSTALGIC:
                return toNostalgic(bitmap);
            case NEGATIVE:
                return toNegative(bitmap);
            default:
                return bitmap;
        }
    }

    public static Bitmap toBlackWhite(Bitmap bitmap) {
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 turns each pixel into the same weighted grey in all three channels.
        colorMatrix.setSaturation(0);
        return applyColorMatrix(bitmap, colorMatrix);
    }

    public static Bitmap toSepia(Bitmap bitmap) {
        // Each output channel is a weighted sum of input red, green and blue. The red row sums to
        // 1.351, so bright pixels clip to 255 on red.
        return applyColorMatrix(bitmap, new ColorMatrix(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0
        }));
    }

    /**
     * Faded, warm colours of an old photo.
     */
    public static Bitmap toNostalgic(Bitmap bitmap) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.4f);
        // postConcat applies this matrix after the desaturation. Colours first keep 40 % of their
        // saturation, then red, green and blue are scaled to 85, 80 and 70 % and raised by 40, 30
        // and 15. White becomes red 0.85 * 255 + 40, which clips to 255, and blue 0.7 * 255 + 15 =
        // 193.5.
        colorMatrix.postConcat(new ColorMatrix(new float[]{
                0.85f, 0, 0, 0, 40,
                0, 0.8f, 0, 0, 30,
                0, 0, 0.7f, 0, 15,
                0, 0, 0, 1, 0
        }));
        return applyColorMatrix(bitmap, colorMatrix);
    }

    /**
     * Brighter, warmer colours.
     */
    public static Bitmap toSunshine(Bitmap bitmap) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(1.2f);
        // After saturation is raised by 20 %, red is scaled by 1.15 and raised by 20, green by 1.1
        // and 12, and blue by 0.9. Mid grey 128 becomes about 167, 153 and 115.
        colorMatrix.postConcat(new ColorMatrix(new float[]{
                1.15f, 0, 0, 0, 20,
                0, 1.1f, 0, 0, 12,
                0, 0, 0.9f, 0, 0,
                0, 0, 0, 1, 0
        }));
        return applyColorMatrix(bitmap, colorMatrix);
    }

    public static Bitmap toNegative(Bitmap bitmap) {
        // Each colour channel becomes 255 minus itself and alpha is kept: (200, 100, 0) becomes
        // (55, 155, 255).
        return applyColorMatrix(bitmap, new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0
        }));
    }

    /**
     * A copy with the colour laid over it as ImageView.setColorFilter(color) shows it (SRC_ATOP).
     */
    public static Bitmap toColor(Bitmap bitmap, int color) {
        // The copy has the source's size in ARGB_8888, whatever the source's config.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // SRC_ATOP paints the colour only where the source has alpha, and the colour's own alpha
        // decides how much of the photo shows through; transparent areas stay transparent.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    /**
     * Sharpens with the 3x3 kernel {0,-1,0; -1,5,-1; 0,-1,0}.
     */
    public static Bitmap toSharpen(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Two full int arrays are held at once, e.g. 4000x3000 pixels cost 48 MB each.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] result = new int[width * height];

        for (int y = 0; y < height; y++) {
            // Edge rows and columns reuse the nearest pixel through clamped indexes, so at y = 0
            // the upper neighbour is the pixel itself.
            int up = Math.max(0, y - 1) * width;
            int row = y * width;
            int down = Math.min(height - 1, y + 1) * width;
            for (int x = 0; x < width; x++) {
                int left = Math.max(0, x - 1);
                int right = Math.min(width - 1, x + 1);
                int center = pixels[row + x];
                int p1 = pixels[up + x];
                int p2 = pixels[row + left];
                int p3 = pixels[row + right];
                int p4 = pixels[down + x];

                // The weights sum to 1 (5 - 4), so flat areas stay put: 100 with equal neighbours
                // gives 500 - 400 = 100. Edges overshoot, e.g. 200 among 100s gives 1000 - 400 =
                // 600, which clamp turns into 255.
                int r = 5 * ((center >> 16) & 0xFF) - ((p1 >> 16) & 0xFF) - ((p2 >> 16) & 0xFF) - ((p3 >> 16) & 0xFF) - ((p4 >> 16) & 0xFF);
                int g = 5 * ((center >> 8) & 0xFF) - ((p1 >> 8) & 0xFF) - ((p2 >> 8) & 0xFF) - ((p3 >> 8) & 0xFF) - ((p4 >> 8) & 0xFF);
                int b = 5 * (center & 0xFF) - (p1 & 0xFF) - (p2 & 0xFF) - (p3 & 0xFF) - (p4 & 0xFF);
                // Alpha is copied from the centre pixel, not sharpened.
                result[row + x] = (center & 0xFF000000) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
            }
        }
        return Bitmap.createBitmap(result, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Blurs with three passes of a box blur of the given radius (close to a Gaussian blur).
     */
    public static Bitmap toBlur(Context context, Bitmap bitmap, int radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[width * height];

        // A radius of 0 or less skips blurring and returns an unblurred copy.
        if (radius > 0) {
            for (int i = 0; i < 3; i++) {
                // Each round blurs rows from pixels into buffer, then columns from buffer back
                // into pixels, so pixels holds the result after every round.
                boxBlurHorizontal(pixels, buffer, width, height, radius);
                boxBlurVertical(buffer, pixels, width, height, radius);
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static void boxBlurHorizontal(int[] in, int[] out, int width, int height, int radius) {
        // The window is radius pixels on each side plus the centre, e.g. radius 10 gives 21.
        int size = radius * 2 + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0, r = 0, g = 0, b = 0;
            // The first window is centred on x = 0; positions before 0 clamp to the first pixel,
            // which is therefore counted radius + 1 times.
            for (int i = -radius; i <= radius; i++) {
                int p = in[row + Math.min(width - 1, Math.max(0, i))];
                // Alpha uses an unsigned shift so the packed int's sign bit cannot make it
                // negative; the other channels are masked to 0..255.
                a += p >>> 24;
                r += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            for (int x = 0; x < width; x++) {
                // Writes the current window's average before sliding; integer division rounds it
                // down.
                out[row + x] = ((a / size) << 24) | ((r / size) << 16) | ((g / size) << 8) | (b / size);
                // Sliding drops the pixel at x - radius and adds the one at x + radius + 1, both
                // clamped like the first window. This keeps the sums matched and makes each row
                // cost the same for any radius.
                int pOut = in[row + Math.max(0, x - radius)];
                int pIn = in[row + Math.min(width - 1, x + radius + 1)];
                a += (pIn >>> 24) - (pOut >>> 24);
                r += ((pIn >> 16) & 0xFF) - ((pOut >> 16) & 0xFF);
                g += ((pIn >> 8) & 0xFF) - ((pOut >> 8) & 0xFF);
                b += (pIn & 0xFF) - (pOut & 0xFF);
            }
        }
    }

    private static void boxBlurVertical(int[] in, int[] out, int width, int height, int radius) {
        int size = radius * 2 + 1;
        for (int x = 0; x < width; x++) {
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                // Same as the row pass, down each column.
                int p = in[Math.min(height - 1, Math.max(0, i)) * width + x];
                a += p >>> 24;
                r += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            for (int y = 0; y < height; y++) {
                out[y * width + x] = ((a / size) << 24) | ((r / size) << 16) | ((g / size) << 8) | (b / size);
                int pOut = in[Math.max(0, y - radius) * width + x];
                int pIn = in[Math.min(height - 1, y + radius + 1) * width + x];
                a += (pIn >>> 24) - (pOut >>> 24);
                r += ((pIn >> 16) & 0xFF) - ((pOut >> 16) & 0xFF);
                g += ((pIn >> 8) & 0xFF) - ((pOut >> 8) & 0xFF);
                b += (pIn & 0xFF) - (pOut & 0xFF);
            }
        }
    }

    private static Bitmap applyColorMatrix(Bitmap bitmap, ColorMatrix colorMatrix) {
        // Draws the source through the filter onto a new ARGB_8888 bitmap of the same size,
        // leaving the source unchanged.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    private static int clamp(int value) {
        // Limits a channel to 0..255 after the sharpen sum.
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
