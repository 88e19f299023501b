/*
 * Edits a collage's background color and padding in a bottom sheet. Seek-bar moves go to the
 * listener's onChangePadding, and color picker events go to onChangeColor; the caller decides what
 * to keep. onCreateDialog builds the views and fills them from the constructor values in initData.
 * Only afterwards does initListener attach the listeners, so the initial setProgress reports
 * nothing. Unlike the photo variant, dismissal is not forwarded.
 */
package com.bellatia.photoonphoto.dialog.setting;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.valdelix.controller.AppController;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.util.DPIUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.view.actionsheet.ActionSheetColorPicker;
import com.valdelix.view.actionsheet.callback.OnColorPickedListener;
import com.valdelix.view.colorpicker.callback.OnColorChangedListener;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.callback.OnSetPhotoCollageBackgroundListener;
import com.bellatia.photoonphoto.databinding.DialogSetPhotoBackgroundBinding;

/**
 * Same layout as DialogSetPhotoBackground. Instead of writing to ImageController, it reports each
 * change through the listener and keeps no state of its own beyond the starting values and the
 * last picked color.
 */
public class DialogSetPhotoCollageBackground extends DialogFragment implements View.OnClickListener {
    private Activity activity;

    private DialogSetPhotoBackgroundBinding binding;

    /**
     * These are the values when the dialog opens. They are never updated; reopening the picker
     * starts from pickedColor, the last color chosen.
     */
    private final int currentColor, currentPadding;

    /**
     * Seed for the next picker session; it starts at currentColor and changes only when a pick
     * succeeds, not on live changes or cancel.
     */
    private int pickedColor;

    private final OnSetPhotoCollageBackgroundListener onSetPhotoCollageBackgroundListener;

    /**
     * Used by the framework when re-creating the fragment; it leaves the listener null and both
     * starting values 0.
     */
    public DialogSetPhotoCollageBackground() {
        this(0, 0, null);
    }

    public DialogSetPhotoCollageBackground(int currentColor, int currentPadding,
                                           @NonNull OnSetPhotoCollageBackgroundListener onSetPhotoCollageBackgroundListener) {
        this.currentColor = currentColor;
        this.pickedColor = currentColor;
        this.currentPadding = currentPadding;
        this.onSetPhotoCollageBackgroundListener = onSetPhotoCollageBackgroundListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is non-null only on re-creation, when the fields hold the no-arg
        // constructor's defaults; dismissRestored is handed that bundle.
        DialogUtils.dismissRestored(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();

        Dialog dialog = DialogUtils.getNewDialog(activity, R.style.dialog_anim_fade_in_out);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding = DialogSetPhotoBackgroundBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        dialog.show();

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
        ThemeHelper.setBackgroundShadow(activity, (LayerDrawable) binding.scrollView.getBackground());

        ThemeHelper.setBackgroundListItemNoClick(activity, binding.tvTitle);
        ThemeHelper.setBackgroundListItem(activity, binding.layoutColor);
        ThemeHelper.setBackgroundListItemNoClick(activity, binding.layoutPadding);

        ThemeHelper.setTextViewBlack(activity, binding.tvTitle);
        ThemeHelper.setTextViewBlack(activity, binding.tvColor);
        ThemeHelper.setTextViewBlack(activity, binding.tvPadding);
        ThemeHelper.setTextViewBlack(activity, binding.tvPaddingValue);
        ThemeHelper.setSeekBar(activity, binding.seekBarPadding);

        binding.layoutBorderColor.setBackgroundResource(AppController.isLightTheme(activity) ? R.drawable.bg_color :
                R.drawable.bg_color_dark);
    }

    private void initData() {
        // The swatch shows the starting color; it later changes only on a successful pick.
        binding.viewColor.setBackgroundColor(currentColor);

        if (Build.VERSION.SDK_INT >= 26) {
            // SeekBar.setMin exists only from API 26; older versions keep a minimum of 0, and the
            // listener's checks cover that.
            binding.seekBarPadding.setMin(minProgress);
        }
        binding.seekBarPadding.setMax(maxProgress);
        // setProgress clamps currentPadding to 0..100 because the range was set first; the
        // listener is not attached yet, so nothing is reported.
        binding.seekBarPadding.setProgress(currentPadding);

        binding.tvPadding.append(" (px)");
        // The bar works in dp and the label shows DPIUtils.dpToPx of it; where dpToPx doubles
        // values, a padding of 10 reads 20.
        binding.tvPaddingValue.setText(String.valueOf(DPIUtils.dpToPx(activity, currentPadding)));
    }

    /**
     * Field initializers run at construction, so these are set before initData reads them despite
     * being declared below it.
     */
    private int minProgress = 0;

    private int maxProgress = 100;

    private void initListener() {
        binding.layoutParent.setOnClickListener(this);
        binding.layoutColor.setOnClickListener(this);
        binding.seekBarPadding.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress >= minProgress) {
                    // Only the label uses the px conversion; the listener receives the raw
                    // progress in dp.
                    binding.tvPaddingValue.setText(String.valueOf(DPIUtils.dpToPx(activity, progress)));

                    onSetPhotoCollageBackgroundListener.onChangePadding(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // If minProgress is raised above the bar's own minimum, a drag released below it
                // is pulled back up, which fires onProgressChanged with the minimum.
                if (seekBar.getProgress() < minProgress) {
                    seekBar.setProgress(minProgress);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.layout_parent) {
            dismiss();
        } else if (id == R.id.layout_color) {
            ActionSheetColorPicker actionSheetColorPicker = new ActionSheetColorPicker(activity);
            // Seeded from pickedColor, not currentColor, so a second session opens on the color
            // last confirmed.
            actionSheetColorPicker.setDefaultColor(pickedColor);
            actionSheetColorPicker.setTransparent();
            actionSheetColorPicker.showRecommendColor();
            // Live changes go to the listener only; the swatch and pickedColor stay as they were.
            actionSheetColorPicker.setOnColorChangeListener(new OnColorChangedListener() {
                @Override
                public void onColorChanged(int color) {
                    onSetPhotoCollageBackgroundListener.onChangeColor(color);
                }
            });
            actionSheetColorPicker.setOnColorPickedListener(new OnColorPickedListener() {
                @Override
                public void onPickCancel(int color) {
                    onSetPhotoCollageBackgroundListener.onChangeColor(color);
                }

                @Override
                public void onPickSuccess(int color) {
                    pickedColor = color;
                    binding.viewColor.setBackgroundColor(color);
                }
            });
            actionSheetColorPicker.show();
        }
    }
}
