/*
 * Callback interface with one method that receives a destination path string.
 */
package com.bellatia.photoonphoto.callback;

public interface OnPhotoEraserListener {
    void onSuccessful(String destinationPath);
}
