/*
 * Callback for theme mode and color changes, each passed as an int.
 */
package com.valdelix.callback;

public interface OnUpdateUIListener {
    void onThemeChanged(int mode);

    void onColorChanged(int color);
}
