/*
 * Builds a menu dialog from actions collected beforehand. Each addAction overload delegates to the
 * longest one, which appends to listAction. show() creates a new dialog each time, with a row for
 * the title if there is one and one row per action in the order added. Rows with autoDismiss close
 * the menu before their listener runs; the others leave closing to the listener. isDismissed tells
 * a real close apart from hide(); show(), dismiss() and the dismiss listener keep it current for
 * showAfterHide().
 */
package com.valdelix.view.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdelix.R;
import com.valdelix.constant.PopupMenuConstant;
import com.valdelix.controller.AppController;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.ScreenUtils;

import java.util.ArrayList;

/**
 * A popup list of actions with icons and an optional title, placed in a corner or at the centre
 * edge of the screen as PopupMenuConstant names it (BOTTOM_LEFT by default). Disabled rows are
 * shown gray and ignore taps. hide() keeps the menu to bring it back with showAfterHide().
 */
public class PopupMenu {
    private final Activity activity;
    private Dialog dialog;
    /**
     * True once the current dialog has been dismissed; a hidden dialog leaves it false.
     */
    private boolean isDismissed = false;
    private int position = PopupMenuConstant.BOTTOM_LEFT;
    private String title;
    /**
     * Kept across show() calls. Actions added while the menu is open appear only at the next
     * show().
     */
    private final ArrayList<Action> listAction = new ArrayList<>();

    /**
     * One row's settings, filled by addAction and read by createActionView.
     */
    private static class Action {
        int iconId;
        String name;
        boolean enabled;
        boolean autoDismiss;
        boolean iconAppColor;
        View.OnClickListener onClickListener;
    }

    public PopupMenu(Activity activity) {
        this.activity = activity;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void addTitle(String title) {
        this.title = title;
    }

    /**
     * The menu closes before the listener runs.
     */
    public void addAction(int iconId, String name, View.OnClickListener onClickListener) {
        // The row is enabled, closes the menu on tap, and has its icon tinted like the text.
        addAction(iconId, name, true, true, false, onClickListener);
    }

    public void addAction(int iconId, String name, boolean enabled, View.OnClickListener onClickListener) {
        addAction(iconId, name, enabled, true, false, onClickListener);
    }

    /**
     * With autoDismiss false the menu stays open; the listener hides or dismisses it.
     */
    public void addAction(int iconId, String name, boolean enabled, boolean autoDismiss, View.OnClickListener onClickListener) {
        addAction(iconId, name, enabled, autoDismiss, false, onClickListener);
    }

    /**
     * iconAppColor tints the icon with the app's main colour instead of the text colour.
     */
    public void addAction(int iconId, String name, boolean enabled, boolean autoDismiss, boolean iconAppColor, View.OnClickListener onClickListener) {
        Action action = new Action();
        action.iconId = iconId;
        action.name = name;
        action.enabled = enabled;
        action.autoDismiss = autoDismiss;
        action.iconAppColor = iconAppColor;
        action.onClickListener = onClickListener;
        listAction.add(action);
    }

    public void show() {
        // Reset so that showAfterHide() works for the dialog built here.
        isDismissed = false;
        dialog = DialogUtils.getNewDialog(activity, R.style.dialog_anim_fade_in_out);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.popup_menu);
        // The layout draws its own dimming, so the window's dimming is cleared.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        View scrollView = dialog.findViewById(R.id.scroll_view);
        LinearLayout layoutContent = dialog.findViewById(R.id.layout_content);
        scrollView.setBackgroundResource(AppController.isLightTheme(activity) ? R.drawable.bg_popup : R.drawable.bg_popup_dark);
        // The menu is at least half the screen width.
        layoutContent.setMinimumWidth(ScreenUtils.getScreenWidth(activity) / 2);

        // scroll_view must sit in a FrameLayout, or this cast throws. Its gravity places the menu
        // at the chosen position.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
        layoutParams.gravity = getGravity();
        scrollView.setLayoutParams(layoutParams);

        LayoutInflater inflater = LayoutInflater.from(activity);
        if (title != null) {
            // The title reuses the row layout without the icon, in bold gray, and gets no click
            // listener.
            View item = inflater.inflate(R.layout.item_popup_menu, layoutContent, false);
            item.findViewById(R.id.iv_icon).setVisibility(View.GONE);
            TextView tvName = item.findViewById(R.id.tv_name);
            tvName.setText(title);
            tvName.setTypeface(tvName.getTypeface(), Typeface.BOLD);
            ThemeHelper.setTextViewGray(activity, tvName);
            ThemeHelper.setBackgroundListItemNoClick(activity, item);
            layoutContent.addView(item);
        }

        for (int i = 0; i < listAction.size(); i++) {
            layoutContent.addView(createActionView(inflater, layoutContent, listAction.get(i)));
        }

        dialog.findViewById(R.id.layout_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the backdrop closes through dismiss(), so isDismissed is set and no
                // action runs.
                dismiss();
            }
        });
        // A hidden dialog also reports isShowing() false, so dismissal is tracked here.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // After a second show() the field holds the new dialog, so an older dialog closing
                // cannot mark the new one as dismissed.
                if (dialogInterface == dialog) {
                    isDismissed = true;
                }
            }
        });

        dialog.show();
    }

    private View createActionView(LayoutInflater inflater, ViewGroup parent, final Action action) {
        View item = inflater.inflate(R.layout.item_popup_menu, parent, false);
        ImageView ivIcon = item.findViewById(R.id.iv_icon);
        TextView tvName = item.findViewById(R.id.tv_name);
        ivIcon.setImageResource(action.iconId);
        tvName.setText(action.name);

        if (action.enabled) {
            ThemeHelper.setBackgroundListItem(activity, item);
            ThemeHelper.setTextViewBlack(activity, tvName);
            if (action.iconAppColor) {
                // iconAppColor matters only for enabled rows; disabled icons are always gray.
                ThemeHelper.setImageViewColor(activity, ivIcon);
            } else {
                ThemeHelper.setImageViewBlack(activity, ivIcon);
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (action.autoDismiss) {
                        // With autoDismiss false, the listener can call hide() and later
                        // showAfterHide() to return to the menu.
                        dismiss();
                    }
                    action.onClickListener.onClick(view);
                }
            });
        } else {
            ThemeHelper.setBackgroundListItemNoClick(activity, item);
            ThemeHelper.setTextViewGray(activity, tvName);
            ThemeHelper.setImageViewGray(activity, ivIcon);
            // Disabled and without a click listener, so a tap does nothing.
            item.setEnabled(false);
        }
        return item;
    }

    private int getGravity() {
        // START and END follow the layout direction, so the left and right positions swap in
        // right-to-left layouts. Unknown values fall back to bottom-left, the default.
        switch (position) {
            case PopupMenuConstant.BOTTOM_RIGHT:
                return Gravity.BOTTOM | Gravity.END;
            case PopupMenuConstant.TOP_LEFT:
                return Gravity.TOP | Gravity.START;
            case PopupMenuConstant.TOP_RIGHT:
                return Gravity.TOP | Gravity.END;
            case PopupMenuConstant.CENTER_BOTTOM:
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            case PopupMenuConstant.CENTER_TOP:
                return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            default:
                return Gravity.BOTTOM | Gravity.START;
        }
    }

    /**
     * Hides the menu without closing it, for example while a sheet opened from it is showing.
     */
    public void hide() {
        if (dialog != null) {
            // Dialog.hide() keeps the window and does not run the dismiss listener, so isDismissed
            // stays false.
            dialog.hide();
        }
    }

    /**
     * A menu dismissed in the meantime stays closed.
     */
    public void showAfterHide() {
        // Does nothing before show() or after a dismissal.
        if (dialog != null && !isDismissed) {
            dialog.show();
        }
    }

    public void dismiss() {
        // Set here as well as in the listener, so the flag is true even when no dialog exists yet.
        isDismissed = true;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
