/*
 * Shows a dialog that lists the image, video and audio files found in one or more directories as a
 * three-column staggered grid, where the user can open, sort, select, rename, share and delete
 * them. onCreateDialog builds the dialog, initUI wires the header, initTheme colours the views,
 * and initData scans the directories on a background thread before handing the filtered, sorted
 * list to a MediaAdapter on the UI thread. Every handler shares listData and listDataSelected. A
 * non-empty listDataSelected turns taps into selection toggles, makes the right header button a
 * trash button, and makes back clear the selection instead of closing. Deletions remove entries
 * from listData at once while the file deletion and media scan run on their own threads, and each
 * removed position is reported to onIntActionListener when one was given.
 */
package com.valdelix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valdelix.R;
import com.valdelix.adapter.MediaAdapter;
import com.valdelix.ads.AdmobAds;
import com.valdelix.callback.OnAnyScreenActionListener;
import com.valdelix.callback.OnFileActionListener;
import com.valdelix.callback.OnIntActionListener;
import com.valdelix.callback.OnItemClickListener;
import com.valdelix.comparator.FileComparatorAZ;
import com.valdelix.comparator.FileComparatorBiggerFirst;
import com.valdelix.comparator.FileComparatorNewerFirst;
import com.valdelix.controller.FileController;
import com.valdelix.helper.AlphaHelper;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.FileHelper;
import com.valdelix.helper.HeaderHelper;
import com.valdelix.helper.IntentHelper;
import com.valdelix.helper.PopupViewHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.model.MediaInfo;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.EncodeUtils;
import com.valdelix.util.FileUtils;
import com.valdelix.util.ScreenUtils;
import com.valdelix.util.StringUtils;
import com.valdelix.view.LoadingView;
import com.valdelix.view.popup.PopupMenu;
import com.valdelix.view.popup.PopupView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class DialogLibrary extends DialogFragment implements OnItemClickListener {
    private Activity activity;
    private Dialog dialog;
    private RecyclerView rv;
    private ImageView ivLeft, ivRight;
    private TextView tvTitle;
    private MediaAdapter adapter;
    /**
     * Media entries shown by the adapter, which is built over this same list, so every removal
     * here is followed by a matching notifyItemRemoved.
     */
    private ArrayList<MediaInfo> listData;
    /**
     * Selected entries in the order they were picked; an entry's numOfSelected is its 1-based
     * place in this list, and size zero means normal mode.
     */
    private ArrayList<MediaInfo> listDataSelected;
    private LoadingView loadingView;
    /**
     * Label of the active sort, compared with the menu labels in sort so the entry of the active
     * choice gets false as its flag; set in onCreateDialog because getString needs an attached
     * fragment.
     */
    private String comparatorStr;
    /**
     * Final, so every constructor assigns it, with null where no listener is given.
     */
    private final OnIntActionListener onIntActionListener;
    private Comparator<File> comparator = new FileComparatorNewerFirst();
    private OnAnyScreenActionListener onAnyScreenActionListener;
    /**
     * Directories to scan; when empty, initData fills it with location, or with the saved location
     * from FileController when location is empty too.
     */
    private ArrayList<String> listLocation = new ArrayList<>();
    private String location = "";

    /**
     * No-argument constructor, which the fragment framework uses when it re-creates the dialog;
     * such an instance has no listeners and scans the saved location.
     */
    public DialogLibrary() {
        onIntActionListener = null;
    }

    public DialogLibrary(OnIntActionListener onIntActionListener) {
        this.onIntActionListener = onIntActionListener;
    }

    public DialogLibrary(String location) {
        this.onIntActionListener = null;
        this.location = location;
    }

    public DialogLibrary(String location, OnAnyScreenActionListener onAnyScreenActionListener) {
        onIntActionListener = null;
        this.location = location;
        this.onAnyScreenActionListener = onAnyScreenActionListener;
    }

    public DialogLibrary(String location, OnIntActionListener onIntActionListener) {
        this.location = location;
        this.onIntActionListener = onIntActionListener;
    }

    public DialogLibrary(ArrayList<String> listLocation) {
        this.onIntActionListener = null;
        this.listLocation = listLocation;
    }

    public DialogLibrary(ArrayList<String> listLocation, OnAnyScreenActionListener onAnyScreenActionListener) {
        this.onIntActionListener = null;
        this.listLocation = listLocation;
        this.onAnyScreenActionListener = onAnyScreenActionListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.activity = getActivity();
        this.comparatorStr = getString(R.string.date);

        dialog = DialogUtils.getNewDialog(activity);
        dialog.setContentView(R.layout.dialog_library);
        // The back key is handled on ACTION_UP only and consumed there, so back either clears the
        // selection or dismisses; the matching ACTION_DOWN returns false.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    back();
                    return true;
                }
                return false;
            }
        });
        dialog.show();

        // initUI must run before initData, since showProcessing inside initData uses the views
        // that initUI looks up.
        initUI();
        initTheme();
        initData();

        AdmobAds.loadAdmobBannerFill(activity, (FrameLayout) dialog.findViewById(R.id.layout_ad));
        return dialog;
    }

    private void initUI() {
        ivLeft = dialog.findViewById(R.id.iv_left);
        ivRight = dialog.findViewById(R.id.iv_right);
        tvTitle = dialog.findViewById(R.id.tv_title);
        rv = dialog.findViewById(R.id.rv);
        loadingView = dialog.findViewById(R.id.loading_view);

        // The left button acts like back; the right one shows a sort and select-all menu in normal
        // mode and a delete confirmation in selection mode.
        HeaderHelper.setup(activity, dialog.findViewById(R.id.header), R.drawable.ic_arrow_left, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationHelper.setAnimationClick(view);
                back();
            }
        }, R.drawable.ic_more, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationHelper.setAnimationClick(view);
                if (listDataSelected.size() == 0) {
                    PopupMenu popupMenu = new PopupMenu(activity);
                    popupMenu.setPosition(4);
                    popupMenu.addAction(R.drawable.ic_sort_longer, getString(R.string.sort), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            sort();
                        }
                    });
                    // Select all gets a non-empty listData as its flag; it calls select only for
                    // unselected entries in list order, so new selection numbers follow the grid
                    // order after any already picked.
                    popupMenu.addAction(R.drawable.ic_done, getString(R.string.select_all), listData.size() > 0, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            for (int i = 0; i < listData.size(); i++) {
                                MediaInfo mediaInfo = listData.get(i);
                                if (!mediaInfo.isSelected()) {
                                    select(i);
                                }
                            }
                        }
                    });
                    popupMenu.show();
                } else {
                    // The confirmation is shown only if every selected file reports canWrite; one
                    // unwritable file blocks the whole batch and a message is shown instead.
                    boolean isAllPermission = true;
                    for (int i = 0; i < listDataSelected.size(); i++) {
                        if (!listDataSelected.get(i).getFile().canWrite()) {
                            isAllPermission = false;
                            break;
                        }
                    }
                    if (isAllPermission) {
                        PopupView popupView = new PopupView(activity);
                        popupView.show();
                        // The plural string is chosen for more than one item, and the count is
                        // passed as a string to fill the format.
                        popupView.setDone(String.format(getString(listDataSelected.size() > 1 ? R.string.confirm_delete_s_items : R.string.confirm_delete_s_item), listDataSelected.size() + ""), getString(R.string.cancel), getString(R.string.ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupView.dismiss();
                                handleRemoveData();
                            }
                        });
                    } else {
                        PopupViewHelper.showMessage(activity, getString(R.string.cannot_delete_selected_items));
                    }

                }
            }
        }, getString(R.string.library));
    }

    private void initTheme() {
        ThemeHelper.setBackground(activity, dialog.findViewById(R.id.layout_parent));
        ThemeHelper.setBackground(activity, dialog.findViewById(R.id.loading));
        ThemeHelper.setImageViewGray(activity, dialog.findViewById(R.id.iv_empty));
        ThemeHelper.setTextViewGray(activity, dialog.findViewById(R.id.tv_empty));
    }

    private void initData() {
        // Runs at creation and again after each sort choice; fresh lists are made for listData and
        // listDataSelected, so the grid is rebuilt from scratch.
        showProcessing();
        listData = new ArrayList<>();
        listDataSelected = new ArrayList<>();

        // An explicit location or list wins; the saved location is used only when neither is
        // given.
        if (StringUtils.isStringNull(location) && listLocation.size() == 0) {
            location = FileController.getSavedLocation(activity);
        }
        // On a re-run listLocation already holds the location, so it is not added twice.
        if (listLocation.size() == 0) {
            listLocation.add(location);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<File> listFile = new ArrayList<>();
                // Missing directories and those whose listing is null or empty are skipped; files
                // from several directories are merged before sorting.
                for (int index = 0; index < listLocation.size(); index++) {
                    File dir = new File(listLocation.get(index));
                    if (dir.exists()) {
                        File[] listFilePing = dir.listFiles();
                        if (listFilePing != null && listFilePing.length > 0) {
                            listFile.addAll(Arrays.asList(listFilePing));
                        }
                    }
                }

                File[] listFile_ = listFile.toArray(new File[0]);
                if (listFile_.length > 0) {
                    // Sorting is done on the File objects before filtering, so the grid order
                    // follows the comparator chosen in sort, which starts as newest first.
                    Arrays.sort(listFile_, comparator);
                    for (File file : listFile_) {
                        // Keeps only regular, non-empty files whose MIME type from FileUtils is
                        // non-empty and starts with image, video or audio; a file with no
                        // detectable type is dropped.
                        if (!file.isDirectory() && file.length() != 0
                                && !StringUtils.isStringNull(FileUtils.getFileMimeType(file))
                                && (FileUtils.getFileMimeType(file).startsWith("image")
                                || FileUtils.getFileMimeType(file).startsWith("video")
                                || FileUtils.getFileMimeType(file).startsWith("audio"))) {
                            // The id is the Base64 of the path, the same rule the rename handler
                            // applies when a file gets a new path.
                            String fileId = EncodeUtils.encodeToBase64(file.getPath());
                            listData.add(new MediaInfo(file, fileId, false, 0));
                        }
                    }
                }

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // getContext is null once the fragment is detached, in which case the
                        // result is dropped without touching views or resources.
                        if (getContext() != null) {
                            hideProcessing();
                            // Column width is the screen width minus four normal paddings, split
                            // over three columns with integer division; a 1080 px screen with 16
                            // px padding gives (1080 - 64) / 3 = 338 px.
                            int width = ScreenUtils.getScreenWidth(activity) - getResources().getDimensionPixelSize(R.dimen.padding_normal) * 4;
                            int column = 3;
                            width = width / column;

                            adapter = new MediaAdapter(activity, listData, width, getResources().getDimensionPixelSize(R.dimen.padding_normal), false);
                            adapter.setOnItemClickListener(DialogLibrary.this);
                            rv.setLayoutManager(new StaggeredGridLayoutManager(column, RecyclerView.VERTICAL));
                            rv.setAdapter(adapter);
                        }
                    }
                });
            }
        }).start();
    }

    private void open(int position) {
        // Shows the slider only when DialogUtils.enableShowDialogFragment allows this tag, handing
        // it the same listData instance and the tapped position.
        if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogMediaSlider.class.getSimpleName())) {
            DialogMediaSlider dialogMediaSlider = new DialogMediaSlider(listData, position, false,
                    new OnIntActionListener() {
                        @Override
                        public void onAction(int position_) {
                            // Only the adapter and the empty view are updated here; listData
                            // itself is not changed in this callback.
                            adapter.notifyItemRemoved(position_);
                            if (listData.size() == 0) {
                                dialog.findViewById(R.id.empty).setVisibility(View.VISIBLE);
                            }
                            if (onIntActionListener != null) {
                                onIntActionListener.onAction(position_);
                            }
                        }
                    });
            dialogMediaSlider.show(getChildFragmentManager(), DialogMediaSlider.class.getSimpleName());
        }
    }

    /**
     * Toggles the selection of one entry and keeps selection numbers dense from 1 to n. With A=1,
     * B=2, C=3 selected, deselecting B gives currentNumOfSelected 2 < size 3, so C drops to 2 and
     * is redrawn.
     */
    private void select(int position) {
        MediaInfo mediaInfo = listData.get(position);
        if (mediaInfo.isSelected()) {
            int currentNumOfSelected = mediaInfo.getNumOfSelected();
            int currentSizeListDataSelected = listDataSelected.size();

            listDataSelected.remove(mediaInfo);
            mediaInfo.setSelected(false);
            mediaInfo.setNumOfSelected(0);

            // When the removed entry had the highest number, no other entry needs renumbering.
            if (currentNumOfSelected < currentSizeListDataSelected) {
                for (int i = 0; i < listData.size(); i++) {
                    MediaInfo mediaInfo_ = listData.get(i);
                    if (mediaInfo_.getNumOfSelected() > currentNumOfSelected) {
                        mediaInfo_.setNumOfSelected(mediaInfo_.getNumOfSelected() - 1);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        } else {
            listDataSelected.add(mediaInfo);
            mediaInfo.setSelected(true);
            // A new selection takes the next number, which is the list size after adding.
            mediaInfo.setNumOfSelected(listDataSelected.size());
        }
        adapter.notifyItemChanged(position);
        updateUIAfterSelect();
    }

    /**
     * While anything is selected, the title shows the count and the right button becomes a trash
     * icon.
     */
    private void updateUIAfterSelect() {
        if (listDataSelected.size() == 0) {
            tvTitle.setText(getString(R.string.library));
            ivRight.setImageResource(R.drawable.ic_more);
        } else {
            tvTitle.setText(String.format(getString(R.string.s_selected), listDataSelected.size() + ""));
            ivRight.setImageResource(R.drawable.ic_trash);
        }
    }

    /**
     * With no selection it closes the dialog; otherwise it clears every flag and number, empties
     * the selection and restores the header, leaving the dialog open.
     */
    private void back() {
        if (listDataSelected.size() == 0) {
            dismiss();
        } else {
            for (int i = 0; i < listData.size(); i++) {
                MediaInfo mediaInfo = listData.get(i);
                if (mediaInfo.isSelected()) {
                    mediaInfo.setSelected(false);
                    mediaInfo.setNumOfSelected(0);
                    adapter.notifyItemChanged(i);
                }
            }
            listDataSelected.clear();
            updateUIAfterSelect();
        }
    }

    /**
     * Each choice stores its label and comparator and then re-runs initData, which rescans the
     * directories rather than re-sorting the current list.
     */
    private void sort() {
        PopupMenu popupMenu = new PopupMenu(activity);
        popupMenu.setPosition(4);
        popupMenu.addTitle(getString(R.string.sort));

        popupMenu.addAction(R.drawable.ic_clock, getString(R.string.date),
                !comparatorStr.equals(getString(R.string.date)), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        comparatorStr = getString(R.string.date);
                        comparator = new FileComparatorNewerFirst();
                        initData();
                    }
                });

        popupMenu.addAction(R.drawable.ic_sort_bigger, getString(R.string.size),
                !comparatorStr.equals(getString(R.string.size)), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        comparatorStr = getString(R.string.size);
                        comparator = new FileComparatorBiggerFirst();
                        initData();
                    }
                });

        popupMenu.addAction(R.drawable.ic_sort_az, getString(R.string.name),
                !comparatorStr.equals(getString(R.string.name)), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        comparatorStr = getString(R.string.name);
                        comparator = new FileComparatorAZ();
                        initData();
                    }
                });
        popupMenu.show();
    }

    /**
     * Removes the first selected entry, starts its file deletion and media scan on a new thread,
     * reports its index, then calls itself to scan again from the start; break ends the outer loop
     * because later indices have shifted. For [A, B*, C, D*], B is removed at 1 and 1 is reported,
     * then D at 2 in [A, C, D*]. The recursion ends on a pass that finds no selected entry.
     */
    private void handleRemoveData() {
        for (int i = 0; i < listData.size(); i++) {
            MediaInfo mediaInfo = listData.get(i);
            if (mediaInfo.isSelected()) {
                listData.remove(i);
                adapter.notifyItemRemoved(i);

                //remove in device
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        FileHelper.deleteFile(mediaInfo.getFile());
                        FileHelper.scanDeletedFile(activity, mediaInfo.getFile());
                    }
                }).start();

                if (onIntActionListener != null) {
                    onIntActionListener.onAction(i);
                }
                handleRemoveData();
                break;
            }
        }

        // Runs at every recursion level; the innermost call reaches it first, once all selected
        // entries are gone.
        listDataSelected.clear();
        updateUIAfterSelect();
        if (listData.size() == 0) {
            dialog.findViewById(R.id.empty).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Deletes the file at position in the background, removes the entry from the list and adapter
     * at once, and then reports the position to onIntActionListener.
     */
    private void deleteOneItem(int position) {
        // remove in device
        MediaInfo mediaInfo = listData.get(position);
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileHelper.deleteFile(mediaInfo.getFile());
                FileHelper.scanDeletedFile(activity, mediaInfo.getFile());
            }
        }).start();

        listData.remove(position);
        adapter.notifyItemRemoved(position);
        if (listData.size() == 0) {
            dialog.findViewById(R.id.empty).setVisibility(View.VISIBLE);
        }
        if (onIntActionListener != null) {
            onIntActionListener.onAction(position);
        }
    }

    /**
     * Disables both header buttons and shows the loading overlay while initData scans;
     * hideProcessing undoes this on the UI thread.
     */
    private void showProcessing() {
        ivLeft.setEnabled(false);
        ivRight.setEnabled(false);
        initButtonStatusUI();
        dialog.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        loadingView.start();
    }

    private void hideProcessing() {
        // The empty view follows the scan result, so it is hidden again after a re-scan that finds
        // files.
        dialog.findViewById(R.id.empty).setVisibility(listData.size() == 0 ? View.VISIBLE : View.GONE);
        ivLeft.setEnabled(true);
        ivRight.setEnabled(true);

        initButtonStatusUI();
        dialog.findViewById(R.id.loading).setVisibility(View.GONE);
        loadingView.stop();
    }

    private void initButtonStatusUI() {
        // Re-applied after each change to the buttons' enabled flags in showProcessing and
        // hideProcessing.
        AlphaHelper.setAlpha(ivLeft);
        AlphaHelper.setAlpha(ivRight);
    }

    /**
     * In selection mode a tap toggles the selection; otherwise it opens the slider at that
     * position.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (listDataSelected.size() == 0) {
            open(position);
        } else {
            select(position);
        }
    }

    /**
     * In selection mode a long press toggles the selection; otherwise it shows a per-file menu
     * where rename and delete get the file's canWrite as their flag and share gets isFile.
     */
    @Override
    public void onItemLongClick(View view, int position) {
        MediaInfo mediaInfo = listData.get(position);
        if (listDataSelected.size() == 0) {
            PopupMenu popupMenu = new PopupMenu(activity);
            popupMenu.setPosition(1);
            popupMenu.addTitle(mediaInfo.getFile().getName());
            popupMenu.addAction(R.drawable.ic_null, getString(R.string.open), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            open(position);
                        }
                    }
            );
            popupMenu.addAction(R.drawable.ic_null, getString(R.string.open_with), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FileHelper.openFileWith(activity, mediaInfo.getFile());
                        }
                    }
            );
            popupMenu.addAction(R.drawable.ic_done, getString(R.string.select), new View.OnClickListener() {
                        @Override
                        public void onClick(View view_) {
                            select(position);
                        }
                    }
            );
            popupMenu.addAction(R.drawable.ic_edit, getString(R.string.rename), mediaInfo.getFile().canWrite(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FileHelper.renameFile(activity, mediaInfo.getFile(), new OnFileActionListener() {
                                @Override
                                public void onAction(File newFile) {
                                    // The old path is scanned as deleted and the new one as added
                                    // before the entry takes the new file and its Base64 path id.
                                    FileHelper.scanDeletedFile(activity, mediaInfo.getFile());
                                    FileHelper.scanAddedFile(activity, newFile);
                                    mediaInfo.setFile(newFile);
                                    mediaInfo.setFileId(EncodeUtils.encodeToBase64(newFile.getPath()));
                                    adapter.notifyItemChanged(position);
                                }
                            });
                        }
                    }
            );
            popupMenu.addAction(R.drawable.ic_info, getString(R.string.info), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FileHelper.showFileInfo(activity, mediaInfo.getFile());
                        }
                    }
            );
            popupMenu.addAction(R.drawable.ic_share, getString(R.string.share), mediaInfo.getFile().isFile(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            IntentHelper.shareFile(activity, mediaInfo.getFile());
                        }
                    }
            );
            popupMenu.addAction(R.drawable.ic_trash, getString(R.string.delete), mediaInfo.getFile().canWrite(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PopupView popupView = new PopupView(activity);
                            popupView.show();
                            // Deletion runs only after the confirmation's ok button, which closes
                            // the popup first.
                            popupView.setDone(getString(R.string.confirm_delete_item), getString(R.string.cancel), getString(R.string.ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    popupView.dismiss();
                                    deleteOneItem(position);
                                }
                            });
                        }
                    }
            );
            popupMenu.show();
        } else {
            select(position);
        }
    }

    /**
     * The screen listener is told before the fragment's own dismiss handling runs.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (onAnyScreenActionListener != null) {
            onAnyScreenActionListener.onDismiss();
        }
        super.onDismiss(dialogInterface);
    }
}
