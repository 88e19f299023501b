/*
 * Shows a dialog with three notification switches: sound, vibrate and light. Each switch is backed
 * by a boolean stored through DataController under its own key. onCreateDialog builds and shows
 * the dialog, then sets up the header, background and list in that order. Tapping a row flips the
 * stored value and the row's checked state together, then redraws that row.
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
import com.valdelix.callback.OnItemClickListener;
import com.valdelix.controller.DataController;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.HeaderHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.model.MenuInfo;
import com.valdelix.util.DialogUtils;

import java.util.ArrayList;

public class DialogNotificationSettings extends DialogFragment implements OnItemClickListener {
    private Activity activity;
    private Dialog dialog;
    private RecyclerView rv;
    /**
     * Holds one row per switch. The index of each row is the case number used in onItemClick.
     */
    private final ArrayList<MenuInfo> listData = new ArrayList<>();
    private MenuAdapter adapter;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        activity = getActivity();
        dialog = DialogUtils.getNewDialog(activity);
        dialog.setContentView(R.layout.dialog_recycler_view_margin_large);
        dialog.show();

        initUI();
        initTheme();
        // initData runs after initUI because it attaches the adapter to rv, which initUI looks up.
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
        }, getString(R.string.notification));
    }

    private void initTheme() {
        ThemeHelper.setBackground(activity, dialog.findViewById(R.id.layout_parent));
    }

    private void initData() {
        // Each row starts checked or unchecked from its stored value, read with a fallback of
        // true, so a key that was never written shows as on.
        listData.add(new MenuInfo(0, getString(R.string.sound), "", false, false, true, DataController.getData(activity, "NOTIFICATION_SOUND", true)));
        listData.add(new MenuInfo(0, getString(R.string.vibrate), "", false, false, true, DataController.getData(activity, "NOTIFICATION_VIBRATE", true)));
        listData.add(new MenuInfo(0, getString(R.string.notification_light), "", false, false, true, DataController.getData(activity, "NOTIFICATION_LIGHT", true)));

        adapter = new MenuAdapter(activity, listData);
        adapter.setOnItemClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
    }

    /**
     * Each case reads the stored value with the same key and fallback used in initData. Position 0
     * is sound, 1 is vibrate, 2 is light. Any other index does nothing.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            case 0:
                // The row is updated from the old stored value before that value is overwritten.
                // Both lines negate the same old value, so they agree. For example, stored true
                // makes the row unchecked and stores false.
                listData.get(position).setIsChecked(!DataController.getData(activity, "NOTIFICATION_SOUND", true));
                DataController.setData(activity, "NOTIFICATION_SOUND", !DataController.getData(activity, "NOTIFICATION_SOUND", true));
                adapter.notifyItemChanged(position);
                break;
            case 1:
                listData.get(position).setIsChecked(!DataController.getData(activity, "NOTIFICATION_VIBRATE", true));
                DataController.setData(activity, "NOTIFICATION_VIBRATE", !DataController.getData(activity, "NOTIFICATION_VIBRATE", true));
                adapter.notifyItemChanged(position);
                break;
            case 2:
                listData.get(position).setIsChecked(!DataController.getData(activity, "NOTIFICATION_LIGHT", true));
                DataController.setData(activity, "NOTIFICATION_LIGHT", !DataController.getData(activity, "NOTIFICATION_LIGHT", true));
                adapter.notifyItemChanged(position);
                break;
            default:
        }
    }

    /**
     * Long presses on the switch rows are ignored.
     */
    @Override
    public void onItemLongClick(View view, int position) {

    }

}
