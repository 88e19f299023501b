/*
 * Lets the user pick an integer in a range while the caller previews each value live. The setters
 * store the range, start value, title and transparency, and show() reads them once. show() clamps
 * the start value, maps it onto the 0-based SeekBar and keeps the current value in progress, which
 * the seek listener updates and the OK button reports. OK closes with dismiss() and every
 * cancelling path uses cancel(), so only cancelling triggers onPickCancel. The dismiss listener
 * forwards every close to onAnyScreenActionListener.
 */
package com.valdelix.view.actionsheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valdelix.R;
import com.valdelix.callback.OnAnyScreenActionListener;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.util.DialogUtils;
import com.valdelix.view.actionsheet.callback.OnSeekBarActionListener;

/**
 * A bottom sheet with a seek bar from minProgress to maxProgress, starting at defaultProgress.
 * Each move is reported with onProgressChanged and each release with onStopTrackingTouch. OK
 * reports onPickSuccess with the current value; Cancel, the back key and a tap outside report
 * onPickCancel with the default value, so the caller can restore it.
 */
public class ActionSheetSeekBar {
    private final Activity activity;
    private Dialog dialog;
    private String title;
    /**
     * By default the range is 0..100 and starts at 0.
     */
    private int minProgress = 0;
    private int maxProgress = 100;
    private int defaultProgress = 0;
    /**
     * Current value in min..max units, not SeekBar units. The seek listener writes it; OK and
     * onStopTrackingTouch read it.
     */
    private int progress;
    private boolean isTransparent = false;
    private OnSeekBarActionListener onSeekBarActionListener;
    private OnAnyScreenActionListener onAnyScreenActionListener;

    public ActionSheetSeekBar(Activity activity) {
        this.activity = activity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setDefaultProgress(int defaultProgress) {
        this.defaultProgress = defaultProgress;
    }

    /**
     * No dimming behind the sheet, so the change stays visible while the bar moves.
     */
    public void setTransparent() {
        this.isTransparent = true;
    }

    public void setOnSeekBarActionListener(OnSeekBarActionListener onSeekBarActionListener) {
        this.onSeekBarActionListener = onSeekBarActionListener;
    }

    public void setOnAnyScreenActionListener(OnAnyScreenActionListener onAnyScreenActionListener) {
        this.onAnyScreenActionListener = onAnyScreenActionListener;
    }

    public void show() {
        dialog = DialogUtils.getNewDialog(activity, R.style.dialog_anim_fade_in_out);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.action_sheet_seek_bar);
        // The layout draws its own dimming, so the window's dimming is cleared.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        View layoutParent = dialog.findViewById(R.id.layout_parent);
        View layoutContent = dialog.findViewById(R.id.layout_content);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        final TextView tvValue = dialog.findViewById(R.id.tv_value);
        SeekBar seekBar = dialog.findViewById(R.id.seek_bar);
        Button btCancel = dialog.findViewById(R.id.bt_cancel);
        Button btOk = dialog.findViewById(R.id.bt_ok);

        if (isTransparent) {
            // Only the backdrop colour is removed; layout_parent still receives taps and cancels
            // the sheet.
            layoutParent.setBackgroundColor(Color.TRANSPARENT);
        }
        // layout_content's background must be a LayerDrawable, or this cast throws.
        ThemeHelper.setBackgroundShadow(activity, (LayerDrawable) layoutContent.getBackground());
        ThemeHelper.setBackgroundListItemNoClick(activity, tvTitle);
        ThemeHelper.setTextViewBlack(activity, tvTitle);
        ThemeHelper.setTextViewBlack(activity, tvValue);
        ThemeHelper.setSeekBar(activity, seekBar);
        ThemeHelper.setButtonStroke(activity, btCancel);
        ThemeHelper.setButton(activity, btOk);

        if (title != null) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        // The bar runs from 0 to max - min and every value is shifted by min, which works on all
        // API levels (SeekBar.setMin needs API 26).
        progress = Math.max(minProgress, Math.min(maxProgress, defaultProgress));
        // Example: min 10, max 50, default 70 gives progress 50, bar max 40 and bar position 40.
        // If max is below min, say min 10 and max 5, the bar max floors at 0 and progress becomes
        // 10, because the outer max() is applied last.
        seekBar.setMax(Math.max(0, maxProgress - minProgress));
        seekBar.setProgress(progress - minProgress);
        // The listener is attached only after this, so the initial position is shown but not
        // reported to onProgressChanged.
        tvValue.setText(String.valueOf(progress));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                // Converts back to real units: bar position 25 with min 10 gives 35. The label
                // follows every change, but the callback fires only for changes the user makes.
                progress = value + minProgress;
                tvValue.setText(String.valueOf(progress));
                if (fromUser && onSeekBarActionListener != null) {
                    onSeekBarActionListener.onProgressChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onSeekBarActionListener != null) {
                    // Reports the current value once per released drag.
                    onSeekBarActionListener.onStopTrackingTouch(progress);
                }
            }
        });
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationHelper.setAnimationClick(view);
                // Reports before closing. dismiss() skips the cancel listener, so onPickCancel
                // does not follow, but the dismiss listener does run.
                if (onSeekBarActionListener != null) {
                    onSeekBarActionListener.onPickSuccess(progress);
                }
                dialog.dismiss();
            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel() runs the cancel listener, then the dismiss listener.
                dialog.cancel();
            }
        });
        layoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (onSeekBarActionListener != null) {
                    // Passes defaultProgress as given to setDefaultProgress, not the clamped start
                    // value and not the current progress.
                    onSeekBarActionListener.onPickCancel(defaultProgress);
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Runs after both OK and cancel, each time after their own callbacks.
                if (onAnyScreenActionListener != null) {
                    onAnyScreenActionListener.onDismiss();
                }
            }
        });

        dialog.show();
        // Starts the sheet's slide-in once the window is showing.
        AnimationHelper.startAnimation(activity, layoutContent, R.anim.slide_up_in);
    }
}
