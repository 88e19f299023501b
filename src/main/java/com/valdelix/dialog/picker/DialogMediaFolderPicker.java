/*
 * Builds a list of media folders from a MediaStore query and returns the chosen one. A worker
 * thread reads each row's file path and counts rows per parent-folder name, keeping the order in
 * which folders are first met. Back on the UI thread, it adds an "all" row with the total, then
 * one row per folder, and only then attaches the adapter. listFolder and listData are filled in
 * step, so a tapped position picks its MediaFolderInfo directly.
 */
package com.valdelix.dialog.picker;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelix.R;
import com.valdelix.adapter.MenuAdapter;
import com.valdelix.ads.AdmobAds;
import com.valdelix.callback.OnItemClickListener;
import com.valdelix.callback.picker.OnMediaFolderPickerListener;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.HeaderHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.model.MenuInfo;
import com.valdelix.model.picker.MediaFolderInfo;
import com.valdelix.util.DialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lists the folders that hold the rows of a MediaStore content Uri, newest first, after an "all"
 * entry keyed ALL_FILES_FOLDER_NAME_KEY; the current folder is marked. A tap returns the folder.
 */
public class DialogMediaFolderPicker extends DialogFragment implements OnItemClickListener {
    /**
     * Key of the "all" entry, which stands for every row rather than one folder name.
     */
    private static final String ALL_FILES_FOLDER_NAME_KEY = "ALL_FILES_FOLDER_NAME_KEY";

    /**
     * Content Uri passed to the query, such as an images or videos collection.
     */
    private final Uri uri;
    /**
     * projection[1] must be the DATA column (the file path) and projection[2] the TITLE, as the
     * pickers pass them.
     */
    private final String[] projection;
    /**
     * The entry whose key equals this value gets the done icon and is drawn as selected.
     */
    private final String currentFolderNameKey;
    /**
     * Used both as the header title and as the label of the "all" entry.
     */
    private final String allTitle;
    private final OnMediaFolderPickerListener onMediaFolderPickerListener;

    private Activity activity;
    private Dialog dialog;
    private RecyclerView rv;
    /**
     * Parallel to listData: index i of each belongs to the same row.
     */
    private final ArrayList<MediaFolderInfo> listFolder = new ArrayList<>();
    private final ArrayList<MenuInfo> listData = new ArrayList<>();

    /**
     * Used when the system re-creates the fragment; it has none of its arguments and dismisses
     * itself in onCreate.
     */
    public DialogMediaFolderPicker() {
        this(null, null, null, null, null);
    }

    public DialogMediaFolderPicker(Uri uri, String[] projection, String currentFolderNameKey, String allTitle, OnMediaFolderPickerListener onMediaFolderPickerListener) {
        this.uri = uri;
        this.projection = projection;
        this.currentFolderNameKey = currentFolderNameKey;
        this.allTitle = allTitle;
        this.onMediaFolderPickerListener = onMediaFolderPickerListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.dismissRestored(this, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        activity = getActivity();
        dialog = DialogUtils.getNewDialog(activity);
        dialog.setContentView(R.layout.dialog_recycler_view);
        dialog.show();

        // initUI sets rv before initData's UI-thread callback needs it.
        initUI();
        initData();

        AdmobAds.loadAdmobBannerFill(activity, (FrameLayout) dialog.findViewById(R.id.layout_ad));
        return dialog;
    }

    private void initUI() {
        rv = dialog.findViewById(R.id.rv);
        HeaderHelper.setup(activity, dialog.findViewById(R.id.header), R.drawable.ic_arrow_left, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationHelper.setAnimationClick(view);
                dismiss();
            }
        }, allTitle);
        ThemeHelper.setBackground(activity, dialog.findViewById(R.id.layout_parent));
    }

    private void initData() {
        // The query runs off the UI thread; the views are only touched in the runOnUiThread block.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Folder name -> number of files, in the order the folders are first met.
                LinkedHashMap<String, Integer> folders = new LinkedHashMap<>();
                int total = 0;
                // Rows with an empty title are left out, as the pickers leave them out.
                Cursor c = activity.getContentResolver().query(uri, projection, projection[2] + " != ''", null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
                // Because rows come newest first, each folder is met at its newest file, so the
                // folders end up sorted by their latest addition. A null cursor leaves only the
                // "all" entry, with count 0.
                if (c != null) {
                    while (c.moveToNext()) {
                        String path = c.getString(c.getColumnIndex(projection[1]));
                        // A row with no path, or one whose path has no parent, is counted nowhere,
                        // not even in the total.
                        if (path == null) {
                            continue;
                        }
                        File f = new File(path).getParentFile();
                        if (f == null) {
                            continue;
                        }
                        // The same name the pickers compare against: the parent directory's own
                        // name, e.g. /a/b/Camera/x.jpg gives Camera.
                        String folderName = f.getPath().replace(f.getParent() + File.separator, "");
                        // Counting example: three Camera rows store 1, then 2, then 3 under the
                        // key Camera.
                        Integer count = folders.get(folderName);
                        folders.put(folderName, count == null ? 1 : count + 1);
                        // The total sums exactly the rows counted in some folder, so the "all"
                        // count equals the sum of the folder counts.
                        total++;
                    }
                    c.close();
                }

                // A final copy is needed so the anonymous Runnable can read it.
                final int totalFiles = total;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the fragment was detached while the query ran, nothing is built,
                        // since addFolder calls getString, which needs a context.
                        if (getContext() == null) {
                            return;
                        }
                        // The "all" entry is always at position 0, ahead of every folder.
                        addFolder(ALL_FILES_FOLDER_NAME_KEY, allTitle, totalFiles);
                        for (Map.Entry<String, Integer> entry : folders.entrySet()) {
                            // A folder's display name is its key, the parent directory's own name.
                            addFolder(entry.getKey(), entry.getKey(), entry.getValue());
                        }

                        // The adapter is created only after both lists are full, so the list shows
                        // nothing until the query ends.
                        MenuAdapter adapter = new MenuAdapter(activity, listData);
                        adapter.setOnItemClickListener(DialogMediaFolderPicker.this);
                        rv.setLayoutManager(new LinearLayoutManager(activity));
                        rv.setAdapter(adapter);
                    }
                });
            }
        }).start();
    }

    private void addFolder(String folderNameKey, String folderNameStr, int count) {
        // The key is compared, not the display label, so the "all" entry matches on its key.
        boolean isCurrent = folderNameKey.equals(currentFolderNameKey);
        listFolder.add(new MediaFolderInfo(folderNameKey, folderNameStr));
        // The count is put into the string resource media_folder_s_files as text through %s.
        listData.add(new MenuInfo(R.drawable.ic_folder, isCurrent ? R.drawable.ic_done : 0, folderNameStr,
                String.format(getString(R.string.media_folder_s_files), "" + count), false, isCurrent, false, false));
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes listFolder, which was filled in step with the rows.
        onMediaFolderPickerListener.onSelected(listFolder.get(position));
        dismiss();
    }

    /**
     * Long presses do nothing here.
     */
    @Override
    public void onItemLongClick(View view, int position) {
    }
}
