/*
 * Binds a list of TextPhotoInfo items to RecyclerView rows inflated from item_text_photo.
 * onCreateViewHolder inflates a row, and its ViewHolder looks up the text and image views once.
 * onBindViewHolder then fills them from the item at that position and forces the photo to the
 * fixed height given to the constructor. The list is kept by reference, so the item count always
 * reads the caller's current list.
 */
package com.valdelix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelix.R;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.model.TextPhotoInfo;

import java.util.ArrayList;

/**
 * Rows of TextPhotoInfo: the text above its photo, the photo drawn at the given height.
 */
public class TextPhotoAdapter extends RecyclerView.Adapter<TextPhotoAdapter.ViewHolder> {
    private final Activity activity;
    private final ArrayList<TextPhotoInfo> listData;
    /**
     * Height in pixels applied to every photo; the photo's width stays as the layout declares it.
     */
    private final int photoHeight;

    public TextPhotoAdapter(Activity activity, ArrayList<TextPhotoInfo> listData, int photoHeight) {
        this.activity = activity;
        this.listData = listData;
        this.photoHeight = photoHeight;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's own layout params take effect.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_text_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TextPhotoInfo textPhotoInfo = listData.get(position);

        holder.tvText.setText(textPhotoInfo.getText());
        ThemeHelper.setTextViewBlack(activity, holder.tvText);

        // The height is reset on every bind, not only at creation, so a recycled row always gets
        // photoHeight even if its params were changed elsewhere.
        ViewGroup.LayoutParams layoutParams = holder.ivPhoto.getLayoutParams();
        layoutParams.height = photoHeight;
        holder.ivPhoto.setLayoutParams(layoutParams);
        ThemeHelper.setBackgroundFillNoPadding(activity, holder.ivPhoto);
        holder.ivPhoto.setImageResource(textPhotoInfo.getPhoto());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvText;
        private final ImageView ivPhoto;

        private ViewHolder(View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tv_item_text);
            ivPhoto = itemView.findViewById(R.id.iv_item_photo);
        }
    }
}
