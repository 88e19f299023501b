package com.valdelix.view.popup;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.valdelix.R;
import com.valdelix.controller.AppController;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.util.DialogUtils;
import com.valdelix.view.LoadingView;

/**
 * Small modal popup. show() opens it as a spinner with the "processing" message; setDone(...)
 * then turns it into a message box with a close button and, optionally, an action button.
 * setDone needs show() to have run first.
 */
public class PopupView {
    private final Activity activity;
    private Dialog dialog;
    private LoadingView loadingView;
    private TextView tvMessage;
    private View layoutAction;
    private Button btClose;
    private Button btAction;
    /**
     * Kept across show() calls and applied to each new dialog.
     */
    private boolean isCancelable = true;

    public PopupView(Activity activity) {
        this.activity = activity;
    }

    /**
     * A popup that is not cancelable ignores the back key and taps outside its box; only its
     * buttons or dismiss() close it.
     */
    public void setCancelable(boolean isCancelable) {
        this.isCancelable = isCancelable;
        // Before show() the value is only stored; show() applies it.
        if (dialog != null) {
            dialog.setCancelable(isCancelable);
        }
    }

    public void show() {
        dialog = DialogUtils.getNewDialog(activity, R.style.dialog_anim_fade_in_out);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.popup_view);
        // The layout draws its own dimming, so the window's dimming is cleared.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCancelable(isCancelable);

        View layoutContentMain = dialog.findViewById(R.id.layout_content_main);
        loadingView = dialog.findViewById(R.id.loading_view);
        tvMessage = dialog.findViewById(R.id.tv_message);
        layoutAction = dialog.findViewById(R.id.layout_action);
        btClose = dialog.findViewById(R.id.bt_close);
        btAction = dialog.findViewById(R.id.bt_action);

        layoutContentMain.setBackgroundResource(AppController.isLightTheme(activity) ? R.drawable.bg_popup : R.drawable.bg_popup_dark);
        ThemeHelper.setLoadingView(activity, loadingView);
        ThemeHelper.setTextViewBlack(activity, tvMessage);
        ThemeHelper.setButtonStroke(activity, btClose);
        ThemeHelper.setButton(activity, btAction);

        tvMessage.setText(activity.getString(R.string.processing));

        // A tap outside the box closes the popup only when it is cancelable.
        dialog.findViewById(R.id.layout_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCancelable) {
                    // cancel() also runs the dialog's cancel handling before it dismisses.
                    dialog.cancel();
                }
            }
        });

        loadingView.start();
        dialog.show();
    }

    /**
     * Stops the spinner and shows the message with a Close button that dismisses the popup.
     */
    public void setDone(String message) {
        setDone(message, activity.getString(R.string.close));
    }

    public void setDone(String message, String btCloseTitle) {
        // loadingView and the other views are null until show() has run.
        loadingView.stop();
        loadingView.setVisibility(View.GONE);
        tvMessage.setText(message);
        layoutAction.setVisibility(View.VISIBLE);
        // Only the Close button shows here; the four-argument setDone shows the action afterwards.
        btAction.setVisibility(View.GONE);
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
     * The action button does not close the popup by itself; its listener decides.
     */
    public void setDone(String message, String btCloseTitle, String btActionTitle, View.OnClickListener onClickListener) {
        // This must run first because it hides the action button shown below.
        setDone(message, btCloseTitle);
        btAction.setText(btActionTitle);
        btAction.setOnClickListener(onClickListener);
        btAction.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        if (dialog != null) {
            // Null when show() has run without finding the view; the spinner is stopped before the
            // dialog goes.
            if (loadingView != null) {
                loadingView.stop();
            }
            dialog.dismiss();
        }
    }
}
