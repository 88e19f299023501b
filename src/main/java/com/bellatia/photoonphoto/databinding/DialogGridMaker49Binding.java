/*
 * Holds typed references to the views of the dialog_grid_maker_4_9 layout. Compared with the 4_7
 * and 4_8 bindings, it adds L1 and layoutCover and has no field named layout. The inflate
 * overloads create the tree and pass its root to bind. bind looks up each required child by ID in
 * a fixed order, starting with L1, wraps the header view in its own binding, and passes everything
 * to the private constructor. Every field is final, so an instance refers to the single tree it
 * was bound from.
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

/**
 * Instances come only from bind, because the constructor is private; getRoot serves callers that
 * use the ViewBinding interface.
 */
public final class DialogGridMaker49Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout L1;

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
   * Takes the views exactly as bind found them, in lookup order, and stores them without further
   * checks.
   */
  private DialogGridMaker49Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout L1,
      @NonNull UiHeaderPhotoCollageBinding header, @NonNull HorizontalListView hoLv,
      @NonNull TouchImageView iv1, @NonNull TouchImageView iv2, @NonNull TouchImageView iv3,
      @NonNull TouchImageView iv4, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layout3, @NonNull LinearLayout layout4,
      @NonNull LinearLayout layoutCover, @NonNull RelativeLayout layoutData,
      @NonNull RelativeLayout layoutMax, @NonNull RelativeLayout layoutParent,
      @NonNull RelativeLayout layoutShadow, @NonNull View v1, @NonNull View v2, @NonNull View v3) {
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGridMaker49Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGridMaker49Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_grid_maker_4_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the attach, so a failed lookup throws while the root remains inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogGridMaker49Binding bind(@NonNull View rootView) {
    // Set to the name of each view just before its lookup, so a break leaves the failed name here.
    // L1 is checked first, so if both L1 and layoutCover are missing the message names L1.
    String missingId;
    missingId: {
      missingId = "L1";
      LinearLayout L1 = rootView.findViewById(R.id.L1);
      if (L1 == null) {
        break missingId;
      }

      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // Should the nested bind throw, that exception leaves here and the remaining lookups are
      // skipped.
      UiHeaderPhotoCollageBinding binding_header = UiHeaderPhotoCollageBinding.bind(header);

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

      // Reached only after every lookup succeeds; here a root that is not a RelativeLayout raises
      // ClassCastException.
      return new DialogGridMaker49Binding((RelativeLayout) rootView, L1, binding_header, hoLv, iv1,
          iv2, iv3, iv4, layout1, layout2, layout3, layout4, layoutCover, layoutData, layoutMax,
          layoutParent, layoutShadow, v1, v2, v3);
    }
    // Only a break leads here, e.g. a missing layoutCover gives "Missing required view with ID:
    // layoutCover".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
