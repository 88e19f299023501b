/*
 * Builds a six-photo collage inside a dialog fragment. The dialog shows one of eight frame
 * layouts, each with six photo slots, above a horizontal strip of frame thumbnails. setup inflates
 * a frame into the dialog and then binds views, restores photo state, wires listeners and applies
 * the background color and spacing, in that order. Choosing a thumbnail first copies each slot's
 * path, scale, filter, alpha and id into the list fields, then calls setup with the new layout so
 * initData can reapply them by index. Long-pressing a photo starts a drag whose drop swaps it with
 * the photo in the target slot, and saving renders layoutData, after a rewarded ad when one has
 * loaded.
 */
package com.bellatia.photoonphoto.dialog.collage;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.valdelix.callback.OnAnyActionListener;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.helper.photo.PhotoLoadHelper;
import com.valdelix.util.ColorUtils;
import com.valdelix.util.DPIUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.ScreenUtils;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.adapter.GridAdapter;
import com.bellatia.photoonphoto.callback.OnResizeBackgroundListener;
import com.bellatia.photoonphoto.callback.OnSetPhotoCollageBackgroundListener;
import com.bellatia.photoonphoto.dialog.DialogHelps;
import com.bellatia.photoonphoto.dialog.setting.DialogSetPhotoCollageBackground;
import com.bellatia.photoonphoto.helper.MethodHelper;
import com.bellatia.photoonphoto.helper.PhotoCollageHelper;
import com.bellatia.photoonphoto.helper.PhotoHelper;
import com.bellatia.photoonphoto.model.GridInfo;
import com.bellatia.photoonphoto.view.HorizontalListView;
import com.bellatia.photoonphoto.view.TouchImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DialogGridMaker6 extends DialogFragment implements View.OnDragListener, View.OnClickListener, View.OnLongClickListener {

    /**
     * Notified through onSuccessful from the help button and from the save path that runs without
     * an ad; it is final, so the constructor is the only place it is set.
     */
    private final OnAnyActionListener onAnyActionListener;
    /**
     * Spacer views between the photo slots; setBackgroundPadding sizes each one as a horizontal or
     * a vertical gap, depending on the current frame.
     */
    private View v1, v2, v3, v4, v5;
    /**
     * Parallel per-slot lists, all indexed 0 to 5 in slot order. Only listFilePath is given by the
     * caller; the other five stay null until a frame switch fills them, and initData skips a
     * property whose list is null.
     */
    private List<String> listFilePath;
    private List<Float> listScaleX;
    private List<Float> listScaleY;
    private List<ColorFilter> listColorFilter;
    private List<Float> listAlpha;
    private List<Integer> listId;
    /**
     * Holds the six photo views of the frame now inflated; it is rebuilt in initData and again in
     * the frame-switch handler before setup replaces the views.
     */
    private List<ImageView> listImageView;
    private Dialog dialog;
    private Activity activity;
    /**
     * Stays null until the asynchronous load in onCreateDialog succeeds, and is cleared once
     * shown, so a later save goes straight to saving.
     */
    private RewardedAd rewardedAd = null;
    private RelativeLayout layoutMax;
    private RelativeLayout layoutData;
    private TouchImageView iv1, iv2, iv3, iv4, iv5, iv6;
    private HorizontalListView hoLv;
    private ArrayList<GridInfo> listData;
    private GridAdapter gridAdapter;
    /**
     * Side of the square photo area in pixels; starts at the screen width and is updated by the
     * resize callback, so initUI gives the next inflated frame the resized size too.
     */
    private int height;
    /**
     * Index of the chosen frame, 0 to 7, matching the thumbnail positions and the cases in
     * setBackgroundPadding.
     */
    private int currentFrame = 0;
    private int backgroundColor = Color.WHITE;
    /**
     * Spacing in dp, converted to pixels in setBackgroundPadding; for example the default 5
     * becomes 10 px on a screen where one dp is two pixels.
     */
    private int backgroundPadding = 5;

    public DialogGridMaker6() {
        this(null, null);
    }

    /**
     * listFilePath must hold at least six paths, one per slot in slot order, because initData
     * reads indexes 0 to 5 without a size check.
     */
    public DialogGridMaker6(@NonNull List<String> listFilePath,
                            @NonNull OnAnyActionListener onAnyActionListener) {
        this.listFilePath = listFilePath;
        this.onAnyActionListener = onAnyActionListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.dismissRestored(this, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The activity and screen width are read here, before setup, because initUI and initData
        // both use them.
        activity = getActivity();
        height = ScreenUtils.getScreenWidth(activity);
        dialog = DialogUtils.getNewDialog(activity);
        dialog.show();
        // The first frame is inflated directly, matching item 0, which is the only thumbnail
        // created as selected.
        setup(R.layout.dialog_grid_maker_6_1);

        // Loading runs in the background while the dialog is already usable; until onAdLoaded
        // fires, rewardedAd stays null and the save button saves without an ad. This is the only
        // place an ad is loaded.
        RewardedAd.load(activity, getString(R.string.ads_id_rewarded),
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        DialogGridMaker6.this.rewardedAd = rewardedAd;
                    }
                }
        );

        return dialog;
    }

    /**
     * Called once on open and again on each frame switch. initUI must run first because the other
     * steps use the views it binds. Listeners are attached again each time because setContentView
     * creates new views.
     */
    private void setup(int resource) {
        initUI(resource);
        initData();
        initListener();
        setBackgroundColor();
        setBackgroundPadding();
    }

    //ánh xạt view từ id
    private void initUI(int resource) {
        // Replacing the content view drops the old frame's views, so every field below is rebound
        // to the new layout's views.
        dialog.setContentView(resource);
        layoutMax = dialog.findViewById(R.id.layoutMax);
        layoutData = dialog.findViewById(R.id.layoutData);
        iv1 = dialog.findViewById(R.id.iv1);
        iv2 = dialog.findViewById(R.id.iv2);
        iv3 = dialog.findViewById(R.id.iv3);
        iv4 = dialog.findViewById(R.id.iv4);
        iv5 = dialog.findViewById(R.id.iv5);
        iv6 = dialog.findViewById(R.id.iv6);
        v1 = dialog.findViewById(R.id.v1);
        v2 = dialog.findViewById(R.id.v2);
        v3 = dialog.findViewById(R.id.v3);
        v4 = dialog.findViewById(R.id.v4);
        v5 = dialog.findViewById(R.id.v5);
        hoLv = dialog.findViewById(R.id.hoLv);
        // Sets layoutData's height to the stored size, which keeps the collage square at the
        // screen width until it is resized.
        layoutData.getLayoutParams().height = height;
        layoutData.requestLayout();

        ThemeHelper.setBackground(activity, dialog.findViewById(R.id.layout_parent));
        ThemeHelper.setBackgroundHeader(activity, dialog.findViewById(R.id.header));
        View layoutShadow = dialog.findViewById(R.id.layoutShadow);
        LayerDrawable layerDrawable = (LayerDrawable) layoutShadow.getBackground();
        ThemeHelper.setBackgroundShadow(activity, layerDrawable);
        ThemeHelper.setImageViewColor(activity, (ImageView) dialog.findViewById(R.id.iv_back));
        ThemeHelper.setImageViewColor(activity, (ImageView) dialog.findViewById(R.id.iv_background));
        ThemeHelper.setImageViewColor(activity, (ImageView) dialog.findViewById(R.id.iv_size));
        ThemeHelper.setImageViewColor(activity, (ImageView) dialog.findViewById(R.id.iv_helps));
        ThemeHelper.setImageViewColor(activity, (ImageView) dialog.findViewById(R.id.iv_save));
    }

    //khởi tạo data - khi vừa mở ra
    private void initData() {
        listImageView = new ArrayList<>();
        listImageView.add(iv1);
        listImageView.add(iv2);
        listImageView.add(iv3);
        listImageView.add(iv4);
        listImageView.add(iv5);
        listImageView.add(iv6);

        // Every slot gets its path stored as content description, and the frame-switch handler
        // reads the path back from there. Each saved property is applied only when its list was
        // filled by an earlier frame switch.
        for (int i = 0; i < listImageView.size(); i++) {
            // The empty tag is what onLongClick wraps into the drag clip; the drop handler does
            // not use it and finds the dragged view through the local state.
            listImageView.get(i).setTag("");
            listImageView.get(i).setContentDescription(listFilePath.get(i));
            if (listScaleX != null) {
                listImageView.get(i).setScaleX(listScaleX.get(i));
            }
            if (listScaleY != null) {
                listImageView.get(i).setScaleY(listScaleY.get(i));
            }
            if (listColorFilter != null) {
                listImageView.get(i).setColorFilter(listColorFilter.get(i));
            }
            if (listAlpha != null) {
                listImageView.get(i).setAlpha(listAlpha.get(i));
            }
            // Ids saved from the previous frame are restored; on first open each view gets the
            // value returned for R.color.transparent. This replaces the layout ids, which is why
            // the frame-switch handler reaches the photos through their slot containers and not
            // through R.id.iv1 to iv6.
            if (listId != null) {
                listImageView.get(i).setId(listId.get(i));
            } else {
                listImageView.get(i).setId(ColorUtils.getColor(activity, R.color.transparent));
            }

            PhotoLoadHelper.loadPhoto(activity, new File(listFilePath.get(i)), listImageView.get(i), true);
        }

        // Eight thumbnail entries, one per frame layout, in the same order as the switch in the
        // item click handler; only the first is created selected.
        listData = new ArrayList<>();
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_6_1, true));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_6_2, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_6_3, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_6_4, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_6_5, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_6_6, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_6_7, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_6_8, false));

        // A new adapter is built on each setup, so the selection flags set in the click handler
        // live in listData, which is also rebuilt here.
        gridAdapter = new GridAdapter(activity, listData);
        hoLv.setAdapter(gridAdapter);
    }

    //khởi tạo sự kiện
    private void initListener() {
        dialog.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationHelper.setAnimationClick(view);
                dismiss();
            }
        });

        dialog.findViewById(R.id.iv_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationHelper.setAnimationClick(view);
                if (DialogUtils.enableShowDialogFragment(
                        getChildFragmentManager(),
                        DialogSetPhotoCollageBackground.class.getSimpleName()
                )) {
                    // The sheet reports changes live: each callback stores the new value and
                    // applies it at once, and setup applies the stored values again after a frame
                    // switch.
                    new DialogSetPhotoCollageBackground(
                            backgroundColor,
                            backgroundPadding,
                            new OnSetPhotoCollageBackgroundListener() {
                                @Override
                                public void onChangeColor(int color) {
                                    backgroundColor = color;
                                    setBackgroundColor();
                                }

                                @Override
                                public void onChangePadding(int padding) {
                                    backgroundPadding = padding;
                                    setBackgroundPadding();
                                }
                            })
                            .show(getChildFragmentManager(),
                                    DialogSetPhotoCollageBackground.class.getSimpleName());
                }
            }
        });

        dialog.findViewById(R.id.iv_size).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationHelper.setAnimationClick(view);
                // The callback stores the new width as height, so a later frame switch inflates
                // the new layout at that size and not at the screen width.
                MethodHelper.resizeBackground(activity, layoutMax, layoutData, new OnResizeBackgroundListener() {
                    @Override
                    public void onUpdateSize(int width) {
                        height = width;
                    }
                });
            }
        });

        dialog.findViewById(R.id.iv_helps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationHelper.setAnimationClick(view);
                if (DialogUtils.enableShowDialogFragment(
                        getChildFragmentManager(),
                        DialogHelps.class.getSimpleName()
                )) {
                    new DialogHelps(false, true, false)
                            .show(getChildFragmentManager(),
                                    DialogHelps.class.getSimpleName());
                }
                onAnyActionListener.onSuccessful();
            }
        });

        dialog.findViewById(R.id.iv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationHelper.setAnimationClick(view);
                // With a loaded ad, saving happens only inside the reward callback, so closing the
                // ad early saves nothing. The field is cleared right after show, so the same ad is
                // never shown twice.
                if (rewardedAd != null) {
                    rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            PhotoHelper.savePhoto(activity, getChildFragmentManager(), true, layoutData);
                            rewardedAd = null;
                        }
                    });
                    rewardedAd = null;
                } else {
                    // With no ad loaded, the photo area is saved at once and the listener is told;
                    // the reward path above does not call the listener.
                    PhotoHelper.savePhoto(activity, getChildFragmentManager(), true, layoutData);
                    onAnyActionListener.onSuccessful();
                }
            }
        });

        hoLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // currentFrame is set before setup so that setBackgroundPadding, called inside
                // setup, sizes the spacers for the new frame.
                currentFrame = position;

                //lưu lại tất cả ảnh của màn trướ
                int[] slotIds = { R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5, R.id.layout6 };
                // Each slot container holds its photo as child 0. Because a drop moves photo views
                // between containers, reading them by slot gives the order the user sees, not the
                // order iv1 to iv6 were inflated.
                listImageView = new ArrayList<>();
                for (int slotId : slotIds) {
                    listImageView.add((ImageView) ((ViewGroup) dialog.findViewById(slotId)).getChildAt(0));
                }
                listFilePath = new ArrayList<>();
                // Snapshot every view's state before setup replaces the views. initData then
                // reapplies it by index. The snapshot follows the slots, so a photo moved by
                // dragging keeps its slot in the new frame.
                for (int i = 0; i < listImageView.size(); i++) {
                    // getContentDescription is expected to be non-null here, since initData set it
                    // on every photo view.
                    listFilePath.add(listImageView.get(i).getContentDescription().toString());
                }
                //lưu lại tỉ lệ chiều rộng của tất cả ảnh của màn trước
                listScaleX = new ArrayList<>();
                for (int i = 0; i < listImageView.size(); i++) {
                    listScaleX.add(listImageView.get(i).getScaleX());
                }
                //lưu lại tỉ lệ chiều cao của tất cả ảnh của màn trước
                listScaleY = new ArrayList<>();
                for (int i = 0; i < listImageView.size(); i++) {
                    listScaleY.add(listImageView.get(i).getScaleY());
                }
                // lưu hiệu ứng filter của tất cả ảnh cảu màn trước
                listColorFilter = new ArrayList<>();
                for (int i = 0; i < listImageView.size(); i++) {
                    listColorFilter.add(listImageView.get(i).getColorFilter());
                }
                //lưu độ trong suất của tất cả ảnh của màn trước
                listAlpha = new ArrayList<>();
                for (int i = 0; i < listImageView.size(); i++) {
                    listAlpha.add(listImageView.get(i).getAlpha());
                }
                //lưu id của tất cả ảnh của màn trước
                listId = new ArrayList<>();
                for (int i = 0; i < listImageView.size(); i++) {
                    listId.add(listImageView.get(i).getId());
                }

                //gọi lại với layout mới
                switch (position) {
                    case 0:
                        setup(R.layout.dialog_grid_maker_6_1);
                        break;
                    case 1:
                        setup(R.layout.dialog_grid_maker_6_2);
                        break;
                    case 2:
                        setup(R.layout.dialog_grid_maker_6_3);
                        break;
                    case 3:
                        setup(R.layout.dialog_grid_maker_6_4);
                        break;
                    case 4:
                        setup(R.layout.dialog_grid_maker_6_5);
                        break;
                    case 5:
                        setup(R.layout.dialog_grid_maker_6_6);
                        break;
                    case 6:
                        setup(R.layout.dialog_grid_maker_6_7);
                        break;
                    case 7:
                        setup(R.layout.dialog_grid_maker_6_8);
                        break;
                }

                // Only the entry for the first frame is cleared, because it is the one initData
                // marks selected; the chosen entry is then marked and the strip redrawn.
                if (position > 0) {
                    listData.get(0).setSelected(false);
                }
                listData.get(position).setSelected(true);
                gridAdapter.notifyDataSetChanged();

                //cuộn danh sách khung để khung đang chọn nằm giữa màn hình
                int timeRenderStart = DPIUtils.dpToPx(activity, 50) * (currentFrame + 2) + getResources().getDimensionPixelSize(R.dimen.padding_normal) * currentFrame;
                int timeScreenStart = ScreenUtils.getScreenWidth(activity) - getResources().getDimensionPixelSize(R.dimen.padding_normal) * 2;

                if (timeRenderStart > timeScreenStart) {
                    // frameMiddle is how many thumbnails fit on screen, and the scroll offset
                    // moves back by half of them. In the example, 680 / 120 = 5, so the offset is
                    // 100 * (5 - 2) + 20 * (5 - 1 - 2) = 340 px.
                    int frameMiddle = timeScreenStart / (DPIUtils.dpToPx(activity, 50) + getResources().getDimensionPixelSize(R.dimen.padding_normal));
                    int timeSkip = DPIUtils.dpToPx(activity, 50) * (currentFrame - frameMiddle / 2) + getResources().getDimensionPixelSize(R.dimen.padding_normal) * (currentFrame - 1 - frameMiddle / 2);
                    hoLv.scrollTo(timeSkip);
                }
            }
        });

        // Drag targets are the slot containers and not the photos, so the drop handler receives
        // the LinearLayout to swap into.
        dialog.findViewById(R.id.layout1).setOnDragListener(this);
        dialog.findViewById(R.id.layout2).setOnDragListener(this);
        dialog.findViewById(R.id.layout3).setOnDragListener(this);
        dialog.findViewById(R.id.layout4).setOnDragListener(this);
        dialog.findViewById(R.id.layout5).setOnDragListener(this);
        dialog.findViewById(R.id.layout6).setOnDragListener(this);

        // Click and long-click go to the current photo views, which setup has just rebuilt, so
        // each new frame needs them again.
        for (int i = 0; i < listImageView.size(); i++) {
            listImageView.get(i).setOnClickListener(this);
            listImageView.get(i).setOnLongClickListener(this);
        }
    }

    //đặt màu nền
    private void setBackgroundColor() {
        layoutData.setBackgroundColor(backgroundColor);
    }

    //đặt padding cho các layout bao quanh mỗi ảnh
    private void setBackgroundPadding() {
        // Padding around layoutData and each spacer's thickness use the same pixel value, so the
        // outer margin equals the gaps between photos.
        int padding = DPIUtils.dpToPx(activity, backgroundPadding);
        layoutData.setPadding(padding, padding, padding, padding);
        // Each frame places v1 to v5 differently, so each case sets height for a spacer that
        // separates photos stacked vertically and width for one that separates photos side by
        // side. The cases must match the layout files listed in the frame-switch handler.
        switch (currentFrame) {
            case 0:
                v1.getLayoutParams().height = padding;
                v2.getLayoutParams().height = padding;
                v3.getLayoutParams().width = padding;
                v4.getLayoutParams().height = padding;
                v5.getLayoutParams().height = padding;
                v1.requestLayout();
                v2.requestLayout();
                v3.requestLayout();
                v4.requestLayout();
                v5.requestLayout();
                break;
            case 1:
                v1.getLayoutParams().width = padding;
                v2.getLayoutParams().width = padding;
                v3.getLayoutParams().height = padding;
                v4.getLayoutParams().width = padding;
                v5.getLayoutParams().height = padding;
                v1.requestLayout();
                v2.requestLayout();
                v3.requestLayout();
                v4.requestLayout();
                v5.requestLayout();
                break;
            case 2:
                v1.getLayoutParams().width = padding;
                v2.getLayoutParams().height = padding;
                v3.getLayoutParams().width = padding;
                v4.getLayoutParams().height = padding;
                v5.getLayoutParams().width = padding;
                v1.requestLayout();
                v2.requestLayout();
                v3.requestLayout();
                v4.requestLayout();
                v5.requestLayout();
                break;
            case 3:
                v1.getLayoutParams().width = padding;
                v2.getLayoutParams().height = padding;
                v3.getLayoutParams().height = padding;
                v4.getLayoutParams().width = padding;
                v5.getLayoutParams().width = padding;
                v1.requestLayout();
                v2.requestLayout();
                v3.requestLayout();
                v4.requestLayout();
                v5.requestLayout();
                break;
            case 4:
                v1.getLayoutParams().width = padding;
                v2.getLayoutParams().width = padding;
                v3.getLayoutParams().height = padding;
                v4.getLayoutParams().height = padding;
                v5.getLayoutParams().width = padding;
                v1.requestLayout();
                v2.requestLayout();
                v3.requestLayout();
                v4.requestLayout();
                v5.requestLayout();
                break;
            case 5:
                v1.getLayoutParams().width = padding;
                v2.getLayoutParams().width = padding;
                v3.getLayoutParams().height = padding;
                v4.getLayoutParams().height = padding;
                v5.getLayoutParams().width = padding;
                v1.requestLayout();
                v2.requestLayout();
                v3.requestLayout();
                v4.requestLayout();
                v5.requestLayout();
                break;
            case 6:
                v1.getLayoutParams().width = padding;
                v2.getLayoutParams().width = padding;
                v3.getLayoutParams().height = padding;
                v4.getLayoutParams().width = padding;
                v5.getLayoutParams().height = padding;
                v1.requestLayout();
                v2.requestLayout();
                v3.requestLayout();
                v4.requestLayout();
                v5.requestLayout();
                break;
            case 7:
                v1.getLayoutParams().width = padding;
                v2.getLayoutParams().width = padding;
                v3.getLayoutParams().height = padding;
                v4.getLayoutParams().height = padding;
                v5.getLayoutParams().width = padding;
                v1.requestLayout();
                v2.requestLayout();
                v3.requestLayout();
                v4.requestLayout();
                v5.requestLayout();
                break;
        }
    }

    //click bất kỳ ảnh nào -> chọn lại ảnh chỉnh sửa
    @Override
    public void onClick(View view) {
        // The cast needs every photo view to be a TouchImageView, since this listener is attached
        // only to the six photo views.
        PhotoCollageHelper.onClickPhoto(activity, getChildFragmentManager(), (TouchImageView) view);
    }

    //long click bất kỳ ảnh nào để kéo
    @Override
    public boolean onLongClick(View view) {
        // The clip carries the view's tag as plain text so that ACTION_DRAG_STARTED accepts it by
        // its MIME type. The tag must be a CharSequence, which initData ensures by setting it to a
        // String.
        ClipData.Item item = new ClipData.Item((CharSequence) view.getTag());

        String[] clipDescription = new String[1];
        clipDescription[0] = ClipDescription.MIMETYPE_TEXT_PLAIN;

        ClipData dragData = new ClipData(
                view.getTag().toString(),
                clipDescription,
                item
        );

        View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);

        // The dragged view itself is passed as local state; the drop handler reads it back to know
        // which photo to move. Flags are 0, so the drag stays within this window.
        view.startDrag(
                dragData,
                myShadow,
                view,
                0
        );

        // Returning true consumes the long press, so it does not also count as a click.
        return true;
    }

    //sự kiện kéo thả
    @Override
    public boolean onDrag(View v, DragEvent event) {
        // xử lý sự vện
        switch (event.getAction()) {
            // TH chọn sự kiện
            case DragEvent.ACTION_DRAG_STARTED:
                // Every slot accepts any plain-text drag, which is what onLongClick always
                // produces; returning false here would keep the slot from receiving the later
                // events of that drag.
                if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    return true;
                }
                return false;
            // kéo vào vùng của view
            case DragEvent.ACTION_DRAG_ENTERED:
                // invalidate view để hiển thị ô muốn thả
                v.invalidate();
                // trả về giá trị là true khi sự kiện có hiệu lực
                return true;
            //kéo qua bất kỳ view nào trong layout
            case DragEvent.ACTION_DRAG_LOCATION:
                return true;
            case DragEvent.ACTION_DRAG_EXITED:
                // kéo ra khỏi vùng của view
                v.invalidate();
                return true;
            // Dropping swaps photos: the dragged view leaves its own container, the target's
            // current photo is moved into that container, and the dragged view goes into the
            // target. If a photo is dropped onto its own slot, removing it leaves the container
            // empty, oldView is null, and the view is simply added back.
            case DragEvent.ACTION_DROP:
                //return true nếu sự kiện đạt được xem như drop thành công.
                v.invalidate();
                // lấy view indetify được cho phép kéo tả
                View view = (View) event.getLocalState();
                //ép kiểu view về group đúng cho phép dropping nó
                ViewGroup owner = (ViewGroup) view.getParent();
                //remove view từ object
                owner.removeView(view);
                //ép kiểu view mục tiêu về kiểu group nó là một vùng chứa
                LinearLayout container = (LinearLayout) v;
                //lưu lại view cũ
                View oldView = container.getChildAt(0);
                //xoá
                container.removeAllViews();
                //thêm view bị drop và add nó vào drop
                container.addView(view);
                //đảo ngược kết quả nghĩa là nếu trước đó 1 view -> đảo ngược view cũ -> view được kéo
                if (oldView != null) {
                    // The displaced photo goes into the container the dragged photo left, so each
                    // slot still holds exactly one photo, at child 0, which the frame-switch
                    // handler relies on.
                    owner.addView(oldView);
                }
                //đảm bảo view mới hiển thị
                view.setVisibility(View.VISIBLE);
                //trả về true vì thành công
                return true;
            // Each slot redraws when the drag ends, whether or not the drop landed anywhere, and
            // reports the event as handled.
            case DragEvent.ACTION_DRAG_ENDED:
                // vẽ lại view khi kết thúc kéo
                v.invalidate();
                // luôn trả về true, bất kể drop thành công hay không
                event.getResult();
                return true;
            // Any other action is logged and reported as not handled by the false return below.
            default:
                // Log lỗi
                Log.e("DragDrop Example", "Unknown action type received by OnDragListener.");
                break;
        }
        return false;
    }
}
