/*
 * Builds and shows the popup menu for a single TouchImageView in a collage. Choosing a photo
 * decodes it on a worker thread and saves a copy into the app cache folder. It then loads that
 * copy into the view and stores its path as the view's content description. The color, opacity and
 * flip actions each hide the menu and open the matching library editor on the same view. When that
 * editor is dismissed, showAfterHide brings the menu back.
 */
package com.bellatia.photoonphoto.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.valdelix.callback.OnAnyScreenActionListener;
import com.valdelix.callback.picker.OnPhotoPickerListener;
import com.valdelix.dialog.picker.DialogPhotoPicker;
import com.valdelix.helper.photo.PhotoLoadHelper;
import com.valdelix.helper.photo.PhotoSaveHelper;
import com.valdelix.helper.view.ViewHelper;
import com.valdelix.model.MediaInfo;
import com.valdelix.util.BitmapUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.ScreenUtils;
import com.valdelix.view.popup.PopupMenu;
import com.valdelix.view.popup.PopupView;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.util.CacheUtils;
import com.bellatia.photoonphoto.view.TouchImageView;

import java.io.File;
import java.util.ArrayList;

public class PhotoCollageHelper {

    public static void onClickPhoto(Activity activity, FragmentManager fragmentManager, TouchImageView photoTouchImageView) {
        PopupMenu popupMenu = new PopupMenu(activity);

        popupMenu.addAction(R.drawable.ic_upload, activity.getString(R.string.choose_photo), true, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens only when DialogUtils.enableShowDialogFragment allows the tag
                // it is then shown with.
                if (DialogUtils.enableShowDialogFragment(fragmentManager, DialogPhotoPicker.class.getSimpleName())) {
                    DialogPhotoPicker dialogPhotoPicker = new DialogPhotoPicker(new OnPhotoPickerListener() {
                        @Override
                        public void onSuccessful(MediaInfo mediaInfo) {
                            // The progress popup cannot be cancelled, so the user waits until the
                            // save finishes or an error is shown.
                            PopupView popupView = new PopupView(activity);
                            popupView.setCancelable(false);
                            popupView.show();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The bitmap is decoded with a size argument of twice the
                                    // screen width, for example 2160 on a 1080 px screen. The copy
                                    // keeps PNG format only when the source path ends in lowercase
                                    // ".png"; any other name, including ".PNG", goes through
                                    // savePhotoToFolder.
                                    Bitmap bitmap = BitmapUtils.createBitmapRightOrientation(mediaInfo.getFile().getPath(), ScreenUtils.getScreenWidth(activity) * 2);
                                    String filePath;
                                    if (mediaInfo.getFile().getPath().endsWith(".png")) {
                                        filePath = PhotoSaveHelper.savePhotoPNGToFolder(activity, CacheUtils.getCacheFolder(activity), bitmap);
                                    } else {
                                        filePath = PhotoSaveHelper.savePhotoToFolder(activity, CacheUtils.getCacheFolder(activity), bitmap);
                                    }
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A null path means the save failed. The popup then
                                            // stays up showing the general error, and the view
                                            // keeps its previous photo.
                                            if (filePath != null) {
                                                popupView.dismiss();
                                                PhotoLoadHelper.loadPhoto(activity, new File(filePath), photoTouchImageView, true);
                                                // The content description holds the path of the
                                                // cached copy, not of the file the picker returned.
                                                photoTouchImageView.setContentDescription(filePath);
                                            } else {
                                                popupView.setDone(activity.getString(R.string.error_general));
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

        popupMenu.addAction(R.drawable.ic_color, activity.getString(R.string.color), true, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding rather than dismissing lets showAfterHide restore this same menu once the
                // color editor reports its dismissal.
                popupMenu.hide();
                com.valdelix.helper.photo.PhotoHelper.changeColorFilter(activity, photoTouchImageView, new OnAnyScreenActionListener() {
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
                // Same hide-and-restore pattern as the color action, here around the opacity
                // editor.
                ViewHelper.changeOpacity(activity, photoTouchImageView, new OnAnyScreenActionListener() {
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
                // Same hide-and-restore pattern, here around the flip editor.
                ViewHelper.flipScale(activity, photoTouchImageView, new OnAnyScreenActionListener() {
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
        popupMenu.show();
    }
}
