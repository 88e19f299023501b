/*
 * Shows a full-screen dialog that blends two chosen photos: the first is drawn full size under the
 * second, and a seek bar sets how see-through the second one is. Two decoding passes run off the
 * UI thread, one for the small thumbnails and one for the large layers, and their results are
 * posted back to the UI thread. Tapping a thumbnail goes to PhotoBenderHelper, and a crop result
 * comes back through onActivityResult to replace one pair of images. The done button may first
 * show a rewarded ad, then saves a rendered copy of the blend as a JPEG on a background thread.
 */
package com.bellatia.photoonphoto.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Size;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valdelix.callback.OnAnyActionListener;
import com.valdelix.callback.OnFileActionListener;
import com.valdelix.controller.AppController;
import com.valdelix.dialog.DialogConfirmSaveFile;
import com.valdelix.dialog.browser.DialogMediaBrowser;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.FileHelper;
import com.valdelix.helper.HeaderHelper;
import com.valdelix.helper.PopupViewHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.helper.photo.PhotoSaveHelper;
import com.valdelix.helper.view.ViewHelper;
import com.valdelix.model.MediaInfo;
import com.valdelix.util.BitmapUtils;
import com.valdelix.util.ColorUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.ScreenUtils;
import com.valdelix.view.popup.PopupView;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.callback.OnShowHideSpinnerListener;
import com.bellatia.photoonphoto.controller.ImageController;
import com.bellatia.photoonphoto.databinding.DialogPhotoBlenderBinding;
import com.bellatia.photoonphoto.helper.PhotoBenderHelper;
import com.bellatia.photoonphoto.variable.PhotoBlenderVariable;
import com.bellatia.photoonphoto.variable.PhotoVariable;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;

public class DialogPhotoBlender extends DialogFragment {
    /**
     * Photos to blend. Only the first two entries are read, so the list must hold at least two
     * items whose files can be opened.
     */
    private final List<MediaInfo> listPhoto;
    /**
     * Notified through onSuccessful when saving starts without an ad.
     */
    private final OnAnyActionListener onAnyActionListener;
    private Activity activity;
    private DialogPhotoBlenderBinding binding;
    /**
     * Set by the asynchronous load in onCreateDialog and cleared after use, so null means the done
     * button saves without showing an ad.
     */
    private RewardedAd rewardedAd = null;
    /**
     * Lowest allowed seek bar step. At step 1 the second photo's alpha is 0.9, so it never becomes
     * fully opaque through the slider.
     */
    private int minProgress = 1;

    /**
     * Framework constructor for recreation. It leaves the photo list and listener null.
     */
    public DialogPhotoBlender() {
        this(null, null);
    }

    public DialogPhotoBlender(List<MediaInfo> listPhoto, OnAnyActionListener onAnyActionListener) {
        this.listPhoto = listPhoto;
        this.onAnyActionListener = onAnyActionListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state is passed on so the helper can handle a dialog that was restored rather
        // than newly created.
        DialogUtils.dismissRestored(this, savedInstanceState);
    }

    /**
     * The content view is set and the dialog shown before any init step, so the views exist when
     * the init methods use them. The init steps then run in this order: views, theme, data, then
     * listeners.
     */
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Setup
        Dialog dialog = DialogUtils.getNewDialog(activity = getActivity());
        binding = DialogPhotoBlenderBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        dialog.show();

        // Init UI
        initUI();

        // Init theme
        initTheme();

        // Init data
        initData();

        // Init listener
        initListener();

        // The ad loads in the background. Until the load succeeds, rewardedAd stays null and
        // saving goes ahead directly.
        RewardedAd.load(activity, getString(R.string.ads_id_rewarded), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                rewardedAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                DialogPhotoBlender.this.rewardedAd = rewardedAd;
            }
        });
        return dialog;
    }

    /**
     * Sets up the header buttons, the width of the divider line and the seek bar's range.
     */
    private void initUI() {
        HeaderHelper.setup(activity, binding.header, R.drawable.ic_arrow_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationHelper.setAnimationClick(v);
                dismiss();
            }
        }, R.drawable.ic_done, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationHelper.setAnimationClick(v);
                // With an ad loaded, the photo is saved only after the user earns the reward. The
                // onSuccessful callback runs only on the no-ad path.
                if (rewardedAd != null) {
                    rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            savePhoto();
                            rewardedAd = null;
                        }
                    });
                    // A shown ad cannot be shown again, so it is dropped even when closed early.
                    rewardedAd = null;
                } else {
                    savePhoto();
                    onAnyActionListener.onSuccessful();
                }
            }
        }, getString(R.string.menu4));

        // The line spans half the screen less one normal padding. For example, a 1080 px screen
        // with 16 px padding gives 524 px.
        binding.viewHorizontal.getLayoutParams().width = ScreenUtils.getScreenWidth(activity) / 2 - getResources().getDimensionPixelSize(R.dimen.padding_normal);
        binding.viewHorizontal.requestLayout();

        // setMin only exists from API 26. On older devices the bar can reach 0, which the listener
        // ignores and onStopTrackingTouch snaps back to minProgress.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.seekBar.setMin(minProgress);
        }
        binding.seekBar.setMax(9);
        // Start position comes from the second layer's current alpha: progress = 10 - alpha*10. A
        // layer at alpha 1.0 gives 0, which a minimum of 1 raises to 1, and alpha 0.5 gives 5.
        binding.seekBar.setProgress((int) (10f - binding.iv4.getAlpha() * 10f));
    }

    /**
     * Picks light or dark backgrounds and border colours from the current theme for the
     * thumbnails, the blend area and the divider lines.
     */
    private void initTheme() {
        ThemeHelper.setBackground(activity, binding.layoutParent);
        ThemeHelper.setSeekBar(activity, binding.seekBar);

        binding.iv1.setBackgroundResource(AppController.isLightTheme(activity) ? R.drawable.bg_photo : R.drawable.bg_photo_dark);
        binding.iv2.setBackgroundResource(AppController.isLightTheme(activity) ? R.drawable.bg_photo : R.drawable.bg_photo_dark);
        binding.layoutData.setBackgroundResource(!AppController.isLightTheme(activity) ? R.drawable.bg_photo_dark : R.drawable.bg_photo);
        binding.viewHorizontal.setBackgroundColor(ColorUtils.getColor(activity, AppController.isLightTheme(activity) ? R.color.border : R.color.border_dark));
        binding.viewVertical1.setBackgroundColor(ColorUtils.getColor(activity, AppController.isLightTheme(activity) ? R.color.border : R.color.border_dark));
        binding.viewVertical2.setBackgroundColor(ColorUtils.getColor(activity, AppController.isLightTheme(activity) ? R.color.border : R.color.border_dark));
        binding.viewVertical3.setBackgroundColor(ColorUtils.getColor(activity, AppController.isLightTheme(activity) ? R.color.border : R.color.border_dark));
        binding.viewVertical4.setBackgroundColor(ColorUtils.getColor(activity, !AppController.isLightTheme(activity) ? R.color.border_dark : R.color.border));
    }

    /**
     * Shows each file in its thumbnail, then decodes both photos twice on a worker thread. The
     * previews are a quarter of the screen width for the thumbnails, and the full layers are twice
     * the screen width for iv3 and iv4.
     */
    private void initData() {
        // These tags are the same strings onActivityResult compares with
        // PhotoBlenderVariable.currentPhoto to tell which photo was cropped.
        binding.iv1.setContentDescription("PHOTO_1");
        binding.iv2.setContentDescription("PHOTO_2");

        ImageController.setFilePathOrigin(activity, binding.iv1, listPhoto.get(0).getFile().getPath());
        binding.iv1.setId(ColorUtils.getColor(activity, R.color.transparent));

        ImageController.setFilePathOrigin(activity, binding.iv2, listPhoto.get(1).getFile().getPath());
        binding.iv2.setId(ColorUtils.getColor(activity, R.color.transparent));

        // Start spinner animation
        showSpinner();
        // All four bitmaps are decoded before the single post to the UI thread, so the spinner
        // stays visible until every decode has finished.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap1Preview = BitmapUtils.createBitmapRightOrientation(listPhoto.get(0).getFile().getPath(), ScreenUtils.getScreenWidth(activity) / 4);
                Bitmap bitmap2Preview = BitmapUtils.createBitmapRightOrientation(listPhoto.get(1).getFile().getPath(), ScreenUtils.getScreenWidth(activity) / 4);

                Bitmap bitmap1 = BitmapUtils.createBitmapRightOrientation(listPhoto.get(0).getFile().getPath(), ScreenUtils.getScreenWidth(activity) * 2);
                Bitmap bitmap2 = BitmapUtils.createBitmapRightOrientation(listPhoto.get(1).getFile().getPath(), ScreenUtils.getScreenWidth(activity) * 2);

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Hide spinner
                        hideSpinner();

                        // If any decode fails, nothing is shown and a general error appears. The
                        // thumbnails keep the images set by ImageController.
                        if (bitmap1Preview == null || bitmap2Preview == null || bitmap1 == null || bitmap2 == null) {
                            PopupViewHelper.showMessageErrorGeneral(activity);
                            return;
                        }

                        ViewHelper.setViewFitParent(new Size(binding.layout1.getWidth(), binding.layout1.getHeight()), new Size(bitmap1Preview.getWidth(), bitmap1Preview.getHeight()), binding.iv1);
                        ViewHelper.setViewFitParent(new Size(binding.layout2.getWidth(), binding.layout2.getHeight()), new Size(bitmap2Preview.getWidth(), bitmap2Preview.getHeight()), binding.iv2);

                        // The blend frame is fitted to the first photo's size, so its aspect ratio
                        // sets the frame. The second photo is drawn within that frame.
                        ViewHelper.setViewFitParent(new Size(binding.layoutDataParent.getWidth(), binding.layoutDataParent.getHeight()), new Size(bitmap1.getWidth(), bitmap1.getHeight()), binding.layoutData);

                        binding.iv1.setImageBitmap(bitmap1Preview);
                        binding.iv2.setImageBitmap(bitmap2Preview);

                        binding.iv3.setImageBitmap(bitmap1);
                        binding.iv4.setImageBitmap(bitmap2);
                    }
                });
            }
        }).start();
    }

    /**
     * Connects thumbnail taps and the blend slider.
     */
    private void initListener() {
        binding.iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first photo passes the frame views, because the frame follows its size.
                // The second photo's call passes null for them.
                PhotoBenderHelper.onClickPhoto(activity, getChildFragmentManager(), binding.layoutDataParent, binding.layoutData, binding.layout1, binding.iv1, binding.iv3, new OnShowHideSpinnerListener() {
                    @Override
                    public void onShow() {
                        showSpinner();
                    }

                    @Override
                    public void onHide() {
                        hideSpinner();
                    }
                });
            }
        });

        binding.iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoBenderHelper.onClickPhoto(activity, getChildFragmentManager(), null, null, binding.layout2, binding.iv2, binding.iv4, new OnShowHideSpinnerListener() {
                    @Override
                    public void onShow() {
                        showSpinner();
                    }

                    @Override
                    public void onHide() {
                        hideSpinner();
                    }
                });
            }
        });

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Alpha = 1 - progress/10. For example, progress 3 gives alpha 0.7 and progress 9
                // gives 0.1. Values below the minimum leave alpha unchanged.
                if (progress >= minProgress) {
                    binding.iv4.setAlpha(1 - (progress / 10f));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Not implement
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the thumb below the minimum moves it back up. This only matters where
                // setMin could not be applied.
                if (seekBar.getProgress() < minProgress) {
                    seekBar.setProgress(minProgress);
                }
            }
        });
    }

    /**
     * Asks for a file name in a confirm dialog, unless one is already showing. It then copies the
     * blend into hidden cache views, renders them to one bitmap and saves it.
     */
    private void savePhoto() {
        // Save dialog
        if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogConfirmSaveFile.class.getSimpleName())) {
            new DialogConfirmSaveFile("jpg", new OnFileActionListener() {
                @Override
                public void onAction(File file) {
                    // A popup that cannot be cancelled blocks input until saving ends, and doubles
                    // as the place where a storage error is shown.
                    PopupView popupView = new PopupView(activity);
                    popupView.setCancelable(false);
                    popupView.show();

                    binding.ivCache1.setVisibility(View.VISIBLE);
                    binding.ivCache2.setVisibility(View.VISIBLE);

                    // The layers are copied with their alpha, colour filter and scale onto the
                    // cache views. The rendered image then matches what the user sees at full
                    // layer resolution, not at the on-screen frame size.
                    Bitmap bitmap3 = BitmapUtils.getBitmapFromImageView(binding.iv3);
                    Bitmap bitmap4 = BitmapUtils.getBitmapFromImageView(binding.iv4);

                    // The cache frame takes the first layer's aspect ratio, fitted inside the
                    // whole dialog layout.
                    ViewHelper.setViewFitParent(new Size(binding.layoutParent.getWidth(), binding.layoutParent.getHeight()), new Size(bitmap3.getWidth(), bitmap3.getHeight()), binding.layoutCache);

                    binding.ivCache1.setImageBitmap(bitmap3);
                    binding.ivCache2.setImageBitmap(bitmap4);

                    binding.ivCache1.setAlpha(binding.iv3.getAlpha());
                    binding.ivCache2.setAlpha(binding.iv4.getAlpha());

                    binding.ivCache1.setColorFilter(binding.iv3.getColorFilter());
                    binding.ivCache2.setColorFilter(binding.iv4.getColorFilter());

                    binding.ivCache1.setScaleX(binding.iv3.getScaleX());
                    binding.ivCache1.setScaleY(binding.iv3.getScaleY());
                    binding.ivCache2.setScaleX(binding.iv4.getScaleX());
                    binding.ivCache2.setScaleY(binding.iv4.getScaleY());

                    // Waits for the next layout pass so the cache frame has its new size before it
                    // is drawn. The listener removes itself so it runs only once.
                    binding.layoutCache.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            binding.layoutCache.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            binding.layoutCache.setDrawingCacheEnabled(true);
                            binding.layoutCache.buildDrawingCache();
                            Bitmap cache = binding.layoutCache.getDrawingCache();
                            // The cache is copied before destroyDrawingCache releases it, so the
                            // worker thread keeps a valid bitmap.
                            Bitmap bitmap = cache != null ? Bitmap.createBitmap(cache) : null;
                            binding.layoutCache.destroyDrawingCache();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Writing the file happens off the UI thread. A null path
                                    // means the save failed.
                                    String path = PhotoSaveHelper.savePhoto(activity, file.getName(), bitmap);
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The cache views are hidden again whether or not the
                                            // save worked.
                                            binding.ivCache1.setVisibility(View.GONE);
                                            binding.ivCache2.setVisibility(View.GONE);

                                            if (path != null) {
                                                popupView.dismiss();
                                                // After a successful save, the new file is
                                                // registered with the media scanner and opened in
                                                // the media browser, unless a browser dialog is
                                                // already showing.
                                                FileHelper.scanAddedFile(activity, new File(path));
                                                if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogMediaBrowser.class.getSimpleName())) {
                                                    new DialogMediaBrowser(new File(path)).show(getChildFragmentManager(), DialogMediaBrowser.class.getSimpleName());
                                                }
                                            } else {
                                                // On failure the popup stays open and shows the
                                                // storage error.
                                                popupView.setDone(getString(R.string.error_storage));
                                            }
                                        }
                                    });
                                }
                            }).start();
                        }
                    });
                }
            }).show(getChildFragmentManager(), DialogConfirmSaveFile.class.getSimpleName());
        }
    }

    /**
     * Shared by the decoding, cropping and thumbnail paths to show or hide the loading animation.
     */
    private void showSpinner() {
        binding.ivSpinner.setVisibility(View.VISIBLE);
        AnimationHelper.startAnimation(activity, binding.ivSpinner, R.anim.rotate_spinner);
    }

    private void hideSpinner() {
        binding.ivSpinner.setVisibility(View.GONE);
        AnimationHelper.stopAnimation(binding.ivSpinner);
    }

    /**
     * Handles results from UCrop. Only crops marked with type 4 are applied here, and the cropped
     * file replaces either the first or the second photo.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                if (PhotoVariable.cropPhotoType == 4) {
                    Uri resultUri = UCrop.getOutput(data);

                    // Start spinner
                    showSpinner();

                    // The cropped file is decoded at the same two sizes as in initData, a quarter
                    // of the screen width and twice it.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmapPreview = BitmapUtils.createBitmapRightOrientation(resultUri.getPath(), ScreenUtils.getScreenWidth(activity) / 4);
                            Bitmap bitmap = BitmapUtils.createBitmapRightOrientation(resultUri.getPath(), ScreenUtils.getScreenWidth(activity) * 2);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideSpinner();

                                    if (bitmapPreview != null && bitmap != null) {
                                        // Replacing the first photo also refits the blend frame to
                                        // the new image's size. Replacing the second photo changes
                                        // only its thumbnail and its layer.
                                        if (PhotoBlenderVariable.currentPhoto.equals("PHOTO_1")) {
                                            ViewHelper.setViewFitParent(new Size(binding.layout1.getWidth(), binding.layout1.getHeight()), new Size(bitmapPreview.getWidth(), bitmapPreview.getHeight()), binding.iv1);
                                            ViewHelper.setViewFitParent(new Size(binding.layoutDataParent.getWidth(), binding.layoutDataParent.getHeight()), new Size(bitmap.getWidth(), bitmap.getHeight()), binding.layoutData);

                                            binding.iv1.setImageBitmap(bitmapPreview);
                                            binding.iv3.setImageBitmap(bitmap);
                                        } else {
                                            ViewHelper.setViewFitParent(new Size(binding.layout2.getWidth(), binding.layout2.getHeight()), new Size(bitmapPreview.getWidth(), bitmapPreview.getHeight()), binding.iv2);

                                            binding.iv2.setImageBitmap(bitmapPreview);
                                            binding.iv4.setImageBitmap(bitmap);
                                        }
                                    } else {
                                        PopupViewHelper.showMessageErrorGeneral(activity);
                                    }
                                }
                            });
                        }
                    }).start();
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                // A crop error shows its message when UCrop supplies one, and a general error
                // otherwise.
                Throwable error = UCrop.getError(data);
                if (error != null) {
                    PopupViewHelper.showMessage(activity, error.getMessage());
                } else {
                    PopupViewHelper.showMessageErrorGeneral(activity);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
