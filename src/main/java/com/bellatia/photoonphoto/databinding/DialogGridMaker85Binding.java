/*
 * Binds the view tree of R.layout.dialog_grid_maker_8_5 to a RelativeLayout-rooted ViewBinding
 * with one typed public field for each of 33 descendant views found by ID. The two inflate
 * overloads inflate the layout and pass the root to bind, which can also be used alone on an
 * inflated view. bind resolves the views in a fixed order and throws naming the first one it
 * cannot find, so every binding it returns is fully populated. Its fields match those of
 * DialogGridMaker84Binding except that no L3 is looked up or stored.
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
 * Constructed only through bind, because the constructor is private; callers normally start from
 * one of the inflate methods.
 */
public final class DialogGridMaker85Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * L1, L2 and L4 are the only L fields; this binding has no L3.
   */
  @NonNull
  public final LinearLayout L1;

  @NonNull
  public final LinearLayout L2;

  @NonNull
  public final LinearLayout L4;

  /**
   * A nested binding created from the header view, so callers reach the header's children through
   * it instead of through a raw View.
   */
  @NonNull
  public final UiHeaderPhotoCollageBinding header;

  /**
   * The element with ID hoLv must be a HorizontalListView or a subclass, or the typed assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final HorizontalListView hoLv;

  /**
   * iv1 through iv8 share the TouchImageView type and are stored exactly as found.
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
  public final TouchImageView iv8;

  /**
   * layout1 through layout8 are LinearLayouts kept apart from the L fields despite the shared
   * type.
   */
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
   * Bound from resource ID layout_parent, while the field name and any missing-view message use
   * layoutParent.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutShadow;

  /**
   * v1 through v7 are typed only as View, so callers must cast them to reach subtype methods.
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

  @NonNull
  public final View v7;

  /**
   * Stores the arguments without checking them; bind guarantees each is non-null before calling
   * this.
   */
  private DialogGridMaker85Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout L1,
      @NonNull LinearLayout L2, @NonNull LinearLayout L4, @NonNull UiHeaderPhotoCollageBinding header,
      @NonNull HorizontalListView hoLv, @NonNull TouchImageView iv1, @NonNull TouchImageView iv2,
      @NonNull TouchImageView iv3, @NonNull TouchImageView iv4, @NonNull TouchImageView iv5,
      @NonNull TouchImageView iv6, @NonNull TouchImageView iv7, @NonNull TouchImageView iv8,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull LinearLayout layout4, @NonNull LinearLayout layout5, @NonNull LinearLayout layout6,
      @NonNull LinearLayout layout7, @NonNull LinearLayout layout8, @NonNull LinearLayout layoutCover,
      @NonNull RelativeLayout layoutData, @NonNull RelativeLayout layoutMax,
      @NonNull RelativeLayout layoutParent, @NonNull RelativeLayout layoutShadow, @NonNull View v1,
      @NonNull View v2, @NonNull View v3, @NonNull View v4, @NonNull View v5, @NonNull View v6,
      @NonNull View v7) {
    this.rootView = rootView;
    this.L1 = L1;
    this.L2 = L2;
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
   * Returns the same root object that bind received, already cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params are not generated from any container and nothing is
   * attached.
   */
  @NonNull
  public static DialogGridMaker85Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGridMaker85Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches the root itself; attaching, if
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_grid_maker_8_5, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment and sees the same root that was added to parent.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView in turn and returns a complete binding, or throws
   * at the first absent view; it never returns a partial one.
   */
  @NonNull
  public static DialogGridMaker85Binding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Every failed lookup records its name in missingId and breaks to the throw after the block;
    // the only way out without a break is the return at the end.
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

      // The checks go straight from L2 to L4, so an L3 element in the layout would just stay
      // unbound instead of causing a failure.
      id = R.id.L4;
      LinearLayout L4 = rootView.findViewById(id);
      if (L4 == null) {
        missingId = "L4";
        break missingId;
      }

      // Kept as a plain View only long enough to be wrapped in its own binding.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        missingId = "header";
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always gets an existing view.
      UiHeaderPhotoCollageBinding headerBinding = UiHeaderPhotoCollageBinding.bind(header);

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

      id = R.id.iv7;
      TouchImageView iv7 = rootView.findViewById(id);
      if (iv7 == null) {
        missingId = "iv7";
        break missingId;
      }

      id = R.id.iv8;
      TouchImageView iv8 = rootView.findViewById(id);
      if (iv8 == null) {
        missingId = "iv8";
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

      id = R.id.layout7;
      LinearLayout layout7 = rootView.findViewById(id);
      if (layout7 == null) {
        missingId = "layout7";
        break missingId;
      }

      id = R.id.layout8;
      LinearLayout layout8 = rootView.findViewById(id);
      if (layout8 == null) {
        missingId = "layout8";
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

      // The lookup uses the snake_case resource ID, but the failure text uses the camelCase field
      // name.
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

      id = R.id.v6;
      View v6 = rootView.findViewById(id);
      if (v6 == null) {
        missingId = "v6";
        break missingId;
      }

      // Last check; reaching the return means all 33 lookups found a view.
      id = R.id.v7;
      View v7 = rootView.findViewById(id);
      if (v7 == null) {
        missingId = "v7";
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here even
      // after every child was found.
      return new DialogGridMaker85Binding((RelativeLayout) rootView, L1, L2, L4, headerBinding,
          hoLv, iv1, iv2, iv3, iv4, iv5, iv6, iv7, iv8, layout1, layout2, layout3, layout4, layout5,
          layout6, layout7, layout8, layoutCover, layoutData, layoutMax, layoutParent, layoutShadow,
          v1, v2, v3, v4, v5, v6, v7);
    }
    // Reached only through a break, so missingId is always set; for example, if layoutCover is the
    // first view absent, the message ends with layoutCover and later gaps are not reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
