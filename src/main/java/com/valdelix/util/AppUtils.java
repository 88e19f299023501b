/*
 * Reads the app's label and package name, and tells whether the current locale's language is
 * Vietnamese.
 */
package com.valdelix.util;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

public class AppUtils {
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getAppPackage(Context context) {
        return context.getPackageName();
    }

    public static boolean isAppLanguageVN(Context context) {
        Locale locale;
        // From API 24 the configuration holds a locale list whose first entry is the main one;
        // older versions have a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        // Only the language code is compared, so "vi" matches with any country.
        return locale != null && locale.getLanguage().equals("vi");
    }
}
