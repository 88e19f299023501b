/*
 * Shows a photo with a glitch effect, lets the user tune four parameters with seek bars, and saves
 * the result as a JPEG. The photo is decoded once into originalBitmap on a worker thread. Each
 * render passes that bitmap and the four int fields to Glitcher.glitch, stores the output in
 * glitchBitmap and posts it to the ImageView through runOnUiThread. A render happens at start-up,
 * after each seek bar is released, and after a confirmed reset. Holding a finger on the image
 * shows the unaltered photo, and saving writes whatever glitchBitmap holds from the last finished
 * render.
 */
package com.bellatia.photoonphoto.dialog.tool;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;

import com.valdelix.ads.AdmobAds;
import com.valdelix.callback.OnAnyActionListener;
import com.valdelix.callback.OnFileActionListener;
import com.valdelix.dialog.DialogConfirmSaveFile;
import com.valdelix.dialog.browser.DialogMediaBrowser;
import com.valdelix.helper.AlphaHelper;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.FileHelper;
import com.valdelix.helper.HeaderHelper;
import com.valdelix.helper.PopupViewHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.helper.photo.PhotoSaveHelper;
import com.valdelix.util.BitmapUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.ScreenUtils;
import com.valdelix.view.popup.PopupView;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.databinding.DialogGlitchBinding;
import com.bellatia.photoonphoto.filter.Glitcher;

import java.io.File;

/**
 * Serves as the listener for all four seek bars, but only onStopTrackingTouch does any work, so
 * the parameters change once per drag rather than at every progress step.
 */
public class DialogGlitch extends DialogFragment implements SeekBar.OnSeekBarChangeListener {

    /**
     * Source photo, read only in initData; the no-argument constructor leaves it and the listener
     * null.
     */
    private final File file;
    private final OnAnyActionListener onAnyActionListener;

    private Activity activity;
    private DialogGlitchBinding binding;

    /**
     * Third header icon, used here as the reset button; it starts disabled and is enabled once a
     * seek bar change finishes rendering.
     */
    private ImageView ivRight2;

    /**
     * Decoded once and never reassigned; every render starts from it, so effects do not pile up
     * across renders.
     */
    private Bitmap originalBitmap;
    private Bitmap glitchBitmap;

    /**
     * Current glitch parameters, written by the render threads and by initDefaultValue; each
     * render reads all four at the moment it runs.
     */
    private int amount, seed, iterations, quality;

    public DialogGlitch() {
        this(null, null);
    }

    public DialogGlitch(File file, OnAnyActionListener onAnyActionListener) {
        this.file = file;
        this.onAnyActionListener = onAnyActionListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.dismissRestored(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        Dialog dialog = DialogUtils.getNewDialog(activity);
        binding = DialogGlitchBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        dialog.show();
        // initUI must run before initTheme and initDefaultValue because both use ivRight2.
        // initDefaultValue must run before initData so the first render thread reads the defaults
        // rather than zeros.
        initUI();
        initTheme();
        initDefaultValue();
        initData();
        initListener();

        AdmobAds.loadAdmobBannerFill(activity, binding.layoutAd, getString(R.string.ads_id_banner_glitch));

        return dialog;
    }

    private void initUI() {
        ivRight2 = binding.header.findViewById(R.id.iv_right_2);

        HeaderHelper.setup(activity, binding.header, R.drawable.ic_arrow_left, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnimationHelper.setAnimationClick(view);
                        dismiss();
                    }
                }, R.drawable.ic_done, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnimationHelper.setAnimationClick(view);
                        savePhoto();
                    }
                }, getString(R.string.glitch)
        );

        // The second right header slot gets the reset icon; its click handler is attached in
        // initListener.
        ivRight2.setImageResource(R.drawable.ic_reset);

        // SeekBar.setMin exists only from API 26, so on older versions the bar can reach 0, which
        // onStopTrackingTouch maps to quality 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.sbQuality.setMin(1);
        }
    }

    private void initTheme() {
        ThemeHelper.setBackground(activity, binding.layoutParent);
        ThemeHelper.setBackgroundFooter(activity, binding.footer);
        ThemeHelper.setImageViewColor(activity, ivRight2);
        ThemeHelper.setTextViewBlack(activity, binding.tvAmount);
        ThemeHelper.setTextViewBlack(activity, binding.tvAmountValue);
        ThemeHelper.setTextViewBlack(activity, binding.tvSeed);
        ThemeHelper.setTextViewBlack(activity, binding.tvSeedValue);
        ThemeHelper.setTextViewBlack(activity, binding.tvIterations);
        ThemeHelper.setTextViewBlack(activity, binding.tvIterationsValue);
        ThemeHelper.setTextViewBlack(activity, binding.tvQuality);
        ThemeHelper.setTextViewBlack(activity, binding.tvQualityValue);
    }

    private void initDefaultValue() {
        // These defaults are used both at start-up and on reset. setProgress does not fire
        // onStopTrackingTouch, so moving the bars here starts no render; callers must render
        // themselves.
        amount = 24;
        seed = 53;
        iterations = 21;
        quality = 69;
        binding.tvAmountValue.setText(String.valueOf(amount));
        binding.tvSeedValue.setText(String.valueOf(seed));
        binding.tvIterationsValue.setText(String.valueOf(iterations));
        binding.tvQualityValue.setText(String.valueOf(quality));
        binding.sbSeed.setProgress(seed);
        binding.sbAmount.setProgress(amount);
        binding.sbIterations.setProgress(iterations);
        binding.sbQuality.setProgress(quality);

        // Reset is disabled right after the defaults are applied, since there is nothing to undo
        // yet; AlphaHelper is called after each enabled change so the icon's look follows it.
        ivRight2.setEnabled(false);
        AlphaHelper.setAlpha(ivRight2);
    }

    private void initData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Decoding and the first render run off the UI thread, and the decode is sized
                // against twice the screen width. If glitchBitmap comes back null, the UI step
                // still sets it, which clears the ImageView, and then shows the general error
                // message.
                originalBitmap = BitmapUtils.createBitmapRightOrientation(file.getPath(), ScreenUtils.getScreenWidth(activity) * 2);
                glitchBitmap = Glitcher.glitch(originalBitmap, amount, seed, iterations, quality);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.iv.setImageBitmap(glitchBitmap);
                        if (glitchBitmap == null) {
                            PopupViewHelper.showMessageErrorGeneral(activity);
                        }
                    }
                });
            }
        }).start();
    }

    private void initListener() {
        // Reset asks for confirmation in a PopupView before restoring the defaults.
        ivRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationHelper.setAnimationClick(view);

                PopupView popupView = new PopupView(activity);
                popupView.show();
                popupView.setDone(getString(R.string.confirm_reset_all), getString(R.string.cancel), getString(R.string.ok)
                        , new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // As in the seek bar handlers, the re-render runs on a worker
                                // thread, so a large photo does not freeze the screen.
                                popupView.dismiss();
                                // initDefaultValue also disables the reset icon again, so it stays
                                // disabled until the next seek bar release.
                                initDefaultValue();
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        glitchBitmap = Glitcher.glitch(originalBitmap, amount, seed, iterations, quality);
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                binding.iv.setImageBitmap(glitchBitmap);
                                            }
                                        });
                                    }
                                }).start();
                            }
                        });
            }
        });
        // All four bars share this class as their listener, and onStopTrackingTouch tells them
        // apart by view id.
        binding.sbAmount.setOnSeekBarChangeListener(this);
        binding.sbSeed.setOnSeekBarChangeListener(this);
        binding.sbIterations.setOnSeekBarChangeListener(this);
        binding.sbQuality.setOnSeekBarChangeListener(this);
        // Press-and-hold compare: ACTION_DOWN shows originalBitmap and ACTION_UP restores
        // glitchBitmap. Returning true consumes the touch, so the view keeps receiving the gesture
        // through ACTION_UP.
        binding.iv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    binding.iv.setImageBitmap(originalBitmap);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    binding.iv.setImageBitmap(glitchBitmap);
                }
                return true;
            }
        });
    }

    private void savePhoto() {
        // The confirm dialog opens only when enableShowDialogFragment allows a fragment with this
        // tag, and it is asked for a jpg file.
        if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogConfirmSaveFile.class.getSimpleName())) {
            new DialogConfirmSaveFile("jpg", new OnFileActionListener() {
                @Override
                public void onAction(final File file) {
                    final PopupView popupView = new PopupView(activity);
                    popupView.setCancelable(false);
                    popupView.show();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Saves the current glitchBitmap under the chosen file's name. A null
                            // path means the save failed, and the same popup then switches to the
                            // storage error text.
                            final String filePath = PhotoSaveHelper.savePhoto(activity, file.getName(), glitchBitmap);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (filePath != null) {
                                        popupView.dismiss();

                                        // After a successful save, the new file is passed to
                                        // scanAddedFile and then shown in a media browser dialog,
                                        // guarded the same way as the confirm dialog.
                                        FileHelper.scanAddedFile(activity, new File(filePath));

                                        if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(),
                                                DialogMediaBrowser.class.getSimpleName())) {
                                            new DialogMediaBrowser(new File(filePath)).show(getChildFragmentManager(),
                                                    DialogMediaBrowser.class.getSimpleName());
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
        // Runs as soon as the confirm dialog is shown or skipped, before any file is chosen or
        // written.
        onAnyActionListener.onSuccessful();
    }

    /**
     * Left empty, so no label or image updates happen while dragging.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Each case starts its own worker thread. That thread stores the released bar's progress and
     * re-renders with all four parameters. Then, on the UI thread, it shows the image, updates
     * that bar's label and enables reset.
     */
    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        switch (seekBar.getId()) {
            case R.id.sb_amount:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        amount = seekBar.getProgress();
                        glitchBitmap = Glitcher.glitch(originalBitmap, amount, seed, iterations, quality);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.iv.setImageBitmap(glitchBitmap);
                                binding.tvAmountValue.setText(String.valueOf(amount));

                                ivRight2.setEnabled(true);
                                AlphaHelper.setAlpha(ivRight2);
                            }
                        });
                    }
                }).start();
                break;
            case R.id.sb_seed:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        seed = seekBar.getProgress();
                        glitchBitmap = Glitcher.glitch(originalBitmap, amount, seed, iterations, quality);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.iv.setImageBitmap(glitchBitmap);
                                binding.tvSeedValue.setText(String.valueOf(seed));

                                ivRight2.setEnabled(true);
                                AlphaHelper.setAlpha(ivRight2);
                            }
                        });
                    }
                }).start();
                break;
            case R.id.sb_iterations:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        iterations = seekBar.getProgress();
                        glitchBitmap = Glitcher.glitch(originalBitmap, amount, seed, iterations, quality);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.iv.setImageBitmap(glitchBitmap);
                                binding.tvIterationsValue.setText(String.valueOf(iterations));

                                ivRight2.setEnabled(true);
                                AlphaHelper.setAlpha(ivRight2);
                            }
                        });
                    }
                }).start();
                break;
            case R.id.sb_quality:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Progress 0 is replaced by 1: progress 0 gives quality 1, and progress 40
                        // gives 40. This covers devices below API 26, where setMin was not
                        // applied.
                        quality = seekBar.getProgress() == 0 ? 1 : seekBar.getProgress();
                        glitchBitmap = Glitcher.glitch(originalBitmap, amount, seed, iterations, quality);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.iv.setImageBitmap(glitchBitmap);
                                binding.tvQualityValue.setText(String.valueOf(quality));

                                ivRight2.setEnabled(true);
                                AlphaHelper.setAlpha(ivRight2);
                            }
                        });
                    }
                }).start();
                break;
        }
    }
}
