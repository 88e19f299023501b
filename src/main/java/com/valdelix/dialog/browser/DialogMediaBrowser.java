/*
 * Shows one file in a dialog with a preview image, a footer of share, info and delete actions, and
 * a rating prompt that appears until the app is marked as rated. onCreateDialog builds and shows
 * the dialog, then runs initUI, initTheme, initData and initListener in that order, and each of
 * these finds its views through the same dialog field. The file given at construction is checked
 * by MIME type to choose the preview decoder, to decide whether the play overlay shows, and to
 * decide whether a tap opens DialogPhotoBrowser or DialogMediaPlayer as a child fragment. A
 * successful delete, here or in the child photo browser, dismisses this dialog, and onDismiss then
 * notifies the optional listener.
 */
package com.valdelix.dialog.browser;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.valdelix.R;
import com.valdelix.ads.AdmobAds;
import com.valdelix.callback.OnAnyScreenActionListener;
import com.valdelix.callback.OnIntActionListener;
import com.valdelix.controller.AppController;
import com.valdelix.dialog.DialogMediaPlayer;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.FileHelper;
import com.valdelix.helper.HeaderHelper;
import com.valdelix.helper.IntentHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.util.AppUtils;
import com.valdelix.util.BitmapThumbnailUtils;
import com.valdelix.util.BitmapUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.FileUtils;
import com.valdelix.util.ScreenUtils;
import com.valdelix.view.PinchImageView;
import com.valdelix.view.popup.PopupView;

import java.io.File;

public class DialogMediaBrowser extends DialogFragment implements View.OnClickListener {
    private Activity activity;
    private Dialog dialog;
    private final File file;
    /**
     * Zero means "use theme defaults": onCreateDialog then takes the default dialog and initTheme
     * calls ThemeHelper.setBackground. Any other value is passed to the dialog and painted on
     * layout_parent, so fully transparent black cannot be requested explicitly.
     */
    private int color = 0; // background color of DialogMediaBrowser
    /**
     * Written by the worker thread in initData and read by the runnable that thread posts back to
     * the UI thread.
     */
    private Bitmap bitmap;
    private PinchImageView iv;
    private ImageView ivPlay;
    /**
     * Set only by the listener constructor, otherwise null, which onDismiss checks before calling
     * it.
     */
    private OnAnyScreenActionListener onAnyScreenActionListener;


    /**
     * The fragment framework uses this constructor when it recreates the fragment, and it leaves
     * file null.
     */
    public DialogMediaBrowser() {
        this(null);
    }

    public DialogMediaBrowser(File file) {
        this.file = file;
    }

    public DialogMediaBrowser(File file, int color) {
        this.file = file;
        this.color = color;
    }

    public DialogMediaBrowser(File file, OnAnyScreenActionListener onAnyScreenActionListener) {
        this.file = file;
        this.onAnyScreenActionListener = onAnyScreenActionListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.dismissRestored(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        if (color == 0) {
            dialog = DialogUtils.getNewDialog(activity);
        } else {
            dialog = DialogUtils.getNewDialog(activity, false, color);
        }
        // The init steps must run after setContentView because they look up views by id in this
        // layout, and initListener uses iv and ivPlay assigned in initUI.
        dialog.setContentView(R.layout.dialog_media_browser);
        dialog.show();

        initUI();
        initTheme();
        initData();
        initListener();

        AdmobAds.loadAdmobBannerFill(activity, dialog.findViewById(R.id.layout_ad));
        return dialog;
    }

    //------------------------------------------
    private void initUI() {
        iv = dialog.findViewById(R.id.iv);
        ivPlay = dialog.findViewById(R.id.iv_play);

        // The header title is the text after the last '/': "/sdcard/DCIM/a.jpg" gives "a.jpg", and
        // a path with no slash gives lastIndexOf -1, so substring(0) keeps the whole path.
        HeaderHelper.setup(activity, dialog.findViewById(R.id.header), R.drawable.ic_arrow_left,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnimationHelper.setAnimationClick(v);
                        dismiss();
                    }
                }, file.getPath().substring(file.getPath().lastIndexOf('/') + 1));

        //show layout_rate_5_stars if the user hasn't rated it yet
        if (!AppController.isRatedApp(activity)) {
            dialog.findViewById(R.id.layout_rate_5_stars).setVisibility(View.VISIBLE);
        }

        //hide ivPlay for still images
        if (FileUtils.getFileMimeType(file).startsWith("image")
                && !FileUtils.getFileExtension(file).equals("gif")) {
            ivPlay.setVisibility(View.GONE);
        }
    }

    //------------------------------------------
    private void initTheme() {
        if (color == 0) {
            ThemeHelper.setBackground(activity, dialog.findViewById(R.id.layout_parent));
        } else {
            dialog.findViewById(R.id.layout_parent).setBackgroundColor(color);
        }

        //set theme to the footer
        ThemeHelper.setImageViewColor(activity, (ImageView) dialog.findViewById(R.id.iv_share));
        ThemeHelper.setImageViewColor(activity, (ImageView) dialog.findViewById(R.id.iv_info));
        ThemeHelper.setImageViewColor(activity, (ImageView) dialog.findViewById(R.id.iv_delete));
        ThemeHelper.setTextViewBlack(activity, (TextView) dialog.findViewById(R.id.tv_share));
        ThemeHelper.setTextViewBlack(activity, (TextView) dialog.findViewById(R.id.tv_info));
        ThemeHelper.setTextViewBlack(activity, (TextView) dialog.findViewById(R.id.tv_delete));

        //set theme for layout_rate_5_stars
        if (!AppController.isRatedApp(activity)) {
            ThemeHelper.setBackgroundFooter(activity, dialog.findViewById(R.id.layout_rate_5_stars));

            ThemeHelper.setImageViewBlack(activity, (ImageView) dialog.findViewById(R.id.iv_star1));
            ThemeHelper.setImageViewBlack(activity, (ImageView) dialog.findViewById(R.id.iv_star2));
            ThemeHelper.setImageViewBlack(activity, (ImageView) dialog.findViewById(R.id.iv_star3));
            ThemeHelper.setImageViewBlack(activity, (ImageView) dialog.findViewById(R.id.iv_star4));
            ThemeHelper.setImageViewBlack(activity, (ImageView) dialog.findViewById(R.id.iv_star5));

            ThemeHelper.setTextViewBlack(activity, (TextView) dialog.findViewById(R.id.tv_rate_5_stars));
        }
    }

    //------------------------------------------
    private void initData() {
        //XXL size
        iv.setImageResource(R.drawable.ic_xxl_clock_gray_padding_20);
        // The clock placeholder stays until the worker finishes. Images are decoded against twice
        // the screen width, so a 1080-pixel-wide screen passes 2160. Video and audio files get
        // generated thumbnails, and any other type gets the bundled no_thumbnail_file drawable.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (FileUtils.getFileMimeType(file).startsWith("image")) {
                    bitmap = BitmapUtils.createBitmapRightOrientation(file.getPath(), 2 * ScreenUtils.getScreenWidth(activity));
                } else if (FileUtils.getFileMimeType(file).startsWith("video")) {
                    bitmap = BitmapThumbnailUtils.createVideoThumbnail(activity, file.getPath());
                } else if (FileUtils.getFileMimeType(file).startsWith("audio")) {
                    bitmap = BitmapThumbnailUtils.createAudioThumbnail(activity, file.getPath());
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.no_thumbnail_file);
                }
                // Views may only be changed on the UI thread, so the result is posted back. A null
                // from any decoder shows the broken-image drawable instead.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            iv.setImageBitmap(bitmap);
                        } else {
                            iv.setImageResource(R.drawable.ic_xxl_broken_gray_padding_20);
                        }
                    }
                });
            }
        }).start();
    }

    //------------------------------------------
    private void initListener() {
        // All six views route to onClick(View) below, and iv and ivPlay share one branch there.
        iv.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        dialog.findViewById(R.id.layout_share).setOnClickListener(this);
        dialog.findViewById(R.id.layout_info).setOnClickListener(this);
        dialog.findViewById(R.id.layout_delete).setOnClickListener(this);
        dialog.findViewById(R.id.layout_rate_5_stars).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Image types, GIF included, open in DialogPhotoBrowser and everything else opens in
        // DialogMediaPlayer. Each is shown on the child fragment manager under its class name, and
        // the enableShowDialogFragment check uses that same name as its key.
        if (view.getId() == R.id.iv || view.getId() == R.id.iv_play) {
            if (FileUtils.getFileMimeType(file).startsWith("image")) {//can show on the GIFView or PinchImageView
                if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogPhotoBrowser.class.getSimpleName())) {
                    // -1 is passed as the grid position because this dialog shows no grid. The
                    // photo browser calls onAction only after it deletes the file, so this dialog
                    // closes as well once its file is gone.
                    new DialogPhotoBrowser(file, -1, new OnIntActionListener() {
                        @Override
                        public void onAction(int value) {
                            dismiss();
                        }
                    }).show(getChildFragmentManager(), DialogPhotoBrowser.class.getSimpleName());
                }
            } else {//use DialogMediaPlayer to play
                if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogMediaPlayer.class.getSimpleName())) {
                    new DialogMediaPlayer(file.getPath()).show(getChildFragmentManager(), DialogMediaPlayer.class.getSimpleName());
                }
            }
        } else if (view.getId() == R.id.layout_share) {
            AnimationHelper.setAnimationClick(view);
            IntentHelper.shareFile(activity, file);
        } else if (view.getId() == R.id.layout_info) {
            AnimationHelper.setAnimationClick(view);
            FileHelper.showFileInfo(activity, file);
        } else if (view.getId() == R.id.layout_delete) {
            AnimationHelper.setAnimationClick(view);

            //show popupView to confirm to delete
            final PopupView popupView = new PopupView(activity);
            popupView.show();
            popupView.setDone(getString(R.string.confirm_delete_item), getString(R.string.cancel), getString(R.string.ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {// click OK
                    if (FileHelper.deleteFileSingle(file)) {
                        popupView.dismiss();
                        FileHelper.scanDeletedFile(activity, file);
                        dismiss();
                    } else {//show notification if error
                        popupView.setDone(getString(R.string.error_general));
                    }
                }
            });
        } else if (view.getId() == R.id.layout_rate_5_stars) {
            //set ratedApp = true to disable layout_rate_5_stars
            dialog.findViewById(R.id.layout_rate_5_stars).setVisibility(View.GONE);
            // The prompt is hidden first and then the app is marked as rated, so the isRatedApp
            // checks in initUI and initTheme skip it the next time this dialog opens. The store
            // page for this app's own package opens after that.
            AppController.setRatedApp(activity);
            IntentHelper.openAppOnGooglePlay(activity, AppUtils.getAppPackage(activity));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is notified before super.onDismiss tears the fragment down.
        if (onAnyScreenActionListener != null) {
            onAnyScreenActionListener.onDismiss();
        }
        super.onDismiss(dialog);
    }
}
