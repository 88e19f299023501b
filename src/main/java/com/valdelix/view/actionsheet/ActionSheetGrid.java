/*
 * Gathers tiles, each with an icon resource or a bitmap, an optional name, a selected flag and an
 * auto-dismiss flag. show() places the tiles in horizontal rows of columnCount inside a dialog
 * sheet, with optional Close and Cancel rows below. A tile runs its listener and dismisses the
 * dialog only if autoDismiss is set. Close dismisses the dialog, while Cancel and taps on the
 * outer layout cancel it. Every close of the dialog reaches onAnyScreenActionListener.onDismiss.
 */
package com.valdelix.view.actionsheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdelix.R;
import com.valdelix.callback.OnAnyScreenActionListener;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.util.DialogUtils;

import java.util.ArrayList;

/**
 * A bottom sheet of tiles (a drawable or a bitmap, with an optional name) in columnCount
 * columns, followed by the Close and Cancel rows. A selected tile is framed in the app colour.
 * A tile closes the sheet after its listener only when autoDismiss is set.
 */
public class ActionSheetGrid {
    private final Activity activity;
    private Dialog dialog;
    /**
     * Tiles per row. show() treats values below 1 as 1.
     */
    private int columnCount = 3;
    private boolean isTransparent = false;
    /**
     * When true, a Cancel row is added last.
     */
    private boolean showActionCancel = true;
    /**
     * When true, a Close row is added above Cancel, whatever order the setters were called in.
     */
    private boolean showActionClose = false;
    private final ArrayList<Action> listAction = new ArrayList<>();
    private OnAnyScreenActionListener onAnyScreenActionListener;

    /**
     * createTile uses bitmap when it is non-null, and iconId otherwise.
     */
    private static class Action {
        int iconId;
        Bitmap bitmap;
        String name;
        boolean isSelected;
        boolean autoDismiss;
        View.OnClickListener onClickListener;
    }

    public ActionSheetGrid(Activity activity) {
        this.activity = activity;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setTransparent() {
        this.isTransparent = true;
    }

    public void hideActionCancel() {
        showActionCancel = false;
    }

    public void addActionClose() {
        showActionClose = true;
    }

    /**
     * The tile uses iconId because this overload leaves bitmap null.
     */
    public void addAction(int iconId, String name, boolean isSelected, boolean autoDismiss, View.OnClickListener onClickListener) {
        Action action = new Action();
        action.iconId = iconId;
        action.name = name;
        action.isSelected = isSelected;
        action.autoDismiss = autoDismiss;
        action.onClickListener = onClickListener;
        listAction.add(action);
    }

    /**
     * iconId stays 0 here and is ignored, because createTile checks the bitmap first.
     */
    public void addAction(Bitmap bitmap, String name, boolean isSelected, boolean autoDismiss, View.OnClickListener onClickListener) {
        Action action = new Action();
        action.bitmap = bitmap;
        action.name = name;
        action.isSelected = isSelected;
        action.autoDismiss = autoDismiss;
        action.onClickListener = onClickListener;
        listAction.add(action);
    }

    public void setOnAnyScreenActionListener(OnAnyScreenActionListener onAnyScreenActionListener) {
        this.onAnyScreenActionListener = onAnyScreenActionListener;
    }

    public void show() {
        dialog = DialogUtils.getNewDialog(activity, R.style.dialog_anim_fade_in_out);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.action_sheet_grid);
        // The layout draws its own dimming, so the window's dimming is cleared.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        View layoutParent = dialog.findViewById(R.id.layout_parent);
        View scrollView = dialog.findViewById(R.id.scroll_view);
        LinearLayout layoutGrid = dialog.findViewById(R.id.layout_grid);
        LinearLayout layoutAction = dialog.findViewById(R.id.layout_action);

        if (isTransparent) {
            layoutParent.setBackgroundColor(Color.TRANSPARENT);
        }
        ThemeHelper.setBackgroundShadow(activity, (LayerDrawable) scrollView.getBackground());

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Null until the first tile. At i == 0 the test i % columns == 0 always holds, so a row
        // exists before any tile is added.
        LinearLayout row = null;
        // Keeps the modulo below from dividing by zero when columnCount is 0 or negative.
        int columns = Math.max(1, columnCount);
        for (int i = 0; i < listAction.size(); i++) {
            // A new row starts every columns tiles. With 7 tiles and 3 columns, rows start at 0, 3
            // and 6, holding 3, 3 and 1 tiles.
            if (i % columns == 0) {
                row = new LinearLayout(activity);
                row.setOrientation(LinearLayout.HORIZONTAL);
                // weightSum equals the column count, so in a short last row the weights are still
                // shared over the full count.
                row.setWeightSum(columns);
                layoutGrid.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            row.addView(createTile(inflater, row, listAction.get(i)));
        }

        if (showActionClose) {
            addRow(inflater, layoutAction, activity.getString(R.string.close), false);
        }
        if (showActionCancel) {
            addRow(inflater, layoutAction, activity.getString(R.string.cancel), true);
        }

        layoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (onAnyScreenActionListener != null) {
                    onAnyScreenActionListener.onDismiss();
                }
            }
        });

        dialog.show();
        AnimationHelper.startAnimation(activity, scrollView, R.anim.slide_up_in);
    }

    private View createTile(LayoutInflater inflater, LinearLayout row, final Action action) {
        View item = inflater.inflate(R.layout.item_action_sheet_grid, row, false);
        ImageView ivIcon = item.findViewById(R.id.iv_icon);
        TextView tvName = item.findViewById(R.id.tv_name);
        if (action.bitmap != null) {
            ivIcon.setImageBitmap(action.bitmap);
        } else {
            ivIcon.setImageResource(action.iconId);
        }
        // A null or empty name leaves the name view in its layout state.
        if (action.name != null && action.name.length() > 0) {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(action.name);
            ThemeHelper.setTextViewBlack(activity, tvName);
        }

        if (action.isSelected) {
            // A selected tile gets a frame in the app colour; other tiles get the normal list-item
            // background.
            ThemeHelper.setBackgroundStrokeHaftPaddingAppColor(activity, item);
        } else {
            ThemeHelper.setBackgroundListItem(activity, item);
        }
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationHelper.setAnimationClick(view);
                // The listener runs before any dismiss. Without autoDismiss the sheet stays open
                // after the tap.
                action.onClickListener.onClick(view);
                if (action.autoDismiss) {
                    dialog.dismiss();
                }
            }
        });
        return item;
    }

    /**
     * isCancel chooses both the close style and the text colour.
     */
    private void addRow(LayoutInflater inflater, LinearLayout layoutAction, String name, final boolean isCancel) {
        TextView tvAction = (TextView) inflater.inflate(R.layout.item_action_sheet, layoutAction, false);
        tvAction.setText(name);
        ThemeHelper.setTextActionSheet(activity, tvAction, true);
        if (isCancel) {
            ThemeHelper.setTextViewColor(activity, tvAction);
        }
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCancel) {
                    // Both branches close the sheet and reach the dismiss listener. Only the
                    // cancel branch goes through the dialog's cancel path.
                    dialog.cancel();
                } else {
                    dialog.dismiss();
                }
            }
        });
        layoutAction.addView(tvAction);
    }
}
