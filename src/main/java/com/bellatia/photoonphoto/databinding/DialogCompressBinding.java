/*
 * Binds the dialog_compress layout by holding typed references to eighteen of its views, so
 * calling code can read and update them directly. These include a SeekBar, two CustomProgressBar
 * instances, and TextViews such as tvBefore and tvAfter. Both inflate methods inflate the layout
 * and hand the root to bind, and bind can also be called on a root inflated elsewhere. bind looks
 * each view up by ID in a fixed order. It then either builds the instance or throws a
 * NullPointerException naming the first view it could not find.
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
import com.bellatia.photoonphoto.view.CustomProgressBar;

/**
 * All references are final and set once, so a binding stays tied to the root it was built from; a
 * newly inflated root needs its own binding.
 */
public final class DialogCompressBinding implements ViewBinding {
    /**
     * Root of the layout, kept private and exposed through getRoot as a RelativeLayout, the type
     * bind casts the incoming root to.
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
    public final LinearLayout layoutInfo;

    @NonNull
    public final RelativeLayout layoutKeepOriginalRatio;

    @NonNull
    public final RelativeLayout layoutMax;

    @NonNull
    public final RelativeLayout layoutParent;

    /**
     * pbAfter and pbBefore share the CustomProgressBar type and differ only by ID (pb_after and
     * pb_before), so swapping those IDs in the layout would swap the fields without any error.
     */
    @NonNull
    public final CustomProgressBar pbAfter;

    @NonNull
    public final CustomProgressBar pbBefore;

    @NonNull
    public final SeekBar seekBarCompress;

    @NonNull
    public final TextView tvAfter;

    @NonNull
    public final TextView tvBefore;

    @NonNull
    public final TextView tvCompressInfo;

    @NonNull
    public final TextView tvCompressValue;

    /**
     * viewBelowInfo and viewBelowSeekbar are typed as plain View, so bind accepts any widget that
     * carries those IDs.
     */
    @NonNull
    public final View viewBelowInfo;

    @NonNull
    public final View viewBelowSeekbar;

    /**
     * Private, so every instance comes from bind after each argument has been checked against
     * null; the constructor only stores the references.
     */
    private DialogCompressBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout footer,
            @NonNull View header, @NonNull PinchImageView iv, @NonNull ImageView ivSpinner,
            @NonNull FrameLayout layoutAd, @NonNull LinearLayout layoutInfo,
            @NonNull RelativeLayout layoutKeepOriginalRatio, @NonNull RelativeLayout layoutMax,
            @NonNull RelativeLayout layoutParent, @NonNull CustomProgressBar pbAfter,
            @NonNull CustomProgressBar pbBefore, @NonNull SeekBar seekBarCompress, @NonNull TextView tvAfter,
            @NonNull TextView tvBefore, @NonNull TextView tvCompressInfo, @NonNull TextView tvCompressValue,
            @NonNull View viewBelowInfo, @NonNull View viewBelowSeekbar) {
        this.rootView = rootView;
        this.footer = footer;
        this.header = header;
        this.iv = iv;
        this.ivSpinner = ivSpinner;
        this.layoutAd = layoutAd;
        this.layoutInfo = layoutInfo;
        this.layoutKeepOriginalRatio = layoutKeepOriginalRatio;
        this.layoutMax = layoutMax;
        this.layoutParent = layoutParent;
        this.pbAfter = pbAfter;
        this.pbBefore = pbBefore;
        this.seekBarCompress = seekBarCompress;
        this.tvAfter = tvAfter;
        this.tvBefore = tvBefore;
        this.tvCompressInfo = tvCompressInfo;
        this.tvCompressValue = tvCompressValue;
        this.viewBelowInfo = viewBelowInfo;
        this.viewBelowSeekbar = viewBelowSeekbar;
    }

    /**
     * Satisfies ViewBinding by returning the object bind received, narrowed to RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attaching, so the root's layout_* attributes have no parent
     * LayoutParams to resolve against.
     */
    @NonNull
    public static DialogCompressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCompressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false for attaching, even when a parent is given. The parent still decides
        // which LayoutParams type the root's attributes are read into, while attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.dialog_compress, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCompressBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, updated before each lookup, so the throw
        // below can report which one was missing.
        String viewName;
        // A failed lookup breaks out of this labeled block straight to the throw, and later
        // lookups are skipped.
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

            viewName = "layoutInfo";
            LinearLayout layoutInfo = rootView.findViewById(R.id.layout_info);
            if (layoutInfo == null) {
                break missingId;
            }

            viewName = "layoutKeepOriginalRatio";
            RelativeLayout layoutKeepOriginalRatio = rootView.findViewById(R.id.layout_keep_original_ratio);
            if (layoutKeepOriginalRatio == null) {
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

            viewName = "pbAfter";
            CustomProgressBar pbAfter = rootView.findViewById(R.id.pb_after);
            if (pbAfter == null) {
                break missingId;
            }

            viewName = "pbBefore";
            CustomProgressBar pbBefore = rootView.findViewById(R.id.pb_before);
            if (pbBefore == null) {
                break missingId;
            }

            viewName = "seekBarCompress";
            // findViewById is generic, so assigning its result to SeekBar inserts a cast. A view
            // with this ID that is not a SeekBar fails with ClassCastException rather than
            // reaching the null check.
            SeekBar seekBarCompress = rootView.findViewById(R.id.seek_bar_compress);
            if (seekBarCompress == null) {
                break missingId;
            }

            viewName = "tvAfter";
            TextView tvAfter = rootView.findViewById(R.id.tv_after);
            if (tvAfter == null) {
                break missingId;
            }

            viewName = "tvBefore";
            TextView tvBefore = rootView.findViewById(R.id.tv_before);
            if (tvBefore == null) {
                break missingId;
            }

            viewName = "tvCompressInfo";
            TextView tvCompressInfo = rootView.findViewById(R.id.tv_compress_info);
            if (tvCompressInfo == null) {
                break missingId;
            }

            viewName = "tvCompressValue";
            TextView tvCompressValue = rootView.findViewById(R.id.tv_compress_value);
            if (tvCompressValue == null) {
                break missingId;
            }

            viewName = "viewBelowInfo";
            View viewBelowInfo = rootView.findViewById(R.id.view_below_info);
            if (viewBelowInfo == null) {
                break missingId;
            }

            viewName = "viewBelowSeekbar";
            View viewBelowSeekbar = rootView.findViewById(R.id.view_below_seekbar);
            if (viewBelowSeekbar == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded. The cast fails with
            // ClassCastException if the root is not a RelativeLayout.
            return new DialogCompressBinding((RelativeLayout) rootView, footer, header, iv, ivSpinner, layoutAd,
                    layoutInfo, layoutKeepOriginalRatio, layoutMax, layoutParent, pbAfter, pbBefore, seekBarCompress,
                    tvAfter, tvBefore, tvCompressInfo, tvCompressValue, viewBelowInfo, viewBelowSeekbar);
        }
        // Example: if every ID up to pb_before is present but seek_bar_compress is not, viewName
        // was last set to seekBarCompress, so the message ends with that name and the later views
        // are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(viewName));
    }
}
