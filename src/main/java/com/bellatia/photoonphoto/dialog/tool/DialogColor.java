/*
 * Shows a full-screen dialog where a photo loaded from a file path is previewed under a colour
 * tint picked on a colour picker with an opacity bar. onCreateDialog inflates the layout and wires
 * the header buttons and the picker. It then decodes the photo on a background thread and posts
 * the bitmap back to the UI thread. The chosen colour lives in one field shared by the picker
 * listener, the reset button and the done button. The tint exists only as the view's colour
 * filter, so the bitmap and the colour are handed to the save step separately. The upload button
 * swaps in another photo through a picker dialog.
 */
package com.bellatia.photoonphoto.dialog.tool;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valdelix.ads.AdmobAds;
import com.valdelix.callback.OnAnyActionListener;
import com.valdelix.callback.picker.OnPhotoPickerListener;
import com.valdelix.dialog.picker.DialogPhotoPicker;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.PopupViewHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.model.MediaInfo;
import com.valdelix.util.BitmapUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.ScreenUtils;
import com.valdelix.view.colorpicker.callback.OnColorChangedListener;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.databinding.DialogColorBinding;
import com.bellatia.photoonphoto.helper.PhotoHelper;

import java.util.ArrayList;

public class DialogColor extends DialogFragment implements View.OnClickListener {

    /**
     * Not final because the upload button replaces it with a newly picked photo's path before
     * reloading.
     */
    private String filePath;

    private final OnAnyActionListener onAnyActionListener;

    private Activity activity;
    private DialogColorBinding binding;
    // UI
    private ImageView iv1, iv2, iv3, iv4;

    // Data
    private Bitmap bitmapPreview;
    /**
     * Transparent stands for no tint; it is both the start value and what the reset button
     * restores.
     */
    private int color = Color.TRANSPARENT;

    /**
     * No-argument form the framework needs to recreate a fragment; path and listener are then
     * null.
     */
    public DialogColor() {
        this(null, null);
    }

    // Init
    public DialogColor(String filePath, OnAnyActionListener onAnyActionListener) {
        this.filePath = filePath;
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

        Dialog dialog = DialogUtils.getNewDialog(activity);
        binding = DialogColorBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        dialog.show();

        // initUI must run first: it looks up iv1 to iv4, which initTheme and initListener use and
        // would otherwise find null.
        initUI();
        initTheme();
        initListener();
        loadPhoto();
        AdmobAds.loadAdmobBannerFill(activity, binding.layoutAd, getString(R.string.ads_id_banner_color));
        return dialog;
    }

    // Init
    private void initUI() {
        iv1 = binding.header.findViewById(R.id.iv_1);
        iv2 = binding.header.findViewById(R.id.iv_2);
        iv3 = binding.header.findViewById(R.id.iv_3);
        iv4 = binding.header.findViewById(R.id.iv_4);
        iv1.setImageResource(R.drawable.ic_arrow_left);
        iv2.setImageResource(R.drawable.ic_reset);
        iv3.setImageResource(R.drawable.ic_upload);
        iv4.setImageResource(R.drawable.ic_done);

        // init color picker
        binding.colorPicker.addOpacityBar(binding.opacityBar);
        binding.opacityBar.setOpacity(100);
    }

    private void initTheme() {
        ThemeHelper.setBackground(activity, binding.layoutParent);
        ThemeHelper.setBackgroundHeader(activity, binding.header);
        ThemeHelper.setBackgroundFooter(activity, binding.footer);
        ThemeHelper.setImageViewColor(activity, iv1);
        ThemeHelper.setImageViewColor(activity, iv2);
        ThemeHelper.setImageViewColor(activity, iv3);
        ThemeHelper.setImageViewColor(activity, iv4);
        ThemeHelper.setTextViewBlack(activity, binding.tvOpacityBar);
    }

    private void initListener() {
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        iv4.setOnClickListener(this);

        // color picker
        binding.colorPicker.setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                DialogColor.this.color = color;
                // The one-argument setColorFilter applies the colour in SRC_ATOP mode to the view
                // only; bitmapPreview itself stays untinted.
                binding.iv.setColorFilter(DialogColor.this.color);
            }
        });
    }

    private void loadPhoto() {
        showSpinner();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Decoded at twice the screen width off the UI thread; the field is read on the UI
                // thread only after runOnUiThread posts back, and is null if decoding failed.
                bitmapPreview = BitmapUtils.createBitmapRightOrientation(filePath, ScreenUtils.getScreenWidth(activity) * 2);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideSpinner();
                        if (bitmapPreview != null) {
                            binding.iv.setImageBitmap(bitmapPreview);
                        } else {
                            PopupViewHelper.showMessageErrorGeneral(activity);
                        }
                    }
                });
            }
        }).start();
    }

    private void showSpinner() {
        binding.ivSpinner.setVisibility(View.VISIBLE);
        AnimationHelper.startAnimation(activity, binding.ivSpinner, R.anim.rotate_spinner);
    }

    private void hideSpinner() {
        binding.ivSpinner.setVisibility(View.GONE);
        AnimationHelper.stopAnimation(binding.ivSpinner);
    }

    @Override
    public void onClick(View view) {

        AnimationHelper.setAnimationClick(view);
        switch (view.getId()) {
            case R.id.iv_1:
                dismiss();
                break;
            case R.id.iv_2:
                // Reset returns the opacity bar to 100 and the colour to transparent, so a later
                // save uses no tint.
                binding.opacityBar.setOpacity(100);
                color = Color.TRANSPARENT;
                binding.iv.setColorFilter(color, PorterDuff.Mode.LIGHTEN);
                break;
            case R.id.iv_3:
                if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogPhotoPicker.class.getSimpleName())) {
                    new DialogPhotoPicker(new OnPhotoPickerListener() {
                        @Override
                        public void onSuccessful(MediaInfo mediaInfo) {
                            // The picked path replaces the old one and loadPhoto decodes it again,
                            // replacing bitmapPreview.
                            filePath = mediaInfo.getFile().getPath();
                            loadPhoto();
                        }

                        @Override
                        public void onSuccessful(ArrayList<MediaInfo> listMediaInfo) {

                        }
                    }).show(getChildFragmentManager(), DialogPhotoPicker.class.getSimpleName());
                }
                // The listener is notified as soon as the picker is requested, before any new
                // photo has been chosen.
                onAnyActionListener.onSuccessful();
                break;
            case R.id.iv_4:
                // The untinted bitmap and the current colour go in as separate arguments, since
                // the tint lives only on the view.
                PhotoHelper.savePhoto(activity, getChildFragmentManager(), bitmapPreview, this.color);
                onAnyActionListener.onSuccessful();
                break;
        }
    }
}
