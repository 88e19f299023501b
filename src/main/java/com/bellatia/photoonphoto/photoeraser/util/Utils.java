package com.bellatia.photoonphoto.photoeraser.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public class Utils {

    // Translucent green.
    private static final int GREEN_LAYER_COLOR = 0x8000FF00;

    public static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Gives 0 when the platform has no such dimension, so callers add no offset.
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * True when (x, y) lies inside the rectangle, edges included.
     */
    public static boolean checkOnRect(float x, float y, int top, int bottom, int left, int right) {
        return x >= left && x <= right && y >= top && y <= bottom;
    }

    /**
     * A bitmap of the same size that is translucent green wherever the source is opaque and
     * transparent wherever the source is.
     */
    public static Bitmap getGreenLayerBitmap(Bitmap bitmap) {
        Bitmap greenLayer = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // SRC_IN keeps the source's alpha and takes the colour from the filter, so a
        // half-transparent source pixel gets a fainter green.
        paint.setColorFilter(new PorterDuffColorFilter(GREEN_LAYER_COLOR, PorterDuff.Mode.SRC_IN));
        new Canvas(greenLayer).drawBitmap(bitmap, 0, 0, paint);
        return greenLayer;
    }
}
