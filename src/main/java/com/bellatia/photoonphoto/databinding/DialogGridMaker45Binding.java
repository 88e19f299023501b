/*
 * Gives typed access to the views of the dialog_grid_maker_4_5 layout: four TouchImageView fields,
 * a HorizontalListView, a nested header binding, layoutCover1 and layoutCover2, and the
 * LinearLayout, RelativeLayout and View containers around them. inflate builds the layout and
 * hands its root to bind, and bind can also be called directly on a root inflated elsewhere. bind
 * checks nineteen ids one after another and calls the private constructor only when none is
 * missing, so every field of a returned instance is non-null and never changes afterwards.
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

public final class DialogGridMaker45Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the result of UiHeaderPhotoCollageBinding.bind on the view with id header, so this field
   * is a binding rather than a view.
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
  public final LinearLayout layoutCover1;

  @NonNull
  public final LinearLayout layoutCover2;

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
   * Only bind calls this, after every lookup has succeeded; the constructor just stores each
   * argument.
   */
  private DialogGridMaker45Binding(@NonNull RelativeLayout rootView,
      @NonNull UiHeaderPhotoCollageBinding header, @NonNull HorizontalListView hoLv,
      @NonNull TouchImageView iv1, @NonNull TouchImageView iv2, @NonNull TouchImageView iv3,
      @NonNull TouchImageView iv4, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layout3, @NonNull LinearLayout layout4,
      @NonNull LinearLayout layoutCover1, @NonNull LinearLayout layoutCover2,
      @NonNull RelativeLayout layoutData, @NonNull RelativeLayout layoutMax,
      @NonNull RelativeLayout layoutParent, @NonNull RelativeLayout layoutShadow, @NonNull View v1,
      @NonNull View v2, @NonNull View v3) {
    this.rootView = rootView;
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
    this.layoutCover1 = layoutCover1;
    this.layoutCover2 = layoutCover2;
    this.layoutData = layoutData;
    this.layoutMax = layoutMax;
    this.layoutParent = layoutParent;
    this.layoutShadow = layoutShadow;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  /**
   * Returns the RelativeLayout that bind was given; the other fields were found by id beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGridMaker45Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGridMaker45Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself rather than
    // the parent, so bind receives the view that contains the ids; the parent, when given, still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_grid_maker_4_5, parent, false);
    // The root is added manually; true with a null parent fails at addView, so a parent must be
    // supplied whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGridMaker45Binding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // Every null lookup jumps out of this labeled block to the throw below, with missingId already
    // set to that view's name; because the checks run in order, only the first missing view in
    // this sequence is named.
    missingId: {
      missingId = "header";
      // Looked up as a generic View and null-checked here, so a missing header is reported by name
      // before the child binding is created.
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

      missingId = "layoutCover1";
      LinearLayout layoutCover1 = rootView.findViewById(R.id.layoutCover1);
      if (layoutCover1 == null) {
        break missingId;
      }

      missingId = "layoutCover2";
      LinearLayout layoutCover2 = rootView.findViewById(R.id.layoutCover2);
      if (layoutCover2 == null) {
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
      // The id looked up is layout_parent while the reported name is layoutParent, so the error
      // message uses the field name, not the XML id.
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

      // Runs only once all nineteen views are present; rootView must itself be a RelativeLayout or
      // this cast throws ClassCastException.
      return new DialogGridMaker45Binding((RelativeLayout) rootView, headerBinding, hoLv, iv1, iv2,
          iv3, iv4, layout1, layout2, layout3, layout4, layoutCover1, layoutCover2, layoutData,
          layoutMax, layoutParent, layoutShadow, v1, v2, v3);
    }
    // Reached only via a break; for example, if layoutCover2 is missing while every earlier view
    // exists, the message is Missing required view with ID: layoutCover2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
