package com.valdelix.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.valdelix.controller.AppController;

public class DialogUtils {
    public static Dialog getNewDialog(Activity activity) {
        return getNewDialog(activity, false, AppController.getAppBackgroundColor(activity));
    }

    public static Dialog getNewDialog(Activity activity, boolean isShowKeyboard) {
        return getNewDialog(activity, isShowKeyboard, AppController.getAppBackgroundColor(activity));
    }

    public static Dialog getNewDialog(Activity activity, int windowAnimations) {
        Dialog dialog = getNewDialog(activity);
        dialog.getWindow().setWindowAnimations(windowAnimations);
        return dialog;
    }

    /**
     * A full-screen dialog whose status bar has the given colour.
     */
    public static Dialog getNewDialog(Activity activity, boolean isShowKeyboard, int statusBarColor) {
        boolean isLightTheme = AppController.isLightTheme(activity);
        Dialog dialog = new Dialog(activity, isLightTheme ? android.R.style.Theme_Material_Light_NoActionBar : android.R.style.Theme_Material_NoActionBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode((isShowKeyboard ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE : WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setStatusBar(window, statusBarColor, isLightTheme);
        return dialog;
    }

    /**
     * A full-screen dark dialog with a black status bar, for photos and videos.
     */
    public static Dialog getNewDialogPhotoVideoBrowser(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Material_NoActionBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setStatusBar(window, Color.BLACK, false);
        return dialog;
    }

    /**
     * True when no fragment with this tag is in the manager, so the dialog is not shown twice.
     */
    public static boolean enableShowDialogFragment(FragmentManager fragmentManager, String tag) {
        return fragmentManager.findFragmentByTag(tag) == null;
    }

    /**
     * Called from a dialog fragment's onCreate. When the system restores the fragment after the
     * activity was re-created, what its constructor was given (listeners, photos, the caller's
     * state) is gone, so the dialog builds no window and removes itself.
     */
    public static void dismissRestored(DialogFragment fragment, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            fragment.setShowsDialog(false);
            fragment.dismissAllowingStateLoss();
        }
    }

    private static void setStatusBar(Window window, int color, boolean isLightStatusBar) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            if (isLightStatusBar) {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }
}
