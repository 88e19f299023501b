package com.valdelix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valdelix.R;
import com.valdelix.ads.AdmobAds;
import com.valdelix.callback.OnAnyScreenActionListener;
import com.valdelix.controller.AppController;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.HeaderHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.helper.photo.PhotoLoadHelper;
import com.valdelix.util.AppUtils;
import com.valdelix.util.DialogUtils;
import com.google.android.gms.ads.AdView;

public class DialogRequestAllFilesAccess extends DialogFragment implements View.OnClickListener {

    /**
     * Drawable resource for the large icon loaded into iv256. The no-arg constructor leaves it at
     * zero.
     */
    private final int icon256;
    /**
     * Text naming what the access is for. It is inserted into both the short and the expanded
     * explanation strings.
     */
    private final String permissionTo;
    private final boolean enableBack;

    private final OnAnyScreenActionListener onAnyScreenActionListener;

    public DialogRequestAllFilesAccess() {
        this(0, null, false, null);
    }

    public DialogRequestAllFilesAccess(int icon256, String permissionTo, boolean enableBack, OnAnyScreenActionListener onAnyScreenActionListener) {
        this.icon256 = icon256;
        this.permissionTo = permissionTo;
        this.enableBack = enableBack;
        this.onAnyScreenActionListener = onAnyScreenActionListener;
    }

    private Activity activity;
    private Dialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.dismissRestored(this, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        this.activity = getActivity();
        this.dialog = DialogUtils.getNewDialog(activity);
        dialog.setContentView(R.layout.dialog_request_all_files_accesss);
        // Handles back only on key release. When enableBack is false, back closes the hosting
        // activity instead of just this dialog. Returning true for the release stops the dialog's
        // default back handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    if (enableBack) {
                        dismiss();
                    } else {
                        activity.finish();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        dialog.show();
        initUI();
        initData();
        // Here initData runs before initTheme, so the theme is applied to views that already hold
        // their text.
        initTheme();
        initListener();
        // Loads a banner into the AdView in the dialog layout.
        AdmobAds.loadAdmobBanner(activity, (AdView) dialog.findViewById(R.id.ad_view));
        return dialog;
    }

    private ImageView iv256;
    private TextView tvAllFilesAccessInfo, tvWhyDoISeeThis, tvWhyDoISeeThisInfo;
    private Button btAllowAccess;

    private void initUI() {
        this.iv256 = dialog.findViewById(R.id.iv256);
        this.tvAllFilesAccessInfo = dialog.findViewById(R.id.tv_all_files_access_info);
        this.tvWhyDoISeeThis = dialog.findViewById(R.id.tv_why_do_i_see_this);
        this.tvWhyDoISeeThisInfo = dialog.findViewById(R.id.tv_why_do_i_see_this_info);
        this.btAllowAccess = dialog.findViewById(R.id.bt_allow_access);

        // The header is given the ic_null drawable and a click listener that does nothing.
        HeaderHelper.setup(activity, dialog.findViewById(R.id.header), R.drawable.ic_null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    private void initTheme() {
        ThemeHelper.setBackground(activity, dialog.findViewById(R.id.layout_parent));
        ThemeHelper.setTextViewBlack(activity, tvAllFilesAccessInfo);
        ThemeHelper.setButton(activity, btAllowAccess);
        ThemeHelper.setTextViewBlack(activity, tvWhyDoISeeThisInfo);
        tvWhyDoISeeThis.setTextColor(AppController.getAppMainColor(activity));
        tvWhyDoISeeThisInfo.setLinkTextColor(AppController.getAppMainColor(activity));
    }

    private void initData() {
        PhotoLoadHelper.loadPhoto(activity, icon256, this.iv256, true);
        // The string resource is formatted with the app name and permissionTo, then parsed as HTML
        // so markup in the resource is rendered.
        tvAllFilesAccessInfo.setText(Html.fromHtml(String.format(getString(R.string.all_files_access_info), AppUtils.getAppName(activity), permissionTo)));
    }

    private void initListener() {
        this.btAllowAccess.setOnClickListener(this);
        this.tvWhyDoISeeThis.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 1 matches the one used in onClick. The API level check is required because
        // Environment.isExternalStorageManager exists only from API 30. If access is still not
        // granted, the dialog stays open so the user can try again.
        if (requestCode == 1 && Build.VERSION.SDK_INT >= 30) {
            if (Environment.isExternalStorageManager()) {
                onAnyScreenActionListener.anyAction();
                dismiss();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        AnimationHelper.setAnimationClick(v);
        if (v.getId() == R.id.bt_allow_access) {
            // The package: URI opens the all-files-access toggle for this app, rather than the
            // general list of apps.
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
            startActivityForResult(intent, 1);
        } else if (v.getId() == R.id.tv_why_do_i_see_this) {
            // Visibility of the info view is the toggle state. Its text is only formatted when it
            // expands, using permissionTo in two placeholders, and the link label switches between
            // collapse and its original text.
            if (tvWhyDoISeeThisInfo.getVisibility() == View.GONE) {
                tvWhyDoISeeThis.setText(getString(R.string.collapse));
                tvWhyDoISeeThisInfo.setText(String.format(getString(R.string.all_files_access_info_more), AppUtils.getAppName(activity), permissionTo, permissionTo));
                tvWhyDoISeeThisInfo.setVisibility(View.VISIBLE);
            } else {
                tvWhyDoISeeThis.setText(getString(R.string.why_do_i_see_this));
                tvWhyDoISeeThisInfo.setVisibility(View.GONE);
            }
        }
    }

}
