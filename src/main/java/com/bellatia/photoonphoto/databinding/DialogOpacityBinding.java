/*
 * Wraps the view tree inflated from R.layout.dialog_opacity in an object whose public final fields
 * hold eleven required child views, with the RelativeLayout root kept privately. Callers either
 * use inflate, which builds the tree, optionally adds it to a parent and then hands the root to
 * bind, or call bind directly on a tree they already hold. bind resolves every id in a fixed order
 * and throws a NullPointerException naming the first missing field, so a constructed instance
 * never holds a null view.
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

public final class DialogOpacityBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; it is the same view object passed to bind, cast
     * to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout footer;

    /**
     * Declared as plain View, so R.id.header may be any widget class without bind rejecting it.
     */
    @NonNull
    public final View header;

    @NonNull
    public final PinchImageView iv;

    @NonNull
    public final ImageView ivSpinner;

    @NonNull
    public final FrameLayout layoutAd;

    @NonNull
    public final RelativeLayout layoutData;

    @NonNull
    public final RelativeLayout layoutMax;

    @NonNull
    public final RelativeLayout layoutParent;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvValue;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private DialogOpacityBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout footer,
            @NonNull View header, @NonNull PinchImageView iv, @NonNull ImageView ivSpinner,
            @NonNull FrameLayout layoutAd, @NonNull RelativeLayout layoutData,
            @NonNull RelativeLayout layoutMax, @NonNull RelativeLayout layoutParent,
            @NonNull SeekBar seekBar, @NonNull TextView tv, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.footer = footer;
        this.header = header;
        this.iv = iv;
        this.ivSpinner = ivSpinner;
        this.layoutAd = layoutAd;
        this.layoutData = layoutData;
        this.layoutMax = layoutMax;
        this.layoutParent = layoutParent;
        this.seekBar = seekBar;
        this.tv = tv;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOpacityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container, and the
        // caller must attach it itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOpacityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot forced to false lets the inflater build layout
        // parameters for that parent without adding the view; attachToParent true with a null
        // parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_opacity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens first, so if bind throws, root stays added to parent.
        return bind(root);
    }

    @NonNull
    public static DialogOpacityBinding bind(@NonNull View rootView) {
        // Holds the field name of the first required view that is not found
        String missingName;
        // Each failed lookup breaks out of this labeled block to the throw below; only a full run
        // of lookups reaches the return.
        missingId: {
            // missingName is updated before each lookup so that, at a break, it names the view
            // just tried; if both footer and tv are absent, footer is reported because it is
            // checked first.
            missingName = "footer";
            // findViewById searches rootView and its descendants; a match of the wrong class
            // raises ClassCastException here instead of taking the null branch.
            LinearLayout footer = rootView.findViewById(R.id.footer);
            if (footer == null) {
                break missingId;
            }

            missingName = "header";
            View header = rootView.findViewById(R.id.header);
            if (header == null) {
                break missingId;
            }

            missingName = "iv";
            PinchImageView iv = rootView.findViewById(R.id.iv);
            if (iv == null) {
                break missingId;
            }

            missingName = "ivSpinner";
            ImageView ivSpinner = rootView.findViewById(R.id.iv_spinner);
            if (ivSpinner == null) {
                break missingId;
            }

            missingName = "layoutAd";
            FrameLayout layoutAd = rootView.findViewById(R.id.layout_ad);
            if (layoutAd == null) {
                break missingId;
            }

            missingName = "layoutData";
            RelativeLayout layoutData = rootView.findViewById(R.id.layout_data);
            if (layoutData == null) {
                break missingId;
            }

            missingName = "layoutMax";
            RelativeLayout layoutMax = rootView.findViewById(R.id.layout_max);
            if (layoutMax == null) {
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

            missingName = "tv";
            TextView tv = rootView.findViewById(R.id.tv);
            if (tv == null) {
                break missingId;
            }

            missingName = "tvValue";
            TextView tvValue = rootView.findViewById(R.id.tv_value);
            if (tvValue == null) {
                break missingId;
            }

            // Requires the root itself to be a RelativeLayout; any other root class throws
            // ClassCastException even after every lookup succeeded.
            return new DialogOpacityBinding((RelativeLayout) rootView, footer, header, iv, ivSpinner,
                    layoutAd, layoutData, layoutMax, layoutParent, seekBar, tv, tvValue);
        }
        // The message carries the field name, not the resource name: a missing R.id.seek_bar
        // yields "Missing required view with ID: seekBar".
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
