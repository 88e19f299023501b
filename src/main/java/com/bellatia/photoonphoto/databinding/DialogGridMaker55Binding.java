/*
 * Maps the dialog_grid_maker_5_5 layout onto final fields: L1, L2, header, hoLv, five
 * TouchImageView fields, five layout rows, layoutCover, four RelativeLayouts and v1 to v4. The
 * inflate overloads create the tree and pass its root to bind. bind checks each ID in turn and
 * constructs the binding only when every lookup succeeded. The first missing ID becomes a
 * NullPointerException message. Fields never change after the constructor, and getRoot returns the
 * root view bind was given.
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

public final class DialogGridMaker55Binding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout, kept private behind getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Checked first in bind, ahead of header, so its absence is reported before any other missing
   * view.
   */
  @NonNull
  public final LinearLayout L1;

  @NonNull
  public final LinearLayout L2;

  /**
   * Holds the result of running UiHeaderPhotoCollageBinding.bind on the view with ID header.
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
  public final TouchImageView iv5;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layoutCover;

  @NonNull
  public final RelativeLayout layoutData;

  @NonNull
  public final RelativeLayout layoutMax;

  /**
   * Sourced from R.id.layout_parent, unlike the field name's spelling.
   */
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

  @NonNull
  public final View v4;

  /**
   * Private, so bind is the only caller, and it reaches here only after each argument was found
   * non-null.
   */
  private DialogGridMaker55Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout L1,
      @NonNull LinearLayout L2, @NonNull UiHeaderPhotoCollageBinding header,
      @NonNull HorizontalListView hoLv, @NonNull TouchImageView iv1, @NonNull TouchImageView iv2,
      @NonNull TouchImageView iv3, @NonNull TouchImageView iv4, @NonNull TouchImageView iv5,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull LinearLayout layout4, @NonNull LinearLayout layout5,
      @NonNull LinearLayout layoutCover, @NonNull RelativeLayout layoutData,
      @NonNull RelativeLayout layoutMax, @NonNull RelativeLayout layoutParent,
      @NonNull RelativeLayout layoutShadow, @NonNull View v1, @NonNull View v2, @NonNull View v3,
      @NonNull View v4) {
    this.rootView = rootView;
    this.L1 = L1;
    this.L2 = L2;
    this.header = header;
    this.hoLv = hoLv;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layoutCover = layoutCover;
    this.layoutData = layoutData;
    this.layoutMax = layoutMax;
    this.layoutParent = layoutParent;
    this.layoutShadow = layoutShadow;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGridMaker55Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root's XML layout parameters are not applied and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGridMaker55Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can derive the root's layout params; attachToRoot is
    // false and attaching happens below.
    View root = inflater.inflate(R.layout.dialog_grid_maker_5_5, parent, false);
    // A true flag requires a non-null parent, as addView is called on it. Attaching comes before
    // bind, so a later bind failure leaves the root in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGridMaker55Binding bind(@NonNull View rootView) {
    // Each lookup records the name of the view so a missing one can be reported.
    String missingId;
    // A failed lookup breaks out of this labeled block to the throw, and missingId still holds the
    // name of the view just sought. Success returns from inside. The order is fixed, so with
    // header and layoutCover both missing, only header is named.
    missingId: {
      // L1 and L2 are searched before header here, unlike the field order in the other grid
      // bindings. A missing L2 is therefore reported even when the header view is also absent.
      missingId = "L1";
      LinearLayout L1 = rootView.findViewById(R.id.L1);
      if (L1 == null) {
        break missingId;
      }

      missingId = "L2";
      LinearLayout L2 = rootView.findViewById(R.id.L2);
      if (L2 == null) {
        break missingId;
      }

      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // The nested bind checks the header's own children and throws from inside if one is missing,
      // before hoLv is searched.
      UiHeaderPhotoCollageBinding bindingHeader = UiHeaderPhotoCollageBinding.bind(header);

      missingId = "hoLv";
      HorizontalListView hoLv = rootView.findViewById(R.id.hoLv);
      if (hoLv == null) {
        break missingId;
      }

      missingId = "iv1";
      TouchImageView iv1 = rootView.findViewById(R.id.iv1);
      if (iv1 == null) {
        break missingId;
      }

      missingId = "iv2";
      TouchImageView iv2 = rootView.findViewById(R.id.iv2);
      if (iv2 == null) {
        break missingId;
      }

      missingId = "iv3";
      TouchImageView iv3 = rootView.findViewById(R.id.iv3);
      if (iv3 == null) {
        break missingId;
      }

      missingId = "iv4";
      TouchImageView iv4 = rootView.findViewById(R.id.iv4);
      if (iv4 == null) {
        break missingId;
      }

      missingId = "iv5";
      TouchImageView iv5 = rootView.findViewById(R.id.iv5);
      if (iv5 == null) {
        break missingId;
      }

      missingId = "layout1";
      LinearLayout layout1 = rootView.findViewById(R.id.layout1);
      if (layout1 == null) {
        break missingId;
      }

      missingId = "layout2";
      LinearLayout layout2 = rootView.findViewById(R.id.layout2);
      if (layout2 == null) {
        break missingId;
      }

      missingId = "layout3";
      LinearLayout layout3 = rootView.findViewById(R.id.layout3);
      if (layout3 == null) {
        break missingId;
      }

      missingId = "layout4";
      LinearLayout layout4 = rootView.findViewById(R.id.layout4);
      if (layout4 == null) {
        break missingId;
      }

      missingId = "layout5";
      LinearLayout layout5 = rootView.findViewById(R.id.layout5);
      if (layout5 == null) {
        break missingId;
      }

      missingId = "layoutCover";
      LinearLayout layoutCover = rootView.findViewById(R.id.layoutCover);
      if (layoutCover == null) {
        break missingId;
      }

      missingId = "layoutData";
      RelativeLayout layoutData = rootView.findViewById(R.id.layoutData);
      if (layoutData == null) {
        break missingId;
      }

      missingId = "layoutMax";
      RelativeLayout layoutMax = rootView.findViewById(R.id.layoutMax);
      if (layoutMax == null) {
        break missingId;
      }

      missingId = "layoutParent";
      RelativeLayout layoutParent = rootView.findViewById(R.id.layout_parent);
      if (layoutParent == null) {
        break missingId;
      }

      missingId = "layoutShadow";
      RelativeLayout layoutShadow = rootView.findViewById(R.id.layoutShadow);
      if (layoutShadow == null) {
        break missingId;
      }

      missingId = "v1";
      View v1 = rootView.findViewById(R.id.v1);
      if (v1 == null) {
        break missingId;
      }

      missingId = "v2";
      View v2 = rootView.findViewById(R.id.v2);
      if (v2 == null) {
        break missingId;
      }

      missingId = "v3";
      View v3 = rootView.findViewById(R.id.v3);
      if (v3 == null) {
        break missingId;
      }

      missingId = "v4";
      View v4 = rootView.findViewById(R.id.v4);
      if (v4 == null) {
        break missingId;
      }

      // The cast demands a RelativeLayout root; any other view type throws ClassCastException here
      // after all lookups have passed.
      return new DialogGridMaker55Binding((RelativeLayout) rootView, L1, L2, bindingHeader, hoLv,
          iv1, iv2, iv3, iv4, iv5, layout1, layout2, layout3, layout4, layout5, layoutCover,
          layoutData, layoutMax, layoutParent, layoutShadow, v1, v2, v3, v4);
    }
    // Reached only by a break; for example, a missing L1 gives "Missing required view with ID:
    // L1".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
