package com.valdelix.helper.photo;

import android.app.Activity;
import android.graphics.Bitmap;

import com.valdelix.controller.FileController;
import com.valdelix.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class PhotoSaveHelper {
    /**
     * Also passed for PNG, where the quality value is ignored because PNG is lossless.
     */
    private static final int JPEG_QUALITY = 100;

    /**
     * Writes the bitmap as fileName into the saved location: PNG when the name ends in ".png",
     * JPEG otherwise. Returns the file's path, or null when it cannot be written.
     */
    public static String savePhoto(Activity activity, String fileName, Bitmap bitmap) {
        File file = new File(FileController.getSavedLocation(activity), fileName);
        // Locale.ROOT makes ".PNG" match in any locale. An existing file with this name is
        // overwritten.
        boolean isPNG = fileName.toLowerCase(Locale.ROOT).endsWith(".png");
        return writeBitmap(file, bitmap, isPNG ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG);
    }

    /**
     * Writes the bitmap as a new JPEG file into the folder, given relative to the external
     * storage root. Returns the file's path, or null.
     */
    public static String savePhotoToFolder(Activity activity, String folder, Bitmap bitmap) {
        return writeBitmap(createNewFile(folder, "jpg"), bitmap, Bitmap.CompressFormat.JPEG);
    }

    /**
     * As savePhotoToFolder, as a PNG file (keeps transparency).
     */
    public static String savePhotoPNGToFolder(Activity activity, String folder, Bitmap bitmap) {
        return writeBitmap(createNewFile(folder, "png"), bitmap, Bitmap.CompressFormat.PNG);
    }

    private static File createNewFile(String folder, String fileExtension) {
        File folderFile = new File(FileUtils.getRootDirectory() + File.separator + folder);
        // If the time-based name is taken, _0, _1 and so on are appended, e.g. 123.jpg, then
        // 123_0.jpg.
        String name = String.valueOf(System.currentTimeMillis());
        File file = new File(folderFile, name + "." + fileExtension);
        int count = 0;
        while (file.exists()) {
            file = new File(folderFile, name + "_" + count + "." + fileExtension);
            count++;
        }
        return file;
    }

    private static String writeBitmap(File file, Bitmap bitmap, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return null;
        }
        File folder = file.getParentFile();
        // Missing folders are created. If they cannot be, null is returned and nothing is written.
        if (folder != null && !folder.exists() && !folder.mkdirs()) {
            return null;
        }
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // If compress fails, the partial file is deleted. The stream is nulled so finally does
            // not close it again.
            if (!bitmap.compress(format, JPEG_QUALITY, outputStream)) {
                outputStream.close();
                outputStream = null;
                file.delete();
                return null;
            }
            outputStream.flush();
            // Flushed before the path is returned, and closed in finally.
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
