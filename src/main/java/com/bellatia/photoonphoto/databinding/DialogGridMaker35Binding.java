/*
 * Keeps typed references to every view with an ID in the dialog_grid_maker_3_5 layout, which
 * includes a layoutCover container alongside the data, max, parent and shadow layouts. The two
 * inflate overloads inflate that layout and pass its root to bind; callers holding a root already
 * can call bind themselves. bind looks up the IDs one after another and, on the first null, throws
 * an exception naming that ID, so a partial object is never built. The header view is turned into
 * a nested header binding as soon as it is found. All references are final, so they always point
 * at the views of the one root they were bound from.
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

public final class DialogGridMaker35Binding implements ViewBinding {
  /**
   * Layout root exposed through getRoot; bind's cast requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding made in bind from the view found under R.id.header.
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
   * Filled from R.id.layoutCover and checked after layout3 and before layoutData, which sets the
   * order of any missing-ID report.
   */
  @NonNull
  public final RelativeLayout layoutCover;

  @NonNull
  public final RelativeLayout layoutData;

  @NonNull
  public final RelativeLayout layoutMax;

  /**
   * Looked up as R.id.layout_parent, so its ID and field name differ.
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
   * Private, so every instance comes from bind after all seventeen references have been checked.
   */
  private DialogGridMaker35Binding(@NonNull RelativeLayout rootView,
      @NonNull UiHeaderPhotoCollageBinding header, @NonNull HorizontalListView hoLv,
      @NonNull TouchImageView iv1, @NonNull TouchImageView iv2, @NonNull TouchImageView iv3,
      @NonNull LinearLayout layout, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layout3, @NonNull RelativeLayout layoutCover,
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
  public static DialogGridMaker35Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is returned detached, with its layout
    // parameters unresolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGridMaker35Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, which bind
    // needs. Attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.dialog_grid_maker_3_5, parent, false);
    // Passing true together with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGridMaker35Binding bind(@NonNull View rootView) {
    String missingId;
    // A null from any lookup breaks out to the throw, and missingId names the failing view. If
    // layoutCover and layoutShadow are both absent, layoutCover is reported because it is checked
    // first.
    missingId: {
      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // The header is wrapped into its nested binding before the remaining lookups begin.
      UiHeaderPhotoCollageBinding binding_header = UiHeaderPhotoCollageBinding.bind(header);

      missingId = "hoLv";
      HorizontalListView hoLv = rootView.findViewById(R.id.hoLv);
      if (hoLv == null) {
        break missingId;
      }

      missingId = "iv1";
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

      missingId = "layout";
      LinearLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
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

      missingId = "layoutCover";
      RelativeLayout layoutCover = rootView.findViewById(R.id.layoutCover);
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

      // The root is cast to RelativeLayout, so a root of any other type fails here with a
      // ClassCastException after all lookups succeed.
      return new DialogGridMaker35Binding((RelativeLayout) rootView, binding_header, hoLv, iv1, iv2,
          iv3, layout, layout1, layout2, layout3, layoutCover, layoutData, layoutMax, layoutParent,
          layoutShadow, v1, v2);
    }
    // Reached only through a break, giving messages such as "Missing required view with ID:
    // layoutCover".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
