/*
 * Collects the children of the dialog_grid_maker_3_9 layout into final fields so code can use them
 * directly. Inflation goes through either inflate overload and ends in bind, or a caller runs bind
 * on a root it already has. bind fetches each view by ID in a set order, casts it to its field's
 * type, and wraps the header in its own binding. The constructor runs only when every view is
 * present; otherwise a NullPointerException reports which one was not found.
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

public final class DialogGridMaker39Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to RelativeLayout, so the layout's root must
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The header is held as a nested binding rather than as a view, built from the header view in
   * bind.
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
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  /**
   * A LinearLayout here, so the layoutCover view in the layout must be of that class for the cast
   * in bind to pass.
   */
  @NonNull
  public final LinearLayout layoutCover;

  @NonNull
  public final RelativeLayout layoutData;

  @NonNull
  public final RelativeLayout layoutMax;

  /**
   * Filled from the ID layout_parent, not from an ID matching this field's name.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutShadow;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * Called only from bind, once each argument has been found to be non-null.
   */
  private DialogGridMaker39Binding(@NonNull RelativeLayout rootView,
      @NonNull UiHeaderPhotoCollageBinding header, @NonNull HorizontalListView hoLv,
      @NonNull TouchImageView iv1, @NonNull TouchImageView iv2, @NonNull TouchImageView iv3,
      @NonNull LinearLayout layout, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layout3, @NonNull LinearLayout layoutCover,
      @NonNull RelativeLayout layoutData, @NonNull RelativeLayout layoutMax,
      @NonNull RelativeLayout layoutParent, @NonNull RelativeLayout layoutShadow, @NonNull View v1,
      @NonNull View v2) {
    this.rootView = rootView;
    this.header = header;
    this.hoLv = hoLv;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.layout = layout;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layoutCover = layoutCover;
    this.layoutData = layoutData;
    this.layoutMax = layoutMax;
    this.layoutParent = layoutParent;
    this.layoutShadow = layoutShadow;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGridMaker39Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to no parent and no attach, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGridMaker39Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params the inflater builds; attaching waits for the check
    // below, which throws a NullPointerException if asked to attach to a null parent.
    View root = inflater.inflate(R.layout.dialog_grid_maker_3_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the attach, so if a view is missing the root stays added to parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogGridMaker39Binding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing
    String missingName;
    // Setting missingName before each lookup and breaking on null means the reported name is the
    // first missing view in this sequence, with later ones unchecked; a layout lacking v1, for
    // example, passes layoutShadow and reports v1.
    missingId: {
      missingName = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // Built before the next lookup, so any failure inside the header's own bind surfaces first.
      UiHeaderPhotoCollageBinding binding_header = UiHeaderPhotoCollageBinding.bind(header);

      missingName = "hoLv";
      // A view of a different class under this ID makes the cast throw ClassCastException, which
      // bind does not catch.
      HorizontalListView hoLv = (HorizontalListView) rootView.findViewById(R.id.hoLv);
      if (hoLv == null) {
        break missingId;
      }

      missingName = "iv1";
      TouchImageView iv1 = (TouchImageView) rootView.findViewById(R.id.iv1);
      if (iv1 == null) {
        break missingId;
      }

      missingName = "iv2";
      TouchImageView iv2 = (TouchImageView) rootView.findViewById(R.id.iv2);
      if (iv2 == null) {
        break missingId;
      }

      missingName = "iv3";
      TouchImageView iv3 = (TouchImageView) rootView.findViewById(R.id.iv3);
      if (iv3 == null) {
        break missingId;
      }

      missingName = "layout";
      LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      missingName = "layout1";
      LinearLayout layout1 = (LinearLayout) rootView.findViewById(R.id.layout1);
      if (layout1 == null) {
        break missingId;
      }

      missingName = "layout2";
      LinearLayout layout2 = (LinearLayout) rootView.findViewById(R.id.layout2);
      if (layout2 == null) {
        break missingId;
      }

      missingName = "layout3";
      LinearLayout layout3 = (LinearLayout) rootView.findViewById(R.id.layout3);
      if (layout3 == null) {
        break missingId;
      }

      missingName = "layoutCover";
      // Cast to LinearLayout to match its field, so the layout must declare this view with that
      // class.
      LinearLayout layoutCover = (LinearLayout) rootView.findViewById(R.id.layoutCover);
      if (layoutCover == null) {
        break missingId;
      }

      missingName = "layoutData";
      RelativeLayout layoutData = (RelativeLayout) rootView.findViewById(R.id.layoutData);
      if (layoutData == null) {
        break missingId;
      }

      missingName = "layoutMax";
      RelativeLayout layoutMax = (RelativeLayout) rootView.findViewById(R.id.layoutMax);
      if (layoutMax == null) {
        break missingId;
      }

      missingName = "layoutParent";
      RelativeLayout layoutParent = (RelativeLayout) rootView.findViewById(R.id.layout_parent);
      if (layoutParent == null) {
        break missingId;
      }

      missingName = "layoutShadow";
      RelativeLayout layoutShadow = (RelativeLayout) rootView.findViewById(R.id.layoutShadow);
      if (layoutShadow == null) {
        break missingId;
      }

      missingName = "v1";
      View v1 = rootView.findViewById(R.id.v1);
      if (v1 == null) {
        break missingId;
      }

      missingName = "v2";
      View v2 = rootView.findViewById(R.id.v2);
      if (v2 == null) {
        break missingId;
      }

      // Reached with all sixteen views found; the cast of rootView fails if the root is not a
      // RelativeLayout.
      return new DialogGridMaker39Binding((RelativeLayout) rootView, binding_header, hoLv, iv1, iv2,
          iv3, layout, layout1, layout2, layout3, layoutCover, layoutData, layoutMax, layoutParent,
          layoutShadow, v1, v2);
    }
    // Reached only by a break, so the message names the single view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
