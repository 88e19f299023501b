/*
 * A dialog that resizes a photo by percentage or by typed pixel width or height, previews the
 * result, and saves it under a chosen name. onCreateDialog builds the views and starts loadPhoto
 * on the original file, whose size seeds the original and current dimension fields through reset.
 * The slider, the input sheets and the ratio checkbox change currentWidth and currentHeight, then
 * call updatePhoto. updatePhoto either re-encodes the original into filePathChange and reloads
 * that file as the preview, or clears it and reloads the original. savePhoto copies whichever file
 * is current to the target the user confirms.
 */
package com.bellatia.photoonphoto.dialog.tool;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Size;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valdelix.ads.AdmobAds;
import com.valdelix.callback.OnAnyActionListener;
import com.valdelix.callback.OnFileActionListener;
import com.valdelix.controller.FileController;
import com.valdelix.dialog.DialogConfirmSaveFile;
import com.valdelix.dialog.browser.DialogMediaBrowser;
import com.valdelix.helper.AlphaHelper;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.FileHelper;
import com.valdelix.helper.HeaderHelper;
import com.valdelix.helper.PopupViewHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.util.BitmapUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.FileSizeUtils;
import com.valdelix.util.ScreenUtils;
import com.valdelix.view.actionsheet.ActionSheetInput;
import com.valdelix.view.actionsheet.callback.OnInputActionListener;
import com.valdelix.view.popup.PopupView;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.databinding.DialogResizeBinding;
import com.bellatia.photoonphoto.helper.MethodHelper;

import java.io.File;

public class DialogResize extends DialogFragment implements View.OnClickListener {

    private DialogResizeBinding binding;
    private Activity activity;
    private ImageView ivRight;

    /**
     * Path of the latest re-encoded file, or null while no resize differs from the original;
     * savePhoto copies this file when it is set.
     */
    private String filePathChange;
    /**
     * These sizes only feed the "before" and "after" labels. The int fields below drive every
     * calculation.
     */
    private Size originalImageSize, currentImageSize;
    /**
     * currentWidth and currentHeight are the requested output size, and isResize compares them
     * with the original pair.
     */
    private int originalWidth, originalHeight, currentWidth, currentHeight;
    private boolean isKeepOriginalRatio = true;

    private final String filePathOriginal;
    private final OnAnyActionListener onAnyActionListener;

    /**
     * When Android recreates the fragment it uses this constructor, so filePathOriginal and
     * onAnyActionListener are null in that instance.
     */
    public DialogResize() {
        this(null, null);
    }

    public DialogResize(String filePathOriginal, OnAnyActionListener onAnyActionListener) {
        this.filePathOriginal = filePathOriginal;
        this.onAnyActionListener = onAnyActionListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state goes to the helper together with the fragment, so a recreated instance,
        // which lacks its path and listener, can be handled there.
        DialogUtils.dismissRestored(this, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        activity = getActivity();
        Dialog dialog = DialogUtils.getNewDialog(activity);
        // With ADJUST_NOTHING the dialog window neither resizes nor pans when the keyboard opens
        // for the width or height input sheet.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        binding = DialogResizeBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        dialog.show();

        initUI();
        initTheme();
        initListener();

        // Loading the original path takes the isOriginal branch of loadPhoto, which calls reset
        // and so sets the original and current sizes.
        loadPhoto(filePathOriginal);

        AdmobAds.loadAdmobBannerFill(activity, binding.layoutAd, getString(R.string.ads_id_banner_resize));

        return dialog;
    }

    private void initUI() {
        // The header's done button starts disabled and is enabled only while updatePhoto sees a
        // size that differs from the original.
        ivRight = binding.header.findViewById(R.id.iv_right);

        HeaderHelper.setup(activity, binding.header, R.drawable.ic_arrow_left, view -> {
            AnimationHelper.setAnimationClick(view);
            dismiss();
        }, R.drawable.ic_done, view -> {
            AnimationHelper.setAnimationClick(view);
            savePhoto();
        }, getString(R.string.size));

        ivRight.setEnabled(false);

        AlphaHelper.setAlpha(ivRight);

        // SeekBar.setMin exists only from API 26. On older devices the slider can reach 0, and
        // onProgressChanged ignores that value through its i >= 1 check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.seekBarRatio.setMin(1);
        }
    }

    private void initTheme() {
        ThemeHelper.setBackground(activity, binding.layoutParent);
        ThemeHelper.setBackgroundHeader(activity, binding.header);
        ThemeHelper.setBackgroundFooter(activity, binding.footer);

        ThemeHelper.setBackgroundLine(activity, binding.viewBelowInfo);
        ThemeHelper.setBackgroundLine(activity, binding.viewBelowSize);
        ThemeHelper.setBackgroundLine(activity, binding.viewBelowRatio);

        ThemeHelper.setTextViewBlack(activity, binding.tvBefore);
        ThemeHelper.setTextViewBlack(activity, binding.tvAfter);
        ThemeHelper.setTextViewBlack(activity, binding.tvWidth);
        ThemeHelper.setTextViewBlack(activity, binding.tvHeight);
        ThemeHelper.setTextViewBlack(activity, binding.tvRatio);
        ThemeHelper.setTextViewBlack(activity, binding.tvRatioValue);
        ThemeHelper.setTextViewBlack(activity, binding.tvKeepOriginalRatio);

        ThemeHelper.setTextViewColor(activity, binding.tvWidthValue);
        ThemeHelper.setTextViewColor(activity, binding.tvHeightValue);

        ThemeHelper.setSeekBar(activity, binding.seekBarRatio);

        ThemeHelper.setImageViewColor(activity, binding.ivKeepOriginalRatio);

    }

    private void initListener() {
        binding.tvWidthValue.setOnClickListener(this);
        binding.tvHeightValue.setOnClickListener(this);
        binding.layoutKeepOriginalRatio.setOnClickListener(this);

        binding.seekBarRatio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Height is always derived from the new width here, so the slider keeps the
                // original ratio even when the checkbox is off. Example with 4000x3000 at 50%:
                // width 4000/100*50 = 2000, height 3000*2000/4000 = 1500.
                if (i >= 1) {
                    binding.tvRatioValue.setText(i + " %");

                    int finalValue = (int) ((float) originalWidth / 100f * (float) i);
                    int y = (int) ((float) originalHeight * finalValue / originalWidth);

                    currentWidth = finalValue;
                    currentHeight = y;

                    binding.tvWidthValue.setText(currentWidth + " px");
                    binding.tvHeightValue.setText(currentHeight + " px");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Re-encoding is costly, so it runs once when the thumb is released rather than on
                // every progress step.
                updatePhoto();
            }
        });
    }

    private void loadPhoto(String filePath) {

        showSpinner();

        new Thread(new Runnable() {
            @Override
            public void run() {

                boolean isOriginal;
                // Which branch runs is decided by comparing the path string with filePathOriginal.
                // Only the original sets originalImageSize and calls reset.
                if (filePath.equals(filePathOriginal)) {
                    isOriginal = true;
                } else {
                    isOriginal = false;
                }

                // The preview bitmap is decoded against the screen width for display. The real
                // pixel size comes from the bounds-only decode below.
                Bitmap bitmap = BitmapUtils.createBitmapRightOrientation(filePath, ScreenUtils.getScreenWidth(activity));

                BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                // inJustDecodeBounds returns no pixels and only fills outWidth and outHeight from
                // the file header.
                bitmapOptions.inJustDecodeBounds = true;
                bitmapOptions.inInputShareable = true;
                bitmapOptions.inPurgeable = true;
                BitmapFactory.decodeFile(filePath, bitmapOptions);

                if (isOriginal) {
                    originalImageSize = new Size(bitmapOptions.outWidth, bitmapOptions.outHeight);

                    // The header bounds ignore the rotation that the oriented preview may apply.
                    // When the file reads as landscape but the preview is portrait, width and
                    // height are swapped. Only this direction is checked.
                    if (originalImageSize.getWidth() > originalImageSize.getHeight() && bitmap != null && bitmap.getWidth() < bitmap.getHeight()) {
                        originalImageSize = new Size(originalImageSize.getHeight(), originalImageSize.getWidth());
                    }
                } else {
                    currentImageSize = new Size(bitmapOptions.outWidth, bitmapOptions.outHeight);

                    if (currentImageSize.getWidth() > currentImageSize.getHeight() && bitmap != null && bitmap.getWidth() < bitmap.getHeight()) {
                        currentImageSize = new Size(currentImageSize.getHeight(), currentImageSize.getWidth());
                    }
                }

                // The sizes are computed on the worker thread and are read only after this hop to
                // the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideSpinner();

                        if (bitmap != null) {
                            if (isOriginal) {
                                // For the original file, both bars start at 100 and show the same
                                // dimensions.
                                binding.pbBefore.setValue(100);
                                binding.pbBefore.setTextLeft(originalImageSize.getWidth() + "/" + originalImageSize.getHeight());
                                binding.pbBefore.setTextRight(FileSizeUtils.getFileSizeString(new File(filePath)));

                                binding.pbAfter.setValue(100);
                                binding.pbAfter.setTextLeft(originalImageSize.getWidth() + "/" + originalImageSize.getHeight());
                                // reset also moves the slider to 100. If the slider was elsewhere,
                                // that change fires onProgressChanged, which recomputes width and
                                // height from 100%.
                                reset(originalImageSize);
                            } else {
                                // Both sizes are reduced to whole kilobytes before dividing.
                                // Example: 512000 bytes against 2048000 bytes gives 500 / 2000 *
                                // 100 = 25, so the "after" bar shows 25.
                                float percent = (float) (new File(filePath).length() / 1024) / (float) (new File(filePathOriginal).length() / 1024) * 100;
                                binding.pbAfter.setValue((int) percent);
                                binding.pbAfter.setTextLeft(currentImageSize.getWidth() + "/" + currentImageSize.getHeight());
                            }

                            // Runs for both branches, so the "after" label always shows the size
                            // of the file just loaded.
                            binding.pbAfter.setTextRight(FileSizeUtils.getFileSizeString(new File(filePath)));
                            binding.iv.setImageBitmap(bitmap);
                        } else {
                            // A null preview leaves the previous image and sizes in place and only
                            // shows the error message.
                            PopupViewHelper.showMessageErrorGeneral(activity);
                        }
                    }
                });

            }
        }).start();
    }

    private void loadPhotoResizeCompress() {
        showSpinner();

        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                String path = null;
                try {
                    // The original is decoded here without the screen-width argument used for the
                    // preview, so scaling works from the full image.
                    bitmap = BitmapUtils.createBitmapRightOrientation(filePathOriginal);

                    if (isKeepOriginalRatio()) {
                        // With the ratio kept, only the target width is passed and the helper
                        // derives the height. Otherwise both current dimensions are forced
                        // exactly, without filtering.
                        bitmap = BitmapUtils.scaleBitmapKeepAspectRatio(bitmap, getCurrentImageSize().getWidth());
                    } else {
                        bitmap = Bitmap.createScaledBitmap(bitmap, getCurrentImageSize().getWidth(), getCurrentImageSize().getHeight(), false);
                    }

                    // The scaled bitmap is written at quality 95. The returned path, or null,
                    // decides which message the UI thread shows.
                    path = MethodHelper.savePhotoResizeCompress(activity, bitmap, 95);
                } catch (OutOfMemoryError e) {
                    bitmap = null;
                    path = null;
                    e.printStackTrace();
                }
                final Bitmap resultBitmap = bitmap;
                final String resultPath = path;

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideSpinner();
                        // filePathChange is set even when it is null, so a failed encode clears
                        // any earlier result.
                        filePathChange = resultPath;
                        if (resultBitmap != null) {
                            // The bitmap is recycled because the preview is reloaded from the
                            // saved file. That reload also refreshes the "after" size from disk.
                            resultBitmap.recycle();
                            if (filePathChange != null) {
                                loadPhoto(filePathChange);
                            } else {
                                PopupViewHelper.showMessageErrorStorage(activity);
                            }
                        } else {
                            PopupViewHelper.showMessageErrorRAM(activity);
                        }
                    }
                });

            }
        }).start();
    }

    private void updatePhoto() {
        if (isResize()) {
            loadPhotoResizeCompress();

            ivRight.setEnabled(true);
            AlphaHelper.setAlpha(ivRight);
        } else {
            // Returning to the original size drops the re-encoded file, so savePhoto falls back to
            // copying the original, and reloading the original runs reset.
            filePathChange = null;

            loadPhoto(filePathOriginal);

            ivRight.setEnabled(false);
            AlphaHelper.setAlpha(ivRight);
        }
    }

    private void changeValue(boolean isSetWidth) {
        ActionSheetInput actionSheetInputText = new ActionSheetInput(activity);
        actionSheetInputText.setTitle(getString(isSetWidth ? R.string.width : R.string.height));
        actionSheetInputText.setHint(getString(!isSetWidth ? R.string.height : R.string.width));
        actionSheetInputText.setDefaultText(String.valueOf((isSetWidth) ? currentWidth : currentHeight));
        actionSheetInputText.setInputTypeNumber();
        // Both prompts use number input and start from the current value of the chosen side,
        // selected so typing replaces it.
        actionSheetInputText.setCheckNull(true);
        actionSheetInputText.setSelectAllOnFocus();
        actionSheetInputText.setOnInputActionListener(new OnInputActionListener() {
            @Override
            public void onOk(String text) {
                try {
                    // Empty text, non-digits, or a number beyond int range throw
                    // NumberFormatException and get the same invalid-value message as out-of-range
                    // input.
                    int value = Integer.parseInt(text);
                    // The upper limit is twice the original width for both width and height input.
                    // Zero and negative values are rejected.
                    if (value > 0 && value <= (originalWidth * 2)) {
                        if (isSetWidth) {
                            if (isKeepOriginalRatio) {
                                // Example with 4000x3000 and a typed width of 1000: height =
                                // 3000*1000/4000 = 750. The float result is truncated.
                                float y = (float) originalHeight * value / originalWidth;
                                currentWidth = value;
                                currentHeight = (int) y;
                                binding.tvWidthValue.setText(currentWidth + " px");
                                binding.tvHeightValue.setText(currentHeight + " px");
                            } else {
                                // Without the ratio, only the edited side changes, so the image
                                // may be stretched.
                                currentWidth = value;
                                binding.tvWidthValue.setText(currentWidth + " px");
                            }
                        } else {
                            if (isKeepOriginalRatio) {
                                // Example with 4000x3000 and a typed height of 600: width =
                                // 4000*600/3000 = 800.
                                float x = (float) originalWidth * value / originalHeight;
                                currentWidth = (int) x;
                                currentHeight = value;
                                binding.tvWidthValue.setText(currentWidth + " px");
                                binding.tvHeightValue.setText(currentHeight + " px");
                            } else {
                                currentHeight = value;
                                binding.tvHeightValue.setText(currentHeight + " px");
                            }
                        }

                        // Runs even when the value equals the current one. If both sides now match
                        // the original, updatePhoto reverts instead of re-encoding.
                        updatePhoto();

                    } else {
                        PopupViewHelper.showMessage(activity, getString(R.string.invalid_value));
                    }
                } catch (NumberFormatException e) {
                    PopupViewHelper.showMessage(activity, getString(R.string.invalid_value));
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        actionSheetInputText.show();
    }

    public boolean isResize() {
        // True when either side differs, so a change to the height alone still counts as a resize.
        return (currentWidth != originalWidth) || (currentHeight != originalHeight);
    }

    public boolean isKeepOriginalRatio() {
        return isKeepOriginalRatio;
    }

    public Size getCurrentImageSize() {
        // Builds a fresh Size from the current fields on each call, which the worker thread reads
        // while encoding.
        return new Size(currentWidth, currentHeight);
    }

    /**
     * Sets the original and current sizes to the same values, which makes isResize false until
     * something changes them.
     */
    public void reset(Size originalImageSize) {
        originalWidth = originalImageSize.getWidth();
        originalHeight = originalImageSize.getHeight();
        currentWidth = originalImageSize.getWidth();
        currentHeight = originalImageSize.getHeight();
        binding.tvWidthValue.setText(currentWidth + " px");
        binding.tvHeightValue.setText(currentHeight + " px");
        binding.tvRatioValue.setText("100 %");
        binding.seekBarRatio.setProgress(100);
    }

    private void savePhoto() {
        // The tag check keeps a second confirm dialog from opening, for example on a quick double
        // tap.
        if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogConfirmSaveFile.class.getSimpleName())) {
            DialogConfirmSaveFile dialogConfirmSaveFile = new DialogConfirmSaveFile("jpg", new OnFileActionListener() {
                @Override
                public void onAction(File file) {
                    String filePath = file.getPath();

                    PopupView popupView = new PopupView(activity);
                    // The progress popup cannot be cancelled while the copy runs in the
                    // background.
                    popupView.setCancelable(false);
                    popupView.show();

                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            // The save folder is created before copying so the target directory
                            // exists.
                            FileHelper.createFolder(new File(FileController.getSavedLocation(activity)));

                            // Saving is a file copy of the already encoded result, or of the
                            // untouched original when no resize is pending.
                            if (filePathChange != null) {
                                FileHelper.copyFile(new File(filePathChange), new File(filePath));
                            } else {
                                FileHelper.copyFile(new File(filePathOriginal), new File(filePath));
                            }

                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Success is judged only by the target existing with a
                                    // non-zero length. Only then is it scanned into the media
                                    // store and opened in the media browser.
                                    if (new File(filePath).exists() && new File(filePath).length() > 0) {
                                        popupView.dismiss();
                                        FileHelper.scanAddedFile(activity, new File(filePath));
                                        if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogMediaBrowser.class.getSimpleName())) {
                                            new DialogMediaBrowser(new File(filePath)).show(getChildFragmentManager(), DialogMediaBrowser.class.getSimpleName());
                                        }
                                    } else {
                                        // On failure the same popup stays open and switches to the
                                        // storage error text.
                                        popupView.setDone(getString(R.string.error_storage));
                                    }

                                }
                            });

                        }
                    }).start();
                }
            });
            dialogConfirmSaveFile.show(getChildFragmentManager(), DialogConfirmSaveFile.class.getSimpleName());
        }

        // This runs as soon as the confirm dialog is requested, before a file is chosen or copied.
        onAnyActionListener.onSuccessful();
    }

    /**
     * The spinner stays visible from the start of a load or encode until its UI-thread callback
     * calls hideSpinner.
     */
    private void showSpinner() {
        binding.ivSpinner.setVisibility(View.VISIBLE);
        AnimationHelper.startAnimation(activity, binding.ivSpinner, R.anim.rotate_spinner);
    }

    private void hideSpinner() {
        binding.ivSpinner.setVisibility(View.GONE);
        AnimationHelper.stopAnimation(binding.ivSpinner);
    }


    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {
            case R.id.layout_keep_original_ratio:
                // Turning the ratio off changes no sizes. Turning it on realigns the height to the
                // current width only when the two ratios differ.
                isKeepOriginalRatio = !isKeepOriginalRatio;
                binding.ivKeepOriginalRatio.setImageResource(isKeepOriginalRatio ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_uncheck);
                if (isKeepOriginalRatio) {
                    float originalRatio = (float) originalWidth / originalHeight;
                    float currentRatio = (float) currentWidth / currentHeight;
                    if (originalRatio != currentRatio) {
                        // Example with 4000x3000 and a current size of 1000x1000: height =
                        // 3000*1000/4000 = 750, then the photo is re-encoded at 1000x750.
                        currentHeight = (int) ((float) originalHeight * currentWidth / originalWidth);
                        binding.tvHeightValue.setText(currentHeight + " px");
                        updatePhoto();
                    }
                }
                break;
            // Both value labels open the same input sheet. The flag selects which side is edited
            // and which side is derived.
            case R.id.tv_width_value:
                AnimationHelper.setAnimationClick(v);
                changeValue(true);
                break;
            case R.id.tv_height_value:
                AnimationHelper.setAnimationClick(v);
                changeValue(false);
                break;
        }

    }
}
