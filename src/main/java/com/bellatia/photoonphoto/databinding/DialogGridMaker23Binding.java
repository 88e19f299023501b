/*
 * Collects final references to the twelve required views of dialog_grid_maker_2_3, header
 * included, so code that drives the dialog reads fields instead of calling findViewById. inflate
 * creates the tree and hands it to bind, which can also wrap a tree built elsewhere. bind checks
 * the IDs one by one and constructs the object only when none is absent. The header subtree gets
 * its own binding object, reached through the header field.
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

public final class DialogGridMaker23Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the header subtree. Its child views are reached through it, not through
   * this class.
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
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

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

  private DialogGridMaker23Binding(@NonNull RelativeLayout rootView,
      @NonNull UiHeaderPhotoCollageBinding header, @NonNull HorizontalListView hoLv,
      @NonNull TouchImageView iv1, @NonNull TouchImageView iv2, @NonNull LinearLayout layout,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull RelativeLayout layoutData, @NonNull RelativeLayout layoutMax,
      @NonNull RelativeLayout layoutParent, @NonNull RelativeLayout layoutShadow,
      @NonNull View v1) {
    this.rootView = rootView;
    this.header = header;
    this.hoLv = hoLv;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.layout = layout;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layoutData = layoutData;
    this.layoutMax = layoutMax;
    this.layoutParent = layoutParent;
    this.layoutShadow = layoutShadow;
    this.v1 = v1;
  }

  /**
   * Returns the RelativeLayout given to bind. After the one-argument inflate it has no parent yet,
   * so the caller must attach it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root element's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static DialogGridMaker23Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGridMaker23Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the new view rather than parent, and parent only lends
    // layout parameters. The view is attached below only on request. A null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_grid_maker_2_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGridMaker23Binding bind(@NonNull View rootView) {
    // Each lookup records the name of its ID so that a missing view can be reported.
    String missingId;
    // A failed lookup breaks out to the throw, and success returns from inside the block, so the
    // throw is reached only through a break. Order matters: with layout and v1 both absent, the
    // message names layout, the earlier lookup.
    missingId: {
      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      UiHeaderPhotoCollageBinding binding_header = UiHeaderPhotoCollageBinding.bind(header);

      missingId = "hoLv";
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

      missingId = "layout";
      // If a view has this ID but is not a LinearLayout, the cast throws ClassCastException before
      // the null check.
      LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.layout);
      if (layout == null) {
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
      // The XML ID is layout_parent, while failures are reported under the field name
      // layoutParent.
      RelativeLayout layoutParent = (RelativeLayout) rootView.findViewById(R.id.layout_parent);
      if (layoutParent == null) {
        break missingId;
      }

      missingId = "layoutShadow";
      RelativeLayout layoutShadow = (RelativeLayout) rootView.findViewById(R.id.layoutShadow);
      if (layoutShadow == null) {
        break missingId;
      }

      missingId = "v1";
      View v1 = rootView.findViewById(R.id.v1);
      if (v1 == null) {
        break missingId;
      }

      return new DialogGridMaker23Binding((RelativeLayout) rootView, binding_header, hoLv, iv1, iv2,
          layout, layout1, layout2, layoutData, layoutMax, layoutParent, layoutShadow, v1);
    }
    // Example: when only layoutShadow is absent, every earlier lookup passed and the message reads
    // "Missing required view with ID: layoutShadow".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
