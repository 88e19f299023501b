/*
 * Builds and launches share, Google Play and settings intents from an Activity. The share methods
 * build ACTION_SEND intents and go through startChooser, which opens a chooser titled share_via
 * and shows a general error popup when nothing can handle it. The Play methods go through
 * openGooglePlay, which tries the market: scheme first, then the https page, and shows the same
 * popup if both fail. openInternetSettings falls back from the wireless settings screen to the
 * main settings screen.
 */
package com.valdelix.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.valdelix.R;
import com.valdelix.util.AppUtils;
import com.valdelix.util.FileUtils;

import java.io.File;
import java.lang.reflect.Method;

public class IntentHelper {
    public static void shareFile(Activity activity, File file) {
        // file:// uris are allowed the same way FileHelper opens files
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                // The StrictMode method is reached by reflection because it is hidden from the
                // public SDK. On API 24 and up it stops the Uri.fromFile extra below from throwing
                // FileUriExposedException. A reflection failure is only logged, and the share goes
                // ahead anyway.
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String type = FileUtils.getFileMimeType(file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type != null ? type : "*/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        startChooser(activity, intent);
    }

    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startChooser(activity, intent);
    }

    public static void shareText(Activity activity, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startChooser(activity, intent);
    }

    /**
     * Shares the app's name and its Google Play link.
     */
    public static void shareThisApp(FragmentActivity activity) {
        // share_this_app is a format string that receives the app name first and the store URL
        // second.
        shareText(activity, AppUtils.getAppName(activity), String.format(activity.getString(R.string.share_this_app),
                AppUtils.getAppName(activity), "https://play.google.com/store/apps/details?id=" + AppUtils.getAppPackage(activity)));
    }

    /**
     * Opens the app's page in the Play Store app, or in the browser when the store is missing.
     */
    public static void openAppOnGooglePlay(Activity activity, String appPackage) {
        openGooglePlay(activity, "market://details?id=" + appPackage,
                "https://play.google.com/store/apps/details?id=" + appPackage);
    }

    public static void openInternetSettings(Activity activity) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        } catch (ActivityNotFoundException e) {
            // Used when the device has no wireless settings screen.
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    private static void openGooglePlay(Activity activity, String marketUri, String webUrl) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)));
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
            } catch (ActivityNotFoundException e1) {
                PopupViewHelper.showMessageErrorGeneral(activity);
            }
        }
    }

    private static void startChooser(Activity activity, Intent intent) {
        try {
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via)));
        } catch (ActivityNotFoundException e) {
            PopupViewHelper.showMessageErrorGeneral(activity);
        }
    }
}
