/*
 * Builds paths in the app's cache directory, preferring external cache storage, for a cropped
 * background and a resized, compressed photo, plus the cache path relative to the storage root.
 */
package com.bellatia.photoonphoto.util;

import android.content.Context;

import com.valdelix.util.FileUtils;

import java.io.File;

public class CacheUtils {
    public static String getCacheLocation(Context c){
        // getExternalCacheDir can return null when external storage is unavailable; the internal
        // cache directory is used then.
        File dir = c.getExternalCacheDir();
        if (dir == null) dir = c.getCacheDir();
        return dir.getPath();
    }
    
    /**
     * Strips the root directory and separator from the cache path; replaceAll reads that prefix as
     * a regular expression.
     */
    public static String getCacheFolder(Context c) {
        return getCacheLocation(c).replaceAll(FileUtils.getRootDirectory() + File.separator, "");
    }

    public static String getPathBackgroundCrop(Context c) {
        return getCacheLocation(c) + File.separator + "background_crop.jpg";
    }
    
    public static String getPathPhotoResizeCompress(Context c) {
        return getCacheLocation(c) + File.separator + "resize_compress.jpg";
    }

}
