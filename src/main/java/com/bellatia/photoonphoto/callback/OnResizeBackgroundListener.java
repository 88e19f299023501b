/*
 * Callback interface with one method that receives an integer size value.
 */
package com.bellatia.photoonphoto.callback;

public interface OnResizeBackgroundListener {
    void onUpdateSize(int size);
}
