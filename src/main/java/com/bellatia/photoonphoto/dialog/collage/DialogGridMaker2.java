/*
 * Builds a two-photo collage in a dialog. The two image paths given to the constructor are loaded
 * into two slots, and a horizontal footer list offers ten frame layouts. Choosing a frame first
 * captures each slot's path, scale, colour filter, alpha and id. setup() then replaces the whole
 * content view, rebuilds the views, footer data and listeners, and restores that state by slot
 * index. currentFrame, backgroundColor, backgroundPadding and height persist across these rebuilds
 * and steer the layout-specific code, while photos swap slots by long-press drag and saving
 * renders layoutData, behind a rewarded ad once one has loaded.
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

public class DialogGridMaker2 extends DialogFragment implements View.OnDragListener, View.OnClickListener, View.OnLongClickListener {
    private Activity activity;
    private Dialog dialog;
    /**
     * Pixel height applied to layoutData by initUI. It starts as the screen width and is replaced
     * by the size picked through the resize button, so that size survives later frame changes.
     */
    private int height;
    private RelativeLayout layoutData, layoutMax;
    private LinearLayout layout1, layout2;
    private TouchImageView iv1, iv2;
    private View v1;
    private GridAdapter gridAdapter;
    private HorizontalListView hoLv;
    private ArrayList<GridInfo> listData;
    /**
     * Null until the asynchronous load succeeds, and set back to null after each show, so a loaded
     * ad gates at most one save.
     */
    private RewardedAd rewardedAd = null;
    /**
     * currentFrame is the footer position, 0 to 9, of the active layout; backgroundPadding is in
     * dp and is converted to pixels in setBackgroundPadding.
     */
    private int currentFrame = 0, backgroundColor = Color.WHITE, backgroundPadding = 5;
    private List<String> listFilePath;
    private List<ImageView> listImageView;
    /**
     * Per-slot state captured in onItemClick and applied by initData; these lists stay null until
     * the first frame change, so the first setup leaves those properties at the layout's defaults.
     */
    private List<Float> listScaleX, listScaleY, listAlpha;
    private List<ColorFilter> listColorFilter;
    private List<Integer> listId;
    private final OnAnyActionListener onAnyActionListener;

    /**
     * Leaves listFilePath and onAnyActionListener null.
     */
    public DialogGridMaker2() {
        this(null, null);
    }

    /**
     * listFilePath needs at least two entries, because initData reads indices 0 and 1, one per
     * slot.
     */
    public DialogGridMaker2(List<String> listFilePath, OnAnyActionListener onAnyActionListener) {
        this.listFilePath = listFilePath;
        this.onAnyActionListener = onAnyActionListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.dismissRestored(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        // The photo area's initial height equals the screen width, applied in initUI.
        height = ScreenUtils.getScreenWidth(activity);
        dialog = DialogUtils.getNewDialog(activity);
        dialog.show();
        setup(R.layout.dialog_grid_maker_2_1);

        // The load runs asynchronously; until onAdLoaded stores the ad, rewardedAd stays null and
        // the save button saves at once.
        RewardedAd.load(activity, getString(R.string.ads_id_rewarded), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                rewardedAd = null;
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                DialogGridMaker2.this.rewardedAd = rewardedAd;
            }
        });
        return dialog;
    }

    /**
     * Order matters: initUI binds the new layout's views, initData fills them, initListener
     * attaches handlers to those same views, and the two background calls then use v1 or layout2
     * from the new layout.
     */
    private void setup(int idLayout) {
        initUI(idLayout);
        initData();
        initListener();
        setBackgroundColor();
        setBackgroundPadding();
    }

    private void initUI(int idLayout) {
        // Setting a new content view discards every earlier view, so every view field is bound
        // again below, and any reference kept from the old layout no longer belongs to the dialog.
        dialog.setContentView(idLayout);
        layoutMax = dialog.findViewById(R.id.layoutMax);
        layoutData = dialog.findViewById(R.id.layoutData);
        layout1 = dialog.findViewById(R.id.layout1);
        layout2 = dialog.findViewById(R.id.layout2);

        iv1 = dialog.findViewById(R.id.iv1);
        iv2 = dialog.findViewById(R.id.iv2);

        // Only frames 0 to 5 contain the spacer v1; frames 6 to 9 separate the photos with padding
        // on layout2 instead, so v1 keeps its old reference there.
        if (currentFrame < 6) {
            v1 = dialog.findViewById(R.id.v1);
        }

        hoLv = dialog.findViewById(R.id.hoLv);

        // Reapplies the stored height so a size picked through the resize button carries over to
        // every new frame layout.
        layoutData.getLayoutParams().height = height;
        layoutData.requestLayout();

        ThemeHelper.setBackground(activity, dialog.findViewById(R.id.layout_parent));
        ThemeHelper.setBackgroundHeader(activity, dialog.findViewById(R.id.header));
        ThemeHelper.setBackgroundShadow(activity, (LayerDrawable) dialog.findViewById(R.id.layoutShadow).getBackground());
        ThemeHelper.setImageViewColor(activity, dialog.findViewById(R.id.iv_back));
        ThemeHelper.setImageViewColor(activity, dialog.findViewById(R.id.iv_background));
        ThemeHelper.setImageViewColor(activity, dialog.findViewById(R.id.iv_size));
        ThemeHelper.setImageViewColor(activity, dialog.findViewById(R.id.iv_helps));
        ThemeHelper.setImageViewColor(activity, dialog.findViewById(R.id.iv_save));
    }

    private void initData() {
        listImageView = new ArrayList<>();
        listImageView.add(iv1);
        listImageView.add(iv2);

        for (int i = 0; i < listImageView.size(); i++) {
            // Gives each image view a String tag, so the CharSequence cast in onLongClick succeeds
            // when a drag starts.
            listImageView.get(i).setTag("");
            // The content description carries the file path, which onItemClick reads back so the
            // path follows the view when photos have been swapped between slots.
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
                listImageView.get(i).setId(ColorUtils.getColor(activity, R.color.transparent));
            }

            PhotoLoadHelper.loadPhoto(activity, new File(listFilePath.get(i)), listImageView.get(i), true);
        }

        // Rebuilt on every setup with only entry 0 marked selected; onItemClick corrects the
        // selection after setup returns.
        listData = new ArrayList<>();
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_2_1, true));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_2_2, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_2_3, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_2_4, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_2_5, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_2_6, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_2_7, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_2_8, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_2_9, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_2_10, false));

        // A new adapter is needed each time because hoLv is a fresh view from the new layout.
        gridAdapter = new GridAdapter(activity, listData);
        hoLv.setAdapter(gridAdapter);
    }

    private void initListener() {
        dialog.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationHelper.setAnimationClick(v);
                dismiss();
            }
        });

        dialog.findViewById(R.id.iv_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationHelper.setAnimationClick(v);

                // The child dialog opens with the current colour and padding, and its callbacks
                // write those fields and reapply them straight away.
                if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogSetPhotoCollageBackground.class.getSimpleName())) {
                    new DialogSetPhotoCollageBackground(backgroundColor, backgroundPadding, new OnSetPhotoCollageBackgroundListener() {
                        @Override
                        public void onChangeColor(int colorProgram) {
                            backgroundColor = colorProgram;
                            setBackgroundColor();
                        }

                        @Override
                        public void onChangePadding(int padding) {
                            backgroundPadding = padding;
                            setBackgroundPadding();
                        }
                    }).show(getChildFragmentManager(), DialogSetPhotoCollageBackground.class.getSimpleName());
                }
            }
        });

        dialog.findViewById(R.id.iv_size).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationHelper.setAnimationClick(v);
                // The callback stores the chosen size in height, which initUI applies to
                // layoutData on the next frame change.
                MethodHelper.resizeBackground(activity, layoutMax, layoutData, new OnResizeBackgroundListener() {
                    @Override
                    public void onUpdateSize(int size) {
                        height = size;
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

                onAnyActionListener.onSuccessful();
            }
        });

        dialog.findViewById(R.id.iv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click animation plays before either save path runs.
                AnimationHelper.setAnimationClick(v);

                // When an ad is loaded, the photo is saved only after the reward is earned. The ad
                // is cleared once shown, so it is shown once. Only the no-ad path calls onSuccessful.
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Must be assigned before setup runs, because initUI, setBackgroundColor and
                // setBackgroundPadding all branch on currentFrame.
                currentFrame = position;

                // Each photo's state is captured here, before setup() calls setContentView
                // and replaces every view. The lists follow the slots, so a photo moved by dragging
                // keeps its slot: index 0 goes to iv1 and index 1 to iv2.
                listImageView = new ArrayList<>();
                listImageView.add((ImageView) layout1.getChildAt(0));
                listImageView.add((ImageView) layout2.getChildAt(0));
                listFilePath = new ArrayList<>();

                for (int i = 0; i < listImageView.size(); i++) {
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

                // Positions 0 to 9 match the ten listData entries, and each picks the frame layout
                // with the same index.
                switch (position) {
                    case 0:
                        setup(R.layout.dialog_grid_maker_2_1);
                        break;
                    case 1:
                        setup(R.layout.dialog_grid_maker_2_2);
                        break;
                    case 2:
                        setup(R.layout.dialog_grid_maker_2_3);
                        break;
                    case 3:
                        setup(R.layout.dialog_grid_maker_2_4);
                        break;
                    case 4:
                        setup(R.layout.dialog_grid_maker_2_5);
                        break;
                    case 5:
                        setup(R.layout.dialog_grid_maker_2_6);
                        break;
                    case 6:
                        setup(R.layout.dialog_grid_maker_2_7);
                        break;
                    case 7:
                        setup(R.layout.dialog_grid_maker_2_8);
                        break;
                    case 8:
                        setup(R.layout.dialog_grid_maker_2_9);
                        break;
                    case 9:
                        setup(R.layout.dialog_grid_maker_2_10);
                        break;
                }

                // setup has just recreated listData with entry 0 selected, so clearing it leaves
                // only the tapped entry marked.
                if (position > 0) {
                    listData.get(0).setSelected(false);
                }

                listData.get(position).setSelected(true);

                gridAdapter.notifyDataSetChanged();

                // Scroll the footer so the selected frame stays roughly centred
                int total = (getResources().getDimensionPixelSize(R.dimen.padding_normal) * currentFrame) + ((DPIUtils.dpToPx(activity, 50)) * (currentFrame + 2));
                int totalWidth = ScreenUtils.getScreenWidth(activity) - (getResources().getDimensionPixelSize(R.dimen.padding_normal) * 2);

                // In that case totalItem = 1048 / 166 = 6, totalOfPadding = 16 * (5 - 3) = 32,
                // totalOfWidth = 150 * (6 - 3) = 450, so the list scrolls to 482. When total fits
                // within totalWidth, no scroll is made.
                if (total > totalWidth) {
                    int totalItem = totalWidth / ((getResources().getDimensionPixelSize(R.dimen.padding_normal)) + DPIUtils.dpToPx(activity, 50));
                    int totalOfPadding = (getResources().getDimensionPixelSize(R.dimen.padding_normal)) * ((currentFrame - 1) - (totalItem / 2));
                    int totalOfWidth = DPIUtils.dpToPx(activity, 50) * (currentFrame - (totalItem / 2));
                    int addByRight = totalOfPadding + totalOfWidth;

                    hoLv.scrollTo(addByRight);
                }
            }
        });

        // Drag listeners go on the slot containers, which receive the drop; click and long-click
        // go on the image views inside them.
        layout1.setOnDragListener(this);
        layout2.setOnDragListener(this);

        // listImageView here holds the new iv1 and iv2 set by initData, so the handlers attach to
        // views of the current layout.
        for (int i = 0; i < listImageView.size(); i++) {
            listImageView.get(i).setOnClickListener(this);
            listImageView.get(i).setOnLongClickListener(this);
        }
    }

    private void setBackgroundColor() {
        layoutData.setBackgroundColor(backgroundColor);

        // For frames 6 to 9, layout2 has its own background, which must match so the padding gap
        // shows the chosen colour.
        if (currentFrame > 5) {
            layout2.setBackgroundColor(backgroundColor);
        }
    }

    private void setBackgroundPadding() {
        // backgroundPadding is in dp; the pixel value is used both around layoutData and as the
        // gap between photos.
        int padding = DPIUtils.dpToPx(activity, backgroundPadding);
        layoutData.setPadding(padding, padding, padding, padding);

        // For frames 0, 2 and 3 the spacer's height sets the gap between photos; for 1, 4 and 5
        // its width does.
        if (currentFrame == 0) {
            v1.getLayoutParams().height = padding;
            v1.requestLayout();
        } else if (currentFrame == 1) {
            v1.getLayoutParams().width = padding;
            v1.requestLayout();
        } else if (currentFrame == 2) {
            v1.getLayoutParams().height = padding;
            v1.requestLayout();
        } else if (currentFrame == 3) {
            v1.getLayoutParams().height = padding;
            v1.requestLayout();
        } else if (currentFrame == 4) {
            v1.getLayoutParams().width = padding;
            v1.requestLayout();
        } else if (currentFrame == 5) {
            v1.getLayoutParams().width = padding;
            v1.requestLayout();
        } else if (currentFrame == 6) {
            // Frames 6 to 9 pad two sides of layout2, and which pair of sides depends on the
            // frame.
            layout2.setPadding(0, padding, padding, 0);
        } else if (currentFrame == 7) {
            layout2.setPadding(padding, padding, 0, 0);
        } else if (currentFrame == 8) {
            layout2.setPadding(padding, 0, 0, padding);
        } else if (currentFrame == 9) {
            layout2.setPadding(0, 0, padding, padding);
        }
    }

    @Override
    public void onClick(View v) {
        // Both slot views are TouchImageView, so the cast holds for every view registered in
        // initListener.
        PhotoCollageHelper.onClickPhoto(activity, getChildFragmentManager(), (TouchImageView) v);
    }

    @Override
    public boolean onLongClick(View v) {
        // The clip text comes from the String tag set in initData.
        ClipData.Item item = new ClipData.Item((CharSequence) v.getTag());
        ClipData dragData = new ClipData(v.getTag().toString(), new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN}, item);
        View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
        // The dragged view itself is passed as the drag's local state, and ACTION_DROP reads it
        // back to move it.
        v.startDrag(dragData, myShadow, v, 0);
        return true;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                // Accepting only plain-text clips matches the clip built in onLongClick; returning
                // false stops this container from getting further events for that drag.
                if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    return true;
                }

                return false;
            case DragEvent.ACTION_DRAG_ENTERED:
                v.invalidate();
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                return true;
            case DragEvent.ACTION_DRAG_EXITED:
                v.invalidate();
                return true;
            case DragEvent.ACTION_DROP:
                v.invalidate();

                // Swap the dragged photo with the one already in the target container
                View view = (View) event.getLocalState();
                // A swap: the dragged view leaves its container, the target's current photo is
                // taken out, and the two trade places. Dropping on the photo's own container finds
                // no remaining child, so the view is simply put back.
                ViewGroup owner = (ViewGroup) view.getParent();
                owner.removeView(view);
                LinearLayout container = (LinearLayout) v;
                View child = container.getChildAt(0);
                container.removeAllViews();
                container.addView(view);

                // Null when the target was empty, or when the drop landed on the photo's own
                // container.
                if (child != null) {
                    owner.addView(child);
                }

                view.setVisibility(View.VISIBLE);
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                v.invalidate();
                event.getResult();
                return true;
            default:
                Log.e("DragDrop Example", "Unknown action type received by OnDragListener.");
                break;
        }

        return false;
    }
}
