/*
 * Wraps the view tree inflated from the dialog_grid_maker_6_7 layout in one object whose public
 * final fields point straight at 27 of its descendants. Either inflate method builds the tree,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each required id in a
 * fixed order, wraps the header subtree in its own binding, and calls the private constructor only
 * after every lookup has succeeded. A tree missing any id yields a NullPointerException naming
 * that view instead of a partly filled binding.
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
 * Holds references only: every field is assigned once in the constructor and keeps pointing at the
 * same view for the life of the object, so a binding stays tied to the one tree it was built from.
 */
public final class DialogGridMaker67Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout L1;

  @NonNull
  public final LinearLayout L2;

  @NonNull
  public final LinearLayout L3;

  /**
   * Not a view but a nested binding built from the view with id header, so that subtree's children
   * are reached through header's own fields.
   */
  @NonNull
  public final UiHeaderPhotoCollageBinding header;

  @NonNull
  public final HorizontalListView hoLv;

  /**
   * iv1 to iv6 are six separate TouchImageView fields, each found by its own id; adding a seventh
   * needs a field, a constructor parameter, a lookup in bind and a matching id in the layout.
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

  private DialogGridMaker67Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout L1,
      @NonNull LinearLayout L2, @NonNull LinearLayout L3, @NonNull UiHeaderPhotoCollageBinding header,
      @NonNull HorizontalListView hoLv, @NonNull TouchImageView iv1, @NonNull TouchImageView iv2,
      @NonNull TouchImageView iv3, @NonNull TouchImageView iv4, @NonNull TouchImageView iv5,
      @NonNull TouchImageView iv6, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layout3, @NonNull LinearLayout layout4, @NonNull LinearLayout layout5,
      @NonNull LinearLayout layout6, @NonNull LinearLayout layoutCover,
      @NonNull RelativeLayout layoutData, @NonNull RelativeLayout layoutMax,
      @NonNull RelativeLayout layoutParent, @NonNull RelativeLayout layoutShadow, @NonNull View v1,
      @NonNull View v2, @NonNull View v3, @NonNull View v4, @NonNull View v5) {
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

  @NonNull
  public static DialogGridMaker67Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no container, LayoutInflater does not apply the
    // root's layout_ attributes, and the tree stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGridMaker67Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies layout params for the root, and
    // attaching happens separately below, so the inflated root rather than the parent is what
    // reaches bind.
    View root = inflater.inflate(R.layout.dialog_grid_maker_6_7, parent, false);
    // A non-null parent is needed when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent before bind runs, so if bind throws on a missing id, the
    // view remains attached.
    return bind(root);
  }

  @NonNull
  public static DialogGridMaker67Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    int id;
    String missingId;
    // Each failed lookup records its name and breaks out of this labeled block to the throw below;
    // the block's only normal exit is the return, reached once all 27 lookups succeed.
    missingId: {
      id = R.id.L1;
      LinearLayout L1 = rootView.findViewById(id);
      if (L1 == null) {
        missingId = "L1";
        break missingId;
      }

      id = R.id.L2;
      LinearLayout L2 = rootView.findViewById(id);
      if (L2 == null) {
        missingId = "L2";
        break missingId;
      }

      id = R.id.L3;
      LinearLayout L3 = rootView.findViewById(id);
      if (L3 == null) {
        missingId = "L3";
        break missingId;
      }

      id = R.id.header;
      View header_ = rootView.findViewById(id);
      if (header_ == null) {
        missingId = "header";
        break missingId;
      }
      // The header is first checked as a plain View, then handed to
      // UiHeaderPhotoCollageBinding.bind; anything that call throws passes straight out of this
      // method.
      UiHeaderPhotoCollageBinding header = UiHeaderPhotoCollageBinding.bind(header_);

      id = R.id.hoLv;
      HorizontalListView hoLv = rootView.findViewById(id);
      if (hoLv == null) {
        missingId = "hoLv";
        break missingId;
      }

      id = R.id.iv1;
      TouchImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        missingId = "iv1";
        break missingId;
      }

      id = R.id.iv2;
      TouchImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        missingId = "iv2";
        break missingId;
      }

      id = R.id.iv3;
      TouchImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        missingId = "iv3";
        break missingId;
      }

      id = R.id.iv4;
      TouchImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        missingId = "iv4";
        break missingId;
      }

      id = R.id.iv5;
      TouchImageView iv5 = rootView.findViewById(id);
      if (iv5 == null) {
        missingId = "iv5";
        break missingId;
      }

      id = R.id.iv6;
      TouchImageView iv6 = rootView.findViewById(id);
      if (iv6 == null) {
        missingId = "iv6";
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        missingId = "layout1";
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        missingId = "layout2";
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        missingId = "layout3";
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = rootView.findViewById(id);
      if (layout4 == null) {
        missingId = "layout4";
        break missingId;
      }

      id = R.id.layout5;
      LinearLayout layout5 = rootView.findViewById(id);
      if (layout5 == null) {
        missingId = "layout5";
        break missingId;
      }

      id = R.id.layout6;
      LinearLayout layout6 = rootView.findViewById(id);
      if (layout6 == null) {
        missingId = "layout6";
        break missingId;
      }

      id = R.id.layoutCover;
      LinearLayout layoutCover = rootView.findViewById(id);
      if (layoutCover == null) {
        missingId = "layoutCover";
        break missingId;
      }

      id = R.id.layoutData;
      RelativeLayout layoutData = rootView.findViewById(id);
      if (layoutData == null) {
        missingId = "layoutData";
        break missingId;
      }

      id = R.id.layoutMax;
      RelativeLayout layoutMax = rootView.findViewById(id);
      if (layoutMax == null) {
        missingId = "layoutMax";
        break missingId;
      }

      // The resource id is layout_parent, but the name reported on failure is the field name
      // layoutParent, so search the layout for layout_parent when this view is reported missing.
      id = R.id.layout_parent;
      RelativeLayout layoutParent = rootView.findViewById(id);
      if (layoutParent == null) {
        missingId = "layoutParent";
        break missingId;
      }

      id = R.id.layoutShadow;
      RelativeLayout layoutShadow = rootView.findViewById(id);
      if (layoutShadow == null) {
        missingId = "layoutShadow";
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        missingId = "v1";
        break missingId;
      }

      id = R.id.v2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        missingId = "v2";
        break missingId;
      }

      id = R.id.v3;
      View v3 = rootView.findViewById(id);
      if (v3 == null) {
        missingId = "v3";
        break missingId;
      }

      id = R.id.v4;
      View v4 = rootView.findViewById(id);
      if (v4 == null) {
        missingId = "v4";
        break missingId;
      }

      id = R.id.v5;
      View v5 = rootView.findViewById(id);
      if (v5 == null) {
        missingId = "v5";
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException even when every id was found.
      return new DialogGridMaker67Binding((RelativeLayout) rootView, L1, L2, L3, header, hoLv, iv1,
          iv2, iv3, iv4, iv5, iv6, layout1, layout2, layout3, layout4, layout5, layout6, layoutCover,
          layoutData, layoutMax, layoutParent, layoutShadow, v1, v2, v3, v4, v5);
    }
    // Example: if L1 through iv2 are found but iv3 is not, nothing after iv3 is looked up and the
    // message reads Missing required view with ID: iv3.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
