/*
 * Builds and shows the popup menu for one blended photo that is drawn twice, as a small preview
 * ImageView and a full-size data ImageView. Choosing a photo decodes two bitmaps off the main
 * thread, fits the views, and records the file path against the preview through ImageController.
 * Cropping reads that recorded path back and hands the file to UCrop. Color and flip act on both
 * image views together, keeping the preview and the data image in step. The picked tint is kept in
 * the preview view's id, and the crop action leaves its context in static fields of PhotoVariable
 * and PhotoBlenderVariable.
 */
package com.bellatia.photoonphoto.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.valdelix.callback.OnAnyScreenActionListener;
import com.valdelix.callback.picker.OnPhotoPickerListener;
import com.valdelix.controller.AppController;
import com.valdelix.dialog.picker.DialogPhotoPicker;
import com.valdelix.helper.FileHelper;
import com.valdelix.helper.PopupViewHelper;
import com.valdelix.helper.view.ViewHelper;
import com.valdelix.model.MediaInfo;
import com.valdelix.util.BitmapUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.ScreenUtils;
import com.valdelix.view.actionsheet.ActionSheetColorPicker;
import com.valdelix.view.actionsheet.callback.OnColorPickedListener;
import com.valdelix.view.colorpicker.callback.OnColorChangedListener;
import com.valdelix.view.popup.PopupMenu;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.callback.OnShowHideSpinnerListener;
import com.bellatia.photoonphoto.controller.ImageController;
import com.bellatia.photoonphoto.util.CacheUtils;
import com.bellatia.photoonphoto.variable.PhotoBlenderVariable;
import com.bellatia.photoonphoto.variable.PhotoVariable;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

public class PhotoBenderHelper {

    /**
     * layoutDataParent may be null; then the menu position is set to 2 and the data layout is not
     * refitted after a new photo is picked. onShowHideSpinnerListener must be non-null, since it
     * is called without a check.
     */
    public static void onClickPhoto(Activity activity, FragmentManager fragmentManager, View layoutDataParent, View layoutData, View layoutPreview, ImageView ivPreview, ImageView ivData, OnShowHideSpinnerListener onShowHideSpinnerListener) {
        PopupMenu popupMenu = new PopupMenu(activity);
        if (layoutDataParent == null) {
            popupMenu.setPosition(2);
        }

        popupMenu.addAction(R.drawable.ic_upload, activity.getString(R.string.choose_photo), true, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens only when DialogUtils.enableShowDialogFragment allows the same
                // tag that is then used to show it.
                if (DialogUtils.enableShowDialogFragment(fragmentManager, DialogPhotoPicker.class.getSimpleName())) {
                    DialogPhotoPicker dialogPhotoPicker = new DialogPhotoPicker(new OnPhotoPickerListener() {
                        @Override
                        public void onSuccessful(MediaInfo mediaInfo) {
                            onShowHideSpinnerListener.onShow();
                            // Decoding runs on a worker thread so the UI is not blocked, with the
                            // spinner covering the wait. Example: on a 1080 px wide screen, the
                            // preview is decoded with a size argument of 270 and the data bitmap
                            // with 2160.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Bitmap bitmapPreview = BitmapUtils.createBitmapRightOrientation(mediaInfo.getFile().getPath(), ScreenUtils.getScreenWidth(activity) / 4);
                                    Bitmap bitmapData = BitmapUtils.createBitmapRightOrientation(mediaInfo.getFile().getPath(), ScreenUtils.getScreenWidth(activity) * 2);

                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            onShowHideSpinnerListener.onHide();
                                            // Both bitmaps must decode. If either is null, nothing
                                            // on screen changes, the menu stays open and a general
                                            // error is shown.
                                            if (bitmapPreview != null && bitmapData != null) {
                                                ViewHelper.setViewFitParent(new Size(layoutPreview.getWidth(), layoutPreview.getHeight()), new Size(bitmapPreview.getWidth(), bitmapPreview.getHeight()), ivPreview);
                                                if (layoutDataParent != null) {
                                                    // Sizes layoutData from its parent's size and the
                                                    // data bitmap's size, as was done for the preview
                                                    // above.
                                                    ViewHelper.setViewFitParent(new Size(layoutDataParent.getWidth(), layoutDataParent.getHeight()), new Size(bitmapData.getWidth(), bitmapData.getHeight()), layoutData);
                                                }
                                                ivPreview.setImageBitmap(bitmapPreview);
                                                ivData.setImageBitmap(bitmapData);
                                                // The crop action reads this path back through
                                                // getFilePathOrigin on the same preview view.
                                                ImageController.setFilePathOrigin(activity, ivPreview, mediaInfo.getFile().getPath());
                                                popupMenu.dismiss();
                                            } else {
                                                PopupViewHelper.showMessageErrorGeneral(activity);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        }

                        @Override
                        public void onSuccessful(ArrayList<MediaInfo> mediaInfos) {

                        }
                    });
                    dialogPhotoPicker.show(fragmentManager, DialogPhotoPicker.class.getSimpleName());
                }
            }
        });

        popupMenu.addAction(R.drawable.ic_crop, activity.getString(R.string.crop), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records shared static state before cropping starts. The preview's content
                // description must be non-null here, because toString is called on it.
                PhotoVariable.cropPhotoType = 4;
                PhotoBlenderVariable.currentPhoto = ivPreview.getContentDescription().toString();

                File photoFile = new File(ImageController.getFilePathOrigin(activity, ivPreview));
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds only the image dimensions are read into options and no
                // pixels are allocated. outWidth and outHeight then cap the crop result size so
                // the output is not scaled above the source.
                options.inJustDecodeBounds = true;
                options.inInputShareable = true;
                options.inPurgeable = true;
                BitmapFactory.decodeFile(photoFile.getPath(), options);

                UCrop.Options uOptions = new UCrop.Options();
                uOptions.setToolbarWidgetColor(AppController.getAppMainColor(activity));
                uOptions.setActiveControlsWidgetColor(AppController.getAppMainColor(activity));

                // The crop writes to a new jpg file in the cache location. UCrop's start(activity)
                // launches the crop screen for a result, which is delivered back to this activity.
                UCrop.of(Uri.fromFile(photoFile), Uri.fromFile(FileHelper.createFile(activity, CacheUtils.getCacheLocation(activity), "jpg"))).withOptions(uOptions).withMaxResultSize(options.outWidth, options.outHeight).start(activity);
            }
        });

        popupMenu.addAction(R.drawable.ic_color, activity.getString(R.string.color), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionSheetColorPicker actionSheetColorPicker = new ActionSheetColorPicker(activity);
                // The picked color is kept in the preview view's id
                actionSheetColorPicker.setDefaultColor(ivPreview.getId());
                actionSheetColorPicker.setOpacity(128);
                actionSheetColorPicker.setTransparent();
                actionSheetColorPicker.setOnColorChangeListener(new OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int color) {
                        // LIGHTEN keeps, per channel, the larger of the image and the color. Both
                        // views get the same filter so they match while the user drags.
                        ivPreview.setColorFilter(color, PorterDuff.Mode.LIGHTEN);
                        ivData.setColorFilter(color, PorterDuff.Mode.LIGHTEN);
                    }
                });
                actionSheetColorPicker.setOnColorPickedListener(new OnColorPickedListener() {
                    @Override
                    public void onPickSuccess(int color) {
                        // Success only stores the color in the id, because the live callback has
                        // already applied the filter.
                        ivPreview.setId(color);
                    }

                    @Override
                    public void onPickCancel(int color) {
                        // Cancel reapplies the color the picker reports rather than clearing the
                        // filter.
                        ivPreview.setColorFilter(color, PorterDuff.Mode.LIGHTEN);
                        ivData.setColorFilter(color, PorterDuff.Mode.LIGHTEN);
                    }
                });
                actionSheetColorPicker.show();
            }
        });

        popupMenu.addAction(R.drawable.ic_flip_horizontal, activity.getString(R.string.flip), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both views go in one list so a flip is applied to the preview and the data image
                // together.
                ArrayList<View> views = new ArrayList<>();
                views.add(ivPreview);
                views.add(ivData);
                ViewHelper.flip(activity, views, R.drawable.ic_l_flip_horizontal, R.drawable.ic_l_flip_vertical, new OnAnyScreenActionListener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void anyAction() {

                    }
                });
            }
        });
        popupMenu.show();
    }
}
