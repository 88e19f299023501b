/*
 * Lets the user pick a compression amount on a seek bar, writes a recompressed copy of the
 * original photo, compares it with the original and saves the chosen version to a new file. On
 * open, the original is decoded to fill the before bar and seed the after bar. Releasing the seek
 * bar above zero runs loadPhotoResizeCompress, which writes a new file and then calls loadPhoto on
 * it to update the after bar. filePathChange holds the latest written file, or null while the
 * original is selected, and savePhoto copies whichever applies. Decoding and file work run on
 * background threads and post their results back with runOnUiThread.
 */
package com.bellatia.photoonphoto.dialog.tool;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Size;
import android.view.View;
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
import com.valdelix.view.popup.PopupView;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.databinding.DialogCompressBinding;
import com.bellatia.photoonphoto.helper.MethodHelper;

import java.io.File;

public class DialogCompress extends DialogFragment {

    /**
     * Every compressed file is produced from this path, not from an earlier compressed result.
     */
    private final String filePathOriginal;

    private final OnAnyActionListener onAnyActionListener;

    // UI
    private ImageView ivRight;

    // Activity
    private Activity activity;
    private DialogCompressBinding binding;

    // Data
    private Size originalImageSize;
    /**
     * originalImageSize is set only when loadPhoto runs on the original path, and currentImageSize
     * only for a compressed file; either may be swapped to match the bitmap's orientation.
     */
    private Size currentImageSize;
    /**
     * Path of the most recent compressed file. It is null until a compression succeeds, after a
     * reset to zero, or when writing failed; in those cases savePhoto copies the original.
     */
    private String filePathChange;

    public DialogCompress() {
        this(null, null);
    }

    public DialogCompress(String filePathOriginal, OnAnyActionListener onAnyActionListener) {
        this.filePathOriginal = filePathOriginal;
        this.onAnyActionListener = onAnyActionListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.dismissRestored(this, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        activity = getActivity();

        Dialog dialog = DialogUtils.getNewDialog(activity);
        binding = DialogCompressBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        dialog.show();

        initUI();
        initTheme();
        initListener();
        // Loading the original fills the before bar and sets originalImageSize, which later loads
        // of compressed files leave alone.
        loadPhoto(filePathOriginal);
        AdmobAds.loadAdmobBannerFill(activity, binding.layoutAd, getString(R.string.ads_id_banner_compress));
        return dialog;
    }

    // Init
    private void initUI() {
        ivRight = binding.header.findViewById(R.id.iv_right);
        HeaderHelper.setup(
                activity,
                binding.header,
                R.drawable.ic_arrow_left,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnimationHelper.setAnimationClick(view);
                        dismiss();
                    }
                },
                R.drawable.ic_done,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnimationHelper.setAnimationClick(view);
                        savePhoto();
                    }
                },
                getString(R.string.compress));
        // Done stays disabled until a non-zero compression is chosen; AlphaHelper.setAlpha follows
        // each setEnabled call on ivRight.
        ivRight.setEnabled(false);
        AlphaHelper.setAlpha(ivRight);
    }

    private void initTheme() {
        ThemeHelper.setBackground(activity, binding.layoutParent);
        ThemeHelper.setBackgroundHeader(activity, binding.header);
        ThemeHelper.setBackgroundFooter(activity, binding.footer);
        ThemeHelper.setBackgroundLine(activity, binding.viewBelowInfo);
        ThemeHelper.setBackgroundLine(activity, binding.viewBelowSeekbar);
        ThemeHelper.setSeekBar(activity, binding.seekBarCompress);
        ThemeHelper.setTextViewBlack(activity, binding.tvBefore);
        ThemeHelper.setTextViewBlack(activity, binding.tvAfter);
        ThemeHelper.setTextViewBlack(activity, binding.tvCompressValue);
        ThemeHelper.setTextViewBlack(activity, binding.tvCompressInfo);
    }

    private void initListener() {
        binding.seekBarCompress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only the label follows the drag; the costly work waits until the touch ends.
                binding.tvCompressValue.setText(String.valueOf(i));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Zero means no compression: the stored result is dropped, the original is
                // reloaded and done is disabled again.
                if (seekBar.getProgress() > 0) {
                    loadPhotoResizeCompress();
                    ivRight.setEnabled(true);
                    AlphaHelper.setAlpha(ivRight);
                } else {
                    filePathChange = null;
                    loadPhoto(filePathOriginal);
                    ivRight.setEnabled(false);
                    AlphaHelper.setAlpha(ivRight);
                }
            }
        });
    }

    private void loadPhoto(String filePath) {
        showSpinner();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isOriginalFile = filePath.equals(filePathOriginal);
                // The preview is decoded at screen width. The separate bounds-only decode below
                // reads the file's stored width and height without allocating pixels.
                Bitmap bitmap = BitmapUtils.createBitmapRightOrientation(filePath, ScreenUtils.getScreenWidth(activity));

                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                options.inInputShareable = true;
                options.inPurgeable = true;
                BitmapFactory.decodeFile(filePath, options);
                if (isOriginalFile) {
                    originalImageSize = new Size(options.outWidth, options.outHeight);
                    // If the stored size is landscape but the decoded bitmap is portrait, width
                    // and height are swapped so the label matches what is shown, e.g. 4000x3000
                    // becomes 3000/4000. A portrait size with a landscape bitmap is left as it is.
                    if (bitmap != null && originalImageSize.getWidth() > originalImageSize.getHeight() && bitmap.getWidth() < bitmap.getHeight()) {
                        originalImageSize = new Size(originalImageSize.getHeight(), originalImageSize.getWidth());
                    }
                } else {
                    currentImageSize = new Size(options.outWidth, options.outHeight);
                    if (bitmap != null && currentImageSize.getWidth() > currentImageSize.getHeight() && bitmap.getWidth() < bitmap.getHeight()) {
                        currentImageSize = new Size(currentImageSize.getHeight(), currentImageSize.getWidth());
                    }
                }

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideSpinner();
                        if (bitmap != null) {
                            if (isOriginalFile) {
                                // For the original, both bars start at 100 with the original
                                // dimensions; the after bar's size text is set below for both
                                // branches.
                                binding.pbBefore.setValue(100);
                                binding.pbBefore.setTextLeft(originalImageSize.getWidth() + "/" + originalImageSize.getHeight());
                                binding.pbBefore.setTextRight(FileSizeUtils.getFileSizeString(new File(filePath)));
                                binding.pbAfter.setValue(100);
                                binding.pbAfter.setTextLeft(originalImageSize.getWidth() + "/" + originalImageSize.getHeight());
                            } else {
                                // Sizes are truncated to whole kilobytes before dividing. For
                                // example, a 512 KB result against a 2048 KB original gives 512 /
                                // 2048 * 100 = 25.
                                float value = (float) (new File(filePath).length() / 1024) / (new File(filePathOriginal).length() / 1024) * 100;
                                binding.pbAfter.setValue((int) value);
                                binding.pbAfter.setTextLeft(currentImageSize.getWidth() + "/" + currentImageSize.getHeight());
                            }
                            binding.pbAfter.setTextRight(FileSizeUtils.getFileSizeString(new File(filePath)));
                            binding.iv.setImageBitmap(bitmap);
                        } else {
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
                Bitmap bitmap;
                String filePath;
                try {
                    bitmap = BitmapUtils.createBitmapRightOrientation(filePathOriginal);
                    // Quality is 100 minus progress minus 5, so progress 20 passes 75. The
                    // full-resolution original is decoded for this, not the screen-sized preview.
                    filePath = MethodHelper.savePhotoResizeCompress(activity, bitmap, 100 - binding.seekBarCompress.getProgress() - 5);
                } catch (OutOfMemoryError e) {
                    bitmap = null;
                    filePath = null;
                    e.printStackTrace();
                }
                final Bitmap bitmapResult = bitmap;
                final String filePathResult = filePath;
                // Assigned on the worker thread before posting, so a failed attempt also clears
                // any earlier result.
                filePathChange = filePathResult;

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideSpinner();
                        if (bitmapResult != null) {
                            // The full-size bitmap is no longer needed; the preview and bars are
                            // refreshed by decoding the written file through loadPhoto.
                            bitmapResult.recycle();
                            if (filePathResult != null) {
                                loadPhoto(filePathResult);
                            } else {
                                // The bitmap was decoded but no file was written, so this is
                                // reported as a storage error.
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

    private void savePhoto() {
        if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogConfirmSaveFile.class.getSimpleName())) {
            // The confirm dialog supplies the target file with a jpg extension; copying happens
            // only inside its callback.
            new DialogConfirmSaveFile("jpg", new OnFileActionListener() {
                @Override
                public void onAction(File fileSave) {
                    final String filePath = fileSave.getPath();

                    PopupView popupView = new PopupView(activity);
                    popupView.setCancelable(false);
                    popupView.show();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            FileHelper.createFolder(new File(FileController.getSavedLocation(activity)));
                            // Copies the last compressed file if one exists, otherwise the
                            // original unchanged.
                            if (filePathChange != null) {
                                FileHelper.copyFile(new File(filePathChange), new File(filePath));
                            } else {
                                FileHelper.copyFile(new File(filePathOriginal), new File(filePath));
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Success is judged only by the target existing with non-zero
                                    // length. On success the file is passed to the media scan and
                                    // opened in a media browser.
                                    if (new File(filePath).exists() && new File(filePath).length() > 0) {
                                        popupView.dismiss();
                                        // add to media scan file exported
                                        FileHelper.scanAddedFile(activity, new File(filePath));

                                        if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogMediaBrowser.class.getSimpleName())) {
                                            new DialogMediaBrowser(new File(filePath)).show(getChildFragmentManager(), DialogMediaBrowser.class.getSimpleName());
                                        }
                                    } else {
                                        // On failure the popup stays up showing the storage error
                                        // instead of being dismissed.
                                        popupView.setDone(getString(R.string.error_storage));
                                    }
                                }
                            });
                        }
                    }).start();
                }
            }).show(getChildFragmentManager(), DialogConfirmSaveFile.class.getSimpleName());
        }
        // Runs right after the confirm dialog is requested, whether or not it was shown, and
        // before any copy finishes.
        onAnyActionListener.onSuccessful();
    }

    /**
     * Shown before each background decode, and hidden first thing in the results posted by both
     * loadPhoto and loadPhotoResizeCompress.
     */
    private void showSpinner() {
        binding.ivSpinner.setVisibility(View.VISIBLE);
        AnimationHelper.startAnimation(activity, binding.ivSpinner, R.anim.rotate_spinner);
    }

    private void hideSpinner() {
        binding.ivSpinner.setVisibility(View.GONE);
        AnimationHelper.stopAnimation(binding.ivSpinner);
    }
}
