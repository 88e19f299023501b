/*
 * Decodes photos upright using their EXIF orientation and makes edited copies: resized,
 * recoloured, faded, cropped to a square or circle, or mirrored. Both decode methods share
 * getExifOrientation and rotateByExif. The sized decode first reads only the bounds and picks a
 * power-of-two sample size against the width as displayed after rotation. It then decodes, rotates
 * and scales exactly. Intermediate bitmaps the methods create themselves are recycled, but no
 * public method recycles a bitmap handed in by the caller.
 */
package com.valdelix.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.widget.ImageView;

import java.io.IOException;

public class BitmapUtils {
    /**
     * Decodes the photo at full resolution, turned as its EXIF orientation says. Null when it
     * cannot be decoded.
     */
    public static Bitmap createBitmapRightOrientation(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        // rotateByExif recycles this decoded bitmap whenever it makes a turned copy, so only the
        // returned bitmap stays usable.
        return rotateByExif(path, bitmap);
    }

    /**
     * Decodes the photo turned as its EXIF orientation says, scaled down so that its width is at
     * most maxWidth. Null when it cannot be decoded.
     */
    public static Bitmap createBitmapRightOrientation(String path, int maxWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds the decode allocates no pixels and only fills outWidth and
        // outHeight, which are left at -1 when the file cannot be read as an image.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }

        // Width as shown, after the rotation
        int orientation = getExifOrientation(path);
        // These four orientations swap width and height on display, so a 4000 x 3000 image tagged
        // ROTATE_90 counts as 3000 wide.
        boolean isTurned = orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270
                || orientation == ExifInterface.ORIENTATION_TRANSPOSE || orientation == ExifInterface.ORIENTATION_TRANSVERSE;
        int width = isTurned ? options.outHeight : options.outWidth;

        int inSampleSize = 1;
        // Doubles the sample size while one more halving would still leave at least maxWidth, so
        // the decode never falls below it. With width 3000 and maxWidth 700 it goes to 2 (1500),
        // then 4 (750), and stops because 375 < 700. A maxWidth of 0 or less keeps full size.
        while (maxWidth > 0 && width / (inSampleSize * 2) >= maxWidth) {
            inSampleSize *= 2;
        }
        // A fresh Options object drops inJustDecodeBounds, so this second decode returns pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }

        bitmap = rotateByExif(path, bitmap);
        // Sampling only reaches powers of two, so the exact width is set here; in the example
        // above the 750-wide decode becomes 700 wide.
        if (maxWidth > 0 && bitmap.getWidth() > maxWidth) {
            Bitmap scaled = scaleBitmapKeepAspectRatio(bitmap, maxWidth);
            // The intermediate is freed only when scaling produced a distinct object, so the
            // bitmap returned is never a recycled one.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        return bitmap;
    }

    /**
     * A w x h copy of the bitmap.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        // Sizes are held at 1 or more because createScaledBitmap rejects zero or negative
        // dimensions; true turns on bilinear filtering.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, width), Math.max(1, height), true);
    }

    /**
     * A copy scaled to the given width, keeping the aspect ratio. The height is cut to whole
     * pixels, as the resize dialog shows it (40 x 30 at width 25 gives 25 x 18).
     */
    public static Bitmap scaleBitmapKeepAspectRatio(Bitmap bitmap, int width) {
        width = Math.max(1, width);
        // Multiplying in float before dividing keeps the ratio from integer division. The cast
        // then truncates and the floor of 1 applies, so a 1000 x 1 strip scaled to width 10 stays
        // 1 pixel high.
        int height = Math.max(1, (int) ((float) bitmap.getHeight() * width / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * @param contrast   0..2, 1 = unchanged
     * @param brightness added to each colour channel (0..255 scale), 0 = unchanged
     */
    public static Bitmap changeBitmapContrastBrightness(Bitmap bitmap, float contrast, float brightness) {
        // Each colour row multiplies its channel by contrast and adds brightness, while alpha
        // passes through. Results are clamped to 0..255, so contrast 1.5 and brightness 20 turn a
        // red of 100 into 170.
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{
                contrast, 0, 0, 0, brightness,
                0, contrast, 0, 0, brightness,
                0, 0, contrast, 0, brightness,
                0, 0, 0, 1, 0
        });
        // Drawing into a new ARGB_8888 bitmap leaves the source unchanged and gives the filtered
        // result 8 bits per channel including alpha.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    /**
     * A copy drawn with the given alpha (0..255), as ImageView.setImageAlpha shows it.
     */
    public static Bitmap changeOpacity(Bitmap bitmap, int alpha) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // The paint alpha scales each source pixel's alpha, so 128 over an opaque pixel stores
        // roughly half opacity.
        paint.setAlpha(alpha);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    /**
     * The centred circle of the bitmap, transparent outside.
     */
    public static Bitmap createBitmapCircle(Bitmap bitmap) {
        // The diameter is the shorter side, so a 400 x 300 bitmap gives a 300 x 300 result.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifts the shader so the source centre lands on the result centre: for 400 x 300 the
        // offset is -50 horizontally and 0 vertically.
        matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);

        // Anti-aliasing smooths the edge of the circle; pixels outside it stay transparent in the
        // new bitmap.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return result;
    }

    /**
     * The centred square of the bitmap.
     */
    public static Bitmap createBitmapSquare(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Integer halving centres the crop, and an odd difference leaves the extra pixel on the
        // right or bottom: 401 x 300 starts at x 50.
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
    }

    /**
     * A mirrored copy: left-right when horizontal, else top-bottom.
     */
    public static Bitmap flipBitmap(Bitmap bitmap, boolean horizontal) {
        Matrix matrix = new Matrix();
        if (horizontal) {
            // Scaling by -1 mirrors about the origin, and createBitmap with a matrix shifts the
            // mapped bounds back to positive coordinates, so no translate is needed.
            matrix.preScale(-1, 1);
        } else {
            matrix.preScale(1, -1);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The bitmap the ImageView shows.
     */
    public static Bitmap getBitmapFromImageView(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        // The drawable's own bitmap is returned without a copy, so the caller shares it with the
        // view and must not recycle it.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Other drawables, such as colours or vectors, are rendered into a new bitmap at their
        // intrinsic size. They fall back to the view size when they report none, and to 1 pixel
        // when the view has no size yet.
        int width = Math.max(1, drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : imageView.getWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : imageView.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    private static int getExifOrientation(String path) {
        try {
            // A missing tag reads as ORIENTATION_NORMAL, and an unreadable file is treated the
            // same, so callers simply skip rotation.
            return new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            return ExifInterface.ORIENTATION_NORMAL;
        }
    }

    private static Bitmap rotateByExif(String path, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // The mirrored turns rotate first and then mirror left-right with postScale. NORMAL,
        // UNDEFINED and any unknown value return the input as it is, without a copy.
        switch (getExifOrientation(path)) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setScale(1, -1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            default:
                return bitmap;
        }
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The input is recycled only when a distinct copy was made, so callers must keep the
        // returned bitmap and drop the one they passed in.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
