/*
 * Shows a horizontal row of eight effect previews for one photo and reports which one the user
 * taps. initData renders the seven filtered thumbnails on a background thread. Then, on the UI
 * thread, it inflates one item per effect into layoutEffects, outlines the current one in the
 * app's main color and wires each item's click handler. The effect code is the item's position,
 * from 0 for the original to 7 for negative, and photoEffect tracks the selection while the sheet
 * is open. Each tap on a different item goes to onChangeEffect, and every dismissal goes to
 * onDismiss.
 */
package com.bellatia.photoonphoto.dialog.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.valdelix.controller.AppController;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.util.BitmapEffectUtils;
import com.valdelix.util.ColorUtils;
import com.valdelix.util.DPIUtils;
import com.valdelix.util.DialogUtils;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.callback.OnSetPhotoEffectListener;
import com.bellatia.photoonphoto.databinding.DialogSetPhotoEffectBinding;

public class DialogSetPhotoEffect extends DialogFragment implements View.OnClickListener {
    private Activity activity;
    /**
     * Kept as a field because the UI-thread runnable in initData inflates the items with this
     * dialog's inflater.
     */
    private Dialog dialog;

    private DialogSetPhotoEffectBinding binding;

    /**
     * Source for every preview; it is shown unchanged as the first item, and the filters read it
     * on the worker thread.
     */
    private final Bitmap bitmapThumbnail;
    /**
     * Current effect code, 0 to 7; it is compared with item positions when the row is built and
     * updated on each tap on a different item.
     */
    private int photoEffect;

    private final OnSetPhotoEffectListener onSetPhotoEffectListener;

    /**
     * No-arg constructor for framework re-creation; it leaves the thumbnail and the listener null
     * and the effect 0.
     */
    public DialogSetPhotoEffect() {
        this(null, 0, null);
    }

    public DialogSetPhotoEffect(@NonNull Bitmap bitmapThumbnail, int photoEffect,
                                @NonNull OnSetPhotoEffectListener onSetPhotoEffectListener) {
        this.bitmapThumbnail = bitmapThumbnail;
        this.photoEffect = photoEffect;
        this.onSetPhotoEffectListener = onSetPhotoEffectListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.dismissRestored(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();

        dialog = DialogUtils.getNewDialog(activity, R.style.dialog_anim_fade_in_out);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding = DialogSetPhotoEffectBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        dialog.show();

        initUI();
        initTheme();
        initData();
        // initListener only wires the root click; effect items get their listeners later, when the
        // worker thread's UI runnable builds them.
        initListener();

        AnimationHelper.startAnimation(activity, binding.scrollView, R.anim.slide_up_in);

        return dialog;
    }

    private void initUI() {
    }

    private void initTheme() {
        // The cast requires the scroll view's layout background to be a LayerDrawable, or it
        // throws ClassCastException.
        ThemeHelper.setBackgroundShadow(activity, (LayerDrawable) binding.scrollView.getBackground());
    }

    private void initData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmapThumbnailBW = BitmapEffectUtils.toBlackWhite(bitmapThumbnail);
                Bitmap bitmapThumbnailSepia = BitmapEffectUtils.toSepia(bitmapThumbnail);
                Bitmap bitmapThumbnailNostalgic = BitmapEffectUtils.toNostalgic(bitmapThumbnail);
                // Blur takes the activity and a radius of 10 in addition to the bitmap.
                Bitmap bitmapThumbnailBlur = BitmapEffectUtils.toBlur(activity, bitmapThumbnail, 10);
                Bitmap bitmapThumbnailSunshine = BitmapEffectUtils.toSunshine(bitmapThumbnail);
                Bitmap bitmapThumbnailSharpen = BitmapEffectUtils.toSharpen(bitmapThumbnail);
                Bitmap bitmapThumbnailNegative = BitmapEffectUtils.toNegative(bitmapThumbnail);

                // The views are built from the activity's resources, which stay reachable when the
                // dialog was closed before the thread finished.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each drawable is fetched separately and mutated, so that the two strokes
                        // do not share the resource's one state.
                        GradientDrawable backgroundGradientDrawable = (GradientDrawable) activity.getResources().getDrawable(R.drawable.bg_effect_child).mutate();
                        // Unselected outline: a 1dp border in the theme's border color.
                        backgroundGradientDrawable.setStroke(DPIUtils.dpToPx(activity, 1f), ColorUtils.getColor(activity,
                                AppController.isLightTheme(activity) ? R.color.border : R.color.border_dark));

                        GradientDrawable backgroundSelectGradientDrawable = (GradientDrawable) activity.getResources().getDrawable(R.drawable.bg_effect_child).mutate();
                        // Selected outline: the same shape with a 1dp border in the app's main
                        // color.
                        backgroundSelectGradientDrawable.setStroke(DPIUtils.dpToPx(activity, 1f), AppController.getAppMainColor(activity));

                        // Effect codes equal their index, so listEffects[i] == i, and the
                        // thumbnail and label arrays below must list effects in this same order:
                        // code 2 is blur and 5 is sepia.
                        int[] listEffects = new int[]{0, 1, 2, 3, 4, 5, 6, 7};
                        Bitmap[] listEffectsThumbnail = new Bitmap[]{
                                bitmapThumbnail,
                                bitmapThumbnailBW,
                                bitmapThumbnailBlur,
                                bitmapThumbnailSunshine,
                                bitmapThumbnailSharpen,
                                bitmapThumbnailSepia,
                                bitmapThumbnailNostalgic,
                                bitmapThumbnailNegative
                        };
                        String[] listEffectsText = new String[]{
                                activity.getString(R.string.original),
                                activity.getString(R.string.black_white),
                                activity.getString(R.string.blur),
                                "Sunshine",
                                "Sharpen",
                                "Sepia",
                                "Nostalgic",
                                "Negative"
                        };
                        for (int i = 0; i < listEffects.length; i++) {
                            final int effect = listEffects[i];
                            final View view = dialog.getLayoutInflater().inflate(R.layout.item_effect_child, null);
                            view.setBackgroundDrawable(backgroundGradientDrawable);
                            // photoEffect is compared with the index i, which works only because
                            // codes equal indexes; an out-of-range photoEffect leaves every item
                            // unselected.
                            if (i == photoEffect) {
                                view.setBackgroundDrawable(backgroundSelectGradientDrawable);
                            }

                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            // Every item gets a left margin and only the last (i == 7) also gets a
                            // right one, so gaps between items are one margin and both ends of the
                            // row have one.
                            params.setMargins(activity.getResources().getDimensionPixelSize(R.dimen.margin_normal), 0,
                                    i < listEffects.length - 1 ? 0 : activity.getResources().getDimensionPixelSize(R.dimen.margin_normal), 0);
                            view.setLayoutParams(params);

                            ((ImageView) view.findViewById(R.id.iv)).setImageBitmap(listEffectsThumbnail[i]);
                            ((TextView) view.findViewById(R.id.tv)).setText(listEffectsText[i]);

                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping the selected item again does nothing and reports
                                    // nothing.
                                    if (photoEffect != effect) {
                                        photoEffect = effect;

                                        // Resets child j for each of the eight effects, which
                                        // assumes layoutEffects holds exactly these items in
                                        // order, then outlines the tapped one.
                                        for (int j = 0; j < listEffectsThumbnail.length; j++) {
                                            binding.layoutEffects.getChildAt(j).setBackgroundDrawable(backgroundGradientDrawable);
                                        }
                                        v.setBackgroundDrawable(backgroundSelectGradientDrawable);

                                        // The listener gets the new code after the outlines are
                                        // updated.
                                        onSetPhotoEffectListener.onChangeEffect(photoEffect);
                                    }
                                }
                            });

                            binding.layoutEffects.addView(view);
                        }
                    }
                });
            }
        }).start();
    }

    private void initListener() {
        binding.layoutParent.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.layout_parent) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener is told before the base class completes dismissal.
        onSetPhotoEffectListener.onDismiss();

        super.onDismiss(dialog);
    }
}
