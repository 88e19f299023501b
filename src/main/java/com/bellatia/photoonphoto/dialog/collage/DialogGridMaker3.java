/*
 * Lays out three photos in one of nine three-cell collage frames. It lets the user swap photos by
 * drag and drop, set the background color and padding, resize the collage area and save it, with a
 * rewarded ad shown before the save once one has loaded. onCreateDialog builds the dialog and
 * calls setup with the first frame layout. Choosing a frame in the footer list first copies each
 * cell's path, scale, color filter, alpha and id into the list fields, then calls setup with the
 * new layout, and initData reapplies those copies to the new views. currentFrame must be set
 * before setup runs, because setBackgroundPadding branches on it.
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
import androidx.annotation.Nullable;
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

public class DialogGridMaker3 extends DialogFragment implements View.OnDragListener, View.OnClickListener, View.OnLongClickListener {

    /**
     * Host activity, captured in onCreateDialog and passed to every helper call.
     */
    private Activity activity;
    private Dialog dialog;
    /**
     * Starts as the screen width so the collage area is square; the resize callback overwrites it,
     * and initUI applies it to each new layout.
     */
    private int height;
    /**
     * Photo paths in cell order; initData reads indexes 0 to 2, so it needs at least three
     * entries. A frame change rebuilds it from the cells' content descriptions, so it follows any
     * drag swaps.
     */
    private List<String> listFilePath;
    /**
     * One footer entry per frame layout; the list index equals the frame index used by the switch
     * in the item click handler.
     */
    private ArrayList<GridInfo> listData;
    private GridAdapter gridAdapter;
    /**
     * Called after the help dialog is requested and after a save that skips the ad.
     */
    private final OnAnyActionListener onAnyActionListener;

    // Reward
    private RewardedAd rewardedAd = null;

    // UI
    private HorizontalListView hoLv;
    /**
     * layoutData is the collage area that gets the background color and padding and is passed to
     * savePhoto; layoutMax is passed to resizeBackground.
     */
    private RelativeLayout layoutData, layoutMax;

    // Config
    private int currentFrame = 0;
    /**
     * backgroundPadding is in dp and is turned into pixels in setBackgroundPadding.
     */
    private int backgroundColor = Color.WHITE, backgroundPadding = 5;

    // First list
    private TouchImageView iv1, iv2, iv3;
    /**
     * Spacer views between cells, sized to the padding so the gaps between photos match the outer
     * border.
     */
    private View v1, v2;
    /**
     * In initData this holds iv1, iv2 and iv3. On a frame change it holds the views found in
     * layout1 to layout3, which after drag swaps can be in a different order.
     */
    private List<ImageView> listImageView;

    // Second list
    private List<Float> listScaleX;
    private List<Float> listScaleY;
    private List<ColorFilter> listColorFilter;
    private List<Float> listAlpha;
    /**
     * With no copied ids, initData sets each view id to the value of the transparent color
     * resource.
     */
    private List<Integer> listId;

    /**
     * Leaves both the path list and the listener null.
     */
    public DialogGridMaker3() {
        this(null, null);
    }

    public DialogGridMaker3(List<String> listFilePath, OnAnyActionListener onAnyActionListener) {
        this.listFilePath = listFilePath;
        this.onAnyActionListener = onAnyActionListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.dismissRestored(this, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        this.activity = getActivity();
        // Screen width is used as the initial height, which makes the collage area square.
        this.height = ScreenUtils.getScreenWidth(activity);
        dialog = DialogUtils.getNewDialog(activity);
        dialog.show();

        // The first layout matches the default currentFrame of 0 and the footer entry that
        // initData marks as selected.
        setup(R.layout.dialog_grid_maker_3_1);

        // RewardedAd
        RewardedAd.load(activity, getString(R.string.ads_id_rewarded), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                rewardedAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                rewardedAd = ad;
            }
        });


        return dialog;
    }

    /**
     * The order matters: initUI binds the views that the later steps use, initListener reads the
     * listImageView built by initData, and the background calls come last so the padding sizes the
     * new v1 and v2. Each frame change runs this again, creating new views, listeners and a new
     * adapter.
     */
    private void setup(int layoutId) {
        initUI(layoutId);
        initData();
        initListener();
        setBackgroundColor();
        setBackgroundPadding();
    }

    //region initData()
    private void initUI(int layoutId) {
        // Replaces the whole content, so views and listeners from the previous frame are dropped.
        dialog.setContentView(layoutId);

        layoutMax = (RelativeLayout) dialog.findViewById(R.id.layoutMax);
        layoutData = (RelativeLayout) dialog.findViewById(R.id.layoutData);
        iv1 = (TouchImageView) dialog.findViewById(R.id.iv1);
        iv2 = (TouchImageView) dialog.findViewById(R.id.iv2);
        iv3 = (TouchImageView) dialog.findViewById(R.id.iv3);
        v1 = dialog.findViewById(R.id.v1);
        v2 = dialog.findViewById(R.id.v2);
        hoLv = (HorizontalListView) dialog.findViewById(R.id.hoLv);

        // Applies the current height so a size chosen through iv_size carries over to later
        // frames.
        layoutData.getLayoutParams().height = height;
        layoutData.requestLayout();

        // Theme
        ThemeHelper.setBackground(activity, dialog.findViewById(R.id.layout_parent));
        ThemeHelper.setBackgroundHeader(activity, dialog.findViewById(R.id.header));
        ThemeHelper.setBackgroundShadow(activity, (LayerDrawable) dialog.findViewById(R.id.layoutShadow).getBackground());
        ThemeHelper.setImageViewColor(activity, (ImageView) dialog.findViewById(R.id.iv_back));
        ThemeHelper.setImageViewColor(activity, (ImageView) dialog.findViewById(R.id.iv_background));
        ThemeHelper.setImageViewColor(activity, (ImageView) dialog.findViewById(R.id.iv_size));
        ThemeHelper.setImageViewColor(activity, (ImageView) dialog.findViewById(R.id.iv_helps));
        ThemeHelper.setImageViewColor(activity, (ImageView) dialog.findViewById(R.id.iv_save));
    }

    /**
     * Binds each cell to its photo and any copied settings, then builds the nine-entry footer
     * list.
     */
    private void initData() {
        // First : list path
        listImageView = new ArrayList<>();
        listImageView.add(iv1);
        listImageView.add(iv2);
        listImageView.add(iv3);

        for (int i = 0; i < listImageView.size(); i++) {
            // Tag(use for drag)
            listImageView.get(i).setTag("");

            // ContentDescription
            // Use for getting list file path
            listImageView.get(i).setContentDescription(listFilePath.get(i));

            // Second: list setting
            // (1): setScaleX
            if (listScaleX != null) listImageView.get(i).setScaleX(listScaleX.get(i));
            // (2): setScaleY
            if (listScaleY != null) listImageView.get(i).setScaleY(listScaleY.get(i));
            // (3): setColorFilter
            if (listColorFilter != null) listImageView.get(i).setColorFilter(listColorFilter.get(i));
            // (4): setAlpha
            if (listAlpha != null) listImageView.get(i).setAlpha(listAlpha.get(i));
            // (5): setId
            if (listId != null)
                listImageView.get(i).setId(listId.get(i));
            else
                listImageView.get(i).setId(ColorUtils.getColor(activity, R.color.transparent));

            PhotoLoadHelper.loadPhoto(activity, new File(listFilePath.get(i)), listImageView.get(i), true);
        }

        // Rebuilt on every setup with entry 0 selected; the item click handler fixes the selection
        // after setup returns.
        listData = new ArrayList<>();
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_3_1, true));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_3_2, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_3_3, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_3_4, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_3_5, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_3_6, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_3_7, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_3_8, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_3_9, false));
        gridAdapter = new GridAdapter(activity, listData);
        hoLv.setAdapter(gridAdapter);
    }
    //endregion

    private void initListener() {
        // iv_back
        dialog.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationHelper.setAnimationClick(view);
                dismiss();
            }
        });
        // iv_background
        dialog.findViewById(R.id.iv_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationHelper.setAnimationClick(view);
                String dialogName = DialogSetPhotoCollageBackground.class.getSimpleName();
                // The background dialog opens only when the helper allows a fragment with this
                // tag.
                if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), dialogName)) {
                    int color = backgroundColor;
                    int padding = backgroundPadding;
                    // Starts from the current values. The callbacks store the new values in the
                    // fields and apply them at once, and setup reapplies them after each frame
                    // change.
                    new DialogSetPhotoCollageBackground(color, padding, new OnSetPhotoCollageBackgroundListener() {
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
                    }).show(getChildFragmentManager(), dialogName);
                }
            }
        });
        // iv_size
        dialog.findViewById(R.id.iv_size).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationHelper.setAnimationClick(view);
                // The new size is stored in height so the next setup gives the new layout the same
                // size.
                MethodHelper.resizeBackground(activity, layoutMax, layoutData, new OnResizeBackgroundListener() {
                    @Override
                    public void onUpdateSize(int size) {
                        height = size;
                    }
                });
            }
        });
        // iv_helps
        dialog.findViewById(R.id.iv_helps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationHelper.setAnimationClick(view);
                String dialogName = DialogHelps.class.getSimpleName();
                if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), dialogName))
                    new DialogHelps(false, true, false).show(getChildFragmentManager(), dialogName);

                // Call back
                onAnyActionListener.onSuccessful();
            }
        });
        // iv_save
        dialog.findViewById(R.id.iv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationHelper.setAnimationClick(view);
                // When an ad is loaded, the photo is saved only after the reward is earned, and
                // onSuccessful is not called on that path. The ad is cleared once shown and no new
                // one is loaded, so later saves go straight through.
                if (rewardedAd != null) {
                    rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            // Saves layoutData, which is the whole collage including its
                            // background color and padding.
                            PhotoHelper.savePhoto(activity, getChildFragmentManager(), true, layoutData);
                            rewardedAd = null;
                        }
                    });
                    rewardedAd = null;
                } else {
                    PhotoHelper.savePhoto(activity, getChildFragmentManager(), true, layoutData);
                    // Call back
                    onAnyActionListener.onSuccessful();
                }
            }
        });
        // hoLv
        hoLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Set before setup, because setBackgroundPadding reads it to pick the spacer
                // dimension.
                currentFrame = i;

                // ===
                // Step 1: that saves the data before changing the frame
                // ===
                listImageView = new ArrayList<>();
                // Reads from the slot containers rather than iv1 to iv3, because drag swaps move
                // image views between containers; child 0 is the photo now in that slot.
                listImageView.add((ImageView) ((ViewGroup) dialog.findViewById(R.id.layout1)).getChildAt(0));
                listImageView.add((ImageView) ((ViewGroup) dialog.findViewById(R.id.layout2)).getChildAt(0));
                listImageView.add((ImageView) ((ViewGroup) dialog.findViewById(R.id.layout3)).getChildAt(0));
                // Paths are rebuilt in slot order so the new layout keeps the user's arrangement.
                listFilePath = new ArrayList<>();
                for (int j = 0; j < listImageView.size(); j++) {
                    listFilePath.add(listImageView.get(j).getContentDescription().toString());
                }

                // ===
                // Step 2: save the data about size, color filter and background before changing the frame
                // ===
                // scaleX
                listScaleX = new ArrayList<>();
                for (int j = 0; j < listImageView.size(); j++) {
                    listScaleX.add(listImageView.get(j).getScaleX());
                }
                // scaleY
                listScaleY = new ArrayList<>();
                for (int j = 0; j < listImageView.size(); j++) {
                    listScaleY.add(listImageView.get(j).getScaleY());
                }
                // ColorFilter
                listColorFilter = new ArrayList<>();
                for (int j = 0; j < listImageView.size(); j++) {
                    listColorFilter.add(listImageView.get(j).getColorFilter());
                }
                // Alpha
                listAlpha = new ArrayList<>();
                for (int j = 0; j < listImageView.size(); j++) {
                    listAlpha.add(listImageView.get(j).getAlpha());
                }
                // Id
                listId = new ArrayList<>();
                for (int j = 0; j < listImageView.size(); j++) {
                    listId.add(listImageView.get(j).getId());
                }

                // ===
                // Step 3: create a new photo frame without forgetting savers
                // ===
                switch (i) {
                    case 0:
                        setup(R.layout.dialog_grid_maker_3_1);
                        break;
                    case 1:
                        setup(R.layout.dialog_grid_maker_3_2);
                        break;
                    case 2:
                        setup(R.layout.dialog_grid_maker_3_3);
                        break;
                    case 3:
                        setup(R.layout.dialog_grid_maker_3_4);
                        break;
                    case 4:
                        setup(R.layout.dialog_grid_maker_3_5);
                        break;
                    case 5:
                        setup(R.layout.dialog_grid_maker_3_6);
                        break;
                    case 6:
                        setup(R.layout.dialog_grid_maker_3_7);
                        break;
                    case 7:
                        setup(R.layout.dialog_grid_maker_3_8);
                        break;
                    case 8:
                        setup(R.layout.dialog_grid_maker_3_9);
                        break;
                }

                // Change select index
                if (i > 0) listData.get(0).setSelected(false);
                listData.get(i).setSelected(true);
                gridAdapter.notifyDataSetChanged();

                // w estimates the right edge of the tapped entry. For example, if padding_normal
                // were 16px and 50dp were 150px, frame 5 gives w = 16*5 + 150*7 = 1130.
                int w = (getResources().getDimensionPixelSize(R.dimen.padding_normal) * currentFrame)
                        + (DPIUtils.dpToPx(activity, 50.0f) * (currentFrame + 2));
                int max = ScreenUtils.getScreenWidth(activity) - getResources().getDimensionPixelSize(R.dimen.padding_normal) * 2;
                if (w > max) {
                    // Continuing the example on a 1080px screen: max = 1080 - 32 = 1048, which is
                    // less than w. itemCount = 1048 / 166 = 6, and space = 16*(5-1-3) + 150*(5-3)
                    // = 316, which scrolls the tapped entry toward the middle.
                    int itemCount = max / (getResources().getDimensionPixelSize(R.dimen.padding_normal) + DPIUtils.dpToPx(activity, 50.0f));
                    int space = getResources().getDimensionPixelSize(R.dimen.padding_normal) * (currentFrame - 1 - itemCount / 2)
                            + (DPIUtils.dpToPx(activity, 50.0f) * (currentFrame - itemCount / 2));
                    hoLv.scrollTo(space);
                }
            }
        });

        // Drag and drop
        dialog.findViewById(R.id.layout1).setOnDragListener(this);
        dialog.findViewById(R.id.layout2).setOnDragListener(this);
        dialog.findViewById(R.id.layout3).setOnDragListener(this);
        // listImageView here is the list initData just built from iv1 to iv3, so the listeners
        // attach to the new layout's cells.
        for (int i = 0; i < listImageView.size(); i++) {
            listImageView.get(i).setOnClickListener(this);
            listImageView.get(i).setOnLongClickListener(this);
        }
    }

    //region ================== BACKGROUND ===============

    private void setBackgroundColor() {
        layoutData.setBackgroundColor(backgroundColor);
    }

    /**
     * The same pixel value serves as the outer padding and the spacer thickness. Frames 0 and 5
     * set v1 height and v2 width; frames 1, 4, 6, 7 and 8 set v1 width and v2 height; frame 2 sets
     * both heights; frame 3 sets both widths. Any other value of currentFrame leaves the spacers
     * as they are.
     */
    private void setBackgroundPadding() {
        int dpToPx = DPIUtils.dpToPx(activity, backgroundPadding);
        layoutData.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
        if (currentFrame == 0) {
            v1.getLayoutParams().height = dpToPx;
            v2.getLayoutParams().width = dpToPx;
            v1.requestLayout();
            v2.requestLayout();
        } else if (currentFrame == 1) {
            v1.getLayoutParams().width = dpToPx;
            v2.getLayoutParams().height = dpToPx;
            v1.requestLayout();
            v2.requestLayout();
        } else if (currentFrame == 2) {
            v1.getLayoutParams().height = dpToPx;
            v2.getLayoutParams().height = dpToPx;
            v1.requestLayout();
            v2.requestLayout();
        } else if (currentFrame == 3) {
            v1.getLayoutParams().width = dpToPx;
            v2.getLayoutParams().width = dpToPx;
            v1.requestLayout();
            v2.requestLayout();
        } else if (currentFrame == 4) {
            v1.getLayoutParams().width = dpToPx;
            v2.getLayoutParams().height = dpToPx;
            v1.requestLayout();
            v2.requestLayout();
        } else if (currentFrame == 5) {
            v1.getLayoutParams().height = dpToPx;
            v2.getLayoutParams().width = dpToPx;
            v1.requestLayout();
            v2.requestLayout();
        } else if (currentFrame == 6) {
            v1.getLayoutParams().width = dpToPx;
            v2.getLayoutParams().height = dpToPx;
            v1.requestLayout();
            v2.requestLayout();
        } else if (currentFrame == 7) {
            v1.getLayoutParams().width = dpToPx;
            v2.getLayoutParams().height = dpToPx;
            v1.requestLayout();
            v2.requestLayout();
        } else if (currentFrame == 8) {
            v1.getLayoutParams().width = dpToPx;
            v2.getLayoutParams().height = dpToPx;
            v1.requestLayout();
            v2.requestLayout();
        }
    }

    //endregion

    // ================== CLICK AND DRAG =====================
    @Override
    public void onClick(View view) {
        // The cast relies on this listener being set only on the cell image views.
        PhotoCollageHelper.onClickPhoto(activity, getChildFragmentManager(), (TouchImageView) view);
    }

    @Override
    public boolean onLongClick(View view) {
        // The clip carries the empty tag text; the view itself goes in as local state, which the
        // drop handler uses to move it.
        ClipData.Item item = new ClipData.Item((CharSequence) view.getTag());

        String[] mimeTypes = {ClipDescription.MIMETYPE_TEXT_PLAIN};
        ClipData data = new ClipData(view.getTag().toString(), mimeTypes, item);

        View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

        view.startDrag(data, shadowBuilder, view, 0);
        return true;
    }

    // This is the method that the system calls when it dispatches a drag event to the
    // listener.
    @Override
    public boolean onDrag(View view, DragEvent event) {
        // Defines a variable to store the action type for the incoming event
        int action = event.getAction();
        // Handles each of the expected events
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                // Determines if this View can accept the dragged data
                if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    // returns true to indicate that the View can accept the dragged data.
                    return true;
                }
                // Returns false. During the current drag and drop operation, this View will
                // not receive events again until ACTION_DRAG_ENDED is sent.
                return false;
            case DragEvent.ACTION_DRAG_ENTERED:
                view.invalidate();
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                return true;
            case DragEvent.ACTION_DRAG_EXITED:
                view.invalidate();
                return true;
            case DragEvent.ACTION_DROP:
                // Invalidates the view to force a redraw
                view.invalidate();

                // Gets the view being dragged
                View itemView = (View) event.getLocalState();

                // The dragged view is taken from its container, the target's child is taken out,
                // the dragged view goes into the target, and the target's old child goes back into
                // the dragged view's old container, so the two swap. If the view is dropped on its
                // own container, owner and container are the same, the target has no child left,
                // and the view is simply put back.
                ViewGroup owner = (ViewGroup) itemView.getParent();
                owner.removeView(itemView);

                // Swap the dragged view with the target's current child
                LinearLayout container = (LinearLayout) view;
                View itemView2 = container.getChildAt(0);
                container.removeAllViews();

                container.addView(itemView);
                if (itemView2 != null) {
                    owner.addView(itemView2);
                }
                // Makes sure the moved view is shown in its new slot.
                itemView.setVisibility(View.VISIBLE);
                return true;

            case DragEvent.ACTION_DRAG_ENDED:
                // Invalidates the view to force a redraw
                view.invalidate();
                event.getResult();
                // returns true; the value is ignored.
                return true;
            default:
                // An unknown action type was received.
                Log.e("DragDrop Example", "Unknown action type received by OnDragListener.");
                break;
        }
        return false;
    }
}
