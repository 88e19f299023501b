package com.valdelix.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.valdelix.helper.IntentHelper;
import com.valdelix.helper.PopupViewHelper;
import com.valdelix.util.AppUtils;

/**
 * The "more apps" links to the developer's apps on Google Play.
 */
public class DesaAds {
    /**
     * Without a developer name the app's own store page is opened; it links to the developer's
     * other apps.
     */
    public static void getDevIdAndShowMoreApp(FragmentActivity activity) {
        // Opens the store page of this app's own package.
        IntentHelper.openAppOnGooglePlay(activity, AppUtils.getAppPackage(activity));
    }

    /**
     * Opens the developer's apps on Google Play, in the store app or else in the browser.
     */
    public static void showMoreAppsOnGooglePlay(FragmentActivity activity, String devName) {
        try {
            // The market scheme is handled by the Play Store app. Uri.encode keeps spaces or '&'
            // in the name inside the query value.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + Uri.encode(devName))));
        } catch (ActivityNotFoundException e) {
            try {
                // Without the store app, the same developer page is opened on the web.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + Uri.encode(devName))));
            } catch (ActivityNotFoundException e1) {
                // An error is shown only when no app can open either link.
                PopupViewHelper.showMessageErrorGeneral(activity);
            }
        }
    }
}
