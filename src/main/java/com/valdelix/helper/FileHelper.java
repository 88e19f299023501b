/*
 * Gives the file manager's screens static helpers to open files in built-in dialogs or external
 * apps, and to create, name, copy, delete and rename files and folders. It also notifies the media
 * scanner and shows file details. Interactive operations build an ActionSheet or ActionSheetInput,
 * and on success hand the resulting File to an OnFileActionListener. Non-interactive operations
 * work directly on java.io.File and report failure through a boolean or by printing the exception.
 * The class has no fields, so calls share no state; the only background work is the folder count
 * in showFileInfo, which posts its result back through the activity's UI thread.
 */
package com.valdelix.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.text.format.DateFormat;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.valdelix.R;
import com.valdelix.callback.OnFileActionListener;
import com.valdelix.controller.FileController;
import com.valdelix.dialog.DialogMediaPlayer;
import com.valdelix.dialog.browser.DialogPhotoBrowser;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.FileSizeUtils;
import com.valdelix.util.FileUtils;
import com.valdelix.util.MetadataUtils;
import com.valdelix.util.StringUtils;
import com.valdelix.view.actionsheet.ActionSheet;
import com.valdelix.view.actionsheet.ActionSheetInput;
import com.valdelix.view.actionsheet.callback.OnInputActionListener;
import com.valdelix.view.popup.PopupView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

public class FileHelper {

    // =========================================================================
    // ================== OPEN FILE WITH =======================================
    // =========================================================================

    public static void openFile(Activity activity, File file) {
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                try {
                    Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                    m.invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Create intent and set default data
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            // The MIME type comes from FileUtils, so the system offers only apps registered for
            // that type.
            intent.setDataAndType(Uri.fromFile(file), FileUtils.getFileMimeType(file));
            activity.startActivity(intent);

        } catch (android.content.ActivityNotFoundException e) {
            e.printStackTrace();
            PopupView popupView = new PopupView(activity);
            popupView.show();
            popupView.setDone(activity.getString(R.string.cannot_open_file), activity.getString(R.string.ok));
        }

    }

    /**
     * Routes by MIME prefix: image types open in DialogPhotoBrowser, video and audio in
     * DialogMediaPlayer, and anything else goes to the external-viewer openFile. Each dialog uses
     * its class simple name as the fragment tag, and is created only when
     * DialogUtils.enableShowDialogFragment returns true for that tag and manager.
     */
    public static void openFile(Activity activity, FragmentManager fm, File file) {
        String type = FileUtils.getFileMimeType(file);

        if (type.startsWith("image")) {
            if (DialogUtils.enableShowDialogFragment(fm, DialogPhotoBrowser.class.getSimpleName()) == true) {
                DialogPhotoBrowser dialog = new DialogPhotoBrowser(file, true);
                dialog.show(fm, DialogPhotoBrowser.class.getSimpleName());

            }
        } else if (type.startsWith("video") || type.startsWith("audio")) {
            if (DialogUtils.enableShowDialogFragment(fm, DialogMediaPlayer.class.getSimpleName()) == true) {
                DialogMediaPlayer dialog = new DialogMediaPlayer(file.getPath());
                dialog.show(fm, DialogMediaPlayer.class.getSimpleName());
            }

        } else {
            openFile(activity, file);
        }
    }

    public static void openFileWith(Activity activity, File file) {
        ActionSheet actionSheet = new ActionSheet(activity);
        actionSheet.setTitle(activity.getString(R.string.open_with));

        // Set data file
        addActionOpenFileWith(activity, actionSheet, activity.getResources().getStringArray(R.array.open_file_with)[0], file, "text/*");
        addActionOpenFileWith(activity, actionSheet, activity.getResources().getStringArray(R.array.open_file_with)[1], file, "image/*");
        addActionOpenFileWith(activity, actionSheet, activity.getResources().getStringArray(R.array.open_file_with)[2], file, "audio/*");
        addActionOpenFileWith(activity, actionSheet, activity.getResources().getStringArray(R.array.open_file_with)[3], file, "video/*");
        addActionOpenFileWith(activity, actionSheet, activity.getResources().getStringArray(R.array.open_file_with)[4], file, "application/vnd.android.package-archive");

        // Show dialog
        actionSheet.show();
    }

    /**
     * Registers one action sheet row; the click handler builds the ACTION_VIEW intent only when
     * the user picks that row.
     */
    private static void addActionOpenFileWith(final Activity activity, ActionSheet actionSheet, String title, final File file, final String type) {
        actionSheet.addAction(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                        m.invoke(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse("file://" + file.getPath()), type);

                // Start
                try {
                    // Request code 2 identifies this launch in the activity's onActivityResult.
                    activity.startActivityForResult(intent, 2);
                } catch (android.content.ActivityNotFoundException e) {
                    e.printStackTrace();
                    PopupView popupView = new PopupView(activity);
                    popupView.show();
                    popupView.setDone(activity.getString(R.string.cannot_open_file), activity.getString(R.string.ok));
                }
            }
        });
    }

    // =========================================================================
    // ================== CREATE AND DELETE ====================================
    // =========================================================================

    /**
     * Create folder.
     *
     * @param file
     * @return true/false
     */
    public static boolean createFolder(File file) {
        // Returns true as soon as anything exists at the path; otherwise mkdirs also creates
        // missing parents and reports false if creation failed.
        if (file.exists()) {
            return true;
        }
        return file.mkdirs();
    }

    public static boolean createFolder(String folderName) {
        // The name is resolved under the external storage root, e.g. "Docs/Notes" creates both
        // Docs and Notes there if needed.
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + folderName);
        if (file.exists()) {
            return true;
        }
        return file.mkdirs();

    }

    /**
     * Create folder.
     *
     * @param currentFile
     * @param onFileActionListener
     */
    public static void createFolder(final Activity activity, final File currentFile,
                                    final OnFileActionListener onFileActionListener) {
        // Init action sheet input
        final ActionSheetInput actionSheetInput = new ActionSheetInput(activity);
        actionSheetInput.setHint(activity.getString(R.string.folder_name));
        actionSheetInput.setDefaultText("New Folder");
        actionSheetInput.setSelectAllOnFocus();
        actionSheetInput.setCheckNull(true);
        // Keeps the sheet open after OK, so a duplicate name can be reported by toast and
        // corrected; onOk dismisses the sheet itself on every other path.
        actionSheetInput.disableAutoDismiss();

        // Set listener
        actionSheetInput.setOnInputActionListener(new OnInputActionListener() {
            @Override
            public void onOk(String folderName) {
                // The entered name is appended with "/" to the current folder's path as typed,
                // without trimming.
                final File destFolder = new File(currentFile.getPath() + "/" + folderName);
                if (destFolder.exists()) {
                    ToastHelper.toastLong(activity, activity.getString(R.string.folder_already_exist));
                } else {
                    // The sheet is dismissed before mkdir, so a failure is reported in a popup
                    // after it has closed.
                    actionSheetInput.dismiss();
                    try {
                        // mkdir creates one level only, so currentFile must already exist; the
                        // listener receives the new folder only when creation succeeded.
                        if (destFolder.mkdir()) {
                            onFileActionListener.onAction(destFolder);
                        } else {
                            PopupViewHelper.showMessage(activity, activity.getString(R.string.cannot_write_file));
                        }
                    } catch (Exception e) {
                        PopupViewHelper.showMessage(activity, e.getMessage());
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });

        // Show action sheet input
        actionSheetInput.show();
    }

    /**
     * Create new file.
     *
     * @param context
     * @param fileFolderPath
     * @param fileExtension
     */
    public static File createFile(Context context, String fileFolderPath, String fileExtension) {
        // The base name is the current time rendered with the date pattern from FileController
        // plus the given extension; only if that name is taken does the numbered search run.
        CharSequence charSequence = DateFormat.format(FileController.getFileNameFormat(context), System.currentTimeMillis());
        String fileName = charSequence.toString() + "." + fileExtension;
        File file = new File(fileFolderPath, fileName);
        return file.exists() ? createFile(fileFolderPath, fileName, 0) : file;
    }

    /**
     * Tries "base (count).ext" from the given count upward, recursing once per taken name. E.g.
     * with "note.txt" and "note (0).txt" present, the first call finds "note (0).txt" taken and
     * returns "note (1).txt" if that is free.
     */
    private static File createFile(String fileFolderPath, String fileName, int count) {
        File file;
        try {
            // For a name with no dot, lastIndexOf returns -1 and substring throws, which lands in
            // the catch below.
            String prefixWithoutExt = fileName.substring(0, fileName.lastIndexOf('.')) +
                    " (" + count + ")";
            String ext = fileName.substring(fileName.lastIndexOf('.'));
            file = new File(fileFolderPath, prefixWithoutExt + ext);
            if (file.exists()) {
                return createFile(fileFolderPath, fileName, ++count);
            } else {
                return file;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback prefixes the original name with the current epoch milliseconds and an
            // underscore; it is not checked for existence.
            file = new File(fileFolderPath, System.currentTimeMillis() + "_" + fileName);
        }

        return file;
    }

    /**
     * Create new file.
     *
     * @param context
     * @param fileFolderPath
     * @param fileExtension
     * @return file name
     */
    public static String createFileName(Context context, String fileFolderPath, String fileExtension) {
        // Same naming rule as createFile(Context, ...), but only the chosen name is returned and
        // nothing is created on disk.
        CharSequence charSequence = DateFormat.format(FileController.getFileNameFormat(context), System.currentTimeMillis());
        String fileName = charSequence.toString() + "." + fileExtension;
        File file = new File(fileFolderPath, fileName);
        return file.exists() ? createFileName(fileFolderPath, fileName, 0) : fileName;
    }

    /**
     * Mirrors createFile(String, String, int) step for step, returning the candidate name instead
     * of a File.
     */
    private static String createFileName(String fileFolderPath, String fileName, int count) {
        String checkFileName;
        try {
            // Split file name
            String prefixWithoutExt = fileName.substring(0, fileName.lastIndexOf('.')) +
                    " (" + count + ")";
            String ext = fileName.substring(fileName.lastIndexOf('.'));
            checkFileName = prefixWithoutExt + ext;

            // Check file
            File checkFile = new File(fileFolderPath, checkFileName);
            if (checkFile.exists()) {
                return createFileName(fileFolderPath, fileName, ++count);
            } else {
                return checkFileName;
            }
        } catch (Exception e) {
            e.printStackTrace();
            checkFileName = System.currentTimeMillis() + "_" + fileName;
        }

        return checkFileName;
    }

    /**
     * Copy file.
     *
     * @param fileToCopy
     * @param newFile
     * @return true if copy successful
     */
    public static boolean copyFile(File fileToCopy, File newFile) {
        try {
            // Handles a regular file, a directory, or neither; a source that is neither skips both
            // branches and still returns true.
            if (fileToCopy.isFile()) {
                InputStream in = new FileInputStream(fileToCopy);
                OutputStream out = new FileOutputStream(newFile);

                BufferedInputStream bufferedInputStream = new BufferedInputStream(in);
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(out);

                byte[] buffer = new byte[8192];
                // Copies in 8192-byte chunks until read returns -1 at end of stream; an existing
                // target file is overwritten because FileOutputStream truncates it.
                int size = bufferedInputStream.read(buffer);
                while (size != -1) {
                    bufferedOutputStream.write(buffer, 0, size);
                    size = bufferedInputStream.read(buffer);
                }
                // Closing the buffered output flushes its last partial buffer to disk; without it
                // the tail of the file would be lost.
                bufferedInputStream.close();
                bufferedOutputStream.close();
            }

            // Copy folder
            if (fileToCopy.isDirectory()) {
                File[] children = fileToCopy.listFiles();
                // The target folder is made before recursing so each child's output path has a
                // parent; children keep their names and are copied depth-first.
                newFile.mkdir();
                for (int i = 0; i < children.length; i++) {
                    // A failed nested copyFile stops the copy and is reported as false.
                    File file = new File(newFile.getAbsoluteFile() + File.separator + children[i].getName());
                    if (!copyFile(children[i].getAbsoluteFile(), file)) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Delete file and child files and folder.
     *
     * @param file
     */
    public static void deleteFile(File file) {
        // Deletes depth-first, children before the folder, because File.delete refuses a non-empty
        // directory. listFiles returns null for an unreadable folder, whose contents are then
        // skipped. Individual delete results are ignored and nothing is reported.
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                if (children != null) {
                    int length = children.length;
                    if (length > 0) {
                        for (int i = 0; i < children.length; i++) {
                            deleteFile(children[i]);
                        }
                    }
                }
            }
            file.delete();
        }
    }

    /**
     * Delete only one file.
     *
     * @param file
     */
    public static boolean deleteFileSingle(File file) {
        // A path that is already gone counts as success; for a non-empty directory File.delete
        // returns false.
        if (file.exists()) {
            return file.delete();
        }
        return true;
    }

    // =========================================================================
    // ================== SYSTEM SCAN ==========================================
    // =========================================================================

    /**
     * Scan added file.
     *
     * @param context
     * @param file
     */
    public static void scanAddedFile(final Context context, File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scan deleted file.
     * @param context
     * @param file file delete
     */
    public static void scanDeletedFile(final Context context, File file) {
        try {
            // Scans a path that has already been removed from disk; when the scanner still reports
            // a content URI for it, that MediaStore row is deleted so the stale entry disappears.
            // A null uri means there is no row to remove.
            MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            if (uri != null) {
                                try {
                                    context.getContentResolver().delete(uri, null, null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // =========================================================================
    // ================== INFO AND RENAME ======================================
    // =========================================================================

    /**
     * Show info file action sheet.
     *
     * @param activity
     * @param file
     */
    public static void showFileInfo(final Activity activity, final File file) {
        final ActionSheet actionSheet = new ActionSheet(activity);
        actionSheet.setTitle(activity.getString(R.string.info));

        // Set message info
        if (file.isFile()) {
            // The MIME type is checked for null before each prefix test; image, video and audio
            // get type-specific templates, everything else the generic one.
            if (!StringUtils.isStringNull(FileUtils.getFileMimeType(file)) && FileUtils.getFileMimeType(file).startsWith("image")) {
                // Get image info
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inJustDecodeBounds makes decodeFile fill only outWidth and outHeight without
                // allocating pixel memory, so large photos are measured cheaply.
                options.inJustDecodeBounds = true;
                options.inInputShareable = true;
                options.inPurgeable = true;
                BitmapFactory.decodeFile(file.getPath(), options);

                actionSheet.setMessage(String.format(activity.getString(R.string.file_info_s_photo_video), file.getName(),
                        FileUtils.getFileMimeType(file), FileSizeUtils.getFileSizeString(file),
                        "" + options.outWidth, "" + options.outHeight, file.getParent(), FileUtils.getFileTime(activity, file)));

            } else if (!StringUtils.isStringNull(FileUtils.getFileMimeType(file)) && FileUtils.getFileMimeType(file).startsWith("video")) {
                try {
                    // MediaPlayer.create returns null when the file cannot be prepared, and the
                    // NullPointerException catch below turns that into the generic template.
                    MediaPlayer mp = MediaPlayer.create(activity, Uri.parse(file.getPath()));

                    // Check valid media
                    if (mp.getVideoWidth() > 0) {
                        actionSheet.setMessage(String.format(activity.getString(R.string.file_info_s_photo_video), file.getName(),
                                FileUtils.getFileMimeType(file), FileSizeUtils.getFileSizeString(file),
                                "" + mp.getVideoWidth(), "" + mp.getVideoHeight(), file.getParent(), FileUtils.getFileTime(activity, file)));
                    } else {
                        actionSheet.setMessage(String.format(activity.getString(R.string.file_info_s), file.getName(),
                                FileUtils.getFileMimeType(file), FileSizeUtils.getFileSizeString(file), file.getParent(), FileUtils.getFileTime(activity, file)));
                    }

                    // Release mp
                    mp.reset();
                    // The player is only used to read dimensions, so it is reset and released at
                    // once to free its native resources.
                    mp.release();
                } catch (NullPointerException e) {
                    actionSheet.setMessage(String.format(activity.getString(R.string.file_info_s), file.getName(),
                            FileUtils.getFileMimeType(file), FileSizeUtils.getFileSizeString(file), file.getParent(), FileUtils.getFileTime(activity, file)));
                }

            } else if (!StringUtils.isStringNull(FileUtils.getFileMimeType(file)) && FileUtils.getFileMimeType(file).startsWith("audio")) {
                actionSheet.setMessage(String.format(activity.getString(R.string.file_info_s_audio), file.getName(),
                        FileUtils.getFileMimeType(file), FileSizeUtils.getFileSizeString(file), MetadataUtils.getBitRateKbps(file.getPath()),
                        file.getParent(), FileUtils.getFileTime(activity, file)));

            } else {
                actionSheet.setMessage(String.format(activity.getString(R.string.file_info_s), file.getName(),
                        FileUtils.getFileMimeType(file), FileSizeUtils.getFileSizeString(file), file.getParent(), FileUtils.getFileTime(activity, file)));
            }
        } else {
            // Set message calculating before
            actionSheet.setMessage(String.format(activity.getString(R.string.folder_info_s), file.getName(),
                    activity.getString(R.string.calculating), activity.getString(R.string.calculating), file.getParent(),
                    FileUtils.getFileTime(activity, file)));

            // Calculate info if file is folder
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs off the UI thread; indices 0 and 1 fill the folder and file counts
                    // text, and index 2 is the total size in bytes.
                    final long[] infoData = FileUtils.getFolderInfo(file);

                    // The sheet's message may only be changed on the UI thread, hence the post
                    // back through runOnUiThread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String folderFilesInfo = String.format(activity.getString(R.string.s_folders_files),
                                    "" + infoData[0], "" + infoData[1]);
                            actionSheet.updateMessage(String.format(activity.getString(R.string.folder_info_s), file.getName(),
                                    FileSizeUtils.getFileSizeString(infoData[2]), folderFilesInfo,
                                    file.getParent(), FileUtils.getFileTime(activity, file)));
                        }
                    });
                }
            }).start();
        }

        // Hide button cancel and add close button
        actionSheet.hideActionCancel();
        actionSheet.addActionClose();

        // Show dialog
        actionSheet.show();
    }

    /**
     * Rename file.
     *
     * @param activity
     * @param file
     * @param onFileActionListener listener
     */
    public static void renameFile(final Activity activity, final File file, final OnFileActionListener onFileActionListener) {
        // The sheet stays open until a rename succeeds or the name is unchanged, so a duplicate or
        // failed name can be retried.
        final ActionSheetInput actionSheetInput = new ActionSheetInput(activity);
        actionSheetInput.setHint(activity.getString(file.isFile() ? R.string.file_name : R.string.folder_name));
        actionSheetInput.setDefaultText(file.getName());
        actionSheetInput.setSelectAllOnFocus();
        actionSheetInput.disableAutoDismiss();
        actionSheetInput.setOnInputActionListener(new OnInputActionListener() {
            @Override
            public void onOk(String fileName) {
                // The name is trimmed before comparing, so " a.txt " for a file named "a.txt" just
                // closes the sheet.
                fileName = fileName.trim();
                if (fileName.equals(file.getName())) {
                    actionSheetInput.dismiss();
                    return;
                }

                // Change file name
                File destFile = new File(file.getParent() + File.separator + fileName);
                if (destFile.exists()) {
                    ToastHelper.toastLong(activity, activity.getString(file.isFile() ? R.string.file_existed
                            : R.string.folder_already_exist));
                } else {
                    // renameTo returns false instead of throwing on failure, which is shown as a
                    // general error toast while the sheet stays open.
                    if (file.renameTo(destFile)) {
                        actionSheetInput.dismiss();
                        onFileActionListener.onAction(destFile);
                    } else {
                        ToastHelper.toastErrorGeneral(activity);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
        actionSheetInput.show();

        // Select name of file only (not extension)
        actionSheetInput.getEditText().setSelection(0, FileUtils.getBaseName(file.getName()).length());
    }
}
