/*
 * Binds the views of the dialog_resize layout to typed, final fields, including two
 * CustomProgressBar views, a SeekBar and several value TextViews. inflate inflates the layout,
 * optionally adds the root to a parent, and then calls bind. bind can also be called on an
 * existing tree. It looks up 26 child ids in a fixed order and throws a NullPointerException
 * naming the first field whose view is absent. Otherwise it hands all the views to the private
 * constructor, and getRoot later returns the RelativeLayout that was bound.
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
 * Every field is assigned once in the constructor and never changes, so the binding keeps
 * referring to the views that existed when bind ran.
 */
public final class DialogResizeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the object passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final View header;

  /**
   * Typed as PinchImageView because bind assigns the lookup to that type; a view of another type
   * under R.id.iv makes bind throw ClassCastException.
   */
  @NonNull
  public final PinchImageView iv;

  @NonNull
  public final ImageView ivKeepOriginalRatio;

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
   * pbAfter and pbBefore are separate views under the ids pb_after and pb_before; both are found
   * and typed as CustomProgressBar.
   */
  @NonNull
  public final CustomProgressBar pbAfter;

  @NonNull
  public final CustomProgressBar pbBefore;

  @NonNull
  public final SeekBar seekBarRatio;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvBefore;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHeightValue;

  @NonNull
  public final TextView tvKeepOriginalRatio;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvRatioValue;

  @NonNull
  public final TextView tvWidth;

  @NonNull
  public final TextView tvWidthValue;

  @NonNull
  public final View viewBelowInfo;

  @NonNull
  public final View viewBelowRatio;

  @NonNull
  public final View viewBelowSize;

  /**
   * viewCenter and the three viewBelow fields are plain View references, so any specific behaviour
   * needs a cast by the caller.
   */
  @NonNull
  public final View viewCenter;

  /**
   * Private and unchecked; the non-null guarantee on every argument comes from bind, which is the
   * only caller.
   */
  private DialogResizeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout footer,
      @NonNull View header, @NonNull PinchImageView iv, @NonNull ImageView ivKeepOriginalRatio,
      @NonNull ImageView ivSpinner, @NonNull FrameLayout layoutAd,
      @NonNull LinearLayout layoutInfo, @NonNull RelativeLayout layoutKeepOriginalRatio,
      @NonNull RelativeLayout layoutMax, @NonNull RelativeLayout layoutParent,
      @NonNull CustomProgressBar pbAfter, @NonNull CustomProgressBar pbBefore,
      @NonNull SeekBar seekBarRatio, @NonNull TextView tvAfter, @NonNull TextView tvBefore,
      @NonNull TextView tvHeight, @NonNull TextView tvHeightValue,
      @NonNull TextView tvKeepOriginalRatio, @NonNull TextView tvRatio,
      @NonNull TextView tvRatioValue, @NonNull TextView tvWidth, @NonNull TextView tvWidthValue,
      @NonNull View viewBelowInfo, @NonNull View viewBelowRatio, @NonNull View viewBelowSize,
      @NonNull View viewCenter) {
    this.rootView = rootView;
    this.footer = footer;
    this.header = header;
    this.iv = iv;
    this.ivKeepOriginalRatio = ivKeepOriginalRatio;
    this.ivSpinner = ivSpinner;
    this.layoutAd = layoutAd;
    this.layoutInfo = layoutInfo;
    this.layoutKeepOriginalRatio = layoutKeepOriginalRatio;
    this.layoutMax = layoutMax;
    this.layoutParent = layoutParent;
    this.pbAfter = pbAfter;
    this.pbBefore = pbBefore;
    this.seekBarRatio = seekBarRatio;
    this.tvAfter = tvAfter;
    this.tvBefore = tvBefore;
    this.tvHeight = tvHeight;
    this.tvHeightValue = tvHeightValue;
    this.tvKeepOriginalRatio = tvKeepOriginalRatio;
    this.tvRatio = tvRatio;
    this.tvRatioValue = tvRatioValue;
    this.tvWidth = tvWidth;
    this.tvWidthValue = tvWidthValue;
    this.viewBelowInfo = viewBelowInfo;
    this.viewBelowRatio = viewBelowRatio;
    this.viewBelowSize = viewBelowSize;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object bind received, attached or not.
    return rootView;
  }

  @NonNull
  public static DialogResizeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means LayoutInflater builds no layout params for the root, and the root stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent
    // while leaving the actual addView to the check below.
    View root = inflater.inflate(R.layout.dialog_resize, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child still throws even though the root
    // may already be in parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast in the return throws ClassCastException, but
   * only after all 26 lookups have passed.
   */
  @NonNull
  public static DialogResizeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with the name of its field.
    String missingId;
    // Because missingId is set before each lookup, the order of these checks decides which name is
    // reported. If layout_ad is absent, the first five lookups succeed and the exception text ends
    // with "layoutAd".
    missingId: {
      missingId = "footer";
      // Each lookup searches rootView and its descendants, and findViewById also matches rootView
      // itself when the root carries the id.
      LinearLayout footer = rootView.findViewById(R.id.footer);
      if (footer == null) {
        break missingId;
      }

      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingId = "iv";
      PinchImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      missingId = "ivKeepOriginalRatio";
      ImageView ivKeepOriginalRatio = rootView.findViewById(R.id.iv_keep_original_ratio);
      if (ivKeepOriginalRatio == null) {
        break missingId;
      }

      missingId = "ivSpinner";
      ImageView ivSpinner = rootView.findViewById(R.id.iv_spinner);
      if (ivSpinner == null) {
        break missingId;
      }

      missingId = "layoutAd";
      FrameLayout layoutAd = rootView.findViewById(R.id.layout_ad);
      if (layoutAd == null) {
        break missingId;
      }

      missingId = "layoutInfo";
      LinearLayout layoutInfo = rootView.findViewById(R.id.layout_info);
      if (layoutInfo == null) {
        break missingId;
      }

      missingId = "layoutKeepOriginalRatio";
      RelativeLayout layoutKeepOriginalRatio = rootView.findViewById(R.id.layout_keep_original_ratio);
      if (layoutKeepOriginalRatio == null) {
        break missingId;
      }

      missingId = "layoutMax";
      RelativeLayout layoutMax = rootView.findViewById(R.id.layout_max);
      if (layoutMax == null) {
        break missingId;
      }

      missingId = "layoutParent";
      RelativeLayout layoutParent = rootView.findViewById(R.id.layout_parent);
      if (layoutParent == null) {
        break missingId;
      }

      missingId = "pbAfter";
      // The assignment casts to CustomProgressBar, so a view of another type under pb_after throws
      // ClassCastException rather than being reported as missing.
      CustomProgressBar pbAfter = rootView.findViewById(R.id.pb_after);
      if (pbAfter == null) {
        break missingId;
      }

      missingId = "pbBefore";
      CustomProgressBar pbBefore = rootView.findViewById(R.id.pb_before);
      if (pbBefore == null) {
        break missingId;
      }

      missingId = "seekBarRatio";
      // Same rule as the other lookups: a view under seek_bar_ratio that is not a SeekBar fails
      // with ClassCastException at this assignment.
      SeekBar seekBarRatio = rootView.findViewById(R.id.seek_bar_ratio);
      if (seekBarRatio == null) {
        break missingId;
      }

      missingId = "tvAfter";
      TextView tvAfter = rootView.findViewById(R.id.tv_after);
      if (tvAfter == null) {
        break missingId;
      }

      missingId = "tvBefore";
      TextView tvBefore = rootView.findViewById(R.id.tv_before);
      if (tvBefore == null) {
        break missingId;
      }

      missingId = "tvHeight";
      TextView tvHeight = rootView.findViewById(R.id.tv_height);
      if (tvHeight == null) {
        break missingId;
      }

      missingId = "tvHeightValue";
      TextView tvHeightValue = rootView.findViewById(R.id.tv_height_value);
      if (tvHeightValue == null) {
        break missingId;
      }

      missingId = "tvKeepOriginalRatio";
      TextView tvKeepOriginalRatio = rootView.findViewById(R.id.tv_keep_original_ratio);
      if (tvKeepOriginalRatio == null) {
        break missingId;
      }

      missingId = "tvRatio";
      TextView tvRatio = rootView.findViewById(R.id.tv_ratio);
      if (tvRatio == null) {
        break missingId;
      }

      missingId = "tvRatioValue";
      TextView tvRatioValue = rootView.findViewById(R.id.tv_ratio_value);
      if (tvRatioValue == null) {
        break missingId;
      }

      missingId = "tvWidth";
      TextView tvWidth = rootView.findViewById(R.id.tv_width);
      if (tvWidth == null) {
        break missingId;
      }

      missingId = "tvWidthValue";
      TextView tvWidthValue = rootView.findViewById(R.id.tv_width_value);
      if (tvWidthValue == null) {
        break missingId;
      }

      missingId = "viewBelowInfo";
      View viewBelowInfo = rootView.findViewById(R.id.view_below_info);
      if (viewBelowInfo == null) {
        break missingId;
      }

      missingId = "viewBelowRatio";
      View viewBelowRatio = rootView.findViewById(R.id.view_below_ratio);
      if (viewBelowRatio == null) {
        break missingId;
      }

      missingId = "viewBelowSize";
      View viewBelowSize = rootView.findViewById(R.id.view_below_size);
      if (viewBelowSize == null) {
        break missingId;
      }

      missingId = "viewCenter";
      View viewCenter = rootView.findViewById(R.id.view_center);
      if (viewCenter == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each of the 26 child fields plus the
      // root is non-null in the new binding.
      return new DialogResizeBinding((RelativeLayout) rootView, footer, header, iv,
          ivKeepOriginalRatio, ivSpinner, layoutAd, layoutInfo, layoutKeepOriginalRatio, layoutMax,
          layoutParent, pbAfter, pbBefore, seekBarRatio, tvAfter, tvBefore, tvHeight, tvHeightValue,
          tvKeepOriginalRatio, tvRatio, tvRatioValue, tvWidth, tvWidthValue, viewBelowInfo,
          viewBelowRatio, viewBelowSize, viewCenter);
    }
    // Only a break reaches this line; the message names the field, not the layout id, for example
    // "Missing required view with ID: viewCenter" when R.id.view_center is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
