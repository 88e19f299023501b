/*
 * Thin wrapper over one private SharedPreferences file named DATA_CONTROLLER, with typed setData
 * overloads and getData overloads that take defaults. Every call goes through getPreferences,
 * which uses the application context, so any context, even a short-lived activity, reaches the
 * same stored values. Writes use apply, so they return at once and are saved to disk in the
 * background.
 */
package com.valdelix.controller;

import android.content.Context;
import android.content.SharedPreferences;

public class DataController {
    private static final String PREFERENCES_NAME = "DATA_CONTROLLER";

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void setData(Context context, String key, String value) {
        // apply updates the in-memory values at once, so a getData straight after already sees the
        // new value before the disk write ends.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void setData(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static void setData(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    // "" when nothing is stored
    public static String getData(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static String getData(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static int getData(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static boolean getData(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }
}
