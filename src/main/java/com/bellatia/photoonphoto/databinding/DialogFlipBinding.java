/*
 * Gives typed access to the views of the dialog_flip layout. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each required child by id, throws as soon as one
 * is absent, and only then calls the private constructor. Because bind is the only path to an
 * instance, every public field of a returned binding refers to a view that was present in the
 * tree. The binding keeps nothing but these final references, so a new one can be bound to another
 * inflated tree at any time.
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
import com.bellatia.photoonphoto.R;

public final class DialogFlipBinding implements ViewBinding {
  /**
   * The tree passed to bind, cast to RelativeLayout; it is private and reached only through
   * getRoot, which is what ViewBinding requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final View header;

  /**
   * Because the field is a PinchImageView, bind's generic findViewById result is cast on
   * assignment, so a view with this id of another class fails inside bind with ClassCastException.
   */
  @NonNull
  public final PinchImageView iv;

  @NonNull
  public final ImageView ivChoosePhoto;

  @NonNull
  public final ImageView ivFlipHorizontal;

  @NonNull
  public final ImageView ivFlipVertical;

  @NonNull
  public final ImageView ivSpinner;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final LinearLayout layoutChoosePhoto;

  @NonNull
  public final LinearLayout layoutFlipHorizontal;

  @NonNull
  public final LinearLayout layoutFlipVertical;

  @NonNull
  public final RelativeLayout layoutMax;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final TextView tvChoosePhoto;

  @NonNull
  public final TextView tvFlipHorizontal;

  @NonNull
  public final TextView tvFlipVertical;

  /**
   * Private so that only bind can create a binding, after it has checked that every argument is
   * non-null.
   */
  private DialogFlipBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout footer,
      @NonNull View header, @NonNull PinchImageView iv, @NonNull ImageView ivChoosePhoto,
      @NonNull ImageView ivFlipHorizontal, @NonNull ImageView ivFlipVertical,
      @NonNull ImageView ivSpinner, @NonNull FrameLayout layoutAd,
      @NonNull LinearLayout layoutChoosePhoto, @NonNull LinearLayout layoutFlipHorizontal,
      @NonNull LinearLayout layoutFlipVertical, @NonNull RelativeLayout layoutMax,
      @NonNull RelativeLayout layoutParent, @NonNull TextView tvChoosePhoto,
      @NonNull TextView tvFlipHorizontal, @NonNull TextView tvFlipVertical) {
    this.rootView = rootView;
    this.footer = footer;
    this.header = header;
    this.iv = iv;
    this.ivChoosePhoto = ivChoosePhoto;
    this.ivFlipHorizontal = ivFlipHorizontal;
    this.ivFlipVertical = ivFlipVertical;
    this.ivSpinner = ivSpinner;
    this.layoutAd = layoutAd;
    this.layoutChoosePhoto = layoutChoosePhoto;
    this.layoutFlipHorizontal = layoutFlipHorizontal;
    this.layoutFlipVertical = layoutFlipVertical;
    this.layoutMax = layoutMax;
    this.layoutParent = layoutParent;
    this.tvChoosePhoto = tvChoosePhoto;
    this.tvFlipHorizontal = tvFlipHorizontal;
    this.tvFlipVertical = tvFlipVertical;
  }

  /**
   * Returns the exact root given to bind, typed as RelativeLayout rather than View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the caller
   * decides where getRoot is placed.
   */
  @NonNull
  public static DialogFlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static DialogFlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so inflate returns the layout's own root and not parent;
    // passing parent still lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.dialog_flip, parent, false);
    // Attaching by hand after inflation keeps root as the value handed to bind in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlipBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // A break from any failed lookup jumps to the throw after the block; the block's last
    // statement returns, so the throw is reached only through a break.
    missingId: {
      // missingId is set before each lookup so that a break reports the view that failed; lookups
      // run in field order, so only the first absent view is named.
      missingId = "footer";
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
      // Example: if footer and header exist but no view has R.id.iv, the break here produces
      // "Missing required view with ID: iv" and no later lookup runs.
      PinchImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      missingId = "ivChoosePhoto";
      ImageView ivChoosePhoto = rootView.findViewById(R.id.iv_choose_photo);
      if (ivChoosePhoto == null) {
        break missingId;
      }

      missingId = "ivFlipHorizontal";
      ImageView ivFlipHorizontal = rootView.findViewById(R.id.iv_flip_horizontal);
      if (ivFlipHorizontal == null) {
        break missingId;
      }

      missingId = "ivFlipVertical";
      ImageView ivFlipVertical = rootView.findViewById(R.id.iv_flip_vertical);
      if (ivFlipVertical == null) {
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

      missingId = "layoutChoosePhoto";
      LinearLayout layoutChoosePhoto = rootView.findViewById(R.id.layout_choose_photo);
      if (layoutChoosePhoto == null) {
        break missingId;
      }

      missingId = "layoutFlipHorizontal";
      LinearLayout layoutFlipHorizontal = rootView.findViewById(R.id.layout_flip_horizontal);
      if (layoutFlipHorizontal == null) {
        break missingId;
      }

      missingId = "layoutFlipVertical";
      LinearLayout layoutFlipVertical = rootView.findViewById(R.id.layout_flip_vertical);
      if (layoutFlipVertical == null) {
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

      missingId = "tvChoosePhoto";
      TextView tvChoosePhoto = rootView.findViewById(R.id.tv_choose_photo);
      if (tvChoosePhoto == null) {
        break missingId;
      }

      missingId = "tvFlipHorizontal";
      TextView tvFlipHorizontal = rootView.findViewById(R.id.tv_flip_horizontal);
      if (tvFlipHorizontal == null) {
        break missingId;
      }

      missingId = "tvFlipVertical";
      TextView tvFlipVertical = rootView.findViewById(R.id.tv_flip_vertical);
      if (tvFlipVertical == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new DialogFlipBinding((RelativeLayout) rootView, footer, header, iv, ivChoosePhoto,
          ivFlipHorizontal, ivFlipVertical, ivSpinner, layoutAd, layoutChoosePhoto,
          layoutFlipHorizontal, layoutFlipVertical, layoutMax, layoutParent, tvChoosePhoto,
          tvFlipHorizontal, tvFlipVertical);
    }
    // The text carries the field name, not the resource name, so an absent iv_choose_photo is
    // reported as ivChoosePhoto.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
