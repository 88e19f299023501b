/*
 * Keeps the save folder and the file-name format in DataController and derives paths from them.
 * The save location has two writers: setSavedLocation fills it only while it is empty, and
 * updateSavedLocation always overwrites it. getSavedLocation falls back to the public Pictures
 * directory when nothing is stored, and getSavedFolder expresses that location relative to
 * external storage. The file-name format defaults to FILE_NAME_FORMAT_DEFAULT.
 */
package com.valdelix.controller;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileController {
    private static final String SAVED_LOCATION = "SAVED_LOCATION";
    private static final String FILE_NAME_FORMAT = "FILE_NAME_FORMAT";
    /**
     * Date pattern in which kk is the hour from 1 to 24, so midnight prints as 24.
     */
    private static final String FILE_NAME_FORMAT_DEFAULT = "yyyyMMdd_kkmmss";

    /**
     * Stores the default location only; a location already chosen is kept.
     */
    public static void setSavedLocation(Context context, String location) {
        if (DataController.getData(context, SAVED_LOCATION).isEmpty()) {
            DataController.setData(context, SAVED_LOCATION, location);
        }
    }

    public static void updateSavedLocation(Context context, String location) {
        DataController.setData(context, SAVED_LOCATION, location);
    }

    /**
     * Absolute path of the folder where files are saved.
     */
    public static String getSavedLocation(Context context) {
        String location = DataController.getData(context, SAVED_LOCATION);
        if (location.isEmpty()) {
            location = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        }
        return location;
    }

    /**
     * The saved location relative to the external storage root (with ".." steps when it lies
     * outside), so root + "/" + folder is the saved location.
     */
    public static String getSavedFolder(Context context) {
        // Both paths are split into segments, and their leading empty segments match each other.
        // Example: root /storage/emulated/0 and location /storage/emulated/0/Pictures/App share 4
        // segments, giving "Pictures/App". Location /storage/card/DCIM shares only "" and
        // "storage", so the two remaining root segments each add "..", giving "../../card/DCIM".
        String[] root = new File(Environment.getExternalStorageDirectory().getAbsolutePath()).getPath().split(File.separator);
        String[] location = new File(getSavedLocation(context)).getAbsolutePath().split(File.separator);

        int common = 0;
        while (common < root.length && common < location.length && root[common].equals(location[common])) {
            common++;
        }
        StringBuilder folder = new StringBuilder();
        for (int i = common; i < root.length; i++) {
            if (root[i].isEmpty()) {
                continue;
            }
            folder.append("..").append(File.separator);
        }
        for (int i = common; i < location.length; i++) {
            if (location[i].isEmpty()) {
                continue;
            }
            folder.append(location[i]).append(File.separator);
        }
        // Drops the trailing separator. When the location equals the root, nothing was appended
        // and the result is an empty string.
        if (folder.length() > 0) {
            folder.setLength(folder.length() - 1);
        }
        return folder.toString();
    }

    public static void setFileNameFormat(Context context, String format) {
        DataController.setData(context, FILE_NAME_FORMAT, format);
    }

    public static String getFileNameFormat(Context context) {
        return DataController.getData(context, FILE_NAME_FORMAT, FILE_NAME_FORMAT_DEFAULT);
    }
}
