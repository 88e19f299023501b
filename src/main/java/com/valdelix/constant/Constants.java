/*
 * Keys under which AppController stores preferences through DataController, plus the two stored
 * theme values.
 */
package com.valdelix.constant;

public class Constants {
    public static final String APP_THEME = "APP_THEME";
    public static final String APP_MAIN_COLOR = "APP_MAIN_COLOR";
    public static final String APP_MAIN_COLOR_DEFAULT = "APP_MAIN_COLOR_DEFAULT";
    public static final String CONFIRM_EXIT = "CONFIRM_EXIT";
    public static final String APP_PASSWORD = "APP_PASSWORD";
    public static final String RATED_APP = "RATED_APP";

    /**
     * Stored under APP_THEME; an unset theme reads back as 0, which matches neither value.
     */
    public static final int APP_THEME_DARK = 2;
    public static final int APP_THEME_LIGHT = 1;
}
