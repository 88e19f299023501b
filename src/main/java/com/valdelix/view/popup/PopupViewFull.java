/*
 * Shows a modal dialog with a rotating spinner, a message, a progress bar and a banner ad, and can
 * later switch it into a finished state with close and action buttons. The setters only store
 * options. show() reads them once while it builds the dialog, so they must be called before it.
 * show() also looks up the dialog's views into fields, and every update and setDone method works
 * on those fields. Dismissing the dialog clears the keep-screen-on flag if it was set and notifies
 * the OnAnyScreenActionListener.
 */
package com.valdelix.view.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdelix.R;
import com.valdelix.ads.AdmobAds;
import com.valdelix.callback.OnAnyScreenActionListener;
import com.valdelix.controller.AppController;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.util.ColorUtils;
import com.valdelix.util.DPIUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.ScreenUtils;
import com.valdelix.util.StringUtils;
import com.google.android.gms.ads.AdView;

public class PopupViewFull {
    private final Activity activity;
    private Dialog dialog;
    private Typeface typeface = null;
    private ImageView ivSpinner;
    private TextView tvMessage;
    private ProgressBar progressBar;
    private Button btClose;
    private Button btAction;
    private Button btCancel;
    /**
     * A value of 0 makes show() use the default popup_view_full layout. Any other value is used as
     * the content layout.
     */
    private int layoutResId = 0;
    private boolean isCancelable = true;
    private boolean keepScreenOn = false;
    /**
     * If StringUtils.isStringNull reports this as empty when show() runs, it is replaced with the
     * "processing" string and stays replaced for later calls.
     */
    private String message;
    private String actionCancelName;
    /**
     * Only when this is set does show() make the cancel button visible and attach this listener to
     * it.
     */
    private View.OnClickListener onClickCancelListener;
    private OnAnyScreenActionListener onAnyScreenActionListener;

    public PopupViewFull(Activity activity) {
        this.activity = activity;
    }

    public PopupViewFull(Activity activity, int layoutResId) {
        this.activity = activity;
        this.layoutResId = layoutResId;
    }

    public void setCancelable(boolean isCancelable) {
        this.isCancelable = isCancelable;
    }

    /**
     * Can only turn the option on. Every later show() adds the keep-screen-on window flag, and
     * dismissing the dialog clears it.
     */
    public void setKeepScreenOn() {
        this.keepScreenOn = true;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setOnClickCancelListener(View.OnClickListener onClickCancelListener) {
        this.onClickCancelListener = onClickCancelListener;
    }

    public void setOnClickCancelListener(View.OnClickListener onClickCancelListener, String actionCancelName) {
        this.onClickCancelListener = onClickCancelListener;
        this.actionCancelName = actionCancelName;
    }

    public void setOnAnyScreenActionListener(OnAnyScreenActionListener onAnyScreenActionListener) {
        this.onAnyScreenActionListener = onAnyScreenActionListener;
    }

    /**
     * Does nothing before show(), because btCancel is only assigned there.
     */
    public void showButtonCancel() {
        if (btCancel != null) {
            if (btCancel.getVisibility() == View.GONE) {
                btCancel.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideButtonCancel() {
        if (btCancel != null) {
            if (btCancel.getVisibility() == View.VISIBLE) {
                btCancel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Makes the message visible if it was hidden. Before show() the call has no effect.
     */
    public void updateMessage(String message) {
        if (tvMessage != null) {
            if (tvMessage.getVisibility() == View.GONE) {
                tvMessage.setVisibility(View.VISIBLE);
            }

            tvMessage.setText(message);
        }
    }

    /**
     * Values above 100 are ignored entirely; for example, 150 leaves the bar unchanged. Values at
     * or below 100, negatives included, are passed to setProgress, and the bar is revealed if it
     * was hidden.
     */
    public void updateProgressBar(int progress) {
        if (progressBar != null) {
            if (progress <= 100) {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                progressBar.setProgress(progress);
            }
        }
    }

    /**
     * Switches to the finished state. It stops and hides the spinner, replaces the message, hides
     * the progress bar, action button and cancel button, and shows the footer and a "close" button
     * that dismisses the dialog. The fields are used without null checks, so show() must have run
     * first.
     */
    public void setDone(String message) {
        AnimationHelper.stopAnimation(ivSpinner);
        ivSpinner.setVisibility(View.GONE);
        if (tvMessage.getVisibility() == View.GONE) {
            tvMessage.setVisibility(View.VISIBLE);
        }

        tvMessage.setText(message);
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }

        if (dialog.findViewById(R.id.layout_action).getVisibility() == View.GONE) {
            dialog.findViewById(R.id.layout_action).setVisibility(View.VISIBLE);
        }

        if (btClose.getVisibility() == View.GONE) {
            btClose.setVisibility(View.VISIBLE);
        }

        if (btAction.getVisibility() == View.VISIBLE) {
            btAction.setVisibility(View.GONE);
        }

        hideButtonCancel();
        btClose.setText(activity.getString(R.string.close));
        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationHelper.setAnimationClick(view);
                dismiss();
            }
        });
    }

    /**
     * Same as the one-argument version, except that the caller's title is used for the close
     * button.
     */
    public void setDone(final String message, final String btCloseTitle) {
        AnimationHelper.stopAnimation(ivSpinner);
        ivSpinner.setVisibility(View.GONE);
        if (tvMessage.getVisibility() == View.GONE) {
            tvMessage.setVisibility(View.VISIBLE);
        }

        tvMessage.setText(message);
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }

        if (dialog.findViewById(R.id.layout_action).getVisibility() == View.GONE) {
            dialog.findViewById(R.id.layout_action).setVisibility(View.VISIBLE);
        }

        if (btClose.getVisibility() == View.GONE) {
            btClose.setVisibility(View.VISIBLE);
        }

        if (btAction.getVisibility() == View.VISIBLE) {
            btAction.setVisibility(View.GONE);
        }

        hideButtonCancel();
        btClose.setText(btCloseTitle);
        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationHelper.setAnimationClick(view);
                dismiss();
            }
        });
    }

    /**
     * Calls setDone first because that hides btAction. The button is then shown again with the
     * caller's title and listener.
     */
    public void setDone(String message, String btActionTitle, View.OnClickListener onClickListener) {
        setDone(message);
        btAction.setText(btActionTitle);
        btAction.setOnClickListener(onClickListener);
        btAction.setVisibility(View.VISIBLE);
    }

    public void setDone(String message, String btCloseTitle, String btActionTitle, final View.OnClickListener onClickListener) {
        setDone(message, btCloseTitle);
        btAction.setText(btActionTitle);
        btAction.setOnClickListener(onClickListener);
        btAction.setVisibility(View.VISIBLE);
    }

    /**
     * The given close listener replaces the one that setDone attached to dismiss the dialog. The
     * close button then dismisses only if that listener does so itself.
     */
    public void setDone(String message, String btCloseTitle, String btActionTitle, View.OnClickListener closeOnClickListener, final View.OnClickListener onClickListener) {
        setDone(message, btCloseTitle);
        btClose.setOnClickListener(closeOnClickListener);
        btAction.setText(btActionTitle);
        btAction.setOnClickListener(onClickListener);
        btAction.setVisibility(View.VISIBLE);
    }

    /**
     * Each call creates a new Dialog and re-binds every view field, so earlier views and the
     * earlier dialog reference are no longer reachable from this object.
     */
    public void show() {
        dialog = DialogUtils.getNewDialog(activity, R.style.dialog_anim_fade_in_out);
        if (keepScreenOn) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        dialog.setContentView(layoutResId == 0 ? R.layout.popup_view_full : layoutResId);
        dialog.setCancelable(isCancelable);
        // keepScreenOn is read when the dialog is dismissed, not when it is shown.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (keepScreenOn) {
                    // Uses the dialog field rather than the callback's argument. The two are the
                    // same dialog unless show() ran again before this one was dismissed.
                    PopupViewFull.this.dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }

                if (onAnyScreenActionListener != null) {
                    onAnyScreenActionListener.onDismiss();
                }
            }
        });

        View layoutContent = dialog.findViewById(R.id.layout_content);
        View layoutContentMain = dialog.findViewById(R.id.layout_content_main);
        ivSpinner = (ImageView) dialog.findViewById(R.id.iv_spinner);
        tvMessage = (TextView) dialog.findViewById(R.id.tv_message);
        progressBar = (ProgressBar) dialog.findViewById(R.id.progress_bar);
        btClose = (Button) dialog.findViewById(R.id.bt_close);
        btAction = (Button) dialog.findViewById(R.id.bt_action);
        btCancel = (Button) dialog.findViewById(R.id.bt_cancel);

        // The default message is written back into the field, so later show() calls reuse it.
        if (StringUtils.isStringNull(message)) {
            message = activity.getString(R.string.processing);
        }

        tvMessage.setText(message);
        tvMessage.setLinkTextColor(AppController.getAppMainColor(activity));
        if (onClickCancelListener != null) {
            btCancel.setVisibility(View.VISIBLE);
            btCancel.setOnClickListener(onClickCancelListener);
            // The custom cancel label applies only when it is non-empty. Otherwise the layout's
            // own button text stays.
            if (!StringUtils.isStringNull(actionCancelName)) {
                btCancel.setText(actionCancelName);
            }
        }

        // The content height is two fifths of the screen height, divided before multiplying. For
        // example, 1920 becomes 384 × 2 = 768, and 1001 becomes 200 × 2 = 400.
        layoutContent.getLayoutParams().height = (ScreenUtils.getScreenHeight(activity) / 5) * 2;
        layoutContent.requestLayout();
        ThemeHelper.setBackground(activity, dialog.findViewById(R.id.layout_parent));
        ThemeHelper.setBackgroundFooter(activity, dialog.findViewById(R.id.layout_action));
        ThemeHelper.setImageViewColor(activity, ivSpinner);
        ThemeHelper.setTextViewBlack(activity, tvMessage);
        ThemeHelper.setProgressBar(activity, progressBar);
        ThemeHelper.setButtonStroke(activity, btClose);
        ThemeHelper.setButton(activity, btAction);
        // The light theme picks the light drawables and text colour for the content and cancel
        // button; any other theme picks the dark ones.
        layoutContentMain.setBackgroundResource(AppController.isLightTheme(activity) ? R.drawable.bg_popup : R.drawable.bg_popup_dark);
        btCancel.setBackgroundResource(AppController.isLightTheme(activity) ? R.drawable.bg_list_selector : R.drawable.bg_list_selector_dark);
        btCancel.setTextColor(ColorUtils.getColor(activity, AppController.isLightTheme(activity) ? R.color.text : R.color.text_dark));

        // The typeface applies only if one was set. Close and action buttons get it in bold; the
        // message and cancel button use the normal style.
        if (typeface != null) {
            tvMessage.setTypeface(typeface);
            btClose.setTypeface(typeface, Typeface.BOLD);
            btAction.setTypeface(typeface, Typeface.BOLD);
            btCancel.setTypeface(typeface);
        }

        // 10 dp is converted to pixels for the current density and used as padding on all sides of
        // the close and action buttons.
        int padding = DPIUtils.dpToPx(activity, 10.0F);
        btClose.setPadding(padding, padding, padding, padding);
        btAction.setPadding(padding, padding, padding, padding);

        // The spinner animation starts before the dialog is shown, and the banner is loaded only
        // after show(), into the ad_view found in the inflated layout.
        AnimationHelper.startAnimation(activity, ivSpinner, R.anim.rotate_spinner);
        dialog.show();

        AdmobAds.loadAdmobBanner(activity, (AdView) dialog.findViewById(R.id.ad_view));
    }

    /**
     * Returns false until show() has created a dialog. After that it reports whether that dialog
     * is currently showing.
     */
    public boolean iShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }

        return false;
    }

    /**
     * Before show() there is no dialog, so the call does nothing.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
