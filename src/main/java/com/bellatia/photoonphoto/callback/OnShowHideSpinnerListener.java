package com.bellatia.photoonphoto.callback;

/**
 * Callback interface with two methods, both without arguments: show and hide.
 */
public interface OnShowHideSpinnerListener {
    void onShow();

    void onHide();
}
