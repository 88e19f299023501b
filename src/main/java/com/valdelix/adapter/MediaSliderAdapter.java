/*
 * Builds one ViewPager page per MediaInfo from a freshly inflated layout, with no view reuse. Each
 * page starts with a clock placeholder, decodes its picture or media thumbnail on a background
 * thread and sets the result on the UI thread. Non-image files also get a play button that opens
 * DialogMediaPlayer for the file path. The page view itself is the key object returned to the
 * pager and removed again in destroyItem.
 */
package com.valdelix.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.valdelix.R;
import com.valdelix.dialog.DialogMediaPlayer;
import com.valdelix.model.MediaInfo;
import com.valdelix.util.BitmapThumbnailUtils;
import com.valdelix.util.BitmapUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.FileUtils;
import com.valdelix.util.ScreenUtils;
import com.valdelix.view.PinchImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * One page per MediaInfo: the picture at screen width, or the thumbnail of a video or audio file
 * with a play button that opens DialogMediaPlayer.
 */
public class MediaSliderAdapter extends PagerAdapter {
    private final Activity activity;
    private final ArrayList<MediaInfo> listData;
    private final View.OnClickListener onClickListener;
    private final View.OnTouchListener onTouchListener;
    private final FragmentManager fragmentManager;

    public MediaSliderAdapter(Activity activity, ArrayList<MediaInfo> listData, View.OnClickListener onClickListener,
                              View.OnTouchListener onTouchListener, FragmentManager fragmentManager) {
        this.activity = activity;
        this.listData = listData;
        this.onClickListener = onClickListener;
        this.onTouchListener = onTouchListener;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the page view, so identity is the whole test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching; it is added to the container just before returning.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_media_slider, container, false);
        PinchImageView iv = view.findViewById(R.id.iv_item_photo);
        ImageView ivPlay = view.findViewById(R.id.iv_item_play);

        final File file = listData.get(position).getFile();
        String type = FileUtils.getFileMimeType(file);
        // A null MIME type counts as an image; anything that is neither image nor video falls to
        // the audio thumbnail below.
        final boolean isImage = type == null || type.startsWith("image");
        final boolean isVideo = type != null && type.startsWith("video");

        // PinchImageView reports a single tap as a click. The touch listener goes on the page, so
        // one tap is not counted twice.
        iv.setOnClickListener(onClickListener);
        view.setOnTouchListener(onTouchListener);

        // Images leave the button as the layout defines it, since each page is inflated fresh and
        // never reused.
        if (!isImage) {
            ivPlay.setVisibility(View.VISIBLE);
            ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is shown only when DialogUtils.enableShowDialogFragment allows it
                    // for the tag it is then shown under, the dialog's simple class name.
                    if (DialogUtils.enableShowDialogFragment(fragmentManager, DialogMediaPlayer.class.getSimpleName())) {
                        new DialogMediaPlayer(file.getPath()).show(fragmentManager, DialogMediaPlayer.class.getSimpleName());
                    }
                }
            });
        }

        iv.setImageResource(R.drawable.ic_xxl_clock_gray_padding_20);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap;
                if (isImage) {
                    // Pictures are decoded at screen width, matching a full-width page.
                    bitmap = BitmapUtils.createBitmapRightOrientation(file.getPath(), ScreenUtils.getScreenWidth(activity));
                } else if (isVideo) {
                    bitmap = BitmapThumbnailUtils.createVideoThumbnail(activity, file.getPath());
                } else {
                    bitmap = BitmapThumbnailUtils.createAudioThumbnail(activity, file.getPath());
                }
                final Bitmap result = bitmap;
                // The bitmap is set on the UI thread, since views may only be changed there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            iv.setImageBitmap(result);
                        } else if (isImage) {
                            // Only images show the broken-file icon when decoding fails.
                            iv.setImageResource(R.drawable.ic_xxl_broken_gray_padding_20);
                        } else {
                            // Audio without cover art and videos without a frame keep only the
                            // play button.
                            iv.setImageBitmap(null);
                        }
                    }
                });
            }
        }).start();

        // Adding the page here and returning it lets destroyItem remove the same view by casting
        // the key.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
