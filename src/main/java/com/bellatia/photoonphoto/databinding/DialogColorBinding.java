/*
 * Binds the dialog_color layout by keeping direct references to twelve of its child views, among
 * them a ColorPicker, an OpacityBar and its TextView, so callers can reach them without repeated
 * lookups. Callers start with an inflate method, which inflates the layout and passes the root to
 * bind, or they call bind on a root inflated elsewhere. bind looks up every child by ID once. It
 * either returns a fully filled instance or throws, naming the first view it could not find.
 */
package com.bellatia.photoonphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdelix.view.PinchImageView;
import com.valdelix.view.colorpicker.ColorPicker;
import com.valdelix.view.colorpicker.OpacityBar;
import com.bellatia.photoonphoto.R;

/**
 * Every field is final and set once in the private constructor, so an instance exists only after
 * bind has found all of its views.
 */
public final class DialogColorBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is kept private and exposed through getRoot with its
     * concrete RelativeLayout type, the type bind casts to.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ColorPicker colorPicker;

    @NonNull
    public final LinearLayout footer;

    /**
     * Typed as a plain View, so header offers only generic View operations unless the caller casts
     * it.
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
    public final LinearLayout layoutBar;

    @NonNull
    public final RelativeLayout layoutMax;

    @NonNull
    public final LinearLayout layoutOpacityBar;

    @NonNull
    public final RelativeLayout layoutParent;

    @NonNull
    public final OpacityBar opacityBar;

    @NonNull
    public final TextView tvOpacityBar;

    /**
     * Private, so instances come only from bind, which has already rejected null for every
     * argument; the constructor just stores the references.
     */
    private DialogColorBinding(@NonNull RelativeLayout rootView, @NonNull ColorPicker colorPicker,
            @NonNull LinearLayout footer, @NonNull View header, @NonNull PinchImageView iv,
            @NonNull ImageView ivSpinner, @NonNull FrameLayout layoutAd, @NonNull LinearLayout layoutBar,
            @NonNull RelativeLayout layoutMax, @NonNull LinearLayout layoutOpacityBar,
            @NonNull RelativeLayout layoutParent, @NonNull OpacityBar opacityBar, @NonNull TextView tvOpacityBar) {
        this.rootView = rootView;
        this.colorPicker = colorPicker;
        this.footer = footer;
        this.header = header;
        this.iv = iv;
        this.ivSpinner = ivSpinner;
        this.layoutAd = layoutAd;
        this.layoutBar = layoutBar;
        this.layoutMax = layoutMax;
        this.layoutOpacityBar = layoutOpacityBar;
        this.layoutParent = layoutParent;
        this.opacityBar = opacityBar;
        this.tvOpacityBar = tvOpacityBar;
    }

    /**
     * Satisfies ViewBinding by returning the same object bind received, narrowed to
     * RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's own layout_* attributes have no parent LayoutParams to
     * resolve against, and nothing is attached.
     */
    @NonNull
    public static DialogColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes the parent but always false for attaching. The root's layout attributes are then
        // resolved against the parent's LayoutParams type, while attaching stays under this
        // method's control.
        View root = inflater.inflate(R.layout.dialog_color, parent, false);
        // Attaching needs a non-null parent; with attachToParent true and parent null, addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogColorBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it still names the view whose lookup
        // failed.
        String viewName;
        // Each failed lookup breaks to the single throw below, and lookups stop at the first
        // missing ID.
        missingId: {
            viewName = "colorPicker";
            ColorPicker colorPicker = rootView.findViewById(R.id.color_picker);
            if (colorPicker == null) {
                break missingId;
            }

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

            viewName = "layoutBar";
            LinearLayout layoutBar = rootView.findViewById(R.id.layout_bar);
            if (layoutBar == null) {
                break missingId;
            }

            viewName = "layoutMax";
            RelativeLayout layoutMax = rootView.findViewById(R.id.layout_max);
            if (layoutMax == null) {
                break missingId;
            }

            viewName = "layoutOpacityBar";
            LinearLayout layoutOpacityBar = rootView.findViewById(R.id.layout_opacity_bar);
            if (layoutOpacityBar == null) {
                break missingId;
            }

            viewName = "layoutParent";
            RelativeLayout layoutParent = rootView.findViewById(R.id.layout_parent);
            if (layoutParent == null) {
                break missingId;
            }

            viewName = "opacityBar";
            OpacityBar opacityBar = rootView.findViewById(R.id.opacity_bar);
            if (opacityBar == null) {
                break missingId;
            }

            viewName = "tvOpacityBar";
            TextView tvOpacityBar = rootView.findViewById(R.id.tv_opacity_bar);
            if (tvOpacityBar == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The cast throws ClassCastException
            // if the root passed in is not a RelativeLayout.
            return new DialogColorBinding((RelativeLayout) rootView, colorPicker, footer, header, iv, ivSpinner,
                    layoutAd, layoutBar, layoutMax, layoutOpacityBar, layoutParent, opacityBar, tvOpacityBar);
        }
        // Example: a root holding color_picker but no footer leaves viewName as footer, so the
        // message reads "Missing required view with ID: footer".
        throw new NullPointerException("Missing required view with ID: ".concat(viewName));
    }
}
