/*
 * Shows a photo with a strip of eight effect tiles, lets the user pick one, and saves the
 * full-size photo with that effect applied. onCreateDialog builds the views, then loadPhoto
 * decodes a screen-width preview and a small thumbnail on a worker thread. Back on the UI thread,
 * initEffect renders each effect onto the thumbnail for the strip. Tapping a tile stores its index
 * in photoEffect and calls applyEffect to redraw the preview. photoEffect is the shared selection
 * read by the strip, the preview and the save path, which decodes the original again at full size
 * and applies the same index.
 */
package com.bellatia.photoonphoto.dialog.tool;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.valdelix.ads.AdmobAds;
import com.valdelix.callback.OnAnyActionListener;
import com.valdelix.callback.OnFileActionListener;
import com.valdelix.callback.picker.OnPhotoPickerListener;
import com.valdelix.controller.AppController;
import com.valdelix.dialog.DialogConfirmSaveFile;
import com.valdelix.dialog.browser.DialogMediaBrowser;
import com.valdelix.dialog.picker.DialogPhotoPicker;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.FileHelper;
import com.valdelix.helper.PopupViewHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.helper.photo.PhotoSaveHelper;
import com.valdelix.model.MediaInfo;
import com.valdelix.util.BitmapEffectUtils;
import com.valdelix.util.BitmapUtils;
import com.valdelix.util.ColorUtils;
import com.valdelix.util.DPIUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.FileUtils;
import com.valdelix.util.ScreenUtils;
import com.valdelix.view.popup.PopupView;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.databinding.DialogEffectBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Header buttons iv1 to iv4 are handled by onClick below, while each effect tile gets its own
 * listener in initEffect.
 */
public class DialogEffect extends DialogFragment implements View.OnClickListener{
    private DialogEffectBinding binding;
    /**
     * Path of the photo being edited; the header upload button replaces it with a newly picked
     * photo and reloads the preview and strip.
     */
    private String filePathOriginal;
    private final OnAnyActionListener onAnyActionListener;

    private Dialog dialog;
    private Activity activity;
    private ImageView iv1, iv2, iv3, iv4;
    /**
     * Unselected and selected tile borders; each is a single drawable instance set on several
     * tiles at once.
     */
    private GradientDrawable selectBackground, selectedBackground;

    private Bitmap bitmapThumbnail;
    /**
     * Screen-width decode of the original; every effect preview is rendered from it, never from
     * the current preview, so effects do not stack.
     */
    private Bitmap bitmapPreviewOriginal;
    /**
     * Preview currently shown: first a copy of the original, later the latest effect result.
     */
    private Bitmap bitmapPreviewCurrent;
    private Bitmap bitmapSave;
    private String filePathSave;
    /**
     * Index of the selected tile, 0 being the unmodified original; it follows the tile order built
     * in initEffect and is passed to getBitmapEffect for both preview and save.
     */
    private int photoEffect = 0;

    public DialogEffect() {
        this(null, null);
    }

    public DialogEffect(String filePathOriginal, OnAnyActionListener onAnyActionListener){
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
        // activity is assigned inside this call and is used by every later step, so it must be set
        // before initUI and the rest run.
        dialog  = DialogUtils.getNewDialog(activity = getActivity());
        binding = DialogEffectBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot() );
        dialog.show();

        // Order matters: initUI looks up iv1 to iv4 and builds the tile borders, which initTheme,
        // initListener and the tile strip then use.
        initUI();
        initTheme();
        initListener();
        loadPhoto();
        AdmobAds.loadAdmobBannerFill(activity, binding.layoutAd, getString(R.string.ads_id_banner_effect));
        return dialog;
    }

    private void initUI(){
        iv1 = binding.header.findViewById(R.id.iv_1);
        iv2 = binding.header.findViewById(R.id.iv_2);
        iv3 = binding.header.findViewById(R.id.iv_3);
        iv4 = binding.header.findViewById(R.id.iv_4);

        iv1.setImageResource(R.drawable.ic_arrow_left);
        iv2.setImageResource(R.drawable.ic_reset);
        iv3.setImageResource(R.drawable.ic_upload);
        iv4.setImageResource(R.drawable.ic_done);

        //set effect background
        selectBackground = (GradientDrawable)getResources().getDrawable(R.drawable.bg_effect_child).mutate();
        // Unselected tiles get a 1dp border in the theme's border color, picked by light or dark
        // theme.
        selectBackground.setStroke(DPIUtils.dpToPx(activity, 1), ColorUtils.getColor(activity, AppController.isLightTheme(activity) ? R.color.border : R.color.border_dark));

        selectedBackground = (GradientDrawable)getResources().getDrawable(R.drawable.bg_effect_child).mutate();
        // The selected tile gets the same 1dp border in the app main color.
        selectedBackground.setStroke(DPIUtils.dpToPx(activity, 1), AppController.getAppMainColor(activity));
    }

    private void initTheme(){
        ThemeHelper.setBackground(activity, binding.layoutParent);
        ThemeHelper.setBackgroundHeader(activity, binding.header);
        ThemeHelper.setBackgroundFooter(activity, binding.scrollView);

        ThemeHelper.setImageViewColor(activity, iv1);
        ThemeHelper.setImageViewColor(activity, iv2);
        ThemeHelper.setImageViewColor(activity, iv3);
        ThemeHelper.setImageViewColor(activity, iv4);
    }

    private void initListener(){
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        iv4.setOnClickListener(this);
    }

    private void loadPhoto(){
        // The spinner stays up until the decode finishes; both the success and the failure branch
        // hide it.
        showSpinner();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Decoded at screen width with orientation corrected; a null result means the
                // photo could not be loaded and leads to the error popup below.
                bitmapPreviewOriginal = BitmapUtils.createBitmapRightOrientation(filePathOriginal, ScreenUtils.getScreenWidth(activity));
                if (bitmapPreviewOriginal != null){
                    // The current preview starts as a separate copy, so replacing it later leaves
                    // bitmapPreviewOriginal untouched.
                    bitmapPreviewCurrent  = bitmapPreviewOriginal.copy(bitmapPreviewOriginal.getConfig(), bitmapPreviewOriginal.isMutable());
                    // Tile thumbnail is a fifth of the screen width on each side, e.g. 216 by 216
                    // pixels on a 1080-pixel-wide screen.
                    bitmapThumbnail = BitmapUtils.resizeBitmap(bitmapPreviewCurrent, ScreenUtils.getScreenWidth(activity) / 5, ScreenUtils.getScreenWidth(activity) / 5);
                }

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideSpinner();
                        if (bitmapPreviewOriginal != null){
                            binding.iv.setImageBitmap(bitmapPreviewOriginal);
                            initEffect();

                            // Keeps an effect chosen before a new photo was picked, so the preview
                            // matches the highlighted tile.
                            if (photoEffect != 0) applyEffect();
                        }else{
                            PopupViewHelper.showMessageErrorGeneral(activity);
                        }
                    }
                });
            }
        }).start();
    }

    private void initEffect(){
        // Clears tiles left from a previous photo so the strip holds only the eight built below,
        // which the tile click loop relies on.
        if (binding.layoutEffects.getChildCount () > 0) binding.layoutEffects.removeAllViews();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // All seven effect thumbnails are rendered off the UI thread before any tile is
                // added.
                Bitmap thumbnailBW              = BitmapEffectUtils.toBlackWhite(bitmapThumbnail);
                Bitmap thumbnailSepia           = BitmapEffectUtils.toSepia(bitmapThumbnail);
                Bitmap thumbnailNostalgic       = BitmapEffectUtils.toNostalgic(bitmapThumbnail);
                Bitmap thumbnailBlur            = BitmapEffectUtils.toBlur(activity, bitmapThumbnail, 10);
                Bitmap thumbnailSunshine        = BitmapEffectUtils.toSunshine(bitmapThumbnail);
                Bitmap thumbnailSharpen         = BitmapEffectUtils.toSharpen(bitmapThumbnail);
                Bitmap thumbnailNegative        = BitmapEffectUtils.toNegative(bitmapThumbnail);

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Tile position i carries effect index i; the thumbnails and names arrays
                        // must keep the same order, with the unmodified thumbnail first at 0.
                        int[] indexes = new int[]{0, 1, 2, 3, 4, 5, 6, 7};
                        Bitmap[] listEffectsThumbnail = new Bitmap[]{bitmapThumbnail, thumbnailBW, thumbnailBlur, thumbnailSunshine, thumbnailSharpen, thumbnailSepia, thumbnailNostalgic, thumbnailNegative};
                        String[] names = new String[]{activity.getString(R.string.original), activity.getString(R.string.black_white), activity.getString(R.string.blur), "Sunshine", "Sharpen", "Sepia", "Nostalgic", "Negative"};

                        for (int i = 0; i < 8; i++){
                            final int effect = indexes[i];
                            View view = dialog.getLayoutInflater().inflate(R.layout.item_effect_child, null);
                            view.setBackgroundDrawable(selectBackground);
                            // Highlights the tile matching the current selection, for example tile
                            // 0 on first load.
                            if (i == photoEffect) view.setBackgroundDrawable(selectedBackground);

                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            // Every tile gets a left margin and only the last one (i equal to 7)
                            // also gets a right margin, so the strip has even padding at both
                            // ends.
                            params.setMargins(activity.getResources().getDimensionPixelSize(R.dimen.margin_normal), 0, i < 7 ? 0 : activity.getResources().getDimensionPixelSize(R.dimen.margin_normal), 0);
                            view.setLayoutParams(params);

                            ((ImageView)view.findViewById(R.id.iv)).setImageBitmap(listEffectsThumbnail[i]);
                            ((TextView)view.findViewById(R.id.tv)).setText(names[i]);

                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping the tile that is already selected does nothing, so
                                    // no render is repeated.
                                    if (photoEffect != effect){
                                        photoEffect = effect;
                                        // Resets all eight tile borders by position before
                                        // highlighting the tapped one; this assumes the strip's
                                        // children are exactly these tiles in order.
                                        for (int j = 0; j < listEffectsThumbnail.length; j++){
                                            binding.layoutEffects.getChildAt(j).setBackgroundDrawable(selectBackground);
                                        }
                                        v.setBackgroundDrawable(selectedBackground);
                                        applyEffect();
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

    private void applyEffect(){
        showSpinner();
        // Captures the selection so that a result finishing after the user picked another effect
        // can be recognised as stale.
        final int effect = photoEffect;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Always starts from the original preview, so switching from blur to sepia, for
                // example, yields plain sepia rather than blurred sepia.
                final Bitmap result = BitmapEffectUtils.getBitmapEffect(activity, bitmapPreviewOriginal, effect);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Drops stale results; the spinner stays visible for the newer render,
                        // whose own callback hides it.
                        if (effect != photoEffect) return;
                        hideSpinner();
                        bitmapPreviewCurrent = result;
                        binding.iv.setImageBitmap(bitmapPreviewCurrent);
                    }
                });
            }
        }).start();
    }

    /**
     * Asks for a file name through DialogConfirmSaveFile, offering the original's lowercase
     * extension, then renders and writes the result on a worker thread behind a popup that cannot
     * be cancelled.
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
                                // Full-resolution decode rather than the screen-width preview, so
                                // the saved file keeps the photo's size; the preview's effect
                                // index is then applied.
                                bitmapSave   = BitmapUtils.createBitmapRightOrientation(filePathOriginal);
                                bitmapSave   = BitmapEffectUtils.getBitmapEffect(activity, bitmapSave, photoEffect);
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
            case R.id.iv_1:
                dismiss();
                break;

            // Reset selects the original tile, re-renders the preview and moves the highlight to
            // tile 0; with no loaded photo it shows the error popup instead.
            case R.id.iv_2:
                if (bitmapPreviewOriginal != null){
                    photoEffect = 0;
                    applyEffect();
                    for (int i = 0; i < binding.layoutEffects.getChildCount(); i++){
                        binding.layoutEffects.getChildAt(i).setBackgroundDrawable(selectBackground);
                    }
                    if (binding.layoutEffects.getChildCount() > 0) binding.layoutEffects.getChildAt(0).setBackgroundDrawable(selectedBackground);
                }else{
                    PopupViewHelper.showMessageErrorGeneral(activity);
                }
                break;

            case R.id.iv_3:
                if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogPhotoPicker.class.getSimpleName())){
                    DialogPhotoPicker dialogPhotoPicker = new DialogPhotoPicker(new OnPhotoPickerListener() {
                        @Override
                        public void onSuccessful(MediaInfo media) {
                            // A single picked photo replaces the source path and reloads the
                            // preview and tile strip; the multi-photo callback does nothing here.
                            filePathOriginal = media.getFile().getPath();
                            loadPhoto();
                        }

                        @Override
                        public void onSuccessful(ArrayList<MediaInfo> mediaInfos) {

                        }
                    });
                    dialogPhotoPicker.show(getChildFragmentManager(), DialogPhotoPicker.class.getSimpleName());
                }
                // Called each time the upload button is handled, even if the picker was already
                // showing.
                onAnyActionListener.onSuccessful();
                break;

            case R.id.iv_4:
                savePhoto();
                break;
        }
    }
}
