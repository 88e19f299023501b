/*
 * Tap and long-press callback with the adapter position; VideoAdapter forwards cell clicks here.
 */
package com.valdelix.callback;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
