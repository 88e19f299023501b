/*
 * Lays out seven photos in one of eleven collage layouts and lets the user swap photos between
 * slots by dragging, restyle the background, resize the collage area and save it. onCreateDialog
 * shows a dialog, runs setup with the first layout and loads a rewarded ad in the background. Each
 * layout choice first copies every photo's path, scale, color filter, alpha and id into parallel
 * lists, then calls setup again; setup inflates the new layout, and initData applies those lists
 * to the new views. A long click starts a drag, and a drop swaps the dragged photo with the target
 * slot's photo. Saving goes through the rewarded ad when one is loaded and straight through
 * otherwise.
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

public class DialogGridMaker7 extends DialogFragment implements View.OnDragListener, View.OnClickListener, View.OnLongClickListener {
    /**
     * Created in onCreateDialog. Every view lookup goes through it, and setContentView replaces
     * its whole content on each layout switch, so all view fields must be looked up again
     * afterwards.
     */
    private Dialog dialog;

    /**
     * layoutData is the collage area that gets its height, background color and padding here and
     * is the view handed to PhotoHelper.savePhoto; layoutMax is passed with it to
     * MethodHelper.resizeBackground.
     */
    private RelativeLayout layoutMax, layoutData;

    private Activity activity;

    /**
     * Footer strip listing the layout choices; a tap on position p loads layout 7_(p+1).
     */
    private HorizontalListView hoLv;

    /**
     * Their width or height is set to the padding in setBackgroundPadding, and the layout index
     * decides which dimension each one gets.
     */
    private View v1, v2, v3, v4, v5, v6;
    private TouchImageView iv1, iv2, iv3, iv4, iv5, iv6, iv7;

    /**
     * Filled in iv1..iv7 order by initData but in layout1..layout7 slot order by the layout-switch
     * handler, so an index can mean a different photo depending on which filled it last.
     */
    private List<ImageView> listImageView;
    /**
     * Index i is the file path for photo i. initData reads indices 0 to 6, so this must hold at
     * least seven paths before the dialog is created.
     */
    private List<String> listFilePath;

    /**
     * Null until the asynchronous load succeeds, and set back to null once shown. While it is
     * null, save writes the photo directly.
     */
    private RewardedAd rewardedAd = null;
    /**
     * currentFrame is the chosen layout index from 0 to 10 and picks the branch in
     * setBackgroundPadding. backgroundPadding is in dp. height is in pixels and starts as the
     * screen width.
     */
    private int currentFrame = 0, backgroundColor = Color.WHITE, backgroundPadding = 5, height;
    private GridAdapter gridAdapter;
    private ArrayList<GridInfo> listData;
    /**
     * All stay null until the first layout switch, so on the first inflate initData leaves the
     * scale, alpha and filter values from the layout XML in place.
     */
    private List<Float> listScaleX, listScaleY, listAlpha;
    private List<ColorFilter> listColorFilter;
    private List<Integer> listId;

    /**
     * Called after the help dialog and after a direct save, so it must not be null when either
     * button is used.
     */
    private final OnAnyActionListener onAnyActionListener;

    /**
     * Leaves both the paths and the listener null; the framework uses a no-argument constructor
     * when it recreates a fragment.
     */
    public DialogGridMaker7() {
        this(null, null);
    }

    public DialogGridMaker7(List<String> listFilePath, OnAnyActionListener onAnyActionListener) {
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
        // Must be set before setup, because initUI applies it as the collage area's height.
        height = ScreenUtils.getScreenWidth(activity);

        dialog = DialogUtils.getNewDialog(activity);
        // dialog must be assigned before setup, which sets the content view on it and looks up
        // every view through it.
        dialog.show();

        // Layout 7_1 matches currentFrame 0 and the footer entry that initData marks as selected.
        setup(R.layout.dialog_grid_maker_7_1);

        // The load finishes asynchronously. A save tapped before onAdLoaded runs takes the direct
        // path.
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
     * The order matters: initUI must run first because every later step uses the views it looks
     * up. setBackgroundPadding also reads currentFrame, which the footer handler updates before it
     * calls setup.
     */
    private void setup(int layout) {
        initUI(layout);

        initData();

        initListener();

        setBackgroundColor();

        setBackgroundPadding();
    }

    private void initUI(int layout) {
        // Replaces all earlier views, so references from the previous layout no longer point at
        // anything on screen.
        dialog.setContentView(layout);

        layoutMax = dialog.findViewById(R.id.layoutMax);

        layoutData = dialog.findViewById(R.id.layoutData);

        iv1 = dialog.findViewById(R.id.iv1);
        iv2 = dialog.findViewById(R.id.iv2);
        iv3 = dialog.findViewById(R.id.iv3);
        iv4 = dialog.findViewById(R.id.iv4);
        iv5 = dialog.findViewById(R.id.iv5);
        iv6 = dialog.findViewById(R.id.iv6);
        iv7 = dialog.findViewById(R.id.iv7);

        v1 = dialog.findViewById(R.id.v1);
        v2 = dialog.findViewById(R.id.v2);
        v3 = dialog.findViewById(R.id.v3);
        v4 = dialog.findViewById(R.id.v4);
        v5 = dialog.findViewById(R.id.v5);
        v6 = dialog.findViewById(R.id.v6);

        hoLv = dialog.findViewById(R.id.hoLv);

        // After a resize, height holds the new value from onUpdateSize, so the next layout switch
        // keeps the resized height instead of the screen width.
        layoutData.getLayoutParams().height = height;
        layoutData.requestLayout();

        ThemeHelper.setBackground(activity, dialog.findViewById(R.id.layout_parent));
        ThemeHelper.setBackgroundHeader(activity, dialog.findViewById(R.id.header));
        // Assumes the layoutShadow background is a LayerDrawable in every layout; any other
        // drawable type throws ClassCastException.
        ThemeHelper.setBackgroundShadow(activity, (LayerDrawable) dialog.findViewById(R.id.layoutShadow).getBackground());
        ThemeHelper.setImageViewColor(activity, dialog.findViewById(R.id.iv_back));
        ThemeHelper.setImageViewColor(activity, dialog.findViewById(R.id.iv_background));
        ThemeHelper.setImageViewColor(activity, dialog.findViewById(R.id.iv_size));
        ThemeHelper.setImageViewColor(activity, dialog.findViewById(R.id.iv_helps));
        ThemeHelper.setImageViewColor(activity, dialog.findViewById(R.id.iv_save));
    }

    /**
     * Rebuilds the photo list from the freshly inflated views, applies any saved state and loads
     * each photo from its file. It then recreates the footer data, which resets the selection to
     * item 0.
     */
    private void initData() {
        listImageView = new ArrayList<>();

        // 1
        listImageView.add(iv1);

        // 2
        listImageView.add(iv2);

        // 3
        listImageView.add(iv3);

        // 4
        listImageView.add(iv4);

        // 5
        listImageView.add(iv5);

        // 6
        listImageView.add(iv6);

        // 7
        listImageView.add(iv7);

        for (int i = 0; i < listImageView.size(); i++) {
            // The tag is the empty text that onLongClick puts into the drag ClipData.
            listImageView.get(i).setTag("");
            // The path is stored on the view itself, so it moves with the photo when a drag
            // carries the view to another slot; the layout-switch handler reads it back from
            // there.
            listImageView.get(i).setContentDescription(listFilePath.get(i));

            // Entry i of each saved list is applied to listImageView entry i, which here is
            // iv(i+1).
            if (listScaleX != null)
                listImageView.get(i).setScaleX(listScaleX.get(i));

            if (listScaleY != null)
                listImageView.get(i).setScaleY(listScaleY.get(i));

            if (listColorFilter != null)
                listImageView.get(i).setColorFilter(listColorFilter.get(i));

            if (listAlpha != null)
                listImageView.get(i).setAlpha(listAlpha.get(i));

            if (listId != null)
                listImageView.get(i).setId(listId.get(i));
            else
                listImageView.get(i).setId(ColorUtils.getColor(activity, R.color.transparent));

            PhotoLoadHelper.loadPhoto(activity, new File(listFilePath.get(i)), listImageView.get(i), true);
        }

        // Eleven entries in the same order as the switch cases in the footer handler. Only the
        // first starts selected, because the list is rebuilt on every setup.
        listData = new ArrayList<>();
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_7_1, true));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_7_2, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_7_3, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_7_4, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_7_5, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_7_6, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_7_7, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_7_8, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_7_9, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_7_10, false));
        listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_7_11, false));

        // A new adapter is created on each setup because the footer view itself is new after
        // setContentView.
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

                // The background dialog is shown only when DialogUtils.enableShowDialogFragment
                // returns true for this tag.
                if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogSetPhotoCollageBackground.class.getSimpleName()))
                    new DialogSetPhotoCollageBackground(backgroundColor, backgroundPadding, new OnSetPhotoCollageBackgroundListener() {
                        @Override
                        public void onChangeColor(int color) {
                            // The color and padding are kept in fields and reapplied by setup, so
                            // a choice made here carries over to later layout switches.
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
        });

        dialog.findViewById(R.id.iv_size).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationHelper.setAnimationClick(v);

                // Only height is updated here; initUI applies it the next time a layout is
                // inflated.
                MethodHelper.resizeBackground(activity, layoutMax, layoutData, new OnResizeBackgroundListener() {
                    @Override
                    public void onUpdateSize(int maxHeight) {
                        height = maxHeight;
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

                // Runs on every tap, whether or not the help dialog was shown.
                onAnyActionListener.onSuccessful();
            }
        });

        dialog.findViewById(R.id.iv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationHelper.setAnimationClick(v);

                // With a loaded ad, the photo is saved only once a reward is earned, and
                // onAnyActionListener is not called on that path. The ad is cleared once shown and
                // not reloaded here, so later saves go straight through the else branch.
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

                    // Only the direct save notifies the listener.
                    onAnyActionListener.onSuccessful();
                }
            }
        });

        hoLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Must be set before setup, because setBackgroundPadding picks its branch from
                // currentFrame.
                currentFrame = position;

                // The state of all seven photos must be read from the current views before setup()
                // inflates the new layout, which replaces every view. The lists are kept in
                // layout1..layout7 slot order, and initData restores them by the same index.
                int[] slotIds = { R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5, R.id.layout6, R.id.layout7 };
                listImageView = new ArrayList<>();
                for (int slotId : slotIds) {
                    listImageView.add((ImageView) ((ViewGroup) dialog.findViewById(slotId)).getChildAt(0));
                }

                listFilePath = new ArrayList<>();
                for (int i = 0; i < listImageView.size(); i++) {
                    // Reads the path that initData stored as the content description, so the path
                    // belongs to whichever photo now sits in that slot.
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
                    // A view without a filter gives null here, and setColorFilter(null) later
                    // clears the filter on the new view.
                    listColorFilter.add(listImageView.get(i).getColorFilter());
                }

                listAlpha = new ArrayList<>();
                for (int i = 0; i < listImageView.size(); i++) {
                    listAlpha.add(listImageView.get(i).getAlpha());
                }

                listId = new ArrayList<>();
                for (int i = 0; i < listImageView.size(); i++) {
                    // Keeping the ids means initData reuses them instead of falling back to its
                    // default id.
                    listId.add(listImageView.get(i).getId());
                }

                // Position p loads layout 7_(p+1). A position outside 0 to 10 calls no setup, so
                // the old views stay in place.
                switch (position) {
                    case 0 :
                        setup(R.layout.dialog_grid_maker_7_1);
                        break;

                    case 1 :
                        setup(R.layout.dialog_grid_maker_7_2);
                        break;

                    case 2 :
                        setup(R.layout.dialog_grid_maker_7_3);
                        break;

                    case 3 :
                        setup(R.layout.dialog_grid_maker_7_4);
                        break;

                    case 4 :
                        setup(R.layout.dialog_grid_maker_7_5);
                        break;

                    case 5 :
                        setup(R.layout.dialog_grid_maker_7_6);
                        break;

                    case 6 :
                        setup(R.layout.dialog_grid_maker_7_7);
                        break;

                    case 7 :
                        setup(R.layout.dialog_grid_maker_7_8);
                        break;

                    case 8 :
                        setup(R.layout.dialog_grid_maker_7_9);
                        break;

                    case 9 :
                        setup(R.layout.dialog_grid_maker_7_10);
                        break;

                    case 10 :
                        setup(R.layout.dialog_grid_maker_7_11);
                        break;
                }

                // setup rebuilt listData with item 0 selected, so that flag is cleared whenever
                // another position is chosen.
                if (position > 0)
                    listData.get(0).setSelected(false);

                listData.get(position).setSelected(true);
                gridAdapter.notifyDataSetChanged();

                // Example with padding_normal at 16 px, 50 dp at 50 px and a screen 360 px wide:
                // for currentFrame 5, wList = 16*5 + 50*7 = 430 and widthReal = 360 - 32 = 328.
                // Because 430 > 328, the strip scrolls.
                int wList = (getResources().getDimensionPixelSize(R.dimen.padding_normal) * currentFrame) + ((DPIUtils.dpToPx(activity, 50) * (currentFrame + 2)));
                int widthReal = ScreenUtils.getScreenWidth(activity) - (getResources().getDimensionPixelSize(R.dimen.padding_normal) * 2);

                if (wList > widthReal) {
                    // Continuing the example: 328 / (16 + 50) = 4 by integer division.
                    int itemCountMax = widthReal / (getResources().getDimensionPixelSize(R.dimen.padding_normal) + DPIUtils.dpToPx(activity, 50));
                    // Continuing the example: wMove = 16*((5-1) - 2) + 50*(5 - 2) = 32 + 150 = 182
                    // pixels.
                    int wMove = (getResources().getDimensionPixelSize(R.dimen.padding_normal) * ((currentFrame - 1) - (itemCountMax / 2))) + ((DPIUtils.dpToPx(activity, 50) * (currentFrame - (itemCountMax / 2))));

                    hoLv.scrollTo(wMove);
                }
            }
        });

        // Layout 1
        dialog.findViewById(R.id.layout1).setOnDragListener(this);

        // Layout 2
        dialog.findViewById(R.id.layout2).setOnDragListener(this);

        // Layout 3
        dialog.findViewById(R.id.layout3).setOnDragListener(this);

        // Layout 4
        dialog.findViewById(R.id.layout4).setOnDragListener(this);

        // Layout 5
        dialog.findViewById(R.id.layout5).setOnDragListener(this);

        // Layout 6
        dialog.findViewById(R.id.layout6).setOnDragListener(this);

        // Layout 7
        dialog.findViewById(R.id.layout7).setOnDragListener(this);

        // At this point listImageView is the iv1..iv7 list that initData built from the current
        // layout, so these listeners attach to the new views.
        for (int i = 0; i < listImageView.size(); i++) {
            listImageView.get(i).setOnClickListener(this);
            listImageView.get(i).setOnLongClickListener(this);
        }
    }

    private void setBackgroundColor() {
        layoutData.setBackgroundColor(backgroundColor);
    }

    /**
     * The dp value is converted to pixels; for example, 5 dp on a 2.0-density screen gives 10 px.
     * The same value pads layoutData and sizes the six gap views. For a currentFrame outside 0 to
     * 10, only layoutData is padded.
     */
    private void setBackgroundPadding() {
        int padding = DPIUtils.dpToPx(activity, backgroundPadding);
        layoutData.setPadding(padding, padding, padding, padding);

        // Each branch sets either the width or the height of each gap view, and the pattern
        // differs by layout; in layout 0, v2 and v5 take the height and the rest take the width.
        if (currentFrame == 0) {
            v1.getLayoutParams().width = padding;

            v2.getLayoutParams().height = padding;

            v3.getLayoutParams().width = padding;

            v4.getLayoutParams().width = padding;

            v5.getLayoutParams().height = padding;

            v6.getLayoutParams().width = padding;

            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
            v4.requestLayout();
            v5.requestLayout();
            v6.requestLayout();
        } else if (currentFrame == 1) {
            v1.getLayoutParams().width = padding;

            v2.getLayoutParams().width = padding;

            v3.getLayoutParams().height = padding;

            v4.getLayoutParams().width = padding;

            v5.getLayoutParams().height = padding;

            v6.getLayoutParams().width = padding;

            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
            v4.requestLayout();
            v5.requestLayout();
            v6.requestLayout();
        } else if (currentFrame == 2) {
            v1.getLayoutParams().width = padding;

            v2.getLayoutParams().height = padding;

            v3.getLayoutParams().width = padding;

            v4.getLayoutParams().width = padding;

            v5.getLayoutParams().height = padding;

            v6.getLayoutParams().width = padding;

            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
            v4.requestLayout();
            v5.requestLayout();
            v6.requestLayout();
        } else if (currentFrame == 3) {
            v1.getLayoutParams().width = padding;

            v2.getLayoutParams().height = padding;

            v3.getLayoutParams().width = padding;

            v4.getLayoutParams().height = padding;

            v5.getLayoutParams().width = padding;

            v6.getLayoutParams().width = padding;

            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
            v4.requestLayout();
            v5.requestLayout();
            v6.requestLayout();
        } else if (currentFrame == 4) {
            v1.getLayoutParams().width = padding;

            v2.getLayoutParams().height = padding;

            v3.getLayoutParams().width = padding;

            v4.getLayoutParams().width = padding;

            v5.getLayoutParams().height = padding;

            v6.getLayoutParams().width = padding;

            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
            v4.requestLayout();
            v5.requestLayout();
            v6.requestLayout();
        } else if (currentFrame == 5) {
            v1.getLayoutParams().width = padding;

            v2.getLayoutParams().height = padding;

            v3.getLayoutParams().width = padding;

            v4.getLayoutParams().width = padding;

            v5.getLayoutParams().height = padding;

            v6.getLayoutParams().width = padding;

            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
            v4.requestLayout();
            v5.requestLayout();
            v6.requestLayout();
        } else if (currentFrame == 6) {
            v1.getLayoutParams().height = padding;

            v2.getLayoutParams().width = padding;

            v3.getLayoutParams().height = padding;

            v4.getLayoutParams().width = padding;

            v5.getLayoutParams().height = padding;

            v6.getLayoutParams().width = padding;

            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
            v4.requestLayout();
            v5.requestLayout();
            v6.requestLayout();
        } else if (currentFrame == 7) {
            v1.getLayoutParams().height = padding;

            v2.getLayoutParams().width = padding;

            v3.getLayoutParams().height = padding;

            v4.getLayoutParams().width = padding;

            v5.getLayoutParams().height = padding;

            v6.getLayoutParams().width = padding;

            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
            v4.requestLayout();
            v5.requestLayout();
            v6.requestLayout();
        } else if (currentFrame == 8) {
            v1.getLayoutParams().width = padding;

            v2.getLayoutParams().height = padding;

            v3.getLayoutParams().width = padding;

            v4.getLayoutParams().height = padding;

            v5.getLayoutParams().width = padding;

            v6.getLayoutParams().width = padding;

            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
            v4.requestLayout();
            v5.requestLayout();
            v6.requestLayout();
        } else if (currentFrame == 9) {
            v1.getLayoutParams().height = padding;

            v2.getLayoutParams().height = padding;

            v3.getLayoutParams().height = padding;

            v4.getLayoutParams().width = padding;

            v5.getLayoutParams().height = padding;

            v6.getLayoutParams().height = padding;

            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
            v4.requestLayout();
            v5.requestLayout();
            v6.requestLayout();
        } else if (currentFrame == 10) {
            v1.getLayoutParams().height = padding;

            v2.getLayoutParams().height = padding;

            v3.getLayoutParams().height = padding;

            v4.getLayoutParams().width = padding;

            v5.getLayoutParams().height = padding;

            v6.getLayoutParams().height = padding;

            v1.requestLayout();
            v2.requestLayout();
            v3.requestLayout();
            v4.requestLayout();
            v5.requestLayout();
            v6.requestLayout();
        }
    }

    @Override
    public void onClick(View view) {
        // The cast holds because these listeners are attached only to views in listImageView,
        // which initData fills with the TouchImageView fields.
        PhotoCollageHelper.onClickPhoto(activity, getChildFragmentManager(), (TouchImageView) view);
    }

    @Override
    public boolean onLongClick(View view) {
        // The cast works because initData set each tag to a String. The text/plain MIME type is
        // what onDrag checks before it accepts the drag.
        ClipData.Item item = new ClipData.Item((CharSequence) view.getTag());
        ClipData dragData = new ClipData(view.getTag().toString(), new String[] { ClipDescription.MIMETYPE_TEXT_PLAIN }, item);
        View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);

        // The view itself is passed as local state, and the drop handler uses that state to move
        // this view into the target slot.
        view.startDrag(dragData, myShadow, view, 0);

        return true;
    }

    /**
     * Registered on each layout1..layout7 slot container, so view is the slot being dragged over
     * or dropped on.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {
        int dragAction = event.getAction();

        switch (dragAction) {
            case DragEvent.ACTION_DRAG_STARTED :
                // Only text/plain drags are accepted. Returning false here means this container
                // gets no further events for that drag.
                if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))
                    return true;
                else
                    return false;

            case DragEvent.ACTION_DRAG_ENTERED :
                view.invalidate();
                return true;

            case DragEvent.ACTION_DRAG_LOCATION :
                return true;

            case DragEvent.ACTION_DRAG_EXITED :
                view.invalidate();
                return true;

            case DragEvent.ACTION_DROP :
                view.invalidate();

                // The swap has four steps: take the dragged view out of its slot, remember the
                // target slot's first child, put the dragged view in the target, then move that
                // child into the dragged view's old slot. Example: dragging from layout2 onto
                // layout5 moves layout5's photo into layout2. Dropping a photo on its own slot,
                // where it is the only child, leaves the slot unchanged, because after removal
                // child is null.
                View view1 = (View) event.getLocalState();
                ViewGroup owner = (ViewGroup) view1.getParent();
                owner.removeView(view1);

                // Assumes every slot container is a LinearLayout in each layout; any other type
                // throws ClassCastException.
                LinearLayout container = (LinearLayout) view;
                View child = container.getChildAt(0);

                container.removeAllViews();
                container.addView(view1);

                if (child != null)
                    owner.addView(child);

                ((View) event.getLocalState()).setVisibility(View.VISIBLE);
                return true;

            case DragEvent.ACTION_DRAG_ENDED :
                view.invalidate();

                // The drop result is not used; both paths return true.
                if (event.getResult())
                    return true;

                return true;

            default :
                // Any other action code is logged, and the method returns false.
                Log.e("DragDrop Example", "Unknown action type received by OnDragListener.");
                break;
        }

        return false;
    }
}
