/*
 * Shows one image full-screen, from either a local file or a url, with a header and a footer that
 * a tap can hide or show. onSaveInstanceState writes file, url, positionInGrid and disableDelete
 * to the bundle, and onCreateDialog reads them back only when no constructor value was set.
 * initData then picks one of three loaders: url images through PhotoLoadHelper, non-GIF files
 * decoded on a background thread into the PinchImageView, and ".gif" paths played in the GIFView.
 * The footer offers share, info and delete, and a successful delete passes positionInGrid to the
 * listener before the dialog closes.
 */
package com.valdelix.dialog.browser;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.valdelix.R;
import com.valdelix.ads.AdmobAds;
import com.valdelix.callback.OnIntActionListener;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.FileHelper;
import com.valdelix.helper.IntentHelper;
import com.valdelix.helper.photo.PhotoLoadHelper;
import com.valdelix.util.BitmapUtils;
import com.valdelix.util.ColorUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.ScreenUtils;
import com.valdelix.util.StringUtils;
import com.valdelix.view.GIFView;
import com.valdelix.view.PinchImageView;
import com.valdelix.view.popup.PopupView;

import java.io.File;

public class DialogPhotoBrowser extends DialogFragment implements View.OnClickListener {
    private Activity activity;
    private Dialog dialog;
    private RelativeLayout header;
    private LinearLayout footer;
    private PinchImageView iv;
    private GIFView gifView;
    private ImageView ivLeft;
    /**
     * Both file and url may be set, but a non-empty url wins for the title, loading and sharing,
     * and a null file hides info and delete.
     */
    private File file;
    private String url;

    /**
     * -1 when the caller has no grid. It is returned unchanged through onAction after a successful
     * delete.
     */
    private int positionInGrid = -1;
    /**
     * Only takes effect when file is non-null, because a null file already hides the delete
     * button.
     */
    private boolean disableDelete = false;
    /**
     * Not kept in the saved bundle, so after recreation it is null, the null check skips it, and a
     * delete only dismisses the dialog.
     */
    private OnIntActionListener onIntActionListener;

    public DialogPhotoBrowser() {
    }

    public DialogPhotoBrowser(File file) {
        this.file = file;
    }

    public DialogPhotoBrowser(File file, int positionInGrid, OnIntActionListener onIntActionListener) {
        this.file = file;
        this.positionInGrid = positionInGrid;
        this.onIntActionListener = onIntActionListener;
    }

    public DialogPhotoBrowser(File file, boolean disableDelete) {
        this.file = file;
        this.disableDelete = disableDelete;
    }

    public DialogPhotoBrowser(String url) {
        this.url = url;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        // Restores state only when the constructor supplied neither a file nor a url, which is the
        // case for the no-argument constructor. The keys match onSaveInstanceState, and a missing
        // path leaves file null.
        if (savedInstanceState != null && file == null && url == null) {
            String path = savedInstanceState.getString("file");
            if (path != null) {
                file = new File(path);
            }
            url = savedInstanceState.getString("url");
            positionInGrid = savedInstanceState.getInt("positionInGrid", -1);
            disableDelete = savedInstanceState.getBoolean("disableDelete", false);
        }
        dialog = DialogUtils.getNewDialogPhotoVideoBrowser(activity);
        dialog.setContentView(R.layout.dialog_photo_browser);
        dialog.show();

        initUI();
        initData();
        initListener();

        AdmobAds.loadAdmobBannerFill(activity, dialog.findViewById(R.id.layout_ad));
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The file path is written only when non-null, while url is written even when null, so
        // getString on restore gives null back for it.
        if (file != null) {
            outState.putString("file", file.getPath());
        }
        outState.putString("url", url);
        outState.putInt("positionInGrid", positionInGrid);
        outState.putBoolean("disableDelete", disableDelete);
    }

    //------------------------------------------
    private void initUI() {
        header = dialog.findViewById(R.id.header);
        footer = dialog.findViewById(R.id.footer);
        iv = dialog.findViewById(R.id.iv);
        gifView = dialog.findViewById(R.id.GIF_view);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        ivLeft = dialog.findViewById(R.id.iv_left);

        //set tvTitle
        String string;
        // A url ending in "/img/cat.png" gives the title "cat.png". Without a url the local path
        // is used, cut at its last '/'.
        if (StringUtils.isStringNull(url)) {
            string = file.getPath();
        } else {
            string = url;
        }
        tvTitle.setText(string.substring(string.lastIndexOf('/') + 1));

        if (file == null) {//no local file: hide layout_info & layout_delete
            dialog.findViewById(R.id.layout_info).setVisibility(View.GONE);
            dialog.findViewById(R.id.layout_delete).setVisibility(View.GONE);
        } else if (disableDelete) {
            dialog.findViewById(R.id.layout_delete).setVisibility(View.GONE);
        }

        // The header background is set here to the crystal_blur color from resources.
        header.setBackgroundColor(ColorUtils.getColor(activity, R.color.crystal_blur));
    }

    //------------------------------------------
    private void initData() {
        // A non-empty url goes straight to PhotoLoadHelper even when a file is also set.
        if (!StringUtils.isStringNull(url)) {
            PhotoLoadHelper.loadPhoto(activity, url, iv, true);
        } else if (!file.getPath().endsWith(".gif")) {
            //XXL size
            iv.setImageResource(R.drawable.ic_xxl_clock_gray_padding_20);
            // Decodes against the screen width, half the target DialogMediaBrowser uses. The
            // result is a final local captured by the posted runnable, and a null result shows the
            // broken-image drawable.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = BitmapUtils.createBitmapRightOrientation(file.getPath(), ScreenUtils.getScreenWidth(activity));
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
        } else {
            // The ".gif" suffix check is case-sensitive, so "a.GIF" takes the decoder branch
            // above. Here the pinch view is hidden and the GIFView plays the file.
            iv.setVisibility(View.GONE);
            gifView.setVisibility(View.VISIBLE);
            gifView.loadGif(file.getPath());
        }
    }

    //------------------------------------------
    private void initListener() {
        ivLeft.setOnClickListener(this);
        dialog.findViewById(R.id.layout_share).setOnClickListener(this);
        dialog.findViewById(R.id.layout_info).setOnClickListener(this);
        dialog.findViewById(R.id.layout_delete).setOnClickListener(this);

        // The GIFView gets a touch listener that detects short taps and does the same header and
        // footer toggle as the image's click listener below.
        gifView.setOnTouchListener(new CheckForClickTouchLister());
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility is read from the header only, and the footer follows it. When hiding,
                // each fade-out starts before the view is set GONE. When showing, each view
                // becomes VISIBLE before its fade-in starts so the animation can be seen.
                if (header.getVisibility() == View.VISIBLE) {
                    header.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
                    header.setVisibility(View.GONE);
                    footer.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
                    footer.setVisibility(View.GONE);
                } else {
                    header.setVisibility(View.VISIBLE);
                    header.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
                    footer.setVisibility(View.VISIBLE);
                    footer.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The click animation runs for every button handled here, including the back arrow.
        AnimationHelper.setAnimationClick(view);
        if (view.getId() == R.id.iv_left) {
            dismiss();
        } else if (view.getId() == R.id.layout_share) {
            // A url is shared as plain text, while a local file is shared as the file itself.
            if (StringUtils.isStringNull(url)) {
                IntentHelper.shareFile(activity, file);
            } else {
                IntentHelper.shareText(activity, url);
            }
        } else if (view.getId() == R.id.layout_info) {
            // Only reachable when file is non-null, because initUI hides layout_info otherwise.
            FileHelper.showFileInfo(activity, file);
        } else if (view.getId() == R.id.layout_delete) {
            //show popupView to confirm to delete
            final PopupView popupView = new PopupView(activity);
            popupView.show();
            popupView.setDone(getString(R.string.confirm_delete_item), getString(R.string.cancel), getString(R.string.ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets positionInGrid before dismiss, so the caller can drop that
                    // item, and DialogMediaBrowser closes itself in response.
                    if (FileHelper.deleteFileSingle(file)) {//delete Successfully
                        popupView.dismiss();
                        FileHelper.scanDeletedFile(activity, file);
                        if (onIntActionListener != null) {
                            onIntActionListener.onAction(positionInGrid);
                        }
                        dismiss();
                    } else {//show notification if error
                        popupView.setDone(getString(R.string.error_general));
                    }
                }
            });
        }
    }

    //------------------------------------------
    private class CheckForClickTouchLister implements View.OnTouchListener {
        /**
         * An ACTION_UP at most this many milliseconds after ACTION_DOWN counts as a tap: down at
         * 5000 and up at 5080 gives 80 and toggles, while up at 5150 gives 150 and does nothing.
         */
        private final static long MAX_TOUCH_DURATION = 100; // 100ms
        private long m_DownTime = 0;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The event time of the down event is stored here so the matching ACTION_UP
                    // can measure the press length.
                    m_DownTime = motionEvent.getEventTime();
                    break;
                case MotionEvent.ACTION_UP:
                    if ((motionEvent.getEventTime() - m_DownTime) <= MAX_TOUCH_DURATION) {
                        if (header.getVisibility() == View.VISIBLE) {
                            header.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
                            header.setVisibility(View.GONE);
                            footer.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
                            footer.setVisibility(View.GONE);
                        } else {
                            header.setVisibility(View.VISIBLE);
                            header.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
                            footer.setVisibility(View.VISIBLE);
                            footer.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
                        }
                    }
                    break;
                default:
                    break;
            }
            // Returning false leaves the event unconsumed, so the GIFView's own touch handling
            // still receives it.
            return false;
        }
    }
}
