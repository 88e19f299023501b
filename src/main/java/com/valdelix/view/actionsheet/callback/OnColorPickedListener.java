/*
 * Callback pair that reports a colour on success and on cancel.
 */
package com.valdelix.view.actionsheet.callback;

public interface OnColorPickedListener {
    void onPickSuccess(int color);

    void onPickCancel(int color);
}
