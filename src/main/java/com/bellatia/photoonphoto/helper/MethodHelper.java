/*
 * Resizes a content view interactively and saves compressed photos. Both resizeBackground
 * overloads build an ActionSheetSeekBar whose range runs from half the screen width up to the
 * parent view's current height, and start it at the content view's current height. Each progress
 * value the sheet reports is written straight into the content view's layout height. The overloads
 * differ in who else hears about the change: one hands the sheet an OnAnyScreenActionListener, the
 * other adds a title and forwards each height to an OnResizeBackgroundListener.
 * savePhotoResizeCompress is independent and returns the path of a JPEG written to a cache
 * location, or null.
 */
package com.bellatia.photoonphoto.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.valdelix.callback.OnAnyScreenActionListener;
import com.valdelix.util.ScreenUtils;
import com.valdelix.view.actionsheet.ActionSheetSeekBar;
import com.valdelix.view.actionsheet.callback.OnSeekBarActionListener;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.callback.OnResizeBackgroundListener;
import com.bellatia.photoonphoto.util.CacheUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MethodHelper {

    /**
     * Heights are read once, when the sheet is built, so both views must already be laid out;
     * before layout getHeight returns 0, which would make the maximum 0. Example: a 1080 px wide
     * screen gives a minimum of 540, and a parent 1600 px tall gives a maximum of 1600.
     */
    public static void resizeBackground(Activity activity, View layoutViewParent, View layoutData, OnAnyScreenActionListener onAnyScreenActionListener) {
        int minHeight = (ScreenUtils.getScreenWidth(activity) / 2);

        ActionSheetSeekBar actionSheetSeekBar = new ActionSheetSeekBar(activity);
        actionSheetSeekBar.setMinProgress(minHeight);
        actionSheetSeekBar.setMaxProgress(layoutViewParent.getHeight());
        actionSheetSeekBar.setDefaultProgress(layoutData.getHeight());
        actionSheetSeekBar.setTransparent();
        actionSheetSeekBar.setOnSeekBarActionListener(new OnSeekBarActionListener() {
            @Override
            public void onProgressChanged(int progress) {
                // Changing the layout params alone does not re-measure the view; requestLayout
                // makes the new height take effect on the next layout pass.
                layoutData.getLayoutParams().height = progress;
                layoutData.requestLayout();
            }

            @Override
            public void onPickSuccess(int progress) {
                layoutData.getLayoutParams().height = progress;
                layoutData.requestLayout();
            }

            @Override
            public void onPickCancel(int progress) {
                // Cancel also applies the progress it is given, so the height ends at whatever
                // value the sheet reports on cancel.
                layoutData.getLayoutParams().height = progress;
                layoutData.requestLayout();
            }

            @Override
            public void onStopTrackingTouch(int progressPercent) {

            }
        });
        // This overload has no per-step height callback; the caller's listener is only handed to
        // the sheet itself.
        actionSheetSeekBar.setOnAnyScreenActionListener(onAnyScreenActionListener);
        actionSheetSeekBar.show();
    }

    public static void resizeBackground(Activity activity, View layoutViewParent, View layoutData, OnResizeBackgroundListener onResizeBackgroundListener) {
        int minHeight = (ScreenUtils.getScreenWidth(activity) / 2);
        ActionSheetSeekBar actionSheetSeekBar = new ActionSheetSeekBar(activity);
        actionSheetSeekBar.setTitle(activity.getString(R.string.size));
        actionSheetSeekBar.setMinProgress(minHeight);
        actionSheetSeekBar.setMaxProgress(layoutViewParent.getHeight());
        actionSheetSeekBar.setDefaultProgress(layoutData.getHeight());
        actionSheetSeekBar.setTransparent();
        actionSheetSeekBar.setOnSeekBarActionListener(new OnSeekBarActionListener() {
            @Override
            public void onProgressChanged(int progress) {
                layoutData.getLayoutParams().height = progress;
                layoutData.requestLayout();
                // The listener is optional: a null one only skips the notification, and the resize
                // itself still happens.
                if (onResizeBackgroundListener != null) {
                    onResizeBackgroundListener.onUpdateSize(progress);
                }
            }

            @Override
            public void onPickSuccess(int progress) {
                layoutData.getLayoutParams().height = progress;
                layoutData.requestLayout();
                if (onResizeBackgroundListener != null) {
                    onResizeBackgroundListener.onUpdateSize(progress);
                }
            }

            @Override
            public void onPickCancel(int progress) {
                layoutData.getLayoutParams().height = progress;
                layoutData.requestLayout();
                if (onResizeBackgroundListener != null) {
                    onResizeBackgroundListener.onUpdateSize(progress);
                }
            }

            @Override
            public void onStopTrackingTouch(int progressPercent) {

            }
        });
        actionSheetSeekBar.show();
    }

    /**
     * Encodes the bitmap as JPEG at the given quality (Bitmap.compress takes 0 to 100) into the
     * path from CacheUtils, replacing any file already there, and returns that path. A null
     * bitmap, or an I/O error while opening or closing the file, returns null instead.
     */
    public static String savePhotoResizeCompress(Context context, Bitmap resource, int quality) {
        if (null != resource) {
            File photo = new File(CacheUtils.getPathPhotoResizeCompress(context));
            try {
                FileOutputStream outputStream = new FileOutputStream(photo);
                resource.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                outputStream.close();
                return photo.getPath();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
