/*
 * Layout and transform helpers for a single view or a group of views, plus action sheets that edit
 * them live. A view can be sized to fit its parent with the content's aspect ratio, mirrored by
 * negating its scale or by turning it 180 degrees about an axis, and given a new alpha or rotation
 * through a seek sheet. Each sheet is built, wired to the caller's OnAnyScreenActionListener, then
 * shown; its callbacks act straight on the given view, so every change is visible at once.
 */
package com.valdelix.helper.view;

import android.app.Activity;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import com.valdelix.R;
import com.valdelix.callback.OnAnyScreenActionListener;
import com.valdelix.view.actionsheet.ActionSheetGrid;
import com.valdelix.view.actionsheet.ActionSheetSeekBar;
import com.valdelix.view.actionsheet.callback.OnSeekBarActionListener;

import java.util.ArrayList;

public class ViewHelper {
    /**
     * Sizes the view to the biggest size with the content's aspect ratio that fits in the parent.
     */
    public static void setViewFitParent(Size parentSize, Size contentSize, View view) {
        // A zero or negative size on either side returns with no change, which also keeps the
        // divisions below from dividing by zero.
        if (parentSize.getWidth() <= 0 || parentSize.getHeight() <= 0 || contentSize.getWidth() <= 0 || contentSize.getHeight() <= 0) {
            return;
        }
        // The smaller ratio makes the content fit both ways; e.g. parent 1000x800 and content
        // 2000x1000 give min(0.5, 0.8) = 0.5, so the view becomes 1000x500.
        float scale = Math.min((float) parentSize.getWidth() / contentSize.getWidth(), (float) parentSize.getHeight() / contentSize.getHeight());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = Math.round(contentSize.getWidth() * scale);
        params.height = Math.round(contentSize.getHeight() * scale);
        view.setLayoutParams(params);
        view.requestLayout();
    }

    public static void flipHorizontal(View view) {
        // Negating keeps the magnitude, so calls toggle: a scale of 1.5 becomes -1.5, and a second
        // call restores 1.5.
        view.setScaleX(-view.getScaleX());
    }

    public static void flipVertical(View view) {
        view.setScaleY(-view.getScaleY());
    }

    /**
     * A sheet that mirrors the view by the sign of its scale.
     */
    public static void flipScale(Activity activity, final View view, OnAnyScreenActionListener onAnyScreenActionListener) {
        ActionSheetGrid actionSheetGrid = new ActionSheetGrid(activity);
        // Two columns put the horizontal and vertical actions side by side.
        actionSheetGrid.setColumnCount(2);
        actionSheetGrid.setTransparent();
        // Flips take effect on each tap and there is nothing to revert, so the sheet offers close
        // instead of cancel.
        actionSheetGrid.hideActionCancel();
        actionSheetGrid.addActionClose();
        actionSheetGrid.addAction(R.drawable.ic_l_flip_horizontal, activity.getString(R.string.flip_horizontal), false, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipHorizontal(view);
            }
        });
        actionSheetGrid.addAction(R.drawable.ic_l_flip_vertical, activity.getString(R.string.flip_vertical), false, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipVertical(view);
            }
        });
        actionSheetGrid.setOnAnyScreenActionListener(onAnyScreenActionListener);
        actionSheetGrid.show();
    }

    /**
     * A sheet that mirrors the view by turning it half a turn around its vertical or horizontal
     * axis, so its scale stays free for resizing.
     */
    public static void flip(Activity activity, final View view, OnAnyScreenActionListener onAnyScreenActionListener) {
        ActionSheetGrid actionSheetGrid = new ActionSheetGrid(activity);
        actionSheetGrid.setColumnCount(2);
        actionSheetGrid.setTransparent();
        actionSheetGrid.hideActionCancel();
        actionSheetGrid.addActionClose();
        actionSheetGrid.addAction(R.drawable.ic_l_flip_horizontal, activity.getString(R.string.flip_horizontal), false, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding 180 modulo 360 toggles between 0 and 180 for a view that starts
                // unrotated; scale is untouched, so a resize by scale still works.
                view.setRotationY((view.getRotationY() + 180) % 360);
            }
        });
        actionSheetGrid.addAction(R.drawable.ic_l_flip_vertical, activity.getString(R.string.flip_vertical), false, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as above, about the horizontal axis.
                view.setRotationX((view.getRotationX() + 180) % 360);
            }
        });
        actionSheetGrid.setOnAnyScreenActionListener(onAnyScreenActionListener);
        actionSheetGrid.show();
    }

    /**
     * A sheet that mirrors all the views together by the sign of their scale.
     */
    public static void flip(Activity activity, final ArrayList<View> views, int iconHorizontal, int iconVertical, OnAnyScreenActionListener onAnyScreenActionListener) {
        ActionSheetGrid actionSheetGrid = new ActionSheetGrid(activity);
        actionSheetGrid.setColumnCount(2);
        actionSheetGrid.setTransparent();
        actionSheetGrid.hideActionCancel();
        actionSheetGrid.addActionClose();
        // The icons come from the caller, unlike the single-view sheets.
        actionSheetGrid.addAction(iconHorizontal, activity.getString(R.string.flip_horizontal), false, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each view negates its own scale sign, so a view that was already mirrored turns
                // back while the others become mirrored.
                for (View view : views) {
                    flipHorizontal(view);
                }
            }
        });
        actionSheetGrid.addAction(iconVertical, activity.getString(R.string.flip_vertical), false, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (View view : views) {
                    flipVertical(view);
                }
            }
        });
        actionSheetGrid.setOnAnyScreenActionListener(onAnyScreenActionListener);
        actionSheetGrid.show();
    }

    /**
     * A seek sheet for the view's alpha, in percent.
     */
    public static void changeOpacity(Activity activity, final View view, OnAnyScreenActionListener onAnyScreenActionListener) {
        ActionSheetSeekBar actionSheetSeekBar = new ActionSheetSeekBar(activity);
        actionSheetSeekBar.setTitle(activity.getString(R.string.opacity));
        actionSheetSeekBar.setMinProgress(0);
        actionSheetSeekBar.setMaxProgress(100);
        // Alpha 0..1 maps to 0..100 percent; e.g. an alpha of 0.456 rounds to 46.
        actionSheetSeekBar.setDefaultProgress(Math.round(view.getAlpha() * 100));
        actionSheetSeekBar.setTransparent();
        actionSheetSeekBar.setOnSeekBarActionListener(new OnSeekBarActionListener() {
            @Override
            public void onProgressChanged(int progress) {
                // Percent back to alpha: 46 gives 0.46.
                view.setAlpha(progress / 100f);
            }

            @Override
            public void onPickSuccess(int progress) {
                view.setAlpha(progress / 100f);
            }

            @Override
            public void onPickCancel(int defaultProgress) {
                // Cancel applies the rounded starting value, so an alpha of 0.456 comes back as
                // 0.46.
                view.setAlpha(defaultProgress / 100f);
            }

            // Nothing extra happens when the touch ends, because each change was already applied
            // in onProgressChanged.
            @Override
            public void onStopTrackingTouch(int progress) {
            }
        });
        actionSheetSeekBar.setOnAnyScreenActionListener(onAnyScreenActionListener);
        actionSheetSeekBar.show();
    }

    /**
     * A seek sheet for the view's rotation, in degrees.
     */
    public static void setAngle(Activity activity, final View view, OnAnyScreenActionListener onAnyScreenActionListener) {
        ActionSheetSeekBar actionSheetSeekBar = new ActionSheetSeekBar(activity);
        actionSheetSeekBar.setTitle(activity.getString(R.string.angle));
        actionSheetSeekBar.setMinProgress(0);
        actionSheetSeekBar.setMaxProgress(360);
        // Normalises any rotation into 0..359 before rounding: -30 gives ((-30 % 360) + 360) % 360
        // = 330, and 725 gives 5; 359.6 rounds to 360, which is still within the maximum.
        actionSheetSeekBar.setDefaultProgress(Math.round(((view.getRotation() % 360) + 360) % 360));
        actionSheetSeekBar.setTransparent();
        actionSheetSeekBar.setOnSeekBarActionListener(new OnSeekBarActionListener() {
            @Override
            public void onProgressChanged(int progress) {
                // Rotation is set in whole degrees, so a fractional starting angle loses its
                // fraction once the bar moves.
                view.setRotation(progress);
            }

            @Override
            public void onPickSuccess(int progress) {
                view.setRotation(progress);
            }

            @Override
            public void onPickCancel(int defaultProgress) {
                // Cancel restores the normalised start, e.g. a view at -30 degrees comes back as
                // 330, the same angle on screen.
                view.setRotation(defaultProgress);
            }

            @Override
            public void onStopTrackingTouch(int progress) {
            }
        });
        actionSheetSeekBar.setOnAnyScreenActionListener(onAnyScreenActionListener);
        actionSheetSeekBar.show();
    }
}
