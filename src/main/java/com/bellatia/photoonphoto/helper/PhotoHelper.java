/*
 * Builds a stack of movable photo layers inside a RelativeLayout, lets the user edit each layer
 * through a popup menu, and saves the finished canvas as a JPEG. A picked file is decoded on a
 * worker thread and wrapped in an ImageView with a multi-touch listener, then added as a child of
 * the layout; tapping that view opens the per-layer menu. Each layer's settings (file paths,
 * shape, effect, background colour and padding) are stored through ImageController against its
 * view. loadPhoto redraws a layer from a file path by reapplying the stored shape and effect, so
 * callers write a setting first and then reload. The static PhotoVariable fields hold a layer
 * counter and the crop target that crop records before handing off to UCrop.
 */
package com.bellatia.photoonphoto.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.valdelix.callback.OnAnyScreenActionListener;
import com.valdelix.callback.OnFileActionListener;
import com.valdelix.callback.picker.OnPhotoPickerListener;
import com.valdelix.controller.AppController;
import com.valdelix.dialog.DialogConfirmSaveFile;
import com.valdelix.dialog.browser.DialogMediaBrowser;
import com.valdelix.dialog.picker.DialogPhotoPicker;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.FileHelper;
import com.valdelix.helper.PopupViewHelper;
import com.valdelix.helper.ToastHelper;
import com.valdelix.helper.photo.PhotoSaveHelper;
import com.valdelix.helper.view.ViewHelper;
import com.valdelix.model.MediaInfo;
import com.valdelix.util.BitmapEffectUtils;
import com.valdelix.util.BitmapUtils;
import com.valdelix.util.ColorUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.ScreenUtils;
import com.valdelix.view.actionsheet.ActionSheetGrid;
import com.valdelix.view.actionsheet.ActionSheetSeekBar;
import com.valdelix.view.actionsheet.callback.OnSeekBarActionListener;
import com.valdelix.view.popup.PopupMenu;
import com.valdelix.view.popup.PopupView;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.callback.OnPhotoEraserListener;
import com.bellatia.photoonphoto.callback.OnSetPhotoEffectListener;
import com.bellatia.photoonphoto.controller.ImageController;
import com.bellatia.photoonphoto.dialog.setting.DialogSetPhotoBackground;
import com.bellatia.photoonphoto.dialog.setting.DialogSetPhotoEffect;
import com.bellatia.photoonphoto.photoeraser.dialog.DialogPhotoEraser;
import com.bellatia.photoonphoto.util.CacheUtils;
import com.bellatia.photoonphoto.util.PathParser;
import com.bellatia.photoonphoto.variable.PhotoVariable;
import com.bellatia.photoonphoto.view.helper.MultiTouchListener;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

/**
 * Has only static methods: all state lives in the views passed in, in ImageController's per-view
 * values and in the static PhotoVariable fields, so every method must be called on the UI thread
 * with a live Activity.
 */
public class PhotoHelper {

    /**
     * Opens the single-photo picker, decodes the chosen file off the main thread, and adds it as a
     * new centred layer whose touch listener drives dragging, the centre guide lines and the layer
     * menu.
     */
    public static void addPhoto(final Activity activity, final FragmentManager fragmentManager, final RelativeLayout layoutAddView, final View viewCenterHorizontal, final View viewCenterVertical, final ImageView ivSpinner) {
        // The same class-name tag is passed to this check and to show below, so the two must stay
        // equal for the check to match the shown dialog.
        if (DialogUtils.enableShowDialogFragment(fragmentManager, DialogPhotoPicker.class.getSimpleName())) {
            new DialogPhotoPicker(new OnPhotoPickerListener() {
                @Override
                public void onSuccessful(MediaInfo mediaInfo) {
                    final File file = mediaInfo.getFile();

                    // The spinner runs while the decode happens and is stopped on the UI thread
                    // whether or not the decode succeeded.
                    ivSpinner.setVisibility(View.VISIBLE);
                    AnimationHelper.startAnimation(activity, ivSpinner, R.anim.rotate_spinner);

                    // Decoding a full photo can be slow, so it runs on a plain thread; all view
                    // work is posted back with runOnUiThread because views may only be touched on
                    // the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The size argument is twice the screen width, e.g. 2160 on a 1080 px
                            // wide screen, so the layer keeps detail when it is scaled up later.
                            final Bitmap bitmap = BitmapUtils.createBitmapRightOrientation(file.getPath(), ScreenUtils.getScreenWidth(activity) * 2);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivSpinner.setVisibility(View.GONE);
                                    AnimationHelper.stopAnimation(ivSpinner);
                                    // A null bitmap means the decode failed; no layer is added and
                                    // the counter is left unchanged, only a toast is shown.
                                    if (bitmap != null) {

                                        // The shared counter rises once per added layer and its
                                        // new value becomes the view's content description, so the
                                        // first photo gets "1", the next "2", and deleting a layer
                                        // never lowers it.
                                        PhotoVariable.photoCount++;

                                        final ImageView iv = new ImageView(activity);
                                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                        // New layers start centred; later moves are made by the
                                        // touch listener.
                                        params.addRule(RelativeLayout.CENTER_IN_PARENT);
                                        iv.setLayoutParams(params);
                                        iv.setAdjustViewBounds(true);
                                        iv.setImageBitmap(bitmap);
                                        iv.setContentDescription(PhotoVariable.photoCount + "");
                                        // A freshly picked photo uses the same file as its
                                        // current, origin and eraser path; later edits change
                                        // these separately, and crop always starts from the origin
                                        // path.
                                        ImageController.setFilePath(activity, iv, file.getPath());
                                        ImageController.setFilePathOrigin(activity, iv, file.getPath());
                                        ImageController.setFilePathEraser(activity, iv, file.getPath());
                                        // Must run after the paths are set and before the view is
                                        // shown so the background drawable and padding match the
                                        // layer's stored shape and colour.
                                        applyBackground(activity, iv);

                                        iv.setId(ColorUtils.getColor(activity, R.color.transparent));

                                        // The listener is bound to layoutAddView and reports three
                                        // events: a tap opens the layer menu, a move reports
                                        // whether the layer is centred on each axis, and lifting
                                        // the finger hides both guide lines.
                                        iv.setOnTouchListener(new MultiTouchListener(layoutAddView, new MultiTouchListener.OnActionListener() {
                                            @Override
                                            public void onClick() {
                                                PhotoHelper.onClickPhoto(activity, fragmentManager, iv, ivSpinner, layoutAddView, viewCenterHorizontal, viewCenterVertical);
                                            }

                                            @Override
                                            public void onActionUp() {
                                                // Only changes visibility when a guide is showing,
                                                // so a plain tap with no move leaves the guides
                                                // untouched.
                                                if (viewCenterHorizontal.getVisibility() == View.VISIBLE) {
                                                    viewCenterHorizontal.setVisibility(View.GONE);
                                                }
                                                if (viewCenterVertical.getVisibility() == View.VISIBLE) {
                                                    viewCenterVertical.setVisibility(View.GONE);
                                                }
                                            }

                                            @Override
                                            public void onActionMove(boolean hCenter, boolean vCenter) {
                                                // Each guide line is shown only while the listener
                                                // reports the layer centred on that axis, e.g.
                                                // hCenter true and vCenter false shows only the
                                                // horizontal guide.
                                                viewCenterHorizontal.setVisibility(hCenter ? View.VISIBLE : View.GONE);
                                                viewCenterVertical.setVisibility(vCenter ? View.VISIBLE : View.GONE);
                                            }
                                        }));

                                        layoutAddView.addView(iv);
                                    } else {
                                        ToastHelper.toastErrorGeneral(activity);
                                    }
                                }
                            });
                        }
                    }).start();
                }

                // The picker is used in single-selection mode here, so the list callback does
                // nothing.
                @Override
                public void onSuccessful(ArrayList<MediaInfo> arrayList) {

                }
            }).show(fragmentManager, DialogPhotoPicker.class.getSimpleName());
        }
    }

    /**
     * Clones a layer: it copies the source's bitmap, stored settings and view transform, offsets
     * the copy slightly, and gives it its own touch listener that opens the menu for the copy
     * rather than the source.
     */
    private static void duplicatePhoto(final Activity activity, final FragmentManager fragmentManager, final RelativeLayout layoutAddView, final View viewCenterHorizontal, final View viewCenterVertical, final ImageView sourceIv, final ImageView ivSpinner) {
        PhotoVariable.photoCount++;

        final ImageView iv = new ImageView(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        iv.setLayoutParams(params);
        iv.setAdjustViewBounds(true);
        // The copy takes the bitmap already shown by the source, so its current shape and effect
        // come along without decoding the file again.
        iv.setImageBitmap(BitmapUtils.getBitmapFromImageView(sourceIv));
        iv.setContentDescription(PhotoVariable.photoCount + "");
        // All stored settings are copied before applyBackground below, because that call reads the
        // shape, colour and padding of the new view.
        ImageController.setFilePath(activity, iv, ImageController.getFilePath(activity, sourceIv));
        ImageController.setFilePathOrigin(activity, iv, ImageController.getFilePathOrigin(activity, sourceIv));
        ImageController.setFilePathEraser(activity, iv, ImageController.getFilePathEraser(activity, sourceIv));
        ImageController.setBackgroundColor(activity, iv, ImageController.getBackgroundColor(activity, sourceIv));
        ImageController.setBackgroundPadding(activity, iv, ImageController.getBackgroundPadding(activity, sourceIv));
        ImageController.setShape(activity, iv, ImageController.getShape(activity, sourceIv));
        ImageController.setEffect(activity, iv, ImageController.getEffect(activity, sourceIv));
        applyBackground(activity, iv);

        // Colour filter, alpha, scale and rotation are copied so the clone looks the same as the
        // source at the moment of duplication.
        iv.setColorFilter(sourceIv.getColorFilter());
        iv.setId(sourceIv.getId());
        iv.setAlpha(sourceIv.getAlpha());
        // The copy is shifted right and down by one twenty-fourth of the screen width so it does
        // not cover the source exactly; on a 1080 px screen that is 45 px on each axis.
        iv.setTranslationX(sourceIv.getTranslationX() + ScreenUtils.getScreenWidth(activity) / 24);
        iv.setTranslationY(sourceIv.getTranslationY() + ScreenUtils.getScreenWidth(activity) / 24);
        iv.setScaleX(sourceIv.getScaleX());
        iv.setScaleY(sourceIv.getScaleY());
        iv.setRotation(sourceIv.getRotation());

        iv.setOnTouchListener(new MultiTouchListener(layoutAddView, new MultiTouchListener.OnActionListener() {
            @Override
            public void onClick() {
                PhotoHelper.onClickPhoto(activity, fragmentManager, iv, ivSpinner, layoutAddView, viewCenterHorizontal, viewCenterVertical);
            }

            @Override
            public void onActionUp() {
                if (viewCenterHorizontal.getVisibility() == View.VISIBLE) {
                    viewCenterHorizontal.setVisibility(View.GONE);
                }
                if (viewCenterVertical.getVisibility() == View.VISIBLE) {
                    viewCenterVertical.setVisibility(View.GONE);
                }
            }

            @Override
            public void onActionMove(boolean hCenter, boolean vCenter) {
                viewCenterHorizontal.setVisibility(hCenter ? View.VISIBLE : View.GONE);
                viewCenterVertical.setVisibility(vCenter ? View.VISIBLE : View.GONE);
            }
        }));

        layoutAddView.addView(iv);
    }

    /**
     * Builds the per-layer popup menu; every action works on the tapped view iv. Actions that open
     * a sheet or dialog hide the menu first and call showAfterHide from the sheet's onDismiss, so
     * the menu comes back where the user left it.
     */
    private static void onClickPhoto(final Activity activity, final FragmentManager fragmentManager, final ImageView iv, final ImageView ivSpinner, final RelativeLayout layoutAddView, final View viewCenterHorizontal, final View viewCenterVertical) {
        final PopupMenu popupMenu = new PopupMenu(activity);
        // Duplicate acts at once and adds the copy on top, since addView appends it as the last
        // child.
        popupMenu.addAction(R.drawable.ic_copy, activity.getString(R.string.duplicate), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                duplicatePhoto(activity, fragmentManager, layoutAddView, viewCenterHorizontal, viewCenterVertical, iv, ivSpinner);
            }
        });
        // Replacing the photo keeps the menu open; the menu is dismissed only after loadPhoto
        // succeeds, because the auto-dismiss flag is passed as true.
        popupMenu.addAction(R.drawable.ic_upload, activity.getString(R.string.choose_photo), true, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DialogUtils.enableShowDialogFragment(fragmentManager, DialogPhotoPicker.class.getSimpleName())) {
                    new DialogPhotoPicker(new OnPhotoPickerListener() {
                        @Override
                        public void onSuccessful(MediaInfo mediaInfo) {
                            // isChangePhoto is true so the origin and eraser paths move to the new
                            // file too; the stored shape and effect are reapplied to the new
                            // image.
                            loadPhoto(activity, popupMenu, iv, ivSpinner, mediaInfo.getFile().getPath(), true, false, true);
                        }

                        @Override
                        public void onSuccessful(ArrayList<MediaInfo> arrayList) {

                        }
                    }).show(fragmentManager, DialogPhotoPicker.class.getSimpleName());
                }
            }
        });
        popupMenu.addAction(R.drawable.ic_background, activity.getString(R.string.background), true, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu is hidden, not dismissed, so the background dialog's onDismiss can
                // bring it back with showAfterHide.
                popupMenu.hide();
                if (DialogUtils.enableShowDialogFragment(fragmentManager, DialogSetPhotoBackground.class.getSimpleName())) {
                    new DialogSetPhotoBackground(iv, new OnAnyScreenActionListener() {
                        @Override
                        public void onDismiss() {
                            popupMenu.showAfterHide();
                        }

                        @Override
                        public void anyAction() {

                        }
                    }).show(fragmentManager, DialogSetPhotoBackground.class.getSimpleName());
                }
            }
        });
        popupMenu.addAction(R.drawable.ic_scale, activity.getString(R.string.size), true, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupMenu.hide();
                resize(activity, iv, new OnAnyScreenActionListener() {
                    @Override
                    public void onDismiss() {
                        popupMenu.showAfterHide();
                    }

                    @Override
                    public void anyAction() {

                    }
                });
            }
        });
        // Crop leaves the app's flow to UCrop, so the menu is neither hidden nor restored here.
        popupMenu.addAction(R.drawable.ic_crop, activity.getString(R.string.crop), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                crop(activity, iv, layoutAddView);
            }
        });
        popupMenu.addAction(R.drawable.ic_eraser, activity.getString(R.string.eraser), true, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The eraser dialog reports a new file path; only the current path changes
                // (isChangePhoto false), so the origin and eraser paths stay as they were and crop
                // still starts from the origin file.
                if (DialogUtils.enableShowDialogFragment(fragmentManager, DialogPhotoEraser.class.getSimpleName())) {
                    new DialogPhotoEraser(iv, new OnPhotoEraserListener() {
                        @Override
                        public void onSuccessful(String filePath) {
                            loadPhoto(activity, popupMenu, iv, ivSpinner, filePath, false, false, true);
                        }
                    }).show(fragmentManager, DialogPhotoEraser.class.getSimpleName());
                }
            }
        });
        popupMenu.addAction(R.drawable.ic_shape, activity.getString(R.string.shape), true, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // changeShape hides the menu itself and restores it when the shape grid closes.
                changeShape(activity, popupMenu, iv, ivSpinner);
            }
        });
        popupMenu.addAction(R.drawable.ic_magic_wand, activity.getString(R.string.effect), true, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupMenu.hide();
                // Effects are previewed on the current file path, which may already be an erased
                // or cropped file rather than the origin.
                final File file = new File(ImageController.getFilePath(activity, iv));
                // The preview thumbnail is decoded and resized to a square of a quarter of the
                // screen width, e.g. 270 × 270 on a 1080 px screen, on the UI thread before the
                // dialog opens.
                Bitmap tempBitmap = BitmapUtils.createBitmapRightOrientation(file.getPath(), ScreenUtils.getScreenWidth(activity) / 4);
                tempBitmap = BitmapUtils.resizeBitmap(tempBitmap, ScreenUtils.getScreenWidth(activity) / 4, ScreenUtils.getScreenWidth(activity) / 4);
                if (DialogUtils.enableShowDialogFragment(fragmentManager, DialogSetPhotoEffect.class.getSimpleName())) {
                    new DialogSetPhotoEffect(tempBitmap, ImageController.getEffect(activity, iv), new OnSetPhotoEffectListener() {
                        @Override
                        public void onChangeEffect(int effect) {
                            // The effect is stored first because loadPhoto reads it from
                            // ImageController when it redraws.
                            ImageController.setEffect(activity, iv, effect);
                            // The file path is unchanged and the menu stays hidden; the effect
                            // dialog's onDismiss restores it.
                            loadPhoto(activity, popupMenu, iv, ivSpinner, file.getPath(), false, false, false);
                        }

                        @Override
                        public void onDismiss() {
                            popupMenu.showAfterHide();
                        }
                    }).show(fragmentManager, DialogSetPhotoEffect.class.getSimpleName());
                }
            }
        });
        popupMenu.addAction(R.drawable.ic_color, activity.getString(R.string.color), true, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupMenu.hide();
                // Fully qualified because the library helper has the same simple name as this
                // class.
                com.valdelix.helper.photo.PhotoHelper.changeColorFilter(activity, iv, new OnAnyScreenActionListener() {
                    @Override
                    public void onDismiss() {
                        popupMenu.showAfterHide();
                    }

                    @Override
                    public void anyAction() {

                    }
                });
            }
        });
        popupMenu.addAction(R.drawable.ic_opacity, activity.getString(R.string.opacity), true, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupMenu.hide();
                ViewHelper.changeOpacity(activity, iv, new OnAnyScreenActionListener() {
                    @Override
                    public void onDismiss() {
                        popupMenu.showAfterHide();
                    }

                    @Override
                    public void anyAction() {

                    }
                });
            }
        });
        popupMenu.addAction(R.drawable.ic_rotate, activity.getString(R.string.angle), true, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupMenu.hide();
                ViewHelper.setAngle(activity, iv, new OnAnyScreenActionListener() {
                    @Override
                    public void onDismiss() {
                        popupMenu.showAfterHide();
                    }

                    @Override
                    public void anyAction() {

                    }
                });
            }
        });
        popupMenu.addAction(R.drawable.ic_flip_horizontal, activity.getString(R.string.flip), true, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupMenu.hide();
                ViewHelper.flip(activity, iv, new OnAnyScreenActionListener() {
                    @Override
                    public void onDismiss() {
                        popupMenu.showAfterHide();
                    }

                    @Override
                    public void anyAction() {

                    }
                });
            }
        });
        // Removes the layer from the layout; the photo counter and stored settings are not
        // touched.
        popupMenu.addAction(R.drawable.ic_trash, activity.getString(R.string.delete), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutAddView.removeView(iv);
            }
        });
        // Actions run in the order they were added, which is also the order shown in the menu.
        popupMenu.show();
    }

    /**
     * Redraws iv from filePath on a worker thread: decode, then crop to the stored shape, then
     * apply the stored effect, and finally on the UI thread set the image and update the stored
     * paths. isChangePhoto also resets the origin and eraser paths, isChangeShape reapplies the
     * background, and isAutoDismissPopupMenu closes the menu, all only on success.
     */
    private static void loadPhoto(final Activity activity, final PopupMenu popupMenu, final ImageView iv, final ImageView ivSpinner, final String filePath, final boolean isChangePhoto, final boolean isChangeShape, final boolean isAutoDismissPopupMenu) {
        // The spinner is stopped on the UI thread in both the success and the failure branch.
        ivSpinner.setVisibility(View.VISIBLE);
        AnimationHelper.startAnimation(activity, ivSpinner, R.anim.rotate_spinner);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Decoding uses twice the screen width, matching addPhoto, so a reloaded layer
                // keeps the same resolution as a newly added one.
                Bitmap tempBitmap = BitmapUtils.createBitmapRightOrientation(filePath, ScreenUtils.getScreenWidth(activity) * 2);

                // Shapes: 2 square, 3 circle, 4 triangle, 5 hexagon, 6 star, 7 heart
                if (tempBitmap == null) {
                    // Nothing to shape when the decode failed; the UI step reports the error.
                } else if (ImageController.getShape(activity, iv) == 3) {
                    // Shape 1, set by the reset action, and any value not listed match no branch
                    // and leave the bitmap rectangular.
                    tempBitmap = BitmapUtils.createBitmapCircle(tempBitmap);
                } else if (ImageController.getShape(activity, iv) == 2) {
                    tempBitmap = BitmapUtils.createBitmapSquare(tempBitmap);
                } else if (ImageController.getShape(activity, iv) == 4) {
                    // Shapes 4 to 7 first cut the image to a square so the outline path, once
                    // scaled, keeps its proportions.
                    Bitmap tempBitmap2 = BitmapUtils.createBitmapSquare(tempBitmap);
                    Path pathOut = PathParser.createPathFromPathData("M1,21H23L12,2");
                    // resizePath scales the path data to the square's width and height before
                    // getCroppedBitmap masks the image with it.
                    tempBitmap = com.bellatia.photoonphoto.util.BitmapUtils.getCroppedBitmap(tempBitmap2, com.bellatia.photoonphoto.util.BitmapUtils.resizePath(pathOut, tempBitmap2.getWidth(), tempBitmap2.getHeight()));
                } else if (ImageController.getShape(activity, iv) == 5) {
                    Bitmap tempBitmap2 = BitmapUtils.createBitmapSquare(tempBitmap);
                    Path pathOut = PathParser.createPathFromPathData("m723,314c-60,103.9 -120,207.8 -180,311.8 -120,0 -240,0 -360,0C123,521.8 63,417.9 3,314 63,210.1 123,106.2 183,2.2c120,0 240,0 360,0C603,106.2 663,210.1 723,314Z");
                    tempBitmap = com.bellatia.photoonphoto.util.BitmapUtils.getCroppedBitmap(tempBitmap2, com.bellatia.photoonphoto.util.BitmapUtils.resizePath(pathOut, tempBitmap2.getWidth(), tempBitmap2.getHeight()));
                } else if (ImageController.getShape(activity, iv) == 6) {
                    Bitmap tempBitmap2 = BitmapUtils.createBitmapSquare(tempBitmap);
                    Path pathOut = PathParser.createPathFromPathData("M 48,54 L 31,42 15,54 21,35 6,23 25,23 32,4 40,23 58,23 42,35 z");
                    tempBitmap = com.bellatia.photoonphoto.util.BitmapUtils.getCroppedBitmap(tempBitmap2, com.bellatia.photoonphoto.util.BitmapUtils.resizePath(pathOut, tempBitmap2.getWidth(), tempBitmap2.getHeight()));
                } else if (ImageController.getShape(activity, iv) == 7) {
                    Bitmap tempBitmap2 = BitmapUtils.createBitmapSquare(tempBitmap);
                    Path pathOut = PathParser.createPathFromPathData("M12,21.35l-1.45,-1.32C5.4,15.36 2,12.28 2,8.5 2,5.42 4.42,3 7.5,3c1.74,0 3.41,0.81 4.5,2.09C13.09,3.81 14.76,3 16.5,3 19.58,3 22,5.42 22,8.5c0,3.78 -3.4,6.86 -8.55,11.54L12,21.35z");
                    tempBitmap = com.bellatia.photoonphoto.util.BitmapUtils.getCroppedBitmap(tempBitmap2, com.bellatia.photoonphoto.util.BitmapUtils.resizePath(pathOut, tempBitmap2.getWidth(), tempBitmap2.getHeight()));
                }

                // An effect value of 0 means no effect; the effect is applied after the shape
                // crop, so it works on the already shaped bitmap.
                if (tempBitmap != null && ImageController.getEffect(activity, iv) != 0) {
                    tempBitmap = BitmapEffectUtils.getBitmapEffect(activity, tempBitmap, ImageController.getEffect(activity, iv));
                }

                // A final copy is needed because the UI runnable can only capture effectively
                // final locals.
                final Bitmap bitmap = tempBitmap;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivSpinner.setVisibility(View.GONE);
                        AnimationHelper.stopAnimation(ivSpinner);
                        if (bitmap != null) {
                            iv.setImageBitmap(bitmap);
                            // The current path is updated only after a good decode, so a failed
                            // reload keeps the previous image and path.
                            ImageController.setFilePath(activity, iv, filePath);
                            // Only a new source photo resets the origin and eraser paths; effect
                            // and eraser reloads keep them.
                            if (isChangePhoto) {
                                ImageController.setFilePathOrigin(activity, iv, filePath);
                                ImageController.setFilePathEraser(activity, iv, filePath);
                            }
                            // The background drawable depends on the shape, so it is rebuilt only
                            // when the shape changes.
                            if (isChangeShape) {
                                applyBackground(activity, iv);
                            }
                            // Dismissing here closes the menu for good, unlike hide, which the
                            // menu can undo with showAfterHide.
                            if (isAutoDismissPopupMenu) {
                                popupMenu.dismiss();
                            }
                        } else {
                            // On failure the view, the stored paths and the menu stay as they were
                            // and only an error popup is shown.
                            PopupViewHelper.showMessageErrorGeneral(activity);
                        }
                    }
                });
            }
        }).start();

    }

    /**
     * Gives iv a coloured rounded or round background drawable plus equal padding on all sides,
     * which shows as a border around the photo.
     */
    public static void applyBackground(Context context, ImageView iv) {
        int shapeResId;
        // Only shape 3 gets the round drawable; every other shape, including 4 to 7, uses the
        // square one.
        if (ImageController.getShape(context, iv) == 3) {
            shapeResId = R.drawable.bg_photo_circle;
        } else {
            shapeResId = R.drawable.bg_photo_square;
        }

        // The drawable from getResources shares state with other users of the same resource, so
        // it is mutated first to keep setColor here from tinting them.
        GradientDrawable gradientDrawable = (GradientDrawable) context.getResources().getDrawable(shapeResId).mutate();
        gradientDrawable.setColor(ImageController.getBackgroundColor(context, iv));
        iv.setBackgroundDrawable(gradientDrawable);
        // The same padding is used on all four sides, so the background shows as an even frame.
        final int padding = ImageController.getBackgroundPaddingPx(context, iv);
        iv.setPadding(padding, padding, padding, padding);
    }

    /**
     * Shows a seek bar sheet that scales the layer evenly on both axes as the user drags.
     */
    private static void resize(final Activity activity, final ImageView iv, final OnAnyScreenActionListener onAnyScreenActionListener) {
        ActionSheetSeekBar actionSheetSeekBar = new ActionSheetSeekBar(activity);
        // Progress is a percentage of the scale: 10 to 300 maps to 0.1× to 3.0×.
        actionSheetSeekBar.setMinProgress(10);
        actionSheetSeekBar.setMaxProgress(300);
        // The start value comes from the current X scale, e.g. a scale of 1.25 gives 125.
        actionSheetSeekBar.setDefaultProgress((int) (iv.getScaleX() * 100));
        actionSheetSeekBar.setTransparent();
        actionSheetSeekBar.setOnSeekBarActionListener(new OnSeekBarActionListener() {
            @Override
            public void onProgressChanged(int progress) {
                // The same value goes to both axes, so resizing also resets any difference between
                // the X and Y scales.
                iv.setScaleX(progress / 100f);
                iv.setScaleY(progress / 100f);
            }

            @Override
            public void onPickCancel(int currentProgress) {
                // On cancel the sheet passes a progress value, and the scale is set back from it.
                iv.setScaleX(currentProgress / 100f);
                iv.setScaleY(currentProgress / 100f);
            }

            @Override
            public void onPickSuccess(int progress) {

            }

            @Override
            public void onStopTrackingTouch(int progress) {

            }
        });
        actionSheetSeekBar.setOnAnyScreenActionListener(onAnyScreenActionListener);
        actionSheetSeekBar.show();
    }

    /**
     * Starts UCrop on the layer's origin file, writing to a new JPEG in the cache folder; UCrop
     * reports its result back through the activity, not to this method.
     */
    private static void crop(final Activity activity, final ImageView iv, final RelativeLayout layoutAddView) {
        // Before UCrop starts, the type value 3 and the index of iv among layoutAddView's children
        // are stored in shared static state, because nothing here receives the crop result.
        PhotoVariable.cropPhotoType = 3;
        PhotoVariable.currentPhotoIndex = layoutAddView.indexOfChild(iv);
        // Cropping starts from the origin file, so erasing done since the last photo choice is not
        // in the crop input.
        File origin = new File(ImageController.getFilePathOrigin(activity, iv));
        // Read only the image bounds to cap the crop result size
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile reads only the image size into outWidth and
        // outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        options.inInputShareable = true;
        options.inPurgeable = true;
        BitmapFactory.decodeFile(origin.getPath(), options);
        final UCrop.Options cropOptions = new UCrop.Options();
        cropOptions.setToolbarWidgetColor(AppController.getAppMainColor(activity));
        cropOptions.setActiveControlsWidgetColor(AppController.getAppMainColor(activity));
        // The result size is capped at the source's own dimensions, so cropping never upscales the
        // output beyond the original photo.
        UCrop.of(Uri.fromFile(origin), Uri.fromFile(FileHelper.createFile(activity, CacheUtils.getCacheLocation(activity), "jpg")))
                .withOptions(cropOptions)
                .withMaxResultSize(options.outWidth, options.outHeight)
                .start(activity);
    }

    /**
     * Shows a four-column grid of shape buttons, each drawn as a small tile in the app's main
     * colour; choosing one stores the shape number and reloads the layer from its current path
     * with isChangeShape set.
     */
    private static void changeShape(final Activity activity, final PopupMenu popupMenu, final ImageView iv, final ImageView ivSpinner) {
        popupMenu.hide();

        final ActionSheetGrid actionSheetGrid = new ActionSheetGrid(activity);
        actionSheetGrid.setColumnCount(4);
        actionSheetGrid.setTransparent();
        actionSheetGrid.hideActionCancel();
        actionSheetGrid.addActionClose();
        // Tiles are one eighth of the screen width square, e.g. 135 × 135 on a 1080 px screen.
        final Bitmap bitmap = Bitmap.createBitmap(ScreenUtils.getScreenWidth(activity) / 8,
                ScreenUtils.getScreenWidth(activity) / 8, Bitmap.Config.ARGB_8888);
        // The whole tile is filled with the app colour so that each crop below shows the outline
        // as a solid shape.
        bitmap.eraseColor(AppController.getAppMainColor(activity));

        final Path stopPathIn = androidx.core.graphics.PathParser.createPathFromPathData("M1,21H23L12,2");
        // Each tile is masked with the same path data loadPhoto uses for the matching shape
        // number, so the icon shows the outline the layer will get.
        Bitmap stopBitmap = com.bellatia.photoonphoto.util.BitmapUtils.getCroppedBitmap(bitmap, com.bellatia.photoonphoto.util.BitmapUtils.resizePath(stopPathIn, bitmap.getWidth(), bitmap.getHeight()));

        final Path starPathIn = androidx.core.graphics.PathParser.createPathFromPathData("m723,314c-60,103.9 -120,207.8 -180,311.8 -120,0 -240,0 -360,0C123,521.8 63,417.9 3,314 63,210.1 123,106.2 183,2.2c120,0 240,0 360,0C603,106.2 663,210.1 723,314Z");
        Bitmap starBitmap = com.bellatia.photoonphoto.util.BitmapUtils.getCroppedBitmap(bitmap, com.bellatia.photoonphoto.util.BitmapUtils.resizePath(starPathIn, bitmap.getWidth(), bitmap.getHeight()));

        final Path heart2PathIn = androidx.core.graphics.PathParser.createPathFromPathData("M 48,54 L 31,42 15,54 21,35 6,23 25,23 32,4 40,23 58,23 42,35 z");
        Bitmap heartBitmap = com.bellatia.photoonphoto.util.BitmapUtils.getCroppedBitmap(bitmap, com.bellatia.photoonphoto.util.BitmapUtils.resizePath(heart2PathIn, bitmap.getWidth(), bitmap.getHeight()));

        final Path heartPathIn = androidx.core.graphics.PathParser.createPathFromPathData("M12,21.35l-1.45,-1.32C5.4,15.36 2,12.28 2,8.5 2,5.42 4.42,3 7.5,3c1.74,0 3.41,0.81 4.5,2.09C13.09,3.81 14.76,3 16.5,3 19.58,3 22,5.42 22,8.5c0,3.78 -3.4,6.86 -8.55,11.54L12,21.35z");
        Bitmap heart2Bitmap = com.bellatia.photoonphoto.util.BitmapUtils.getCroppedBitmap(bitmap, com.bellatia.photoonphoto.util.BitmapUtils.resizePath(heartPathIn, bitmap.getWidth(), bitmap.getHeight()));

        // The reset action stores shape 1, which loadPhoto leaves uncropped, and reloads the
        // layer.
        actionSheetGrid.addAction(R.drawable.ic_45_reset, "", false, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageController.setShape(activity, iv, 1);
                loadPhoto(activity, popupMenu, iv, ivSpinner, ImageController.getFilePath(activity, iv), false, true, false);
            }
        });
        // This tile and the next are built from the plain tile: one cut round for shape 3, the
        // other left square for shape 2.
        actionSheetGrid.addAction(BitmapUtils.createBitmapCircle(bitmap), "", false, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageController.setShape(activity, iv, 3);
                loadPhoto(activity, popupMenu, iv, ivSpinner, ImageController.getFilePath(activity, iv), false, true, false);
            }
        });
        actionSheetGrid.addAction(bitmap, "", false, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageController.setShape(activity, iv, 2);
                loadPhoto(activity, popupMenu, iv, ivSpinner, ImageController.getFilePath(activity, iv), false, true, false);
            }
        });
        // Shapes 4 to 7 use the masked tiles made above, in the order their path data appears in
        // loadPhoto.
        actionSheetGrid.addAction(stopBitmap, "", false, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageController.setShape(activity, iv, 4);
                loadPhoto(activity, popupMenu, iv, ivSpinner, ImageController.getFilePath(activity, iv), false, true, false);
            }
        });
        actionSheetGrid.addAction(starBitmap, "", false, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageController.setShape(activity, iv, 5);
                loadPhoto(activity, popupMenu, iv, ivSpinner, ImageController.getFilePath(activity, iv), false, true, false);
            }
        });
        actionSheetGrid.addAction(heartBitmap, "", false, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageController.setShape(activity, iv, 6);
                loadPhoto(activity, popupMenu, iv, ivSpinner, ImageController.getFilePath(activity, iv), false, true, false);
            }
        });
        actionSheetGrid.addAction(heart2Bitmap, "", false, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageController.setShape(activity, iv, 7);
                loadPhoto(activity, popupMenu, iv, ivSpinner, ImageController.getFilePath(activity, iv), false, true, false);
            }
        });

        // The shape grid closes either from its close action or after a pick, and in both cases
        // the hidden menu is shown again.
        actionSheetGrid.setOnAnyScreenActionListener(new OnAnyScreenActionListener() {
            @Override
            public void onDismiss() {
                popupMenu.showAfterHide();
            }

            @Override
            public void anyAction() {

            }
        });
        actionSheetGrid.show();
    }

    /**
     * Saves the view as shown by copying its drawing cache to a bitmap and writing it on a worker
     * thread. A popup that cannot be cancelled blocks input until the save ends.
     */
    public static void savePhoto(final Activity activity, final FragmentManager fragmentManager, final boolean isPhotoCollage, final View layoutData) {
        // Asks for a file name, then copies the layout's drawing cache to a bitmap and saves it on
        // a worker thread; on success the file is added to the media scan and opened in the media
        // browser.
        if (DialogUtils.enableShowDialogFragment(fragmentManager, DialogConfirmSaveFile.class.getSimpleName())) {
            new DialogConfirmSaveFile("jpg", new OnFileActionListener() {
                @Override
                public void onAction(final File file) {
                    final PopupView popupView = new PopupView(activity);
                    // The popup blocks input until the save finishes; it is dismissed on success
                    // or turned into an error message on failure.
                    popupView.setCancelable(false);
                    popupView.show();

                    // The drawing cache renders the whole layout, with every layer's transform,
                    // into one bitmap.
                    layoutData.setDrawingCacheEnabled(true);
                    layoutData.buildDrawingCache();

                    final Bitmap cache = layoutData.getDrawingCache();
                    // The cache bitmap is copied because destroyDrawingCache below frees it, and
                    // the worker thread needs a bitmap that stays valid; a missing cache gives a
                    // null bitmap that is still passed to the saver.
                    final Bitmap bitmap = cache != null ? Bitmap.createBitmap(cache) : null;

                    layoutData.destroyDrawingCache();

                    // Writing the file runs off the main thread; the result path comes back as
                    // null when the save fails.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final String filePath = PhotoSaveHelper.savePhoto(activity, file.getName(), bitmap);

                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A non-null path means the file was written; it is scanned so
                                    // the media store lists it before the browser opens it.
                                    if (filePath != null) {
                                        popupView.dismiss();
                                        FileHelper.scanAddedFile(activity, new File(filePath));
                                        if (DialogUtils.enableShowDialogFragment(fragmentManager, DialogMediaBrowser.class.getSimpleName())) {
                                            // Collages in the light theme open the browser with a
                                            // cream background colour; every other save uses its
                                            // default.
                                            if (isPhotoCollage && AppController.isLightTheme(activity)) {
                                                new DialogMediaBrowser(new File(filePath), ColorUtils.getColor(activity, R.color.cream)).show(fragmentManager, DialogMediaBrowser.class.getSimpleName());
                                            } else {
                                                new DialogMediaBrowser(new File(filePath)).show(fragmentManager, DialogMediaBrowser.class.getSimpleName());
                                            }
                                        }
                                    } else {
                                        // On failure the popup stays up and shows the storage
                                        // error instead of closing.
                                        popupView.setDone(activity.getString(R.string.error_storage));
                                    }
                                }
                            });
                        }
                    }).start();
                }
            }).show(fragmentManager, DialogConfirmSaveFile.class.getSimpleName());
        }
    }

    /**
     * Saves a given preview bitmap after recolouring it with color; the flow matches the other
     * savePhoto, but no drawing cache is used.
     */
    public static void savePhoto(final Activity activity, final FragmentManager fragmentManager, final Bitmap bitmapPreview, final int color) {
        if (DialogUtils.enableShowDialogFragment(fragmentManager, DialogConfirmSaveFile.class.getSimpleName())) {
            new DialogConfirmSaveFile("jpg", new OnFileActionListener() {
                @Override
                public void onAction(final File file) {
                    final PopupView popupView = new PopupView(activity);
                    popupView.setCancelable(false);
                    popupView.show();

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The recolouring runs on the worker thread together with the save, so
                            // a large bitmap does not block the UI.
                            final Bitmap bitmap = BitmapEffectUtils.toColor(bitmapPreview, color);

                            final String filePath = PhotoSaveHelper.savePhoto(activity, file.getName(), bitmap);

                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (filePath != null) {
                                        popupView.dismiss();
                                        FileHelper.scanAddedFile(activity, new File(filePath));
                                        if (DialogUtils.enableShowDialogFragment(fragmentManager, DialogMediaBrowser.class.getSimpleName())) {
                                            new DialogMediaBrowser(new File(filePath)).show(fragmentManager, DialogMediaBrowser.class.getSimpleName());
                                        }
                                    } else {
                                        popupView.setDone(activity.getString(R.string.error_storage));
                                    }
                                }
                            });
                        }
                    }).start();
                }
            }).show(fragmentManager, DialogConfirmSaveFile.class.getSimpleName());
        }
    }

}
