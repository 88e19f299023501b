/*
 * Builds a settings dialog that lists file options in a RecyclerView of MenuInfo rows, with a
 * header that closes it and a banner ad at the bottom. onCreateDialog creates and shows the
 * dialog, then initUI and initData fill it. The delete-all and clear-cache rows get their size
 * text from background threads, which post the result back to the UI thread. Clicks are routed by
 * row index to pick the save folder, choose a file name format, delete every saved file after
 * confirmation, or clear the cache. Each handler changes the stored setting or files, then
 * rewrites that row's description and notifies the adapter. listData and adapter are shared by all
 * of these paths, so the row order in initData must match the indexes in onItemClick.
 */
package com.valdelix.dialog.setting;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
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
import com.valdelix.callback.OnFileActionListener;
import com.valdelix.callback.OnItemClickListener;
import com.valdelix.controller.FileController;
import com.valdelix.dialog.picker.DialogFilePicker;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.FileHelper;
import com.valdelix.helper.HeaderHelper;
import com.valdelix.helper.PopupViewHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.model.MenuInfo;
import com.valdelix.util.AndroidUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.FileSizeUtils;
import com.valdelix.util.FileUtils;
import com.valdelix.view.actionsheet.ActionSheet;
import com.valdelix.view.popup.PopupView;

import java.io.File;
import java.util.ArrayList;

public class DialogFileSettings extends DialogFragment implements OnItemClickListener {
    private Activity activity;
    private Dialog dialog;
    private RecyclerView rv;
    private final ArrayList<MenuInfo> listData = new ArrayList<>();
    private MenuAdapter adapter;
    /**
     * When false, a picked folder whose path contains a space is refused. Defaults to true.
     */
    private boolean enableFolderNameSpace = true;

    /**
     * The framework uses this public no-argument constructor when it recreates the fragment. A
     * dialog rebuilt that way has enableFolderNameSpace back at true, because nothing else
     * restores the flag.
     */
    public DialogFileSettings() {
    }

    public DialogFileSettings(boolean enableFolderNameSpace) {
        this.enableFolderNameSpace = enableFolderNameSpace;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The activity is kept in a field because the background threads started later use it for
        // file lookups and for runOnUiThread.
        activity = getActivity();
        dialog = DialogUtils.getNewDialog(activity);
        dialog.setContentView(R.layout.dialog_recycler_view_margin_large);
        dialog.show();

        // initUI must run before initData, because initData attaches the adapter to rv, which
        // initUI looks up.
        initUI();
        initData();

        FrameLayout layoutAd = dialog.findViewById(R.id.layout_ad);
        AdmobAds.loadAdmobBannerFill(activity, layoutAd);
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
        }, getString(R.string.settings));
        ThemeHelper.setBackground(activity, dialog.findViewById(R.id.layout_parent));
    }

    private void initData() {
        // Row order sets the indexes used everywhere else: 0 file, 1 saved location, 2 file name
        // format, 3 delete all files, 4 clear cache. Rows 3 and 4 show a calculating placeholder
        // until their sizes arrive.
        listData.add(new MenuInfo(0, getString(R.string.file), "", true, false, false, false));
        listData.add(new MenuInfo(0, getString(R.string.saved_location), FileController.getSavedLocation(activity), false, false, false, false));
        listData.add(new MenuInfo(0, getString(R.string.file_name_format), FileController.getFileNameFormat(activity), false, false, false, false));
        listData.add(new MenuInfo(0, getString(R.string.delete_all_files), getString(R.string.calculating), false, false, false, false));
        listData.add(new MenuInfo(0, getString(R.string.clear_cache), getString(R.string.calculating), false, false, false, false));

        adapter = new MenuAdapter(activity, listData);
        adapter.setOnItemClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);

        // The indexes passed here must stay equal to the positions of the delete-all and
        // clear-cache rows added above.
        loadAllFilesSize(3);
        loadCacheFilesSize(4);
    }

    /**
     * Measures the saved-location folder off the UI thread, then writes the size text into the row
     * at position. The same method is reused after a delete-all to refresh the row.
     */
    private void loadAllFilesSize(int position) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The saved location is read again on every call, so a folder changed through row
                // 1 is the one measured.
                File file = new File(FileController.getSavedLocation(activity));
                long allFilesSize = FileSizeUtils.getFolderSize(file);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may have been detached while the thread was working. In
                        // that case getContext() returns null and the row is left alone.
                        if (getContext() == null) return;
                        listData.get(position).setDescription(FileSizeUtils.getFileSizeString(allFilesSize));
                        adapter.notifyItemChanged(position);
                    }
                });
            }
        }).start();
    }

    /**
     * Same flow as loadAllFilesSize, but it measures the cache directory. It is reused after the
     * cache is cleared.
     */
    private void loadCacheFilesSize(int position) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = FileUtils.getCacheDirectory(activity);
                long cacheFilesSize = FileSizeUtils.getFolderSize(file);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() == null) return;
                        listData.get(position).setDescription(FileSizeUtils.getFileSizeString(cacheFilesSize));
                        adapter.notifyItemChanged(position);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onItemClick(View view, final int position) {
        // The position is the row index from initData. Position 0 and any unknown index do
        // nothing.
        switch (position) {
            case 1:
                // On devices where AndroidUtils.isAndroid30() is true, no folder picker opens and
                // only a message is shown.
                if (AndroidUtils.isAndroid30()) {
                    PopupViewHelper.showMessage(activity, getString(R.string.feature_not_support));
                } else {
                    // If DialogUtils refuses to show a picker under this tag, the click is
                    // dropped, so no second picker is opened.
                    if (!DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogFilePicker.class.getSimpleName())) {
                        break;
                    }
                    DialogFilePicker dialogFilePicker = new DialogFilePicker(new OnFileActionListener() {
                        @Override
                        public void onAction(File file) {
                            // The space check runs on the full path, not just the folder name. For
                            // example, a picked folder under a parent directory named "My Files"
                            // is refused too.
                            if (!enableFolderNameSpace) {
                                if (file.getPath().contains(" ")) {
                                    PopupViewHelper.showMessage(activity, getString(R.string.folder_name_cannot_contain_space));
                                    return;
                                }
                            }
                            // The new path is stored before the row text changes, so the row and
                            // the stored setting show the same folder.
                            FileController.updateSavedLocation(activity, file.getPath());
                            listData.get(position).setDescription(file.getPath());
                            adapter.notifyItemChanged(position);
                        }
                    });
                    dialogFilePicker.show(getChildFragmentManager(), DialogFilePicker.class.getSimpleName());
                }
                break;
            case 2:
                // The sheet offers two fixed date patterns. Choosing one stores it and shows the
                // pattern text as the row's description.
                ActionSheet actionSheet = new ActionSheet(activity);
                actionSheet.setTitle(getString(R.string.file_name_format));
                // The third argument is false only for the format currently stored, so the current
                // choice is marked differently from the other one.
                actionSheet.addAction("yyyyMMdd_kkmmss", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FileController.setFileNameFormat(activity, "yyyyMMdd_kkmmss");
                        listData.get(position).setDescription("yyyyMMdd_kkmmss");
                        adapter.notifyItemChanged(position);
                    }
                }, !FileController.getFileNameFormat(activity).equals("yyyyMMdd_kkmmss"));
                actionSheet.addAction("ddMMyyyy_kkmmss", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FileController.setFileNameFormat(activity, "ddMMyyyy_kkmmss");
                        listData.get(position).setDescription("ddMMyyyy_kkmmss");
                        adapter.notifyItemChanged(position);
                    }
                }, !FileController.getFileNameFormat(activity).equals("ddMMyyyy_kkmmss"));
                actionSheet.show();
                break;
            case 3:
                // Deleting all saved files only starts after the user accepts this confirmation
                // popup.
                final PopupView popupView = new PopupView(activity);
                popupView.show();
                popupView.setDone(getString(R.string.confirm_delete_file_all), getString(R.string.cancel), getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupView.dismiss();
                        // The row shows the deleting text while the background thread removes the
                        // saved-location folder.
                        listData.get(position).setDescription(getString(R.string.deleting));
                        adapter.notifyItemChanged(position);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                File fileSelectedPath = new File(FileController.getSavedLocation(activity));
                                FileHelper.deleteFile(fileSelectedPath);
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getContext() == null) return;
                                        // The size is measured on a new thread. The deleting text
                                        // stays until that measurement finishes and replaces it.
                                        loadAllFilesSize(position);
                                    }
                                });
                            }
                        }).start();
                    }
                });
                break;
            case 4:
                // The cache is cleared right away, with no confirmation step, and then its size is
                // measured again.
                listData.get(position).setDescription(getString(R.string.deleting));
                adapter.notifyItemChanged(position);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        FileHelper.deleteFile(FileUtils.getCacheDirectory(activity));
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (getContext() == null) return;
                                loadCacheFilesSize(position);
                            }
                        });
                    }
                }).start();
                break;
            default:
        }
    }

    /**
     * Long presses on any row are ignored.
     */
    @Override
    public void onItemLongClick(View view, int position) {

    }

}
