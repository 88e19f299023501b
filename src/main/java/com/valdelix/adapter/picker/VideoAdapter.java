/*
 * Binds VideoInfo items to grid cells. Each bind sizes the media frame to a square of side size
 * and shows or hides the formatted duration. For selected items it also shows a cover and a round
 * badge, in the app's main color, with the selection number. loadThumbnail produces each thumbnail
 * on a new thread per bind and posts it back to the UI thread, where the path tag on the ImageView
 * decides whether the result still fits that cell. Clicks and long clicks on the frame go to the
 * listener from setOnItemClickListener, with the holder's current adapter position.
 */
package com.valdelix.adapter.picker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelix.R;
import com.valdelix.callback.OnItemClickListener;
import com.valdelix.controller.AppController;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.model.picker.VideoInfo;
import com.valdelix.util.BitmapThumbnailUtils;
import com.valdelix.util.DateTimeUtils;

import java.util.ArrayList;

/**
 * Grid cells of VideoInfo: a square thumbnail of the given width, the duration and, for a
 * selected item, its selection number.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    private final Activity activity;
    private final ArrayList<VideoInfo> listData;
    /**
     * Side in pixels of the square cell, and also the width thumbnails are scaled down to; scaling
     * runs only when it is above 0.
     */
    private final int size;
    private final int padding;
    private final boolean showDuration;
    /**
     * May stay null; both click handlers check it before calling.
     */
    private OnItemClickListener onItemClickListener;

    public VideoAdapter(Activity activity, ArrayList<VideoInfo> listData, int size, int padding, boolean showDuration) {
        this.activity = activity;
        this.listData = listData;
        this.size = size;
        this.padding = padding;
        this.showDuration = showDuration;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_video, parent, false);
        // The padding is split evenly above and below the cell. Integer division drops an odd
        // pixel: 5 gives 2 on each side.
        view.setPadding(0, padding / 2, 0, padding / 2);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VideoInfo videoInfo = listData.get(position);

        ViewGroup.LayoutParams layoutParams = holder.layoutMedia.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        holder.layoutMedia.setLayoutParams(layoutParams);
        ThemeHelper.setBackgroundCream(activity, holder.layoutMedia);

        // Both branches set visibility because holders are recycled; a cell that once showed a
        // duration or badge would otherwise keep it for the next item.
        if (showDuration) {
            holder.tvDuration.setVisibility(View.VISIBLE);
            holder.tvDuration.setText(DateTimeUtils.getTimeHMS(videoInfo.getDuration()));
        } else {
            holder.tvDuration.setVisibility(View.GONE);
        }

        if (videoInfo.isSelected()) {
            holder.viewCover.setVisibility(View.VISIBLE);
            holder.tvNumber.setVisibility(View.VISIBLE);
            holder.tvNumber.setText(String.valueOf(videoInfo.getNumOfSelected()));
            // A new oval drawable is built on each selected bind, so the badge picks up the main
            // color in effect at that moment.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(AppController.getAppMainColor(activity));
            holder.tvNumber.setBackground(drawable);
        } else {
            holder.viewCover.setVisibility(View.GONE);
            holder.tvNumber.setVisibility(View.GONE);
        }

        loadThumbnail(holder.ivThumbnail, videoInfo);
    }

    /**
     * Takes a frame off the main thread and scales it down to the cell. The path is kept as the
     * view's tag, so a recycled cell drops a result that belongs to the item it showed before.
     */
    private void loadThumbnail(final ImageView imageView, VideoInfo videoInfo) {
        final String path = videoInfo.getFile().getPath();
        // The tag is set before the thread starts, so any earlier thread still running for this
        // view finds a different path when it finishes.
        imageView.setTag(path);
        // Clears the previous item's picture so the recycled cell stays blank until the new frame
        // arrives.
        imageView.setImageBitmap(null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapThumbnailUtils.createVideoThumbnail(activity, path);
                // Only downscales, keeping the aspect ratio. A 1920x1080 frame with size 300
                // becomes 300x168 (1080*300/1920 = 168.75, truncated). Math.max keeps very wide
                // frames at least 1 pixel high. Frames no wider than size are used as they are.
                if (bitmap != null && bitmap.getWidth() > size && size > 0) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, size, Math.max(1, bitmap.getHeight() * size / bitmap.getWidth()), true);
                }
                final Bitmap result = bitmap;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!path.equals(imageView.getTag())) {
                            return;
                        }
                        if (result != null) {
                            imageView.setImageBitmap(result);
                        } else {
                            // A null frame shows the broken-image placeholder instead of leaving
                            // the cell blank.
                            imageView.setImageResource(R.drawable.ic_xxl_broken_gray_padding_20);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * An inner, non-static class, so the click handlers read the adapter's onItemClickListener at
     * click time; a listener set after the holders exist still gets the events.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View layoutMedia;
        private final View viewCover;
        private final ImageView ivThumbnail;
        private final TextView tvDuration;
        private final TextView tvNumber;

        private ViewHolder(View itemView) {
            super(itemView);
            layoutMedia = itemView.findViewById(R.id.layout_item_media);
            viewCover = itemView.findViewById(R.id.view_item_cover);
            ivThumbnail = itemView.findViewById(R.id.iv_item_thumbnail);
            tvDuration = itemView.findViewById(R.id.tv_item_duration);
            tvNumber = itemView.findViewById(R.id.tv_item_number);

            layoutMedia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than captured at bind.
                    // NO_POSITION, such as while the item is being removed, is skipped.
                    int position = getAdapterPosition();
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(view, position);
                    }
                }
            });
            layoutMedia.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int position = getAdapterPosition();
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemLongClick(view, position);
                    }
                    // Returns true even without a listener, so the long press is always consumed
                    // and no ordinary click follows it.
                    return true;
                }
            });
        }
    }
}
