/*
 * Binds the view tree from R.layout.dialog_photo_blender to an object with twenty public final
 * fields for its required children, plus the RelativeLayout root returned by getRoot. Both inflate
 * overloads end in bind, which the caller may also call directly on an existing tree. bind looks
 * up each id once, in declaration order, and either builds the instance with every field set or
 * throws a NullPointerException naming the first field whose view is absent. Fields are final and
 * assigned once in the private constructor, so the binding never changes which views it refers to
 * after creation.
 */
package com.bellatia.photoonphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellatia.photoonphoto.R;

public final class DialogPhotoBlenderBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind stores the exact view it received rather than looking the
     * root up by id.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as View, so the layout may use any widget class for R.id.header.
     */
    @NonNull
    public final View header;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView iv3;

    @NonNull
    public final ImageView iv4;

    @NonNull
    public final ImageView ivCache1;

    @NonNull
    public final ImageView ivCache2;

    @NonNull
    public final ImageView ivSpinner;

    @NonNull
    public final RelativeLayout layout1;

    @NonNull
    public final RelativeLayout layout2;

    @NonNull
    public final RelativeLayout layoutCache;

    @NonNull
    public final RelativeLayout layoutData;

    @NonNull
    public final RelativeLayout layoutDataParent;

    @NonNull
    public final RelativeLayout layoutParent;

    @NonNull
    public final SeekBar seekBar;

    /**
     * This and the four viewVertical fields are plain View, so bind checks only that these ids
     * exist, not their class.
     */
    @NonNull
    public final View viewHorizontal;

    @NonNull
    public final View viewVertical1;

    @NonNull
    public final View viewVertical2;

    @NonNull
    public final View viewVertical3;

    @NonNull
    public final View viewVertical4;

    /**
     * Only bind calls this, after confirming that each of the twenty child views is non-null.
     */
    private DialogPhotoBlenderBinding(@NonNull RelativeLayout rootView, @NonNull View header,
            @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
            @NonNull ImageView iv4, @NonNull ImageView ivCache1, @NonNull ImageView ivCache2,
            @NonNull ImageView ivSpinner, @NonNull RelativeLayout layout1,
            @NonNull RelativeLayout layout2, @NonNull RelativeLayout layoutCache,
            @NonNull RelativeLayout layoutData, @NonNull RelativeLayout layoutDataParent,
            @NonNull RelativeLayout layoutParent, @NonNull SeekBar seekBar,
            @NonNull View viewHorizontal, @NonNull View viewVertical1, @NonNull View viewVertical2,
            @NonNull View viewVertical3, @NonNull View viewVertical4) {
        this.rootView = rootView;
        this.header = header;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.ivCache1 = ivCache1;
        this.ivCache2 = ivCache2;
        this.ivSpinner = ivSpinner;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layoutCache = layoutCache;
        this.layoutData = layoutData;
        this.layoutDataParent = layoutDataParent;
        this.layoutParent = layoutParent;
        this.seekBar = seekBar;
        this.viewHorizontal = viewHorizontal;
        this.viewVertical1 = viewVertical1;
        this.viewVertical2 = viewVertical2;
        this.viewVertical3 = viewVertical3;
        this.viewVertical4 = viewVertical4;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate with no parent and no attaching; the returned root has no container
     * layout parameters until the caller adds it somewhere.
     */
    @NonNull
    public static DialogPhotoBlenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPhotoBlenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so it can create matching layout parameters;
        // attachToRoot stays false so the adding can be done, or skipped, below.
        View root = inflater.inflate(R.layout.dialog_photo_blender, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view throws while root is already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static DialogPhotoBlenderBinding bind(@NonNull View rootView) {
        // Holds the field name of the first required view that is not found
        String missingName;
        // Labeled block: any break skips the return and falls through to the throw at the end.
        missingId: {
            // Set before each lookup so that, whenever a break occurs, missingName holds the field
            // that was just looked up.
            missingName = "header";
            View header = rootView.findViewById(R.id.header);
            if (header == null) {
                break missingId;
            }

            missingName = "iv1";
            // Field names drop the underscore of the id, so R.id.iv_1 is stored as iv1; the
            // message on failure uses the field form.
            ImageView iv1 = rootView.findViewById(R.id.iv_1);
            if (iv1 == null) {
                break missingId;
            }

            missingName = "iv2";
            ImageView iv2 = rootView.findViewById(R.id.iv_2);
            if (iv2 == null) {
                break missingId;
            }

            missingName = "iv3";
            ImageView iv3 = rootView.findViewById(R.id.iv_3);
            if (iv3 == null) {
                break missingId;
            }

            missingName = "iv4";
            ImageView iv4 = rootView.findViewById(R.id.iv_4);
            if (iv4 == null) {
                break missingId;
            }

            missingName = "ivCache1";
            // findViewById searches rootView and all its descendants, so nesting depth in the
            // layout does not matter; a view found with the wrong class throws ClassCastException
            // at this assignment.
            ImageView ivCache1 = rootView.findViewById(R.id.iv_cache_1);
            if (ivCache1 == null) {
                break missingId;
            }

            missingName = "ivCache2";
            ImageView ivCache2 = rootView.findViewById(R.id.iv_cache_2);
            if (ivCache2 == null) {
                break missingId;
            }

            missingName = "ivSpinner";
            ImageView ivSpinner = rootView.findViewById(R.id.iv_spinner);
            if (ivSpinner == null) {
                break missingId;
            }

            missingName = "layout1";
            RelativeLayout layout1 = rootView.findViewById(R.id.layout_1);
            if (layout1 == null) {
                break missingId;
            }

            missingName = "layout2";
            RelativeLayout layout2 = rootView.findViewById(R.id.layout_2);
            if (layout2 == null) {
                break missingId;
            }

            missingName = "layoutCache";
            RelativeLayout layoutCache = rootView.findViewById(R.id.layout_cache);
            if (layoutCache == null) {
                break missingId;
            }

            missingName = "layoutData";
            RelativeLayout layoutData = rootView.findViewById(R.id.layout_data);
            if (layoutData == null) {
                break missingId;
            }

            missingName = "layoutDataParent";
            // layoutDataParent and layoutData are separate ids and are checked separately; neither
            // lookup depends on the other.
            RelativeLayout layoutDataParent = rootView.findViewById(R.id.layout_data_parent);
            if (layoutDataParent == null) {
                break missingId;
            }

            missingName = "layoutParent";
            RelativeLayout layoutParent = rootView.findViewById(R.id.layout_parent);
            if (layoutParent == null) {
                break missingId;
            }

            missingName = "seekBar";
            SeekBar seekBar = rootView.findViewById(R.id.seek_bar);
            if (seekBar == null) {
                break missingId;
            }

            missingName = "viewHorizontal";
            View viewHorizontal = rootView.findViewById(R.id.view_horizontal);
            if (viewHorizontal == null) {
                break missingId;
            }

            missingName = "viewVertical1";
            View viewVertical1 = rootView.findViewById(R.id.view_vertical_1);
            if (viewVertical1 == null) {
                break missingId;
            }

            missingName = "viewVertical2";
            View viewVertical2 = rootView.findViewById(R.id.view_vertical_2);
            if (viewVertical2 == null) {
                break missingId;
            }

            missingName = "viewVertical3";
            View viewVertical3 = rootView.findViewById(R.id.view_vertical_3);
            if (viewVertical3 == null) {
                break missingId;
            }

            missingName = "viewVertical4";
            View viewVertical4 = rootView.findViewById(R.id.view_vertical_4);
            if (viewVertical4 == null) {
                break missingId;
            }

            // The cast needs the root view itself to be a RelativeLayout, otherwise
            // ClassCastException is thrown here after all twenty lookups passed.
            return new DialogPhotoBlenderBinding((RelativeLayout) rootView, header, iv1, iv2, iv3,
                    iv4, ivCache1, ivCache2, ivSpinner, layout1, layout2, layoutCache, layoutData,
                    layoutDataParent, layoutParent, seekBar, viewHorizontal, viewVertical1,
                    viewVertical2, viewVertical3, viewVertical4);
        }
        // Example: if R.id.view_vertical_3 is missing, the message is "Missing required view with
        // ID: viewVertical3"; if several are missing, only the earliest in lookup order is named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
