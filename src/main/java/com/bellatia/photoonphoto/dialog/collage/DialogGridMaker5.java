/*
 * Builds a five-photo collage inside a full-screen dialog, using one of ten slot layouts picked
 * from a horizontal strip, and saves the composed area as an image. onCreateDialog shows the
 * dialog, runs setup for the first layout and starts loading a rewarded ad; setup always runs
 * initUI, initData, initListener and then the two background setters, in that order. Picking
 * another layout copies each slot's current image state into the snapshot lists, sets
 * currentFrame, replaces the content view through setup, and lets initData reapply that state to
 * the new views. Long-press drag and drop swaps images between slot containers. Background color,
 * padding and height live in fields, so they survive every layout switch.
 */
package com.bellatia.photoonphoto.dialog.collage;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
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

public class DialogGridMaker5 extends DialogFragment implements View.OnDragListener, View.OnClickListener, View.OnLongClickListener {
    // TODO Khai bao bien
    private Activity activity;
    private Dialog dialog;
    /**
     * Stays null until the load callback delivers an ad. It is cleared once the ad is shown, and
     * this class loads an ad only in onCreateDialog, so later saves take the direct save path.
     */
    private RewardedAd rewardedAd = null;
    private TouchImageView iv1, iv2, iv3, iv4, iv5;
    private View v1, v2, v3, v4;
    /**
     * currentFrame is the chosen layout index, 0 to 9, and picks the branches in initUI and the
     * background setters. height is the pixel height given to layoutData. backgroundColor is an
     * ARGB int passed straight to setBackgroundColor, so -1, with every bit set, is opaque white.
     * backgroundPadding is in dp and is converted on use.
     */
    private int currentFrame = 0, height, backgroundColor = -1, backgroundPadding = 5;
    private HorizontalListView hoLv;
    private ArrayList<GridInfo> listData;
    private GridAdapter gridAdapter;
    private List<ImageView> listImageView;
    /**
     * These snapshot lists stay null until the first layout switch, so the first initData leaves
     * the scale, alpha and color filter as the layout defines them. After a switch they hold one
     * entry per slot, in slot order.
     */
    private List<Float> listScaleX, listScaleY, listAlpha;
    private List<ColorFilter> listColorFilter;
    private List<Integer> listId;
    /**
     * initData reads indexes 0 to 4, so this list needs at least five paths. After a layout switch
     * it is rebuilt from the content descriptions of the slot images.
     */
    private List<String> listFilePath;
    private RelativeLayout layoutMax, layoutData;
    private LinearLayout layout5;
    /**
     * Called on a Help click, and on a save when no ad is loaded. It is null when the no-argument
     * constructor is used.
     */
    private final OnAnyActionListener onAnyActionListener;

    /**
     * All fields that the two-argument constructor would set stay null here.
     */
    public DialogGridMaker5() {
        this(null, null);
    }

    public DialogGridMaker5(List<String> listFilePath, OnAnyActionListener onAnyActionListener) {
        this.listFilePath = listFilePath;
        this.onAnyActionListener = onAnyActionListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateDialog builds anything, and receives the saved state so that
        // restored instances are handled by DialogUtils.
        DialogUtils.dismissRestored(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        // The first height equals the screen width, for example 1080 px on a 1080 px wide screen.
        // The resize button can later replace it.
        height = ScreenUtils.getScreenWidth(activity);
        dialog = DialogUtils.getNewDialog(activity);
        dialog.show();
        setup(R.layout.dialog_grid_maker_5_1);
        // The ad loads asynchronously. Until onAdLoaded runs, a save click takes the path without
        // an ad.
        RewardedAd.load(activity, getString(R.string.ads_id_rewarded),
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd2) {
                        rewardedAd = rewardedAd2;
                    }
                });
        return dialog;
    }

    /**
     * The order matters. initUI binds the views that initData and initListener use, and the
     * background setters come last because they read views bound by initUI and the current
     * currentFrame. Each layout switch replaces the content view, so every listener has to be
     * attached again.
     */
    private void setup(int layout) {
        initUI(layout);
        initData();
        initListener();
        setBackgroundColor();
        setBackgroundPadding();
    }

    private void initUI(int layout) {
        // TODO set layout
        dialog.setContentView(layout);

        layoutMax = dialog.findViewById(R.id.layoutMax);
        layoutData = dialog.findViewById(R.id.layoutData);
        layout5 = dialog.findViewById(R.id.layout5);
        iv1 = dialog.findViewById(R.id.iv1);
        iv2 = dialog.findViewById(R.id.iv2);
        iv3 = dialog.findViewById(R.id.iv3);
        iv4 = dialog.findViewById(R.id.iv4);
        iv5 = dialog.findViewById(R.id.iv5);
        v1 = dialog.findViewById(R.id.v1);
        v2 = dialog.findViewById(R.id.v2);
        // Layout index 2 looks up only v1 and v2, and its branch in setBackgroundPadding touches
        // only those two.
        if (currentFrame != 2) {
            v3 = dialog.findViewById(R.id.v3);
            v4 = dialog.findViewById(R.id.v4);
        }
        hoLv = dialog.findViewById(R.id.hoLv);

        // TODO set height
        layoutData.getLayoutParams().height = height;
        layoutData.requestLayout();

        // In layout 2, layout5 becomes a block of half the screen width by half the height. With a
        // 1080 px screen and height 1080, it is 540 by 540.
        if (currentFrame == 2) {
            layout5.getLayoutParams().width = ScreenUtils.getScreenWidth(activity) / 2;
            layout5.getLayoutParams().height = height / 2;
            layout5.requestLayout();
        }

        // TODO set theme
        ThemeHelper.setBackground(activity, dialog.findViewById(R.id.layout_parent));
        ThemeHelper.setBackgroundHeader(activity, dialog.findViewById(R.id.header));
        View layoutShadow = dialog.findViewById(R.id.layoutShadow);
        // The cast requires the layoutShadow background in every layout to be a LayerDrawable, or
        // a ClassCastException is thrown.
        LayerDrawable layerDrawable = (LayerDrawable) layoutShadow.getBackground();
        ThemeHelper.setBackgroundShadow(activity, layerDrawable);
        ThemeHelper.setImageViewColor(activity, dialog.findViewById(R.id.iv_back));
        ThemeHelper.setImageViewColor(activity, dialog.findViewById(R.id.iv_background));
        ThemeHelper.setImageViewColor(activity, dialog.findViewById(R.id.iv_size));
        ThemeHelper.setImageViewColor(activity, dialog.findViewById(R.id.iv_helps));
        ThemeHelper.setImageViewColor(activity, dialog.findViewById(R.id.iv_save));
    }

    /**
     * Each image gets an empty string tag, which onLongClick needs as its clip text. Each also
     * gets its file path as content description, which is how the layout-switch handler recovers
     * paths after views move between slots. The loop pairs the snapshot lists with iv1 to iv5 by
     * index.
     */
    private void initData() {
        // TODO set list
        listImageView = new ArrayList<>();
        listImageView.add(iv1);
        listImageView.add(iv2);
        listImageView.add(iv3);
        listImageView.add(iv4);
        listImageView.add(iv5);

        // TODO set image
        for (int i = 0; i < listImageView.size(); i++) {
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
            if (listId != null) {
                listImageView.get(i).setId(listId.get(i));
            } else {
                // With no saved ids, all five images get the same id: the int returned for the
                // transparent color resource.
                listImageView.get(i).setId(ColorUtils.getColor(activity, R.color.transparent));
            }
            // The photo loads after the scale, filter, alpha and id are applied to the view.
            PhotoLoadHelper.loadPhoto(activity, new File(listFilePath.get(i)), listImageView.get(i), true);
        }

        // TODO set list layout
        listData = new ArrayList<>();
        // The ten entries line up with positions 0 to 9 in the layout-switch handler and with
        // dialog_grid_maker_5_1 to 5_10. Because setup rebuilds this list with entry 0 selected,
        // the click handler corrects the selection afterwards.
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_5_1, true));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_5_2, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_5_3, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_5_4, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_5_5, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_5_6, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_5_7, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_5_8, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_5_9, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_5_10, false));
        gridAdapter = new GridAdapter(activity, listData);
        hoLv.setAdapter(gridAdapter);

    }

    private void initListener() {
        // TODO Xử lý sự kiện khi thoát dialog
        dialog.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationHelper.setAnimationClick(view);
                dismiss();
            }
        });

        // TODO xu ly khi click vao iv_background
        dialog.findViewById(R.id.iv_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationHelper.setAnimationClick(view);
                // The background dialog opens only when DialogUtils.enableShowDialogFragment
                // allows it for the same tag that is passed to show.
                if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogSetPhotoCollageBackground.class.getSimpleName())) {
                    new DialogSetPhotoCollageBackground(backgroundColor, backgroundPadding, new OnSetPhotoCollageBackgroundListener() {
                        @Override
                        public void onChangeColor(int position) {
                            // Both callbacks store the value in a field before reapplying it, and
                            // setup calls both setters, so the choice persists across layout
                            // switches.
                            backgroundColor = position;
                            setBackgroundColor();
                        }

                        @Override
                        public void onChangePadding(int position) {
                            backgroundPadding = position;
                            setBackgroundPadding();
                        }
                    }).show(getChildFragmentManager(), DialogSetPhotoCollageBackground.class.getSimpleName());
                }
            }
        });

        // TODO xử lý khi click vào iv_size
        dialog.findViewById(R.id.iv_size).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationHelper.setAnimationClick(v);
                // Only the height field is updated here. The new value reaches layoutData when
                // setup next runs.
                MethodHelper.resizeBackground(activity, layoutMax, layoutData, new OnResizeBackgroundListener() {
                    @Override
                    public void onUpdateSize(int height2) {
                        height = height2;
                    }
                });
            }
        });

        dialog.findViewById(R.id.iv_helps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationHelper.setAnimationClick(v);
                if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogHelps.class.getSimpleName())) {
                    new DialogHelps(false, true, false).show(getChildFragmentManager(), DialogHelps.class.getSimpleName());
                }
                // This runs on every Help click, whether or not the help dialog was opened.
                onAnyActionListener.onSuccessful();
            }
        });

        // TODO xu ly khi click vao iv_save
        dialog.findViewById(R.id.iv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationHelper.setAnimationClick(v);
                // When an ad is loaded, the photo is saved only from the reward callback, so
                // closing the ad without a reward saves nothing. The field is cleared right after
                // show, so a second tap saves directly. onAnyActionListener is notified only on
                // the path without an ad.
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
                    PhotoHelper.savePhoto(activity, getChildFragmentManager(), true, layoutData);
                    onAnyActionListener.onSuccessful();
                }
            }
        });
        hoLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // This must be set before setup, because initUI and the background setters branch
                // on it for the new layout.
                currentFrame = position;

                // TODO get image
                int[] slotIds = { R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5 };
                listImageView = new ArrayList<>();
                for (int slotId : slotIds) {
                    listImageView.add((ImageView) ((ViewGroup) dialog.findViewById(slotId)).getChildAt(0));
                }
                listFilePath = new ArrayList<>();
                for (int i = 0; i < listImageView.size(); i++) {
                    // This relies on initData having set a content description on every image. The
                    // description travels with the view when it is dragged.
                    listFilePath.add(listImageView.get(i).getContentDescription().toString());
                }
                listScaleX = new ArrayList<>();
                for (int i = 0; i < listImageView.size(); i++) {
                    listScaleX.add(listImageView.get(i).getScaleX());
                }
                listScaleY = new ArrayList<>();
                for (int i = 0; i < listImageView.size(); i++) {
                    listScaleY.add(listImageView.get(i).getScaleY());
                }
                listColorFilter = new ArrayList<>();
                for (int i = 0; i < listImageView.size(); i++) {
                    listColorFilter.add(listImageView.get(i).getColorFilter());
                }
                listAlpha = new ArrayList<>();
                for (int i = 0; i < listImageView.size(); i++) {
                    listAlpha.add(listImageView.get(i).getAlpha());
                }
                listId = new ArrayList<>();
                for (int i = 0; i < listImageView.size(); i++) {
                    listId.add(listImageView.get(i).getId());
                }

                // TODO setup
                switch (position) {
                    case 0:
                        setup(R.layout.dialog_grid_maker_5_1);
                        break;
                    case 1:
                        setup(R.layout.dialog_grid_maker_5_2);
                        break;
                    case 2:
                        setup(R.layout.dialog_grid_maker_5_3);
                        break;
                    case 3:
                        setup(R.layout.dialog_grid_maker_5_4);
                        break;
                    case 4:
                        setup(R.layout.dialog_grid_maker_5_5);
                        break;
                    case 5:
                        setup(R.layout.dialog_grid_maker_5_6);
                        break;
                    case 6:
                        setup(R.layout.dialog_grid_maker_5_7);
                        break;
                    case 7:
                        setup(R.layout.dialog_grid_maker_5_8);
                        break;
                    case 8:
                        setup(R.layout.dialog_grid_maker_5_9);
                        break;
                    case 9:
                        setup(R.layout.dialog_grid_maker_5_10);
                        break;
                }

                // TODO scroll listView
                if (position > 0) {
                    listData.get(0).setSelected(false);
                }
                listData.get(position).setSelected(true);
                gridAdapter.notifyDataSetChanged();

                // width estimates the strip length up to the chosen item, and a scroll happens
                // only when it exceeds the visible width. For example, with padding 16 px, items
                // 150 px, screen 1080 and currentFrame 6: width = 96 + 1200 = 1296 and maxWidth =
                // 1048. That gives numberItem = 1048 / 166 = 6 and scrollItem = 16 × 2 + 150 × 3 =
                // 482.
                int width = getResources().getDimensionPixelSize(R.dimen.padding_normal) * currentFrame + DPIUtils.dpToPx(activity, 50) * (currentFrame + 2);
                int maxWidth = ScreenUtils.getScreenWidth(activity) - getResources().getDimensionPixelSize(R.dimen.padding_normal) * 2;
                if (width > maxWidth) {
                    int numberItem = maxWidth / (getResources().getDimensionPixelSize(R.dimen.padding_normal) + DPIUtils.dpToPx(activity, 50));
                    int scrollItem = getResources().getDimensionPixelSize(R.dimen.padding_normal) * ((currentFrame - 1) - numberItem / 2) + DPIUtils.dpToPx(activity, 50) * (currentFrame - numberItem / 2);
                    hoLv.scrollTo(scrollItem);
                }
            }
        });

        //TODO Xử lý sự kiện ảnh
        dialog.findViewById(R.id.layout1).setOnDragListener(this);
        dialog.findViewById(R.id.layout2).setOnDragListener(this);
        dialog.findViewById(R.id.layout3).setOnDragListener(this);
        dialog.findViewById(R.id.layout4).setOnDragListener(this);
        layout5.setOnDragListener(this);
        for (int i = 0; i < listImageView.size(); i++) {
            listImageView.get(i).setOnClickListener(this);
            listImageView.get(i).setOnLongClickListener(this);
        }
    }

    private void setBackgroundColor() {
        // In layout 2, layout5 sits apart from the rest and so gets the color separately.
        layoutData.setBackgroundColor(backgroundColor);
        if (currentFrame == 2) {
            layout5.setBackgroundColor(backgroundColor);
        }
    }

    private void setBackgroundPadding() {
        // One pixel value serves as both the padding around layoutData and the width or height of
        // v1 to v4. For example, 5 dp at density 3 is 15 px. Which dimension each view gets
        // depends on the layout: frames 0 and 1 share one pattern, 4 to 6 share another, and 8 and
        // 9 share a third.
        int padding = DPIUtils.dpToPx(activity, backgroundPadding);
        layoutData.setPadding(padding, padding, padding, padding);
        if (currentFrame == 0) {
            v1.getLayoutParams().width = padding;
            v2.getLayoutParams().height = padding;
            v3.getLayoutParams().height = padding;
            v4.getLayoutParams().width = padding;
            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
            v4.requestLayout();
        } else if (currentFrame == 1) {
            v1.getLayoutParams().width = padding;
            v2.getLayoutParams().height = padding;
            v3.getLayoutParams().height = padding;
            v4.getLayoutParams().width = padding;
            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
            v4.requestLayout();
        } else if (currentFrame == 2) {
            v1.getLayoutParams().height = padding;
            v2.getLayoutParams().width = padding;
            v1.requestLayout();
            v2.requestLayout();
            // Only layout 2 also pads layout5, the block sized in initUI.
            layout5.setPadding(padding, padding, padding, padding);
        } else if (currentFrame == 3) {
            v1.getLayoutParams().height = padding;
            v2.getLayoutParams().width = padding;
            v3.getLayoutParams().width = padding;
            v4.getLayoutParams().height = padding;
            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
            v4.requestLayout();
        } else if (currentFrame == 4) {
            v1.getLayoutParams().width = padding;
            v2.getLayoutParams().height = padding;
            v3.getLayoutParams().height = padding;
            v4.getLayoutParams().height = padding;
            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
            v4.requestLayout();
        } else if (currentFrame == 5) {
            v1.getLayoutParams().width = padding;
            v2.getLayoutParams().height = padding;
            v3.getLayoutParams().height = padding;
            v4.getLayoutParams().height = padding;
            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
            v4.requestLayout();
        } else if (currentFrame == 6) {
            v1.getLayoutParams().width = padding;
            v2.getLayoutParams().height = padding;
            v3.getLayoutParams().height = padding;
            v4.getLayoutParams().height = padding;
            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
            v4.requestLayout();
        } else if (currentFrame == 7) {
            v1.getLayoutParams().height = padding;
            v2.getLayoutParams().width = padding;
            v3.getLayoutParams().height = padding;
            v4.getLayoutParams().width = padding;
            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
            v4.requestLayout();
        } else if (currentFrame == 8) {
            v1.getLayoutParams().height = padding;
            v2.getLayoutParams().width = padding;
            v3.getLayoutParams().width = padding;
            v4.getLayoutParams().width = padding;
            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
            v4.requestLayout();
        } else if (currentFrame == 9) {
            v1.getLayoutParams().height = padding;
            v2.getLayoutParams().width = padding;
            v3.getLayoutParams().width = padding;
            v4.getLayoutParams().width = padding;
            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
            v4.requestLayout();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the five images register this listener, so the cast holds for every call.
        PhotoCollageHelper.onClickPhoto(activity, getChildFragmentManager(), (TouchImageView) v);
    }

    /**
     * The tag is the empty string set in initData, so the cast to CharSequence holds. The clip is
     * plain text, matching what onDrag accepts. The dragged view itself is passed as local state
     * for the drop handler, and returning true consumes the press.
     */
    @Override
    public boolean onLongClick(View v) {
        ClipData.Item item = new ClipData.Item((CharSequence) v.getTag());
        String[] clipDescription = {ClipDescription.MIMETYPE_TEXT_PLAIN};
        ClipData data = new ClipData(v.getTag().toString(), clipDescription, item);
        View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
        v.startDrag(data, myShadow, v, 0);
        return true;
    }

    @Override
    public boolean onDrag(View layoutview, DragEvent dragevent) {
        int action = dragevent.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                // Returning false here would stop this container from getting any further events
                // for the drag. Every drag started by onLongClick carries plain text, so it is
                // accepted.
                if (dragevent.getClipDescription().hasMimeType(
                        ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    return true;
                }
                return false;
            case DragEvent.ACTION_DRAG_ENTERED:
                layoutview.invalidate();
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                return true;
            case DragEvent.ACTION_DRAG_EXITED:
                layoutview.invalidate();
                return true;
            case DragEvent.ACTION_DROP:
                // TODO Gets the item containing the dragged data and view
                layoutview.invalidate();
                // The drop swaps contents. The dragged view leaves its source container, the
                // target's current first child is saved, and the target is cleared and given the
                // dragged view. The saved child then moves into the source. For example, dropping
                // image A from layout1 onto layout3, which holds B, leaves A in layout3 and B in
                // layout1.
                View view = (View) dragevent.getLocalState();
                ViewGroup layout = (ViewGroup) view.getParent();
                layout.removeView(view);
                LinearLayout container = (LinearLayout) layoutview;
                View view2 = container.getChildAt(0);  // TODO get item at index
                container.removeAllViews(); //TODO remove all view at index
                container.addView(view); //TODO add the dragged view
                // The check handles a target with no child. That happens when the image is dropped
                // back on its own container, which was just emptied by removeView.
                if (view2 != null) {
                    layout.addView(view2);
                }
                view.setVisibility(View.VISIBLE); //TODO finally display the dragged view
                return true;
            // Returns true whether or not the drop succeeded. No state changes here beyond a
            // redraw.
            case DragEvent.ACTION_DRAG_ENDED:
                layoutview.invalidate();
                if (dragevent.getResult()) {

                } else {

                }
                return true;
            default:
                // Any action not handled above is logged and refused.
                Log.e("DragDrop Example", "Unknown action type received by OnDragListener.");
                return false;
        }
    }
}
