/*
 * Static helpers that restyle Android views to match the current app theme, with no state of their
 * own. Each call asks AppController again whether the light theme is active, and uses that to
 * choose between paired light and dark resources or colors. Main-color styling uses the accent
 * color from AppController, and plain backgrounds use its background color. Backgrounds are either
 * loaded from a drawable resource and recolored, or built as a new GradientDrawable. A view keeps
 * whatever colors it was given until one of these methods is called on it again, so a theme change
 * needs the caller to re-run them.
 */
package com.valdelix.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.valdelix.R;
import com.valdelix.controller.AppController;
import com.valdelix.util.ColorUtils;
import com.valdelix.view.LoadingView;

public class ThemeHelper {
    /**
     * Paints a flat color with no shape or corners, replacing any drawable background the view
     * had.
     */
    public static void setBackground(Context context, View view) {
        view.setBackgroundColor(AppController.getAppBackgroundColor(context));
    }

    public static void setBackgroundHeader(Context context, View view) {
        // The cast requires both header resources to inflate as a LayerDrawable, or it throws
        // ClassCastException; the footer and edit-text methods below have the same requirement.
        view.setBackground((LayerDrawable) ResourcesCompat.getDrawable(context.getResources(), AppController.isLightTheme(context) ? R.drawable.bg_header : R.drawable.bg_header_dark, null));
    }

    public static void setBackgroundFooter(Context context, View view) {
        view.setBackground((LayerDrawable) ResourcesCompat.getDrawable(context.getResources(), AppController.isLightTheme(context) ? R.drawable.bg_footer : R.drawable.bg_footer_dark, null));
    }

    public static void setBackgroundLine(Context context, View view) {
        // Meant for thin divider views: the border color used here is the same one the stroke and
        // image-border helpers use.
        view.setBackgroundColor(ColorUtils.getColor(context, AppController.isLightTheme(context) ? R.color.border : R.color.border_dark));
    }

    public static void setBackgroundListItem(Context context, View view) {
        // Swaps the whole background resource, presumably a state-based selector, instead of
        // recoloring it. Any pressed or selected look therefore comes from the light or dark
        // resource file.
        view.setBackgroundResource(AppController.isLightTheme(context) ? R.drawable.bg_list_selector : R.drawable.bg_list_selector_dark);
    }

    public static void setBackgroundListItemNoClick(Context context, View view) {
        // Pairs with setBackgroundListItem; setTextActionSheet switches between the two depending
        // on whether a row is enabled.
        view.setBackgroundResource(AppController.isLightTheme(context) ? R.drawable.bg_list_selector_normal : R.drawable.bg_list_selector_dark_normal);
    }

    public static void setBackgroundClick(Context context, View view) {
        view.setBackgroundResource(AppController.isLightTheme(context) ? R.drawable.bg_click : R.drawable.bg_click_dark);
    }

    public static void setBackgroundCream(Context context, View view) {
        // A new GradientDrawable has no corner radius, so this gives a square-cornered cream fill,
        // unlike the rounded NoPadding variants.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ColorUtils.getColor(context, AppController.isLightTheme(context) ? R.color.cream : R.color.cream_dark));
        view.setBackground(drawable);
    }

    public static void setBackgroundFill(Context context, View view) {
        // Loads bg_fill so the XML-defined shape properties are kept and only the fill color is
        // replaced. The cast requires that resource to be a GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_fill, null);
        // If the resource lookup returns null, the view's background is set to null, which clears
        // it instead of failing.
        if (drawable != null) {
            drawable.setColor(ColorUtils.getColor(context, AppController.isLightTheme(context) ? R.color.cream : R.color.cream_dark));
        }
        view.setBackground(drawable);
    }

    public static void setBackgroundFill(Context context, View view, int color) {
        GradientDrawable drawable = (GradientDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_fill, null);
        if (drawable != null) {
            // mutate() gives this drawable its own copy of the state, so the caller's color
            // reaches only this view and not other drawables loaded from bg_fill.
            drawable.mutate();
            drawable.setColor(color);
        }
        view.setBackground(drawable);
    }

    /**
     * radius is in pixels, as GradientDrawable.setCornerRadius expects; the caller converts any dp
     * value. It overrides whatever radius bg_fill declares.
     */
    public static void setBackgroundFill(Context context, View view, float radius) {
        GradientDrawable drawable = (GradientDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_fill, null);
        if (drawable != null) {
            drawable.setColor(ColorUtils.getColor(context, AppController.isLightTheme(context) ? R.color.cream : R.color.cream_dark));
            drawable.setCornerRadius(radius);
        }
        view.setBackground(drawable);
    }

    /**
     * Combines a caller-chosen color with a pixel radius on a mutated copy of bg_fill. For
     * example, radius 0f gives square corners whatever the XML declares.
     */
    public static void setBackgroundFill(Context context, View view, int color, float radius) {
        GradientDrawable drawable = (GradientDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_fill, null);
        if (drawable != null) {
            drawable.mutate();
            drawable.setColor(color);
            drawable.setCornerRadius(radius);
        }
        view.setBackground(drawable);
    }

    public static void setBackgroundFillNoPadding(Context context, View view) {
        // Built from scratch instead of from bg_fill, so it carries only a color and a radius and
        // none of the resource's other attributes.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ColorUtils.getColor(context, AppController.isLightTheme(context) ? R.color.cream : R.color.cream_dark));
        // getDimensionPixelSize turns the radius_normal dimension into whole pixels for the
        // current screen density.
        drawable.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.radius_normal));
        view.setBackground(drawable);
    }

    /**
     * Same as the no-argument version except the fill is the caller's color and does not depend on
     * the theme.
     */
    public static void setBackgroundFillNoPadding(Context context, View view, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.radius_normal));
        view.setBackground(drawable);
    }

    /**
     * Cream fill with the caller's pixel radius in place of radius_normal.
     */
    public static void setBackgroundFillNoPadding(Context context, View view, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ColorUtils.getColor(context, AppController.isLightTheme(context) ? R.color.cream : R.color.cream_dark));
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }

    public static void setBackgroundFillHaftPadding(Context context, View view) {
        // Uses the separate bg_fill_padding_haft resource, so shape attributes come from that file
        // and only the color is set here. The cast requires it to be a GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_fill_padding_haft, null);
        if (drawable != null) {
            drawable.setColor(ColorUtils.getColor(context, AppController.isLightTheme(context) ? R.color.cream : R.color.cream_dark));
        }
        view.setBackground(drawable);
    }

    /**
     * Caller-colored version of the method above; no mutate() is called before setColor here.
     */
    public static void setBackgroundFillHaftPadding(Context context, View view, int color) {
        GradientDrawable drawable = (GradientDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_fill_padding_haft, null);
        if (drawable != null) {
            drawable.setColor(color);
        }
        view.setBackground(drawable);
    }

    /**
     * Fills bg_fill with the accent color on a mutated copy, so other users of that resource keep
     * their own color.
     */
    public static void setBackgroundFillColor(Context context, View view) {
        GradientDrawable drawable = (GradientDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_fill, null);
        if (drawable != null) {
            drawable.mutate();
            drawable.setColor(AppController.getAppMainColor(context));
        }
        view.setBackground(drawable);
    }

    /**
     * Accent fill with a caller-given pixel radius that overrides the resource's radius.
     */
    public static void setBackgroundFillColor(Context context, View view, float radius) {
        GradientDrawable drawable = (GradientDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_fill, null);
        if (drawable != null) {
            drawable.setColor(AppController.getAppMainColor(context));
            drawable.setCornerRadius(radius);
        }
        view.setBackground(drawable);
    }

    /**
     * Fresh rounded drawable in the accent color, with radius_normal corners and no other resource
     * attributes.
     */
    public static void setBackgroundFillColorNoPadding(Context context, View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(AppController.getAppMainColor(context));
        drawable.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.radius_normal));
        view.setBackground(drawable);
    }

    public static void setBackgroundStroke(Context context, View view) {
        // Keeps bg_stroke's shape and replaces its stroke with the stroke_normal width in the
        // theme's border color.
        GradientDrawable drawable = (GradientDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_stroke, null);
        if (drawable != null) {
            drawable.setStroke(context.getResources().getDimensionPixelSize(R.dimen.stroke_normal), ColorUtils.getColor(context, AppController.isLightTheme(context) ? R.color.border : R.color.border_dark));
        }
        view.setBackground(drawable);
    }

    public static void setBackgroundStrokeHaftPadding(Context context, View view) {
        // Same stroke replacement applied to the bg_stroke_padding_haft resource.
        GradientDrawable drawable = (GradientDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_stroke_padding_haft, null);
        if (drawable != null) {
            drawable.setStroke(context.getResources().getDimensionPixelSize(R.dimen.stroke_normal), ColorUtils.getColor(context, AppController.isLightTheme(context) ? R.color.border : R.color.border_dark));
        }
        view.setBackground(drawable);
    }

    /**
     * Outlines in the accent color; mutate() keeps the stroke change on this drawable only.
     */
    public static void setBackgroundStrokeHaftPaddingAppColor(Context context, View view) {
        GradientDrawable drawable = (GradientDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_stroke_padding_haft, null);
        if (drawable != null) {
            drawable.mutate();
            drawable.setStroke(context.getResources().getDimensionPixelSize(R.dimen.stroke_normal), AppController.getAppMainColor(context));
        }
        view.setBackground(drawable);
    }

    public static void setBackgroundStrokeNoPadding(Context context, View view) {
        // A new GradientDrawable has no fill, so only the outline is drawn and the view behind
        // shows through.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(context.getResources().getDimensionPixelSize(R.dimen.stroke_normal), ColorUtils.getColor(context, AppController.isLightTheme(context) ? R.color.border : R.color.border_dark));
        drawable.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.radius_normal));
        view.setBackground(drawable);
    }

    public static void setBackgroundEditText(Context context, View view) {
        // Gives a generic View the same light or dark edit-text background that setEditText
        // applies, without changing any text colors.
        view.setBackground((LayerDrawable) ResourcesCompat.getDrawable(context.getResources(), AppController.isLightTheme(context) ? R.drawable.bg_edittext : R.drawable.bg_edittext_dark, null));
    }

    /**
     * Recolors a layered shadow drawable in place. The layer list must have at least six layers,
     * because indexes 0 to 5 are read directly and a shorter list fails on getDrawable.
     */
    public static void setBackgroundShadow(Context context, LayerDrawable layer) {
        // In the light theme, layers 0 to 4 keep their own colors; only the dark theme tints them.
        if (!AppController.isLightTheme(context)) {
            // SRC_IN keeps each layer's shape and alpha and paints it with the filter color.
            // Layers 0 to 4 get black at lower alpha at each step down the list, so the shadow
            // fades toward the inner layers.
            layer.getDrawable(0).setColorFilter(new PorterDuffColorFilter(Color.parseColor("#99000000"), PorterDuff.Mode.SRC_IN));
            layer.getDrawable(1).setColorFilter(new PorterDuffColorFilter(Color.parseColor("#88000000"), PorterDuff.Mode.SRC_IN));
            layer.getDrawable(2).setColorFilter(new PorterDuffColorFilter(Color.parseColor("#77000000"), PorterDuff.Mode.SRC_IN));
            layer.getDrawable(3).setColorFilter(new PorterDuffColorFilter(Color.parseColor("#66000000"), PorterDuff.Mode.SRC_IN));
            layer.getDrawable(4).setColorFilter(new PorterDuffColorFilter(Color.parseColor("#55000000"), PorterDuff.Mode.SRC_IN));
        }
        // Layer 5 is tinted in both themes, so the top surface always matches the app background
        // color.
        layer.getDrawable(5).setColorFilter(new PorterDuffColorFilter(AppController.getAppBackgroundColor(context), PorterDuff.Mode.SRC_IN));
    }

    public static void setImageViewColor(Context context, ImageView imageView) {
        // SRC_IN keeps the icon's shape and replaces its colors with the accent color.
        imageView.setColorFilter(AppController.getAppMainColor(context), PorterDuff.Mode.SRC_IN);
        // Resets alpha to fully opaque, undoing any earlier dimming of the icon. setImageViewGray
        // and setImageViewBorder do not reset it.
        imageView.setAlpha(1.0f);
    }

    public static void setImageViewBlack(Context context, ImageView imageView) {
        // Tints the icon with the theme text color and, like setImageViewColor, makes it fully
        // opaque.
        imageView.setColorFilter(ColorUtils.getColor(context, AppController.isLightTheme(context) ? R.color.text : R.color.text_dark), PorterDuff.Mode.SRC_IN);
        imageView.setAlpha(1.0f);
    }

    public static void setImageViewGray(Context context, ImageView imageView) {
        // Only the tint changes here; whatever alpha the view already has stays in place.
        imageView.setColorFilter(ColorUtils.getColor(context, AppController.isLightTheme(context) ? R.color.gray : R.color.gray_dark), PorterDuff.Mode.SRC_IN);
    }

    public static void setImageViewBorder(Context context, ImageView imageView) {
        // Tints the icon with the same border color used for dividers and strokes, again leaving
        // alpha unchanged.
        imageView.setColorFilter(ColorUtils.getColor(context, AppController.isLightTheme(context) ? R.color.border : R.color.border_dark), PorterDuff.Mode.SRC_IN);
    }


    /**
     * Text takes the accent color while the hint stays theme gray, so empty fields do not look
     * highlighted.
     */
    public static void setTextViewColor(Context context, TextView textView) {
        textView.setTextColor(AppController.getAppMainColor(context));
        textView.setHintTextColor(context.getResources().getColor(AppController.isLightTheme(context) ? R.color.gray : R.color.gray_dark));
    }

    public static void setTextViewBlack(Context context, TextView textView) {
        // Theme text color for the content, theme gray for the hint.
        textView.setTextColor(ColorUtils.getColor(context, AppController.isLightTheme(context) ? R.color.text : R.color.text_dark));
        textView.setHintTextColor(context.getResources().getColor(AppController.isLightTheme(context) ? R.color.gray : R.color.gray_dark));
    }

    public static void setTextViewGray(Context context, TextView textView) {
        // Text and hint share the same gray, so filled and empty states look alike.
        textView.setTextColor(context.getResources().getColor(AppController.isLightTheme(context) ? R.color.gray : R.color.gray_dark));
        textView.setHintTextColor(context.getResources().getColor(AppController.isLightTheme(context) ? R.color.gray : R.color.gray_dark));
    }

    /**
     * Enabled rows get the clickable selector background and normal text; disabled rows get the
     * non-clickable background and gray text. Each branch sets both background and text, so
     * calling it again fully switches a row either way.
     */
    public static void setTextActionSheet(Context context, TextView textView, boolean enabled) {
        if (enabled) {
            setBackgroundListItem(context, textView);
            setTextViewBlack(context, textView);
        } else {
            setBackgroundListItemNoClick(context, textView);
            setTextViewGray(context, textView);
        }
    }

    public static void setButton(Context context, Button button) {
        // The cast requires bg_button_fill to be a GradientDrawable. Only the fill color changes;
        // the text color is left as it was.
        GradientDrawable drawable = (GradientDrawable) context.getResources().getDrawable(R.drawable.bg_button_fill);
        drawable.setColor(AppController.getAppMainColor(context));
        button.setBackground(drawable);
    }

    public static void setButton(Context context, Button button, int color) {
        GradientDrawable drawable = (GradientDrawable) context.getResources().getDrawable(R.drawable.bg_button_fill);
        // mutate() keeps the caller's color on this button instead of on every drawable loaded
        // from bg_button_fill.
        drawable.mutate();
        drawable.setColor(color);
        button.setBackground(drawable);
    }

    public static void setButtonStroke(Context context, Button button) {
        // Outline buttons take their stroke look from the themed resource and take the accent
        // color for their text.
        button.setBackgroundResource(AppController.isLightTheme(context) ? R.drawable.bg_button_stroke : R.drawable.bg_button_stroke_dark);
        button.setTextColor(AppController.getAppMainColor(context));
    }

    public static void setButtonAd(Context context, Button button) {
        // Accent fill on the bg_ad_button shape; the cast requires that resource to be a
        // GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) context.getResources().getDrawable(R.drawable.bg_ad_button);
        drawable.setColor(AppController.getAppMainColor(context));
        button.setBackground(drawable);
    }

    public static void setImageButton(Context context, ImageButton button) {
        // Same outline background as setButtonStroke; the icon is tinted with the accent color in
        // place of a text color.
        button.setBackgroundResource(AppController.isLightTheme(context) ? R.drawable.bg_button_stroke : R.drawable.bg_button_stroke_dark);
        button.setColorFilter(AppController.getAppMainColor(context), PorterDuff.Mode.SRC_IN);
    }

    public static void setImageButtonCircle(Context context, ImageButton button) {
        // Circular outline version of setImageButton.
        button.setBackgroundResource(AppController.isLightTheme(context) ? R.drawable.bg_button_stroke_circle : R.drawable.bg_button_stroke_circle_dark);
        button.setColorFilter(AppController.getAppMainColor(context), PorterDuff.Mode.SRC_IN);
    }

    public static void setEditText(Context context, EditText editText) {
        // Sets background, text color and hint color together, so an EditText is fully themed in
        // one call.
        editText.setBackground((LayerDrawable) ResourcesCompat.getDrawable(context.getResources(), AppController.isLightTheme(context) ? R.drawable.bg_edittext : R.drawable.bg_edittext_dark, null));
        editText.setTextColor(ColorUtils.getColor(context, AppController.isLightTheme(context) ? R.color.text : R.color.text_dark));
        editText.setHintTextColor(ColorUtils.getColor(context, AppController.isLightTheme(context) ? R.color.gray : R.color.gray_dark));
    }

    public static void setSeekBar(Context context, SeekBar seekBar) {
        // Thumb and progress take the accent color; the track takes the border color.
        seekBar.getThumb().setColorFilter(AppController.getAppMainColor(context), PorterDuff.Mode.SRC_IN);
        // setTint is applied to the whole progress drawable first. The progress tint list on the
        // next line then colors the filled part, so the border tint shows only on the unfilled
        // track.
        seekBar.getProgressDrawable().setTint(ColorUtils.getColor(context, AppController.isLightTheme(context) ? R.color.border : R.color.border_dark));
        seekBar.setProgressTintList(ColorStateList.valueOf(AppController.getAppMainColor(context)));
    }

    public static void setSeekBarLight(Context context, SeekBar seekBar) {
        // Always uses the light border color whatever the current theme, for bars placed on a
        // fixed light surface.
        seekBar.getThumb().setColorFilter(AppController.getAppMainColor(context), PorterDuff.Mode.SRC_IN);
        seekBar.getProgressDrawable().setTint(ColorUtils.getColor(context, R.color.border));
        seekBar.setProgressTintList(ColorStateList.valueOf(AppController.getAppMainColor(context)));
    }

    public static void setSeekBarDark(Context context, SeekBar seekBar) {
        // Always uses the dark border color, the mirror of setSeekBarLight.
        seekBar.getThumb().setColorFilter(AppController.getAppMainColor(context), PorterDuff.Mode.SRC_IN);
        seekBar.getProgressDrawable().setTint(ColorUtils.getColor(context, R.color.border_dark));
        seekBar.setProgressTintList(ColorStateList.valueOf(AppController.getAppMainColor(context)));
    }

    public static void setSeekBarBlack(Context context, SeekBar seekBar) {
        // Thumb and filled progress use the theme text color in place of the accent color; the
        // track still uses the border color.
        seekBar.getThumb().setColorFilter(ColorUtils.getColor(context, AppController.isLightTheme(context) ? R.color.text : R.color.text_dark), PorterDuff.Mode.SRC_IN);
        seekBar.getProgressDrawable().setTint(ColorUtils.getColor(context, AppController.isLightTheme(context) ? R.color.border : R.color.border_dark));
        seekBar.setProgressTintList(ColorStateList.valueOf(ColorUtils.getColor(context, AppController.isLightTheme(context) ? R.color.text : R.color.text_dark)));
    }

    public static void setProgressBar(Context context, ProgressBar progressBar) {
        // Same track and progress coloring as setSeekBar, for a ProgressBar with no thumb.
        progressBar.getProgressDrawable().setTint(ColorUtils.getColor(context, AppController.isLightTheme(context) ? R.color.border : R.color.border_dark));
        progressBar.setProgressTintList(ColorStateList.valueOf(AppController.getAppMainColor(context)));
    }

    public static void setProgressBarLight(Context context, ProgressBar progressBar) {
        // Track color fixed to light whatever the theme.
        progressBar.getProgressDrawable().setTint(ColorUtils.getColor(context, R.color.border));
        progressBar.setProgressTintList(ColorStateList.valueOf(AppController.getAppMainColor(context)));
    }

    public static void setProgressBarDark(Context context, ProgressBar progressBar) {
        // Track color fixed to dark whatever the theme.
        progressBar.getProgressDrawable().setTint(ColorUtils.getColor(context, R.color.border_dark));
        progressBar.setProgressTintList(ColorStateList.valueOf(AppController.getAppMainColor(context)));
    }

    public static void setLoadingView(Context context, LoadingView loadingView) {
        // LoadingView takes only a stroke color, and it is always the accent color whatever the
        // theme.
        loadingView.setStrokeColor(AppController.getAppMainColor(context));
    }
}
