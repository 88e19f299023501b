/*
 * Reads the display size in pixels from the context's resources and checks the window's
 * full-screen flag.
 */
package com.valdelix.util;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        // These are the current display metrics, so width and height follow the current
        // orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isFullScreen(Activity activity) {
        // True only when FLAG_FULLSCREEN is set in the window attributes.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}
