/*
 * Loads a photo into an ImageView from a local file, an http(s) address or a drawable resource.
 * File and network loads run on a new background thread and hand the bitmap to setBitmap, which
 * moves to the UI thread to set it and, if asked, run a 300 ms fade-in. Decoded images are kept to
 * at most twice the screen width, and a failed load leaves the view as it was.
 */
package com.valdelix.helper.photo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.valdelix.util.BitmapUtils;
import com.valdelix.util.ScreenUtils;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PhotoLoadHelper {
    /**
     * Decodes the photo off the UI thread (up to twice the screen width) and shows it; with
     * isAnimation it fades in.
     */
    public static void loadPhoto(final Activity activity, final File file, final ImageView imageView, final boolean isAnimation) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The size limit passed is twice the screen width, e.g. 2160 pixels on a
                // 1080-pixel-wide screen.
                Bitmap bitmap = BitmapUtils.createBitmapRightOrientation(file.getPath(), ScreenUtils.getScreenWidth(activity) * 2);
                setBitmap(activity, bitmap, imageView, isAnimation);
            }
        }).start();
    }

    /**
     * As above for a file path or an http(s) address.
     */
    public static void loadPhoto(final Activity activity, final String path, final ImageView imageView, final boolean isAnimation) {
        if (!path.startsWith("http://") && !path.startsWith("https://")) {
            loadPhoto(activity, new File(path), imageView, isAnimation);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(path).openConnection();
                    // Both timeouts are 15 seconds; a slow or unreachable server throws, the catch
                    // below logs it and no image is set.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    InputStream inputStream = connection.getInputStream();
                    // decodeStream returns null for data that is not an image, and setBitmap then
                    // does nothing.
                    bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        // Runs in finally so the connection is released after both success and
                        // failure.
                        connection.disconnect();
                    }
                }
                // The full download is decoded first and only shrunk afterwards; e.g. a
                // 4000-pixel-wide photo on a 1080-pixel screen is scaled to 2160 pixels wide.
                if (bitmap != null && bitmap.getWidth() > ScreenUtils.getScreenWidth(activity) * 2) {
                    bitmap = BitmapUtils.scaleBitmapKeepAspectRatio(bitmap, ScreenUtils.getScreenWidth(activity) * 2);
                }
                setBitmap(activity, bitmap, imageView, isAnimation);
            }
        }).start();
    }

    public static void loadPhoto(Activity activity, int drawableRes, ImageView imageView, boolean isAnimation) {
        // Resource images are set straight away on the calling thread, which must therefore be the
        // UI thread.
        imageView.setImageResource(drawableRes);
        if (isAnimation) {
            fadeIn(imageView);
        }
    }

    private static void setBitmap(Activity activity, final Bitmap bitmap, final ImageView imageView, final boolean isAnimation) {
        // A null bitmap from a failed decode keeps the view's current image.
        if (bitmap == null) {
            return;
        }
        // Views may only be changed on the UI thread, so the result is posted there from the
        // loader thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imageView.setImageBitmap(bitmap);
                if (isAnimation) {
                    fadeIn(imageView);
                }
            }
        });
    }

    private static void fadeIn(ImageView imageView) {
        // Fades from fully transparent to opaque over 300 ms.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(300);
        imageView.startAnimation(alphaAnimation);
    }
}
