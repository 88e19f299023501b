/*
 * Holds typed references to the views of the dialog_grid_maker_7_10 layout, so callers reach each
 * view through a field instead of repeated lookups. An instance comes from inflate, which inflates
 * that layout and passes its root to bind, or from calling bind directly on a view tree that is
 * already inflated. bind looks up 29 required views in a fixed order and wraps the header view in
 * its own UiHeaderPhotoCollageBinding. Only after every lookup succeeds does it call the private
 * constructor, so every field of a returned instance is non-null and stays tied to that one view
 * tree.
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

public final class DialogGridMaker710Binding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as RelativeLayout rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout L1;

  @NonNull
  public final LinearLayout L2;

  /**
   * A nested binding wrapping the view with ID header, so that view's own children are reached
   * through this object's fields rather than by searching this root.
   */
  @NonNull
  public final UiHeaderPhotoCollageBinding header;

  @NonNull
  public final HorizontalListView hoLv;

  /**
   * iv1 to iv7 are cast in bind, so a view of another class under one of these IDs fails with
   * ClassCastException instead of being reported as missing.
   */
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
  public final TouchImageView iv6;

  @NonNull
  public final TouchImageView iv7;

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
  public final LinearLayout layout6;

  @NonNull
  public final LinearLayout layout7;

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

  /**
   * v1 to v6 are kept as plain View with no cast in bind, so any view class under these IDs is
   * accepted.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final View v5;

  @NonNull
  public final View v6;

  /**
   * Only bind calls this, after all lookups succeed. Many parameters share a type, such as iv1 to
   * iv7, so swapping two arguments in bind's call would still compile but store the views in the
   * wrong fields.
   */
  private DialogGridMaker710Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout L1,
      @NonNull LinearLayout L2, @NonNull UiHeaderPhotoCollageBinding header,
      @NonNull HorizontalListView hoLv, @NonNull TouchImageView iv1, @NonNull TouchImageView iv2,
      @NonNull TouchImageView iv3, @NonNull TouchImageView iv4, @NonNull TouchImageView iv5,
      @NonNull TouchImageView iv6, @NonNull TouchImageView iv7, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull LinearLayout layout3, @NonNull LinearLayout layout4,
      @NonNull LinearLayout layout5, @NonNull LinearLayout layout6, @NonNull LinearLayout layout7,
      @NonNull LinearLayout layoutCover, @NonNull RelativeLayout layoutData,
      @NonNull RelativeLayout layoutMax, @NonNull RelativeLayout layoutParent,
      @NonNull RelativeLayout layoutShadow, @NonNull View v1, @NonNull View v2, @NonNull View v3,
      @NonNull View v4, @NonNull View v5, @NonNull View v6) {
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
    this.iv6 = iv6;
    this.iv7 = iv7;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.layoutCover = layoutCover;
    this.layoutData = layoutData;
    this.layoutMax = layoutMax;
    this.layoutParent = layoutParent;
    this.layoutShadow = layoutShadow;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.v5 = v5;
    this.v6 = v6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGridMaker710Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater has no parent from which to build LayoutParams for the
    // root, and the root's layout attributes are not applied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGridMaker710Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is used only to build LayoutParams, and the
    // inflater then returns the inflated root itself rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_grid_maker_7_10, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so a null
    // parent only works with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGridMaker710Binding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the error message.
    String missingViewId;
    // Each failed check breaks out of this labeled block and falls through to the throw. When
    // every view is found, the block ends with a return, so the throw runs only after a break.
    missingId: {
      // The name is set before each lookup so that a break carries the name of the view that
      // failed. For example, if L1 and L2 are found but header is not, the error ends with
      // "header". When several views are missing, the order of these checks decides which name is
      // reported.
      missingViewId = "L1";
      LinearLayout L1 = (LinearLayout) rootView.findViewById(R.id.L1);
      if (L1 == null) {
        break missingId;
      }

      missingViewId = "L2";
      LinearLayout L2 = (LinearLayout) rootView.findViewById(R.id.L2);
      if (L2 == null) {
        break missingId;
      }

      missingViewId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // Wraps the header view only once it is known to be present, and before hoLv is looked up.
      UiHeaderPhotoCollageBinding headerBinding = UiHeaderPhotoCollageBinding.bind(header);

      missingViewId = "hoLv";
      HorizontalListView hoLv = (HorizontalListView) rootView.findViewById(R.id.hoLv);
      if (hoLv == null) {
        break missingId;
      }

      missingViewId = "iv1";
      TouchImageView iv1 = (TouchImageView) rootView.findViewById(R.id.iv1);
      if (iv1 == null) {
        break missingId;
      }

      missingViewId = "iv2";
      TouchImageView iv2 = (TouchImageView) rootView.findViewById(R.id.iv2);
      if (iv2 == null) {
        break missingId;
      }

      missingViewId = "iv3";
      TouchImageView iv3 = (TouchImageView) rootView.findViewById(R.id.iv3);
      if (iv3 == null) {
        break missingId;
      }

      missingViewId = "iv4";
      TouchImageView iv4 = (TouchImageView) rootView.findViewById(R.id.iv4);
      if (iv4 == null) {
        break missingId;
      }

      missingViewId = "iv5";
      TouchImageView iv5 = (TouchImageView) rootView.findViewById(R.id.iv5);
      if (iv5 == null) {
        break missingId;
      }

      missingViewId = "iv6";
      TouchImageView iv6 = (TouchImageView) rootView.findViewById(R.id.iv6);
      if (iv6 == null) {
        break missingId;
      }

      missingViewId = "iv7";
      TouchImageView iv7 = (TouchImageView) rootView.findViewById(R.id.iv7);
      if (iv7 == null) {
        break missingId;
      }

      missingViewId = "layout1";
      LinearLayout layout1 = (LinearLayout) rootView.findViewById(R.id.layout1);
      if (layout1 == null) {
        break missingId;
      }

      missingViewId = "layout2";
      LinearLayout layout2 = (LinearLayout) rootView.findViewById(R.id.layout2);
      if (layout2 == null) {
        break missingId;
      }

      missingViewId = "layout3";
      LinearLayout layout3 = (LinearLayout) rootView.findViewById(R.id.layout3);
      if (layout3 == null) {
        break missingId;
      }

      missingViewId = "layout4";
      LinearLayout layout4 = (LinearLayout) rootView.findViewById(R.id.layout4);
      if (layout4 == null) {
        break missingId;
      }

      missingViewId = "layout5";
      LinearLayout layout5 = (LinearLayout) rootView.findViewById(R.id.layout5);
      if (layout5 == null) {
        break missingId;
      }

      missingViewId = "layout6";
      LinearLayout layout6 = (LinearLayout) rootView.findViewById(R.id.layout6);
      if (layout6 == null) {
        break missingId;
      }

      missingViewId = "layout7";
      LinearLayout layout7 = (LinearLayout) rootView.findViewById(R.id.layout7);
      if (layout7 == null) {
        break missingId;
      }

      missingViewId = "layoutCover";
      LinearLayout layoutCover = (LinearLayout) rootView.findViewById(R.id.layoutCover);
      if (layoutCover == null) {
        break missingId;
      }

      missingViewId = "layoutData";
      RelativeLayout layoutData = (RelativeLayout) rootView.findViewById(R.id.layoutData);
      if (layoutData == null) {
        break missingId;
      }

      missingViewId = "layoutMax";
      RelativeLayout layoutMax = (RelativeLayout) rootView.findViewById(R.id.layoutMax);
      if (layoutMax == null) {
        break missingId;
      }

      missingViewId = "layoutParent";
      // The field is named layoutParent but is found by the ID layout_parent. The error message
      // still uses "layoutParent".
      RelativeLayout layoutParent = (RelativeLayout) rootView.findViewById(R.id.layout_parent);
      if (layoutParent == null) {
        break missingId;
      }

      missingViewId = "layoutShadow";
      RelativeLayout layoutShadow = (RelativeLayout) rootView.findViewById(R.id.layoutShadow);
      if (layoutShadow == null) {
        break missingId;
      }

      missingViewId = "v1";
      View v1 = rootView.findViewById(R.id.v1);
      if (v1 == null) {
        break missingId;
      }

      missingViewId = "v2";
      View v2 = rootView.findViewById(R.id.v2);
      if (v2 == null) {
        break missingId;
      }

      missingViewId = "v3";
      View v3 = rootView.findViewById(R.id.v3);
      if (v3 == null) {
        break missingId;
      }

      missingViewId = "v4";
      View v4 = rootView.findViewById(R.id.v4);
      if (v4 == null) {
        break missingId;
      }

      missingViewId = "v5";
      View v5 = rootView.findViewById(R.id.v5);
      if (v5 == null) {
        break missingId;
      }

      missingViewId = "v6";
      View v6 = rootView.findViewById(R.id.v6);
      if (v6 == null) {
        break missingId;
      }

      // The root is cast only after all child lookups pass, so a root that is not a RelativeLayout
      // throws ClassCastException here even though every child was found.
      return new DialogGridMaker710Binding((RelativeLayout) rootView, L1, L2, headerBinding, hoLv,
          iv1, iv2, iv3, iv4, iv5, iv6, iv7, layout1, layout2, layout3, layout4, layout5, layout6,
          layout7, layoutCover, layoutData, layoutMax, layoutParent, layoutShadow, v1, v2, v3, v4,
          v5, v6);
    }
    // The message is the fixed prefix followed by the name recorded last, for example "Missing
    // required view with ID: iv5".
    throw new NullPointerException("Missing required view with ID: ".concat(missingViewId));
  }
}
