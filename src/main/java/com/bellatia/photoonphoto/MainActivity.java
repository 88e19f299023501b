/*
 * Home screen of the photo editor. It lays out fourteen tool tiles plus library and settings
 * entries, and sends each tap through a storage-permission request, a photo or color pick, and
 * then the matching editing dialog. Every tool dialog's success callback and the drawer button
 * call showFullAds, which shows an AdMob interstitial no more than once per 20 seconds. Cropping
 * leaves the screen for uCrop: onActivityResult records the output file and onResume opens it in a
 * media browser. At start, Play Billing is queried to store the subscription state; for
 * subscribers the crown icon is swapped and the banner hidden. showOpenAds is set in onStop and
 * used in onResume to show an app-open ad on return, unless an activity result cleared it first.
 */
package com.bellatia.photoonphoto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.valdelix.ValdeLix;
import com.valdelix.ads.AdmobAds;
import com.valdelix.ads.callback.OnInterstitialAdLoaded;
import com.valdelix.callback.OnAnyActionListener;
import com.valdelix.callback.OnRequestPermissionsListener;
import com.valdelix.callback.OnUpdateUIListener;
import com.valdelix.callback.picker.OnPhotoPickerListener;
import com.valdelix.controller.AppController;
import com.valdelix.controller.FileController;
import com.valdelix.dialog.DialogLibrary;
import com.valdelix.dialog.browser.DialogMediaBrowser;
import com.valdelix.dialog.picker.DialogPhotoPicker;
import com.valdelix.dialog.setting.DialogFileSettings;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.FileHelper;
import com.valdelix.helper.HeaderHelper;
import com.valdelix.helper.PopupViewHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.helper.photo.PhotoSaveHelper;
import com.valdelix.model.MediaInfo;
import com.valdelix.subscription.controller.SubscriptionController;
import com.valdelix.util.AndroidUtils;
import com.valdelix.util.BitmapUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.ScreenUtils;
import com.valdelix.util.StringUtils;
import com.valdelix.view.actionsheet.ActionSheetColorPicker;
import com.valdelix.view.actionsheet.callback.OnColorPickedListener;
import com.valdelix.view.colorpicker.callback.OnColorChangedListener;
import com.valdelix.view.popup.PopupView;
import com.bellatia.photoonphoto.databinding.ActivityMainBinding;
import com.bellatia.photoonphoto.dialog.DialogPhotoBlender;
import com.bellatia.photoonphoto.dialog.DialogPhotoOnPhoto;
import com.bellatia.photoonphoto.dialog.DialogSubscription;
import com.bellatia.photoonphoto.dialog.collage.DialogGridMaker2;
import com.bellatia.photoonphoto.dialog.collage.DialogGridMaker3;
import com.bellatia.photoonphoto.dialog.collage.DialogGridMaker4;
import com.bellatia.photoonphoto.dialog.collage.DialogGridMaker5;
import com.bellatia.photoonphoto.dialog.collage.DialogGridMaker6;
import com.bellatia.photoonphoto.dialog.collage.DialogGridMaker7;
import com.bellatia.photoonphoto.dialog.collage.DialogGridMaker8;
import com.bellatia.photoonphoto.dialog.tool.DialogColor;
import com.bellatia.photoonphoto.dialog.tool.DialogCompress;
import com.bellatia.photoonphoto.dialog.tool.DialogContrastBrightness;
import com.bellatia.photoonphoto.dialog.tool.DialogEffect;
import com.bellatia.photoonphoto.dialog.tool.DialogFlip;
import com.bellatia.photoonphoto.dialog.tool.DialogGlitch;
import com.bellatia.photoonphoto.dialog.tool.DialogOpacity;
import com.bellatia.photoonphoto.dialog.tool.DialogResize;
import com.bellatia.photoonphoto.helper.SubscriptionHelper;
import com.bellatia.photoonphoto.photoeraser.dialog.DialogPhotoEraser;
import com.bellatia.photoonphoto.util.CacheUtils;
import com.bellatia.photoonphoto.util.PermissionUtils;
import com.bellatia.photoonphoto.variable.PhotoVariable;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n", "NonConstantResourceId"})
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    // Alias for this activity, so the many anonymous listeners below can pass it without writing
    // MainActivity.this.
    private final Activity activity = this;
    // Created in initUI. Every other method that reads views depends on initUI having run first in
    // onCreate.
    private ActivityMainBinding binding;
    // Built and connected once in initBillingClient, and used only there.
    private BillingClient billingClient;
    // Right header icon. initPurchaseStatusUI swaps it to the filled crown once a subscription is
    // found.
    private ImageView ivRight;
    // Handoff from onActivityResult to onResume. It is set when a uCrop output file exists, and
    // onResume clears it after opening that file once.
    private boolean isCropPhoto = false;
    // Absolute path of the cropped output. It only matters while isCropPhoto is true and is not
    // cleared afterwards.
    private String filePathCrop = "";
    // Latest loaded interstitial. It is null until the first load callback fires, so showFullAds
    // does nothing before then.
    private InterstitialAd inAds;
    // Time in ms of the last interstitial shown. It starts at 0, so the first eligible call always
    // passes the 20 second gap.
    private long timeClickInAds = 0;

    // Set in onStop and consumed in onResume. onActivityResult clears it, so coming back from a
    // launched activity does not count as a return to the app.
    private boolean showOpenAds = false;


    // One callback shared by all seven grid-maker dialogs. Only success tries an interstitial;
    // failure is ignored.
    private final OnAnyActionListener showFullAdsListenerPhotoCollage = new OnAnyActionListener() {
        @Override
        public void onSuccessful() {
            showFullAds();
        }

        @Override
        public void onFailure() {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ValdeLix.setupScreen(activity, 1);

        // Saved photos go to a PhotoOnPhoto folder under the public Pictures directory. When
        // AndroidUtils.isAndroid30() is true the path goes through updateSavedLocation, otherwise
        // through setSavedLocation.
        if (AndroidUtils.isAndroid30()) {
            FileController.updateSavedLocation(activity, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + File.separator + "PhotoOnPhoto");
        } else {
            FileController.setSavedLocation(activity, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + File.separator + "PhotoOnPhoto");
        }

        // Order matters: initUI inflates the binding that initTheme, initListener and the menu
        // setup below all read.
        initUI();
        initTheme();
        initListener();
        // Starts the async subscription lookup. Its result reaches the screen later through
        // initPurchaseStatusUI.
        initBillingClient();

        // Builds the drawer menu into layoutLeft. Theme or color changes made from the menu
        // repaint this screen by running initTheme again.
        ValdeLix.initMenu(this, binding.layoutLeft, binding.header, "Example Studio", new OnUpdateUIListener() {
            @Override
            public void onThemeChanged(int mode) {
                initTheme();
            }

            @Override
            public void onColorChanged(int resid) {
                initTheme();
            }
        }, null);

        // The consent error callback is empty, and the ad loads below are not gated on the consent
        // result.
        GoogleMobileAdsConsentManager googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(activity);
        googleMobileAdsConsentManager.gatherConsent(activity, consentError -> {

        });

        // The banner fills layoutAd, and initPurchaseStatusUI hides that container for
        // subscribers.
        AdmobAds.loadAdmobBannerFill(activity, binding.layoutAd, getString(R.string.ads_id_banner_home));
        // Only the first interstitial is requested here. Later ones are requested by showFullAds
        // after each show.
        AdmobAds.loadAdmobInterstitial(activity, new OnInterstitialAdLoaded() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                inAds = interstitialAd;
            }
        });
    }

    // Inflates the view binding and sets it as content, then wires the header. The left menu icon
    // opens the drawer from the start edge and tries an interstitial. The right crown icon opens
    // the subscription dialog through SubscriptionHelper.
    private void initUI() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Kept in a field so the crown can be replaced after the billing query finishes.
        ivRight = binding.header.findViewById(R.id.iv_right);
        HeaderHelper.setup(activity, findViewById(R.id.header), R.drawable.ic_menu, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationHelper.setAnimationClick(view);
                binding.drawerLayout.openDrawer(Gravity.START);
                showFullAds();
            }
        }, R.drawable.ic_crown, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationHelper.setAnimationClick(view);
                DialogSubscription dialog = new DialogSubscription(MainActivity.this);
                SubscriptionHelper.showDialogSubscription(activity, getSupportFragmentManager(), dialog);
            }
        });
    }

    // Applies the current theme to every tile, icon and label. It runs from onCreate and again
    // whenever the menu reports a theme or color change. It only sets styling, so repeated calls
    // do not add anything.
    private void initTheme() {
        ThemeHelper.setBackground(activity, binding.layoutParent);
        // Only the first tile is filled with the app's main color; tiles 2 to 14 get the default
        // fill.
        ThemeHelper.setBackgroundFill(activity, binding.layout1, AppController.getAppMainColor(activity));
        ThemeHelper.setBackgroundFill(activity, binding.layout2);
        ThemeHelper.setBackgroundFill(activity, binding.layout3);
        ThemeHelper.setBackgroundFill(activity, binding.layout4);
        ThemeHelper.setBackgroundFill(activity, binding.layout5);
        ThemeHelper.setBackgroundFill(activity, binding.layout6);
        ThemeHelper.setBackgroundFill(activity, binding.layout7);
        ThemeHelper.setBackgroundFill(activity, binding.layout8);
        ThemeHelper.setBackgroundFill(activity, binding.layout9);
        ThemeHelper.setBackgroundFill(activity, binding.layout10);
        ThemeHelper.setBackgroundFill(activity, binding.layout11);
        ThemeHelper.setBackgroundFill(activity, binding.layout12);
        ThemeHelper.setBackgroundFill(activity, binding.layout13);
        ThemeHelper.setBackgroundFill(activity, binding.layout14);


        ThemeHelper.setBackgroundFooter(activity, binding.footer);
        ThemeHelper.setImageViewColor(activity, binding.iv2);
        ThemeHelper.setImageViewColor(activity, binding.iv3);
        ThemeHelper.setImageViewColor(activity, binding.iv4);
        ThemeHelper.setImageViewColor(activity, binding.iv5);
        ThemeHelper.setImageViewColor(activity, binding.iv6);
        ThemeHelper.setImageViewColor(activity, binding.iv7);
        ThemeHelper.setImageViewColor(activity, binding.iv8);
        ThemeHelper.setImageViewColor(activity, binding.iv9);
        ThemeHelper.setImageViewColor(activity, binding.iv10);
        ThemeHelper.setImageViewColor(activity, binding.iv11);
        ThemeHelper.setImageViewColor(activity, binding.iv12);
        ThemeHelper.setImageViewColor(activity, binding.iv13);
        ThemeHelper.setImageViewColor(activity, binding.iv14);


        ThemeHelper.setTextViewBlack(activity, binding.tv2);
        ThemeHelper.setTextViewBlack(activity, binding.tv3);
        ThemeHelper.setTextViewBlack(activity, binding.tv4);
        ThemeHelper.setTextViewBlack(activity, binding.tv5);
        ThemeHelper.setTextViewBlack(activity, binding.tv6);
        ThemeHelper.setTextViewBlack(activity, binding.tv7);
        ThemeHelper.setTextViewBlack(activity, binding.tv8);
        ThemeHelper.setTextViewBlack(activity, binding.tv9);
        ThemeHelper.setTextViewBlack(activity, binding.tv10);
        ThemeHelper.setTextViewBlack(activity, binding.tv11);
        ThemeHelper.setTextViewBlack(activity, binding.tv12);
        ThemeHelper.setTextViewBlack(activity, binding.tv13);
        ThemeHelper.setTextViewBlack(activity, binding.tv14);

        // The library and settings entries use the black variants for both icon and label.
        ThemeHelper.setImageViewBlack(activity, binding.ivLibrary);
        ThemeHelper.setImageViewBlack(activity, binding.ivSettings);
        ThemeHelper.setTextViewBlack(activity, binding.tvLibrary);
        ThemeHelper.setTextViewBlack(activity, binding.tvSettings);
    }

    // All fourteen tiles and the library and settings entries share this activity as listener, and
    // onClick dispatches them by view id. A new tile needs a line here and a case there.
    private void initListener() {
        binding.layout1.setOnClickListener(this);
        binding.layout2.setOnClickListener(this);
        binding.layout3.setOnClickListener(this);
        binding.layout4.setOnClickListener(this);
        binding.layout5.setOnClickListener(this);
        binding.layout6.setOnClickListener(this);
        binding.layout7.setOnClickListener(this);
        binding.layout8.setOnClickListener(this);
        binding.layout9.setOnClickListener(this);
        binding.layout10.setOnClickListener(this);
        binding.layout11.setOnClickListener(this);
        binding.layout12.setOnClickListener(this);
        binding.layout13.setOnClickListener(this);
        binding.layout14.setOnClickListener(this);
        binding.layoutLibrary.setOnClickListener(this);
        binding.layoutSettings.setOnClickListener(this);
    }

    // Color-background variant of photo-on-photo. After the permission step, a color sheet opens
    // with black as the default, opacity disabled and recommended colors shown. A confirmed color
    // starts DialogPhotoOnPhoto with a null path and that color. The sheet opens on any permission
    // outcome, because isGranted is not read.
    private void photoOnColor() {
        requestPermissions(new OnRequestPermissionsListener() {
            @Override
            public void onAllPermissionGranted(boolean isGranted) {
                // The cache folder is cleared on a background thread, so each flow starts with an
                // empty scratch area. The UI does not wait for the deletion to finish.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        FileHelper.deleteFile(new File(CacheUtils.getCacheLocation(activity)));
                    }
                }).start();

                ActionSheetColorPicker actionSheetColorPicker = new ActionSheetColorPicker(activity);
                actionSheetColorPicker.setTitleChooseColor();
                actionSheetColorPicker.setDefaultColor(Color.BLACK);
                actionSheetColorPicker.disableOpacity();
                actionSheetColorPicker.showRecommendColor();

                // Live color changes are ignored; only the confirmed pick below acts.
                actionSheetColorPicker.setOnColorChangeListener(new OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int pickedColor) {

                    }
                });

                actionSheetColorPicker.setOnColorPickedListener(new OnColorPickedListener() {
                    @Override
                    public void onPickSuccess(int pickedColor) {
                        DialogPhotoOnPhoto dialogPhotoOnPhoto = new DialogPhotoOnPhoto(null, pickedColor, new OnAnyActionListener() {
                            @Override
                            public void onSuccessful() {
                                showFullAds();
                            }

                            @Override
                            public void onFailure() {

                            }
                        });

                        dialogPhotoOnPhoto.show(getSupportFragmentManager(), DialogPhotoOnPhoto.class.getSimpleName());
                    }

                    // Cancelling the sheet does nothing, and the home screen stays as it was.
                    @Override
                    public void onPickCancel(int selectedColor) {

                    }
                });

                actionSheetColorPicker.show();
            }
        });
    }

    // Runs the permission step, then a 2-to-8 photo picker. The result is copied into the cache
    // and opened in the grid maker for that count.
    private void photoCollage() {
        requestPermissions(new OnRequestPermissionsListener() {
            @Override
            public void onAllPermissionGranted(boolean isGranted) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        FileHelper.deleteFile(new File(CacheUtils.getCacheLocation(activity)));
                    }
                }).start();
                // When permission is denied, the picker still opens, but only if
                // DialogUtils.enableShowDialogFragment allows one with the picker's tag.
                if(isGranted){
                    choosePhotoForPhotoCollage();
                } else {
                    if(DialogUtils.enableShowDialogFragment(getSupportFragmentManager(), DialogPhotoPicker.class.getSimpleName())){
                        choosePhotoForPhotoCollage();
                    }
                }
            }
        });
    }

    // Builds a multi-photo picker limited to 2 to 8 photos. Its list result is re-saved into the
    // cache folder on a worker thread, then passed to a grid maker.
    private void choosePhotoForPhotoCollage(){
        DialogPhotoPicker dialogPhotoPicker = new DialogPhotoPicker(new OnPhotoPickerListener() {
            // The single-photo callback is left empty; this flow acts only on the list result.
            @Override
            public void onSuccessful(MediaInfo mediaInfo) {

            }

            @Override
            public void onSuccessful(ArrayList<MediaInfo> mediaList) {
                // Filled from the worker thread and read only after the loop ends, in the posted
                // UI runnable. It gets one entry per picked photo, so its size equals
                // mediaList.size().
                List<String> listPhotoCollage = new ArrayList<>();

                PopupView popupView = new PopupView(activity);
                // A non-cancelable popup blocks input while the copies run. The UI runnable below
                // dismisses it.
                popupView.setCancelable(false);
                popupView.show();

                // Copies the picked photos into the cache folder off the UI thread
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < mediaList.size(); i++) {
                            File file = mediaList.get(i).getFile();

                            // Decodes via BitmapUtils.createBitmapRightOrientation, passing twice
                            // the screen width as the size argument; for example, 2160 on a 1080
                            // px wide screen.
                            Bitmap bitmap = BitmapUtils.createBitmapRightOrientation(file.getPath(), ScreenUtils.getScreenWidth(activity) * 2);

                            // Only a lowercase .png suffix takes the PNG save path. Every other
                            // name, including .PNG, goes through savePhotoToFolder.
                            if (file.getPath().endsWith(".png")) {
                                String filePath = PhotoSaveHelper.savePhotoPNGToFolder(activity, CacheUtils.getCacheFolder(activity), bitmap);
                                listPhotoCollage.add(filePath);
                            } else {
                                String filePath = PhotoSaveHelper.savePhotoToFolder(activity, CacheUtils.getCacheFolder(activity), bitmap);
                                listPhotoCollage.add(filePath);
                            }
                        }

                        // Views may only be touched on the UI thread, so the popup and the next
                        // dialog are handled in a posted runnable.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                popupView.dismiss();
                                // A photo that could not be decoded or copied has no path.
                                if (listPhotoCollage.contains(null)) {
                                    PopupViewHelper.showMessageErrorGeneral(activity);
                                } else if (listPhotoCollage.size() == 2) {
                                    DialogGridMaker2 dialogGridMaker2 = new DialogGridMaker2(listPhotoCollage, showFullAdsListenerPhotoCollage);
                                    dialogGridMaker2.show(getSupportFragmentManager(), DialogGridMaker2.class.getSimpleName());
                                } else if (listPhotoCollage.size() == 3) {
                                    DialogGridMaker3 dialogGridMaker3 = new DialogGridMaker3(listPhotoCollage, showFullAdsListenerPhotoCollage);
                                    dialogGridMaker3.show(getSupportFragmentManager(), DialogGridMaker3.class.getSimpleName());
                                } else if (listPhotoCollage.size() == 4) {
                                    DialogGridMaker4 dialogGridMaker4 = new DialogGridMaker4(listPhotoCollage, showFullAdsListenerPhotoCollage);
                                    dialogGridMaker4.show(getSupportFragmentManager(), DialogGridMaker4.class.getSimpleName());
                                } else if (listPhotoCollage.size() == 5) {
                                    DialogGridMaker5 dialogGridMaker5 = new DialogGridMaker5(listPhotoCollage, showFullAdsListenerPhotoCollage);
                                    dialogGridMaker5.show(getSupportFragmentManager(), DialogGridMaker5.class.getSimpleName());
                                } else if (listPhotoCollage.size() == 6) {
                                    DialogGridMaker6 dialogGridMaker6 = new DialogGridMaker6(listPhotoCollage, showFullAdsListenerPhotoCollage);
                                    dialogGridMaker6.show(getSupportFragmentManager(), DialogGridMaker6.class.getSimpleName());
                                } else if (listPhotoCollage.size() == 7) {
                                    DialogGridMaker7 dialogGridMaker7 = new DialogGridMaker7(listPhotoCollage, showFullAdsListenerPhotoCollage);
                                    dialogGridMaker7.show(getSupportFragmentManager(), DialogGridMaker7.class.getSimpleName());
                                } else if (listPhotoCollage.size() == 8) {
                                    DialogGridMaker8 dialogGridMaker8 = new DialogGridMaker8(listPhotoCollage, showFullAdsListenerPhotoCollage);
                                    dialogGridMaker8.show(getSupportFragmentManager(), DialogGridMaker8.class.getSimpleName());
                                }
                            }
                        });
                    }
                }).start();
            }
        });
        // Limits the selection to between 2 and 8 photos, which matches the grid makers above.
        dialogPhotoPicker.setMinMax(2, 8);
        dialogPhotoPicker.show(getSupportFragmentManager(), DialogPhotoPicker.class.getSimpleName());
    }

    // Same permission and cache steps as the other flows, then a picker for exactly two photos
    // whose list goes straight to DialogPhotoBlender. The granted and denied branches build the
    // same picker. The denied one is shown only if enableShowDialogFragment allows it.
    private void photoBlender() {
        requestPermissions(new OnRequestPermissionsListener() {
            @Override
            public void onAllPermissionGranted(boolean isGranted) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        FileHelper.deleteFile(new File(CacheUtils.getCacheLocation(activity)));
                    }
                }).start();

                if (isGranted) {
                    DialogPhotoPicker dialogPhotoPicker = new DialogPhotoPicker(new OnPhotoPickerListener() {
                        @Override
                        public void onSuccessful(MediaInfo mediaInfo) {

                        }

                        @Override
                        public void onSuccessful(ArrayList<MediaInfo> list) {
                            // Receives the MediaInfo list as picked, without the cache copy step
                            // the collage uses.
                            DialogPhotoBlender dialogPhotoBlender = new DialogPhotoBlender(list, new OnAnyActionListener() {
                                @Override
                                public void onSuccessful() {
                                    showFullAds();
                                }

                                @Override
                                public void onFailure() {

                                }
                            });

                            dialogPhotoBlender.show(getSupportFragmentManager(), DialogPhotoBlender.class.getSimpleName());
                        }
                    });
                    // Min and max are both 2, so the blender always receives exactly two photos.
                    dialogPhotoPicker.setMinMax(2, 2);
                    dialogPhotoPicker.show(getSupportFragmentManager(), DialogPhotoPicker.class.getSimpleName());
                } else {

                    if (DialogUtils.enableShowDialogFragment(getSupportFragmentManager(), DialogPhotoPicker.class.getSimpleName())) {
                        DialogPhotoPicker dialogPhotoPicker = new DialogPhotoPicker(new OnPhotoPickerListener() {
                            @Override
                            public void onSuccessful(MediaInfo mediaInfo) {

                            }


                            @Override
                            public void onSuccessful(ArrayList<MediaInfo> list) {
                                DialogPhotoBlender dialogPhotoBlender = new DialogPhotoBlender(list, new OnAnyActionListener() {
                                    @Override
                                    public void onSuccessful() {
                                        showFullAds();
                                    }

                                    @Override
                                    public void onFailure() {

                                    }
                                });

                                dialogPhotoBlender.show(getSupportFragmentManager(), DialogPhotoBlender.class.getSimpleName());
                            }
                        });

                        dialogPhotoPicker.setMinMax(2, 2);
                        dialogPhotoPicker.show(getSupportFragmentManager(), DialogPhotoPicker.class.getSimpleName());
                    }


                }

            }
        });
    }

    // Launches uCrop on the picked file, writing into a new jpg in the saved location. It first
    // makes sure the saved folder exists. The result comes back to onActivityResult under
    // UCrop.REQUEST_CROP.
    private void cropPhoto(File file) {
        // onActivityResult acts on a crop result only when this static value is 1.
        PhotoVariable.cropPhotoType = 1;
        FileHelper.createFolder(FileController.getSavedFolder(activity));

        // Bounds-only decode: no pixels are allocated, and only outWidth and outHeight are filled.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inInputShareable = true;
        options.inPurgeable = true;
        BitmapFactory.decodeFile(file.getPath(), options);

        UCrop.Options ucropOptions = new UCrop.Options();
        ucropOptions.setToolbarWidgetColor(AppController.getAppMainColor(activity));
        ucropOptions.setActiveControlsWidgetColor(AppController.getAppMainColor(activity));

        // The output is capped at the source size. For example, a 4000x3000 photo gives a result
        // of at most 4000x3000, so the crop is not scaled above the original.
        UCrop.of(Uri.fromFile(file), Uri.fromFile(FileHelper.createFile(activity, FileController.getSavedLocation(activity), "jpg")))
                .withOptions(ucropOptions)
                .withMaxResultSize(options.outWidth, options.outHeight)
                .start(activity);
    }

    // Shared single-photo entry for most tiles: permission step, cache clear, then a
    // DialogPhotoPicker bound to the caller's listener. When permission is denied, the picker
    // opens only if enableShowDialogFragment allows one with its tag.
    private void choosePhoto(OnPhotoPickerListener listener) {
        requestPermissions(new OnRequestPermissionsListener() {
            @Override
            public void onAllPermissionGranted(boolean isGranted) {
                // Same background cache clear as the other flows, started before the picker
                // appears.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        FileHelper.deleteFile(new File(CacheUtils.getCacheLocation(activity)));
                    }
                }).start();
                if (isGranted){
                    DialogPhotoPicker dialogPhotoPicker = new DialogPhotoPicker(listener);
                    dialogPhotoPicker.show(getSupportFragmentManager(), DialogPhotoPicker.class.getSimpleName());
                }else {
                    if(DialogUtils.enableShowDialogFragment(getSupportFragmentManager(),DialogPhotoPicker.class.getSimpleName())){
                        DialogPhotoPicker dialogPhotoPicker = new DialogPhotoPicker(listener);
                        dialogPhotoPicker.show(getSupportFragmentManager(), DialogPhotoPicker.class.getSimpleName());
                    }

                }

            }
        });
    }

    // Wraps ValdeLix.requestPermissions with the storage permission set and its explanation text,
    // and passes the result straight to the caller's listener. It also tries an interstitial right
    // after starting the request, whatever the outcome. So every flow that starts here may show an
    // ad, subject to the 20 second gap.
    private void requestPermissions(OnRequestPermissionsListener listener) {
        ValdeLix.requestPermissions(activity, getSupportFragmentManager(), StringUtils.getPermissionInfoStorage(activity), true, PermissionUtils.getPermissionStorage(), new OnRequestPermissionsListener() {
            @Override
            public void onAllPermissionGranted(boolean isGranted) {
                listener.onAllPermissionGranted(isGranted);
            }
        });

        showFullAds();
    }

    // Shows the interstitial at most once every 20 seconds and preloads the next one
    private void showFullAds(){
        // All three must hold: ads enabled, an ad loaded, and more than 20000 ms since the last
        // show. Example: an ad shown at t=10 s, then a tap at t=25 s, gives 15000, so it is
        // skipped. A tap at t=31 s gives 21000, so it shows.
        if(AppController.enableShowAds(activity) && inAds != null && System.currentTimeMillis() - timeClickInAds > 20000){
            inAds.show(activity);
            // The next interstitial is requested right after showing. inAds keeps the shown ad
            // until the load callback replaces it.
            AdmobAds.loadAdmobInterstitial(activity, new OnInterstitialAdLoaded() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    inAds = interstitialAd;
                }
            });
            // The timestamp is taken only when an ad was shown, so skipped calls do not restart
            // the gap.
            timeClickInAds = System.currentTimeMillis();
        }
    }


    // Builds the billing client with pending purchases enabled and connects it. On a successful
    // connection, existing subscriptions are queried and stored through SubscriptionController
    // before the screen is updated.
    private void initBillingClient() {
        billingClient = BillingClient.newBuilder(activity)
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {

                    }
                })
                .enablePendingPurchases()
                .build();
        // The connection is async. The query runs only when setup reports OK; any other code
        // leaves the stored subscription flags untouched. A disconnect is not acted on.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    try {
                        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                                (billingResult1, list) -> {
                                    // For a non-empty list, the first product of the first
                                    // purchase decides: premium_yearly marks yearly, and any other
                                    // id marks monthly. Only that one flag is set true, and the
                                    // other is not reset here. An empty list clears both flags.
                                    if (list.size() > 0) {
                                        if (list.get(0).getProducts().get(0).equals("premium_yearly")) {
                                            SubscriptionController.setPurchasedYearly(activity, true);
                                        } else {
                                            SubscriptionController.setPurchasedMonthly(activity, true);
                                        }
                                    } else {
                                        SubscriptionController.setPurchasedYearly(activity, false);
                                        SubscriptionController.setPurchasedMonthly(activity, false);
                                    }
                                    // Called for both outcomes, but it only changes the screen
                                    // when isPurchased is true.
                                    initPurchaseStatusUI();
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    // Posted to the UI thread because it touches views and is called from the billing query
    // callback. For subscribers it shows the filled crown and hides the banner container.
    // Otherwise it changes nothing, so it never brings back a hidden banner.
    public void initPurchaseStatusUI() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (SubscriptionController.isPurchased(activity)) {
                    ivRight.setImageResource(R.drawable.ic_crown_fill);
                    if (binding.layoutAd.getVisibility() == View.VISIBLE) {
                        binding.layoutAd.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results are forwarded to every attached fragment first, so dialogs that launched
        // activities themselves receive them. Any non-null fragment also clears showOpenAds, so
        // this return does not trigger the app-open ad.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f != null) {
                f.onActivityResult(requestCode, resultCode, data);
                showOpenAds = false;
            }
        }

        // Crop results from cropPhoto. On success with type 1 and an existing output file, the
        // path is handed to onResume, which runs after this method.
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                if (PhotoVariable.cropPhotoType == 1) {
                    Uri uri = UCrop.getOutput(data);
                    File file = new File(uri.getPath());
                    if (file.exists()) {
                        isCropPhoto = true;
                        filePathCrop = uri.getPath();
                    }
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable throwable = UCrop.getError(data);
                if (throwable != null) {
                    PopupViewHelper.showMessage(activity, throwable.getMessage());
                } else {
                    PopupViewHelper.showMessageErrorGeneral(activity);
                }
            }
            // Returning from the crop screen never triggers the app-open ad.
            showOpenAds = false;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Plays the click animation, then dispatches by view id. Tiles 1 and 5 to 14 go through
    // choosePhoto with a single-photo listener that opens the matching tool dialog. Tiles 2, 3 and
    // 4 have their own flows, and library and settings only need the permission step. The list
    // callbacks are empty in every single-photo case.
    @Override
    public void onClick(View view) {
        AnimationHelper.setAnimationClick(view);
        switch (view.getId()) {
            case R.id.layout_1:
                choosePhoto(new OnPhotoPickerListener() {
                    @Override
                    public void onSuccessful(MediaInfo mediaInfo) {
                        // Passes the photo path with -1 as the second argument, whereas
                        // photoOnColor passes a null path and the picked color.
                        DialogPhotoOnPhoto dialogPhotoOnPhoto = new DialogPhotoOnPhoto(mediaInfo.getFile().getPath(), -1, new OnAnyActionListener() {
                            @Override
                            public void onSuccessful() {
                                showFullAds();
                            }

                            @Override
                            public void onFailure() {

                            }
                        });

                        dialogPhotoOnPhoto.show(getSupportFragmentManager(), DialogPhotoOnPhoto.class.getSimpleName());
                    }

                    @Override
                    public void onSuccessful(ArrayList<MediaInfo> mediaList) {

                    }
                });

                break;
            case R.id.layout_2:
                photoOnColor();
                break;
            case R.id.layout_3:
                photoCollage();
                break;
            case R.id.layout_4:
                photoBlender();
                break;
            case R.id.layout_5:
                choosePhoto(new OnPhotoPickerListener() {
                    @Override
                    public void onSuccessful(MediaInfo mediaInfo) {
                        // Cropping leaves this activity for uCrop. The result returns through
                        // onActivityResult, and onResume then opens it.
                        cropPhoto(mediaInfo.getFile());
                    }

                    @Override
                    public void onSuccessful(ArrayList<MediaInfo> mediaList) {

                    }
                });
                break;
            case R.id.layout_6:
                choosePhoto(new OnPhotoPickerListener() {
                    @Override
                    public void onSuccessful(MediaInfo mediaInfo) {
                        // The eraser takes the whole MediaInfo. The glitch tool takes the File,
                        // and the other tools take the path string.
                        DialogPhotoEraser dialogPhotoEraser = new DialogPhotoEraser(mediaInfo, new OnAnyActionListener() {
                            @Override
                            public void onSuccessful() {
                                showFullAds();
                            }

                            @Override
                            public void onFailure() {

                            }
                        });
                        dialogPhotoEraser.show(getSupportFragmentManager(), DialogPhotoEraser.class.getSimpleName());
                    }

                    @Override
                    public void onSuccessful(ArrayList<MediaInfo> mediaList) {

                    }
                });
                break;
            case R.id.layout_7:
                choosePhoto(new OnPhotoPickerListener() {
                    @Override
                    public void onSuccessful(MediaInfo mediaInfo) {
                        DialogEffect dialogEffect = new DialogEffect(mediaInfo.getFile().getPath(), new OnAnyActionListener() {
                            @Override
                            public void onSuccessful() {
                                showFullAds();
                            }

                            @Override
                            public void onFailure() {

                            }
                        });
                        dialogEffect.show(getSupportFragmentManager(), DialogEffect.class.getSimpleName());
                    }

                    @Override
                    public void onSuccessful(ArrayList<MediaInfo> mediaList) {

                    }
                });
                break;
            case R.id.layout_8:
                choosePhoto(new OnPhotoPickerListener() {
                    @Override
                    public void onSuccessful(MediaInfo mediaInfo) {
                        DialogColor dialogColor = new DialogColor(mediaInfo.getFile().getPath(), new OnAnyActionListener() {
                            @Override
                            public void onSuccessful() {
                                showFullAds();
                            }

                            @Override
                            public void onFailure() {

                            }
                        });
                        dialogColor.show(getSupportFragmentManager(), DialogColor.class.getSimpleName());
                    }

                    @Override
                    public void onSuccessful(ArrayList<MediaInfo> mediaList) {

                    }
                });
                break;
            case R.id.layout_9:
                choosePhoto(new OnPhotoPickerListener() {
                    @Override
                    public void onSuccessful(MediaInfo mediaInfo) {
                        DialogGlitch dialogGlitch = new DialogGlitch(mediaInfo.getFile(), new OnAnyActionListener() {
                            @Override
                            public void onSuccessful() {
                                showFullAds();
                            }

                            @Override
                            public void onFailure() {

                            }
                        });
                        dialogGlitch.show(getSupportFragmentManager(), DialogGlitch.class.getSimpleName());
                    }

                    @Override
                    public void onSuccessful(ArrayList<MediaInfo> mediaList) {

                    }
                });
                break;
            case R.id.layout_10:
                choosePhoto(new OnPhotoPickerListener() {
                    @Override
                    public void onSuccessful(MediaInfo mediaInfo) {
                        DialogOpacity dialogOpacity = new DialogOpacity(mediaInfo.getFile().getPath(), new OnAnyActionListener() {
                            @Override
                            public void onSuccessful() {
                                showFullAds();
                            }

                            @Override
                            public void onFailure() {

                            }
                        });

                        dialogOpacity.show(getSupportFragmentManager(), DialogOpacity.class.getSimpleName());
                    }

                    @Override
                    public void onSuccessful(ArrayList<MediaInfo> list) {

                    }
                });
                break;
            case R.id.layout_11:
                choosePhoto(new OnPhotoPickerListener() {
                    @Override
                    public void onSuccessful(MediaInfo mediaInfo) {
                        DialogContrastBrightness dialogContrastBrightness = new DialogContrastBrightness(mediaInfo.getFile().getPath(), new OnAnyActionListener() {
                            @Override
                            public void onSuccessful() {
                                showFullAds();
                            }

                            @Override
                            public void onFailure() {

                            }
                        });

                        dialogContrastBrightness.show(getSupportFragmentManager(), DialogContrastBrightness.class.getSimpleName());
                    }

                    @Override
                    public void onSuccessful(ArrayList<MediaInfo> list) {

                    }
                });
                break;
            case R.id.layout_12:
                choosePhoto(new OnPhotoPickerListener() {
                    @Override
                    public void onSuccessful(MediaInfo mediaInfo) {
                        DialogFlip dialogFlip = new DialogFlip(mediaInfo.getFile().getPath(), new OnAnyActionListener() {
                            @Override
                            public void onSuccessful() {
                                showFullAds();
                            }

                            @Override
                            public void onFailure() {

                            }
                        });

                        dialogFlip.show(getSupportFragmentManager(), DialogFlip.class.getSimpleName());
                    }

                    @Override
                    public void onSuccessful(ArrayList<MediaInfo> list) {

                    }
                });
                break;
            case R.id.layout_13:
                choosePhoto(new OnPhotoPickerListener() {
                    @Override
                    public void onSuccessful(MediaInfo mediaInfo) {
                        DialogResize dialogResize = new DialogResize(mediaInfo.getFile().getPath(), new OnAnyActionListener() {
                            @Override
                            public void onSuccessful() {
                                showFullAds();
                            }

                            @Override
                            public void onFailure() {

                            }
                        });

                        dialogResize.show(getSupportFragmentManager(), DialogResize.class.getSimpleName());
                    }

                    @Override
                    public void onSuccessful(ArrayList<MediaInfo> list) {

                    }
                });
                break;

            case R.id.layout_14:
                choosePhoto(new OnPhotoPickerListener() {
                    @Override
                    public void onSuccessful(MediaInfo mediaInfo) {
                        DialogCompress dialogCompress = new DialogCompress(mediaInfo.getFile().getPath(), new OnAnyActionListener() {
                            @Override
                            public void onSuccessful() {
                                showFullAds();
                            }

                            @Override
                            public void onFailure() {

                            }
                        });

                        dialogCompress.show(getSupportFragmentManager(), DialogCompress.class.getSimpleName());
                    }

                    @Override
                    public void onSuccessful(ArrayList<MediaInfo> list) {

                    }
                });
                break;

            case R.id.layout_library:
                requestPermissions(new OnRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionGranted(boolean isGranted) {
                        // Opens the library whatever isGranted is, provided
                        // enableShowDialogFragment allows one with this tag.
                        if (DialogUtils.enableShowDialogFragment(getSupportFragmentManager(), DialogLibrary.class.getSimpleName())) {
                            DialogLibrary dialog = new DialogLibrary();
                            dialog.show(getSupportFragmentManager(), DialogLibrary.class.getSimpleName());
                        }
                    }
                });
                break;
            case R.id.layout_settings:
                requestPermissions(new OnRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionGranted(boolean isGranted) {
                        // Like the library entry, settings opens on any permission outcome if
                        // enableShowDialogFragment allows it.
                        if (DialogUtils.enableShowDialogFragment(getSupportFragmentManager(), DialogFileSettings.class.getSimpleName())) {
                            DialogFileSettings dialog = new DialogFileSettings();
                            dialog.show(getSupportFragmentManager(), DialogFileSettings.class.getSimpleName());
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    // Back first closes an open drawer. Only when the drawer is closed does it go to
    // ValdeLix.confirmExit.
    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawers();
        } else {
            ValdeLix.confirmExit(activity);
        }
    }

    // Handles the crop handoff first, then the app-open ad check.
    @Override
    public void onResume() {
        if (isCropPhoto) {
            // Cleared before use, so the media browser opens once per crop even if onResume runs
            // again.
            isCropPhoto = false;

            // The new file is passed to FileHelper.scanAddedFile before it is shown in the
            // browser.
            FileHelper.scanAddedFile(activity, new File(filePathCrop));

            // The browser opens only if enableShowDialogFragment allows one with its tag.
            if (DialogUtils.enableShowDialogFragment(getSupportFragmentManager(), DialogMediaBrowser.class.getSimpleName())) {
                DialogMediaBrowser dialogMediaBrowser = new DialogMediaBrowser(new File(filePathCrop));
                dialogMediaBrowser.show(getSupportFragmentManager(), DialogMediaBrowser.class.getSimpleName());
            }
        }

        // showOpenAds was set by onStop and is still true only if no activity result cleared it.
        // It is reset before showing, so one return shows at most one app-open ad.
        if (AppController.enableShowAds(activity) && showOpenAds) {
            showOpenAds = false;
            Application application = getApplication();
            // The app-open ad is shown through MyApplication.showAdIfAvailable; with any other
            // Application type the method returns here.
            if (!(application instanceof MyApplication)) {
                return;
            }

            ((MyApplication) application).showAdIfAvailable(
                    activity, new MyApplication.OnShowAdCompleteListener() {
                        @Override
                        public void onShowAdComplete() {

                        }
                    }
            );
        }

        super.onResume();
    }

    // Runs whenever this activity stops being visible, and arms the app-open ad for the next
    // onResume.
    @Override
    public void onStop() {
        showOpenAds = true;
        super.onStop();
    }
}
