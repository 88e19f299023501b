package com.valdelix.controller;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileController {
    private static final String SAVED_LOCATION = "SAVED_LOCATION";
    private static final String FILE_NAME_FORMAT = "FILE_NAME_FORMAT";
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
     * The saved location relative to the external storage root.
     */
    public static String getSavedFolder(Context context) {
        String root = Environment.getExternalStorageDirectory().getPath() + File.separator;
        String location = getSavedLocation(context);
        if (location.startsWith(root)) {
            return location.substring(root.length());
        }
        return location;
    }

    public static void setFileNameFormat(Context context, String format) {
        DataController.setData(context, FILE_NAME_FORMAT, format);
    }

    public static String getFileNameFormat(Context context) {
        return DataController.getData(context, FILE_NAME_FORMAT, FILE_NAME_FORMAT_DEFAULT);
    }
}
