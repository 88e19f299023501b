/*
 * Shows a full-screen dialog that lists device images from the MediaStore in a three-column grid
 * and hands the user's choice to OnPhotoPickerListener. onCreateDialog builds the dialog, then
 * runs initUI, initTheme, initData and initListener in that order. initData queries on a
 * background thread and builds the adapter back on the UI thread. listData holds the loaded items
 * and listDataSelected holds the picked ones in pick order, each MediaInfo carrying its own
 * selection number. With min at zero a tap returns one image at once; otherwise taps toggle a
 * numbered selection that the header's right button confirms.
 */
package com.valdelix.dialog.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valdelix.R;
import com.valdelix.adapter.MediaAdapter;
import com.valdelix.ads.AdmobAds;
import com.valdelix.callback.OnFileActionListener;
import com.valdelix.callback.OnIntActionListener;
import com.valdelix.callback.OnItemClickListener;
import com.valdelix.callback.picker.OnMediaFolderPickerListener;
import com.valdelix.callback.picker.OnPhotoPickerListener;
import com.valdelix.dialog.DialogMediaSlider;
import com.valdelix.helper.AlphaHelper;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.FileHelper;
import com.valdelix.helper.HeaderHelper;
import com.valdelix.helper.IntentHelper;
import com.valdelix.helper.PopupViewHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.model.MediaInfo;
import com.valdelix.model.picker.MediaFolderInfo;
import com.valdelix.util.DPIUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.FileUtils;
import com.valdelix.util.ScreenUtils;
import com.valdelix.util.StringUtils;
import com.valdelix.view.LoadingView;
import com.valdelix.view.popup.PopupMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Acts as the click listener for the title area and the file-picker button, and as the grid's item
 * listener, so all taps funnel into the onClick and onItemClick methods here.
 */
public class DialogPhotoPicker extends DialogFragment implements View.OnClickListener, OnItemClickListener {

    /**
     * Receives either a single MediaInfo or the whole selected list; the no-argument constructor
     * leaves it null.
     */
    private final OnPhotoPickerListener onPhotoPickerListener;

    private Activity activity;

    private View layoutTitle;
    private ImageView ivLeft;
    private ImageView ivRight;
    private ImageView ivDropdown;
    private ImageView ivRight2;
    private TextView tvTitle;
    private TextView tvEmpty;
    private RecyclerView rv;
    private MediaAdapter adapter;
    private LoadingView loadingView;

    private Dialog dialog;
    private ArrayList<MediaInfo> listData;
    private ArrayList<MediaInfo> listDataSelected;
    /**
     * ORDER BY clause for the image query; after a user choice it holds one of the three strings
     * built in sort(), which lets addActionSort compare by equals.
     */
    private String sort = MediaStore.MediaColumns.DATE_ADDED + " DESC";
    private String mainTitle;
    /**
     * Sentinel meaning no folder filter; otherwise it holds the bare parent-folder name chosen in
     * DialogMediaFolderPicker, matched against each row in initData.
     */
    private String currentFolderNameKey = "ALL_FILES_FOLDER_NAME_KEY";

    /**
     * A min of 0 means single-pick mode; a max of 0 means the selection has no upper limit.
     */
    private int min = 0;
    private int max = 0;

    private String fileFormat;
    /**
     * True when no format filter is set; false hides the folder dropdown and the file-picker
     * button and switches the empty-state text.
     */
    private boolean fileFormatNull = true;

    public DialogPhotoPicker() {
        this(null);
    }

    public DialogPhotoPicker(OnPhotoPickerListener onPhotoPickerListener) {
        this.onPhotoPickerListener = onPhotoPickerListener;
    }

    /**
     * initUI reads min once, when the dialog is built, to decide whether ivRight2 is visible, so
     * call this before showing; taps read min and max live.
     */
    public void setMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /**
     * The lowercased value is compared by equals with FileUtils.getFileExtension in initData;
     * initUI reads both fields when the dialog is built.
     */
    public void setFileFormat(String fileFormat) {
        this.fileFormat = fileFormat.toLowerCase(Locale.ROOT);
        this.fileFormatNull = StringUtils.isStringNull(fileFormat);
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
        mainTitle = getString(R.string.all_photos);

        dialog = DialogUtils.getNewDialog(activity);
        dialog.setContentView(R.layout.dialog_photo_video_picker);
        // Reacting only on ACTION_UP makes one press trigger back() once; returning true consumes
        // the key, so the dialog is not dismissed before back() can first clear a selection.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    back();
                    return true;
                }
                return false;
            }
        });
        dialog.show();

        // initData starts with showProcessing, which uses the views found by initUI, so this order
        // must hold.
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

        HeaderHelper.setup(activity, dialog.findViewById(R.id.header), R.drawable.ic_arrow_left,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnimationHelper.setAnimationClick(view);
                        back();
                    }
                }, R.drawable.ic_sort_longer, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnimationHelper.setAnimationClick(view);
                        // With nothing selected the button opens the sort menu; otherwise it
                        // confirms. Since && binds tighter than ||, the test reads (size >= min
                        // and max == 0) or (min <= size <= max). For example, with min 2 and max
                        // 5, one item shows the at-least message, six show the at-most message,
                        // and three succeed.
                        if (listDataSelected.size() == 0) {
                            sort();
                        } else if (listDataSelected.size() >= min && max == 0 || listDataSelected.size() >= min && listDataSelected.size() <= max) {
                            onPhotoPickerListener.onSuccessful(listDataSelected);
                            dismiss();
                        } else if (listDataSelected.size() < min) {
                            PopupViewHelper.showMessage(activity, String.format(getString(R.string.please_select_at_least_s_items), "" + min));
                        } else {
                            PopupViewHelper.showMessage(activity, String.format(getString(R.string.please_select_at_most_s_items), "" + max));
                        }
                    }
                }, mainTitle);

        // Limits the title to the screen width minus six normal paddings and 120dp. For example, a
        // 1080px screen with 16px padding at density 3 gives 1080 - 96 - 360 = 624px.
        tvTitle.setMaxWidth(ScreenUtils.getScreenWidth(activity) - getResources().getDimensionPixelSize(R.dimen.padding_normal) * 6 - DPIUtils.dpToPx(activity, 120.0F));

        // With a format filter the title is the all string followed by the stored lowercase
        // format.
        tvTitle.setText(fileFormatNull ? mainTitle : getText(R.string.all) + " " + fileFormat);

        // The direct file-picker button appears only in single-pick mode with no format filter.
        ivRight2.setVisibility(min == 0 && fileFormatNull ? View.VISIBLE : View.GONE);
        tvEmpty.setText(getString(fileFormatNull ? R.string.no_data_photo : R.string.no_data_suitable));
        if (!fileFormatNull) {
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
        showProcessing();
        // Reloads come only from the sort menu and the folder picker, and both are reachable only
        // while nothing is selected, so starting with fresh lists drops no live selection.
        listData = new ArrayList<>();
        listDataSelected = new ArrayList<>();

        // Detaches the old adapter so the grid stops showing the previous list while the new one
        // fills in the background.
        rv.setAdapter(null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String[] projection = new String[]{
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.TITLE,
                };

                ContentResolver cr = activity.getContentResolver();
                // Rows with an empty title are excluded, and the sort field is used as the ORDER
                // BY clause, so listData arrives already ordered.
                Cursor c = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, projection[2] + " != ''", null, sort);
                if (c != null) {
                    while (c.moveToNext()) {
                        String path = c.getString(c.getColumnIndex(projection[1]));
                        File file = new File(path);

                        // Skip files outside the chosen folder
                        if (!currentFolderNameKey.equals("ALL_FILES_FOLDER_NAME_KEY")) {
                            File f = file.getParentFile();
                            // Removes the grandparent path and its separator from the parent path,
                            // leaving the folder's own name. For example,
                            // /storage/emulated/0/DCIM/Camera/a.jpg yields "Camera". Only this
                            // last name is compared, so same-named folders at different paths all
                            // match.
                            String folderName = f.getPath().replace(f.getParent() + File.separator, "");
                            if (!currentFolderNameKey.equals(folderName)) {
                                continue;
                            }
                        }

                        String id = c.getString(c.getColumnIndex(projection[0]));
                        // The extension must equal the stored format exactly; a file whose
                        // extension differs in case is skipped.
                        if (!fileFormatNull) {
                            String extension = FileUtils.getFileExtension(file);
                            if (!extension.equals(fileFormat)) {
                                continue;
                            }
                        }

                        // Each item starts out unselected, with selection number 0.
                        MediaInfo mediaInfo = new MediaInfo(file, id, false, 0);
                        listData.add(mediaInfo);
                    }
                    c.close();
                }

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may have been dismissed while the query ran; without a
                        // context, getResources below would fail, so the result is dropped.
                        if (getContext() == null) {
                            return;
                        }
                        hideProcessing();
                        // Cell width is the screen width minus four paddings, divided by three
                        // with integer division. For example, (1080 - 64) / 3 = 338px.
                        int size = (ScreenUtils.getScreenWidth(activity) - getResources().getDimensionPixelSize(R.dimen.padding_normal) * 4) / 3;
                        adapter = new MediaAdapter(activity, listData, size,
                                getResources().getDimensionPixelSize(R.dimen.padding_normal), true);
                        adapter.setOnItemClickListener(DialogPhotoPicker.this);
                        rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                        rv.setAdapter(adapter);
                    }
                });
            }
        }).start();
    }

    private void initListener() {
        // Only the title area and the file-picker button route through this class's onClick; the
        // header buttons have their own listeners.
        layoutTitle.setOnClickListener(this);
        ivRight2.setOnClickListener(this);
    }

    private void initItemClick(int position) {
        MediaInfo mediaInfo = listData.get(position);
        // Files that are missing or zero-length are refused before either pick path runs.
        if (mediaInfo.getFile().exists() && mediaInfo.getFile().length() > 0) {
            // In single-pick mode the tapped item is returned and the dialog closes immediately.
            if (min == 0) {
                onPhotoPickerListener.onSuccessful(listData.get(position));
                dismiss();
            } else {
                select(position);
            }
        } else {
            PopupViewHelper.showMessageErrorCannotUseThisFile(activity);
        }
    }

    /**
     * Toggles an item while keeping selection numbers contiguous from 1 up to
     * listDataSelected.size().
     */
    private void select(int position) {
        MediaInfo mediaInfo = listData.get(position);
        if (mediaInfo.isSelected()) {
            int num = mediaInfo.getNumOfSelected();
            int size = listDataSelected.size();
            listDataSelected.remove(mediaInfo);
            mediaInfo.setSelected(false);
            mediaInfo.setNumOfSelected(0);

            // Renumbering is needed only when the removed item was not the last one picked. For
            // example, with A=1, B=2 and C=3, removing B gives num 2 < size 3, so C becomes 2.
            // Removing C gives num == size, so nothing shifts.
            if (num < size) {
                for (int i = 0; i < listData.size(); i++) {
                    MediaInfo mi = listData.get(i);
                    if (mi.getNumOfSelected() > num) {
                        mi.setNumOfSelected(mi.getNumOfSelected() - 1);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        } else {
            listDataSelected.add(mediaInfo);
            mediaInfo.setSelected(true);
            // Because the item was just appended, its number equals the new list size, which is
            // the next number in sequence.
            mediaInfo.setNumOfSelected(listDataSelected.size());
        }
        adapter.notifyItemChanged(position);

        updateUIAfterSelect();
    }

    private void updateUIAfterSelect() {
        // Toggles the header between browse mode (sort icon, folder dropdown enabled) and
        // selection mode (done icon, count title, folder change disabled).
        if (listDataSelected.size() == 0) {
            tvTitle.setText(mainTitle);
            ivRight.setImageResource(R.drawable.ic_sort_longer);
            ivDropdown.setVisibility(View.VISIBLE);
            layoutTitle.setEnabled(true);
        } else {
            tvTitle.setText(String.format(getString(R.string.s_selected), "" + listDataSelected.size()));
            ivRight.setImageResource(R.drawable.ic_done);
            ivDropdown.setVisibility(View.GONE);
            layoutTitle.setEnabled(false);
        }
    }

    /**
     * The first back press clears any selection; a press with nothing selected dismisses the
     * dialog.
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

    private void sort() {
        // The three arrays are parallel and indexed together, so the loop's count of 3 must match
        // their length.
        int[] iconsStringId = new int[]{R.drawable.ic_clock, R.drawable.ic_sort_bigger, R.drawable.ic_sort_az};
        int[] nameStringId = new int[]{R.string.date, R.string.size, R.string.name};
        final String[] sortType = new String[]{MediaStore.MediaColumns.DATE_ADDED + " DESC", MediaStore.MediaColumns.SIZE + " DESC", MediaStore.MediaColumns.TITLE + " COLLATE UNICODE"};
        PopupMenu popupMenu = new PopupMenu(activity);
        popupMenu.setPosition(4);
        popupMenu.addTitle(getString(R.string.sort));
        for (int i = 0; i < 3; i++) {
            addActionSort(popupMenu, iconsStringId[i], nameStringId[i], sortType[i]);
        }
        popupMenu.show();
    }

    private void addActionSort(PopupMenu popupMenu, int iconId, int nameStringId, final String type) {
        // Passes whether this entry differs from the current order; a click stores the new order
        // and reloads the list through initData.
        popupMenu.addAction(iconId, getString(nameStringId), !sort.equals(type),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sort = type;
                        initData();
                    }
                });
    }

    /**
     * Disables the header controls during a load so no reload or confirm can start mid-query, then
     * lets AlphaHelper restyle them.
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
        // The empty view appears only when the query and its folder and format filters yield no
        // items.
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

    @Override
    public void onClick(View view) {
        AnimationHelper.setAnimationClick(view);

        if (view.getId() == R.id.layout_title) {
            // Opens the folder picker only when DialogUtils allows it for this tag. The chosen
            // folder's key and display name replace the current ones, and the list then reloads.
            if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogMediaFolderPicker.class.getSimpleName())) {
                new DialogMediaFolderPicker(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.TITLE}, currentFolderNameKey, getString(R.string.all_photos), new OnMediaFolderPickerListener() {
                    @Override
                    public void onSelected(MediaFolderInfo mediaFolderInfo) {
                        currentFolderNameKey = mediaFolderInfo.getFolderNameKey();
                        mainTitle = mediaFolderInfo.getFolderNameStr();
                        tvTitle.setText(mainTitle);
                        initData();
                    }
                }).show(getChildFragmentManager(), DialogMediaFolderPicker.class.getSimpleName());
            }
        } else if (view.getId() == R.id.iv_right_2) {
            if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogFilePicker.class.getSimpleName())) {
                // A file chosen here is wrapped in a fresh MediaInfo with only its file set and
                // returned directly, without the existence and size check that initItemClick
                // applies.
                DialogFilePicker dialogFilePicker = new DialogFilePicker(new OnFileActionListener() {
                    @Override
                    public void onAction(File file) {
                        MediaInfo mediaInfo = new MediaInfo();
                        mediaInfo.setFile(file);
                        onPhotoPickerListener.onSuccessful(mediaInfo);
                        dismiss();
                    }
                });
                dialogFilePicker.setPickType(3);
                dialogFilePicker.show(getChildFragmentManager(), DialogFilePicker.class.getSimpleName());
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        initItemClick(position);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // Builds a per-item menu. Open shows DialogMediaSlider over the same listData, and its
        // callback goes through initItemClick, so picking from the slider follows the same min and
        // file rules as a tap.
        MediaInfo mediaInfo = listData.get(position);

        PopupMenu popupMenu = new PopupMenu(activity);
        popupMenu.setPosition(1);
        popupMenu.addTitle(mediaInfo.getFile().getName());
        popupMenu.addAction(R.drawable.ic_null, getString(R.string.open), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogMediaSlider.class.getSimpleName())) {
                    DialogMediaSlider dialogMediaSlider = new DialogMediaSlider(listData, position, true, new OnIntActionListener() {
                        @Override
                        public void onAction(int position) {
                            initItemClick(position);
                        }
                    });
                    dialogMediaSlider.show(getChildFragmentManager(), DialogMediaSlider.class.getSimpleName());
                }
            }
        });
        popupMenu.addAction(R.drawable.ic_null, getString(R.string.open_with), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FileHelper.openFileWith(activity, mediaInfo.getFile());
            }
        });
        // The label reflects the item's current state, and the action reuses initItemClick; in
        // single-pick mode it therefore returns the item instead of toggling it.
        popupMenu.addAction(R.drawable.ic_done, getString(mediaInfo.isSelected() ? R.string.deselect : R.string.select), true, true, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initItemClick(position);
            }
        });
        popupMenu.addAction(R.drawable.ic_info, getString(R.string.info), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FileHelper.showFileInfo(activity, mediaInfo.getFile());
            }
        });
        // Passes whether the path is a regular file as the share action's flag.
        popupMenu.addAction(R.drawable.ic_share, getString(R.string.share), mediaInfo.getFile().isFile(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentHelper.shareFile(activity, mediaInfo.getFile());
                    }
                });
        popupMenu.show();
    }

}
