package com.valdelix.util;

import android.content.Context;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.net.URLConnection;
import java.util.Locale;

public class FileUtils {
    /**
     * The external storage root, without a trailing separator.
     */
    public static String getRootDirectory() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * The folder where the app keeps its cache files.
     */
    public static File getCacheDirectory(Context context) {
        // The external cache can be null when shared storage is unavailable; the internal cache is
        // used then.
        File cache = context.getExternalCacheDir();
        return cache != null ? cache : context.getCacheDir();
    }

    /**
     * Lower-case extension without the dot, "" when there is none.
     */
    public static String getFileExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // A trailing dot, as in "name.", counts as no extension.
        if (dot < 0 || dot == name.length() - 1) {
            return "";
        }
        // Locale.ROOT gives the same lower-casing in every locale.
        return name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /**
     * The name without its extension.
     */
    public static String getBaseName(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // The check is dot > 0, so hidden names such as ".nomedia" stay whole.
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    /**
     * Mime type from the extension, null when unknown.
     */
    public static String getFileMimeType(File file) {
        String extension = getFileExtension(file);
        if (extension.isEmpty()) {
            return null;
        }
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null) {
            // Fallback for extensions the platform map does not know.
            mimeType = URLConnection.guessContentTypeFromName(file.getName());
        }
        return mimeType;
    }

    public static String getFileTime(Context context, File file) {
        return DateTimeUtils.getDateTime(context, file.lastModified());
    }

    /**
     * {number of folders, number of files, total size in bytes} inside the folder, counted recursively.
     */
    public static long[] getFolderInfo(File folder) {
        long[] info = new long[]{0, 0, 0};
        // A folder that cannot be listed adds nothing to the counts.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    long[] child = getFolderInfo(file);
                    // Counts this folder itself plus the folders inside it.
                    info[0] += 1 + child[0];
                    info[1] += child[1];
                    info[2] += child[2];
                } else {
                    info[1]++;
                    info[2] += file.length();
                }
            }
        }
        return info;
    }

    /**
     * A file in the folder named after the source file with the given extension; " (n)" is added
     * when the name is taken.
     */
    public static File combineFileName(File srcFile, File folder, String fileExtension) {
        String baseName = getBaseName(srcFile.getName());
        File file = new File(folder, baseName + "." + fileExtension);
        // The first clash gives "name (0).ext", the next "name (1).ext", and so on.
        int count = 0;
        while (file.exists()) {
            file = new File(folder, baseName + " (" + count + ")." + fileExtension);
            count++;
        }
        return file;
    }

    public static boolean isValidFileName(String fileName) {
        // Rejects null, blank, "." and ".." names.
        if (fileName == null || fileName.trim().isEmpty() || fileName.equals(".") || fileName.equals("..")) {
            return false;
        }
        for (char c : fileName.toCharArray()) {
            // Control characters and characters reserved on common file systems are refused.
            if (c < 32 || "\\/:*?\"<>|".indexOf(c) >= 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only letters a-z, digits 0-9, space, "_", "-" and brackets.
     */
    public static boolean isValidFileNameAZ09(String fileName) {
        return fileName != null && !fileName.trim().isEmpty() && fileName.matches("[a-zA-Z0-9_\\-() ]+");
    }
}
