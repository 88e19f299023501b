/*
 * Holds direct references to the views of the dialog_grid_maker_7_8 layout so code working with it
 * needs no repeated lookups. The inflate overloads expand that layout and hand its root to bind.
 * bind finds each required child by ID, wraps the header view in a UiHeaderPhotoCollageBinding,
 * and passes all of them to the private constructor. If any lookup comes back empty, no instance
 * is made and a NullPointerException names the first missing view.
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

public final class DialogGridMaker78Binding implements ViewBinding {
  /**
   * Comes from the view passed to bind after a cast to RelativeLayout; a root of any other type
   * makes bind fail before this field is assigned.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout L1;

  @NonNull
  public final LinearLayout L2;

  @NonNull
  public final LinearLayout L3;

  @NonNull
  public final LinearLayout L4;

  /**
   * Holds the nested binding for the included header rather than the header view itself, so the
   * header's own children are reached through it.
   */
  @NonNull
  public final UiHeaderPhotoCollageBinding header;

  @NonNull
  public final HorizontalListView hoLv;

  /**
   * iv1 to iv7 are seven TouchImageView fields, each found under the ID with the same name; bind
   * fails if any one of them is missing.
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

  /**
   * Its resource ID is layout_parent, yet a failed lookup reports the field name layoutParent, so
   * search the XML for layout_parent when that message appears.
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

  @NonNull
  public final View v5;

  @NonNull
  public final View v6;

  /**
   * Only bind calls this, and only once each argument has passed its null check, so every field
   * here is guaranteed non-null.
   */
  private DialogGridMaker78Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout L1,
      @NonNull LinearLayout L2, @NonNull LinearLayout L3, @NonNull LinearLayout L4,
      @NonNull UiHeaderPhotoCollageBinding header, @NonNull HorizontalListView hoLv,
      @NonNull TouchImageView iv1, @NonNull TouchImageView iv2, @NonNull TouchImageView iv3,
      @NonNull TouchImageView iv4, @NonNull TouchImageView iv5, @NonNull TouchImageView iv6,
      @NonNull TouchImageView iv7, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layout3, @NonNull LinearLayout layout4, @NonNull LinearLayout layout5,
      @NonNull LinearLayout layout6, @NonNull LinearLayout layout7,
      @NonNull LinearLayout layoutCover, @NonNull RelativeLayout layoutData,
      @NonNull RelativeLayout layoutMax, @NonNull RelativeLayout layoutParent,
      @NonNull RelativeLayout layoutShadow, @NonNull View v1, @NonNull View v2, @NonNull View v3,
      @NonNull View v4, @NonNull View v5, @NonNull View v6) {
    this.rootView = rootView;
    this.L1 = L1;
    this.L2 = L2;
    this.L3 = L3;
    this.L4 = L4;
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
  public static DialogGridMaker78Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root is free-standing until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGridMaker78Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here so the inflater returns the layout's root and not parent;
    // parent is still passed so the root's layout params can be generated from it.
    View root = inflater.inflate(R.layout.dialog_grid_maker_7_8, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a missing view throws while the root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static DialogGridMaker78Binding bind(@NonNull View rootView) {
    // Each lookup that finds nothing records the view's name and leaves the block.
    String id;
    // Success returns from within the block; the throw below is reached only by a break, so id is
    // always assigned by then. Checks go in a fixed order and stop at the first failure: with both
    // layout2 and v4 absent, only layout2 is reported.
    missingId: {
      // The lookup covers rootView and its whole subtree, so the ID may sit at any depth in the
      // layout.
      LinearLayout L1 = rootView.findViewById(R.id.L1);
      if (L1 == null) {
        id = "L1";
        break missingId;
      }

      LinearLayout L2 = rootView.findViewById(R.id.L2);
      if (L2 == null) {
        id = "L2";
        break missingId;
      }

      LinearLayout L3 = rootView.findViewById(R.id.L3);
      if (L3 == null) {
        id = "L3";
        break missingId;
      }

      LinearLayout L4 = rootView.findViewById(R.id.L4);
      if (L4 == null) {
        id = "L4";
        break missingId;
      }

      View header;
      header = rootView.findViewById(R.id.header);
      if (header == null) {
        id = "header";
        break missingId;
      }
      // Called only with a non-null header view; exceptions from the nested bind are not caught
      // here and propagate to the caller.
      UiHeaderPhotoCollageBinding binding_header = UiHeaderPhotoCollageBinding.bind(header);

      HorizontalListView hoLv = rootView.findViewById(R.id.hoLv);
      if (hoLv == null) {
        id = "hoLv";
        break missingId;
      }

      TouchImageView iv1 = rootView.findViewById(R.id.iv1);
      if (iv1 == null) {
        id = "iv1";
        break missingId;
      }

      TouchImageView iv2 = rootView.findViewById(R.id.iv2);
      if (iv2 == null) {
        id = "iv2";
        break missingId;
      }

      TouchImageView iv3 = rootView.findViewById(R.id.iv3);
      if (iv3 == null) {
        id = "iv3";
        break missingId;
      }

      TouchImageView iv4 = rootView.findViewById(R.id.iv4);
      if (iv4 == null) {
        id = "iv4";
        break missingId;
      }

      TouchImageView iv5 = rootView.findViewById(R.id.iv5);
      if (iv5 == null) {
        id = "iv5";
        break missingId;
      }

      TouchImageView iv6 = rootView.findViewById(R.id.iv6);
      if (iv6 == null) {
        id = "iv6";
        break missingId;
      }

      TouchImageView iv7 = rootView.findViewById(R.id.iv7);
      if (iv7 == null) {
        id = "iv7";
        break missingId;
      }

      LinearLayout layout1 = rootView.findViewById(R.id.layout1);
      if (layout1 == null) {
        id = "layout1";
        break missingId;
      }

      LinearLayout layout2 = rootView.findViewById(R.id.layout2);
      if (layout2 == null) {
        id = "layout2";
        break missingId;
      }

      LinearLayout layout3 = rootView.findViewById(R.id.layout3);
      if (layout3 == null) {
        id = "layout3";
        break missingId;
      }

      LinearLayout layout4 = rootView.findViewById(R.id.layout4);
      if (layout4 == null) {
        id = "layout4";
        break missingId;
      }

      LinearLayout layout5 = rootView.findViewById(R.id.layout5);
      if (layout5 == null) {
        id = "layout5";
        break missingId;
      }

      LinearLayout layout6 = rootView.findViewById(R.id.layout6);
      if (layout6 == null) {
        id = "layout6";
        break missingId;
      }

      LinearLayout layout7 = rootView.findViewById(R.id.layout7);
      if (layout7 == null) {
        id = "layout7";
        break missingId;
      }

      LinearLayout layoutCover = rootView.findViewById(R.id.layoutCover);
      if (layoutCover == null) {
        id = "layoutCover";
        break missingId;
      }

      RelativeLayout layoutData = rootView.findViewById(R.id.layoutData);
      if (layoutData == null) {
        id = "layoutData";
        break missingId;
      }

      RelativeLayout layoutMax = rootView.findViewById(R.id.layoutMax);
      if (layoutMax == null) {
        id = "layoutMax";
        break missingId;
      }

      RelativeLayout layoutParent = rootView.findViewById(R.id.layout_parent);
      if (layoutParent == null) {
        id = "layoutParent";
        break missingId;
      }

      RelativeLayout layoutShadow = rootView.findViewById(R.id.layoutShadow);
      if (layoutShadow == null) {
        id = "layoutShadow";
        break missingId;
      }

      View v1;
      v1 = rootView.findViewById(R.id.v1);
      if (v1 == null) {
        id = "v1";
        break missingId;
      }

      View v2;
      v2 = rootView.findViewById(R.id.v2);
      if (v2 == null) {
        id = "v2";
        break missingId;
      }

      View v3;
      v3 = rootView.findViewById(R.id.v3);
      if (v3 == null) {
        id = "v3";
        break missingId;
      }

      View v4;
      v4 = rootView.findViewById(R.id.v4);
      if (v4 == null) {
        id = "v4";
        break missingId;
      }

      View v5;
      v5 = rootView.findViewById(R.id.v5);
      if (v5 == null) {
        id = "v5";
        break missingId;
      }

      View v6;
      v6 = rootView.findViewById(R.id.v6);
      if (v6 == null) {
        id = "v6";
        break missingId;
      }

      // The RelativeLayout cast happens last, so a root of another type throws ClassCastException
      // only after all lookups succeed.
      return new DialogGridMaker78Binding((RelativeLayout) rootView, L1, L2, L3, L4,
          binding_header, hoLv, iv1, iv2, iv3, iv4, iv5, iv6, iv7, layout1, layout2, layout3,
          layout4, layout5, layout6, layout7, layoutCover, layoutData, layoutMax, layoutParent,
          layoutShadow, v1, v2, v3, v4, v5, v6);
    }
    // The ID in the message is the recorded field name; for example, a missing layout_parent
    // produces "Missing required view with ID: layoutParent".
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
