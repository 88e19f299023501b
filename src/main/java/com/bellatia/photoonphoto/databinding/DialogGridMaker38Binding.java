/*
 * Maps the dialog_grid_maker_3_8 layout onto a set of final fields, one per required child view
 * plus a nested header binding. Both inflate methods build the tree and end in bind; bind can also
 * take a root inflated by other means. Lookups run in a fixed sequence, each cast to the type its
 * field declares. The instance is made only after the last lookup succeeds. The first view not
 * found stops the sequence with a NullPointerException carrying its name.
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

public final class DialogGridMaker38Binding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind requires the given root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a view but the header's own binding, built from the header view during bind.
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
   * Declared as LinearLayout, so the layout must use that class under the layoutCover ID or the
   * cast in bind fails.
   */
  @NonNull
  public final LinearLayout layoutCover;

  @NonNull
  public final RelativeLayout layoutData;

  @NonNull
  public final RelativeLayout layoutMax;

  /**
   * Bound from the ID layout_parent, which differs from this field's name.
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
   * Reachable only from bind, after all arguments have been checked for null.
   */
  private DialogGridMaker38Binding(@NonNull RelativeLayout rootView,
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
  public static DialogGridMaker38Binding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root carries no container layout params until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGridMaker38Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to create fitting layout params and never attaches on
    // its own; attaching is done just below, and with attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_grid_maker_3_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after the optional attach, so a failed lookup leaves the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogGridMaker38Binding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing
    String missingName;
    // Every lookup records its name before running and leaves the block on null, so only the first
    // absent view is reported and nothing after it is searched; if layout2 is missing, the lookups
    // stop there and the message ends in layout2.
    missingId: {
      missingName = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // Created right after the header lookup, so an error from the nested bind comes before any
      // later view is checked.
      UiHeaderPhotoCollageBinding binding_header = UiHeaderPhotoCollageBinding.bind(header);

      missingName = "hoLv";
      // If this ID holds a view of another class, the cast throws ClassCastException rather than
      // the exception below.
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
      // The cast here is to LinearLayout, matching the field, so this view's class in the layout
      // must be that type.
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

      // Runs only when all sixteen views were found; casting rootView fails if the root is not a
      // RelativeLayout.
      return new DialogGridMaker38Binding((RelativeLayout) rootView, binding_header, hoLv, iv1, iv2,
          iv3, layout, layout1, layout2, layout3, layoutCover, layoutData, layoutMax, layoutParent,
          layoutShadow, v1, v2);
    }
    // Only reachable through a break, so missingName is the view that came back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
