/*
 * Callback interface: one method receives an integer effect, another takes no arguments.
 */
package com.bellatia.photoonphoto.callback;

public interface OnSetPhotoEffectListener {
    void onChangeEffect(int effect);

    void onDismiss();
}
