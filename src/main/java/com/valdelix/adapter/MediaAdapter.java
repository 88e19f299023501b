/*
 * Binds MediaInfo items to square grid cells whose thumbnails are decoded on a new background
 * thread at each bind. onBindViewHolder sizes the cell, shows the selection cover and number, and
 * picks a MIME type, which is forced to image in picker mode. It hands that type to loadThumbnail,
 * which tags the ImageView with the file path and posts the decoded bitmap back to the UI thread.
 * Holders forward clicks and long clicks to the listener with their current adapter position.
 */
package com.valdelix.adapter;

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
import com.valdelix.model.MediaInfo;
import com.valdelix.util.BitmapThumbnailUtils;
import com.valdelix.util.BitmapUtils;
import com.valdelix.util.FileUtils;

import java.util.ArrayList;

/**
 * Grid cells of MediaInfo: a square thumbnail of the given width and, for a selected item, its
 * selection number. In picker mode every item is a photo; otherwise videos and audio files get
 * their own thumbnail and a play mark.
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ViewHolder> {
    private final Activity activity;
    private final ArrayList<MediaInfo> listData;
    /**
     * Width and height of each cell in pixels, also passed as the target size when an image is
     * decoded.
     */
    private final int size;
    private final int padding;
    private final boolean isPicker;
    private OnItemClickListener onItemClickListener;

    /**
     * The list is held by reference, so the caller changes it in place and then notifies the
     * adapter.
     */
    public MediaAdapter(Activity activity, ArrayList<MediaInfo> listData, int size, int padding, boolean isPicker) {
        this.activity = activity;
        this.listData = listData;
        this.size = size;
        this.padding = padding;
        this.isPicker = isPicker;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_media, parent, false);
        // Half the padding goes above and half below, so two stacked rows are a full padding
        // apart: with 8, each row gives 4 and 4.
        view.setPadding(0, padding / 2, 0, padding / 2);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MediaInfo mediaInfo = listData.get(position);

        ViewGroup.LayoutParams layoutParams = holder.layoutMedia.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        holder.layoutMedia.setLayoutParams(layoutParams);
        ThemeHelper.setBackgroundCream(activity, holder.layoutMedia);

        // The oval is built on every bind, so a change of the app's main color shows on the next
        // rebind.
        if (mediaInfo.isSelected()) {
            holder.viewCover.setVisibility(View.VISIBLE);
            holder.tvNumber.setVisibility(View.VISIBLE);
            holder.tvNumber.setText(String.valueOf(mediaInfo.getNumOfSelected()));
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(AppController.getAppMainColor(activity));
            holder.tvNumber.setBackground(drawable);
        } else {
            // Both branches set visibility because a recycled holder keeps whatever the previous
            // item left.
            holder.viewCover.setVisibility(View.GONE);
            holder.tvNumber.setVisibility(View.GONE);
        }

        // A null MIME type shows no play mark and is decoded as an image in loadThumbnail.
        String type = isPicker ? "image" : FileUtils.getFileMimeType(mediaInfo.getFile());
        holder.ivPlay.setVisibility(type != null && (type.startsWith("video") || type.startsWith("audio")) ? View.VISIBLE : View.GONE);
        loadThumbnail(holder.ivThumbnail, mediaInfo, type);
    }

    /**
     * Decodes the thumbnail off the main thread. The path is kept as the view's tag, so a recycled
     * cell drops a result that belongs to the item it showed before.
     */
    private void loadThumbnail(final ImageView imageView, MediaInfo mediaInfo, final String type) {
        final String path = mediaInfo.getFile().getPath();
        imageView.setTag(path);
        // Clears the previous item's picture so a recycled cell does not show it while the new one
        // decodes.
        imageView.setImageBitmap(null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                if (type == null || type.startsWith("image")) {
                    bitmap = BitmapUtils.createBitmapRightOrientation(path, size);
                } else if (type.startsWith("video")) {
                    bitmap = BitmapThumbnailUtils.createVideoThumbnail(activity, path);
                } else if (type.startsWith("audio")) {
                    bitmap = BitmapThumbnailUtils.createAudioThumbnail(activity, path);
                }
                // Copied to a final local so the UI-thread runnable can capture it.
                final Bitmap result = bitmap;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The tag is read on the UI thread, where onBindViewHolder also writes it,
                        // so this check sees the latest bind.
                        if (!path.equals(imageView.getTag())) {
                            return;
                        }
                        // A failed decode, or a type that is neither image, video nor audio,
                        // leaves the bitmap null and shows the broken-file icon.
                        if (result != null) {
                            imageView.setImageBitmap(result);
                        } else {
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View layoutMedia;
        private final View viewCover;
        private final ImageView ivThumbnail;
        private final ImageView ivPlay;
        private final TextView tvNumber;

        private ViewHolder(View itemView) {
            super(itemView);
            layoutMedia = itemView.findViewById(R.id.layout_item_media);
            viewCover = itemView.findViewById(R.id.view_item_cover);
            ivThumbnail = itemView.findViewById(R.id.iv_item_thumbnail);
            ivPlay = itemView.findViewById(R.id.iv_item_play);
            tvNumber = itemView.findViewById(R.id.tv_item_number);

            // The listener is set once per holder and the position is looked up at click time, so
            // it follows inserts and removals; NO_POSITION, for example while the item is being
            // removed, is dropped.
            layoutMedia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(view, position);
                    }
                }
            });
            // Returning true consumes the long press, so the click listener does not also fire.
            layoutMedia.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int position = getAdapterPosition();
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemLongClick(view, position);
                    }
                    return true;
                }
            });
        }
    }
}
