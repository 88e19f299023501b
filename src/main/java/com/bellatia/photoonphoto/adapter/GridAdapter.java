/*
 * Supplies a list or grid view with one view per GridInfo entry: each entry picks its own layout,
 * and the container in that layout gets a background showing whether the entry is selected. Items,
 * counts and IDs all come from the list passed to the constructor, which the adapter stores
 * without copying.
 */
package com.bellatia.photoonphoto.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.model.GridInfo;

import java.util.List;

public class GridAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final List<GridInfo> listData;
    private Activity activity;

    public GridAdapter(Activity activity, List<GridInfo> listData) {
        this.activity = activity;
        mInflater = LayoutInflater.from(activity);
        this.listData = listData;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ID is the index of the first entry equal to this one, so with equal entries at
        // positions 0 and 2, position 2 gets ID 0.
        return listData.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        GridInfo gridInfo = listData.get(position);
        final ViewHolder viewHolder = new ViewHolder();
        // The passed-in view is never reused. Every call inflates the entry's own layout, so a
        // recycled view built from another entry's layout is never shown.
        convertview = mInflater.inflate(gridInfo.getLayout(), null);
        viewHolder.ll = (LinearLayout) convertview.findViewById(R.id.ll);
        convertview.setTag(viewHolder);
        // Only the isSelected flag decides between the selected and normal preview backgrounds.
        viewHolder.ll.setBackgroundResource(gridInfo.isSelected ? R.drawable.bg_grid_preview_selected
                : R.drawable.bg_grid_preview);

        return convertview;
    }

    public static class ViewHolder {
        public LinearLayout ll;
    }
}
