package com.valdelix.callback;

/**
 * Called only when all requested permissions are granted. The flag says when.
 */
public interface OnRequestPermissionsListener {
    // false: already granted before; true: granted just now in the request dialog
    void onAllPermissionGranted(boolean isGranted);
}
