/*
 * Builds a bottom-sheet dialog from settings gathered before show(): an optional title and
 * message, one row per added action in the order added, and a Cancel row unless it is hidden.
 * show() inflates and themes the layout, creates a row for each action, wires the taps, shows the
 * dialog and slides the sheet up. Enabled rows dismiss the dialog and then run their listener.
 * Cancel and taps on the outer layout cancel the dialog. updateMessage reaches the message view
 * through the stored tvMessage.
 */
package com.valdelix.view.actionsheet;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdelix.R;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.util.DialogUtils;

import java.util.ArrayList;

/**
 * A sheet at the bottom of the screen with an optional title and message, a list of actions and
 * a Cancel row. Tapping an enabled action closes the sheet and runs its listener; a disabled
 * action is shown gray and ignores taps.
 */
public class ActionSheet {
    private final Activity activity;
    /**
     * Created anew by each show(). The click handlers read it when tapped.
     */
    private Dialog dialog;
    /**
     * Null until show() runs, so before that updateMessage only stores the text.
     */
    private TextView tvMessage;
    private String title;
    private String message;
    private boolean showActionCancel = true;
    /**
     * Rows appear in the order added. Actions added after show() appear only on the next show().
     */
    private final ArrayList<Action> listAction = new ArrayList<>();

    private static class Action {
        String name;
        boolean enabled;
        View.OnClickListener onClickListener;
    }

    public ActionSheet(Activity activity) {
        this.activity = activity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Replaces the message of a sheet already showing; before show() it works like setMessage.
     */
    public void updateMessage(String message) {
        this.message = message;
        if (tvMessage != null) {
            // Made visible here because show() leaves the view in its layout state when it had no
            // message.
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
        }
    }

    public void addAction(String name, View.OnClickListener onClickListener) {
        addAction(name, onClickListener, true);
    }

    public void addAction(String name, View.OnClickListener onClickListener, boolean enabled) {
        Action action = new Action();
        action.name = name;
        action.enabled = enabled;
        action.onClickListener = onClickListener;
        listAction.add(action);
    }

    public void hideActionCancel() {
        showActionCancel = false;
    }

    /**
     * Adds a Close row, which only closes the sheet.
     */
    public void addActionClose() {
        // The listener is null, so the row's click handler only dismisses the dialog.
        addAction(activity.getString(R.string.close), null, true);
    }

    public void show() {
        dialog = DialogUtils.getNewDialog(activity, R.style.dialog_anim_fade_in_out);
        // A transparent window background leaves only the layout's own backgrounds visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.action_sheet);
        // The layout draws its own dimming, so the window's dimming is cleared.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        View scrollView = dialog.findViewById(R.id.scroll_view);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        tvMessage = dialog.findViewById(R.id.tv_message);
        LinearLayout layoutAction = dialog.findViewById(R.id.layout_action);

        // The scroll view's background must be a LayerDrawable, or this cast throws
        // ClassCastException.
        ThemeHelper.setBackgroundShadow(activity, (LayerDrawable) scrollView.getBackground());
        ThemeHelper.setBackgroundListItemNoClick(activity, tvTitle);
        ThemeHelper.setTextViewBlack(activity, tvTitle);
        ThemeHelper.setTextViewBlack(activity, tvMessage);

        if (title != null) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        if (message != null) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
        }

        LayoutInflater inflater = LayoutInflater.from(activity);
        for (int i = 0; i < listAction.size(); i++) {
            final Action action = listAction.get(i);
            // Inflating with the parent but not attaching it lets the layout parameters from the
            // row XML apply; addView attaches the row below.
            TextView tvAction = (TextView) inflater.inflate(R.layout.item_action_sheet, layoutAction, false);
            tvAction.setText(action.name);
            ThemeHelper.setTextActionSheet(activity, tvAction, action.enabled);
            // Disabled rows get no click listener, so taps on them do nothing.
            if (action.enabled) {
                tvAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is dismissed before the listener runs, so a listener that
                        // opens another dialog does so after this sheet has closed.
                        dialog.dismiss();
                        if (action.onClickListener != null) {
                            action.onClickListener.onClick(view);
                        }
                    }
                });
            }
            layoutAction.addView(tvAction);
        }

        if (showActionCancel) {
            // The Cancel row always comes after all the actions.
            TextView tvCancel = (TextView) inflater.inflate(R.layout.item_action_sheet, layoutAction, false);
            tvCancel.setText(activity.getString(R.string.cancel));
            ThemeHelper.setTextActionSheet(activity, tvCancel, true);
            ThemeHelper.setTextViewColor(activity, tvCancel);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });
            layoutAction.addView(tvCancel);
        }

        // Taps that land on the outer layout itself, around the sheet, close it as a cancel.
        dialog.findViewById(R.id.layout_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        dialog.show();
        // The slide-in starts after show(), when the sheet view is attached.
        AnimationHelper.startAnimation(activity, scrollView, R.anim.slide_up_in);
    }
}
