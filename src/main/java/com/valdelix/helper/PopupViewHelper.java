/*
 * Shows one-button message popups. showMessage builds a PopupView, shows it and fills it with the
 * text and an OK label. Each error variant only looks up a fixed string resource and passes it to
 * showMessage, so they all look and close the same way.
 */
package com.valdelix.helper;

import android.app.Activity;

import com.valdelix.R;
import com.valdelix.view.popup.PopupView;

public class PopupViewHelper {
    /**
     * A popup with the message and an OK button that closes it.
     */
    public static void showMessage(Activity activity, String message) {
        PopupView popupView = new PopupView(activity);
        popupView.show();
        popupView.setDone(message, activity.getString(R.string.ok));
    }

    public static void showMessageErrorGeneral(Activity activity) {
        // MethodHelper.contactUs falls back to this popup when no app can handle its mail intent.
        showMessage(activity, activity.getString(R.string.error_general));
    }

    public static void showMessageErrorCannotUseThisFile(Activity activity) {
        showMessage(activity, activity.getString(R.string.cannot_use_this_file));
    }

    public static void showMessageErrorRAM(Activity activity) {
        showMessage(activity, activity.getString(R.string.not_enough_RAM));
    }

    public static void showMessageErrorStorage(Activity activity) {
        showMessage(activity, activity.getString(R.string.error_storage));
    }
}
