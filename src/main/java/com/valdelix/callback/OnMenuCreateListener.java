/*
 * Menu callbacks receiving the MenuInfo list and its MenuAdapter, on creation and on item click.
 */
package com.valdelix.callback;

import com.valdelix.adapter.MenuAdapter;
import com.valdelix.model.MenuInfo;

import java.util.ArrayList;

public interface OnMenuCreateListener {
    void onCreated(ArrayList<MenuInfo> listData, MenuAdapter adapter);

    void onItemClick(int position, ArrayList<MenuInfo> listData, MenuAdapter adapter);
}
