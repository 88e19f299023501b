/*
 * Single-method callback that passes one int value to its listener.
 */
package com.valdelix.callback;

public interface OnIntActionListener {
    void onAction(int value);
}
