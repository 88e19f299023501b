/*
 * Shows a dialog that places four photos into one of fifteen collage layouts. Users can swap
 * photos between cells by long-press dragging, edit a photo by tapping it, change the background
 * color, spacing and canvas size, and save the result. onCreateDialog builds the dialog, inflates
 * the first layout through setup, and starts loading a rewarded ad. Picking another layout copies
 * each cell's photo state into the list fields, sets currentFrame, and reruns setup; initData then
 * restores that state by index. Saving goes through the ad only while one is loaded.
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

/**
 * Acts as the drag listener for the four cell containers and as the click and long-click listener
 * for the four photo views. Every setup rewires these because it replaces the dialog's whole view
 * tree.
 */
public class DialogGridMaker4 extends DialogFragment implements View.OnDragListener, View.OnClickListener, View.OnLongClickListener {
    private Activity activity;
    private Dialog dialog;
    private final OnAnyActionListener onAnyActionListener;
    /**
     * layoutData is the collage area whose height is forced to height and which is passed to
     * PhotoHelper.savePhoto; layoutMax is only handed to MethodHelper.resizeBackground.
     */
    private RelativeLayout layoutMax, layoutData;
    private TouchImageView iv1, iv2, iv3, iv4;
    /**
     * Divider views between cells; setBackgroundPadding sets either the width or the height of
     * each to the padding, depending on currentFrame.
     */
    private View v1, v2, v3;
    private HorizontalListView hoLv;

    /**
     * Photo paths by cell index. initData reads indices 0 to 3, so the list needs at least four
     * entries; after the first layout switch it is rebuilt from the views' content descriptions.
     */
    private List<String> listFilePath;
    private List<ImageView> listImageView;
    /**
     * These per-cell snapshot lists stay null until the first layout switch, and initData applies
     * each one only when it is non-null.
     */
    private List<Float> listScaleX;
    private List<Float> listScaleY;
    private List<Float> listAlpha;
    private List<ColorFilter> listColorFilter;
    private List<Integer> listId;
    /**
     * Index of the active layout, 0 to 14; it matches both the listData position and the branch
     * taken in setBackgroundPadding.
     */
    private int currentFrame = 0;
    private int backgroundColor = Color.WHITE;
    /**
     * Collage height in pixels. It starts at the screen width and the resize callback updates it;
     * initUI applies it on every setup, so a resize survives layout switches.
     */
    private int height;
    /**
     * Spacing in dp, converted to pixels only in setBackgroundPadding.
     */
    private int backgroundPadding = 5;

    private GridAdapter gridAdapter;
    private ArrayList<GridInfo> listData;

    /**
     * Null until the load succeeds; reset to null on failure and as soon as it is shown.
     */
    private RewardedAd rewardedAd = null;

    /**
     * Passes a null path list and a null listener, as needed for the framework's no-argument
     * fragment construction.
     */
    public DialogGridMaker4() {
        this(null, null);
    }

    public DialogGridMaker4(List<String> listFilePath, OnAnyActionListener onAnyActionListener) {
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
        activity = getActivity();
        // The collage area's height starts equal to the screen width.
        height = ScreenUtils.getScreenWidth(activity);
        dialog = DialogUtils.getNewDialog(activity);
        dialog.show();
        setup(R.layout.dialog_grid_maker_4_1);

        // The load runs asynchronously, and the save button checks rewardedAd only when tapped, so
        // a save before loading finishes takes the direct path.
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, getString(R.string.ads_id_rewarded), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rAd) {
                rewardedAd = rAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                rewardedAd = null;
            }
        });

        return dialog;
    }

    /**
     * The order matters. initUI assigns the view fields that the other steps read, initListener
     * iterates the listImageView built by initData, and the two background calls reapply the
     * stored color and padding to the freshly inflated views.
     */
    private void setup(int layoutId) {
        initUI(layoutId);
        initData();
        initListener();
        setBackgroundColor();
        setBackgroundPadding();
    }

    private void initUI(int layoutId) {
        // Replacing the content view discards every earlier view, which is why every reference
        // below is looked up again.
        dialog.setContentView(layoutId);
        layoutMax = dialog.findViewById(R.id.layoutMax);
        layoutData = dialog.findViewById(R.id.layoutData);
        iv1 = dialog.findViewById(R.id.iv1);
        iv2 = dialog.findViewById(R.id.iv2);
        iv3 = dialog.findViewById(R.id.iv3);
        iv4 = dialog.findViewById(R.id.iv4);
        v1 = dialog.findViewById(R.id.v1);
        v2 = dialog.findViewById(R.id.v2);
        v3 = dialog.findViewById(R.id.v3);
        hoLv = dialog.findViewById(R.id.hoLv);

        layoutData.getLayoutParams().height = height;
        layoutData.requestLayout();

        ThemeHelper.setBackground(activity, dialog.findViewById(R.id.layout_parent));
        ThemeHelper.setBackgroundHeader(activity, dialog.findViewById(R.id.header));
        // The shadow view's background must be a LayerDrawable, or this cast throws.
        ThemeHelper.setBackgroundShadow(activity, (LayerDrawable) dialog.findViewById(R.id.layoutShadow).getBackground());
        ThemeHelper.setImageViewColor(activity, dialog.findViewById(R.id.iv_back));
        ThemeHelper.setImageViewColor(activity, dialog.findViewById(R.id.iv_background));
        ThemeHelper.setImageViewColor(activity, dialog.findViewById(R.id.iv_size));
        ThemeHelper.setImageViewColor(activity, dialog.findViewById(R.id.iv_helps));
        ThemeHelper.setImageViewColor(activity, dialog.findViewById(R.id.iv_save));
    }

    private void initData() {
        // Cells are filled in iv1 to iv4 order, and index i of each snapshot list is applied to
        // the view at the same index.
        listImageView = new ArrayList<>();
        listImageView.add(iv1);
        listImageView.add(iv2);
        listImageView.add(iv3);
        listImageView.add(iv4);
        for (int i = 0; i < listImageView.size(); i++) {
            // The empty tag matters because onLongClick casts the tag to CharSequence to build its
            // ClipData.
            listImageView.get(i).setTag("");
            // The content description carries the file path with the view through drags and is
            // read back when the layout changes.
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
            // Ids are reassigned only after initUI has already looked up iv1 to iv4. On a layout
            // switch, each view gets back the id snapshotted from its cell.
            if (listId != null) {
                listImageView.get(i).setId(listId.get(i));
            } else {
                listImageView.get(i).setId(ColorUtils.getColor(activity, R.color.transparent));
            }
            PhotoLoadHelper.loadPhoto(activity, new File(listFilePath.get(i)), listImageView.get(i), true);
        }

        // One GridInfo per layout thumbnail; position i corresponds to dialog_grid_maker_4_(i+1)
        // in the item-click switch. It is rebuilt on each setup with only index 0 selected.
        listData = new ArrayList<>();
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_4_1, true));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_4_2, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_4_3, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_4_4, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_4_5, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_4_6, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_4_7, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_4_8, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_4_9, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_4_10, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_4_11, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_4_12, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_4_13, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_4_14, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_4_15, false));
        // A new adapter is needed each time because hoLv is a new view from the freshly inflated
        // layout.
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
                if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogSetPhotoCollageBackground.class.getSimpleName())) {
                    // Each callback stores the new value in its field before reapplying it, so the
                    // setting also survives later setup calls.
                    new DialogSetPhotoCollageBackground(backgroundColor, backgroundPadding, new OnSetPhotoCollageBackgroundListener() {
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
                    }).show(getChildFragmentManager(), DialogSetPhotoCollageBackground.class.getSimpleName());
                }
            }
        });
        dialog.findViewById(R.id.iv_size).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationHelper.setAnimationClick(v);
                // The reported size goes into height so that the next initUI keeps it.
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
                if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogHelps.class.getSimpleName()))
                    new DialogHelps(false, true, false).show(getChildFragmentManager(), DialogHelps.class.getSimpleName());
                // The listener is notified whether or not the help dialog was actually shown.
                onAnyActionListener.onSuccessful();
            }
        });
        dialog.findViewById(R.id.iv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationHelper.setAnimationClick(v);
                // When an ad is loaded, the save only runs after the reward is earned. The ad is
                // cleared as soon as it is shown and no new one is requested here, so later saves
                // take the direct path.
                if (rewardedAd != null) {
                    RewardedAd ad = rewardedAd;
                    rewardedAd = null;
                    ad.show(activity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            // The save happens only inside the reward callback. If the ad closes
                            // without a reward, nothing is saved, and this branch never notifies
                            // onAnyActionListener.
                            PhotoHelper.savePhoto(activity, getChildFragmentManager(), true, layoutData);
                            rewardedAd = null;
                        }
                    });
                } else {
                    PhotoHelper.savePhoto(activity, getChildFragmentManager(), true, layoutData);
                    // Only the direct save path notifies the listener.
                    onAnyActionListener.onSuccessful();
                }
            }
        });
        hoLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // currentFrame must be set before setup, because setBackgroundPadding inside setup
                // picks its divider dimensions from it.
                currentFrame = i;
                // Snapshot each photo's path, scale, color filter, alpha and id before setup
                // replaces every view. The next initData reads these lists back by index. The
                // loops go by cell position (layout1 to layout4), so dragged photos keep their cells.
                int[] slotIds = { R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4 };
                listImageView = new ArrayList<>();
                for (int slotId : slotIds) {
                    // Each cell container is expected to hold its photo as child 0; after drops,
                    // that is whichever photo was last dropped there.
                    listImageView.add((ImageView) ((ViewGroup) dialog.findViewById(slotId)).getChildAt(0));
                }
                listFilePath = new ArrayList<>();
                for (int f = 0; f < listImageView.size(); f++) {
                    // The path was stored as the content description in initData, so it comes back
                    // here for whichever photo now sits in the cell.
                    listFilePath.add(listImageView.get(f).getContentDescription().toString());
                }

                listScaleX = new ArrayList<>();
                for (int f = 0; f < listImageView.size(); f++) {
                    listScaleX.add(listImageView.get(f).getScaleX());
                }

                listScaleY = new ArrayList<>();
                for (int f = 0; f < listImageView.size(); f++) {
                    listScaleY.add(listImageView.get(f).getScaleY());
                }

                listColorFilter = new ArrayList<>();
                for (int f = 0; f < listImageView.size(); f++) {
                    listColorFilter.add(listImageView.get(f).getColorFilter());
                }

                listAlpha = new ArrayList<>();
                for (int f = 0; f < listImageView.size(); f++) {
                    listAlpha.add(listImageView.get(f).getAlpha());
                }

                listId = new ArrayList<>();
                for (int f = 0; f < listImageView.size(); f++) {
                    listId.add(listImageView.get(f).getId());
                }

                // Position i inflates dialog_grid_maker_4_(i+1); for example, i = 4 loads
                // dialog_grid_maker_4_5.
                switch (i) {
                    case 0:
                        setup(R.layout.dialog_grid_maker_4_1);
                        break;
                    case 1:
                        setup(R.layout.dialog_grid_maker_4_2);
                        break;
                    case 2:
                        setup(R.layout.dialog_grid_maker_4_3);
                        break;
                    case 3:
                        setup(R.layout.dialog_grid_maker_4_4);
                        break;
                    case 4:
                        setup(R.layout.dialog_grid_maker_4_5);
                        break;
                    case 5:
                        setup(R.layout.dialog_grid_maker_4_6);
                        break;
                    case 6:
                        setup(R.layout.dialog_grid_maker_4_7);
                        break;
                    case 7:
                        setup(R.layout.dialog_grid_maker_4_8);
                        break;
                    case 8:
                        setup(R.layout.dialog_grid_maker_4_9);
                        break;
                    case 9:
                        setup(R.layout.dialog_grid_maker_4_10);
                        break;
                    case 10:
                        setup(R.layout.dialog_grid_maker_4_11);
                        break;
                    case 11:
                        setup(R.layout.dialog_grid_maker_4_12);
                        break;
                    case 12:
                        setup(R.layout.dialog_grid_maker_4_13);
                        break;
                    case 13:
                        setup(R.layout.dialog_grid_maker_4_14);
                        break;
                    case 14:
                        setup(R.layout.dialog_grid_maker_4_15);
                        break;
                }
                // setup has just recreated listData with only index 0 selected, so index 0 is
                // cleared and i is marked. For i = 0, both lines touch the same item, which ends
                // up selected.
                listData.get(0).setSelected(false);
                listData.get(i).setSelected(true);
                gridAdapter.notifyDataSetChanged();
                // Estimates the right edge of the thumbnail strip up to item i plus one more,
                // treating items as 50dp wide with padding_normal between them. If padding_normal
                // were 16px and 50dp were 150px, i = 6 gives 96 + 1200 = 1296.
                int width = i * getResources().getDimensionPixelSize(R.dimen.padding_normal) + (i + 2) * DPIUtils.dpToPx(activity, 50);
                int maxWidth = ScreenUtils.getScreenWidth(activity) - getResources().getDimensionPixelSize(R.dimen.padding_normal) * 2;
                // Scrolls only when that estimate passes the visible width; on a 1080px screen,
                // maxWidth would be 1080 - 32 = 1048, so i = 6 scrolls and i = 3 (798) does not.
                if (width > maxWidth) {
                    // countScreen is how many items fit on screen; with the numbers above, 1048 /
                    // 166 = 6. scrollWidth then becomes 16 * (6 - 1 - 3) + 150 * (6 - 3) = 482,
                    // which keeps item i near the middle.
                    int countScreen = maxWidth / (getResources().getDimensionPixelSize(R.dimen.padding_normal) + DPIUtils.dpToPx(activity, 50));
                    int scrollWidth = getResources().getDimensionPixelSize(R.dimen.padding_normal) * (i - 1 - countScreen / 2) + DPIUtils.dpToPx(activity, 50) * (i - countScreen / 2);
                    hoLv.scrollTo(scrollWidth);
                }
            }
        });
        // Drops land on the cell containers, not on the photos, because onDrag casts its target to
        // LinearLayout.
        dialog.findViewById(R.id.layout1).setOnDragListener(this);
        dialog.findViewById(R.id.layout2).setOnDragListener(this);
        dialog.findViewById(R.id.layout3).setOnDragListener(this);
        dialog.findViewById(R.id.layout4).setOnDragListener(this);
        // listImageView still holds iv1 to iv4 from initData, so each photo gets tap-to-edit and
        // long-press-to-drag.
        for (int i = 0; i < listImageView.size(); i++) {
            listImageView.get(i).setOnClickListener(this);
            listImageView.get(i).setOnLongClickListener(this);
        }
    }

    private void setBackgroundColor() {
        layoutData.setBackgroundColor(backgroundColor);
    }

    /**
     * Converts the dp spacing to pixels and applies it both as the outer padding of layoutData and
     * as the thickness of the three dividers. For example, 5dp at density 2 gives 10px.
     */
    private void setBackgroundPadding() {
        int width = DPIUtils.dpToPx(activity, backgroundPadding);
        layoutData.setPadding(width, width, width, width);
        // Each branch sets height on dividers that run horizontally and width on those that run
        // vertically in that layout. Layouts 8 to 11 use v1's width and the heights of v2 and v3,
        // while layouts 1 and 12 to 14 mix v1 height, v2 width and v3 height. A currentFrame
        // outside 0 to 14 changes only the outer padding.
        if (currentFrame == 0) {
            v1.getLayoutParams().height = width;
            v2.getLayoutParams().width = width;
            v3.getLayoutParams().width = width;
            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
        } else if (currentFrame == 1) {
            v1.getLayoutParams().height = width;
            v2.getLayoutParams().width = width;
            v3.getLayoutParams().height = width;
            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
        } else if (currentFrame == 2) {
            v1.getLayoutParams().height = width;
            v2.getLayoutParams().height = width;
            v3.getLayoutParams().height = width;
            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
        } else if (currentFrame == 3) {
            v1.getLayoutParams().height = width;
            v2.getLayoutParams().width = width;
            v3.getLayoutParams().width = width;
            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
        } else if (currentFrame == 4) {
            v1.getLayoutParams().height = width;
            v2.getLayoutParams().width = width;
            v3.getLayoutParams().width = width;
            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
        } else if (currentFrame == 5) {
            v1.getLayoutParams().height = width;
            v2.getLayoutParams().width = width;
            v3.getLayoutParams().width = width;
            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
        } else if (currentFrame == 6) {
            v1.getLayoutParams().height = width;
            v2.getLayoutParams().width = width;
            v3.getLayoutParams().width = width;
            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
        } else if (currentFrame == 7) {
            v1.getLayoutParams().height = width;
            v2.getLayoutParams().width = width;
            v3.getLayoutParams().width = width;
            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
        } else if (currentFrame == 8) {
            v1.getLayoutParams().width = width;
            v2.getLayoutParams().height = width;
            v3.getLayoutParams().height = width;
            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
        } else if (currentFrame == 9) {
            v1.getLayoutParams().width = width;
            v2.getLayoutParams().height = width;
            v3.getLayoutParams().height = width;
            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
        } else if (currentFrame == 10) {
            v1.getLayoutParams().width = width;
            v2.getLayoutParams().height = width;
            v3.getLayoutParams().height = width;
            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
        } else if (currentFrame == 11) {
            v1.getLayoutParams().width = width;
            v2.getLayoutParams().height = width;
            v3.getLayoutParams().height = width;
            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
        } else if (currentFrame == 12) {
            v1.getLayoutParams().height = width;
            v2.getLayoutParams().width = width;
            v3.getLayoutParams().height = width;
            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
        } else if (currentFrame == 13) {
            v1.getLayoutParams().height = width;
            v2.getLayoutParams().width = width;
            v3.getLayoutParams().height = width;
            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
        } else if (currentFrame == 14) {
            v1.getLayoutParams().height = width;
            v2.getLayoutParams().width = width;
            v3.getLayoutParams().height = width;
            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
        }
    }

    @Override
    public void onClick(View view) {
        // The cast holds because only the four photo fields, all TouchImageView, are registered
        // with this listener.
        PhotoCollageHelper.onClickPhoto(activity, getChildFragmentManager(), (TouchImageView) view);
    }

    @Override
    public boolean onLongClick(View view) {
        // The clip text is the empty tag from initData; the real payload is the dragged view
        // itself, passed as the local state.
        ClipData.Item item = new ClipData.Item((CharSequence) view.getTag());
        String[] mimeType = {"text/plain"};
        ClipData data = new ClipData(view.getTag().toString(), mimeType, item);
        View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

        view.startDrag(data, shadowBuilder, view, 0);
        return true;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        int action = event.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                // Returning true accepts only plain-text drags, and that is what lets this
                // container receive the later events, including the drop.
                if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))
                    return true;
                return false;
            case DragEvent.ACTION_DRAG_ENTERED:
                v.invalidate();
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                return true;
            case DragEvent.ACTION_DRAG_EXITED:
                v.invalidate();
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                v.invalidate();
                return true;
            // Swaps photos. The dragged view leaves its cell, the target's current photo moves
            // into the source cell, and the dragged view takes the target.
            case DragEvent.ACTION_DROP:
                v.invalidate();
                View view = (View) event.getLocalState();
                ViewGroup owner = (ViewGroup) view.getParent();
                owner.removeView(view);
                LinearLayout container = (LinearLayout) v;
                // When a photo is dropped on its own cell, owner is the same container. It was
                // just emptied, so old is null, and the photo ends up back where it started.
                View old = container.getChildAt(0);
                container.removeAllViews();
                container.addView(view);
                if (old != null) {
                    owner.addView(old);
                }
                view.setVisibility(View.VISIBLE);
                return true;
            default:
                Log.e("DragDrop Example", "Unknown action type received by OnDragListener.");
                break;
        }
        return false;
    }
}
