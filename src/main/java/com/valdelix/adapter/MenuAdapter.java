/*
 * Displays a list of MenuInfo in two row types, section titles and items, chosen per position by
 * isTitle. Item rows set every part on each bind, so recycled rows carry nothing over: the
 * background by selection, an optional left icon tinted by app color or black, the title, an
 * optional description, a tinted switch for checkbox rows and an optional gray right icon. Only
 * item rows forward clicks and long clicks, with the position read at click time.
 */
package com.valdelix.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelix.R;
import com.valdelix.callback.OnItemClickListener;
import com.valdelix.controller.AppController;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.model.MenuInfo;
import com.valdelix.util.ColorUtils;

import java.util.ArrayList;

/**
 * Rows of MenuInfo: a section title, or an icon, title, description, a switch for checkbox rows
 * and a right icon. Every bind reads the theme again, so notifyDataSetChanged restyles the list.
 */
public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType; onCreateViewHolder inflates a title or item layout
     * by them, and onBindViewHolder tells them apart by holder class.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ITEM = 1;

    private final Activity activity;
    private final ArrayList<MenuInfo> listData;
    private OnItemClickListener onItemClickListener;

    /**
     * The list is held by reference; the caller edits it and notifies the adapter.
     */
    public MenuAdapter(Activity activity, ArrayList<MenuInfo> listData) {
        this.activity = activity;
        this.listData = listData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Types are computed per position at bind time, so an item whose isTitle changes needs a
        // notify for that position to get the other layout.
        return listData.get(position).isTitle() ? TYPE_TITLE : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new TitleViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_menu_title, parent, false));
        }
        return new ItemViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MenuInfo menuInfo = listData.get(position);
        // Title rows only set text and color, then return before any item binding.
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            titleHolder.tvTitle.setText(menuInfo.getTitle());
            ThemeHelper.setTextViewColor(activity, titleHolder.tvTitle);
            return;
        }

        // The cast holds because every non-title type is created as an ItemViewHolder.
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // A selected row keeps the pressed background, so it stands out from the others.
        if (menuInfo.isSelected()) {
            ThemeHelper.setBackgroundListItemNoClick(activity, itemHolder.itemView);
        } else {
            ThemeHelper.setBackgroundListItem(activity, itemHolder.itemView);
        }

        // Icon 0 means no icon
        if (menuInfo.getIcon() == 0) {
            // Hidden rather than left empty, so a row without an icon does not keep its space.
            itemHolder.ivIcon.setVisibility(View.GONE);
        } else {
            itemHolder.ivIcon.setVisibility(View.VISIBLE);
            itemHolder.ivIcon.setImageResource(menuInfo.getIcon());
            // getIconAppColor chooses the app's main color tint; otherwise the icon is tinted
            // black.
            if (menuInfo.getIconAppColor()) {
                ThemeHelper.setImageViewColor(activity, itemHolder.ivIcon);
            } else {
                ThemeHelper.setImageViewBlack(activity, itemHolder.ivIcon);
            }
        }

        itemHolder.tvTitle.setText(menuInfo.getTitle());
        ThemeHelper.setTextViewBlack(activity, itemHolder.tvTitle);

        // A null or empty description hides the line, so the row shows only the title.
        if (menuInfo.getDescription() == null || menuInfo.getDescription().isEmpty()) {
            itemHolder.tvDescription.setVisibility(View.GONE);
        } else {
            itemHolder.tvDescription.setVisibility(View.VISIBLE);
            itemHolder.tvDescription.setText(menuInfo.getDescription());
            ThemeHelper.setTextViewGray(activity, itemHolder.tvDescription);
        }

        // The switch only shows the state; a tap on the row goes to the listener, which updates
        // the MenuInfo and notifies the adapter.
        if (menuInfo.isCheckbox()) {
            itemHolder.sw.setVisibility(View.VISIBLE);
            itemHolder.sw.setChecked(menuInfo.isChecked());
            // Switch tint lists need API 23; older devices keep the default switch colors.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Thumb and track share one color: the main color when checked, otherwise gray on
                // a light theme and gray_dark when the theme is not light.
                int color = menuInfo.isChecked() ? AppController.getAppMainColor(activity)
                        : ColorUtils.getColor(activity, AppController.isLightTheme(activity) ? R.color.gray : R.color.gray_dark);
                itemHolder.sw.setThumbTintList(ColorStateList.valueOf(color));
                itemHolder.sw.setTrackTintList(ColorStateList.valueOf(color));
            }
        } else {
            itemHolder.sw.setVisibility(View.GONE);
        }

        // Icon 0 means no right icon
        if (menuInfo.getIconRight() == 0) {
            itemHolder.ivRight.setVisibility(View.GONE);
        } else {
            itemHolder.ivRight.setVisibility(View.VISIBLE);
            itemHolder.ivRight.setImageResource(menuInfo.getIconRight());
            // The right icon is always tinted gray, unlike the left one.
            ThemeHelper.setImageViewGray(activity, itemHolder.ivRight);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Static because title rows set no listeners; item holders are inner classes so their
     * listeners can read the adapter's onItemClickListener.
     */
    private static class TitleViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;

        private TitleViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_item_title);
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivIcon;
        private final ImageView ivRight;
        private final TextView tvTitle;
        private final TextView tvDescription;
        private final Switch sw;

        private ItemViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_item_icon);
            ivRight = itemView.findViewById(R.id.iv_item_right);
            tvTitle = itemView.findViewById(R.id.tv_item_title);
            tvDescription = itemView.findViewById(R.id.tv_item_description);
            sw = itemView.findViewById(R.id.sw_item);

            // The listener field is read at click time, so one set after the holders exist still
            // takes effect, and positions follow inserts and removals; NO_POSITION is dropped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(view, position);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int position = getAdapterPosition();
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemLongClick(view, position);
                    }
                    // Consumes the long press so no click follows it.
                    return true;
                }
            });
        }
    }
}
