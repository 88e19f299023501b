/*
 * Lets the user place photos over a background and save the result, where the background is either
 * a photo file or a flat color. When built with a file path, the background photo is decoded on a
 * worker thread, run through the stored effect, contrast and brightness, and shown. Otherwise the
 * background area is made as tall as the screen is wide and filled with the color. The four footer
 * buttons all route through onClick to a photo menu, a background menu, help and save. Crop
 * results return through onActivityResult, where the shared PhotoVariable.cropPhotoType decides
 * whether the cropped file replaces an added photo or the background.
 */
package com.bellatia.photoonphoto.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valdelix.callback.OnAnyActionListener;
import com.valdelix.callback.OnAnyScreenActionListener;
import com.valdelix.callback.picker.OnPhotoPickerListener;
import com.valdelix.controller.AppController;
import com.valdelix.dialog.picker.DialogPhotoPicker;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.HeaderHelper;
import com.valdelix.helper.PopupViewHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.helper.view.ViewHelper;
import com.valdelix.model.MediaInfo;
import com.valdelix.util.BitmapEffectUtils;
import com.valdelix.util.BitmapUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.ScreenUtils;
import com.valdelix.view.actionsheet.ActionSheetColorPicker;
import com.valdelix.view.actionsheet.ActionSheetSeekBar;
import com.valdelix.view.actionsheet.callback.OnColorPickedListener;
import com.valdelix.view.actionsheet.callback.OnSeekBarActionListener;
import com.valdelix.view.colorpicker.callback.OnColorChangedListener;
import com.valdelix.view.popup.PopupMenu;
import com.valdelix.view.popup.PopupView;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.callback.OnSetPhotoEffectListener;
import com.bellatia.photoonphoto.controller.ImageController;
import com.bellatia.photoonphoto.databinding.DialogPhotoOnPhotoBinding;
import com.bellatia.photoonphoto.dialog.setting.DialogSetPhotoEffect;
import com.bellatia.photoonphoto.helper.MethodHelper;
import com.bellatia.photoonphoto.helper.PhotoHelper;
import com.bellatia.photoonphoto.util.CacheUtils;
import com.bellatia.photoonphoto.variable.PhotoVariable;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements View.OnClickListener itself so one switch on view id handles every footer button
 * registered in initListener.
 */
public class DialogPhotoOnPhoto extends DialogFragment implements View.OnClickListener {

    /**
     * Captured in onCreateDialog and used by every helper call, including the worker threads that
     * post results back through runOnUiThread.
     */
    private Activity activity;
    private DialogPhotoOnPhotoBinding binding;
    /**
     * Notified after the help and save actions in onClick.
     */
    private final OnAnyActionListener onAnyActionListener;
    /**
     * A non-null value selects photo mode for the whole dialog (header title, background menu,
     * initial load). A null value selects color mode. It changes only when the picker returns a
     * new photo.
     */
    private String filePathOriginal;
    /**
     * The file that loadBackgroundPhoto actually decodes. It equals filePathOriginal until a
     * background crop points it at the crop output, and reset or a newly picked photo point it
     * back.
     */
    private String filePathCurrent;
    /**
     * Background color in color mode. Live previews only touch the view, and this field changes
     * only when a pick succeeds.
     */
    private int color;
    /**
     * Full-size background with effect, contrast and brightness already applied. It is written on
     * the worker thread and displayed on the UI thread.
     */
    private Bitmap bitmap;
    /**
     * Small square copy of the plain decode, taken before any effect, and used as the preview
     * image in the effect dialog. For example, on a 1080-pixel-wide screen it is 270 by 270.
     */
    private Bitmap bitmapThumbnail;
    /**
     * A value of 0 means no effect, and the effect step is then skipped. Any other value is passed
     * to BitmapEffectUtils on every reload.
     */
    private int photoEffect = 0;
    /**
     * Last confirmed tint. It lives only as an ImageView color filter, not in the bitmap, so
     * reloading the photo does not affect it. It also seeds the picker's default color, which is
     * restored on cancel.
     */
    private int colorFilter = Color.TRANSPARENT;
    /**
     * A value of 1.0 is neutral. The slider stores progress divided by 10, so the possible range
     * is 0.0 to 2.0.
     */
    private float contrast = 1.0f;
    /**
     * A value of 0 is neutral. The slider stores progress minus 100, so the possible range is -100
     * to 100.
     */
    private float brightness = 0.0f;

    /**
     * Delegates with a null path, so a fragment created this way starts in color mode with color 0
     * and no listener.
     */
    public DialogPhotoOnPhoto() {
        this(null, 0, null);
    }

    /**
     * Both paths start equal, meaning no crop has been applied yet.
     */
    public DialogPhotoOnPhoto(String filePathOriginal, int color, OnAnyActionListener onAnyActionListener) {
        this.filePathOriginal = filePathOriginal;
        this.filePathCurrent  = filePathOriginal;
        this.color            = color;
        this.onAnyActionListener = onAnyActionListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.dismissRestored(this, savedInstanceState);
    }

    /**
     * Order matters here. The activity is captured and the binding inflated before any init method
     * runs, because all of them read these fields. PhotoVariable is reset before the listeners
     * that read and write its crop fields are attached.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        activity = getActivity();
        // Dialog
        Dialog dialog = DialogUtils.getNewDialog(activity);
        binding = DialogPhotoOnPhotoBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        dialog.show();
        // Photo Variable
        PhotoVariable.reset();
        // UI
        initUI();
        // Themes
        initTheme();
        // Data
        initData();
        // Listener
        initListener();
        return dialog;
    }

    /**
     * The header's back button plays the click animation and then dismisses. The title string
     * depends on whether a background photo path was given.
     */
    private void initUI() {
        // Header
        HeaderHelper.setup(activity, binding.header, R.drawable.ic_arrow_left, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationHelper.setAnimationClick(view);
                dismiss();
            }
        }, getString(filePathOriginal != null ? R.string.menu1 : R.string.menu2));
    }

    /**
     * Applies the app theme to the background, footer and each footer icon and label.
     */
    private void initTheme() {
        // Background
        ThemeHelper.setBackground(activity, binding.layoutParent);
        // Footer
        ThemeHelper.setBackgroundFooter(activity, binding.footer);
        // Image View
        ThemeHelper.setImageViewColor(activity, binding.ivPhoto);
        ThemeHelper.setImageViewColor(activity, binding.ivBackground);
        ThemeHelper.setImageViewColor(activity, binding.ivHelps);
        ThemeHelper.setImageViewColor(activity, binding.ivSave);
        // Text View
        ThemeHelper.setTextViewBlack(activity, binding.tvPhoto);
        ThemeHelper.setTextViewBlack(activity, binding.tvBackground);
        ThemeHelper.setTextViewBlack(activity, binding.tvHelps);
        ThemeHelper.setTextViewBlack(activity, binding.tvSave);
    }

    /**
     * Photo mode starts an asynchronous load. Color mode sizes the data area synchronously
     * instead.
     */
    private void initData() {
        if (filePathOriginal != null) {
            loadBackgroundPhoto();
        } else {
            // Changing the LayoutParams height in place does not relayout by itself, so
            // requestLayout follows it. On a 1080-pixel-wide screen the area becomes 1080 pixels
            // tall.
            binding.layoutData.getLayoutParams().height = ScreenUtils.getScreenWidth(activity);
            binding.layoutData.requestLayout();
            binding.layoutData.setBackgroundColor(color);
        }
    }

    /**
     * All four footer areas share this fragment as their listener, and onClick tells them apart by
     * view id.
     */
    private void initListener() {
        binding.layoutPhoto.setOnClickListener(this);
        binding.layoutBackground.setOnClickListener(this);
        binding.layoutHelps.setOnClickListener(this);
        binding.layoutSave.setOnClickListener(this);
    }

    /**
     * Rebuilds the background from scratch on every call: decode the current file, take the
     * thumbnail, apply the effect, then apply contrast and brightness. Because it always starts
     * from the file, settings never stack on an already processed bitmap. For example, changing
     * contrast twice applies only the latest value. Each setting change calls this method again.
     * The spinner stays up until the UI-thread step runs.
     */
    private void loadBackgroundPhoto() {
        // Show spinner
        showSpinner();
        // Load photo
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Load photo
                bitmap = BitmapUtils.createBitmapRightOrientation(filePathCurrent, ScreenUtils.getScreenWidth(activity) * 2);
                // The thumbnail is cut before the effect and contrast steps, so the effect dialog
                // always previews the unprocessed photo.
                bitmapThumbnail = BitmapUtils.resizeBitmap(bitmap, ScreenUtils.getScreenWidth(activity)/4, ScreenUtils.getScreenWidth(activity)/4);
                // Each step is skipped when its setting is neutral, which avoids an extra bitmap
                // pass for the default values.
                if (photoEffect != 0) {
                    bitmap = BitmapEffectUtils.getBitmapEffect(activity, bitmap, photoEffect);
                }
                if (contrast != 1.0f || brightness != 0.0f) {
                    bitmap = BitmapUtils.changeBitmapContrastBrightness(bitmap, contrast, brightness);
                }
                // Set photo
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideSpinner();
                        // A null bitmap shows the general error message and leaves whatever image
                        // was displayed before.
                        if (bitmap != null) {
                            // Photo
                            ViewHelper.setViewFitParent(new Size(binding.layoutMax.getWidth(), binding.layoutMax.getHeight()), new Size(bitmap.getWidth(), bitmap.getHeight()), binding.layoutData);
                            binding.iv.setImageBitmap(bitmap);
                        } else {
                            PopupViewHelper.showMessageErrorGeneral(activity);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Builds the photo menu fresh on each click, so the delete action's state reflects the current
     * number of added photos.
     */
    private void clickPhoto() {
        PopupMenu popupMenu = new PopupMenu(activity);
        // Title
        popupMenu.addTitle(getString(R.string.photo));
        // Add new
        popupMenu.addAction(R.drawable.ic_circle_plus_fill, getString(R.string.add_new), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Add photo
                PhotoHelper.addPhoto(activity, getChildFragmentManager(), binding.layoutAddView, binding.viewCenterHorizontal, binding.viewCenterVertical, binding.ivSpinner);
            }
        });
        // Delete all
        popupMenu.addAction(R.drawable.ic_trash, getString(R.string.delete_all), binding.layoutAddView.getChildCount() > 0, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation first. Only the OK button removes anything.
                PopupView popupView = new PopupView(activity);
                popupView.show();
                popupView.setDone(activity.getString(R.string.confirm_delete_item_all), activity.getString(R.string.cancel), activity.getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupView.dismiss();
                        // Removes every added photo view at once, and the background is untouched.
                        binding.layoutAddView.removeAllViews();
                    }
                });
            }
        });
        popupMenu.show();
    }

    /**
     * Builds the background menu according to mode. Photo mode offers choose, crop, effect, color,
     * contrast, brightness, flip and reset. Color mode offers choose color, size and reset.
     * Actions that open a sheet or dialog hide the menu first and call showAfterHide when that
     * sheet is dismissed, so the menu reappears with its state intact.
     */
    private void setupBackgroundPhoto() {
        PopupMenu popupMenu = new PopupMenu(activity);
        // Title
        popupMenu.addTitle(getString(R.string.background));
        // Only photo
        if (filePathOriginal != null) {
            // Select photo
            popupMenu.addAction(R.drawable.ic_image, getString(R.string.choose_photo), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogPhotoPicker.class.getSimpleName())) {
                        new DialogPhotoPicker(new OnPhotoPickerListener() {
                            @Override
                            public void onSuccessful(ArrayList<MediaInfo> listMediaInfoSelected) {

                            }

                            @Override
                            public void onSuccessful(MediaInfo mediaInfoSelected) {
                                // A new photo replaces both paths. Effect, contrast and brightness
                                // are kept and reapplied by the reload. Tint and flip stay on the
                                // ImageView.
                                filePathOriginal = mediaInfoSelected.getFile().getPath();
                                filePathCurrent  = filePathOriginal;
                                // Load photo
                                loadBackgroundPhoto();
                            }
                        }).show(getChildFragmentManager(), DialogPhotoPicker.class.getSimpleName());
                    }
                }
            });
            // Crop
            popupMenu.addAction(R.drawable.ic_crop, getString(R.string.crop), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Change crop photo type
                    PhotoVariable.cropPhotoType = 2;
                    // Get photo size
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    options.inInputShareable = true;
                    options.inPurgeable = true;
                    BitmapFactory.decodeFile(filePathOriginal, options);
                    // Option
                    UCrop.Options optionsCrop = new UCrop.Options();
                    optionsCrop.setToolbarWidgetColor(AppController.getAppMainColor(activity));
                    optionsCrop.setActiveControlsWidgetColor(AppController.getAppMainColor(activity));
                    // Crop
                    UCrop.of(Uri.fromFile(new File(filePathOriginal)), Uri.fromFile(new File(CacheUtils.getPathBackgroundCrop(activity))))
                            .withOptions(optionsCrop)
                            .withMaxResultSize(options.outWidth, options.outHeight)
                            .start(activity);
                }
            });
            // Effect
            popupMenu.addAction(R.drawable.ic_magic_wand, getString(R.string.effect), true, false, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The menu is only hidden here, so onDismiss can bring the same menu back.
                    popupMenu.hide();
                    // Select effect
                    if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogSetPhotoEffect.class.getSimpleName())) {
                        // The dialog gets the unprocessed thumbnail and the current effect. Each
                        // change reloads the full background immediately.
                        new DialogSetPhotoEffect(bitmapThumbnail, photoEffect, new OnSetPhotoEffectListener() {
                            @Override
                            public void onChangeEffect(int effect) {
                                photoEffect = effect;
                                // Load photo
                                loadBackgroundPhoto();
                            }

                            @Override
                            public void onDismiss() {
                                popupMenu.showAfterHide();
                            }
                        }).show(getChildFragmentManager(), DialogSetPhotoEffect.class.getSimpleName());
                    }
                }
            });
            // Filter
            popupMenu.addAction(R.drawable.ic_color, getString(R.string.color), true, false, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupMenu.hide();
                    ActionSheetColorPicker actionSheetColorPicker = new ActionSheetColorPicker(activity);
                    actionSheetColorPicker.setDefaultColor(colorFilter);
                    actionSheetColorPicker.setOpacity(128);
                    actionSheetColorPicker.setTransparent();
                    actionSheetColorPicker.setOnColorChangeListener(new OnColorChangedListener() {
                        @Override
                        public void onColorChanged(int color) {
                            // The live preview tints the view with LIGHTEN while the user drags.
                            // Nothing is committed until onPickSuccess.
                            binding.iv.setColorFilter(color, PorterDuff.Mode.LIGHTEN);
                        }
                    });
                    actionSheetColorPicker.setOnColorPickedListener(new OnColorPickedListener() {
                        @Override
                        public void onPickSuccess(int color) {
                            // Only a confirmed pick updates the field.
                            colorFilter = color;
                        }

                        @Override
                        public void onPickCancel(int defaultColor) {
                            // On cancel, the picker's default color, which was colorFilter when
                            // the sheet opened, is put back on the view.
                            binding.iv.setColorFilter(defaultColor, PorterDuff.Mode.LIGHTEN);
                        }
                    });
                    actionSheetColorPicker.setOnAnyScreenActionListener(new OnAnyScreenActionListener() {
                        @Override
                        public void anyAction() {

                        }

                        @Override
                        public void onDismiss() {
                            popupMenu.showAfterHide();
                        }
                    });
                    actionSheetColorPicker.show();
                }
            });
            // Contrast
            popupMenu.addAction(R.drawable.ic_contrast, getString(R.string.contrast), true, false, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupMenu.hide();
                    // Progress runs from 0 to 20 and maps to contrast as progress divided by 10.
                    // For example, contrast 1.0 opens at 10, and releasing at 15 stores 1.5.
                    ActionSheetSeekBar actionSheetSeekBar = new ActionSheetSeekBar(activity);
                    actionSheetSeekBar.setMinProgress(0);
                    actionSheetSeekBar.setMaxProgress(20);
                    actionSheetSeekBar.setDefaultProgress((int) (contrast * 10));
                    actionSheetSeekBar.setTransparent();
                    actionSheetSeekBar.setOnSeekBarActionListener(new OnSeekBarActionListener() {
                        @Override
                        public void onProgressChanged(int progress) {

                        }

                        @Override
                        public void onPickSuccess(int progress) {

                        }

                        @Override
                        public void onPickCancel(int defaultProgress) {
                            // Cancel restores the opening value, and reloads only if a released
                            // drag had already changed the contrast.
                            float tempContrast = (float) defaultProgress/10;
                            if (contrast != tempContrast) {
                                contrast = tempContrast;
                                loadBackgroundPhoto();
                            }
                        }

                        // The reload happens when the finger lifts rather than on each progress
                        // tick, so the photo is decoded once per drag.
                        @Override
                        public void onStopTrackingTouch(int progress) {
                            contrast = (float) progress/10;
                            loadBackgroundPhoto();
                        }
                    });
                    actionSheetSeekBar.setOnAnyScreenActionListener(new OnAnyScreenActionListener() {
                        @Override
                        public void anyAction() {

                        }

                        @Override
                        public void onDismiss() {
                            popupMenu.showAfterHide();
                        }
                    });
                    actionSheetSeekBar.show();
                }
            });
            // Brightness
            popupMenu.addAction(R.drawable.ic_brightness, getString(R.string.brightness), true, false, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupMenu.hide();
                    // Progress runs from 0 to 200, offset by 100 from brightness. Neutral
                    // brightness 0 opens at 100, and releasing at 130 stores 30.
                    ActionSheetSeekBar actionSheetSeekBar = new ActionSheetSeekBar(activity);
                    actionSheetSeekBar.setMinProgress(0);
                    actionSheetSeekBar.setMaxProgress(200);
                    actionSheetSeekBar.setDefaultProgress((int) (brightness + 100));
                    actionSheetSeekBar.setTransparent();
                    actionSheetSeekBar.setOnSeekBarActionListener(new OnSeekBarActionListener() {
                        @Override
                        public void onProgressChanged(int progress) {

                        }

                        @Override
                        public void onPickSuccess(int progress) {

                        }

                        @Override
                        public void onPickCancel(int defaultProgress) {
                            // Same rule as contrast: restore the opening value and reload only if
                            // it differs from the current one.
                            float tempBrightness = (float) defaultProgress-100;
                            if (brightness != tempBrightness) {
                                brightness = tempBrightness;
                                loadBackgroundPhoto();
                            }
                        }

                        @Override
                        public void onStopTrackingTouch(int progress) {
                            brightness = (float) progress-100;
                            loadBackgroundPhoto();
                        }
                    });
                    actionSheetSeekBar.setOnAnyScreenActionListener(new OnAnyScreenActionListener() {
                        @Override
                        public void anyAction() {

                        }

                        @Override
                        public void onDismiss() {
                            popupMenu.showAfterHide();
                        }
                    });
                    actionSheetSeekBar.show();
                }
            });
            // Flip
            popupMenu.addAction(R.drawable.ic_flip_horizontal, getString(R.string.flip), true, false, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flipping works on the ImageView's scale, not on the bitmap, so reloads keep
                    // it and reset undoes it by setting the scale back to 1.
                    popupMenu.hide();
                    // Flip
                    ViewHelper.flipScale(activity, binding.iv, new OnAnyScreenActionListener() {
                        @Override
                        public void anyAction() {

                        }

                        @Override
                        public void onDismiss() {
                            popupMenu.showAfterHide();
                        }
                    });
                }
            });
            // Reset
            popupMenu.addAction(R.drawable.ic_reset, getString(R.string.reset), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Returns every background setting to neutral: original file, no effect, no
                    // tint, contrast 1, brightness 0 and no flip. It then rebuilds the image from
                    // the original file.
                    filePathCurrent   = filePathOriginal;
                    photoEffect       = 0;
                    colorFilter       = Color.TRANSPARENT;
                    binding.iv.clearColorFilter();
                    contrast          = 1.0f;
                    brightness        = 0.0f;
                    binding.iv.setScaleX(1);
                    binding.iv.setScaleY(1);
                    // Load photo
                    loadBackgroundPhoto();
                }
            });
        } else {
            // Only color
            // Choose color
            popupMenu.addAction(R.drawable.ic_color, getString(R.string.choose_color), true, false, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupMenu.hide();
                    // The color-mode picker previews on layoutData's background, stores the color
                    // only on success, and restores the opening color on cancel.
                    ActionSheetColorPicker actionSheetColorPicker = new ActionSheetColorPicker(activity);
                    actionSheetColorPicker.setDefaultColor(color);
                    actionSheetColorPicker.setTransparent();
                    actionSheetColorPicker.showRecommendColor();
                    actionSheetColorPicker.setOnColorChangeListener(new OnColorChangedListener() {
                        @Override
                        public void onColorChanged(int color) {
                            binding.layoutData.setBackgroundColor(color);
                        }
                    });
                    actionSheetColorPicker.setOnColorPickedListener(new OnColorPickedListener() {
                        @Override
                        public void onPickSuccess(int color) {
                            DialogPhotoOnPhoto.this.color = color;
                        }

                        @Override
                        public void onPickCancel(int defaultColor) {
                            binding.layoutData.setBackgroundColor(defaultColor);
                        }
                    });
                    actionSheetColorPicker.setOnAnyScreenActionListener(new OnAnyScreenActionListener() {
                        @Override
                        public void anyAction() {

                        }

                        @Override
                        public void onDismiss() {
                            popupMenu.showAfterHide();
                        }
                    });
                    actionSheetColorPicker.show();
                }
            });
            // Scale
            popupMenu.addAction(R.drawable.ic_scale, getString(R.string.size), true, false, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupMenu.hide();
                    // Resize background
                    MethodHelper.resizeBackground(activity, binding.layoutMax, binding.layoutData, new OnAnyScreenActionListener() {
                        @Override
                        public void anyAction() {

                        }

                        @Override
                        public void onDismiss() {
                            popupMenu.showAfterHide();
                        }
                    });
                }
            });
            // Reset
            popupMenu.addAction(R.drawable.ic_reset, getString(R.string.reset), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reset in color mode restores only the square height, and the chosen color is
                    // kept.
                    binding.layoutData.getLayoutParams().height = ScreenUtils.getScreenWidth(activity);
                    binding.layoutData.requestLayout();
                }
            });
        }
        popupMenu.show();
    }

    /**
     * Shows and rotates the shared spinner while a photo loads.
     */
    private void showSpinner() {
        binding.ivSpinner.setVisibility(View.VISIBLE);
        AnimationHelper.startAnimation(activity, binding.ivSpinner, R.anim.rotate_spinner);
    }

    /**
     * Hides the spinner and stops its animation. It is called on the UI thread when a load
     * finishes.
     */
    private void hideSpinner() {
        binding.ivSpinner.setVisibility(View.GONE);
        AnimationHelper.stopAnimation(binding.ivSpinner);
    }

    /**
     * Handles only UCrop results and dispatches on PhotoVariable.cropPhotoType. Type 3 replaces
     * the added photo at PhotoVariable.currentPhotoIndex. Type 2 replaces the background source
     * and reloads it with the current settings. A UCrop error shows its message, or the general
     * error if none is given.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = UCrop.getOutput(data);
                if (PhotoVariable.cropPhotoType == 3) {
                    // The target view is looked up on the UI thread before the worker starts, and
                    // the worker only reads its stored effect.
                    ImageView iv = (ImageView) binding.layoutAddView.getChildAt(PhotoVariable.currentPhotoIndex);
                    // Load photo
                    showSpinner();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmapSelected = BitmapUtils.createBitmapRightOrientation(resultUri.getPath(), ScreenUtils.getScreenWidth(activity) * 2);
                            // bitmapSelectedFinal may be reassigned, so it is copied into a
                            // never-reassigned local that the inner Runnable is allowed to
                            // capture.
                            Bitmap bitmapSelectedFinal = bitmapSelected;
                            // The added photo's own stored effect, read through ImageController,
                            // is reapplied to the freshly cropped bitmap. A value of 0 keeps it
                            // plain.
                            if (ImageController.getEffect(activity, iv) != 0) {
                                bitmapSelectedFinal = BitmapEffectUtils.getBitmapEffect(activity, bitmapSelected, ImageController.getEffect(activity, iv));
                            }
                            Bitmap finalBitmapSelectedFinal = bitmapSelectedFinal;
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideSpinner();
                                    if (finalBitmapSelectedFinal != null) {
                                        // The crop output becomes both the photo's file path and
                                        // its eraser path, and the shape is set to 1 before the
                                        // image and background are reapplied.
                                        ImageController.setFilePath(activity, iv, resultUri.getPath());
                                        ImageController.setFilePathEraser(activity, iv, resultUri.getPath());
                                        ImageController.setShape(activity, iv, 1);
                                        iv.setImageBitmap(finalBitmapSelectedFinal);
                                        PhotoHelper.applyBackground(activity, iv);
                                    } else {
                                        PopupViewHelper.showMessageErrorGeneral(activity);
                                    }
                                }
                            });
                        }
                    }).start();
                } else if (PhotoVariable.cropPhotoType == 2) {
                    // Only the current path changes, so a later reset or crop still goes back to
                    // the original file.
                    filePathCurrent = resultUri.getPath();
                    loadBackgroundPhoto();
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(data);
                if (cropError != null) {
                    PopupViewHelper.showMessage(activity, cropError.getMessage());
                } else {
                    PopupViewHelper.showMessageErrorGeneral(activity);
                }
            }
        }
        // The superclass handler runs for every result, including those that are not from UCrop.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each footer click plays the click animation and then dispatches by view id. The help and
     * save cases both notify the listener after their action, and help notifies it even when
     * DialogUtils does not allow the help dialog to be shown.
     */
    @Override
    public void onClick(View v) {
        AnimationHelper.setAnimationClick(v);
        switch (v.getId()) {
            case R.id.layout_photo:
                clickPhoto();
                break;
            case R.id.layout_background:
                setupBackgroundPhoto();
                break;
            case R.id.layout_helps:
                if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogHelps.class.getSimpleName())) {
                    new DialogHelps(true, false,false).show(getChildFragmentManager(), DialogHelps.class.getSimpleName());
                }
                onAnyActionListener.onSuccessful();
                break;
            case R.id.layout_save:
                // Save
                PhotoHelper.savePhoto(activity, getChildFragmentManager(), false, binding.layoutData);
                onAnyActionListener.onSuccessful();
                break;
        }
    }

}
