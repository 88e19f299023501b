/*
 * Gives typed access to the views of the dialog_grid_maker_4_4 layout: four TouchImageView fields,
 * a HorizontalListView, a nested header binding, and the LinearLayout, RelativeLayout and plain
 * View containers around them. Callers either call inflate, which builds the layout and passes its
 * root to bind, or call bind directly on a root inflated elsewhere. bind looks up all twenty ids
 * in a fixed order before it calls the private constructor, so an instance exists only when every
 * view was found.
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

public final class DialogGridMaker44Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout L1;

  @NonNull
  public final LinearLayout L2;

  /**
   * A child binding, not a view: bind finds the view with id header and passes it to
   * UiHeaderPhotoCollageBinding.bind, storing the result here.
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
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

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

  /**
   * Private, so instances come only from bind, which null-checks each argument before passing it;
   * the constructor just stores them in final fields.
   */
  private DialogGridMaker44Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout L1,
      @NonNull LinearLayout L2, @NonNull UiHeaderPhotoCollageBinding header,
      @NonNull HorizontalListView hoLv, @NonNull TouchImageView iv1, @NonNull TouchImageView iv2,
      @NonNull TouchImageView iv3, @NonNull TouchImageView iv4, @NonNull LinearLayout layout,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull LinearLayout layout4, @NonNull RelativeLayout layoutData,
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
    this.layout = layout;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layoutData = layoutData;
    this.layoutMax = layoutMax;
    this.layoutParent = layoutParent;
    this.layoutShadow = layoutShadow;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root has no parent until the caller adds it
   * somewhere.
   */
  @NonNull
  public static DialogGridMaker44Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGridMaker44Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent, which is what bind needs; a non-null parent still supplies layout params
    // for that root.
    View root = inflater.inflate(R.layout.dialog_grid_maker_4_4, parent, false);
    // Attaching happens by hand after inflation, so passing true needs a non-null parent, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGridMaker44Binding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // A failed lookup breaks out of this labeled block, skips the return and reaches the throw
    // with missingId naming that view. Lookups run in a fixed order, so if several views are
    // missing, only the first one in this sequence is reported.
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

      missingId = "header";
      // Fetched as a plain View and null-checked before wrapping, so a missing header is reported
      // under the name header.
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      UiHeaderPhotoCollageBinding headerBinding = UiHeaderPhotoCollageBinding.bind(header);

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

      missingId = "iv4";
      TouchImageView iv4 = rootView.findViewById(R.id.iv4);
      if (iv4 == null) {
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

      missingId = "layout4";
      LinearLayout layout4 = rootView.findViewById(R.id.layout4);
      if (layout4 == null) {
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
      // The resource id is layout_parent, but the reported name is the field name, so a failure
      // here reads Missing required view with ID: layoutParent.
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

      // Reached only after all twenty lookups succeed; the cast needs rootView itself to be a
      // RelativeLayout, or a ClassCastException is thrown instead of the missing-view error.
      return new DialogGridMaker44Binding((RelativeLayout) rootView, L1, L2, headerBinding, hoLv,
          iv1, iv2, iv3, iv4, layout, layout1, layout2, layout3, layout4, layoutData, layoutMax,
          layoutParent, layoutShadow, v1, v2, v3);
    }
    // Reached only through a break; for example, if only iv3 is absent, the earlier lookups
    // succeed and the message becomes Missing required view with ID: iv3.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
