/*
 * Builds a dialog that arranges eight photos into one of eleven collage layouts. Photos can be
 * swapped between slots by dragging, the background color and padding can be set, the area can be
 * resized, and the composed area can be saved. onCreateDialog shows the dialog and calls setup.
 * setup inflates a layout, binds iv1..iv8 and the divider views, loads each photo, attaches
 * listeners and applies the background settings, in that order. Picking a footer thumbnail
 * captures each slot's path, scale, color filter, alpha and id, then reruns setup with another
 * layout so initData can restore them.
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

/**
 * The class implements the drag, click and long-click listeners itself, so one instance serves all
 * eight image views and all eight slot containers. Each setup attaches it again to the newly
 * inflated views.
 */
public class DialogGridMaker8 extends DialogFragment implements View.OnDragListener, View.OnClickListener, View.OnLongClickListener {
	private Activity activity;
	private Dialog dialog;
	/**
	 * Side length in pixels given to layoutData on every setup. It starts as the screen width,
	 * which makes the collage square, and is replaced by the size reported by the resize control.
	 */
	private int height;
	/**
	 * File paths, one per slot. initData reads indexes 0 to 7, so the list must hold at least
	 * eight entries. It is rebuilt from the content descriptions on each layout switch.
	 */
	private List<String> listFilePath;
	private List<ImageView> listImageView;
	/**
	 * These per-slot lists stay null until the first layout switch, so the first build keeps each
	 * view's defaults. After a switch they hold eight captured values that initData applies by
	 * index.
	 */
	private List<Float> listScaleX;
	private List<Float> listScaleY;
	private List<ColorFilter> listColorFilter;
	private List<Float> listAlpha;
	private List<Integer> listId;
	private RelativeLayout layoutMax;
	private RelativeLayout layoutData;
	private TouchImageView iv1, iv2, iv3, iv4, iv5, iv6, iv7, iv8;
	/**
	 * Divider views between slots. setBackgroundPadding sets their width or height to the padding
	 * so the inner gaps match the outer border.
	 */
	private View v1, v2, v3, v4, v5, v6, v7;
	private HorizontalListView hoLv;
	/**
	 * Footer entries, one per collage layout. A position here matches both the switch in
	 * onItemClick and the currentFrame cases in setBackgroundPadding.
	 */
	private ArrayList<GridInfo> listData;
	private final OnAnyActionListener onAnyActionListener;
	private GridAdapter gridAdapter;
	/**
	 * Set by the load callback at some later time. It stays null if loading fails or has not
	 * finished, and in that case saving runs without an ad.
	 */
	private RewardedAd rewardedAd = null;
	/**
	 * Index of the chosen layout, 0 to 10. setBackgroundPadding reads it to decide which divider
	 * dimension to set, so it must be assigned before setup runs.
	 */
	private int currentFrame = 0;
	/**
	 * Background settings live in fields so they survive layout switches; setup reapplies both at
	 * its end. The padding is in dp.
	 */
	private int backgroundColor = Color.WHITE;
	private int backgroundPadding = 5;

	public DialogGridMaker8() {
		this(null, null);
	}

	public DialogGridMaker8(List<String> listFilePath, OnAnyActionListener onAnyActionListener) {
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
		activity = getActivity();
		// Screen width, not height, is used so the collage area starts as a square as wide as the
		// display.
		height = ScreenUtils.getScreenWidth(activity);
		dialog = DialogUtils.getNewDialog(activity);
		// The dialog is shown before setup, and setup then swaps in content through setContentView
		// on that dialog.
		dialog.show();

		setup(R.layout.dialog_grid_maker_8_1);

		// The ad loads asynchronously, and the save button checks the field at click time. A save
		// made before loading completes goes straight through.
		RewardedAd.load(activity, getString(R.string.ads_id_rewarded), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				rewardedAd = null;
			}

			@Override
			public void onAdLoaded(RewardedAd ad) {
				rewardedAd = ad;
			}
		});

		return dialog;
	}

	/**
	 * Order matters. initData and initListener use the views bound by initUI. setBackgroundPadding
	 * reads currentFrame and the freshly bound v1..v7, so the background steps come last.
	 */
	private void setup(int id) {
		initUI(id);
		initData();
		initListener();
		setBackgroundColor();
		setBackgroundPadding();
	}

	private void initUI(int id) {
		// Replacing the content view discards the previous layout's views, which is why
		// onItemClick captures their state before calling setup.
		dialog.setContentView(id);
		layoutMax = dialog.findViewById(R.id.layoutMax);
		layoutData = dialog.findViewById(R.id.layoutData);
		iv1 = dialog.findViewById(R.id.iv1);
		iv2 = dialog.findViewById(R.id.iv2);
		iv3 = dialog.findViewById(R.id.iv3);
		iv4 = dialog.findViewById(R.id.iv4);
		iv5 = dialog.findViewById(R.id.iv5);
		iv6 = dialog.findViewById(R.id.iv6);
		iv7 = dialog.findViewById(R.id.iv7);
		iv8 = dialog.findViewById(R.id.iv8);
		v1 = dialog.findViewById(R.id.v1);
		v2 = dialog.findViewById(R.id.v2);
		v3 = dialog.findViewById(R.id.v3);
		v4 = dialog.findViewById(R.id.v4);
		v5 = dialog.findViewById(R.id.v5);
		v6 = dialog.findViewById(R.id.v6);
		v7 = dialog.findViewById(R.id.v7);
		hoLv = dialog.findViewById(R.id.hoLv);
		// The height is reset from the field on every setup, so a size picked with the resize
		// control carries over to the next layout.
		layoutData.getLayoutParams().height = height;
		layoutData.requestLayout();
		ThemeHelper.setBackground(activity, dialog.findViewById(R.id.layout_parent));
		ThemeHelper.setBackgroundHeader(activity, dialog.findViewById(R.id.header));
		ThemeHelper.setBackgroundShadow(activity, (LayerDrawable) dialog.findViewById(R.id.layoutShadow).getBackground());
		ThemeHelper.setImageViewColor(activity, (ImageView) dialog.findViewById(R.id.iv_back));
		ThemeHelper.setImageViewColor(activity, (ImageView) dialog.findViewById(R.id.iv_background));
		ThemeHelper.setImageViewColor(activity, (ImageView) dialog.findViewById(R.id.iv_size));
		ThemeHelper.setImageViewColor(activity, (ImageView) dialog.findViewById(R.id.iv_helps));
		ThemeHelper.setImageViewColor(activity, (ImageView) dialog.findViewById(R.id.iv_save));
	}

	private void initData() {
		listImageView = new ArrayList<>();
		listImageView.add(iv1);
		listImageView.add(iv2);
		listImageView.add(iv3);
		listImageView.add(iv4);
		listImageView.add(iv5);
		listImageView.add(iv6);
		listImageView.add(iv7);
		listImageView.add(iv8);

		for (int i = 0; i < listImageView.size(); i++) {
			// The empty tag becomes the clip text in onLongClick. The content description carries
			// the file path so it can be read back when switching layouts.
			listImageView.get(i).setTag("");
			listImageView.get(i).setContentDescription(listFilePath.get(i));

			if (listScaleX != null)
				listImageView.get(i).setScaleX(listScaleX.get(i));

			if (listScaleY != null)
				listImageView.get(i).setScaleY(listScaleY.get(i));

			if (listColorFilter != null)
				listImageView.get(i).setColorFilter(listColorFilter.get(i));

			if (listAlpha != null)
				listImageView.get(i).setAlpha(listAlpha.get(i));

			// When no ids were captured, each view gets as its id the int returned for the
			// transparent color resource.
			if (listId != null)
				listImageView.get(i).setId(listId.get(i));
			else
				listImageView.get(i).setId(ColorUtils.getColor(activity, R.color.transparent));

			PhotoLoadHelper.loadPhoto(activity, new File(listFilePath.get(i)), listImageView.get(i), true);
		}

		listData = new ArrayList<>();
		// Eleven layouts are listed. Only the first starts selected, which matches the initial
		// dialog_grid_maker_8_1 and currentFrame 0.
		listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_8_1, true));
		listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_8_2, false));
		listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_8_3, false));
		listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_8_4, false));
		listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_8_5, false));
		listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_8_6, false));
		listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_8_7, false));
		listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_8_8, false));
		listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_8_9, false));
		listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_8_10, false));
		listData.add(new GridInfo(R.layout.ui_footer_dialog_grid_8_11, false));
		gridAdapter = new GridAdapter(activity, listData);
		hoLv.setAdapter(gridAdapter);
	}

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
			public void onClick(View v) {
				AnimationHelper.setAnimationClick(v);
				// The child fragment manager is checked by tag before a new settings dialog is
				// created. Its callbacks store each change in a field and apply it at once.
				if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogSetPhotoCollageBackground.class.getSimpleName()))
					new DialogSetPhotoCollageBackground(backgroundColor, backgroundPadding, new OnSetPhotoCollageBackgroundListener() {
						@Override
						public void onChangeColor(int backgroundColor) {
							// Storing the color in the field lets the next setup reapply it after
							// a layout switch.
							DialogGridMaker8.this.backgroundColor = backgroundColor;
							setBackgroundColor();
						}

						@Override
						public void onChangePadding(int backgroundPadding) {
							DialogGridMaker8.this.backgroundPadding = backgroundPadding;
							setBackgroundPadding();
						}
					}).show(getChildFragmentManager(), DialogSetPhotoCollageBackground.class.getSimpleName());
			}
		});
		dialog.findViewById(R.id.iv_size).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AnimationHelper.setAnimationClick(v);
				// resizeBackground works on layoutMax and layoutData directly. Only the reported
				// size is kept here, and it takes effect on the next setup.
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
				// The listener is notified on every tap, whether or not the help dialog was shown.
				onAnyActionListener.onSuccessful();
			}
		});
		dialog.findViewById(R.id.iv_save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AnimationHelper.setAnimationClick(view);
				// With an ad loaded, the photo is saved only once the reward is earned. The ad is
				// cleared once shown, so the next save runs directly. onAnyActionListener is notified
				// only in the direct branch.
				if (DialogGridMaker8.this.rewardedAd != null) {
					DialogGridMaker8.this.rewardedAd.show(activity, new OnUserEarnedRewardListener() {
						@Override
						public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
							PhotoHelper.savePhoto(activity, getChildFragmentManager(), true, layoutData);
							DialogGridMaker8.this.rewardedAd = null;
						}
					});
					DialogGridMaker8.this.rewardedAd = null;
				} else {
					PhotoHelper.savePhoto(activity, getChildFragmentManager(), true, layoutData);
					onAnyActionListener.onSuccessful();
				}
			}
		});

		hoLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// currentFrame is set before setup so that setBackgroundPadding sizes the dividers
				// for the new layout.
				currentFrame = position;

				// The state of the current views must be captured before setup, because
				// setContentView discards them and initUI rebinds iv1..iv8 to the new layout's
				// views. The state is read slot by slot, so a photo moved by dragging keeps its slot.
				int[] slotIds = { R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5, R.id.layout6, R.id.layout7, R.id.layout8 };
				// Each slot container holds its image view at index 0. onDrag swaps children one
				// for one, so a slot never ends up with two.
				listImageView = new ArrayList<>();
				for (int slotId : slotIds) {
					listImageView.add((ImageView) ((ViewGroup) dialog.findViewById(slotId)).getChildAt(0));
				}
				listFilePath = new ArrayList<>();
				for (int i = 0; i < listImageView.size(); i++)
					listFilePath.add(listImageView.get(i).getContentDescription().toString());

				listScaleX = new ArrayList<>();
				for (int i = 0; i < listImageView.size(); i++)
					listScaleX.add(listImageView.get(i).getScaleX());

				listScaleY = new ArrayList<>();
				for (int i = 0; i < listImageView.size(); i++)
					listScaleY.add(listImageView.get(i).getScaleY());

				listColorFilter = new ArrayList<>();
				for (int i = 0; i < listImageView.size(); i++)
					listColorFilter.add(listImageView.get(i).getColorFilter());

				listAlpha = new ArrayList<>();
				for (int i = 0; i < listImageView.size(); i++)
					listAlpha.add(listImageView.get(i).getAlpha());

				listId = new ArrayList<>();
				for (int i = 0; i < listImageView.size(); i++)
					listId.add(listImageView.get(i).getId());

				switch (position) {
					case 0:
						setup(R.layout.dialog_grid_maker_8_1);
						break;

					case 1:
						setup(R.layout.dialog_grid_maker_8_2);
						break;

					case 2:
						setup(R.layout.dialog_grid_maker_8_3);
						break;

					case 3:
						setup(R.layout.dialog_grid_maker_8_4);
						break;

					case 4:
						setup(R.layout.dialog_grid_maker_8_5);
						break;

					case 5:
						setup(R.layout.dialog_grid_maker_8_6);
						break;

					case 6:
						setup(R.layout.dialog_grid_maker_8_7);
						break;

					case 7:
						setup(R.layout.dialog_grid_maker_8_8);
						break;

					case 8:
						setup(R.layout.dialog_grid_maker_8_9);
						break;

					case 9:
						setup(R.layout.dialog_grid_maker_8_10);
						break;

					case 10:
						setup(R.layout.dialog_grid_maker_8_11);
						break;
				}

				// Entry 0 is cleared only when another position is picked. The new entry is then
				// marked, and the adapter is told to redraw the footer.
				if (position > 0)
					listData.get(0).setSelected(false);
				listData.get(position).setSelected(true);
				gridAdapter.notifyDataSetChanged();

				// needW estimates the footer width up to the chosen thumbnail, using 50 dp per
				// thumbnail plus the padding gaps. For example, take padding_normal as 16 px, 50
				// dp as 100 px and a 720 px screen. Position 5 gives needW = 80 + 700 = 780 and
				// realW = 688, so the footer scrolls.
				int needW = getResources().getDimensionPixelSize(R.dimen.padding_normal) * currentFrame + DPIUtils.dpToPx(activity, 50) * (currentFrame + 2);
				int realW = ScreenUtils.getScreenWidth(activity) - getResources().getDimensionPixelSize(R.dimen.padding_normal) * 2;
				if (needW > realW) {
					// Continuing the example, frameInScreen = 688 / 116 = 5. surplus = 16 * (5 - 1
					// - 2) + 100 * (5 - 2) = 332, which puts the selected thumbnail near the
					// middle.
					int frameInScreen = realW / (getResources().getDimensionPixelSize(R.dimen.padding_normal) + DPIUtils.dpToPx(activity, 50));
					int surplus = getResources().getDimensionPixelSize(R.dimen.padding_normal) * (currentFrame - 1 - frameInScreen / 2) + DPIUtils.dpToPx(activity, 50) * (currentFrame - frameInScreen / 2);
					hoLv.scrollTo(surplus);
				}
			}
		});
		// Each slot container accepts drops. onDrag casts the target to LinearLayout, so
		// layout1..layout8 must be LinearLayouts in every layout file.
		dialog.findViewById(R.id.layout1).setOnDragListener(this);
		dialog.findViewById(R.id.layout2).setOnDragListener(this);
		dialog.findViewById(R.id.layout3).setOnDragListener(this);
		dialog.findViewById(R.id.layout4).setOnDragListener(this);
		dialog.findViewById(R.id.layout5).setOnDragListener(this);
		dialog.findViewById(R.id.layout6).setOnDragListener(this);
		dialog.findViewById(R.id.layout7).setOnDragListener(this);
		dialog.findViewById(R.id.layout8).setOnDragListener(this);

		// listImageView here is the list initData built from the new views, so the listeners land
		// on the current layout.
		for (int i = 0; i < listImageView.size(); i++) {
			listImageView.get(i).setOnClickListener(this);
			listImageView.get(i).setOnLongClickListener(this);
		}
	}

	private void setBackgroundColor() {
		layoutData.setBackgroundColor(backgroundColor);
	}

	private void setBackgroundPadding() {
		// Padding is stored in dp. At density 2 the default 5 becomes 10 px, used for the outer
		// border and for every divider.
		int backgroundPadding1 = DPIUtils.dpToPx(activity, backgroundPadding);
		layoutData.setPadding(backgroundPadding1, backgroundPadding1, backgroundPadding1, backgroundPadding1);
		// The layouts orient their seven dividers differently: a vertical divider takes the width
		// and a horizontal one takes the height. Frames 0 to 2 share one pattern, 5 and 6 another,
		// and 7 to 10 another.
		if (currentFrame == 0) {
			v1.getLayoutParams().width = backgroundPadding1;
			v2.getLayoutParams().width = backgroundPadding1;
			v3.getLayoutParams().height = backgroundPadding1;
			v4.getLayoutParams().width = backgroundPadding1;
			v5.getLayoutParams().height = backgroundPadding1;
			v6.getLayoutParams().width = backgroundPadding1;
			v7.getLayoutParams().width = backgroundPadding1;
			// requestLayout is needed because changing layout params in place does not trigger a
			// new measure pass.
			v1.requestLayout();
			v2.requestLayout();
			v3.requestLayout();
			v4.requestLayout();
			v5.requestLayout();
			v6.requestLayout();
			v7.requestLayout();
		} else if (currentFrame == 1) {
			v1.getLayoutParams().width = backgroundPadding1;
			v2.getLayoutParams().width = backgroundPadding1;
			v3.getLayoutParams().height = backgroundPadding1;
			v4.getLayoutParams().width = backgroundPadding1;
			v5.getLayoutParams().height = backgroundPadding1;
			v6.getLayoutParams().width = backgroundPadding1;
			v7.getLayoutParams().width = backgroundPadding1;
			v1.requestLayout();
			v2.requestLayout();
			v3.requestLayout();
			v4.requestLayout();
			v5.requestLayout();
			v6.requestLayout();
			v7.requestLayout();
		} else if (currentFrame == 2) {
			v1.getLayoutParams().width = backgroundPadding1;
			v2.getLayoutParams().width = backgroundPadding1;
			v3.getLayoutParams().height = backgroundPadding1;
			v4.getLayoutParams().width = backgroundPadding1;
			v5.getLayoutParams().height = backgroundPadding1;
			v6.getLayoutParams().width = backgroundPadding1;
			v7.getLayoutParams().width = backgroundPadding1;
			v1.requestLayout();
			v2.requestLayout();
			v3.requestLayout();
			v4.requestLayout();
			v5.requestLayout();
			v6.requestLayout();
			v7.requestLayout();
		} else if (currentFrame == 3) {
			v1.getLayoutParams().height = backgroundPadding1;
			v2.getLayoutParams().height = backgroundPadding1;
			v3.getLayoutParams().height = backgroundPadding1;
			v4.getLayoutParams().width = backgroundPadding1;
			v5.getLayoutParams().width = backgroundPadding1;
			v6.getLayoutParams().height = backgroundPadding1;
			v7.getLayoutParams().width = backgroundPadding1;
			v1.requestLayout();
			v2.requestLayout();
			v3.requestLayout();
			v4.requestLayout();
			v5.requestLayout();
			v6.requestLayout();
			v7.requestLayout();
		} else if (currentFrame == 4) {
			v1.getLayoutParams().height = backgroundPadding1;
			v2.getLayoutParams().height = backgroundPadding1;
			v3.getLayoutParams().width = backgroundPadding1;
			v4.getLayoutParams().height = backgroundPadding1;
			v5.getLayoutParams().width = backgroundPadding1;
			v6.getLayoutParams().height = backgroundPadding1;
			v7.getLayoutParams().height = backgroundPadding1;
			v1.requestLayout();
			v2.requestLayout();
			v3.requestLayout();
			v4.requestLayout();
			v5.requestLayout();
			v6.requestLayout();
			v7.requestLayout();
		} else if (currentFrame == 5) {
			v1.getLayoutParams().height = backgroundPadding1;
			v2.getLayoutParams().height = backgroundPadding1;
			v3.getLayoutParams().height = backgroundPadding1;
			v4.getLayoutParams().width = backgroundPadding1;
			v5.getLayoutParams().height = backgroundPadding1;
			v6.getLayoutParams().width = backgroundPadding1;
			v7.getLayoutParams().height = backgroundPadding1;
			v1.requestLayout();
			v2.requestLayout();
			v3.requestLayout();
			v4.requestLayout();
			v5.requestLayout();
			v6.requestLayout();
			v7.requestLayout();
		} else if (currentFrame == 6) {
			v1.getLayoutParams().height = backgroundPadding1;
			v2.getLayoutParams().height = backgroundPadding1;
			v3.getLayoutParams().height = backgroundPadding1;
			v4.getLayoutParams().width = backgroundPadding1;
			v5.getLayoutParams().height = backgroundPadding1;
			v6.getLayoutParams().width = backgroundPadding1;
			v7.getLayoutParams().height = backgroundPadding1;
			v1.requestLayout();
			v2.requestLayout();
			v3.requestLayout();
			v4.requestLayout();
			v5.requestLayout();
			v6.requestLayout();
			v7.requestLayout();
		} else if (currentFrame == 7) {
			v1.getLayoutParams().height = backgroundPadding1;
			v2.getLayoutParams().height = backgroundPadding1;
			v3.getLayoutParams().width = backgroundPadding1;
			v4.getLayoutParams().width = backgroundPadding1;
			v5.getLayoutParams().height = backgroundPadding1;
			v6.getLayoutParams().height = backgroundPadding1;
			v7.getLayoutParams().height = backgroundPadding1;
			v1.requestLayout();
			v2.requestLayout();
			v3.requestLayout();
			v4.requestLayout();
			v5.requestLayout();
			v6.requestLayout();
			v7.requestLayout();
		} else if (currentFrame == 8) {
			v1.getLayoutParams().height = backgroundPadding1;
			v2.getLayoutParams().height = backgroundPadding1;
			v3.getLayoutParams().width = backgroundPadding1;
			v4.getLayoutParams().width = backgroundPadding1;
			v5.getLayoutParams().height = backgroundPadding1;
			v6.getLayoutParams().height = backgroundPadding1;
			v7.getLayoutParams().height = backgroundPadding1;
			v1.requestLayout();
			v2.requestLayout();
			v3.requestLayout();
			v4.requestLayout();
			v5.requestLayout();
			v6.requestLayout();
			v7.requestLayout();
		} else if (currentFrame == 9) {
			v1.getLayoutParams().height = backgroundPadding1;
			v2.getLayoutParams().height = backgroundPadding1;
			v3.getLayoutParams().width = backgroundPadding1;
			v4.getLayoutParams().width = backgroundPadding1;
			v5.getLayoutParams().height = backgroundPadding1;
			v6.getLayoutParams().height = backgroundPadding1;
			v7.getLayoutParams().height = backgroundPadding1;
			v1.requestLayout();
			v2.requestLayout();
			v3.requestLayout();
			v4.requestLayout();
			v5.requestLayout();
			v6.requestLayout();
			v7.requestLayout();
		} else if (currentFrame == 10) {
			v1.getLayoutParams().height = backgroundPadding1;
			v2.getLayoutParams().height = backgroundPadding1;
			v3.getLayoutParams().width = backgroundPadding1;
			v4.getLayoutParams().width = backgroundPadding1;
			v5.getLayoutParams().height = backgroundPadding1;
			v6.getLayoutParams().height = backgroundPadding1;
			v7.getLayoutParams().height = backgroundPadding1;
			v1.requestLayout();
			v2.requestLayout();
			v3.requestLayout();
			v4.requestLayout();
			v5.requestLayout();
			v6.requestLayout();
			v7.requestLayout();
		}
	}

	@Override
	public void onClick(View view) {
		// The cast holds because only iv1..iv8, which are TouchImageViews, get this listener.
		PhotoCollageHelper.onClickPhoto(activity, getChildFragmentManager(), (TouchImageView) view);
	}

	@Override
	public boolean onLongClick(View v) {
		// The tag set in initData is an empty string, so the clip text is empty. The dragged view
		// itself travels as local state for onDrag.
		ClipData.Item item = new ClipData.Item((CharSequence) v.getTag());
		String[] clipDescription = {ClipDescription.MIMETYPE_TEXT_PLAIN};
		ClipData dragData = new ClipData((CharSequence) v.getTag().toString(), clipDescription, item);
		View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
		v.startDrag(dragData, myShadow, v, 0);
		return true;
	}

	@Override
	public boolean onDrag(View v, DragEvent event) {
		switch (event.getAction()) {
			case DragEvent.ACTION_DRAG_STARTED:
				// Only plain-text clips, as built by onLongClick, are accepted. Returning false
				// leaves this container out of the rest of the drag.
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

			case DragEvent.ACTION_DROP:
				v.invalidate();

				// current position
				View currentView = (View) event.getLocalState();
				// owner1 is the source slot container. The view must leave it first because a view
				// can have only one parent.
				ViewGroup owner1 = (ViewGroup) currentView.getParent();
				owner1.removeView(currentView);

				// other position
				LinearLayout container = (LinearLayout) v;
				// The target's child is read before removeAllViews. If the drop lands on the
				// source slot, that slot is already empty, so view is null and the dragged view
				// simply returns.
				View view = container.getChildAt(0);
				container.removeAllViews();

				// update
				container.addView(currentView);
				// For example, dragging from layout2 onto layout5 moves layout5's photo into
				// layout2, so each slot still holds exactly one child.
				if (view != null)
					owner1.addView(view);

				currentView.setVisibility(View.VISIBLE);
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
