/*
 * Shows the device's videos from MediaStore in a two-column grid and returns the user's pick
 * through OnVideoPickerListener, either one video at once or an ordered list when a minimum count
 * is set. initData queries on a background thread, filters rows by folder, duration and extension
 * into listData, then builds the adapter on the UI thread. Taps go through initItemClick,
 * useItemAfterCheck and select, which keep listDataSelected and each item's selection number in
 * step. The header's right button and the back key change role depending on whether anything is
 * selected. The setters must be called before the dialog is created, because onCreateDialog reads
 * their flags.
 */
package com.valdelix.dialog.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valdelix.R;
import com.valdelix.adapter.picker.VideoAdapter;
import com.valdelix.ads.AdmobAds;
import com.valdelix.callback.OnFileActionListener;
import com.valdelix.callback.OnItemClickListener;
import com.valdelix.callback.picker.OnMediaFolderPickerListener;
import com.valdelix.callback.picker.OnVideoPickerListener;
import com.valdelix.helper.AlphaHelper;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.FileHelper;
import com.valdelix.helper.HeaderHelper;
import com.valdelix.helper.IntentHelper;
import com.valdelix.helper.PopupViewHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.model.picker.MediaFolderInfo;
import com.valdelix.model.picker.VideoInfo;
import com.valdelix.util.DPIUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.FileUtils;
import com.valdelix.util.ScreenUtils;
import com.valdelix.util.VideoUtils;
import com.valdelix.view.LoadingView;
import com.valdelix.view.popup.PopupMenu;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements View.OnClickListener for the folder title and file-browser button, and
 * OnItemClickListener for grid taps and long presses delivered by VideoAdapter.
 */
public class DialogVideoPicker extends DialogFragment implements View.OnClickListener, OnItemClickListener {
    private View layoutTitle;
    private ImageView ivDropdown;
    private ImageView ivLeft, ivRight, ivRight2;
    private LoadingView loadingView;
    private TextView tvTitle, tvEmpty;

    private Dialog dialog;
    private Activity activity;

    /**
     * Title shown while nothing is selected; a folder pick replaces it, and updateUIAfterSelect
     * restores it when the selection empties.
     */
    private String mainTitle;

    /**
     * Adapter positions index into this list, in query order; each reload replaces it.
     */
    private ArrayList<VideoInfo> listData;
    /**
     * Selected videos in click order; a selected item's numOfSelected equals its 1-based place
     * here.
     */
    private ArrayList<VideoInfo> listDataSelected;

    private VideoAdapter adapter;

    private RecyclerView rv;
    /**
     * ORDER BY clause passed to the MediaStore query; addActionSort compares it with each option
     * string to mark the current one.
     */
    private String sort = MediaStore.MediaColumns.DATE_ADDED + " DESC";
    /**
     * Sentinel that turns off folder filtering; otherwise it holds the bare name of the parent
     * folder that rows must match.
     */
    private String currentFolderNameKey = "ALL_FILES_FOLDER_NAME_KEY";

    private final OnVideoPickerListener onVideoPickerListener;

    public DialogVideoPicker() {
        this(null);
    }

    public DialogVideoPicker(OnVideoPickerListener onVideoPickerListener) {
        this.onVideoPickerListener = onVideoPickerListener;
    }

    /**
     * min 0 means single-pick mode, where the first valid tap returns that video; otherwise taps
     * toggle a multi-selection.
     */
    private int min = 0;
    /**
     * max 0 means no upper bound on the confirmed selection size.
     */
    private int max = 0;

    /**
     * When set, initItemClick refuses videos that VideoUtils reports as having no audio.
     */
    private boolean checkHasSound = false;

    /**
     * Keeps only files with extension mp4 or 3gp; initData checks it before ignoreMP4, so it wins
     * if both are set.
     */
    private boolean onlyMP4 = false;
    /**
     * Drops files with extension mp4. Either flag hides the folder dropdown and the file-browser
     * button.
     */
    private boolean ignoreMP4 = false;

    public void setMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public void setCheckHasSound() {
        this.checkHasSound = true;
    }

    public void setOnlyMP4() {
        this.onlyMP4 = true;
    }

    public void setIgnoreMP4() {
        this.ignoreMP4 = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.dismissRestored(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        mainTitle = getString(R.string.all_videos);

        dialog = DialogUtils.getNewDialog(activity);
        dialog.setContentView(R.layout.dialog_photo_video_picker);

        // Back is handled on ACTION_UP and consumed, so a first press clears any selection through
        // back() instead of closing; other key events return false and keep default handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    back();
                    return true;
                }
                return false;
            }
        });

        dialog.show();

        // initUI must run first: it looks up the views and sets visibility from min and the MP4
        // flags, which initData's showProcessing and the later listeners rely on.
        initUI();
        initTheme();
        initData();
        initListener();

        AdmobAds.loadAdmobBannerFill(activity, (FrameLayout) dialog.findViewById(R.id.layout_ad));

        return dialog;
    }

    private void initUI() {
        layoutTitle = dialog.findViewById(R.id.layout_title);
        ivDropdown = dialog.findViewById(R.id.iv_dropdown);

        ivLeft = dialog.findViewById(R.id.iv_left);
        ivRight = dialog.findViewById(R.id.iv_right);
        ivRight2 = dialog.findViewById(R.id.iv_right_2);

        tvTitle = dialog.findViewById(R.id.tv_title);
        tvEmpty = dialog.findViewById(R.id.tv_empty);

        rv = dialog.findViewById(R.id.rv);

        loadingView = dialog.findViewById(R.id.loading_view);

        // The right header button sorts when nothing is selected and confirms otherwise. Example
        // with min 2, max 5: one selected shows the "at least 2" message, six shows "at most 5",
        // and three calls onSuccessful with the list and dismisses.
        HeaderHelper.setup(activity, dialog.findViewById(R.id.header),
                R.drawable.ic_arrow_left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnimationHelper.setAnimationClick(v);
                        back();
                    }
                }, R.drawable.ic_sort_longer, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnimationHelper.setAnimationClick(v);

                        if (listDataSelected.size() == 0) {
                            sort();
                        } else {
                            // && binds tighter than ||, so this reads (size >= min and max == 0)
                            // or (size >= min and size <= max).
                            if (listDataSelected.size() >= min && max == 0 ||
                                    listDataSelected.size() >= min && listDataSelected.size() <= max) {
                                onVideoPickerListener.onSuccessful(listDataSelected);
                                dismiss();
                            } else {
                                if (listDataSelected.size() < min) {
                                    PopupViewHelper.showMessage(activity, String.format(getString(R.string.please_select_at_least_s_items), min + ""));
                                } else {
                                    PopupViewHelper.showMessage(activity, String.format(getString(R.string.please_select_at_most_s_items), max + ""));
                                }
                            }
                        }
                    }
                }, mainTitle);

        // Leaves room for the header icons. Example: 1080px screen, 16px padding and 120dp at 3x
        // density give 1080 - 96 - 360 = 624px.
        tvTitle.setMaxWidth(ScreenUtils.getScreenWidth(activity)
                - 6 * getResources().getDimensionPixelSize(R.dimen.padding_normal)
                - DPIUtils.dpToPx(activity, 120.0F));

        // The file-browser button appears only in single-pick mode with no extension filter, since
        // its result bypasses the selection list.
        ivRight2.setVisibility(min == 0 && !onlyMP4 && !ignoreMP4 ? View.VISIBLE : View.GONE);

        tvEmpty.setText(getString(!onlyMP4 && !ignoreMP4 ? R.string.no_data_video : R.string.no_data_suitable));

        if (onlyMP4 || ignoreMP4) {
            ivDropdown.setVisibility(View.GONE);
        }
    }

    private void initTheme() {
        ThemeHelper.setBackground(activity, dialog.findViewById(R.id.layout_parent));
        ThemeHelper.setImageViewBlack(activity, ivDropdown);
        ThemeHelper.setImageViewColor(activity, ivRight2);
        ThemeHelper.setImageViewGray(activity, (ImageView) dialog.findViewById(R.id.iv_empty));
        ThemeHelper.setTextViewGray(activity, tvEmpty);
        ThemeHelper.setLoadingView(activity, loadingView);
    }

    private void initData() {
        // Disables the controls and starts the spinner before the lists are replaced.
        showProcessing();

        // Fresh lists mean every reload, after a sort or folder change, also drops the current
        // selection.
        listData = new ArrayList<>();
        listDataSelected = new ArrayList<>();

        // Detaches the old adapter so stale rows are not shown or clicked while the new query
        // runs.
        rv.setAdapter(null);

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The positions matter: indexes 0 to 3 are used below for ID, path, title and
                // duration.
                String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.TITLE, MediaStore.Video.Media.DURATION};
                // Excludes rows whose title is an empty string.
                String selection = projection[2] + " != ''";

                Cursor cursor = activity.getContentResolver().query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        selection,
                        null,
                        sort);

                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        File file = new File(cursor.getString(cursor.getColumnIndex(projection[1])));

                        // Keep only videos whose parent folder name matches the selected folder
                        if (!currentFolderNameKey.equals("ALL_FILES_FOLDER_NAME_KEY")) {
                            File parent = file.getParentFile();
                            // Removes the grandparent path and separator, leaving only the
                            // parent's name. Example: /storage/emulated/0/Movies/Clip.mp4 gives
                            // parent /storage/emulated/0/Movies, grandparent /storage/emulated/0
                            // and key "Movies". Same-named folders in different places therefore
                            // all match.
                            String key = parent.getPath().replace(parent.getParent() + File.separator, "");

                            if (!currentFolderNameKey.equals(key)) {
                                continue;
                            }
                        }

                        try {
                            String fileId = cursor.getString(cursor.getColumnIndex(projection[0]));
                            // Long.parseLong throws NumberFormatException for a null or
                            // non-numeric duration, and the catch below then skips just that row.
                            long duration = Long.parseLong(cursor.getString(cursor.getColumnIndex(projection[3])));

                            // Zero or negative durations are left out in every mode.
                            if (duration > 0) {
                                if (!onlyMP4 && !ignoreMP4) {
                                    listData.add(new VideoInfo(file, fileId, duration, false, 0));
                                } else {
                                    if (onlyMP4) {
                                        if (FileUtils.getFileExtension(file).equals("mp4")
                                                || FileUtils.getFileExtension(file).equals("3gp")) {
                                            listData.add(new VideoInfo(file, fileId, duration, false, 0));
                                        }
                                    } else {
                                        if (!FileUtils.getFileExtension(file).equals("mp4")) {
                                            listData.add(new VideoInfo(file, fileId, duration, false, 0));
                                        }
                                    }
                                }
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                    cursor.close();
                }

                // The adapter must be built on the UI thread; the getContext check skips the
                // update if the fragment was detached during the query.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() != null) {
                            hideProcessing();

                            // Item width fits two columns with padding on both edges and between
                            // them. Example: (1080 - 3 × 16) / 2 = 516px.
                            adapter = new VideoAdapter(activity, listData,
                                    (ScreenUtils.getScreenWidth(activity) - 3 * getResources().getDimensionPixelSize(R.dimen.padding_normal)) / 2,
                                    getResources().getDimensionPixelSize(R.dimen.padding_normal),
                                    true);
                            adapter.setOnItemClickListener(DialogVideoPicker.this);
                            rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                            rv.setAdapter(adapter);
                        }
                    }
                });
            }
        });

        thread.start();
    }

    private void initListener() {
        // The folder picker is wired only without extension filters; the title layout gets no
        // listener otherwise.
        if (!onlyMP4 && !ignoreMP4) {
            layoutTitle.setOnClickListener(this);
        }
        ivRight2.setOnClickListener(this);
    }

    /**
     * Tap and long-press Select both come here: the file must exist and be non-empty, and pass the
     * audio check when checkHasSound is set, before useItemAfterCheck acts.
     */
    private void initItemClick(int position) {
        VideoInfo videoInfo = listData.get(position);

        if (videoInfo.getFile().exists() && videoInfo.getFile().length() > 0) {
            if (!checkHasSound) {
                useItemAfterCheck(position);
            } else {
                if (VideoUtils.isVideoHasAudio(videoInfo.getFile())) {
                    useItemAfterCheck(position);
                } else {
                    PopupViewHelper.showMessage(activity, getString(R.string.only_support_video_has_sound));
                }
            }
        } else {
            PopupViewHelper.showMessageErrorCannotUseThisFile(activity);
        }
    }

    /**
     * In single-pick mode the video goes straight to the listener and the dialog closes; otherwise
     * the tap toggles its selection.
     */
    private void useItemAfterCheck(int position) {
        if (min == 0) {
            onVideoPickerListener.onSuccessful(listData.get(position));
            dismiss();
        } else {
            select(position);
        }
    }

    /**
     * Keeps selection numbers contiguous. Example: A=1, B=2, C=3; deselecting B finds 2 < size 3,
     * so C drops to 2 and A stays. Deselecting the last-numbered item skips the loop because its
     * number equals the size.
     */
    private void select(int position) {
        VideoInfo videoInfo = listData.get(position);

        if (videoInfo.isSelected()) {
            int numOfSelected = videoInfo.getNumOfSelected();
            int size = listDataSelected.size();

            listDataSelected.remove(videoInfo);

            videoInfo.setSelected(false);
            videoInfo.setNumOfSelected(0);

            if (numOfSelected < size) {
                for (int i = 0; i < listData.size(); i++) {
                    VideoInfo videoInfoTemp = listData.get(i);
                    if (videoInfoTemp.getNumOfSelected() > numOfSelected) {
                        videoInfoTemp.setNumOfSelected(videoInfoTemp.getNumOfSelected() - 1);
                        // Each renumbered item is redrawn here; the toggled item is redrawn after
                        // the branch.
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        } else {
            listDataSelected.add(videoInfo);

            videoInfo.setSelected(true);
            videoInfo.setNumOfSelected(listDataSelected.size());
        }

        adapter.notifyItemChanged(position);

        updateUIAfterSelect();
    }

    /**
     * The title and the right icon follow the selection count, matching the header button's
     * sort-or-confirm choice. The folder title is disabled while items are selected, because
     * picking a folder reloads and empties the selection.
     */
    private void updateUIAfterSelect() {
        if (listDataSelected.size() == 0) {
            tvTitle.setText(mainTitle);
            ivRight.setImageResource(R.drawable.ic_sort_longer);
            if (!onlyMP4 && !ignoreMP4) {
                ivDropdown.setVisibility(View.VISIBLE);
            }
            layoutTitle.setEnabled(true);
        } else {
            tvTitle.setText(String.format(getString(R.string.s_selected), listDataSelected.size() + ""));
            ivRight.setImageResource(R.drawable.ic_done);
            if (!onlyMP4 && !ignoreMP4) {
                ivDropdown.setVisibility(View.GONE);
            }
            layoutTitle.setEnabled(false);
        }
    }

    /**
     * Two-stage back: with a selection it only clears the marks and numbers and refreshes the
     * header; with none it closes the dialog.
     */
    private void back() {
        if (listDataSelected.size() == 0) {
            dismiss();
        } else {
            for (int i = 0; i < listData.size(); i++) {
                VideoInfo videoInfo = listData.get(i);
                if (videoInfo.isSelected()) {
                    videoInfo.setSelected(false);
                    videoInfo.setNumOfSelected(0);
                    adapter.notifyItemChanged(i);
                }
            }

            listDataSelected.clear();

            updateUIAfterSelect();
        }
    }

    /**
     * Offers three ORDER BY clauses in matching array order: date added and size descending, and
     * title with SQLite's UNICODE collation.
     */
    private void sort() {
        int[] arrIcon = {R.drawable.ic_clock, R.drawable.ic_sort_bigger, R.drawable.ic_sort_az};
        int[] arrText = {R.string.date, R.string.size, R.string.name};
        String[] arrSort = {MediaStore.MediaColumns.DATE_ADDED + " DESC",
                MediaStore.MediaColumns.SIZE + " DESC",
                MediaStore.MediaColumns.TITLE + " COLLATE UNICODE"};

        PopupMenu popupMenu = new PopupMenu(activity);
        popupMenu.setPosition(4);
        popupMenu.addTitle(getString(R.string.sort));

        for (int i = 0; i < 3; i++) {
            addActionSort(popupMenu, arrIcon[i], arrText[i], arrSort[i]);
        }

        popupMenu.show();
    }

    private void addActionSort(PopupMenu popupMenu, int imageId, int stringId, final String sortType) {
        // The boolean argument is false for the option equal to the current sort; choosing an
        // option stores it and reloads with initData.
        popupMenu.addAction(imageId, getString(stringId), !sort.equals(sortType), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort = sortType;
                initData();
            }
        });
    }

    /**
     * initButtonStatusUI re-applies AlphaHelper to each control after its enabled state changes,
     * here and in hideProcessing.
     */
    private void showProcessing() {
        ivLeft.setEnabled(false);
        ivRight.setEnabled(false);
        ivRight2.setEnabled(false);
        layoutTitle.setEnabled(false);

        initButtonStatusUI();

        dialog.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        loadingView.start();
    }

    private void hideProcessing() {
        // listData is complete by the time this runs, so the empty view shows exactly when no row
        // passed the filters.
        dialog.findViewById(R.id.empty).setVisibility(listData.size() == 0 ? View.VISIBLE : View.GONE);

        ivLeft.setEnabled(true);
        ivRight.setEnabled(true);
        ivRight2.setEnabled(true);
        layoutTitle.setEnabled(true);

        initButtonStatusUI();

        dialog.findViewById(R.id.loading).setVisibility(View.GONE);
        loadingView.stop();
    }

    private void initButtonStatusUI() {
        AlphaHelper.setAlpha(ivLeft);
        AlphaHelper.setAlpha(ivRight);
        AlphaHelper.setAlpha(ivRight2);
        AlphaHelper.setAlpha(layoutTitle);
    }

    /**
     * Both branches open a child dialog only when DialogUtils.enableShowDialogFragment allows it
     * for that tag.
     */
    @Override
    public void onClick(View v) {
        AnimationHelper.setAnimationClick(v);

        if (v.getId() == R.id.layout_title) {
            if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogMediaFolderPicker.class.getSimpleName())) {
                // The folder picker gets the video URI, a projection and the current key; on
                // selection the key and title are stored and initData reloads with the new folder
                // filter.
                new DialogMediaFolderPicker(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.TITLE},
                        currentFolderNameKey,
                        getString(R.string.all_videos),
                        new OnMediaFolderPickerListener() {
                            @Override
                            public void onSelected(MediaFolderInfo mediaFolderInfo) {
                                currentFolderNameKey = mediaFolderInfo.getFolderNameKey();

                                mainTitle = mediaFolderInfo.getFolderNameStr();
                                tvTitle.setText(mainTitle);

                                initData();
                            }
                        }).show(getChildFragmentManager(), DialogMediaFolderPicker.class.getSimpleName());
            }
        } else if (v.getId() == R.id.iv_right_2) {
            if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogFilePicker.class.getSimpleName())) {
                // The browsed file is wrapped in a VideoInfo with only its file set, so the
                // duration, extension and audio checks above do not apply to it.
                DialogFilePicker dialogFilePicker = new DialogFilePicker(new OnFileActionListener() {
                    @Override
                    public void onAction(File file) {
                        VideoInfo videoInfo = new VideoInfo();
                        videoInfo.setFile(file);
                        onVideoPickerListener.onSuccessful(videoInfo);
                        dismiss();
                    }
                });
                dialogFilePicker.setPickType(4);
                dialogFilePicker.show(getChildFragmentManager(), DialogFilePicker.class.getSimpleName());
            }
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        initItemClick(position);
    }

    /**
     * Long-press menu for one video; its Select item calls initItemClick, so the same checks
     * apply, and in single-pick mode it returns the video at once.
     */
    @Override
    public void onItemLongClick(View v, final int position) {
        final VideoInfo videoInfo = listData.get(position);

        PopupMenu popupMenu = new PopupMenu(activity);
        popupMenu.setPosition(1);
        popupMenu.addTitle(videoInfo.getFile().getName());

        popupMenu.addAction(R.drawable.ic_null, getString(R.string.open), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileHelper.openFile(activity, getChildFragmentManager(), videoInfo.getFile());
            }
        });
        popupMenu.addAction(R.drawable.ic_null, getString(R.string.open_with), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileHelper.openFileWith(activity, videoInfo.getFile());
            }
        });
        popupMenu.addAction(R.drawable.ic_done, getString(videoInfo.isSelected() ? R.string.deselect : R.string.select), true, true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initItemClick(position);
            }
        });
        popupMenu.addAction(R.drawable.ic_info, getString(R.string.info), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileHelper.showFileInfo(activity, videoInfo.getFile());
            }
        });
        // Share is enabled only when the path is a regular file.
        popupMenu.addAction(R.drawable.ic_share, getString(R.string.share), videoInfo.getFile().isFile(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.shareFile(activity, videoInfo.getFile());
            }
        });

        popupMenu.show();
    }
}
