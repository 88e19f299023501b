/*
 * Plays one media file, given by its path, in a full-screen dark dialog. onCreateDialog shows the
 * dialog, then finds the views, hands the path to the VideoView, and wires the clicks, in that
 * order because each step uses fields set by the one before. Once the player is prepared, the seek
 * bar takes the duration in milliseconds and playback starts. While it plays, a runnable on the
 * main-thread handler reposts itself to copy the position to the bar and the clock. Play and pause
 * toggle, leaving the screen pauses, and dismissing stops both the runnable and the player.
 */
package com.valdelix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valdelix.R;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.ToastHelper;
import com.valdelix.util.BitmapThumbnailUtils;
import com.valdelix.util.ColorUtils;
import com.valdelix.util.DateTimeUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.FileUtils;

import java.io.File;

/**
 * Full-screen player for one video or audio file: a VideoView (which also plays audio, showing
 * the cover art when there is one), play/pause, a seek bar and the elapsed and total time.
 */
public class DialogMediaPlayer extends DialogFragment implements View.OnClickListener {
    /**
     * Null when the no-argument constructor made this instance; initUI and initData build a File
     * from it, so only instances given a path may reach onCreateDialog.
     */
    private final String path;

    private Activity activity;
    private Dialog dialog;
    private VideoView vv;
    private ImageView ivPlay;
    private SeekBar seekBar;
    private TextView tvCurrentTime;
    private TextView tvDuration;

    /**
     * Bound to the main looper so that updateProgress touches the views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Moves the seek bar and the elapsed time every half second while the file plays.
     */
    private final Runnable updateProgress = new Runnable() {
        @Override
        public void run() {
            // Once playback stops, the runnable does not post itself again, so the loop ends by
            // itself; play() starts it again.
            if (vv != null && vv.isPlaying()) {
                seekBar.setProgress(vv.getCurrentPosition());
                tvCurrentTime.setText(DateTimeUtils.getTimeHMS(vv.getCurrentPosition()));
                handler.postDelayed(this, 500);
            }
        }
    };

    /**
     * Used when the system re-creates the fragment; such an instance has no path and removes
     * itself in onCreate.
     */
    public DialogMediaPlayer() {
        this(null);
    }

    public DialogMediaPlayer(String path) {
        this.path = path;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance has lost its path, so it builds no window and is dismissed here.
        DialogUtils.dismissRestored(this, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        activity = getActivity();
        // This dialog is always dark with a black status bar, whatever the app theme.
        dialog = DialogUtils.getNewDialogPhotoVideoBrowser(activity);
        dialog.setContentView(R.layout.dialog_media_player);
        // setContentView must come before initUI, whose findViewById calls would otherwise return
        // null.
        dialog.show();

        initUI();
        initData();
        initListener();
        return dialog;
    }

    private void initUI() {
        vv = dialog.findViewById(R.id.vv);
        ivPlay = dialog.findViewById(R.id.iv_play);
        seekBar = dialog.findViewById(R.id.seek_bar);
        tvCurrentTime = dialog.findViewById(R.id.tv_current_time);
        tvDuration = dialog.findViewById(R.id.tv_duration);

        dialog.findViewById(R.id.header).setBackgroundColor(ColorUtils.getColor(activity, R.color.crystal_blur));
        dialog.findViewById(R.id.footer).setBackgroundColor(ColorUtils.getColor(activity, R.color.crystal_blur));

        ImageView ivLeft = dialog.findViewById(R.id.iv_left);
        ivLeft.setImageResource(R.drawable.ic_arrow_left);
        ivLeft.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(new File(path).getName());

        ivPlay.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // Stays disabled until onPrepared sets the real maximum, so a drag cannot seek before the
        // duration is known.
        seekBar.setEnabled(false);
    }

    private void initData() {
        // Audio has no picture, so its cover art (if any) is shown over the player.
        String type = FileUtils.getFileMimeType(new File(path));
        // A null MIME type is treated as not audio, so no cover art is looked for.
        if (type != null && type.startsWith("audio")) {
            ImageView iv = dialog.findViewById(R.id.iv);
            // The thumbnail is made off the UI thread and handed back to it through runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = BitmapThumbnailUtils.createAudioThumbnail(activity, path);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // getContext is null once the fragment is detached, so a thumbnail
                            // that arrives after the dialog closed is dropped; a null bitmap
                            // leaves the cover hidden.
                            if (bitmap != null && getContext() != null) {
                                iv.setImageBitmap(bitmap);
                                iv.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }).start();
        }

        vv.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Bar units are milliseconds: a 95000 ms file gives max 95000, and progress is set
                // straight from getCurrentPosition.
                seekBar.setMax(vv.getDuration());
                seekBar.setEnabled(true);
                tvDuration.setText(DateTimeUtils.getTimeHMS(vv.getDuration()));
                // Playback starts on its own as soon as the file is ready.
                play();
            }
        });
        vv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Stops the polling and resets the bar and clock to zero, so a later play starts
                // the display from the beginning.
                handler.removeCallbacks(updateProgress);
                ivPlay.setImageResource(android.R.drawable.ic_media_play);
                seekBar.setProgress(0);
                tvCurrentTime.setText(DateTimeUtils.getTimeHMS(0));
            }
        });
        vv.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                handler.removeCallbacks(updateProgress);
                ivPlay.setImageResource(android.R.drawable.ic_media_play);
                ToastHelper.toastErrorGeneral(activity);
                // Returning true tells the player the error is handled, so the completion listener
                // is not called as well.
                return true;
            }
        });
        // The listeners are set first because preparing starts here and ends in onPrepared or
        // onError.
        vv.setVideoPath(path);
    }

    private void initListener() {
        dialog.findViewById(R.id.iv_left).setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // updateProgress also changes the progress every tick; without this check each
                // tick would seek to the current position.
                if (fromUser) {
                    vv.seekTo(progress);
                    tvCurrentTime.setText(DateTimeUtils.getTimeHMS(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Starts the player, shows the pause icon and restarts the polling loop.
     */
    private void play() {
        vv.start();
        ivPlay.setImageResource(android.R.drawable.ic_media_pause);
        // Removing before posting keeps a single copy of the runnable alive, so a second play()
        // does not double the updates.
        handler.removeCallbacks(updateProgress);
        handler.post(updateProgress);
    }

    private void pause() {
        vv.pause();
        ivPlay.setImageResource(android.R.drawable.ic_media_play);
        // Without this the runnable would end anyway on its next tick, because isPlaying is false,
        // but it is stopped at once.
        handler.removeCallbacks(updateProgress);
    }

    @Override
    public void onClick(View view) {
        // The back arrow closes the dialog; the play button toggles by the player's live state
        // rather than by a stored flag.
        AnimationHelper.setAnimationClick(view);
        if (view.getId() == R.id.iv_left) {
            dismiss();
        } else if (view.getId() == R.id.iv_play) {
            if (vv.isPlaying()) {
                pause();
            } else {
                play();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops when the screen goes to the background; the play button resumes it.
        if (vv != null && vv.isPlaying()) {
            // Only a playing file is paused, so the pause icon and handler state are left alone
            // otherwise.
            pause();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops the polling before the player is released, so no tick reads a stopped VideoView.
        handler.removeCallbacks(updateProgress);
        if (vv != null) {
            // The null check covers an instance that was dismissed before initUI ran.
            vv.stopPlayback();
        }
    }
}
