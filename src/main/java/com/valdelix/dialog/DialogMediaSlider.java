/*
 * Shows a list of media items as a swipeable full-screen pager inside a dialog, with a header
 * showing the page counter and a footer with three actions. The current page index is shared
 * state: the page-change listener updates it, and each footer action reads it. The footer has two
 * modes. In picker mode the third action reports the current index to the listener and closes the
 * dialog. Otherwise it deletes the current file after confirmation, removes the item from the
 * list, rebuilds the pager and keeps the index in range. A short tap on a page toggles the header
 * and footer.
 */
package com.valdelix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.valdelix.R;
import com.valdelix.adapter.MediaSliderAdapter;
import com.valdelix.ads.AdmobAds;
import com.valdelix.callback.OnIntActionListener;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.FileHelper;
import com.valdelix.helper.IntentHelper;
import com.valdelix.model.MediaInfo;
import com.valdelix.util.ColorUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.view.popup.PopupView;
import com.valdelix.view.viewpager.ZoomOutPageTransformer;

import java.util.ArrayList;

public class DialogMediaSlider extends DialogFragment implements View.OnClickListener {

    /**
     * The constructor stores the caller's list reference, so an item removed in the delete path is
     * also removed from the caller's list.
     */
    private final ArrayList<MediaInfo> listData;
    /**
     * Index of the page on screen. It must stay within 0..size-1 whenever a footer action or the
     * title reads it.
     */
    private int position;
    private final boolean isPhotoPicker;
    /**
     * In picker mode this receives the index of the page being chosen. In delete mode it receives
     * the index of the item just removed, before that index is adjusted.
     */
    private final OnIntActionListener onIntActionListener;


    /**
     * Passes a null list and listener, zero and false. Every dialog method reads listData, so an
     * instance built this way has no data to show.
     */
    public DialogMediaSlider() {
        this(null, 0, false, null);
    }

    public DialogMediaSlider(ArrayList<MediaInfo> listData, int position, boolean isPhotoPicker, OnIntActionListener onIntActionListener) {
        this.listData = listData;
        this.position = position;
        this.isPhotoPicker = isPhotoPicker;
        this.onIntActionListener = onIntActionListener;
    }


    private Activity activity;
    private Dialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.dismissRestored(this, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        this.activity = getActivity();
        // The views are looked up only after setContentView, so initUI, initData and initListener
        // must run after it, and in that order: initData and initListener use the pager and text
        // views found in initUI.
        this.dialog = DialogUtils.getNewDialogPhotoVideoBrowser(activity);
        dialog.setContentView(R.layout.dialog_media_slider);
        dialog.show();
        initUI();
        initData();
        initListener();
        // Loads a banner ad into the layout_ad container at the bottom of the dialog layout.
        AdmobAds.loadAdmobBannerFill(activity, (FrameLayout) dialog.findViewById(R.id.layout_ad));
        return dialog;
    }

    private ViewPager viewPager;
    private RelativeLayout header;
    private LinearLayout footer;

    private ImageView ivLeft, iv1, iv2, iv3;
    private TextView tvTitle, tv1, tv2, tv3;

    private void initUI() {
        this.viewPager = dialog.findViewById(R.id.view_pager);
        this.header = dialog.findViewById(R.id.header);
        this.footer = dialog.findViewById(R.id.footer);

        this.ivLeft = dialog.findViewById(R.id.iv_left);
        this.iv1 = dialog.findViewById(R.id.iv_1);
        this.iv2 = dialog.findViewById(R.id.iv_2);
        this.iv3 = dialog.findViewById(R.id.iv_3);
        this.tvTitle = dialog.findViewById(R.id.tv_title);
        this.tv1 = dialog.findViewById(R.id.tv_1);
        this.tv2 = dialog.findViewById(R.id.tv_2);
        this.tv3 = dialog.findViewById(R.id.tv_3);

        header.setBackgroundColor(ColorUtils.getColor(activity, R.color.crystal_blur));
        ivLeft.setImageResource(R.drawable.ic_arrow_left);
        // Counter is one-based. For example, position 0 in a list of 5 shows "1/5".
        this.tvTitle.setText((position + 1) + "/" + listData.size());
        // The first two actions are the same in both modes; only the third action's icon and label
        // change.
        if (isPhotoPicker) {
            iv1.setImageResource(R.drawable.ic_share);
            tv1.setText(getString(R.string.share));

            iv2.setImageResource(R.drawable.ic_info);
            tv2.setText(getString(R.string.info));

            iv3.setImageResource(R.drawable.ic_done);
            // The label offers the opposite of the item's current selected flag, so an item
            // already selected shows "deselect".
            tv3.setText(listData.get(position).isSelected() ? getString(R.string.deselect) : getString(R.string.select));

        } else {
            iv1.setImageResource(R.drawable.ic_share);
            tv1.setText(getString(R.string.share));

            iv2.setImageResource(R.drawable.ic_info);
            tv2.setText(getString(R.string.info));

            iv3.setImageResource(R.drawable.ic_trash);
            tv3.setText(getString(R.string.delete));
        }

    }

    private void initData() {
        // Both listeners given to the adapter lead to initPhotoTap. The child fragment manager is
        // passed so the adapter can host fragments inside this dialog.
        MediaSliderAdapter adapter = new MediaSliderAdapter(activity, listData, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPhotoTap();
            }
        }, new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Counts a press as a tap only when ACTION_UP comes within 100 ms of the matching
                // ACTION_DOWN. For example, a press from 1000 to 1080 ms toggles the bars, but one
                // from 1000 to 1150 ms does not.
                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        downTime = motionEvent.getEventTime();
                        break;

                    case MotionEvent.ACTION_UP:
                        long duration = motionEvent.getEventTime() - downTime;
                        if (duration <= 100L) {
                            initPhotoTap();
                        }
                }
                // Returning false leaves the event unconsumed, so the page's own touch handling
                // still receives it.
                return false;
            }
        }, getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // The adapter must be set before setCurrentItem, or there is no page to select. This is
        // also the path that restores the chosen page after a deletion rebuilds the adapter.
        this.viewPager.setCurrentItem(position);
        this.viewPager.setOffscreenPageLimit(0);
        this.viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
    }

    private void initListener() {
        dialog.findViewById(R.id.iv_left).setOnClickListener(this);
        dialog.findViewById(R.id.layout_1).setOnClickListener(this);
        dialog.findViewById(R.id.layout_2).setOnClickListener(this);
        dialog.findViewById(R.id.layout_3).setOnClickListener(this);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the shared index in step with the pager, so the footer actions act on the
                // item on screen and the title and select label match it.
                position = i;
                tvTitle.setText((DialogMediaSlider.this.position + 1) + "/" + listData.size());
                if (isPhotoPicker) {
                    iv3.setImageResource(R.drawable.ic_done);
                    tv3.setText(listData.get(DialogMediaSlider.this.position).isSelected() ? getString(R.string.deselect) : getString(R.string.select));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * The header fades in and out. The footer fades out but reappears without an animation. The
     * header's visibility alone decides which way both bars go.
     */
    private void initPhotoTap() {
        if (header.getVisibility() == View.VISIBLE) {
            header.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
            header.setVisibility(View.GONE);
            footer.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
            footer.setVisibility(View.GONE);
        } else {
            header.setVisibility(View.VISIBLE);
            header.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
            footer.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        // Each branch that uses position relies on onPageSelected having kept it current.
        AnimationHelper.setAnimationClick(v);
        if (v.getId() == R.id.iv_left) {
            dismiss();
        } else if (v.getId() == R.id.layout_1) {
            IntentHelper.shareFile(activity, listData.get(position).getFile());
        } else if (v.getId() == R.id.layout_2) {
            FileHelper.showFileInfo(activity, listData.get(position).getFile());
        } else if (v.getId() == R.id.layout_3) {

            if (isPhotoPicker) {
                // The listener runs before dismiss, so the caller handles the chosen index while
                // the dialog is still attached.
                onIntActionListener.onAction(position);
                dismiss();
            } else {
                MediaInfo info = listData.get(position);
                PopupView popupView = new PopupView(activity);
                popupView.show();
                // Deletion is only offered when the file reports it can be written. Otherwise the
                // popup shows a single-button message.
                if (info.getFile().canWrite()) {
                    popupView.setDone(getString(R.string.confirm_delete_item), getString(R.string.cancel), getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupView.dismiss();
                            // Deleting the file and scanning it run on a background thread. The
                            // list removal and UI update below do not wait for them.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    FileHelper.deleteFile(info.getFile());
                                    FileHelper.scanDeletedFile(activity, info.getFile());
                                }
                            }).start();
                            // Removing by the int index uses List.remove(int), which shifts later
                            // items down by one.
                            listData.remove(position);
                            onIntActionListener.onAction(position);
                            if (listData.size() == 0) {
                                dismiss();
                            } else {
                                // Keeps the index in range after the removal. For example,
                                // deleting index 2 of 3 leaves 2 items, and position 2 equals the
                                // size, so it becomes 1. When one item remains, position becomes
                                // 0.
                                if (listData.size() == 1) {
                                    position = 0;
                                }
                                if (position == listData.size()) {
                                    position = position - 1;
                                }
                                // Builds a new adapter over the shortened list and moves to the
                                // adjusted position. The title is then refreshed by hand, since no
                                // page-change event is relied on here.
                                initData();
                                tvTitle.setText((position + 1) + "/" + listData.size());
                            }
                        }
                    });
                } else {
                    popupView.setDone(getString(R.string.cannot_delete_this_file), getString(R.string.ok));
                }
            }

        }

    }

    /**
     * Event time of the last ACTION_DOWN, kept between touch events for the tap check in initData.
     */
    private long downTime = 0;

}
