// Stand-in for uCrop's crop screen (com.yalantis.ucrop.UCropActivity), which no reachable registry serves.
// It shows nothing: it decodes the source (turned upright as its EXIF says), scales it down to fit within
// the max result size, writes it into the destination (PNG for a .png name, else JPEG) and finishes
// with RESULT_OK and the output Uri, or with UCrop.RESULT_ERROR and the error.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns the picked image into the result at once, with no screen and no crop. uCrop's own activity
 * shows a crop view where the user moves, scales and rotates the image under a frame and confirms
 * it. Here the whole picture is kept, only turned upright and scaled down, so the colours passed
 * in through the options are never used.
 */
public class UCropActivity extends Activity {

    private static final int COMPRESS_QUALITY = 90;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri inputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri outputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap bitmap = decodeBitmap(inputUri, intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
            writeBitmap(bitmap, outputUri);
            bitmap.recycle();
            // Only the output Uri comes back here. uCrop's result also carries the crop aspect
            // ratio and the output width and height, so reading those gives nothing.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private Bitmap decodeBitmap(Uri uri, int maxWidth, int maxHeight) throws IOException {
        if (uri == null) {
            throw new IOException("Input Uri is missing");
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Bitmap could not be decoded from the Uri: " + uri);
        }

        Matrix matrix = new Matrix();
        boolean swapSides = setExifTransform(uri, matrix);
        int width = swapSides ? options.outHeight : options.outWidth;
        int height = swapSides ? options.outWidth : options.outHeight;

        // A max size of 0 means no limit, as in uCrop
        float scale = 1f;
        if (maxWidth > 0 && maxHeight > 0 && (width > maxWidth || height > maxHeight)) {
            scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
        }
        // Subsample by powers of two while the decoded image stays at least as large as the result
        int sampleSize = 1;
        while (sampleSize * 2 * scale <= 1f) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Bitmap could not be decoded from the Uri: " + uri);
        }

        float bitmapScale = Math.min(1f, scale * sampleSize);
        matrix.postScale(bitmapScale, bitmapScale);
        if (matrix.isIdentity()) {
            return bitmap;
        }
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    // Puts the EXIF orientation into the matrix; true when it turns the image by a quarter
    private boolean setExifTransform(Uri uri, Matrix matrix) throws IOException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        int orientation;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        }
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                return false;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                return false;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setScale(1, -1);
                return false;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                return true;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                return true;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                return true;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                return true;
            default:
                return false;
        }
    }

    private void writeBitmap(Bitmap bitmap, Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("Output Uri is missing");
        }
        String path = uri.getPath();
        // Here the format follows the file name. uCrop takes it from its options and writes JPEG
        // unless told otherwise.
        Bitmap.CompressFormat format = path != null && path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = getContentResolver().openOutputStream(uri)) {
            if (out == null || !bitmap.compress(format, COMPRESS_QUALITY, out)) {
                throw new IOException("Bitmap could not be written to the Uri: " + uri);
            }
        }
    }
}
