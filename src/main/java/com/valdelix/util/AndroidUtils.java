package com.valdelix.util;

import android.os.Build;

public class AndroidUtils {
    /**
     * True on Android 11 (API 30, R) and newer.
     */
    public static boolean isAndroid30() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
