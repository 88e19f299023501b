/*
 * Lets the user fade a photo with one seek bar and save it as a PNG. A screen-width preview is
 * decoded on a worker thread and shown with its image alpha set to 255 minus the opacity value, so
 * the preview updates while dragging. Saving decodes the full photo again from filePathOriginal,
 * applies the same alpha with BitmapUtils.changeOpacity off the UI thread, and writes the result.
 * The header's four icons handle back, reset, picking another photo and save through onClick.
 */
package com.bellatia.photoonphoto.dialog.tool;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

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
import com.valdelix.helper.view.ViewHelper;
import com.valdelix.model.MediaInfo;
import com.valdelix.util.BitmapUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.ScreenUtils;
import com.valdelix.view.popup.PopupView;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.databinding.DialogOpacityBinding;

import java.io.File;
import java.util.ArrayList;

/**
 * Handles clicks on the four header icons in one onClick, dispatched by view id.
 */
public class DialogOpacity extends DialogFragment implements View.OnClickListener {

    private final OnAnyActionListener onAnyActionListener;

    private Activity activity;
    private DialogOpacityBinding binding;

    /**
     * The photo picker can replace filePathOriginal, and both preview and save read it, so a save
     * uses the photo picked last. filePathSave holds the path returned by the last save.
     */
    private String filePathOriginal, filePathSave;

    private ImageView iv1, iv2, iv3, iv4;

    /**
     * bitmapPreview is screen-sized for display. bitmapSave is full-size, exists only during a
     * save, and is recycled once it has been written.
     */
    private Bitmap bitmapPreview, bitmapSave;

    /**
     * Amount of fading taken from seek bar progress: 0 is fully opaque, and the image alpha is 255
     * - opacity.
     */
    private int opacity = 0;

    public DialogOpacity() {
        this(null, null);
    }

    public DialogOpacity(String filePathOriginal, OnAnyActionListener onAnyActionListener) {
        this.filePathOriginal = filePathOriginal;
        this.onAnyActionListener = onAnyActionListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.dismissRestored(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        Dialog dialog = DialogUtils.getNewDialog(activity);
        binding = DialogOpacityBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        dialog.show();
        // initListener runs before initDefaultValue, so setProgress there can reach the listener.
        // The photo is loaded last, after the header, theme and bar are set up.
        initUI();
        initTheme();
        initListener();
        initDefaultValue();
        loadPhoto();

        AdmobAds.loadAdmobBannerFill(activity, binding.layoutAd, getString(R.string.ads_id_banner_opacity));

        return dialog;
    }

    private void initUI() {
        // The header's four generic icon slots are mapped in order to back, reset, upload and
        // done.
        iv1 = binding.header.findViewById(R.id.iv_1);
        iv2 = binding.header.findViewById(R.id.iv_2);
        iv3 = binding.header.findViewById(R.id.iv_3);
        iv4 = binding.header.findViewById(R.id.iv_4);

        iv1.setImageResource(R.drawable.ic_arrow_left);
        iv2.setImageResource(R.drawable.ic_reset);
        iv3.setImageResource(R.drawable.ic_upload);
        iv4.setImageResource(R.drawable.ic_done);
    }

    private void initTheme() {
        ThemeHelper.setBackground(activity, binding.layoutParent);
        ThemeHelper.setBackgroundHeader(activity, binding.header);
        ThemeHelper.setBackgroundFooter(activity, binding.footer);
        ThemeHelper.setImageViewColor(activity, iv1);
        ThemeHelper.setImageViewColor(activity, iv2);
        ThemeHelper.setImageViewColor(activity, iv3);
        ThemeHelper.setImageViewColor(activity, iv4);
        ThemeHelper.setTextViewBlack(activity, binding.tv);
        ThemeHelper.setTextViewBlack(activity, binding.tvValue);
        ThemeHelper.setSeekBar(activity, binding.seekBar);
    }

    private void initListener() {
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        iv4.setOnClickListener(this);

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Applied on every progress step, not only on release; for example, progress 100
                // gives image alpha 155.
                opacity = i;
                binding.tvValue.setText(String.valueOf(opacity));
                binding.iv.setImageAlpha(255 - opacity);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void initDefaultValue() {
        // Used at start-up and on reset. It only updates the label and the bar, and the reset
        // branch of onClick reapplies the alpha after it.
        opacity = 0;
        binding.tvValue.setText(String.valueOf(opacity));
        binding.seekBar.setProgress(opacity);
    }

    private void loadPhoto() {
        // The spinner is shown while decoding and hidden on the UI thread in both outcomes.
        showSpinner();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The preview is decoded against the screen width; the full-size decode waits
                // until save.
                bitmapPreview = BitmapUtils.createBitmapRightOrientation(filePathOriginal, ScreenUtils.getScreenWidth(activity));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideSpinner();
                        if (bitmapPreview != null) {
                            binding.layoutData.setVisibility(View.VISIBLE);
                            // ViewHelper.setViewFitParent is given layoutMax's current size and
                            // the bitmap's size to size layoutData.
                            ViewHelper.setViewFitParent(new Size(binding.layoutMax.getWidth(), binding.layoutMax.getHeight()),
                                    new Size(bitmapPreview.getWidth(), bitmapPreview.getHeight()), binding.layoutData);
                            binding.iv.setImageBitmap(bitmapPreview);
                        } else {
                            PopupViewHelper.showMessageErrorGeneral(activity);
                        }
                    }
                });
            }
        }).start();
    }

    private void savePhoto() {
        if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogConfirmSaveFile.class.getSimpleName())) {
            // PNG keeps the alpha channel written by changeOpacity; JPEG has no alpha channel.
            new DialogConfirmSaveFile("png", new OnFileActionListener() {
                @Override
                public void onAction(final File file) {
                    final PopupView popupView = new PopupView(activity);
                    popupView.setCancelable(false);
                    popupView.show();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // An OutOfMemoryError from any of the three steps sets bitmapSave to
                            // null, which the UI step reports as not enough RAM.
                            try {
                                bitmapSave = BitmapUtils.createBitmapRightOrientation(filePathOriginal);
                                bitmapSave = BitmapUtils.changeOpacity(bitmapSave, 255 - opacity);
                                filePathSave = PhotoSaveHelper.savePhoto(activity, file.getName(), bitmapSave);
                            } catch (OutOfMemoryError error) {
                                bitmapSave = null;
                                error.printStackTrace();
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (bitmapSave != null) {
                                        popupView.dismiss();

                                        // The full-size bitmap is only needed for writing, so it
                                        // is recycled once the save has succeeded.
                                        bitmapSave.recycle();

                                        FileHelper.scanAddedFile(activity, new File(filePathSave));

                                        if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(),
                                                DialogMediaBrowser.class.getSimpleName())) {
                                            new DialogMediaBrowser(new File(filePathSave)).show(getChildFragmentManager(),
                                                    DialogMediaBrowser.class.getSimpleName());
                                        }
                                    } else {
                                        popupView.setDone(getString(R.string.not_enough_RAM));
                                    }
                                }
                            });
                        }
                    }).start();
                }
            }).show(getChildFragmentManager(), DialogConfirmSaveFile.class.getSimpleName());
        }
        // Called right after the confirm dialog is shown or skipped, not after the file is
        // written.
        onAnyActionListener.onSuccessful();
    }

    private void showSpinner() {
        binding.ivSpinner.setVisibility(View.VISIBLE);
        AnimationHelper.startAnimation(activity, binding.ivSpinner, R.anim.rotate_spinner);
    }

    private void hideSpinner() {
        binding.ivSpinner.setVisibility(View.GONE);
        AnimationHelper.stopAnimation(binding.ivSpinner);
    }

    @Override
    public void onClick(View view) {
        AnimationHelper.setAnimationClick(view);
        switch (view.getId()) {
            case R.id.iv_1:
                dismiss();
                break;
            case R.id.iv_2:
                initDefaultValue();
                // Reapplies the alpha directly, because if progress was already 0, setProgress
                // fires no change callback.
                binding.iv.setImageAlpha(255 - opacity);
                break;
            case R.id.iv_3:
                if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogPhotoPicker.class.getSimpleName())) {
                    new DialogPhotoPicker(new OnPhotoPickerListener() {
                        @Override
                        public void onSuccessful(MediaInfo mediaInfo) {
                            // A picked photo replaces the source path and reloads the preview;
                            // opacity and the bar keep their current values.
                            filePathOriginal = mediaInfo.getFile().getPath();
                            loadPhoto();
                        }

                        @Override
                        public void onSuccessful(ArrayList<MediaInfo> listMediaInfo) {

                        }
                    }).show(getChildFragmentManager(), DialogPhotoPicker.class.getSimpleName());
                }
                // Runs whether or not the picker opened, and before any photo is chosen.
                onAnyActionListener.onSuccessful();
                break;
            case R.id.iv_4:
                savePhoto();
                break;
        }
    }
}
