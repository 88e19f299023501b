/*
 * Shows a bottom sheet for editing the background behind one photo view: a color swatch that opens
 * a color picker, and a seek bar for padding. Both controls read their starting values from
 * ImageController for the given ImageView. They write each change straight back to it and call
 * PhotoHelper.applyBackground, so the photo updates while the user edits. onCreateDialog builds
 * the views, fills them in initData and only then attaches listeners in initListener. Every
 * dismissal is forwarded to the caller's listener.
 */
package com.bellatia.photoonphoto.dialog.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.valdelix.callback.OnAnyScreenActionListener;
import com.valdelix.controller.AppController;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.util.DialogUtils;
import com.valdelix.view.actionsheet.ActionSheetColorPicker;
import com.valdelix.view.actionsheet.callback.OnColorPickedListener;
import com.valdelix.view.colorpicker.callback.OnColorChangedListener;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.controller.ImageController;
import com.bellatia.photoonphoto.databinding.DialogSetPhotoBackgroundBinding;
import com.bellatia.photoonphoto.helper.PhotoHelper;

public class DialogSetPhotoBackground extends DialogFragment implements View.OnClickListener {
    private Activity activity;

    private DialogSetPhotoBackgroundBinding binding;

    /**
     * The photo view whose background settings are read and written; null when the framework
     * re-creates the fragment through the no-arg constructor.
     */
    private final ImageView iv;

    private final OnAnyScreenActionListener onAnyScreenActionListener;

    /**
     * Public no-arg constructor for the fragment framework, which re-creates fragments by
     * reflection; it leaves iv and the listener null.
     */
    public DialogSetPhotoBackground() {
        this(null, null);
    }

    public DialogSetPhotoBackground(@NonNull ImageView iv, @NonNull OnAnyScreenActionListener onAnyScreenActionListener) {
        this.iv = iv;
        this.onAnyScreenActionListener = onAnyScreenActionListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is non-null only when the fragment is being re-created, which is the
        // case where the fields above are null; dismissRestored is handed that bundle.
        DialogUtils.dismissRestored(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();

        Dialog dialog = DialogUtils.getNewDialog(activity, R.style.dialog_anim_fade_in_out);
        // A transparent window background means only the layout's own backgrounds are drawn around
        // the sheet.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding = DialogSetPhotoBackgroundBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        dialog.show();

        // initData must run before initListener, because setProgress in initData would otherwise
        // fire onProgressChanged, write the unchanged padding back and re-apply the background.
        initUI();
        initTheme();
        initData();
        initListener();

        AnimationHelper.startAnimation(activity, binding.scrollView, R.anim.slide_up_in);

        return dialog;
    }

    private void initUI() {
    }

    private void initTheme() {
        // The cast requires the scroll view's background in the layout to be a LayerDrawable; any
        // other drawable type throws ClassCastException here.
        ThemeHelper.setBackgroundShadow(activity, (LayerDrawable) binding.scrollView.getBackground());

        ThemeHelper.setBackgroundListItemNoClick(activity, binding.tvTitle);
        ThemeHelper.setBackgroundListItem(activity, binding.layoutColor);
        ThemeHelper.setBackgroundListItemNoClick(activity, binding.layoutPadding);

        ThemeHelper.setTextViewBlack(activity, binding.tvTitle);
        ThemeHelper.setTextViewBlack(activity, binding.tvColor);
        ThemeHelper.setTextViewBlack(activity, binding.tvPadding);
        ThemeHelper.setTextViewBlack(activity, binding.tvPaddingValue);
        ThemeHelper.setSeekBar(activity, binding.seekBarPadding);

        // The swatch's frame drawable follows the app theme, light or dark.
        binding.layoutBorderColor.setBackgroundResource(AppController.isLightTheme(activity) ? R.drawable.bg_color :
                R.drawable.bg_color_dark);
    }

    private void initData() {
        binding.viewColor.setBackgroundColor(ImageController.getBackgroundColor(activity, iv));

        // SeekBar.setMin exists only from API 26; on older versions the bar's minimum stays 0, and
        // the minProgress checks in the listener stand in for it.
        if (Build.VERSION.SDK_INT >= 26) {
            binding.seekBarPadding.setMin(minProgress);
        }
        // The range is set before the progress because setProgress clamps to it: a stored padding
        // of 150 would show as 100 here.
        binding.seekBarPadding.setMax(maxProgress);
        binding.seekBarPadding.setProgress(ImageController.getBackgroundPadding(activity, iv));

        // The bar works in the controller's padding units, while the label shows the pixel value
        // from getBackgroundPaddingPx, as the appended suffix marks.
        binding.tvPadding.append(" (px)");
        binding.tvPaddingValue.setText(String.valueOf(ImageController.getBackgroundPaddingPx(activity, iv)));
    }

    /**
     * Field initializers run at construction, so these hold their values before initData reads
     * them even though they are declared below it.
     */
    private int minProgress = 0;

    private int maxProgress = 100;

    private void initListener() {
        binding.layoutParent.setOnClickListener(this);
        binding.layoutColor.setOnClickListener(this);
        binding.seekBarPadding.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Always true while minProgress is 0; if it is raised, values below it during a
                // drag on pre-26 devices are ignored here and snapped back in onStopTrackingTouch.
                if (progress >= minProgress) {
                    // Runs for every change, user or programmatic, since fromUser is not checked:
                    // store the padding, refresh the px label from the stored value, then redraw
                    // the photo background.
                    ImageController.setBackgroundPadding(activity, iv, progress);

                    binding.tvPaddingValue.setText(String.valueOf(ImageController.getBackgroundPaddingPx(activity, iv)));

                    PhotoHelper.applyBackground(activity, iv);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.getProgress() < minProgress) {
                    seekBar.setProgress(minProgress);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // A click on the root layout closes the sheet; layout_color has its own listener and is
        // handled below.
        if (id == R.id.layout_parent) {
            dismiss();
        } else if (id == R.id.layout_color) {
            // The picker starts from the color currently stored for this view, so reopening it
            // reflects earlier edits.
            int defaultColor = ImageController.getBackgroundColor(activity, iv);

            ActionSheetColorPicker actionSheetColorPicker = new ActionSheetColorPicker(activity);
            actionSheetColorPicker.setDefaultColor(defaultColor);
            actionSheetColorPicker.setTransparent();
            actionSheetColorPicker.showRecommendColor();
            // Live preview: every color the picker reports is stored, applied to the photo and
            // shown in the swatch right away.
            actionSheetColorPicker.setOnColorChangeListener(new OnColorChangedListener() {
                @Override
                public void onColorChanged(int color) {
                    ImageController.setBackgroundColor(activity, iv, color);

                    PhotoHelper.applyBackground(activity, iv);

                    binding.viewColor.setBackgroundColor(color);
                }
            });
            actionSheetColorPicker.setOnColorPickedListener(new OnColorPickedListener() {
                @Override
                public void onPickCancel(int color) {
                    ImageController.setBackgroundColor(activity, iv, color);

                    PhotoHelper.applyBackground(activity, iv);

                    binding.viewColor.setBackgroundColor(color);
                }

                @Override
                public void onPickSuccess(int color) {
                }
            });
            actionSheetColorPicker.show();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Null when the fragment was re-created through the no-arg constructor, hence the check;
        // the caller is told before the base class finishes dismissal.
        if (onAnyScreenActionListener != null) {
            onAnyScreenActionListener.onDismiss();
        }

        super.onDismiss(dialog);
    }
}
