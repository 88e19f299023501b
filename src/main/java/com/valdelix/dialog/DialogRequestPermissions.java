/*
 * Shows a dialog that explains why permissions are needed and requests them when the user taps
 * allow. Success is recorded in a flag and reported to the listener only from onDismiss, so the
 * callback fires only on a dismissal that follows a grant. Success is detected in two ways: all
 * results granted in onRequestPermissionsResult, or all permissions found granted in onResume
 * after the app settings page was opened. The tap time on the allow button and the checkOnResume
 * flag tie onResume to the earlier request.
 */
package com.valdelix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import com.valdelix.R;
import com.valdelix.ads.AdmobAds;
import com.valdelix.callback.OnRequestPermissionsListener;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.HeaderHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.StringUtils;
import com.google.android.gms.ads.AdView;

public class DialogRequestPermissions extends DialogFragment {

    /**
     * Fixed request code. It is checked in onRequestPermissionsResult so results for other
     * requests are ignored.
     */
    private final int requestCode = 1;
    private final boolean enableBack;
    /**
     * Must be non-null before the fragment resumes, because onResume iterates over it. The no-arg
     * constructor passes null.
     */
    private final String[] permissions;

    /**
     * Optional explanation text. Empty by default, and shown only when set through the
     * four-argument constructor.
     */
    private String infoContent = "";

    private final OnRequestPermissionsListener onRequestPermissionsListener;

    public DialogRequestPermissions() {
        this(false, null, null);
    }

    public DialogRequestPermissions(boolean enableBack, String[] permissions, OnRequestPermissionsListener onRequestPermissionsListener) {
        this.enableBack = enableBack;
        this.permissions = permissions;
        this.onRequestPermissionsListener = onRequestPermissionsListener;
    }

    public DialogRequestPermissions(String infoContent, boolean enableBack, String[] permissions, OnRequestPermissionsListener onRequestPermissionsListener) {
        this.infoContent = infoContent;
        this.enableBack = enableBack;
        this.permissions = permissions;
        this.onRequestPermissionsListener = onRequestPermissionsListener;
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
        dialog.setContentView(R.layout.dialog_request_permissions);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    // Back on key release either closes only this dialog or finishes the hosting
                    // activity. Either way onDismiss reports no success unless a grant was
                    // recorded first.
                    if (enableBack) dismiss();
                    else activity.finish();
                    return true;
                } else {
                    return false;
                }
            }
        });
        dialog.show();
        initUI();
        initTheme();
        initData();
        initListener();
        AdmobAds.loadAdmobBanner(activity, (AdView) dialog.findViewById(R.id.ad_view));
        return dialog;
    }

    private TextView tvInfoTitle, tvInfoContent;
    private Button btAllow;

    private void initUI() {
        this.tvInfoTitle = dialog.findViewById(R.id.tv_info_title);
        this.tvInfoContent = dialog.findViewById(R.id.tv_info_content);
        this.btAllow = dialog.findViewById(R.id.bt_allow);

        HeaderHelper.setup(activity, dialog.findViewById(R.id.header), R.drawable.ic_null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    private void initTheme() {
        ThemeHelper.setBackground(activity, dialog.findViewById(R.id.layout_parent));
        ThemeHelper.setTextViewBlack(activity, tvInfoTitle);
        ThemeHelper.setTextViewBlack(activity, tvInfoContent);
        ThemeHelper.setButton(activity, btAllow);
    }

    private void initData() {
        // The content view is made visible and filled only when StringUtils.isStringNull reports
        // the text as absent. Otherwise it keeps its visibility from the layout.
        if (!StringUtils.isStringNull(infoContent)) {
            tvInfoContent.setVisibility(View.VISIBLE);
            tvInfoContent.setText(infoContent);
        }
    }

    private void initListener() {
        btAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationHelper.setAnimationClick(view);
                DialogRequestPermissions.this.requestPermissions(permissions, DialogRequestPermissions.this.requestCode);
                // The tap time is recorded so onResume can measure how soon the dialog came back
                // after the request.
                timeTouchDown = System.currentTimeMillis();
            }
        });
    }

    /**
     * Set only when every permission has been found granted. onDismiss reads it to decide whether
     * to call the listener.
     */
    private boolean callSuccessCallback = false;
    /**
     * Turned on once the app settings page has been opened, so the next resume checks whether the
     * user granted the permissions there.
     */
    private boolean checkOnResume = false;
    private long timeTouchDown = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == this.requestCode) {
            boolean ok = true;
            // Stops at the first result that is not granted. An empty grantResults array leaves ok
            // true.
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                callSuccessCallback = true;
                dismiss();
            }
        }
        super.onRequestPermissionsResult(this.requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        // Checks the current grant state of every requested permission on each resume, whatever
        // caused the resume.
        boolean ok = true;
        for (String per : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, per) != PackageManager.PERMISSION_GRANTED) {
                ok = false;
                break;
            }
        }
        // Success through this path requires checkOnResume, so a resume before the settings page
        // was ever opened never dismisses the dialog here.
        if (checkOnResume && ok) {
            callSuccessCallback = true;
            dismiss();
        }
        // A denial returned almost at once means the system no longer shows the prompt, so open the app settings
        if (!ok && System.currentTimeMillis() - timeTouchDown < 200) {
            checkOnResume = true;
            Intent intentSetting = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + activity.getPackageName());
            intentSetting.setData(uri);
            intentSetting.addCategory(Intent.CATEGORY_DEFAULT);
            intentSetting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentSetting);
        }
        super.onResume();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener always receives true, and only when callSuccessCallback was set by one of
        // the two grant checks.
        if (callSuccessCallback) onRequestPermissionsListener.onAllPermissionGranted(true);
        super.onDismiss(dialog);
    }

}
