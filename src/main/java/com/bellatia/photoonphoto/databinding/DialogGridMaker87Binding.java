/*
 * Builds a typed holder for the views of the dialog_grid_maker_8_7 layout, with the same
 * thirty-three child fields, types and lookup order as the 8_6 binding; only the layout resource
 * differs. Either inflate overload creates the tree and hands it to bind. Bind resolves each child
 * in sequence, stops at the first absent one and throws a NullPointerException carrying its name;
 * otherwise it passes everything to the private constructor. A returned instance therefore holds
 * non-null views, and its root has passed a cast to RelativeLayout.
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
 * Built only through bind or inflate, because the constructor is private. All references are final
 * and fixed when the instance is created, so re-inflating the layout requires a new binding
 * object.
 */
public final class DialogGridMaker87Binding implements ViewBinding {
  /**
   * The root view handed to bind, returned by getRoot without further lookup.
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
   * Holds the nested binding for the included header layout, so header children are reached as
   * header's fields rather than through this class.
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

  /**
   * Looked up with the resource id layout_parent, although the field is named layoutParent; both
   * names have to be kept in step when either changes.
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

  @NonNull
  public final View v7;

  /**
   * Only bind calls this, and only after each argument has been found. The long run of same-typed
   * parameters means the argument order in that call is what ties each field to its view.
   */
  private DialogGridMaker87Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout L1,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives back the object passed to bind, already typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static DialogGridMaker87Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root carries no container layout params and the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGridMaker87Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToRoot false makes the inflater create layout params matching
    // parent for the root, without adding it; attaching happens just below when requested.
    View root = inflater.inflate(R.layout.dialog_grid_maker_8_7, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. Attaching does not affect bind,
      // which looks only inside root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGridMaker87Binding bind(@NonNull View rootView) {
    // Each lookup records the view's name first so a missing view can be reported.
    String missingId;
    // Any null lookup breaks out of this labelled block to the throw after it; a full pass returns
    // inside the block. Example: if every view up to iv8 is found but layout1 is not, missingId is
    // "layout1" at the break, the exception names layout1, and layout2 onward are not searched.
    missingId: {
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

      missingId = "L3";
      LinearLayout L3 = rootView.findViewById(R.id.L3);
      if (L3 == null) {
        break missingId;
      }

      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // The header include is null-checked first, so its absence is reported as "header" before
      // its contents are bound.
      UiHeaderPhotoCollageBinding headerBinding = UiHeaderPhotoCollageBinding.bind(header);

      missingId = "hoLv";
      HorizontalListView hoLv = rootView.findViewById(R.id.hoLv);
      if (hoLv == null) {
        break missingId;
      }

      missingId = "iv1";
      // The assignment casts the findViewById result to TouchImageView, so a view of a different
      // class under this id throws ClassCastException rather than the missing-view exception.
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

      missingId = "iv6";
      TouchImageView iv6 = rootView.findViewById(R.id.iv6);
      if (iv6 == null) {
        break missingId;
      }

      missingId = "iv7";
      TouchImageView iv7 = rootView.findViewById(R.id.iv7);
      if (iv7 == null) {
        break missingId;
      }

      missingId = "iv8";
      TouchImageView iv8 = rootView.findViewById(R.id.iv8);
      if (iv8 == null) {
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

      missingId = "layout6";
      LinearLayout layout6 = rootView.findViewById(R.id.layout6);
      if (layout6 == null) {
        break missingId;
      }

      missingId = "layout7";
      LinearLayout layout7 = rootView.findViewById(R.id.layout7);
      if (layout7 == null) {
        break missingId;
      }

      missingId = "layout8";
      LinearLayout layout8 = rootView.findViewById(R.id.layout8);
      if (layout8 == null) {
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
      // Failure here reports "layoutParent", the field name, while the XML id is layout_parent.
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

      missingId = "v5";
      View v5 = rootView.findViewById(R.id.v5);
      if (v5 == null) {
        break missingId;
      }

      missingId = "v6";
      View v6 = rootView.findViewById(R.id.v6);
      if (v6 == null) {
        break missingId;
      }

      missingId = "v7";
      View v7 = rootView.findViewById(R.id.v7);
      if (v7 == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout happens only after all lookups pass, so a root of
      // another type fails here with ClassCastException.
      return new DialogGridMaker87Binding((RelativeLayout) rootView, L1, L2, L3, headerBinding,
          hoLv, iv1, iv2, iv3, iv4, iv5, iv6, iv7, iv8, layout1, layout2, layout3, layout4, layout5,
          layout6, layout7, layout8, layoutCover, layoutData, layoutMax, layoutParent, layoutShadow,
          v1, v2, v3, v4, v5, v6, v7);
    }
    // Only reachable through a break, at which point missingId names the first view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
