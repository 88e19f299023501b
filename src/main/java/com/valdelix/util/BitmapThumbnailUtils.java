/*
 * Builds preview bitmaps for media files with MediaMetadataRetriever: a frame for a video, the
 * embedded picture for an audio file. Each call opens its own retriever. Any result wider than the
 * screen is shrunk through BitmapUtils.scaleBitmapKeepAspectRatio. Runtime failures become null,
 * and the retriever is released in a finally block through the shared helper.
 */
package com.valdelix.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

public class BitmapThumbnailUtils {
    /**
     * A frame of the video, scaled to the screen width at most; null when it cannot be read.
     */
    public static Bitmap createVideoThumbnail(Activity activity, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // A negative time tells the retriever to ignore position and return any frame it
            // considers representative, rather than one at a set moment.
            Bitmap bitmap = retriever.getFrameAtTime(-1);
            if (bitmap != null && bitmap.getWidth() > ScreenUtils.getScreenWidth(activity)) {
                bitmap = BitmapUtils.scaleBitmapKeepAspectRatio(bitmap, ScreenUtils.getScreenWidth(activity));
            }
            return bitmap;
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    /**
     * The picture embedded in the audio file (album art); null when there is none.
     */
    public static Bitmap createAudioThumbnail(Activity activity, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            byte[] picture = retriever.getEmbeddedPicture();
            if (picture == null) {
                return null;
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length);
            if (bitmap != null && bitmap.getWidth() > ScreenUtils.getScreenWidth(activity)) {
                bitmap = BitmapUtils.scaleBitmapKeepAspectRatio(bitmap, ScreenUtils.getScreenWidth(activity));
            }
            return bitmap;
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    /**
     * Swallows any failure from release, so a problem while closing cannot replace the value or
     * exception of the try block it ends.
     */
    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
