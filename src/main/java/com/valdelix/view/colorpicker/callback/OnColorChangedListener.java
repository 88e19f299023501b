/*
 * Receives each colour change as an ARGB int that includes the alpha.
 */
package com.valdelix.view.colorpicker.callback;

public interface OnColorChangedListener {
    void onColorChanged(int color);
}
