/*
 * Callback interface whose two methods receive a colour integer and a padding integer.
 */
package com.bellatia.photoonphoto.callback;

public interface OnSetPhotoCollageBackgroundListener {
    void onChangeColor(int color);

    void onChangePadding(int padding);
}
