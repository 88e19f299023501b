/*
 * A full-screen dialog fragment that lets the user erase and restore parts of a photo by drawing
 * on a DrawView, then save the result. Once the main layout has been measured, loadPhoto decodes
 * the bitmap on a worker thread, sizes the preview and hands the bitmap to drawView. Touches on
 * drawView or on the surrounding layoutMain are converted into drawView coordinates, shifted up by
 * pointDistance so the finger does not hide the cursor, and passed on as start, move and up calls.
 * The fields scale, strokeSize and pointDistance are shared by the touch handlers, the seek bars
 * and the loader. Done saves either through a confirm-and-save flow or into a cache PNG whose path
 * goes back to a listener.
 */
package com.bellatia.photoonphoto.photoeraser.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.valdelix.ads.AdmobAds;
import com.valdelix.callback.OnAnyActionListener;
import com.valdelix.callback.OnFileActionListener;
import com.valdelix.dialog.DialogConfirmSaveFile;
import com.valdelix.dialog.browser.DialogMediaBrowser;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.FileHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.helper.photo.PhotoSaveHelper;
import com.valdelix.model.MediaInfo;
import com.valdelix.util.BitmapUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.ScreenUtils;
import com.valdelix.view.LoadingView;
import com.valdelix.view.popup.PopupView;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.callback.OnPhotoEraserListener;
import com.bellatia.photoonphoto.controller.ImageController;
import com.bellatia.photoonphoto.databinding.DialogPhotoEraserBinding;
import com.bellatia.photoonphoto.photoeraser.constant.Constants;
import com.bellatia.photoonphoto.photoeraser.helper.MethodHelper;
import com.bellatia.photoonphoto.photoeraser.helper.MultiTouchListenerForEraser;
import com.bellatia.photoonphoto.photoeraser.util.SizeUtils;
import com.bellatia.photoonphoto.photoeraser.util.Utils;
import com.bellatia.photoonphoto.photoeraser.view.DrawView;
import com.bellatia.photoonphoto.util.CacheUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.io.File;

import top.defaults.checkerboarddrawable.CheckerboardDrawable;

/**
 * The constructor used decides the mode. With mediaInfo set, the photo comes from that file and
 * Done goes through the rewarded-ad and save-file flow. Otherwise the photo comes from ivOrigin,
 * and Done writes a PNG to the cache for onPhotoEraserListener.
 */
public class DialogPhotoEraser extends DialogFragment implements View.OnClickListener {
    private Activity activity;
    private DialogPhotoEraserBinding binding;
    /**
     * Written on the worker thread in loadPhoto and read afterwards on the UI thread; it is null
     * until decoding finishes.
     */
    private Bitmap bmImageOriginal;
    private OnPhotoEraserListener onPhotoEraserListener;
    private ImageView ivBack, ivUndo, ivRedo, ivReset, ivDone;
    private LoadingView loadingView;
    /**
     * Null until the load callback delivers an ad. It is set back to null on load failure and
     * again when the ad is shown.
     */
    private RewardedAd rewardedAd = null;
    /**
     * Lets only the first stroke start of this instance push a snapshot onto drawView's stack;
     * nothing sets it back to true.
     */
    private boolean isFirst = true;
    /**
     * Vertical gap in screen pixels between finger and cursor; it comes from seekDistance, which
     * runs from 0 to 200 and starts at 150.
     */
    private int pointDistance = 150;
    private ImageView ivOrigin;
    /**
     * Shared buffer for getLocationInWindow in the move and up handlers, so each event avoids a
     * new array.
     */
    private final int[] locationOnWindow = new int[2];
    /**
     * Brush size in screen pixels; dividing it by scale gives drawView's stroke width.
     */
    private int strokeSize;
    private boolean inside;
    /**
     * Last move point in drawView units; onScale uses it to end the current path where the finger
     * was.
     */
    private int drawX, drawY;
    /**
     * Screen-to-drawView factor; the preview sizing and pinch gestures both overwrite it, and it
     * starts at 1.
     */
    private float scale = 1F;
    private MediaInfo mediaInfo;
    private OnAnyActionListener onAnyActionListener;

    /**
     * Fragment re-creation needs a public no-argument constructor; it leaves every argument field
     * null.
     */
    public DialogPhotoEraser() {
    }

    /**
     * Photo-file mode: the image is read from mediaInfo's file and onAnyActionListener is told
     * about saving.
     */
    public DialogPhotoEraser(MediaInfo mediaInfo, OnAnyActionListener onAnyActionListener) {
        this.mediaInfo = mediaInfo;
        this.onAnyActionListener = onAnyActionListener;
    }

    /**
     * View mode: the image path is taken from ivOrigin through ImageController, and the saved
     * cache path goes to onPhotoEraserListener.
     */
    public DialogPhotoEraser(ImageView ivOrigin, OnPhotoEraserListener onPhotoEraserListener) {
        this.ivOrigin = ivOrigin;
        this.onPhotoEraserListener = onPhotoEraserListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing in this class writes the constructor arguments into a Bundle, so a re-created
        // instance has them all null.
        DialogUtils.dismissRestored(this, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept in a field because the worker threads and callbacks below use it after
        // onCreateDialog returns.
        activity = getActivity();
        Dialog dialog = DialogUtils.getNewDialog(activity);
        binding = DialogPhotoEraserBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only ACTION_UP of Back is handled, and returning true consumes it; every other
                // key event returns false and keeps default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    PopupView popupView = new PopupView(activity);
                    popupView.show();
                    popupView.setDone(getString(R.string.confirm_leave_this_screen), getString(R.string.cancel), getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupView.dismiss();
                            // Only the OK button's listener closes the fragment.
                            dismiss();
                        }
                    });
                    return true;
                }
                return false;
            }
        });

        // The dialog is shown before setup so its views get attached; loadPhoto then waits for a
        // layout pass to read layoutMain's size.
        dialog.show();

        // initUI must run first, because initTheme, initData, initListener and showProcessing all
        // use the header icons and loadingView that it looks up.
        initUI();
        initTheme();
        initData();
        initListener();
        loadPhoto();
        // Index 0 highlights the eraser tab, matching the drawView mode at start.
        setLayoutClicked(0);

        // load ad reward
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loaded alongside the photo and stored in the field; if it has not arrived when Done is
        // pressed, savePhoto saves without an ad.
        RewardedAd.load(activity, getString(R.string.ads_id_rewarded), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                rewardedAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                // Qualified with the outer class because the parameter has the same name as the
                // field.
                DialogPhotoEraser.this.rewardedAd = rewardedAd;
            }
        });

        return dialog;
    }

    /**
     * The header uses generic ids, and iv_3 is reset while iv_4 is redo; onClick switches on the
     * same ids, so the two must stay in step.
     */
    private void initUI() {
        ivBack = binding.header.findViewById(R.id.iv_1);
        ivUndo = binding.header.findViewById(R.id.iv_2);
        ivRedo = binding.header.findViewById(R.id.iv_4);
        ivReset = binding.header.findViewById(R.id.iv_3);
        ivDone = binding.header.findViewById(R.id.iv_5);
        loadingView = binding.loading.findViewById(R.id.loading_view);

        ivBack.setImageResource(R.drawable.ic_arrow_left);
        ivUndo.setImageResource(R.drawable.ic_undo);
        ivRedo.setImageResource(R.drawable.ic_redo);
        ivReset.setImageResource(R.drawable.ic_reset);
        ivDone.setImageResource(R.drawable.ic_done);
    }


    /**
     * Back, done and the four tool icons take the theme colour, while undo, redo and reset start
     * grey.
     */
    private void initTheme() {
        ThemeHelper.setBackground(activity, binding.layoutParent);
        ThemeHelper.setBackgroundFooter(activity, binding.footer);
        ThemeHelper.setImageViewColor(activity, ivBack);
        ThemeHelper.setImageViewGray(activity, ivUndo);
        ThemeHelper.setImageViewGray(activity, ivRedo);
        ThemeHelper.setImageViewGray(activity, ivReset);
        ThemeHelper.setImageViewColor(activity, ivDone);
        ThemeHelper.setImageViewColor(activity, binding.ivEraser);
        ThemeHelper.setImageViewColor(activity, binding.ivRestore);
        ThemeHelper.setImageViewColor(activity, binding.ivAuto);
        ThemeHelper.setImageViewColor(activity, binding.ivLasso);
        ThemeHelper.setTextViewBlack(activity, binding.tvEraser);
        ThemeHelper.setTextViewBlack(activity, binding.tvRestore);
        ThemeHelper.setTextViewBlack(activity, binding.tvAuto);
        ThemeHelper.setTextViewBlack(activity, binding.tvLasso);
        ThemeHelper.setTextViewBlack(activity, binding.tvSize);
        ThemeHelper.setTextViewBlack(activity, binding.tvSizeValue);
        ThemeHelper.setTextViewBlack(activity, binding.tvDistance);
        ThemeHelper.setTextViewBlack(activity, binding.tvDistanceValue);
        ThemeHelper.setSeekBar(activity, binding.seekDistance);
        ThemeHelper.setSeekBar(activity, binding.seekSize);
        ThemeHelper.setLoadingView(activity, loadingView);
    }


    private void initData() {
        // set min max seek
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On versions below API 26 there is no minimum here; the size listener enforces the
            // floor instead.
            binding.seekSize.setMin(10);
        }
        binding.seekSize.setMax(200);
        // These setProgress calls run before initListener attaches the listeners, so here they
        // only feed the text views and leave strokeSize at 0.
        binding.seekSize.setProgress(80);
        binding.tvSizeValue.setText(String.valueOf(binding.seekSize.getProgress()));
        binding.seekDistance.setMax(200);
        binding.seekDistance.setProgress(pointDistance);
        binding.tvDistanceValue.setText(String.valueOf(binding.seekDistance.getProgress()));
        // Uses ivDraw's current size, which may still be 0 before the first layout pass, making
        // the top margin equal to pointDistance alone.
        setPointDistance(pointDistance);

        // set background transparent
        binding.layoutBackground.setBackground(CheckerboardDrawable.create());
        // init draw view
        binding.drawView.init(activity);
        binding.drawView.setButtons(ivUndo, ivRedo, ivReset);
    }


    private void initListener() {
        ivBack.setOnClickListener(this);
        ivUndo.setOnClickListener(this);
        ivRedo.setOnClickListener(this);
        ivReset.setOnClickListener(this);
        ivDone.setOnClickListener(this);
        binding.layoutEraser.setOnClickListener(this);
        binding.layoutAuto.setOnClickListener(this);
        binding.layoutLasso.setOnClickListener(this);
        binding.layoutRestore.setOnClickListener(this);

        // The first listener gets x and y in drawView's own unscaled units, because the finger is
        // on drawView. The cursor is placed in screen space: drawView's window position plus scale
        // times the point, minus half the cursor size and pointDistance. Example: window y 300,
        // status bar 60 and header 120 give y_top 120. Touch y 200 at scale 1.5 adds 300 to make
        // 420. Subtracting half of an 80-pixel cursor gives 380, and subtracting 150 gives 230.
        binding.drawView.setOnTouchListener(new MultiTouchListenerForEraser(binding.layoutMain, binding.ivGreenBg, new MultiTouchListenerForEraser.OnDrawPathStart() {
            @Override
            public void onDrawPathStart(float x, float y) {
                if (isFirst) {
                    isFirst = false;
                    // lưu dữ liệu vào stack
                    binding.drawView.addToStack();
                }

                int[] coordinatesOfView = new int[2];
                binding.drawView.getLocationInWindow(coordinatesOfView);
                // The status bar is subtracted only when the activity is not full screen, because
                // only then does it take window space above the header.
                int statusBarHeight = ScreenUtils.isFullScreen(activity) ? 0 : Utils.getStatusBarHeight(activity);
                int headerHeight = binding.header.getHeight();
                int y_top = coordinatesOfView[1] - statusBarHeight - headerHeight;
                // ivDraw's width is used for both axes because the size listener always makes its
                // width and height equal.
                binding.layoutPointTouch.setX(coordinatesOfView[0] + scale * x - binding.ivDraw.getWidth() / 2);
                binding.layoutPointTouch.setY(y_top + scale * y - binding.ivDraw.getWidth() / 2 - pointDistance);

                // The touch point is in drawView's own coordinates, so the on-screen offset
                // pointDistance is divided by scale to land at the same screen gap; e.g.
                // pointDistance 150 at scale 1.5 shifts the path 100 view units up.
                binding.drawView.touchStart(x, y - pointDistance / scale);
                binding.drawView.invalidate();
            }
        }, new MultiTouchListenerForEraser.OnDrawPathMove() {
            @Override
            public void onDrawMove(float x, float y) {
                binding.drawView.getLocationInWindow(locationOnWindow);

                int statusBarHeight = ScreenUtils.isFullScreen(activity) ? 0 : Utils.getStatusBarHeight(activity);
                int headerHeight = binding.header.getHeight();
                int y_top = locationOnWindow[1] - statusBarHeight - headerHeight;
                binding.layoutPointTouch.setX(locationOnWindow[0] + scale * x - binding.ivDraw.getWidth() / 2);
                binding.layoutPointTouch.setY(y_top + scale * y - binding.ivDraw.getWidth() / 2 - pointDistance);

                // True is passed for inside because this listener only fires for touches on
                // drawView itself.
                binding.drawView.touchMove(x, y - pointDistance / scale, true);
                binding.drawView.invalidate();
                // Truncated to int here; onScale later reuses these with the same pointDistance
                // offset.
                drawX = (int) x;
                drawY = (int) y;
            }
        }, new MultiTouchListenerForEraser.OnDrawPathUp() {
            @Override
            public void onDrawUp(float x, float y) {
                // Ends the path with the same upward offset as the start and move calls, so the
                // whole stroke stays shifted consistently.
                binding.drawView.touchUp((int) x, (int) (y - pointDistance / scale));
            }
        }, new MultiTouchListenerForEraser.OnScale() {
            @Override
            public void onScale(float scaleFactor) {
                // A zero scale factor is ignored so the divisions by scale below and in the
                // touch handlers never divide by zero.
                if (scaleFactor != 0) {
                    scale = scaleFactor;
                }
                // The open path is closed at the last move point before the width changes, so a
                // pinch does not stretch the current stroke.
                binding.drawView.touchUp(drawX, (int) (drawY - pointDistance / scale));
                // Keeps the on-screen brush at strokeSize pixels: for example 80 at scale 1.6
                // gives a drawView width of 50.
                binding.drawView.setStrokeWidth((int) (strokeSize / scale));
            }
        }, true, true));

        // This listener takes touches on layoutMain, whose x and y are already screen-space cursor
        // positions. They are converted into drawView units by subtracting drawView's window
        // offset and dividing by its scaleX. Example: window x 40, touch x 340 and scaleX 1.5 give
        // 200.
        binding.layoutMain.setOnTouchListener(new MultiTouchListenerForEraser(binding.layoutMain, new MultiTouchListenerForEraser.OnDrawPathStart() {
            @Override
            public void onDrawPathStart(float x, float y) {
                if (isFirst) {
                    isFirst = false;
                    // lưu dữ liệu vào stack
                    binding.drawView.addToStack();
                }

                binding.layoutPointTouch.setX(x - binding.ivDraw.getWidth() / 2);
                binding.layoutPointTouch.setY(y - binding.ivDraw.getWidth() / 2 - pointDistance);
                binding.drawView.getLocationInWindow(locationOnWindow);
                int statusBarHeight = ScreenUtils.isFullScreen(activity) ? 0 : Utils.getStatusBarHeight(activity);
                int headerHeight = binding.header.getHeight();
                int y_top = locationOnWindow[1] - statusBarHeight - headerHeight;
                float scaleX = binding.drawView.getScaleX();
                binding.drawView.touchStart((x - locationOnWindow[0]) / scaleX, (y - y_top) / scaleX - pointDistance / scale);
                binding.drawView.invalidate();
            }
        }, new MultiTouchListenerForEraser.OnDrawPathMove() {
            @Override
            public void onDrawMove(float x, float y) {
                binding.layoutPointTouch.setX(x - binding.ivDraw.getWidth() / 2);
                binding.layoutPointTouch.setY(y - binding.ivDraw.getWidth() / 2 - pointDistance);

                binding.drawView.getLocationInWindow(locationOnWindow);
                int statusBarHeight = ScreenUtils.isFullScreen(activity) ? 0 : Utils.getStatusBarHeight(activity);
                int headerHeight = binding.header.getHeight();
                int y_top = locationOnWindow[1] - statusBarHeight - headerHeight;
                float scaleX = binding.drawView.getScaleX();
                // The finger y moved up by pointDistance and down by half the cursor height. Only
                // the bounds test below uses it; touchMove gets the converted finger y.
                float y_move = (y - pointDistance) + binding.ivDraw.getHeight() / 2;
                // inside tells touchMove whether the cursor is over the scaled drawView bounds;
                // the bounds use scale while the coordinate conversion uses getScaleX, so both
                // must stay equal.
                if (Utils.checkOnRect(x, y_move, y_top, (int) (y_top + binding.drawView.getHeight() * scale), locationOnWindow[0], (int) (locationOnWindow[0] + binding.drawView.getWidth() * scale))) {
                    inside = true;
                } else {
                    inside = false;
                }
                // Passing inside lets drawView decide whether this part of the stroke affects the
                // bitmap while the finger is outside the photo.
                binding.drawView.touchMove((x - locationOnWindow[0]) / scaleX, (y - y_top) / scaleX - pointDistance / scale, inside);
                binding.drawView.invalidate();
            }
        }, new MultiTouchListenerForEraser.OnDrawPathUp() {
            @Override
            public void onDrawUp(float x, float y) {
                binding.drawView.getLocationInWindow(locationOnWindow);
                int statusBarHeight = ScreenUtils.isFullScreen(activity) ? 0 : Utils.getStatusBarHeight(activity);
                int headerHeight = binding.header.getHeight();
                int y_top = locationOnWindow[1] - statusBarHeight - headerHeight;
                float scaleX = binding.drawView.getScaleX();
                // Each term is truncated to int on its own, so the end point can differ by a unit
                // from the last move point.
                binding.drawView.touchUp((int) ((x - locationOnWindow[0]) / scaleX), (int) ((y - y_top) / scaleX) - (int) (pointDistance / scale));
            }
        }, false, true));

        binding.seekSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // setMin exists only from API 26, so below that the floor of 10 is enforced here
                // by snapping the bar back; strokeSize never drops under 10.
                if (progress < Constants.MIN_PROGRESS_SIZE) {
                    // Calling setProgress inside the listener fires onProgressChanged again with
                    // the floor value, which then takes the else branch.
                    binding.seekSize.setProgress(Constants.MIN_PROGRESS_SIZE);
                    strokeSize = Constants.MIN_PROGRESS_SIZE;
                } else {
                    strokeSize = progress;
                }
                binding.tvSizeValue.setText(String.valueOf(strokeSize));
                binding.drawView.setStrokeWidth((int) (strokeSize / scale));
                // The cursor image is sized to strokeSize screen pixels, so it shows the real
                // brush footprint.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.ivDraw.getLayoutParams();
                params.width = strokeSize;
                params.height = strokeSize;
                binding.ivDraw.setLayoutParams(params);
                // Called again because ivAreaTouch's margin depends on ivDraw's width.
                setPointDistance(pointDistance);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.seekDistance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // There is no floor here, so 0 puts the cursor right under the finger.
                pointDistance = progress;
                setPointDistance(pointDistance);
                binding.tvDistanceValue.setText(String.valueOf(pointDistance));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    private void loadPhoto() {
        showProcessing();
        // The listener removes itself first, so sizing runs once on the first layout, when
        // layoutMain has a real width and height.
        binding.layoutMain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.layoutMain.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // resize photo
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        int widthScreen = ScreenUtils.getScreenWidth(activity);
                        if (mediaInfo != null) {
                            // The decode width is 1.5 times the screen width with integer
                            // division; a 1080-pixel screen gives 1080 + 540 = 1620.
                            bmImageOriginal = BitmapUtils.createBitmapRightOrientation(mediaInfo.getFile().getPath(), widthScreen + widthScreen / 2);
                        } else {
                            bmImageOriginal = BitmapUtils.createBitmapRightOrientation(ImageController.getFilePathEraser(activity, ivOrigin), widthScreen + widthScreen / 2);
                        }

                        // View and fragment work is posted back to the UI thread, because it
                        // cannot run on the decoding thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // If the fragment lost its context while decoding, the result is
                                // dropped and no views are touched.
                                if (getContext() != null) {
                                    hideProcessing();

                                    int widthOrigin = SizeUtils.getSizeWidth(binding.layoutMain.getWidth(), binding.layoutMain.getHeight(), bmImageOriginal.getWidth(), bmImageOriginal.getHeight());
                                    int heightOrigin = SizeUtils.getSizeHeight(binding.layoutMain.getWidth(), binding.layoutMain.getHeight(), bmImageOriginal.getWidth(), bmImageOriginal.getHeight());
                                    // scale stores the preview's scale so touch offsets and
                                    // stroke widths can be converted between screen and bitmap
                                    // units.
                                    scale = MethodHelper.resizeAndScaleLayoutPreview(widthOrigin, heightOrigin,
                                            bmImageOriginal.getWidth(),
                                            bmImageOriginal.getHeight(),
                                            binding.drawView,
                                            binding.ivGreenBg);

                                    // strokeSize is 0 until the seek bar moves, so it is read here
                                    // before the first stroke width is set.
                                    strokeSize = binding.seekSize.getProgress();
                                    binding.drawView.setStrokeWidth((int) (strokeSize / scale));

                                    binding.drawView.setBitmap(bmImageOriginal);
                                    binding.drawView.invalidate();
                                    // This layer is shown only in restore mode, where onClick
                                    // makes ivGreenBg visible.
                                    binding.ivGreenBg.setImageBitmap(Utils.getGreenLayerBitmap(bmImageOriginal));

                                    // load ad
                                    AdmobAds.loadAdmobBannerFill(activity, binding.layoutAd, new OnAnyActionListener() {
                                        @Override
                                        public void onSuccessful() {
                                            binding.layoutMain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                                @Override
                                                public void onGlobalLayout() {
                                                    binding.layoutMain.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                                    int widthOrigin = SizeUtils.getSizeWidth(binding.layoutMain.getWidth(), binding.layoutMain.getHeight(), bmImageOriginal.getWidth(), bmImageOriginal.getHeight());
                                                    int heightOrigin = SizeUtils.getSizeHeight(binding.layoutMain.getWidth(), binding.layoutMain.getHeight(), bmImageOriginal.getWidth(), bmImageOriginal.getHeight());
                                                    scale = MethodHelper.resizeAndScaleLayoutPreview(widthOrigin, heightOrigin,
                                                            bmImageOriginal.getWidth(),
                                                            bmImageOriginal.getHeight(),
                                                            binding.drawView,
                                                            binding.ivGreenBg);

                                                    // Read again so the stroke width follows the new
                                                    // scale instead of the one from the first sizing.
                                                    strokeSize = binding.seekSize.getProgress();
                                                    binding.drawView.setStrokeWidth((int) (strokeSize / scale));
                                                    binding.drawView.invalidate();
                                                }
                                            });
                                        }

                                        // On failure the first sizing stays as it is.
                                        @Override
                                        public void onFailure() {

                                        }
                                    });
                                }
                            }
                        });
                    }
                }).start();
            }
        });
    }

    /**
     * Places ivAreaTouch below the cursor centre: topMargin is half of ivDraw's width plus
     * progress, so width 80 and progress 150 give 190. It is hidden when that sum is less than
     * ivDraw's height; with an 80 by 80 cursor this happens for progress below 40.
     */
    private void setPointDistance(int progress) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.ivAreaTouch.getLayoutParams();
        params.topMargin = binding.ivDraw.getWidth() / 2 + progress;
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        binding.ivAreaTouch.setLayoutParams(params);

        if (progress + binding.ivDraw.getWidth() / 2 < binding.ivDraw.getHeight()) {
            binding.ivAreaTouch.setVisibility(View.GONE);
        } else {
            binding.ivAreaTouch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Highlights the footer child at index and resets all the others. Indexes 0 to 3 are eraser,
     * auto, lasso and restore, as used in onClick, so the footer's child order must match; an
     * out-of-range index clears every highlight.
     */
    private void setLayoutClicked(int index) {
        for (int i = 0; i < binding.footer.getChildCount(); i++) {
            if (i == index) {
                ThemeHelper.setBackgroundLine(activity, binding.footer.getChildAt(i));
            } else {
                ThemeHelper.setBackgroundFooter(activity, binding.footer.getChildAt(i));
            }
        }
    }

    private void savePhoto() {
        if (mediaInfo != null) {
            if (rewardedAd != null) {
                // Saving happens only when the reward is earned; the ad is cleared before it is
                // shown so each loaded ad is shown once.
                RewardedAd ad = rewardedAd;
                rewardedAd = null;
                ad.show(activity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        // Here saving waits for the reward callback, so it does not run if the
                        // user leaves the ad without earning the reward.
                        savePhotoEraser();
                        rewardedAd = null;
                    }
                });
            } else {
                // With no ad loaded, onSuccessful runs right after the confirm dialog is
                // requested, not after the file is written.
                savePhotoEraser();
                onAnyActionListener.onSuccessful();
            }
        } else {
            // In view mode a popup that cannot be cancelled stays up while the PNG is written on a
            // worker thread into a cache subfolder.
            PopupView popupView = new PopupView(activity);
            popupView.setCancelable(false);
            popupView.show();

            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = binding.drawView.getCurrentBitmap();
                    String filePath = PhotoSaveHelper.savePhotoPNGToFolder(activity, CacheUtils.getCacheFolder(activity) + File.separator + ".photo" + File.separator + ".eraser", bitmap);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null path means the write failed; the popup switches to the
                            // storage error and the eraser dialog stays open.
                            if (filePath != null) {
                                popupView.dismiss();
                                // The listener receives the path before the fragment is dismissed.
                                onPhotoEraserListener.onSuccessful(filePath);
                                dismiss();
                            } else {
                                popupView.setDone(getString(R.string.error_storage));
                            }
                        }
                    });
                }
            }).start();
        }
    }

    private void savePhotoEraser() {
        // hộp thoại confirm lưu file
        if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogConfirmSaveFile.class.getSimpleName())) {
            new DialogConfirmSaveFile("png", new OnFileActionListener() {
                @Override
                public void onAction(File file) {
                    PopupView popupView = new PopupView(activity);
                    popupView.setCancelable(false);
                    popupView.show();

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = binding.drawView.getCurrentBitmap();
                            // Only the chosen file's name is passed on, and PhotoSaveHelper
                            // decides the folder.
                            String filePath = PhotoSaveHelper.savePhoto(activity, file.getName(), bitmap);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (filePath != null) {
                                        popupView.dismiss();
                                        // add to gallery
                                        FileHelper.scanAddedFile(activity, new File(filePath));

                                        // hộp thoại xem media
                                        if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogMediaBrowser.class.getSimpleName())) {
                                            new DialogMediaBrowser(new File(filePath)).show(getChildFragmentManager(), DialogMediaBrowser.class.getSimpleName());
                                        }
                                    } else {
                                        popupView.setDone(getString(R.string.error_storage));
                                    }
                                }
                            });
                        }
                    }).start();
                }
            }).show(getChildFragmentManager(), DialogConfirmSaveFile.class.getSimpleName());
        }
    }


    /**
     * Paired with hideProcessing, which the loader calls on the UI thread once the bitmap is
     * ready.
     */
    private void showProcessing() {
        binding.loading.setVisibility(View.VISIBLE);
        loadingView.start();
    }

    private void hideProcessing() {
        binding.loading.setVisibility(View.GONE);
        loadingView.stop();
    }

    @Override
    public void onClick(View view) {
        // The ids are the generic header ids from initUI and the four footer tool layouts.
        switch (view.getId()) {
            case R.id.iv_1:
                AnimationHelper.setAnimationClick(view);
                dismiss();
                break;
            case R.id.iv_2:
                AnimationHelper.setAnimationClick(view);
                binding.drawView.undo();
                break;
            case R.id.iv_4:
                AnimationHelper.setAnimationClick(view);
                binding.drawView.redo();
                break;
            case R.id.iv_3:
                AnimationHelper.setAnimationClick(view);
                PopupView popupView = new PopupView(activity);
                popupView.show();
                popupView.setDone(getString(R.string.confirm_reset_all), getString(R.string.cancel), getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        popupView.dismiss();
                        // Confirming reset hides the green layer and puts the footer highlight and
                        // cursor image back on the eraser tab.
                        binding.drawView.setAction(DrawView.Mode.RESET);
                        binding.ivGreenBg.setVisibility(View.GONE);
                        binding.ivDraw.setImageResource(R.drawable.target_eraser);
                        setLayoutClicked(0);
                    }
                });
                break;
            case R.id.iv_5:
                AnimationHelper.setAnimationClick(view);
                savePhoto();
                break;
            case R.id.layout_eraser:
                // Each tool case sets the drawView mode, the cursor image and the green layer, and
                // passes its footer index to setLayoutClicked.
                binding.drawView.setAction(DrawView.Mode.MANUAL);
                binding.ivDraw.setImageResource(R.drawable.target_eraser);
                binding.ivGreenBg.setVisibility(View.GONE);
                setLayoutClicked(0);
                break;
            case R.id.layout_auto:
                binding.drawView.setAction(DrawView.Mode.AUTO);
                binding.ivDraw.setImageResource(R.drawable.target_auto);
                binding.ivGreenBg.setVisibility(View.GONE);
                setLayoutClicked(1);
                break;
            case R.id.layout_lasso:
                binding.drawView.setAction(DrawView.Mode.LASSO);
                binding.ivDraw.setImageResource(R.drawable.target_lasso);
                binding.ivGreenBg.setVisibility(View.GONE);
                setLayoutClicked(2);
                break;
            case R.id.layout_restore:
                binding.drawView.setAction(DrawView.Mode.RESTORE);
                binding.ivDraw.setImageResource(R.drawable.target_eraser);
                // Restore is the only mode that shows the green layer over the photo.
                binding.ivGreenBg.setVisibility(View.VISIBLE);
                setLayoutClicked(3);
                break;
        }
    }
}
