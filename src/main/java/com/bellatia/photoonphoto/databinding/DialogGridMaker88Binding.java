/*
 * Builds a holder for the views of the dialog_grid_maker_8_8 layout, so callers reach each view
 * through a final field instead of searching the tree themselves. Both inflate overloads end in
 * bind. bind looks up every required ID in a fixed order under the given root and passes the
 * results to the private constructor only when all are present. If any view is missing, bind
 * throws a NullPointerException that names it, so no instance is ever built with a field unset.
 * The root must be a RelativeLayout, and getRoot returns that same object.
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
 * Fields never change after construction. The private constructor that sets them is called only
 * from bind, after each lookup has returned non-null.
 */
public final class DialogGridMaker88Binding implements ViewBinding {
  /**
   * The view that bind searched. getRoot returns it so a caller can place it in a dialog or
   * container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout L1;

  @NonNull
  public final LinearLayout L2;

  @NonNull
  public final LinearLayout L3;

  /**
   * Holds a nested binding rather than a raw view. bind finds the view with ID header and wraps it
   * with UiHeaderPhotoCollageBinding.bind, so the header's children are reached through this
   * object.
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
  public final TouchImageView iv6;

  @NonNull
  public final TouchImageView iv7;

  @NonNull
  public final TouchImageView iv8;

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
  public final LinearLayout layout8;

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

  @NonNull
  public final View v4;

  @NonNull
  public final View v5;

  @NonNull
  public final View v6;

  @NonNull
  public final View v7;

  /**
   * Private, so bind is the only way to build an instance. It stores references without checking
   * them and relies on bind's null tests.
   */
  private DialogGridMaker88Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout L1,
      @NonNull LinearLayout L2, @NonNull LinearLayout L3,
      @NonNull UiHeaderPhotoCollageBinding header, @NonNull HorizontalListView hoLv,
      @NonNull TouchImageView iv1, @NonNull TouchImageView iv2, @NonNull TouchImageView iv3,
      @NonNull TouchImageView iv4, @NonNull TouchImageView iv5, @NonNull TouchImageView iv6,
      @NonNull TouchImageView iv7, @NonNull TouchImageView iv8, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull LinearLayout layout3, @NonNull LinearLayout layout4,
      @NonNull LinearLayout layout5, @NonNull LinearLayout layout6, @NonNull LinearLayout layout7,
      @NonNull LinearLayout layout8, @NonNull LinearLayout layoutCover,
      @NonNull RelativeLayout layoutData, @NonNull RelativeLayout layoutMax,
      @NonNull RelativeLayout layoutParent, @NonNull RelativeLayout layoutShadow, @NonNull View v1,
      @NonNull View v2, @NonNull View v3, @NonNull View v4, @NonNull View v5, @NonNull View v6,
      @NonNull View v7) {
    this.rootView = rootView;
    this.L1 = L1;
    this.L2 = L2;
    this.L3 = L3;
    this.header = header;
    this.hoLv = hoLv;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.iv7 = iv7;
    this.iv8 = iv8;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.layout8 = layout8;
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
    this.v7 = v7;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root-level layout_ attributes in the XML are not turned into
   * layout params until a caller adds the view somewhere.
   */
  @NonNull
  public static DialogGridMaker88Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is then added with
   * parent.addView.
   */
  @NonNull
  public static DialogGridMaker88Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. With attach true, LayoutInflater would return the parent,
    // and bind would search and cast the wrong root. Passing parent still lets the inflater build
    // layout params for the root.
    View root = inflater.inflate(R.layout.dialog_grid_maker_8_8, parent, false);
    if (attachToParent) {
      // Added after inflation so the returned binding still wraps the layout's own root. addView
      // appends it as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGridMaker88Binding bind(@NonNull View rootView) {
    // The name of the first view that is not found is reported in the exception.
    String missingId;
    // Each failed lookup leaves this labelled block with break missing and lands on the throw
    // below, skipping the constructor. Falling through to the return is the only exit without an
    // exception.
    missing: {
      // missingId is reassigned just before each lookup, so at any break it holds the name of the
      // lookup that failed. For example, if L1 through iv2 exist but iv3 does not, the message
      // reads "Missing required view with ID: iv3".
      missingId = "L1";
      // findViewById searches rootView and its descendants, and the result is assigned to the
      // declared type. A view with this ID but a different class fails with ClassCastException,
      // not with the missing-view message.
      LinearLayout L1 = rootView.findViewById(R.id.L1);
      if (L1 == null) {
        break missing;
      }

      missingId = "L2";
      LinearLayout L2 = rootView.findViewById(R.id.L2);
      if (L2 == null) {
        break missing;
      }

      missingId = "L3";
      LinearLayout L3 = rootView.findViewById(R.id.L3);
      if (L3 == null) {
        break missing;
      }

      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missing;
      }
      // Runs before the remaining lookups, so any error raised while binding the header surfaces
      // before hoLv and later IDs are checked.
      UiHeaderPhotoCollageBinding headerBinding = UiHeaderPhotoCollageBinding.bind(header);

      missingId = "hoLv";
      HorizontalListView hoLv = rootView.findViewById(R.id.hoLv);
      if (hoLv == null) {
        break missing;
      }

      missingId = "iv1";
      TouchImageView iv1 = rootView.findViewById(R.id.iv1);
      if (iv1 == null) {
        break missing;
      }

      missingId = "iv2";
      TouchImageView iv2 = rootView.findViewById(R.id.iv2);
      if (iv2 == null) {
        break missing;
      }

      missingId = "iv3";
      TouchImageView iv3 = rootView.findViewById(R.id.iv3);
      if (iv3 == null) {
        break missing;
      }

      missingId = "iv4";
      TouchImageView iv4 = rootView.findViewById(R.id.iv4);
      if (iv4 == null) {
        break missing;
      }

      missingId = "iv5";
      TouchImageView iv5 = rootView.findViewById(R.id.iv5);
      if (iv5 == null) {
        break missing;
      }

      missingId = "iv6";
      TouchImageView iv6 = rootView.findViewById(R.id.iv6);
      if (iv6 == null) {
        break missing;
      }

      missingId = "iv7";
      TouchImageView iv7 = rootView.findViewById(R.id.iv7);
      if (iv7 == null) {
        break missing;
      }

      missingId = "iv8";
      TouchImageView iv8 = rootView.findViewById(R.id.iv8);
      if (iv8 == null) {
        break missing;
      }

      missingId = "layout1";
      LinearLayout layout1 = rootView.findViewById(R.id.layout1);
      if (layout1 == null) {
        break missing;
      }

      missingId = "layout2";
      LinearLayout layout2 = rootView.findViewById(R.id.layout2);
      if (layout2 == null) {
        break missing;
      }

      missingId = "layout3";
      LinearLayout layout3 = rootView.findViewById(R.id.layout3);
      if (layout3 == null) {
        break missing;
      }

      missingId = "layout4";
      LinearLayout layout4 = rootView.findViewById(R.id.layout4);
      if (layout4 == null) {
        break missing;
      }

      missingId = "layout5";
      LinearLayout layout5 = rootView.findViewById(R.id.layout5);
      if (layout5 == null) {
        break missing;
      }

      missingId = "layout6";
      LinearLayout layout6 = rootView.findViewById(R.id.layout6);
      if (layout6 == null) {
        break missing;
      }

      missingId = "layout7";
      LinearLayout layout7 = rootView.findViewById(R.id.layout7);
      if (layout7 == null) {
        break missing;
      }

      missingId = "layout8";
      LinearLayout layout8 = rootView.findViewById(R.id.layout8);
      if (layout8 == null) {
        break missing;
      }

      missingId = "layoutCover";
      LinearLayout layoutCover = rootView.findViewById(R.id.layoutCover);
      if (layoutCover == null) {
        break missing;
      }

      missingId = "layoutData";
      RelativeLayout layoutData = rootView.findViewById(R.id.layoutData);
      if (layoutData == null) {
        break missing;
      }

      missingId = "layoutMax";
      RelativeLayout layoutMax = rootView.findViewById(R.id.layoutMax);
      if (layoutMax == null) {
        break missing;
      }

      // The name reported here is layoutParent, while the resource ID read on the next line is
      // layout_parent, so this message does not match the XML ID as written.
      missingId = "layoutParent";
      RelativeLayout layoutParent = rootView.findViewById(R.id.layout_parent);
      if (layoutParent == null) {
        break missing;
      }

      missingId = "layoutShadow";
      RelativeLayout layoutShadow = rootView.findViewById(R.id.layoutShadow);
      if (layoutShadow == null) {
        break missing;
      }

      missingId = "v1";
      View v1 = rootView.findViewById(R.id.v1);
      if (v1 == null) {
        break missing;
      }

      missingId = "v2";
      View v2 = rootView.findViewById(R.id.v2);
      if (v2 == null) {
        break missing;
      }

      missingId = "v3";
      View v3 = rootView.findViewById(R.id.v3);
      if (v3 == null) {
        break missing;
      }

      missingId = "v4";
      View v4 = rootView.findViewById(R.id.v4);
      if (v4 == null) {
        break missing;
      }

      missingId = "v5";
      View v5 = rootView.findViewById(R.id.v5);
      if (v5 == null) {
        break missing;
      }

      missingId = "v6";
      View v6 = rootView.findViewById(R.id.v6);
      if (v6 == null) {
        break missing;
      }

      missingId = "v7";
      View v7 = rootView.findViewById(R.id.v7);
      if (v7 == null) {
        break missing;
      }

      // Reached only when every lookup above has succeeded. The cast requires the layout's root
      // element to be a RelativeLayout; any other root class throws ClassCastException here.
      return new DialogGridMaker88Binding((RelativeLayout) rootView, L1, L2, L3, headerBinding,
          hoLv, iv1, iv2, iv3, iv4, iv5, iv6, iv7, iv8, layout1, layout2, layout3, layout4, layout5,
          layout6, layout7, layout8, layoutCover, layoutData, layoutMax, layoutParent, layoutShadow,
          v1, v2, v3, v4, v5, v6, v7);
    }
    // Reached only through break missing. missingId is already assigned at that point, because it
    // is set to "L1" before the first possible break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
