/*
 * Logs error-level messages to Logcat under the tag "LogHelper".
 */
package com.valdelix.helper;

import android.util.Log;

public class LogHelper {
    private static String TAG = LogHelper.class.getSimpleName();

    public static void e(String str) {
        Log.e(TAG, str);
    }
}
