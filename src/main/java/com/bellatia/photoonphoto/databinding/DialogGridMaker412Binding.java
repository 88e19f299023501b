/*
 * Holds typed references to the views of the dialog_grid_maker_4_12 layout, giving callers one
 * field per view in place of repeated lookups. A caller uses an inflate method, which inflates the
 * layout and forwards the root to bind, or calls bind on a root it already holds. bind resolves
 * each required view under that root, wraps the header in its own binding, and passes them to the
 * private constructor. Nothing changes afterwards: all fields are final, and getRoot returns the
 * root given to bind.
 */
package com.bellatia.photoonphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.view.HorizontalListView;
import com.bellatia.photoonphoto.view.TouchImageView;

public final class DialogGridMaker412Binding implements ViewBinding {
    /**
     * Root handed to bind, cast to RelativeLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout L1;

    /**
     * A nested binding over the view with ID header, built with UiHeaderPhotoCollageBinding.bind,
     * so the header's own children are reached through it.
     */
    @NonNull
    public final UiHeaderPhotoCollageBinding header;

    @NonNull
    public final HorizontalListView hoLv;

    @NonNull
    public final TouchImageView iv1;

    @NonNull
    public final TouchImageView iv2;

    @NonNull
    public final TouchImageView iv3;

    @NonNull
    public final TouchImageView iv4;

    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final LinearLayout layout2;

    @NonNull
    public final LinearLayout layout3;

    @NonNull
    public final LinearLayout layout4;

    @NonNull
    public final LinearLayout layoutCover;

    @NonNull
    public final RelativeLayout layoutData;

    @NonNull
    public final RelativeLayout layoutMax;

    @NonNull
    public final RelativeLayout layoutParent;

    @NonNull
    public final RelativeLayout layoutShadow;

    @NonNull
    public final View v1;

    @NonNull
    public final View v2;

    @NonNull
    public final View v3;

    /**
     * Private so that bind alone creates instances; it copies each reference into its field and
     * checks none of them.
     */
    private DialogGridMaker412Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout L1,
            @NonNull UiHeaderPhotoCollageBinding header, @NonNull HorizontalListView hoLv,
            @NonNull TouchImageView iv1, @NonNull TouchImageView iv2, @NonNull TouchImageView iv3,
            @NonNull TouchImageView iv4, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
            @NonNull LinearLayout layout3, @NonNull LinearLayout layout4,
            @NonNull LinearLayout layoutCover, @NonNull RelativeLayout layoutData,
            @NonNull RelativeLayout layoutMax, @NonNull RelativeLayout layoutParent,
            @NonNull RelativeLayout layoutShadow, @NonNull View v1, @NonNull View v2,
            @NonNull View v3) {
        this.rootView = rootView;
        this.L1 = L1;
        this.header = header;
        this.hoLv = hoLv;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layoutCover = layoutCover;
        this.layoutData = layoutData;
        this.layoutMax = layoutMax;
        this.layoutParent = layoutParent;
        this.layoutShadow = layoutShadow;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
    }

    /**
     * Returns the root bind received, the same object every time.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root has no container LayoutParams until the caller adds it to
     * one.
     */
    @NonNull
    public static DialogGridMaker412Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false, so the inflater can still take LayoutParams from parent while
     * the add below is done only when requested.
     */
    @NonNull
    public static DialogGridMaker412Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_grid_maker_4_12, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches for each required view by ID in a fixed order and stops at the first one missing,
     * so one call names at most one absent view.
     */
    @NonNull
    public static DialogGridMaker412Binding bind(@NonNull View rootView) {
        int id;
        String name;
        // Setting name before every search means that when break leaves this block it still names
        // the missing view; findViewById checks rootView itself and all its descendants.
        missingId: {
            id = R.id.L1;
            name = "L1";
            LinearLayout L1 = rootView.findViewById(id);
            if (L1 == null) {
                break missingId;
            }

            id = R.id.header;
            name = "header";
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // Built once the header view is found, ahead of hoLv and the rest; if any later view
            // is missing this binding is thrown away.
            UiHeaderPhotoCollageBinding bindingHeader = UiHeaderPhotoCollageBinding.bind(header);

            id = R.id.hoLv;
            name = "hoLv";
            HorizontalListView hoLv = rootView.findViewById(id);
            if (hoLv == null) {
                break missingId;
            }

            id = R.id.iv1;
            name = "iv1";
            TouchImageView iv1 = rootView.findViewById(id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv2;
            name = "iv2";
            TouchImageView iv2 = rootView.findViewById(id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.iv3;
            name = "iv3";
            TouchImageView iv3 = rootView.findViewById(id);
            if (iv3 == null) {
                break missingId;
            }

            id = R.id.iv4;
            name = "iv4";
            TouchImageView iv4 = rootView.findViewById(id);
            if (iv4 == null) {
                break missingId;
            }

            id = R.id.layout1;
            name = "layout1";
            LinearLayout layout1 = rootView.findViewById(id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.layout2;
            name = "layout2";
            LinearLayout layout2 = rootView.findViewById(id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.layout3;
            name = "layout3";
            LinearLayout layout3 = rootView.findViewById(id);
            if (layout3 == null) {
                break missingId;
            }

            id = R.id.layout4;
            name = "layout4";
            LinearLayout layout4 = rootView.findViewById(id);
            if (layout4 == null) {
                break missingId;
            }

            id = R.id.layoutCover;
            name = "layoutCover";
            LinearLayout layoutCover = rootView.findViewById(id);
            if (layoutCover == null) {
                break missingId;
            }

            id = R.id.layoutData;
            name = "layoutData";
            RelativeLayout layoutData = rootView.findViewById(id);
            if (layoutData == null) {
                break missingId;
            }

            id = R.id.layoutMax;
            name = "layoutMax";
            RelativeLayout layoutMax = rootView.findViewById(id);
            if (layoutMax == null) {
                break missingId;
            }

            // The ID is layout_parent, but name is layoutParent, so a failure reports the field
            // name instead of that ID.
            id = R.id.layout_parent;
            name = "layoutParent";
            RelativeLayout layoutParent = rootView.findViewById(id);
            if (layoutParent == null) {
                break missingId;
            }

            id = R.id.layoutShadow;
            name = "layoutShadow";
            RelativeLayout layoutShadow = rootView.findViewById(id);
            if (layoutShadow == null) {
                break missingId;
            }

            id = R.id.v1;
            name = "v1";
            View v1 = rootView.findViewById(id);
            if (v1 == null) {
                break missingId;
            }

            id = R.id.v2;
            name = "v2";
            View v2 = rootView.findViewById(id);
            if (v2 == null) {
                break missingId;
            }

            id = R.id.v3;
            name = "v3";
            View v3 = rootView.findViewById(id);
            if (v3 == null) {
                break missingId;
            }

            // The cast comes only after every lookup succeeds; a non-RelativeLayout root throws
            // ClassCastException here rather than the missing-view error.
            return new DialogGridMaker412Binding((RelativeLayout) rootView, L1, bindingHeader, hoLv,
                    iv1, iv2, iv3, iv4, layout1, layout2, layout3, layout4, layoutCover, layoutData,
                    layoutMax, layoutParent, layoutShadow, v1, v2, v3);
        }
        // Reached only by break; for example, if v2 is absent while every earlier view was found,
        // the message ends with "v2".
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
