/*
 * Binds the dialog_effect layout by holding references to eight of its views, among them a
 * HorizontalScrollView and a LinearLayout inside it by name. The inflate methods inflate the
 * layout and pass its root to bind, which finds each view by ID in order. bind builds the instance
 * only when all are present, and otherwise throws a NullPointerException naming the first missing
 * one.
 */
package com.bellatia.photoonphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdelix.view.PinchImageView;
import com.bellatia.photoonphoto.R;

/**
 * All fields are final and set once, so each binding stays tied to one root.
 */
public final class DialogEffectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View header;

    @NonNull
    public final PinchImageView iv;

    @NonNull
    public final ImageView ivSpinner;

    @NonNull
    public final FrameLayout layoutAd;

    /**
     * Typed as LinearLayout, so callers can add child views to layoutEffects at run time.
     */
    @NonNull
    public final LinearLayout layoutEffects;

    @NonNull
    public final RelativeLayout layoutMax;

    @NonNull
    public final RelativeLayout layoutParent;

    @NonNull
    public final HorizontalScrollView scrollView;

    /**
     * Private; bind is the only caller and has checked every argument against null.
     */
    private DialogEffectBinding(@NonNull RelativeLayout rootView, @NonNull View header, @NonNull PinchImageView iv,
            @NonNull ImageView ivSpinner, @NonNull FrameLayout layoutAd, @NonNull LinearLayout layoutEffects,
            @NonNull RelativeLayout layoutMax, @NonNull RelativeLayout layoutParent,
            @NonNull HorizontalScrollView scrollView) {
        this.rootView = rootView;
        this.header = header;
        this.iv = iv;
        this.ivSpinner = ivSpinner;
        this.layoutAd = layoutAd;
        this.layoutEffects = layoutEffects;
        this.layoutMax = layoutMax;
        this.layoutParent = layoutParent;
        this.scrollView = scrollView;
    }

    /**
     * Returns the root bind received, typed as RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEffectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is always false here, so the parent only shapes the root's LayoutParams and
        // adding is left to the check below.
        View root = inflater.inflate(R.layout.dialog_effect, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEffectBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it names the failed view.
        String viewName;
        missingId: {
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

            viewName = "layoutEffects";
            LinearLayout layoutEffects = rootView.findViewById(R.id.layout_effects);
            if (layoutEffects == null) {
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

            viewName = "scrollView";
            HorizontalScrollView scrollView = rootView.findViewById(R.id.scroll_view);
            if (scrollView == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; a root that is not a RelativeLayout
            // fails here with ClassCastException.
            return new DialogEffectBinding((RelativeLayout) rootView, header, iv, ivSpinner, layoutAd, layoutEffects,
                    layoutMax, layoutParent, scrollView);
        }
        // Example: without scroll_view in the layout, viewName is scrollView and the message reads
        // "Missing required view with ID: scrollView".
        throw new NullPointerException("Missing required view with ID: ".concat(viewName));
    }
}
