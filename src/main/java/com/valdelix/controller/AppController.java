/*
 * Static accessors that read and write app settings through DataController under the keys in
 * Constants. Each getter supplies its own default when nothing has been stored, so callers never
 * handle a missing value. The theme getter feeds isLightTheme, which in turn picks the background
 * color, and ad display is derived from the subscription state instead of a stored key.
 */
package com.valdelix.controller;

import android.content.Context;
import android.graphics.Color;

import com.valdelix.R;
import com.valdelix.constant.Constants;
import com.valdelix.subscription.controller.SubscriptionController;
import com.valdelix.util.ColorUtils;

public class AppController {
    public static void setAppTheme(Context context, int mode) {
        DataController.setData(context, Constants.APP_THEME, mode);
    }

    /**
     * Returns 0 when no theme has been saved, which is neither APP_THEME_LIGHT (1) nor
     * APP_THEME_DARK (2).
     */
    public static int getAppTheme(Context context) {
        return DataController.getData(context, Constants.APP_THEME, 0);
    }

    /**
     * Only a stored 1 counts as light; both the unset default 0 and dark 2 give false.
     */
    public static boolean isLightTheme(Context context) {
        return getAppTheme(context) == Constants.APP_THEME_LIGHT;
    }

    public static int getAppBackgroundColor(Context context) {
        // Because of isLightTheme's rule, an app with no saved theme gets the dark color resource,
        // not white.
        if (isLightTheme(context)) {
            return Color.WHITE;
        } else {
            return ColorUtils.getColor(context, R.color.dark);
        }
    }

    public static void setAppMainColor(Context context, int color) {
        DataController.setData(context, Constants.APP_MAIN_COLOR, color);
    }

    public static int getAppMainColor(Context context) {
        // Falls back to the link color resource when no main color has been saved;
        // getAppMainColorDefault uses the same fallback under its own key.
        return DataController.getData(context, Constants.APP_MAIN_COLOR, ColorUtils.getColor(context, R.color.link));
    }

    public static void setAppMainColorDefault(Context context, int color) {
        DataController.setData(context, Constants.APP_MAIN_COLOR_DEFAULT, color);
    }

    public static int getAppMainColorDefault(Context context) {
        return DataController.getData(context, Constants.APP_MAIN_COLOR_DEFAULT, ColorUtils.getColor(context, R.color.link));
    }

    public static void setConfirmExit(Context context, boolean isConfirmExit) {
        DataController.setData(context, Constants.CONFIRM_EXIT, isConfirmExit);
    }

    public static boolean isConfirmExit(Context context) {
        return DataController.getData(context, Constants.CONFIRM_EXIT, true);// enable by default
    }

    public static void setAppPassword(Context context, String value) {
        DataController.setData(context, Constants.APP_PASSWORD, value);
    }


    public static String getAppPassword(Context context) {
        // Returns an empty string when no password has been stored.
        return DataController.getData(context, Constants.APP_PASSWORD, "");
    }

    public static void setRatedApp(Context context) {
        DataController.setData(context, Constants.RATED_APP, true);
    }

    public static boolean isRatedApp(Context context) {
        return DataController.getData(context, Constants.RATED_APP, false);
    }

    public static boolean enableShowAds(Context context) {
        // Ads are enabled exactly when SubscriptionController reports no purchase.
        return !SubscriptionController.isPurchased(context);
    }
}
