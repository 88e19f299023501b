/*
 * Measures files and folders and formats byte counts in 1024-based units with at most one decimal.
 */
package com.valdelix.util;

import java.io.File;
import java.text.DecimalFormat;

public class FileSizeUtils {
    public static String getFileSizeString(File file) {
        return getFileSizeString(file.length());
    }

    // e.g. "1.2 MB"
    public static String getFileSizeString(long size) {
        if (size <= 0) {
            return "0 B";
        }
        String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // The unit index is the whole part of log base 1024 of the size, so 1,300,000 bytes gives
        // 2 and shows as 1.2 MB. Indices past TB are held at TB.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        digitGroups = Math.min(digitGroups, units.length - 1);
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // Sums file lengths recursively; a folder whose listing fails, with listFiles giving null,
        // adds nothing.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
