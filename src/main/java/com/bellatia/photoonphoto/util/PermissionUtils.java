package com.bellatia.photoonphoto.util;

import android.Manifest;
import android.os.Build;

public class PermissionUtils {

    /**
     * The permissions for reading photos on the running API level, as the manifest declares them:
     * media images from API 33, storage read below, and storage write too up to API 29.
     */
    public static String[] getPermissionStorage() {
        // TIRAMISU is API 33 and R is API 30, so API 30 to 32 ask for read only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
    }
}
