/*
 * A dialog fragment that lets the user confirm the folder and name for a file of a given format,
 * then passes the resulting File to the caller's listener and closes. onCreateDialog builds and
 * shows the dialog, then runs initUI, initTheme, initData and initListener in that order, all
 * sharing the dialog, views, listData, adapter and fileName fields. The list holds two rows:
 * tapping row 0 opens a folder picker and tapping row 1 opens a text input that validates the name
 * and rejects names already present. Save joins the current saved location with fileName.
 */
package com.valdelix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelix.R;
import com.valdelix.adapter.MenuAdapter;
import com.valdelix.ads.AdmobAds;
import com.valdelix.callback.OnFileActionListener;
import com.valdelix.callback.OnItemClickListener;
import com.valdelix.controller.FileController;
import com.valdelix.dialog.picker.DialogFilePicker;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.FileHelper;
import com.valdelix.helper.HeaderHelper;
import com.valdelix.helper.PopupViewHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.helper.ToastHelper;
import com.valdelix.model.MenuInfo;
import com.valdelix.util.AndroidUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.FileUtils;
import com.valdelix.view.actionsheet.ActionSheetInput;
import com.valdelix.view.actionsheet.callback.OnInputActionListener;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

public class DialogConfirmSaveFile extends DialogFragment implements OnItemClickListener {
    private Activity activity;
    private Dialog dialog;
    private RecyclerView rv;
    private Button btSave;
    /**
     * Row 0 is the saved location and row 1 the file name; onItemClick and the picker callback
     * rely on these fixed indexes.
     */
    private final ArrayList<MenuInfo> listData = new ArrayList<>();
    private MenuAdapter adapter;
    /**
     * When null, the initial name is always generated and typed names go through
     * isValidFileNameAZ09 instead of isValidFileName.
     */
    private File srcFile;

    /**
     * Extension without the dot; it is appended after "." when names are built.
     */
    private final String format;
    /**
     * Full name including ".format"; it is what the Save button uses.
     */
    private String fileName;

    private final OnFileActionListener onFileActionListener;
    /**
     * When false, a picked folder whose path contains a space is rejected with a message.
     */
    private boolean enableFolderNameSpace = true;

    public DialogConfirmSaveFile() {
        this(null, null);
    }

    public DialogConfirmSaveFile(File srcFile, String format, OnFileActionListener onFileActionListener) {
        this.srcFile = srcFile;
        this.format = format;
        this.onFileActionListener = onFileActionListener;
    }

    public DialogConfirmSaveFile(String format, OnFileActionListener onFileActionListener) {
        this.format = format;
        this.onFileActionListener = onFileActionListener;
    }

    public DialogConfirmSaveFile(boolean enableFolderNameSpace, File srcFile, String format, OnFileActionListener onFileActionListener) {
        this.enableFolderNameSpace = enableFolderNameSpace;
        this.srcFile = srcFile;
        this.format = format;
        this.onFileActionListener = onFileActionListener;
    }

    public DialogConfirmSaveFile(boolean enableFolderNameSpace, String format, OnFileActionListener onFileActionListener) {
        this.enableFolderNameSpace = enableFolderNameSpace;
        this.format = format;
        this.onFileActionListener = onFileActionListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The constructor arguments are plain fields that are not written to the Bundle, so the
        // saved state goes to DialogUtils.dismissRestored before any UI is built.
        DialogUtils.dismissRestored(this, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        activity = getActivity();
        dialog = DialogUtils.getNewDialog(activity);
        // Keeps the dialog window from resizing when the keyboard opens for the name input.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // The content view must be set before the init steps, since each one looks up views with
        // findViewById.
        dialog.setContentView(R.layout.dialog_confirm_save_file);
        dialog.show();

        // initUI has to run first because initTheme, initData and initListener use btSave and rv
        // assigned there.
        initUI();
        initTheme();
        initData();
        initListener();

//        ads
        AdmobAds.loadAdmobBanner(activity, (AdView) dialog.findViewById(R.id.ad_view));

        return dialog;
    }

    private void initUI() {
        rv = dialog.findViewById(R.id.rv);
        btSave = dialog.findViewById(R.id.bt_save);

        HeaderHelper.setup(activity, dialog.findViewById(R.id.header), R.drawable.ic_arrow_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationHelper.setAnimationClick(v);

                dismiss();
            }
        }, "");

        // Locale.ROOT keeps the lowercase conversion independent of the device language; for
        // example "MP3" becomes "mp3" and gets the audio label, while an unlisted format such as
        // "pdf" gets the plain save label.
        switch (format.toLowerCase(Locale.ROOT)) {
            case "aac":
            case "aiff":
            case "alac":
            case "amr":
            case "flac":
            case "mp3":
            case "ogg":
            case "list":
            case "wav":
            case "wma":
                btSave.setText(getString(R.string.save_audio));
                break;
            case "mp4":
            case "avi":
            case "3gp":
            case "mkv":
            case "mov":
            case "wmv":
            case "flv":
            case "webm":
                btSave.setText(getString(R.string.save_video));
                break;
            case "jpg":
            case "png":
            case "heif":
            case "gif":
            case "webp":
            case "bmp":
            case "tiff":
            case "raw":
            case "ico":
            case "xcf":
                btSave.setText(getString(R.string.save_photo));
                break;
            default:
                btSave.setText(getString(R.string.save));
                break;
        }
    }

    private void initTheme() {
        ThemeHelper.setBackground(activity, dialog.findViewById(R.id.layout_parent));
        ThemeHelper.setButton(activity, btSave);
    }

    private void initData() {
        // With a source file, its combined name in the saved location is kept if valid, otherwise
        // a name is generated; without one, a name is always generated.
        if (srcFile != null) {
            fileName = FileUtils.combineFileName(srcFile, new File(FileController.getSavedLocation(activity)), format).getName();
            if (!FileUtils.isValidFileName(fileName))
                fileName = FileHelper.createFileName(activity, FileController.getSavedLocation(activity), format);
        } else
            fileName = FileHelper.createFileName(activity, FileController.getSavedLocation(activity), format);

        // Both rows show the current values: the location read from FileController and the name
        // computed above.
        listData.add(new MenuInfo(0, getString(R.string.saved_location), FileController.getSavedLocation(activity), false, AndroidUtils.isAndroid30(), false, false));
        listData.add(new MenuInfo(0, getString(R.string.file_name), fileName, false, false, false, false));

        adapter = new MenuAdapter(activity, listData);
        adapter.setOnItemClickListener(this);

        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
    }

    private void initListener() {
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationHelper.setAnimationClick(v);

                // The location is read again at click time, so a folder chosen in the picker
                // applies; for example location "/sdcard/Out" and fileName "a.mp3" give
                // "/sdcard/Out/a.mp3".
                onFileActionListener.onAction(new File(FileController.getSavedLocation(activity) + File.separator + fileName));
                dismiss();
            }
        });
    }

    @Override
    public void onItemClick(View view, final int position) {
        switch (position) {
            case 0:
                // On devices where isAndroid30 is true, tapping the location row does nothing.
                if (!AndroidUtils.isAndroid30()) {
                    // The picker opens only when DialogUtils allows it for this tag, which is the
                    // same tag passed to show.
                    if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogFilePicker.class.getSimpleName())) {
                        DialogFilePicker dialogFilePicker = new DialogFilePicker(new OnFileActionListener() {
                            @Override
                            public void onAction(File selectedFile) {
                                // An accepted folder is persisted and shown in row 0; if the
                                // current name already exists there, a fresh name is generated for
                                // that folder and row 1 is refreshed.
                                if (enableFolderNameSpace || !selectedFile.getPath().contains(" ")) {
                                    FileController.updateSavedLocation(activity, selectedFile.getPath());
                                    listData.get(position).setDescription(selectedFile.getPath());
                                    adapter.notifyItemChanged(position);
                                    if (new File(selectedFile.getPath() + File.separator + fileName).exists()) {
                                        fileName = FileHelper.createFileName(activity, selectedFile.getPath(), format);
                                        listData.get(1).setDescription(fileName);
                                        adapter.notifyItemChanged(1);
                                    }
                                } else {
                                    PopupViewHelper.showMessage(activity, getString(R.string.folder_name_cannot_contain_space));
                                }
                            }
                        });

                        dialogFilePicker.show(getChildFragmentManager(), DialogFilePicker.class.getSimpleName());
                    }
                }
                break;
            case 1:
                final ActionSheetInput actionSheetInput = new ActionSheetInput(activity);
                actionSheetInput.setHint(getString(R.string.file_name));
                // Pattern.quote makes the dot literal, so "song.mp3" with format "mp3" shows
                // "song"; every occurrence of ".mp3" in the name is removed.
                actionSheetInput.setDefaultText(fileName.replaceAll(Pattern.quote("." + format), ""));
                actionSheetInput.setSelectAllOnFocus();
                // The sheet stays open after OK so an invalid or taken name can be corrected;
                // checkFileExists dismisses it on success.
                actionSheetInput.disableAutoDismiss();
                actionSheetInput.setOnInputActionListener(new OnInputActionListener() {
                    @Override
                    public void onOk(String input) {
                        // Each branch uses a different validator and a different error toast,
                        // depending on whether a source file was supplied.
                        if (srcFile != null) {
                            if (FileUtils.isValidFileName(input))
                                checkFileExists(input, position, actionSheetInput);
                            else
                                ToastHelper.toastLong(activity, getString(R.string.file_name_invalid));
                        } else {
                            if (FileUtils.isValidFileNameAZ09(input))
                                checkFileExists(input, position, actionSheetInput);
                            else
                                ToastHelper.toastLong(activity, getString(R.string.file_name_valid));
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                actionSheetInput.show();
                break;
        }
    }


    /**
     * Adds "." and the format to the typed name and checks it in the current saved location; only
     * a name not yet present updates fileName and row 1 and closes the sheet, otherwise a toast
     * appears and the sheet stays open.
     */
    private void checkFileExists(String fileNameNoFormat, int position, ActionSheetInput actionSheetInput) {
        File fileExists = new File(FileController.getSavedLocation(activity) + File.separator + fileNameNoFormat + "." + format);
        if (!fileExists.exists()) {
            fileName = fileNameNoFormat + "." + format;
            listData.get(position).setDescription(fileName);
            adapter.notifyItemChanged(position);
            actionSheetInput.dismiss();
        } else
            ToastHelper.toastLong(activity, getString(R.string.file_existed));
    }

    /**
     * Long clicks on either row are ignored.
     */
    @Override
    public void onItemLongClick(View view, int position) {
    }
}
