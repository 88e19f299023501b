/*
 * Static helpers that an activity calls to style its window from the stored theme and colour,
 * build a side menu, ask for runtime permissions or all-files access, and confirm exit. Theme and
 * colour live in AppController. setupScreen seeds them, menu actions change them later, and each
 * step reads them back and reports changes through listeners. The permission methods check current
 * grants first. They call the listener at once when nothing is missing or the platform grants at
 * install time, and otherwise show a dialog fragment only when DialogUtils allows one under that
 * dialog's tag.
 */
package com.valdelix;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelix.adapter.MenuAdapter;
import com.valdelix.ads.DesaAds;
import com.valdelix.callback.OnAnyActionListener;
import com.valdelix.callback.OnAnyScreenActionListener;
import com.valdelix.callback.OnItemClickListener;
import com.valdelix.callback.OnMenuCreateListener;
import com.valdelix.callback.OnRequestPermissionsListener;
import com.valdelix.callback.OnUpdateUIListener;
import com.valdelix.constant.Constants;
import com.valdelix.controller.AppController;
import com.valdelix.dialog.DialogRequestAllFilesAccess;
import com.valdelix.dialog.DialogRequestPermissions;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.HeaderHelper;
import com.valdelix.helper.IntentHelper;
import com.valdelix.helper.MethodHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.model.MenuInfo;
import com.valdelix.util.AppUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.ScreenUtils;
import com.valdelix.util.StringUtils;
import com.valdelix.view.actionsheet.ActionSheetColorPicker;
import com.valdelix.view.actionsheet.callback.OnColorPickedListener;
import com.valdelix.view.popup.PopupViewFull;

import java.util.ArrayList;

/**
 * Holds no state of its own; every method is static and reads or writes settings through
 * AppController.
 */
public class ValdeLix {
    /**
     * Stores the theme only while the stored theme reads 0, so a choice saved later, such as one
     * made from the dark-mode menu row, is not overwritten on the next launch.
     */
    public static void setupScreen(Activity activity, int theme) {
        if (AppController.getAppTheme(activity) == 0)
            AppController.setAppTheme(activity, theme);
        setupScreen(activity);
    }

    /**
     * Same guard as above, but also stores appColor as both the current and the default main
     * colour. When a theme is already stored, neither colour is touched, so a colour picked from
     * the menu survives restarts.
     */
    public static void setupScreen(Activity activity, int theme, int appColor) {
        if (AppController.getAppTheme(activity) == 0) {
            AppController.setAppTheme(activity, theme);
            AppController.setAppMainColor(activity, appColor);
            AppController.setAppMainColorDefault(activity, appColor);
        }
        setupScreen(activity);
    }

    /**
     * Color.parseColor accepts strings like "#FF5722"; a malformed string throws
     * IllegalArgumentException before anything is stored.
     */
    public static void setupScreen(Activity activity, int theme, String appColor) {
        setupScreen(activity, theme, Color.parseColor(appColor));
    }

    /**
     * Applies the stored settings to the window; the draw-system-bar-backgrounds flag is needed
     * for setStatusBarColor to take effect.
     */
    public static void setupScreen(Activity activity) {
        Window window = activity.getWindow();

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(AppController.getAppBackgroundColor(activity));

        if (AppController.isLightTheme(activity)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = window.getDecorView();
                // On API 23 and up, a light theme gets dark status-bar icons. This call replaces
                // the whole visibility flag set with this one flag, and a dark theme leaves the
                // flags as they are.
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * Lets the sensor rotate the screen, hides the status bar and keeps the display awake; these
     * window flags stay set until something clears them.
     */
    public static void setupScreenForVideoPlayer(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Sizes the drawer panel, fills its list with six fixed rows and wires clicks. Clicks are
     * dispatched by comparing row titles to localized string resources. onMenuCreateListener may
     * be null, but onUpdateUIListener is used without a null check in the theme and colour
     * branches.
     */
    public static void initMenu(FragmentActivity activity, View viewLeft, View viewHeader, String devName, OnUpdateUIListener onUpdateUIListener, OnMenuCreateListener onMenuCreateListener) {
        ViewGroup.LayoutParams layoutParams = viewLeft.getLayoutParams();
        // The panel takes 80% of the screen width, e.g. a 1080 px screen gives 864 px, truncated
        // to int.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.8f);
        viewLeft.requestLayout();
        ThemeHelper.setBackground(activity, viewLeft);

        ArrayList<MenuInfo> listData = new ArrayList<>();
        // Row 0 is a header carrying the app name and no icon (0); a click on it only reaches
        // onMenuCreateListener.
        listData.add(new MenuInfo(0, AppUtils.getAppName(activity), "", true, false, false, false));
        // The toggle row starts checked when the stored theme is dark.
        listData.add(new MenuInfo(R.drawable.ic_moon, activity.getString(R.string.dark_mode), "", false, false, true, !AppController.isLightTheme(activity)));
        listData.add(new MenuInfo(R.drawable.ic_color, activity.getString(R.string.app_color), "", false, false, false, false));
        listData.add(new MenuInfo(R.drawable.ic_email, activity.getString(R.string.contact_us), "", false, false, false, false));
        listData.add(new MenuInfo(R.drawable.ic_share, activity.getString(R.string.share_app), "", false, false, false, false));
        listData.add(new MenuInfo(R.drawable.ic_ad, activity.getString(R.string.more_apps), "", false, false, false, false));

        MenuAdapter adapter = new MenuAdapter(activity, listData);
        // The id is resolved by name at runtime, so viewLeft's layout must contain a RecyclerView
        // with id rv_left.
        RecyclerView rv_left = viewLeft.findViewById(activity.getResources().getIdentifier("rv_left", "id", activity.getPackageName()));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The host listener sees every click first, including those handled below, and
                // gets the live list and adapter.
                if (onMenuCreateListener != null)
                    onMenuCreateListener.onItemClick(position, listData, adapter);

                // Matching on title rather than position means rows the host adds or reorders
                // still dispatch correctly; a row whose title matches none of these does nothing
                // here.
                if (listData.get(position).getTitle().equals(activity.getString(R.string.dark_mode))) {
                    // Flips the stored theme: light is stored when the current theme is dark, dark
                    // when it is light, matching the values setupScreen treats as already set
                    // (non-zero).
                    AppController.setAppTheme(activity, !AppController.isLightTheme(activity) ? Constants.APP_THEME_LIGHT : Constants.APP_THEME_DARK);
                    Window window = activity.getWindow();

                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(AppController.getAppBackgroundColor(activity));
                    // Unlike setupScreen, this ORs in or masks out only the light-status-bar bit,
                    // keeping the other visibility flags, and clears it when switching to dark.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        View decor = window.getDecorView();
                        if (AppController.isLightTheme(activity))
                            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        else
                            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }

                    HeaderHelper.update(activity, viewHeader);
                    viewLeft.setBackgroundColor(AppController.getAppBackgroundColor(activity));
                    // The host is told the newly stored theme value after the header and panel
                    // have been repainted.
                    onUpdateUIListener.onThemeChanged(AppController.getAppTheme(activity));
                    // Re-syncs the toggle's checkbox from the stored theme rather than flipping
                    // it, so the row cannot drift from the setting.
                    listData.get(position).setIsChecked(!AppController.isLightTheme(activity));
                    adapter.notifyDataSetChanged();
                } else if (listData.get(position).getTitle().equals(activity.getString(R.string.app_color))) {
                    // Opens the picker in app-colour mode with recommended swatches; cancelling
                    // does nothing, leaving the stored colour unchanged.
                    ActionSheetColorPicker actionSheetColorPicker = new ActionSheetColorPicker(activity);
                    actionSheetColorPicker.setPickAppColor();
                    actionSheetColorPicker.showRecommendColor();
                    actionSheetColorPicker.setOnColorPickedListener(new OnColorPickedListener() {
                        @Override
                        public void onPickSuccess(int color) {
                            // The colour is stored before the header and background helpers run,
                            // so they pick up the new value.
                            AppController.setAppMainColor(activity, color);
                            HeaderHelper.update(activity, viewHeader);
                            ThemeHelper.setBackground(activity, viewLeft);
                            adapter.notifyDataSetChanged();
                            onUpdateUIListener.onColorChanged(color);
                        }

                        @Override
                        public void onPickCancel(int color) {

                        }
                    });
                    actionSheetColorPicker.show();
                } else if (listData.get(position).getTitle().equals(activity.getString(R.string.contact_us))) {
                    MethodHelper.contactUs(activity);
                } else if (listData.get(position).getTitle().equals(activity.getString(R.string.share_app))) {
                    IntentHelper.shareThisApp(activity);
                } else if (listData.get(position).getTitle().equals(activity.getString(R.string.more_apps))) {
                    // With no developer name, DesaAds.getDevIdAndShowMoreApp is used; otherwise
                    // the store listing for devName is opened.
                    if (StringUtils.isStringNull(devName))
                        DesaAds.getDevIdAndShowMoreApp(activity);
                    else
                        DesaAds.showMoreAppsOnGooglePlay(activity, devName);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        rv_left.setLayoutManager(new LinearLayoutManager(activity));
        rv_left.setAdapter(adapter);

        // Called after the adapter is attached, so the host can add rows and notify the adapter.
        if (onMenuCreateListener != null)
            onMenuCreateListener.onCreated(listData, adapter);
    }

    /**
     * Checks each permission and stops at the first one not granted. An empty array skips the
     * loop, leaves granted true and reports success. If all are granted, or the platform is below
     * API 23, onAllPermissionGranted(false) runs synchronously. Otherwise the dialog is shown only
     * if enableShowDialogFragment returns true; if it returns false, the listener is not called
     * here.
     */
    public static void requestPermissions(Context context, FragmentManager fragmentManager, boolean isAutoRestart, String[] permission, OnRequestPermissionsListener onRequestPermissionsListener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean granted = true;
            for (String s : permission) {
                if (ActivityCompat.checkSelfPermission(context, s) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }

            if (granted) {
                onRequestPermissionsListener.onAllPermissionGranted(false);
            } else {
                if (DialogUtils.enableShowDialogFragment(fragmentManager, DialogRequestPermissions.class.getSimpleName())) {
                    new DialogRequestPermissions(isAutoRestart, permission, onRequestPermissionsListener).show(fragmentManager, DialogRequestPermissions.class.getSimpleName());
                }
            }
        } else {
            onRequestPermissionsListener.onAllPermissionGranted(false);
        }
    }

    /**
     * Same flow as the overload above, but it also passes typeRequest to the dialog.
     */
    public static void requestPermissions(Context context, FragmentManager fragmentManager, String typeRequest, boolean isAutoRestart, String[] permission, OnRequestPermissionsListener onRequestPermissionsListener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean granted = true;
            for (String s : permission) {
                if (ActivityCompat.checkSelfPermission(context, s) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }

            if (granted) {
                onRequestPermissionsListener.onAllPermissionGranted(false);
            } else {
                if (DialogUtils.enableShowDialogFragment(fragmentManager, DialogRequestPermissions.class.getSimpleName())) {
                    new DialogRequestPermissions(typeRequest, isAutoRestart, permission, onRequestPermissionsListener).show(fragmentManager, DialogRequestPermissions.class.getSimpleName());
                }
            }
        } else {
            onRequestPermissionsListener.onAllPermissionGranted(false);
        }
    }

    /**
     * Works in three tiers. API 30 and up checks all-files access with isExternalStorageManager.
     * API 23 to 29 checks runtime read and write storage permissions. Older platforms succeed at
     * once. permissionStorage goes to the all-files dialog and permissionStorage23 to the
     * runtime-permission dialog.
     */
    public static void requestAllFilesAccess(Context context, FragmentManager fragmentManager, int typeRequest, String permissionStorage, String permissionStorage23, boolean isAutoRestart, OnAnyActionListener onAnyActionListener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager())
                onAnyActionListener.onSuccessful();
            else {
                if (DialogUtils.enableShowDialogFragment(fragmentManager, DialogRequestAllFilesAccess.class.getSimpleName())) {
                    new DialogRequestAllFilesAccess(typeRequest, permissionStorage, isAutoRestart, new OnAnyScreenActionListener() {
                        @Override
                        public void anyAction() {
                            onAnyActionListener.onSuccessful();
                        }

                        // Dismissing the all-files dialog reports nothing, so onSuccessful is
                        // never called on that path.
                        @Override
                        public void onDismiss() {

                        }
                    }).show(fragmentManager, DialogRequestAllFilesAccess.class.getSimpleName());
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean granted = true;
            // On this tier the two storage permissions are always the ones checked and requested.
            String[] permissionStorage23Array = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            for (String s : permissionStorage23Array) {
                if (ActivityCompat.checkSelfPermission(context, s) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }

            if (granted) {
                onAnyActionListener.onSuccessful();
            } else {
                if (DialogUtils.enableShowDialogFragment(fragmentManager, DialogRequestPermissions.class.getSimpleName())) {
                    new DialogRequestPermissions(permissionStorage23, isAutoRestart, permissionStorage23Array, new OnRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionGranted(boolean creating) {
                            onAnyActionListener.onSuccessful();
                        }
                    }).show(fragmentManager, DialogRequestPermissions.class.getSimpleName());
                }
            }
        } else {
            onAnyActionListener.onSuccessful();
        }
    }

    /**
     * When the stored confirm-exit setting is on, a popup asks first; otherwise the activity
     * finishes at once.
     */
    public static void confirmExit(Activity activity) {
        if (AppController.isConfirmExit(activity)) {
            PopupViewFull popupViewFull = new PopupViewFull(activity);
            popupViewFull.setTypeface(ResourcesCompat.getFont(activity, R.font.swissquote_regular));
            popupViewFull.setOnClickCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turning the setting off makes every later confirmExit call finish
                    // immediately, with no popup.
                    AppController.setConfirmExit(activity, false);
                    activity.finish();
                }
            }, activity.getString(R.string.dont_show_this_again));
            popupViewFull.show();
            popupViewFull.setDone(activity.getString(R.string.confirm_exit_message), activity.getString(R.string.cancel), activity.getString(R.string.ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK plays the click animation and finishes the activity without changing the
                    // stored setting, so the prompt appears again next time.
                    AnimationHelper.setAnimationClick(v);
                    activity.finish();
                }
            });
            popupViewFull.showButtonCancel();
        } else
            activity.finish();
    }
}
