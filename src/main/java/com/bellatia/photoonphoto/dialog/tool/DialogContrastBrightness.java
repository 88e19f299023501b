/*
 * Lets the user adjust the contrast and brightness of one photo and save the result as a new file.
 * A preview is decoded at screen width on a worker thread, and each time a seek bar is released
 * the adjustment is applied again to that unchanged preview. Saving decodes the file at full size,
 * applies the same two values and writes it out. The seek bar listeners write contrast and
 * brightness on the UI thread, and worker threads read them; worker threads touch views only
 * through runOnUiThread. The four header icons are back, reset, pick another photo and save.
 */
package com.bellatia.photoonphoto.dialog.tool;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valdelix.ads.AdmobAds;
import com.valdelix.callback.OnAnyActionListener;
import com.valdelix.callback.OnFileActionListener;
import com.valdelix.callback.picker.OnPhotoPickerListener;
import com.valdelix.dialog.DialogConfirmSaveFile;
import com.valdelix.dialog.browser.DialogMediaBrowser;
import com.valdelix.dialog.picker.DialogPhotoPicker;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.FileHelper;
import com.valdelix.helper.PopupViewHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.helper.photo.PhotoSaveHelper;
import com.valdelix.model.MediaInfo;
import com.valdelix.util.BitmapUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.FileUtils;
import com.valdelix.util.ScreenUtils;
import com.valdelix.view.popup.PopupView;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.databinding.DialogContrastBrightnessBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class DialogContrastBrightness extends DialogFragment
        implements View.OnClickListener {
    private Activity activity;
    private DialogContrastBrightnessBinding binding;
    /**
     * Header icons looked up in initUI; onClick tells them apart by their ids iv_1 to iv_4.
     */
    private ImageView iv1, iv2, iv3, iv4;

    //const
    private final OnAnyActionListener onAnyActionListener;

    //data
    private String filePathOriginal;

    /**
     * Decoded preview that is never changed; each adjustment starts from it, so repeated changes
     * replace each other instead of stacking.
     */
    private Bitmap bitmapPreviewOriginal;
    /**
     * Preview currently shown after the latest adjustment; at load it is a copy of the original.
     */
    private Bitmap bitmapPreviewCurrent;

    /**
     * Full-size bitmap built while saving; it is reset to null on OutOfMemoryError, which the UI
     * step reads as failure.
     */
    private Bitmap bitmapSave;
    private String filePathSave;
    /**
     * Neutral defaults: contrast is progress/10, so 0.0 to 2.0, and brightness is progress-100, so
     * -100 to 100.
     */
    private float contrast = 1f;
    private float brightness = 0;

    public DialogContrastBrightness() {
        this(null, null);
    }

    public DialogContrastBrightness(String filePathOriginal, OnAnyActionListener onAnyActionListener) {
        this.filePathOriginal = filePathOriginal;
        this.onAnyActionListener = onAnyActionListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The constructor arguments are not kept in the saved state, so a recreated instance would
        // have a null path and a null listener; the helper gets the bundle to handle that case.
        DialogUtils.dismissRestored(this, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        activity = getActivity();
        Dialog dialog = DialogUtils.getNewDialog(activity);
        binding = DialogContrastBrightnessBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        dialog.show();

        // Views must be found before theming and listeners. Defaults are set after the listeners
        // so their setProgress calls also refresh the labels. The load runs last, so its check
        // against neutral values sees the defaults.
        initUI();
        initTheme();
        initListener();
        initDefaultValue();
        loadPhoto();

        AdmobAds.loadAdmobBannerFill(activity, binding.layoutAd, getString(R.string.ads_id_banner_contrast_brightness));
        return dialog;
    }

    private void initUI() {
        iv1 = binding.header.findViewById(R.id.iv_1);
        iv2 = binding.header.findViewById(R.id.iv_2);
        iv3 = binding.header.findViewById(R.id.iv_3);
        iv4 = binding.header.findViewById(R.id.iv_4);

        iv1.setImageResource(R.drawable.ic_arrow_left);
        iv2.setImageResource(R.drawable.ic_reset);
        iv3.setImageResource(R.drawable.ic_upload);
        iv4.setImageResource(R.drawable.ic_done);

        //seekBar ranges
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.seekBarContrast.setMin(0);
        }
        // 21 steps, 0 to 20, map to contrast 0.0 to 2.0 in steps of 0.1.
        binding.seekBarContrast.setMax(20);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.seekBarBrightness.setMin(0);
        }
        // 0 to 200 with 100 as the midpoint gives brightness -100 to 100.
        binding.seekBarBrightness.setMax(200);
    }

    private void initTheme() {
        ThemeHelper.setBackground(activity, binding.layoutParent);
        ThemeHelper.setBackgroundHeader(activity, binding.header);
        ThemeHelper.setBackgroundFooter(activity, binding.footer);
        ThemeHelper.setBackgroundLine(activity, binding.viewLine);

        ThemeHelper.setImageViewColor(activity, iv1);
        ThemeHelper.setImageViewColor(activity, iv2);
        ThemeHelper.setImageViewColor(activity, iv3);
        ThemeHelper.setImageViewColor(activity, iv4);

        ThemeHelper.setTextViewBlack(activity, binding.tvContrast);
        ThemeHelper.setTextViewBlack(activity, binding.tvContrastValue);
        ThemeHelper.setTextViewBlack(activity, binding.tvBrightness);
        ThemeHelper.setTextViewBlack(activity, binding.tvBrightnessValue);

        ThemeHelper.setSeekBar(activity, binding.seekBarContrast);
        ThemeHelper.setSeekBar(activity, binding.seekBarBrightness);
    }

    private void initListener() {
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        iv4.setOnClickListener(this);

        binding.seekBarContrast.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // During a drag only the label is updated; the costly bitmap work waits for
                // release. Example: progress 15 gives 1.5.
                contrast = ((float) seekBar.getProgress()) / 10;
                binding.tvContrastValue.setText(String.valueOf(contrast));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Reread from the final position, then reprocess once for the whole drag.
                contrast = ((float) seekBar.getProgress()) / 10;
                initContrastBrightness();
            }
        });
        binding.seekBarBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 130 gives brightness 30, shown as "30" after the int cast.
                brightness = progress - 100;
                binding.tvBrightnessValue.setText(String.valueOf((int) brightness));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                brightness = seekBar.getProgress() - 100;
                initContrastBrightness();
            }
        });
    }

    private void initDefaultValue() {
        // Only fields, labels and bars are reset; nothing reapplies the bitmap here, so callers
        // that need a neutral preview must call initContrastBrightness themselves.
        contrast = 1;
        binding.tvContrastValue.setText("1.0");
        binding.seekBarContrast.setProgress(10);

        brightness = 0;
        binding.tvBrightnessValue.setText("0");
        binding.seekBarBrightness.setProgress(100);
    }

    /**
     * The spinner is shown first and hidden in the UI callback, whether or not decoding succeeded.
     */
    private void loadPhoto() {
        showSpinner();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Decoded at screen width to keep the preview small. A null result means the file
                // could not be read and leads to the error message below.
                bitmapPreviewOriginal = BitmapUtils.createBitmapRightOrientation(filePathOriginal,
                        ScreenUtils.getScreenWidth(activity));
                if (bitmapPreviewOriginal != null) {
                    // Same config and mutability as the original, so the current preview exists
                    // before any adjustment.
                    bitmapPreviewCurrent = bitmapPreviewOriginal.copy(bitmapPreviewOriginal.getConfig(),
                            bitmapPreviewOriginal.isMutable());
                }

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideSpinner();
                        if (bitmapPreviewOriginal != null) {
                            binding.iv.setImageBitmap(bitmapPreviewOriginal);

                            // When the bars are not neutral, for example contrast 1.5 left over
                            // before picking another photo, those values are applied to the new
                            // preview at once.
                            if (contrast != 1 || brightness != 0) {
                                initContrastBrightness();
                            }
                        } else {
                            PopupViewHelper.showMessageErrorGeneral(activity);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Nothing to adjust until a preview has loaded; the values are applied later by loadPhoto
     * instead.
     */
    private void initContrastBrightness() {
        if (bitmapPreviewOriginal == null) {
            return;
        }
        showSpinner();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The fields are read when the thread runs, so it uses the latest values set on
                // the UI thread.
                bitmapPreviewCurrent = BitmapUtils.changeBitmapContrastBrightness(bitmapPreviewOriginal, contrast, brightness);

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideSpinner();
                        binding.iv.setImageBitmap(bitmapPreviewCurrent);
                    }
                });
            }
        }).start();

    }

    /**
     * Asks for a target file, suggesting the original's lowercased extension. After confirmation
     * it decodes the original at full size, without the screen-width limit, applies the same
     * contrast and brightness, and saves under the chosen file's name.
     */
    private void savePhoto() {
        if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogConfirmSaveFile.class.getSimpleName())) {
            new DialogConfirmSaveFile(FileUtils.getFileExtension(new File(filePathOriginal)).toLowerCase(Locale.ROOT),
                    new OnFileActionListener() {
                        @Override
                        public void onAction(File file) {
                            PopupView popupView = new PopupView(activity);
                            // The popup cannot be cancelled, so it stays until the save thread
                            // reports back.
                            popupView.setCancelable(false);
                            popupView.show();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        bitmapSave = BitmapUtils.createBitmapRightOrientation(filePathOriginal);
                                        bitmapSave = BitmapUtils.changeBitmapContrastBrightness(bitmapSave, contrast, brightness);
                                        filePathSave = PhotoSaveHelper.savePhoto(activity, file.getName(), bitmapSave);
                                    } catch (OutOfMemoryError e) {
                                        bitmapSave = null;
                                        e.printStackTrace();
                                    }

                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (bitmapSave != null) {
                                                popupView.dismiss();

                                                // The bitmap is only needed for writing.
                                                // filePathSave still holds the saved location for
                                                // the media scan and the browser below.
                                                bitmapSave.recycle();

                                                // Registers the new file with the media scanner,
                                                // then opens it in the media browser if one is not
                                                // already shown.
                                                FileHelper.scanAddedFile(activity, new File(filePathSave));

                                                //open file
                                                if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogMediaBrowser.class.getSimpleName())) {
                                                    new DialogMediaBrowser(new File(filePathSave)).show(getChildFragmentManager(), DialogMediaBrowser.class.getSimpleName());
                                                }
                                            } else {
                                                // The popup stays open with a not-enough-memory
                                                // message, which the user can then close.
                                                popupView.setDone(getString(R.string.not_enough_RAM));
                                            }
                                        }

                                    });
                                }
                            }).start();
                        }
                    }).show(getChildFragmentManager(), DialogConfirmSaveFile.class.getSimpleName());
        }
        // Runs as soon as the confirmation dialog is requested, before the user confirms or the
        // save thread finishes.
        onAnyActionListener.onSuccessful();
    }

    private void showSpinner() {
        binding.ivSpinner.setVisibility(View.VISIBLE);
        // Loops the rotate animation until hideSpinner stops it.
        AnimationHelper.startAnimation(activity, binding.ivSpinner, R.anim.rotate_spinner);
    }

    private void hideSpinner() {
        binding.ivSpinner.setVisibility(View.GONE);
        AnimationHelper.stopAnimation(binding.ivSpinner);
    }

    @Override
    public void onClick(View v) {
        // The click animation runs for every icon before the action.
        AnimationHelper.setAnimationClick(v);
        switch (v.getId()) {
            case R.id.iv_1:
                dismiss();
                break;
            case R.id.iv_2:
                // Resets the bars, then reapplies the neutral values to the preview, since
                // initDefaultValue does not; if no preview loaded, an error is shown.
                initDefaultValue();
                if (bitmapPreviewOriginal != null) {
                    initContrastBrightness();
                } else {
                    PopupViewHelper.showMessageErrorGeneral(activity);
                }
                break;
            case R.id.iv_3:
                if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogPhotoPicker.class.getSimpleName())) {
                    new DialogPhotoPicker(new OnPhotoPickerListener() {
                        @Override
                        public void onSuccessful(MediaInfo mediaInfo) {
                            // Only the path changes; the bar values stay as they are, and
                            // loadPhoto reapplies them to the new photo if they are not neutral.
                            filePathOriginal = mediaInfo.getFile().getPath();
                            loadPhoto();
                        }

                        @Override
                        public void onSuccessful(ArrayList<MediaInfo> list) {

                        }
                    }).show(getChildFragmentManager(), DialogPhotoPicker.class.getSimpleName());
                }
                // Runs when the picker is opened, not when a photo is chosen.
                onAnyActionListener.onSuccessful();
                break;
            case R.id.iv_4:
                savePhoto();
                break;
        }
    }
}
