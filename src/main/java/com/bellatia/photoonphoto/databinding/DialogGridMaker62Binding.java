/*
 * Gives callers typed fields for every required view in the dialog_grid_maker_6_2 layout, with the
 * same set as the 6_1 binding plus one more LinearLayout, L3. inflate creates the view tree from
 * that layout and passes its root to bind. bind checks each id in a fixed order, binds the header
 * subtree through UiHeaderPhotoCollageBinding, and only then calls the private constructor. The
 * first id it cannot find aborts construction with a NullPointerException carrying that view's
 * name.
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
 * Every field is final and fixed at construction, so the binding cannot be pointed at a different
 * tree; binding new views means calling bind again.
 */
public final class DialogGridMaker62Binding implements ViewBinding {
  /**
   * Returned by getRoot with the concrete RelativeLayout type, so callers need no cast.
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
   * Holds a binding for the header subtree, not a plain View; its child views are reached through
   * this object's own fields.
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

  /**
   * Private so that instances come only from bind, which checks every reference before passing it
   * in.
   */
  private DialogGridMaker62Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout L1,
      @NonNull LinearLayout L2, @NonNull LinearLayout L3,
      @NonNull UiHeaderPhotoCollageBinding header, @NonNull HorizontalListView hoLv,
      @NonNull TouchImageView iv1, @NonNull TouchImageView iv2, @NonNull TouchImageView iv3,
      @NonNull TouchImageView iv4, @NonNull TouchImageView iv5, @NonNull TouchImageView iv6,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull LinearLayout layout4, @NonNull LinearLayout layout5, @NonNull LinearLayout layout6,
      @NonNull LinearLayout layoutCover, @NonNull RelativeLayout layoutData,
      @NonNull RelativeLayout layoutMax, @NonNull RelativeLayout layoutParent,
      @NonNull RelativeLayout layoutShadow, @NonNull View v1, @NonNull View v2, @NonNull View v3,
      @NonNull View v4, @NonNull View v5) {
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
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent with no attach, so the inflated root carries no parent-derived layout
   * params until the caller adds it to a container.
   */
  @NonNull
  public static DialogGridMaker62Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGridMaker62Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is this layout's root; attaching
    // is done by hand below when requested.
    View root = inflater.inflate(R.layout.dialog_grid_maker_6_2, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is invoked on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching means the same lookups run whether or not the root was added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, including one made by a caller's own inflater
   * call, as long as its root is a RelativeLayout and every listed id is present.
   */
  @NonNull
  public static DialogGridMaker62Binding bind(@NonNull View rootView) {
    // id tracks the resource being searched for, and missingName tracks the label to report; both
    // are reassigned before each lookup.
    int id;
    // name of the view reported when it is missing
    String missingName;
    // Each null result breaks out of this labelled block straight to the throw, so the return at
    // its end runs only when all 27 views resolved.
    missingId: {
      id = R.id.L1;
      missingName = "L1";
      LinearLayout L1 = rootView.findViewById(id);
      if (L1 == null) {
        break missingId;
      }

      id = R.id.L2;
      missingName = "L2";
      LinearLayout L2 = rootView.findViewById(id);
      if (L2 == null) {
        break missingId;
      }

      // L3 is checked right after L2, so a layout missing both reports L2, the first failure in
      // this order.
      id = R.id.L3;
      missingName = "L3";
      LinearLayout L3 = rootView.findViewById(id);
      if (L3 == null) {
        break missingId;
      }

      // The header is fetched as a plain View because it is handed to another binding's bind
      // rather than stored directly.
      id = R.id.header;
      missingName = "header";
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught here, so they leave this method unchanged
      // instead of producing the Missing required view message.
      UiHeaderPhotoCollageBinding binding_header = UiHeaderPhotoCollageBinding.bind(header);

      id = R.id.hoLv;
      missingName = "hoLv";
      HorizontalListView hoLv = rootView.findViewById(id);
      if (hoLv == null) {
        break missingId;
      }

      id = R.id.iv1;
      missingName = "iv1";
      TouchImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      missingName = "iv2";
      TouchImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      missingName = "iv3";
      TouchImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      missingName = "iv4";
      TouchImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      missingName = "iv5";
      TouchImageView iv5 = rootView.findViewById(id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv6;
      missingName = "iv6";
      TouchImageView iv6 = rootView.findViewById(id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.layout1;
      missingName = "layout1";
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      missingName = "layout2";
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      missingName = "layout3";
      LinearLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      missingName = "layout4";
      LinearLayout layout4 = rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      missingName = "layout5";
      LinearLayout layout5 = rootView.findViewById(id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout6;
      missingName = "layout6";
      LinearLayout layout6 = rootView.findViewById(id);
      if (layout6 == null) {
        break missingId;
      }

      id = R.id.layoutCover;
      missingName = "layoutCover";
      LinearLayout layoutCover = rootView.findViewById(id);
      if (layoutCover == null) {
        break missingId;
      }

      id = R.id.layoutData;
      missingName = "layoutData";
      RelativeLayout layoutData = rootView.findViewById(id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutMax;
      missingName = "layoutMax";
      RelativeLayout layoutMax = rootView.findViewById(id);
      if (layoutMax == null) {
        break missingId;
      }

      // The resource id is layout_parent but the name recorded is the camelCase field name, and
      // that name is what appears in any error.
      id = R.id.layout_parent;
      missingName = "layoutParent";
      RelativeLayout layoutParent = rootView.findViewById(id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.layoutShadow;
      missingName = "layoutShadow";
      RelativeLayout layoutShadow = rootView.findViewById(id);
      if (layoutShadow == null) {
        break missingId;
      }

      id = R.id.v1;
      missingName = "v1";
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      missingName = "v2";
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      missingName = "v3";
      View v3 = rootView.findViewById(id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      missingName = "v4";
      View v4 = rootView.findViewById(id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.v5;
      missingName = "v5";
      View v5 = rootView.findViewById(id);
      if (v5 == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the root is any other view type,
      // even when all ids were found.
      return new DialogGridMaker62Binding((RelativeLayout) rootView, L1, L2, L3, binding_header,
          hoLv, iv1, iv2, iv3, iv4, iv5, iv6, layout1, layout2, layout3, layout4, layout5, layout6,
          layoutCover, layoutData, layoutMax, layoutParent, layoutShadow, v1, v2, v3, v4, v5);
    }
    // The message joins the fixed prefix with missingName; for example, a missing hoLv gives
    // Missing required view with ID: hoLv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
