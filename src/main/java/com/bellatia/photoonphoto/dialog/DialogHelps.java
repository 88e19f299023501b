/*
 * Shows a dialog of gesture help cards, each a text and an image, picked by which editor flags are
 * set, with a banner ad below. onCreateDialog builds and shows the dialog, then initUI binds the
 * list and header, and then initData fills the list. initUI must come first because it assigns the
 * list view that initData uses.
 */
package com.bellatia.photoonphoto.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelix.adapter.TextPhotoAdapter;
import com.valdelix.ads.AdmobAds;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.HeaderHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.model.TextPhotoInfo;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.ScreenUtils;
import com.bellatia.photoonphoto.R;

import java.util.ArrayList;

public class DialogHelps extends DialogFragment {
    private Activity activity;
    private Dialog dialog;
    private RecyclerView rv;
    /**
     * Only the first two flags are read. Whenever both are false, the eraser help is shown.
     */
    private boolean isPhotoOnPhoto, isPhotoCollage, isPhotoEraser;

    /**
     * All flags stay false here, so initData falls through to the eraser cards.
     */
    public DialogHelps() {
    }

    public DialogHelps(boolean isPhotoOnPhoto, boolean isPhotoCollage, boolean isPhotoEraser) {
        this.isPhotoOnPhoto = isPhotoOnPhoto;
        this.isPhotoCollage = isPhotoCollage;
        this.isPhotoEraser = isPhotoEraser;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.dismissRestored(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        dialog = DialogUtils.getNewDialog(activity);
        dialog.setContentView(R.layout.dialog_recycler_view);
        dialog.show();

        // Order matters: initData calls methods on rv, which stays null until initUI sets it.
        initUI();
        initData();

        FrameLayout layoutAd = dialog.findViewById(R.id.layout_ad);
        AdmobAds.loadAdmobBannerFill(activity, layoutAd, getString(R.string.ads_id_banner_helps));

        return dialog;
    }

    private void initUI() {
        rv = dialog.findViewById(R.id.rv);

        // The header's left arrow animates the tap and then closes the dialog.
        HeaderHelper.setup(activity, dialog.findViewById(R.id.header), R.drawable.ic_arrow_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationHelper.setAnimationClick(v);
                dismiss();
            }
        }, getString(R.string.helps));

        ThemeHelper.setBackground(activity, dialog.findViewById(R.id.layout_parent));
    }

    private void initData() {
        ArrayList<TextPhotoInfo> arr = new ArrayList<>();

        // Photo-on-photo gives four cards and collage gives three, because rotate is added only
        // for photo-on-photo.
        if (isPhotoOnPhoto || isPhotoCollage) {
            arr.add(new TextPhotoInfo(getString(R.string.gesture_photo_click), R.drawable.gesture_click));
            arr.add(new TextPhotoInfo(getString(R.string.gesture_photo_move), R.drawable.gesture_move));
            arr.add(new TextPhotoInfo(getString(R.string.gesture_photo_resize), R.drawable.gesture_resize));
            if (isPhotoOnPhoto) {
                arr.add(new TextPhotoInfo(getString(R.string.gesture_photo_rotate), R.drawable.gesture_rotate));
            }
        } else {
            arr.add(new TextPhotoInfo(getString(R.string.gesture_photo_eraser_part), R.drawable.gesture_click));
            arr.add(new TextPhotoInfo(getString(R.string.gesture_photo_zoom), R.drawable.gesture_resize));
        }

        int screenW = ScreenUtils.getScreenWidth(activity);
        // Card width is the screen width minus padding on both sides. For example, 1080 px with 32
        // px padding gives 1016.
        int photoW = screenW - getResources().getDimensionPixelSize(R.dimen.padding_normal) * 2;
        // 16:9 height for the available width
        int photoH = (int) (photoW * 0.5625f);

        TextPhotoAdapter adapter = new TextPhotoAdapter(activity, arr, photoH);
        // A LinearLayoutManager built this way lays the cards out in one vertical column.
        RecyclerView.LayoutManager manager = new LinearLayoutManager(activity);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
    }
}
