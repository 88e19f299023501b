/*
 * Callback pair: anyAction for an action taken, onDismiss for dismissal.
 */
package com.valdelix.callback;

public interface OnAnyScreenActionListener {
    void anyAction();

    void onDismiss();
}
