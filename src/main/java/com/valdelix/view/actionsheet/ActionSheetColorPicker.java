/*
 * Collects options through setters, then show() builds a bottom-sheet dialog around a ColorPicker.
 * The picker starts from defaultColor, or from opaque white when that colour's alpha is 0. Unless
 * opacity is disabled, an OpacityBar is linked, starting at the opacity field or at the colour's
 * own alpha. Each picker change and each tapped ready colour goes to onColorChangedListener. OK
 * sends the picker's colour to onPickSuccess; any cancel sends defaultColor to onPickCancel. Every
 * close of the dialog then reaches onAnyScreenActionListener.onDismiss.
 */
package com.valdelix.view.actionsheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdelix.R;
import com.valdelix.callback.OnAnyScreenActionListener;
import com.valdelix.controller.AppController;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.util.ColorUtils;
import com.valdelix.util.DPIUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.view.actionsheet.callback.OnColorPickedListener;
import com.valdelix.view.colorpicker.ColorPicker;
import com.valdelix.view.colorpicker.OpacityBar;
import com.valdelix.view.colorpicker.callback.OnColorChangedListener;

/**
 * A bottom sheet with a ColorPicker, an opacity bar and, with showRecommendColor(), a row of
 * ready colours. Every change is reported live through the OnColorChangedListener. OK reports
 * onPickSuccess with the picked colour; Cancel, the back key and a tap outside report
 * onPickCancel with the default colour, so the caller can restore it.
 */
public class ActionSheetColorPicker {
    /**
     * Shown in this order as round swatches, and only when showRecommendColor is set.
     */
    private static final int[] RECOMMEND_COLORS = new int[]{
            0xFF000000, 0xFFFFFFFF, 0xFF9E9E9E, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7,
            0xFF3F51B5, 0xFF2196F3, 0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFF8BC34A,
            0xFFCDDC39, 0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFFFF5722, 0xFF795548};

    private final Activity activity;
    private Dialog dialog;
    /**
     * Kept as a field so the swatch and OK handlers can set and read the current colour.
     */
    private ColorPicker colorPicker;
    private String title;
    /**
     * The starting colour, and also the value returned to onPickCancel.
     */
    private int defaultColor = Color.BLACK;
    // 0..255, or -1 to take the alpha of the default colour
    private int opacity = -1;
    private boolean enableOpacity = true;
    /**
     * When true, show() clears the outer layout's background, so nothing is dimmed behind the
     * sheet.
     */
    private boolean isTransparent = false;
    private boolean showRecommendColor = false;
    private OnColorChangedListener onColorChangedListener;
    private OnColorPickedListener onColorPickedListener;
    private OnAnyScreenActionListener onAnyScreenActionListener;

    public ActionSheetColorPicker(Activity activity) {
        this.activity = activity;
    }

    public void setTitleChooseColor() {
        this.title = activity.getString(R.string.choose_color);
    }

    /**
     * For picking the app's main colour: titled "App color", starting from the current main
     * colour, and opaque.
     */
    public void setPickAppColor() {
        this.title = activity.getString(R.string.app_color);
        // Read when this method is called. A later setDefaultColor still replaces it, because the
        // last setter wins.
        this.defaultColor = AppController.getAppMainColor(activity);
        this.enableOpacity = false;
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    /**
     * Hides the opacity bar; every colour picked is opaque.
     */
    public void disableOpacity() {
        this.enableOpacity = false;
    }

    /**
     * The starting alpha, 0..255, in place of the default colour's own alpha.
     */
    public void setOpacity(int opacity) {
        // A negative value makes show() use the default colour's alpha.
        this.opacity = opacity;
    }

    public void setTransparent() {
        this.isTransparent = true;
    }

    public void showRecommendColor() {
        this.showRecommendColor = true;
    }

    public void setOnColorChangeListener(OnColorChangedListener onColorChangedListener) {
        this.onColorChangedListener = onColorChangedListener;
    }

    public void setOnColorPickedListener(OnColorPickedListener onColorPickedListener) {
        this.onColorPickedListener = onColorPickedListener;
    }

    public void setOnAnyScreenActionListener(OnAnyScreenActionListener onAnyScreenActionListener) {
        this.onAnyScreenActionListener = onAnyScreenActionListener;
    }

    public void show() {
        dialog = DialogUtils.getNewDialog(activity, R.style.dialog_anim_fade_in_out);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.action_sheet_color_picker);
        // The layout draws its own dimming, so the window's dimming is cleared.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        View layoutParent = dialog.findViewById(R.id.layout_parent);
        View scrollView = dialog.findViewById(R.id.scroll_view);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        colorPicker = dialog.findViewById(R.id.color_picker);
        OpacityBar opacityBar = dialog.findViewById(R.id.opacity_bar);
        TextView tvOpacityBar = dialog.findViewById(R.id.tv_opacity_bar);
        Button btCancel = dialog.findViewById(R.id.bt_cancel);
        Button btOk = dialog.findViewById(R.id.bt_ok);

        // Only the outer background is cleared; the sheet keeps its shadowed background.
        if (isTransparent) {
            layoutParent.setBackgroundColor(Color.TRANSPARENT);
        }
        ThemeHelper.setBackgroundShadow(activity, (LayerDrawable) scrollView.getBackground());
        ThemeHelper.setBackgroundListItemNoClick(activity, tvTitle);
        ThemeHelper.setTextViewBlack(activity, tvTitle);
        ThemeHelper.setTextViewBlack(activity, tvOpacityBar);
        ThemeHelper.setButtonStroke(activity, btCancel);
        ThemeHelper.setButton(activity, btOk);

        if (title != null) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        // A fully transparent default means no colour yet: the picker starts at opaque white, so
        // the wheel, the bar and the ready colours all give a colour that shows.
        boolean isNoColor = Color.alpha(defaultColor) == 0;
        colorPicker.setColor(isNoColor ? Color.WHITE : defaultColor);
        if (enableOpacity) {
            colorPicker.addOpacityBar(opacityBar);
            // Takes the explicit opacity first, then 255 for a default with no colour, then the
            // default's own alpha.
            int alpha = opacity >= 0 ? opacity : isNoColor ? 255 : Color.alpha(defaultColor);
            // The bar works in percent. An alpha of 128 gives 128 * 100 / 255 = 50.2, which rounds
            // to 50; 255 gives 100.
            opacityBar.setOpacity(Math.round(alpha * 100 / 255f));
        } else {
            // Without addOpacityBar the bar is not linked to the picker, and its row is hidden.
            dialog.findViewById(R.id.layout_opacity_bar).setVisibility(View.GONE);
        }
        // The caller's listener is read on each change, so it may be set or null at any time, even
        // after show().
        colorPicker.setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                if (onColorChangedListener != null) {
                    onColorChangedListener.onColorChanged(color);
                }
            }
        });

        if (showRecommendColor) {
            dialog.findViewById(R.id.layout_recommend_color).setVisibility(View.VISIBLE);
            LinearLayout layoutRecommendColorList = dialog.findViewById(R.id.layout_recommend_color_list);
            // Each swatch is 32 dp square with a 4 dp margin on every side.
            int size = DPIUtils.dpToPx(activity, 32.0F);
            int margin = DPIUtils.dpToPx(activity, 4.0F);
            for (final int color : RECOMMEND_COLORS) {
                View viewColor = new View(activity);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setColor(color);
                // A 1 dp border in the theme's border colour outlines every swatch, including
                // those close to the sheet's background.
                drawable.setStroke(DPIUtils.dpToPx(activity, 1.0F), ColorUtils.getColor(activity, AppController.isLightTheme(activity) ? R.color.border : R.color.border_dark));
                viewColor.setBackground(drawable);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
                layoutParams.setMargins(margin, margin, margin, margin);
                viewColor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnimationHelper.setAnimationClick(view);
                        // The ready colour keeps the opacity chosen on the bar.
                        colorPicker.setColor(color);
                        if (onColorChangedListener != null) {
                            // Reads the colour back from the picker, so the listener gets the same
                            // value that OK would send.
                            onColorChangedListener.onColorChanged(colorPicker.getColor());
                        }
                    }
                });
                layoutRecommendColorList.addView(viewColor, layoutParams);
            }
        }

        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationHelper.setAnimationClick(view);
                if (onColorPickedListener != null) {
                    // The result goes out before dismiss(), so onPickSuccess comes before
                    // onDismiss. Dismissing does not cancel, so onPickCancel is not called.
                    onColorPickedListener.onPickSuccess(colorPicker.getColor());
                }
                dialog.dismiss();
            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling routes through the cancel listener below, so every cancel path
                // reports the same way.
                dialog.cancel();
            }
        });
        layoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (onColorPickedListener != null) {
                    // Returns defaultColor as set, not the white start, so a default with no
                    // colour comes back with its alpha of 0.
                    onColorPickedListener.onPickCancel(defaultColor);
                }
            }
        });
        // Runs after OK and after every cancel, since a cancelled dialog is also dismissed.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (onAnyScreenActionListener != null) {
                    onAnyScreenActionListener.onDismiss();
                }
            }
        });

        dialog.show();
        // The slide-in starts after show(), when the sheet view is attached.
        AnimationHelper.startAnimation(activity, scrollView, R.anim.slide_up_in);
    }
}
