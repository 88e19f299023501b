/*
 * Binds the dialog_grid_maker_4_14 layout, giving typed access to twenty required child views and
 * the root. Either inflate overload creates the view tree and passes it to bind; bind can also be
 * called directly on a tree built elsewhere. bind resolves the ids one at a time in a fixed order,
 * from L1 and L2 through v3, and jumps to a NullPointerException naming the first absent id. Only
 * a fully resolved set of views reaches the private constructor. The header is wrapped in a nested
 * UiHeaderPhotoCollageBinding instead of being kept as a view.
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

public final class DialogGridMaker414Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts whatever view it receives to
   * RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout L1;

  @NonNull
  public final LinearLayout L2;

  /**
   * A nested binding rather than a view, so code reaches header children through it and bind does
   * not look them up itself.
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
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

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
   * Declared as View, so no cast is made for v1 to v3 and their concrete class in the layout can
   * change freely.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  /**
   * Only bind calls this, after each argument has been found non-null, so every public field here
   * is set exactly once and never null.
   */
  private DialogGridMaker414Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout L1,
      @NonNull LinearLayout L2, @NonNull UiHeaderPhotoCollageBinding header,
      @NonNull HorizontalListView hoLv, @NonNull TouchImageView iv1, @NonNull TouchImageView iv2,
      @NonNull TouchImageView iv3, @NonNull TouchImageView iv4, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull LinearLayout layout3, @NonNull LinearLayout layout4,
      @NonNull LinearLayout layoutCover, @NonNull RelativeLayout layoutData,
      @NonNull RelativeLayout layoutMax, @NonNull RelativeLayout layoutParent,
      @NonNull RelativeLayout layoutShadow, @NonNull View v1, @NonNull View v2, @NonNull View v3) {
    this.rootView = rootView;
    this.L1 = L1;
    this.L2 = L2;
    this.header = header;
    this.hoLv = hoLv;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layoutCover = layoutCover;
    this.layoutData = layoutData;
    this.layoutMax = layoutMax;
    this.layoutParent = layoutParent;
    this.layoutShadow = layoutShadow;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  /**
   * Returns the same object bind received, so callers get the root whether the binding came from
   * inflate or from bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflate: with a null parent, LayoutInflater cannot build LayoutParams
   * for the root, and the caller must attach the root and supply params.
   */
  @NonNull
  public static DialogGridMaker414Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGridMaker414Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the new root itself rather than the parent, which bind
    // requires; the parent is still used to derive the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_grid_maker_4_14, parent, false);
    // When attachToParent is true the parent must not be null, because addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout whose subtree holds all twenty ids; otherwise it
   * throws rather than return a partial binding.
   */
  @NonNull
  public static DialogGridMaker414Binding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Break target for every failed lookup: control skips the constructor and falls through to the
    // throw, with missingId set just before each findViewById.
    missingId: {
      id = R.id.L1;
      missingId = "L1";
      LinearLayout L1 = (LinearLayout) rootView.findViewById(id);
      if (L1 == null) {
        break missingId;
      }

      id = R.id.L2;
      missingId = "L2";
      // L2 is checked right after L1, so if both are absent the exception names L1.
      LinearLayout L2 = (LinearLayout) rootView.findViewById(id);
      if (L2 == null) {
        break missingId;
      }

      id = R.id.header;
      missingId = "header";
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header lookup only confirms a view exists; UiHeaderPhotoCollageBinding.bind then
      // builds the nested binding that is stored.
      UiHeaderPhotoCollageBinding binding_header = UiHeaderPhotoCollageBinding.bind(header);

      id = R.id.hoLv;
      missingId = "hoLv";
      HorizontalListView hoLv = (HorizontalListView) rootView.findViewById(id);
      if (hoLv == null) {
        break missingId;
      }

      id = R.id.iv1;
      missingId = "iv1";
      TouchImageView iv1 = (TouchImageView) rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      missingId = "iv2";
      TouchImageView iv2 = (TouchImageView) rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      missingId = "iv3";
      TouchImageView iv3 = (TouchImageView) rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      missingId = "iv4";
      TouchImageView iv4 = (TouchImageView) rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.layout1;
      missingId = "layout1";
      LinearLayout layout1 = (LinearLayout) rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      missingId = "layout2";
      LinearLayout layout2 = (LinearLayout) rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      missingId = "layout3";
      LinearLayout layout3 = (LinearLayout) rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      missingId = "layout4";
      LinearLayout layout4 = (LinearLayout) rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layoutCover;
      missingId = "layoutCover";
      LinearLayout layoutCover = (LinearLayout) rootView.findViewById(id);
      if (layoutCover == null) {
        break missingId;
      }

      id = R.id.layoutData;
      missingId = "layoutData";
      RelativeLayout layoutData = (RelativeLayout) rootView.findViewById(id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutMax;
      missingId = "layoutMax";
      RelativeLayout layoutMax = (RelativeLayout) rootView.findViewById(id);
      if (layoutMax == null) {
        break missingId;
      }

      id = R.id.layout_parent;
      // The resource id is layout_parent, but the message text uses the field name, e.g. "Missing
      // required view with ID: layoutParent".
      missingId = "layoutParent";
      RelativeLayout layoutParent = (RelativeLayout) rootView.findViewById(id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.layoutShadow;
      missingId = "layoutShadow";
      RelativeLayout layoutShadow = (RelativeLayout) rootView.findViewById(id);
      if (layoutShadow == null) {
        break missingId;
      }

      id = R.id.v1;
      missingId = "v1";
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      missingId = "v2";
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      missingId = "v3";
      View v3 = rootView.findViewById(id);
      if (v3 == null) {
        break missingId;
      }

      // Runs only when none of the twenty lookups broke out; the RelativeLayout cast on the root
      // throws ClassCastException if the layout root has another type.
      return new DialogGridMaker414Binding((RelativeLayout) rootView, L1, L2, binding_header, hoLv,
          iv1, iv2, iv3, iv4, layout1, layout2, layout3, layout4, layoutCover, layoutData,
          layoutMax, layoutParent, layoutShadow, v1, v2, v3);
    }
    // Reached only by a break, so missingId always holds the first failed name, e.g. "Missing
    // required view with ID: hoLv" when hoLv is the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
