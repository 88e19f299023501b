/*
 * Picks a folder or a single file on external storage. It opens at the storage root and shows one
 * folder at a time. Two lists are kept in step: listFile holds the File objects and listData holds
 * the rows that MenuAdapter draws, so an adapter position indexes both. openFolder refills both
 * lists, and both a tap and the back key or arrow move through it. A file tap, or the done button
 * when picking a folder, hands the File to the listener and dismisses the dialog. setPickType must
 * be called before the dialog is created.
 */
package com.valdelix.dialog.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import com.valdelix.comparator.FileComparatorAZ;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.HeaderHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.model.MenuInfo;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.FileSizeUtils;
import com.valdelix.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Browses the folders of the external storage from its root. With no pick type the header's done
 * button returns the folder on screen; pick type 3 lists image files and 4 video files, and a tap
 * on one returns it.
 */
public class DialogFilePicker extends DialogFragment implements OnItemClickListener {
    /**
     * Any pick type other than these two values lists no files, just as 0 does.
     */
    private static final int PICK_TYPE_IMAGE = 3;
    private static final int PICK_TYPE_VIDEO = 4;

    /**
     * Null on an instance re-created by the system, which dismisses itself in onCreate before any
     * row can be tapped.
     */
    private final OnFileActionListener onFileActionListener;
    /**
     * 0 (unset) picks a folder.
     */
    private int pickType = 0;

    private Activity activity;
    private Dialog dialog;
    private TextView tvTitle;
    private MenuAdapter adapter;

    /**
     * rootFolder marks where back closes the picker; currentFolder is the folder on screen and is
     * what the done button returns.
     */
    private File rootFolder;
    private File currentFolder;
    /**
     * Parallel to listData: index i of each describes the same entry.
     */
    private final ArrayList<File> listFile = new ArrayList<>();
    private final ArrayList<MenuInfo> listData = new ArrayList<>();

    public DialogFilePicker() {
        this(null);
    }

    public DialogFilePicker(OnFileActionListener onFileActionListener) {
        this.onFileActionListener = onFileActionListener;
    }

    /**
     * initUI reads pickType to choose the header, so a call made after the dialog is created has
     * no effect on the header.
     */
    public void setPickType(int pickType) {
        this.pickType = pickType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance has no listener, so it builds no window and is dismissed.
        DialogUtils.dismissRestored(this, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        activity = getActivity();
        dialog = DialogUtils.getNewDialog(activity);
        dialog.setContentView(R.layout.dialog_recycler_view);
        // Back goes up one folder, and closes the picker at the root.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Acting only on the key-up event runs back() once per press; returning true stops
                // the dialog's own back handling from closing it.
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    back();
                    return true;
                }
                return false;
            }
        });
        dialog.show();

        // initUI must come first, because openFolder writes to tvTitle and the adapter that initUI
        // creates.
        initUI();
        initData();

        AdmobAds.loadAdmobBannerFill(activity, (FrameLayout) dialog.findViewById(R.id.layout_ad));
        return dialog;
    }

    private void initUI() {
        View header = dialog.findViewById(R.id.header);
        tvTitle = header.findViewById(R.id.tv_title);
        View.OnClickListener onClickListenerBack = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationHelper.setAnimationClick(view);
                back();
            }
        };
        // When picking a folder, the header gets a done button; otherwise the right-hand icon is
        // hidden.
        if (pickType == 0) {
            HeaderHelper.setup(activity, header, R.drawable.ic_arrow_left, onClickListenerBack, R.drawable.ic_done, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnimationHelper.setAnimationClick(view);
                    // Returns the folder on screen, which may be the root itself.
                    onFileActionListener.onAction(currentFolder);
                    dismiss();
                }
            }, "");
        } else {
            HeaderHelper.setup(activity, header, R.drawable.ic_arrow_left, onClickListenerBack, "");
            header.findViewById(R.id.iv_right).setVisibility(View.GONE);
        }
        ThemeHelper.setBackground(activity, dialog.findViewById(R.id.layout_parent));

        adapter = new MenuAdapter(activity, listData);
        adapter.setOnItemClickListener(this);
        RecyclerView rv = dialog.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
    }

    private void initData() {
        rootFolder = Environment.getExternalStorageDirectory();
        openFolder(rootFolder);
    }

    /**
     * Lists the folder's sub-folders first, then the files of the pick type, each group A to Z.
     * Hidden entries are left out.
     */
    private void openFolder(File folder) {
        currentFolder = folder;
        // The root shows its full path, so the user sees which storage is open; deeper folders
        // show only their name.
        tvTitle.setText(folder.equals(rootFolder) ? folder.getPath() : folder.getName());

        ArrayList<File> folders = new ArrayList<>();
        ArrayList<File> files = new ArrayList<>();
        File[] children = folder.listFiles();
        // listFiles returns null for a folder that cannot be read, which then shows empty.
        if (children != null) {
            // The array is sorted once; the split below keeps that order, so folders and files
            // each stay A to Z.
            Arrays.sort(children, new FileComparatorAZ());
            for (File file : children) {
                // A name starting with a dot counts as hidden and is skipped, whether it is a
                // folder or a file.
                if (file.getName().startsWith(".")) {
                    continue;
                }
                if (file.isDirectory()) {
                    folders.add(file);
                } else if (isFileOfPickType(file)) {
                    files.add(file);
                }
            }
        }

        // Both lists are cleared and refilled together so that their indexes stay aligned.
        listFile.clear();
        listData.clear();
        for (File file : folders) {
            listFile.add(file);
            listData.add(new MenuInfo(R.drawable.ic_folder, file.getName(), FileUtils.getFileTime(activity, file), false, false, false, false));
        }
        for (File file : files) {
            listFile.add(file);
            listData.add(new MenuInfo(R.drawable.ic_file, false, file.getName(), FileSizeUtils.getFileSizeString(file), false, false, false, false));
        }
        // The whole list is redrawn and scrolled back to the top for the new folder.
        adapter.notifyDataSetChanged();
        ((RecyclerView) dialog.findViewById(R.id.rv)).scrollToPosition(0);
    }

    private boolean isFileOfPickType(File file) {
        String type = FileUtils.getFileMimeType(file);
        // A file whose MIME type is unknown is never listed.
        if (type == null) {
            return false;
        }
        if (pickType == PICK_TYPE_IMAGE) {
            return type.startsWith("image");
        } else if (pickType == PICK_TYPE_VIDEO) {
            return type.startsWith("video");
        }
        // Picking a folder lists folders only
        return false;
    }

    private void back() {
        File parent = currentFolder.getParentFile();
        // At the root, or at a folder with no parent, back closes the picker; one level below the
        // root, it reopens the root.
        if (currentFolder.equals(rootFolder) || parent == null) {
            dismiss();
        } else {
            openFolder(parent);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes listFile, the list in step with the rows on screen.
        File file = listFile.get(position);
        if (file.isDirectory()) {
            openFolder(file);
        } else {
            // A file is returned at once and the picker closes; a folder tap only moves deeper.
            onFileActionListener.onAction(file);
            dismiss();
        }
    }

    /**
     * Long presses do nothing here.
     */
    @Override
    public void onItemLongClick(View view, int position) {
    }
}
