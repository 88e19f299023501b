/*
 * Shows a photo that can be mirrored horizontally and vertically and saves the full-size result.
 * loadPhoto decodes a screen-width preview on a worker thread. The two flip buttons toggle
 * isFlipHorizontal and isFlipVertical and flip the preview ImageView, while bitmapPreview itself
 * is never changed. On save the original is decoded again at full resolution and the recorded
 * flips are applied to its pixels before writing, so the two flags are the only link between what
 * the user sees and what is saved.
 */
package com.bellatia.photoonphoto.dialog.tool;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.valdelix.ads.AdmobAds;
import com.valdelix.callback.OnAnyActionListener;
import com.valdelix.callback.OnFileActionListener;
import com.valdelix.callback.picker.OnPhotoPickerListener;
import com.valdelix.dialog.DialogConfirmSaveFile;
import com.valdelix.dialog.browser.DialogMediaBrowser;
import com.valdelix.dialog.picker.DialogPhotoPicker;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.FileHelper;
import com.valdelix.helper.HeaderHelper;
import com.valdelix.helper.PopupViewHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.helper.photo.PhotoSaveHelper;
import com.valdelix.helper.view.ViewHelper;
import com.valdelix.model.MediaInfo;
import com.valdelix.util.BitmapUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.FileUtils;
import com.valdelix.util.ScreenUtils;
import com.valdelix.view.popup.PopupView;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.databinding.DialogFlipBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class DialogFlip extends DialogFragment implements View.OnClickListener{
    private DialogFlipBinding binding;
    private String filePathOriginal;
    private final OnAnyActionListener onAnyActionListener;

    private Activity activity;

    /**
     * Screen-width preview of the original, shown unflipped in the bitmap; any mirroring seen on
     * screen comes from the ImageView.
     */
    private Bitmap bitmapPreview;
    private Bitmap bitmapSave;

    /**
     * Each flag is true after an odd number of taps on its button; two taps cancel out and leave
     * that axis unflipped in the saved photo.
     */
    private boolean isFlipHorizontal = false;
    private boolean isFlipVertical   = false;

    private String filePathSave;

    public DialogFlip() {
        this(null, null);
    }

    public DialogFlip(String filePathOriginal, OnAnyActionListener onAnyActionListener){
        this.filePathOriginal = filePathOriginal;
        this.onAnyActionListener = onAnyActionListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.dismissRestored(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        // activity is assigned inside this call, before initUI and the other steps that need it.
        Dialog dialog =  DialogUtils.getNewDialog(activity = getActivity());
        binding = DialogFlipBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot() );
        dialog.show();

        initUI();
        initTheme();
        initListener();
        loadPhoto();
        AdmobAds.loadAdmobBannerFill(activity, binding.layoutAd, getString(R.string.ads_id_banner_flip));
        return dialog;
    }

    private void initUI(){
        // Header with a back button on the left that dismisses and a done button on the right that
        // saves, titled with the flip string.
        HeaderHelper.setup(activity, binding.header, R.drawable.ic_arrow_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationHelper.setAnimationClick(v);
                dismiss();
            }
        }, R.drawable.ic_done, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationHelper.setAnimationClick(v);
                savePhoto();
            }
        }, getString(R.string.flip));
    }

    private void initTheme(){
        ThemeHelper.setBackground(activity, binding.layoutParent);
        ThemeHelper.setBackgroundHeader(activity, binding.header);
        ThemeHelper.setBackgroundFooter(activity, binding.footer);
        ThemeHelper.setTextViewBlack(activity, binding.tvChoosePhoto);
        ThemeHelper.setTextViewBlack(activity, binding.tvFlipHorizontal);
        ThemeHelper.setTextViewBlack(activity, binding.tvFlipVertical);
        ThemeHelper.setImageViewColor(activity, binding.ivChoosePhoto);
        ThemeHelper.setImageViewColor(activity, binding.ivFlipHorizontal);
        ThemeHelper.setImageViewColor(activity, binding.ivFlipVertical);
    }


    private void initListener(){
        binding.layoutChoosePhoto.setOnClickListener(this);
        binding.layoutFlipHorizontal.setOnClickListener(this);
        binding.layoutFlipVertical.setOnClickListener(this);
    }

    private void loadPhoto(){
        showSpinner();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Decoded at screen width with orientation corrected; a null result means the
                // photo could not be loaded, and the error popup is shown instead.
                bitmapPreview = BitmapUtils.createBitmapRightOrientation(filePathOriginal, ScreenUtils.getScreenWidth(activity));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideSpinner();
                        if (bitmapPreview != null){
                            binding.iv.setImageBitmap(bitmapPreview);
                        }else{
                            PopupViewHelper.showMessageErrorGeneral(activity);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Asks for a file name with the original's lowercase extension, then decodes, flips and writes
     * on a worker thread behind a popup that cannot be cancelled.
     */
    private void savePhoto(){
        if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogConfirmSaveFile.class.getSimpleName())) {
            DialogConfirmSaveFile dialogConfirmSaveFile = new DialogConfirmSaveFile(FileUtils.getFileExtension(new File(filePathOriginal)).toLowerCase(Locale.ROOT), new OnFileActionListener() {
                @Override
                public void onAction(File file) {
                    PopupView popupView = new PopupView(activity);
                    popupView.setCancelable(false);
                    popupView.show();

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                // Full-resolution decode, so the saved file is not limited to the
                                // preview size.
                                bitmapSave   = BitmapUtils.createBitmapRightOrientation(filePathOriginal);
                                // Each set flag applies one flip to the full-size bitmap,
                                // horizontal first; unset flags leave it as decoded.
                                if (isFlipHorizontal) bitmapSave = BitmapUtils.flipBitmap(bitmapSave, true);
                                if (isFlipVertical)   bitmapSave = BitmapUtils.flipBitmap(bitmapSave, false);
                                filePathSave = PhotoSaveHelper .savePhoto(activity, file.getName(), bitmapSave);
                            }catch (OutOfMemoryError error){
                                bitmapSave = null;
                                error.printStackTrace();
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (bitmapSave != null){
                                        popupView.dismiss();
                                        // The bitmap is only needed for writing, so it is recycled
                                        // once the save has finished.
                                        bitmapSave.recycle();
                                        // Scans the new file so it is added to the device's media,
                                        // then opens it in the media browser unless one is already
                                        // showing.
                                        FileHelper.scanAddedFile(activity, new File(filePathSave));

                                        if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogMediaBrowser.class.getSimpleName())) {
                                            new DialogMediaBrowser(new File(filePathSave)).show(getChildFragmentManager(), DialogMediaBrowser.class.getSimpleName());
                                        }
                                    }else{
                                        popupView.setDone(getString(R.string.not_enough_RAM));
                                    }
                                }
                            });
                        }
                    }).start();
                }
            });
            dialogConfirmSaveFile.show(getChildFragmentManager(), DialogConfirmSaveFile.class.getSimpleName());
        }
        // Runs each time save is handled, whether or not the confirm dialog could be shown.
        onAnyActionListener.onSuccessful();
    }

    private void showSpinner(){
        binding.ivSpinner.setVisibility(View.VISIBLE);
        AnimationHelper.startAnimation(activity, binding.ivSpinner, R.anim.rotate_spinner);
    }

    private void hideSpinner(){
        binding.ivSpinner.setVisibility(View.GONE);
        AnimationHelper.stopAnimation(binding.ivSpinner);
    }

    @Override
    public void onClick(View view) {
        AnimationHelper.setAnimationClick(view);
        switch (view.getId()){
            case R.id.layout_choose_photo:
                if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogPhotoPicker.class.getSimpleName())){
                    DialogPhotoPicker dialogPhotoPicker = new DialogPhotoPicker(new OnPhotoPickerListener() {
                        @Override
                        public void onSuccessful(MediaInfo media) {
                            // A single picked photo replaces the source path and reloads the
                            // preview; the flip flags are left as they were.
                            filePathOriginal = media.getFile().getPath();
                            loadPhoto();
                        }

                        @Override
                        public void onSuccessful(ArrayList<MediaInfo> mediaInfos) {

                        }
                    });
                    dialogPhotoPicker.show(getChildFragmentManager(), DialogPhotoPicker.class.getSimpleName());
                }
                // Called each time the choose-photo button is handled, even if the picker was
                // already showing.
                onAnyActionListener.onSuccessful();
                break;

            case R.id.layout_flip_horizontal:
                // Toggles the flag used at save time and flips the ImageView, leaving
                // bitmapPreview unchanged.
                isFlipHorizontal = !isFlipHorizontal;
                ViewHelper.flipHorizontal(binding.iv);
                break;

            case R.id.layout_flip_vertical:
                // Same as the horizontal case, for the vertical axis.
                isFlipVertical = !isFlipVertical;
                ViewHelper.flipVertical(binding.iv);
                break;
        }
    }
}
