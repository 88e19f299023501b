/*
 * Opens a colour picker sheet that tints an ImageView with a LIGHTEN filter while the user drags.
 * The view's id doubles as storage for the last confirmed colour, so the next call starts the
 * picker from it. The caller's OnAnyScreenActionListener is handed to the sheet before it is
 * shown.
 */
package com.valdelix.helper.photo;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import com.valdelix.callback.OnAnyScreenActionListener;
import com.valdelix.view.actionsheet.ActionSheetColorPicker;
import com.valdelix.view.actionsheet.callback.OnColorPickedListener;
import com.valdelix.view.colorpicker.callback.OnColorChangedListener;

public class PhotoHelper {
    /**
     * A colour sheet that tints the photo live (LIGHTEN). The colour picked is kept in the
     * view's id; cancel puts the previous colour back.
     */
    public static void changeColorFilter(Activity activity, final ImageView iv, OnAnyScreenActionListener onAnyScreenActionListener) {
        ActionSheetColorPicker actionSheetColorPicker = new ActionSheetColorPicker(activity);
        // The current color is kept in the view's id
        actionSheetColorPicker.setDefaultColor(iv.getId());
        actionSheetColorPicker.setOpacity(128);
        actionSheetColorPicker.setTransparent();
        actionSheetColorPicker.setOnColorChangeListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                // Each change re-applies the filter at once for a live preview; LIGHTEN keeps, per
                // channel, the brighter of the photo and the colour, so a dark colour only shows
                // on darker parts of the photo.
                iv.setColorFilter(color, PorterDuff.Mode.LIGHTEN);
            }
        });
        actionSheetColorPicker.setOnColorPickedListener(new OnColorPickedListener() {
            @Override
            public void onPickSuccess(int color) {
                iv.setColorFilter(color, PorterDuff.Mode.LIGHTEN);
                // Only a confirmed pick writes the id, which setDefaultColor(iv.getId()) reads on
                // the next call.
                iv.setId(color);
            }

            @Override
            public void onPickCancel(int color) {
                // The id is left untouched here, so the stored colour stays the last confirmed
                // one.
                iv.setColorFilter(color, PorterDuff.Mode.LIGHTEN);
            }
        });
        actionSheetColorPicker.setOnAnyScreenActionListener(onAnyScreenActionListener);
        actionSheetColorPicker.show();
    }
}
