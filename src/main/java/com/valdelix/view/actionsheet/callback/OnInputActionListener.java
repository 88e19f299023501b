/*
 * Callback for the input sheet: the entered text on OK, or cancellation.
 */
package com.valdelix.view.actionsheet.callback;

public interface OnInputActionListener {
    void onOk(String input);

    void onCancel();
}
