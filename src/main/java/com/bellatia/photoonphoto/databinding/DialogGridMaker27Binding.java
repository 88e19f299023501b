/*
 * Gathers the named views of the layout dialog_grid_maker_2_7 into one object whose final fields
 * hold typed references, so callers avoid repeated id lookups and casts. Both inflate overloads
 * build the view tree with LayoutInflater and hand its root to bind. bind finds each required view
 * under that root, stops at the first absent one, and otherwise builds the instance through the
 * private constructor. The view with id header is wrapped in its own UiHeaderPhotoCollageBinding
 * before the other lookups run. No field changes after construction, so an instance stays tied to
 * the one tree it was bound from.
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
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * class.
 */
public final class DialogGridMaker27Binding implements ViewBinding {
  /**
   * bind casts the root view to RelativeLayout, so a layout with a root of another type fails with
   * ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding built from the header view, not the raw view.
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
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final RelativeLayout layoutData;

  @NonNull
  public final RelativeLayout layoutMax;

  /**
   * Found under R.id.layout_parent, while a missing-view error reports it as layoutParent.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutShadow;

  @NonNull
  public final View viewCenterHorizontal;

  @NonNull
  public final View viewCenterVertical;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every
   * argument.
   */
  private DialogGridMaker27Binding(@NonNull RelativeLayout rootView,
      @NonNull UiHeaderPhotoCollageBinding header, @NonNull HorizontalListView hoLv,
      @NonNull TouchImageView iv1, @NonNull TouchImageView iv2, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull RelativeLayout layoutData,
      @NonNull RelativeLayout layoutMax, @NonNull RelativeLayout layoutParent,
      @NonNull RelativeLayout layoutShadow, @NonNull View viewCenterHorizontal,
      @NonNull View viewCenterVertical) {
    this.rootView = rootView;
    this.header = header;
    this.hoLv = hoLv;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layoutData = layoutData;
    this.layoutMax = layoutMax;
    this.layoutParent = layoutParent;
    this.layoutShadow = layoutShadow;
    this.viewCenterHorizontal = viewCenterHorizontal;
    this.viewCenterVertical = viewCenterVertical;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no ViewGroup to build layout params for the root, so the
   * root's XML layout attributes are not applied until someone adds it to a parent.
   */
  @NonNull
  public static DialogGridMaker27Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGridMaker27Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; false keeps the tree
    // detached, and attaching is done below as a separate step.
    View root = inflater.inflate(R.layout.dialog_grid_maker_2_7, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id, since findViewById checks rootView
   * itself and all its descendants.
   */
  @NonNull
  public static DialogGridMaker27Binding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so the first missing one is reported.
    String missingId;
    missingId: {
      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, so an error raised by that nested bind comes
      // before hoLv or any later view is checked.
      UiHeaderPhotoCollageBinding binding_header = UiHeaderPhotoCollageBinding.bind(header);

      missingId = "hoLv";
      // The cast assumes the view with this id has this class; a view of another type throws
      // ClassCastException instead of the missing-view error.
      HorizontalListView hoLv = (HorizontalListView) rootView.findViewById(R.id.hoLv);
      if (hoLv == null) {
        break missingId;
      }

      missingId = "iv1";
      TouchImageView iv1 = (TouchImageView) rootView.findViewById(R.id.iv1);
      if (iv1 == null) {
        break missingId;
      }

      missingId = "iv2";
      TouchImageView iv2 = (TouchImageView) rootView.findViewById(R.id.iv2);
      if (iv2 == null) {
        break missingId;
      }

      missingId = "layout1";
      LinearLayout layout1 = (LinearLayout) rootView.findViewById(R.id.layout1);
      if (layout1 == null) {
        break missingId;
      }

      missingId = "layout2";
      LinearLayout layout2 = (LinearLayout) rootView.findViewById(R.id.layout2);
      if (layout2 == null) {
        break missingId;
      }

      missingId = "layoutData";
      RelativeLayout layoutData = (RelativeLayout) rootView.findViewById(R.id.layoutData);
      if (layoutData == null) {
        break missingId;
      }

      missingId = "layoutMax";
      RelativeLayout layoutMax = (RelativeLayout) rootView.findViewById(R.id.layoutMax);
      if (layoutMax == null) {
        break missingId;
      }

      missingId = "layoutParent";
      RelativeLayout layoutParent = (RelativeLayout) rootView.findViewById(R.id.layout_parent);
      if (layoutParent == null) {
        break missingId;
      }

      missingId = "layoutShadow";
      RelativeLayout layoutShadow = (RelativeLayout) rootView.findViewById(R.id.layoutShadow);
      if (layoutShadow == null) {
        break missingId;
      }

      missingId = "viewCenterHorizontal";
      View viewCenterHorizontal = rootView.findViewById(R.id.viewCenterHorizontal);
      if (viewCenterHorizontal == null) {
        break missingId;
      }

      missingId = "viewCenterVertical";
      View viewCenterVertical = rootView.findViewById(R.id.viewCenterVertical);
      if (viewCenterVertical == null) {
        break missingId;
      }

      // Runs only after all twelve lookups found a view; the cast of rootView is the last check
      // made.
      return new DialogGridMaker27Binding((RelativeLayout) rootView, binding_header, hoLv, iv1, iv2,
          layout1, layout2, layoutData, layoutMax, layoutParent, layoutShadow, viewCenterHorizontal,
          viewCenterVertical);
    }
    // Reached only through a break; for a tree lacking iv2 the message ends in iv2, and the views
    // after it were never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
