/*
 * Gathers the thirty-one required child views of the R.layout.dialog_photo_eraser tree into public
 * final fields, with the RelativeLayout root held privately and returned by getRoot. The inflate
 * overloads create the tree, optionally add it to a caller-supplied parent, and pass the root to
 * bind; bind can also be called on a tree the caller already inflated. bind resolves each id in a
 * fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names the field. A binding therefore exists only when every listed view was found with a
 * compatible class, and it keeps those same view objects for its lifetime.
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

import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.photoeraser.view.DrawView;

public final class DialogPhotoEraserBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view handed to bind, cast to RelativeLayout, not a child
     * found by id.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * DrawView comes from the app's photoeraser.view package; bind accepts R.id.draw_view only if
     * that view is a DrawView or subclass of it.
     */
    @NonNull
    public final DrawView drawView;

    @NonNull
    public final LinearLayout footer;

    /**
     * header, layoutBackground and loading are typed plain View, so for these three ids bind
     * checks presence only, not widget class.
     */
    @NonNull
    public final View header;

    @NonNull
    public final ImageView ivAreaTouch;

    @NonNull
    public final ImageView ivAuto;

    @NonNull
    public final ImageView ivDraw;

    @NonNull
    public final ImageView ivEraser;

    @NonNull
    public final ImageView ivGreenBg;

    @NonNull
    public final ImageView ivLasso;

    @NonNull
    public final ImageView ivRestore;

    @NonNull
    public final FrameLayout layoutAd;

    @NonNull
    public final LinearLayout layoutAuto;

    /**
     * Despite the layout prefix, this field is a plain View rather than a ViewGroup type, so no
     * layout-specific methods are available on it without a cast.
     */
    @NonNull
    public final View layoutBackground;

    @NonNull
    public final LinearLayout layoutEraser;

    @NonNull
    public final LinearLayout layoutLasso;

    @NonNull
    public final RelativeLayout layoutMain;

    @NonNull
    public final RelativeLayout layoutParent;

    @NonNull
    public final RelativeLayout layoutPointTouch;

    @NonNull
    public final LinearLayout layoutRestore;

    @NonNull
    public final LinearLayout layoutSeek;

    @NonNull
    public final View loading;

    /**
     * The two seek bars are bound from separate ids, R.id.seek_distance and R.id.seek_size, and
     * nothing here links their values.
     */
    @NonNull
    public final SeekBar seekDistance;

    @NonNull
    public final SeekBar seekSize;

    @NonNull
    public final TextView tvAuto;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvDistanceValue;

    @NonNull
    public final TextView tvEraser;

    @NonNull
    public final TextView tvLasso;

    @NonNull
    public final TextView tvRestore;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvSizeValue;

    /**
     * Private: instances are created only by bind, after every one of the thirty-one child lookups
     * returned non-null.
     */
    private DialogPhotoEraserBinding(@NonNull RelativeLayout rootView,
            @NonNull DrawView drawView, @NonNull LinearLayout footer, @NonNull View header,
            @NonNull ImageView ivAreaTouch, @NonNull ImageView ivAuto, @NonNull ImageView ivDraw,
            @NonNull ImageView ivEraser, @NonNull ImageView ivGreenBg, @NonNull ImageView ivLasso,
            @NonNull ImageView ivRestore, @NonNull FrameLayout layoutAd,
            @NonNull LinearLayout layoutAuto, @NonNull View layoutBackground,
            @NonNull LinearLayout layoutEraser, @NonNull LinearLayout layoutLasso,
            @NonNull RelativeLayout layoutMain, @NonNull RelativeLayout layoutParent,
            @NonNull RelativeLayout layoutPointTouch, @NonNull LinearLayout layoutRestore,
            @NonNull LinearLayout layoutSeek, @NonNull View loading, @NonNull SeekBar seekDistance,
            @NonNull SeekBar seekSize, @NonNull TextView tvAuto, @NonNull TextView tvDistance,
            @NonNull TextView tvDistanceValue, @NonNull TextView tvEraser, @NonNull TextView tvLasso,
            @NonNull TextView tvRestore, @NonNull TextView tvSize, @NonNull TextView tvSizeValue) {
        this.rootView = rootView;
        this.drawView = drawView;
        this.footer = footer;
        this.header = header;
        this.ivAreaTouch = ivAreaTouch;
        this.ivAuto = ivAuto;
        this.ivDraw = ivDraw;
        this.ivEraser = ivEraser;
        this.ivGreenBg = ivGreenBg;
        this.ivLasso = ivLasso;
        this.ivRestore = ivRestore;
        this.layoutAd = layoutAd;
        this.layoutAuto = layoutAuto;
        this.layoutBackground = layoutBackground;
        this.layoutEraser = layoutEraser;
        this.layoutLasso = layoutLasso;
        this.layoutMain = layoutMain;
        this.layoutParent = layoutParent;
        this.layoutPointTouch = layoutPointTouch;
        this.layoutRestore = layoutRestore;
        this.layoutSeek = layoutSeek;
        this.loading = loading;
        this.seekDistance = seekDistance;
        this.seekSize = seekSize;
        this.tvAuto = tvAuto;
        this.tvDistance = tvDistance;
        this.tvDistanceValue = tvDistanceValue;
        this.tvEraser = tvEraser;
        this.tvLasso = tvLasso;
        this.tvRestore = tvRestore;
        this.tvSize = tvSize;
        this.tvSizeValue = tvSizeValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the returned root lacks container layout parameters until the caller
     * adds it to a view hierarchy.
     */
    @NonNull
    public static DialogPhotoEraserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPhotoEraserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater generate fitting layout parameters, while attachToRoot
        // false defers the decision to add the view to the check below.
        View root = inflater.inflate(R.layout.dialog_photo_eraser, parent, false);
        // attachToParent true requires a non-null parent; with null, addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is added, so a missing child throws while root remains inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static DialogPhotoEraserBinding bind(@NonNull View rootView) {
        // Holds the field name of the first required view that is not found
        String missingName;
        // Every lookup below breaks out of this labeled block on null, jumping past the return
        // straight to the throw.
        missingId: {
            // missingName is overwritten just before each lookup, so at a break it always names
            // the view whose lookup failed.
            missingName = "drawView";
            // findViewById searches rootView and its descendants; a matching id on a view of
            // another class throws ClassCastException here instead of reaching the null check.
            DrawView drawView = rootView.findViewById(R.id.draw_view);
            if (drawView == null) {
                break missingId;
            }

            missingName = "footer";
            LinearLayout footer = rootView.findViewById(R.id.footer);
            if (footer == null) {
                break missingId;
            }

            missingName = "header";
            View header = rootView.findViewById(R.id.header);
            if (header == null) {
                break missingId;
            }

            missingName = "ivAreaTouch";
            ImageView ivAreaTouch = rootView.findViewById(R.id.iv_area_touch);
            if (ivAreaTouch == null) {
                break missingId;
            }

            missingName = "ivAuto";
            ImageView ivAuto = rootView.findViewById(R.id.iv_auto);
            if (ivAuto == null) {
                break missingId;
            }

            missingName = "ivDraw";
            ImageView ivDraw = rootView.findViewById(R.id.iv_draw);
            if (ivDraw == null) {
                break missingId;
            }

            missingName = "ivEraser";
            ImageView ivEraser = rootView.findViewById(R.id.iv_eraser);
            if (ivEraser == null) {
                break missingId;
            }

            missingName = "ivGreenBg";
            ImageView ivGreenBg = rootView.findViewById(R.id.iv_green_bg);
            if (ivGreenBg == null) {
                break missingId;
            }

            missingName = "ivLasso";
            ImageView ivLasso = rootView.findViewById(R.id.iv_lasso);
            if (ivLasso == null) {
                break missingId;
            }

            missingName = "ivRestore";
            ImageView ivRestore = rootView.findViewById(R.id.iv_restore);
            if (ivRestore == null) {
                break missingId;
            }

            missingName = "layoutAd";
            FrameLayout layoutAd = rootView.findViewById(R.id.layout_ad);
            if (layoutAd == null) {
                break missingId;
            }

            missingName = "layoutAuto";
            LinearLayout layoutAuto = rootView.findViewById(R.id.layout_auto);
            if (layoutAuto == null) {
                break missingId;
            }

            missingName = "layoutBackground";
            // Only presence is checked for R.id.layout_background, since the target type is View.
            View layoutBackground = rootView.findViewById(R.id.layout_background);
            if (layoutBackground == null) {
                break missingId;
            }

            missingName = "layoutEraser";
            LinearLayout layoutEraser = rootView.findViewById(R.id.layout_eraser);
            if (layoutEraser == null) {
                break missingId;
            }

            missingName = "layoutLasso";
            LinearLayout layoutLasso = rootView.findViewById(R.id.layout_lasso);
            if (layoutLasso == null) {
                break missingId;
            }

            missingName = "layoutMain";
            RelativeLayout layoutMain = rootView.findViewById(R.id.layout_main);
            if (layoutMain == null) {
                break missingId;
            }

            missingName = "layoutParent";
            RelativeLayout layoutParent = rootView.findViewById(R.id.layout_parent);
            if (layoutParent == null) {
                break missingId;
            }

            missingName = "layoutPointTouch";
            RelativeLayout layoutPointTouch = rootView.findViewById(R.id.layout_point_touch);
            if (layoutPointTouch == null) {
                break missingId;
            }

            missingName = "layoutRestore";
            LinearLayout layoutRestore = rootView.findViewById(R.id.layout_restore);
            if (layoutRestore == null) {
                break missingId;
            }

            missingName = "layoutSeek";
            LinearLayout layoutSeek = rootView.findViewById(R.id.layout_seek);
            if (layoutSeek == null) {
                break missingId;
            }

            missingName = "loading";
            // R.id.loading is bound as a plain View, so any widget class in the layout satisfies
            // this check.
            View loading = rootView.findViewById(R.id.loading);
            if (loading == null) {
                break missingId;
            }

            missingName = "seekDistance";
            SeekBar seekDistance = rootView.findViewById(R.id.seek_distance);
            if (seekDistance == null) {
                break missingId;
            }

            missingName = "seekSize";
            SeekBar seekSize = rootView.findViewById(R.id.seek_size);
            if (seekSize == null) {
                break missingId;
            }

            missingName = "tvAuto";
            TextView tvAuto = rootView.findViewById(R.id.tv_auto);
            if (tvAuto == null) {
                break missingId;
            }

            missingName = "tvDistance";
            TextView tvDistance = rootView.findViewById(R.id.tv_distance);
            if (tvDistance == null) {
                break missingId;
            }

            missingName = "tvDistanceValue";
            TextView tvDistanceValue = rootView.findViewById(R.id.tv_distance_value);
            if (tvDistanceValue == null) {
                break missingId;
            }

            missingName = "tvEraser";
            TextView tvEraser = rootView.findViewById(R.id.tv_eraser);
            if (tvEraser == null) {
                break missingId;
            }

            missingName = "tvLasso";
            TextView tvLasso = rootView.findViewById(R.id.tv_lasso);
            if (tvLasso == null) {
                break missingId;
            }

            missingName = "tvRestore";
            TextView tvRestore = rootView.findViewById(R.id.tv_restore);
            if (tvRestore == null) {
                break missingId;
            }

            missingName = "tvSize";
            TextView tvSize = rootView.findViewById(R.id.tv_size);
            if (tvSize == null) {
                break missingId;
            }

            missingName = "tvSizeValue";
            // Last lookup: reaching the return below means all thirty-one ids were found in this
            // order.
            TextView tvSizeValue = rootView.findViewById(R.id.tv_size_value);
            if (tvSizeValue == null) {
                break missingId;
            }

            // The cast requires the root view itself to be a RelativeLayout; a different root
            // class throws ClassCastException here even though all children were found.
            return new DialogPhotoEraserBinding((RelativeLayout) rootView, drawView, footer, header,
                    ivAreaTouch, ivAuto, ivDraw, ivEraser, ivGreenBg, ivLasso, ivRestore, layoutAd,
                    layoutAuto, layoutBackground, layoutEraser, layoutLasso, layoutMain,
                    layoutParent, layoutPointTouch, layoutRestore, layoutSeek, loading, seekDistance,
                    seekSize, tvAuto, tvDistance, tvDistanceValue, tvEraser, tvLasso, tvRestore,
                    tvSize, tvSizeValue);
        }
        // Reports the field name, not the resource name: a missing R.id.tv_size_value produces
        // "Missing required view with ID: tvSizeValue", and if several views are missing only the
        // first in lookup order is named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
