/*
 * Binds the dialog_contrast_brightness layout by keeping typed references to fourteen of its
 * views, including two SeekBars each paired with a label TextView and a value TextView. The
 * inflate methods inflate the layout and pass its root to bind, or a caller can bind a root it
 * already holds. bind resolves each view by ID in a fixed order. It returns a filled instance only
 * if none is missing, and otherwise throws a NullPointerException naming the first missing view.
 */
package com.bellatia.photoonphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdelix.view.PinchImageView;
import com.bellatia.photoonphoto.R;

/**
 * Fields are final and assigned once, so a binding refers only to the views of the root it was
 * created from.
 */
public final class DialogContrastBrightnessBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot as a RelativeLayout, the concrete type bind casts the
     * root to.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final View header;

    @NonNull
    public final PinchImageView iv;

    @NonNull
    public final ImageView ivSpinner;

    @NonNull
    public final FrameLayout layoutAd;

    @NonNull
    public final RelativeLayout layoutMax;

    @NonNull
    public final RelativeLayout layoutParent;

    /**
     * seekBarBrightness and seekBarContrast share a type and are told apart only by the IDs
     * seek_bar_brightness and seek_bar_contrast.
     */
    @NonNull
    public final SeekBar seekBarBrightness;

    @NonNull
    public final SeekBar seekBarContrast;

    @NonNull
    public final TextView tvBrightness;

    @NonNull
    public final TextView tvBrightnessValue;

    @NonNull
    public final TextView tvContrast;

    @NonNull
    public final TextView tvContrastValue;

    /**
     * Typed as plain View, so any widget with the view_line ID satisfies the lookup.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private, so instances come only from bind, after every argument has passed a null check; the
     * constructor just stores them.
     */
    private DialogContrastBrightnessBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout footer,
            @NonNull View header, @NonNull PinchImageView iv, @NonNull ImageView ivSpinner,
            @NonNull FrameLayout layoutAd, @NonNull RelativeLayout layoutMax, @NonNull RelativeLayout layoutParent,
            @NonNull SeekBar seekBarBrightness, @NonNull SeekBar seekBarContrast, @NonNull TextView tvBrightness,
            @NonNull TextView tvBrightnessValue, @NonNull TextView tvContrast, @NonNull TextView tvContrastValue,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.footer = footer;
        this.header = header;
        this.iv = iv;
        this.ivSpinner = ivSpinner;
        this.layoutAd = layoutAd;
        this.layoutMax = layoutMax;
        this.layoutParent = layoutParent;
        this.seekBarBrightness = seekBarBrightness;
        this.seekBarContrast = seekBarContrast;
        this.tvBrightness = tvBrightness;
        this.tvBrightnessValue = tvBrightnessValue;
        this.tvContrast = tvContrast;
        this.tvContrastValue = tvContrastValue;
        this.viewLine = viewLine;
    }

    /**
     * Returns the exact root given to bind, typed as RelativeLayout for ViewBinding.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent and no attaching, the root's layout_* attributes have no parent
     * LayoutParams to resolve against.
     */
    @NonNull
    public static DialogContrastBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContrastBrightnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is always false here so the parent only shapes the root's LayoutParams.
        // Whether to add the root is decided by the check below.
        View root = inflater.inflate(R.layout.dialog_contrast_brightness, parent, false);
        // A true attachToParent with a null parent ends in NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogContrastBrightnessBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it names the view that was not found.
        String viewName;
        // Any null lookup breaks to the throw after this block, and later IDs are not searched.
        missingId: {
            viewName = "footer";
            LinearLayout footer = rootView.findViewById(R.id.footer);
            if (footer == null) {
                break missingId;
            }

            viewName = "header";
            View header = rootView.findViewById(R.id.header);
            if (header == null) {
                break missingId;
            }

            viewName = "iv";
            PinchImageView iv = rootView.findViewById(R.id.iv);
            if (iv == null) {
                break missingId;
            }

            viewName = "ivSpinner";
            ImageView ivSpinner = rootView.findViewById(R.id.iv_spinner);
            if (ivSpinner == null) {
                break missingId;
            }

            viewName = "layoutAd";
            FrameLayout layoutAd = rootView.findViewById(R.id.layout_ad);
            if (layoutAd == null) {
                break missingId;
            }

            viewName = "layoutMax";
            RelativeLayout layoutMax = rootView.findViewById(R.id.layout_max);
            if (layoutMax == null) {
                break missingId;
            }

            viewName = "layoutParent";
            RelativeLayout layoutParent = rootView.findViewById(R.id.layout_parent);
            if (layoutParent == null) {
                break missingId;
            }

            // The generic findViewById result is cast to SeekBar on assignment, so a non-SeekBar
            // view with this ID throws ClassCastException before the null check.
            viewName = "seekBarBrightness";
            SeekBar seekBarBrightness = rootView.findViewById(R.id.seek_bar_brightness);
            if (seekBarBrightness == null) {
                break missingId;
            }

            viewName = "seekBarContrast";
            SeekBar seekBarContrast = rootView.findViewById(R.id.seek_bar_contrast);
            if (seekBarContrast == null) {
                break missingId;
            }

            viewName = "tvBrightness";
            TextView tvBrightness = rootView.findViewById(R.id.tv_brightness);
            if (tvBrightness == null) {
                break missingId;
            }

            viewName = "tvBrightnessValue";
            TextView tvBrightnessValue = rootView.findViewById(R.id.tv_brightness_value);
            if (tvBrightnessValue == null) {
                break missingId;
            }

            viewName = "tvContrast";
            TextView tvContrast = rootView.findViewById(R.id.tv_contrast);
            if (tvContrast == null) {
                break missingId;
            }

            viewName = "tvContrastValue";
            TextView tvContrastValue = rootView.findViewById(R.id.tv_contrast_value);
            if (tvContrastValue == null) {
                break missingId;
            }

            viewName = "viewLine";
            View viewLine = rootView.findViewById(R.id.view_line);
            if (viewLine == null) {
                break missingId;
            }

            // Runs only after all fourteen lookups succeeded. The cast throws ClassCastException
            // if the root is not a RelativeLayout.
            return new DialogContrastBrightnessBinding((RelativeLayout) rootView, footer, header, iv, ivSpinner, layoutAd,
                    layoutMax, layoutParent, seekBarBrightness, seekBarContrast, tvBrightness, tvBrightnessValue,
                    tvContrast, tvContrastValue, viewLine);
        }
        // Example: with tv_contrast present but tv_contrast_value absent, viewName holds
        // tvContrastValue and the message reads "Missing required view with ID: tvContrastValue".
        throw new NullPointerException("Missing required view with ID: ".concat(viewName));
    }
}
