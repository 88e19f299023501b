/*
 * Holds typed references to the views of the dialog_grid_maker_7_5 layout, so callers reach them
 * through fields instead of repeated lookups. An instance comes from inflate, which inflates the
 * layout and passes its root to bind, or from bind called directly on a root that is already
 * inflated. bind looks up each required view by resource ID in a fixed order. Only when every view
 * is found does it hand them all to the private constructor, which stores them in final fields.
 * The header view is wrapped in its own UiHeaderPhotoCollageBinding, and getRoot returns the root
 * the instance was built from.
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

public final class DialogGridMaker75Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is typed RelativeLayout because bind
   * casts the root view to that type before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout L1;

  @NonNull
  public final LinearLayout L2;

  @NonNull
  public final LinearLayout L3;

  @NonNull
  public final LinearLayout L4;

  /**
   * Kept as the nested header binding rather than the raw header view, so the header's child views
   * are reached through this object.
   */
  @NonNull
  public final UiHeaderPhotoCollageBinding header;

  /**
   * Typed as the app's HorizontalListView, so the view with ID hoLv must be of that class or the
   * generic findViewById assignment in bind fails with ClassCastException.
   */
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
  public final TouchImageView iv5;

  @NonNull
  public final TouchImageView iv6;

  @NonNull
  public final TouchImageView iv7;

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

  @NonNull
  public final View v6;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * it only stores references and performs no lookups.
   */
  private DialogGridMaker75Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout L1,
      @NonNull LinearLayout L2, @NonNull LinearLayout L3, @NonNull LinearLayout L4,
      @NonNull UiHeaderPhotoCollageBinding header, @NonNull HorizontalListView hoLv,
      @NonNull TouchImageView iv1, @NonNull TouchImageView iv2, @NonNull TouchImageView iv3,
      @NonNull TouchImageView iv4, @NonNull TouchImageView iv5, @NonNull TouchImageView iv6,
      @NonNull TouchImageView iv7, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layout3, @NonNull LinearLayout layout4, @NonNull LinearLayout layout5,
      @NonNull LinearLayout layout6, @NonNull LinearLayout layout7,
      @NonNull LinearLayout layoutCover, @NonNull RelativeLayout layoutData,
      @NonNull RelativeLayout layoutMax, @NonNull RelativeLayout layoutParent,
      @NonNull RelativeLayout layoutShadow, @NonNull View v1, @NonNull View v2, @NonNull View v3,
      @NonNull View v4, @NonNull View v5, @NonNull View v6) {
    this.rootView = rootView;
    this.L1 = L1;
    this.L2 = L2;
    this.L3 = L3;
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
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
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
  }

  /**
   * Returns the same root that was passed to bind, using the narrower RelativeLayout return type
   * the ViewBinding interface allows.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * equivalent to the three-argument form with null and false.
   */
  @NonNull
  public static DialogGridMaker75Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root to parent afterwards only when
   * attachToParent is true, so parent may be null only when attachToParent is false; a non-null
   * parent still lets the inflater build layout params for the root.
   */
  @NonNull
  public static DialogGridMaker75Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_grid_maker_7_5, parent, false);
    // Attachment happens before bind runs, so the root is already inside parent when the view
    // lookups start.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's tree with findViewById for each required ID; the first one missing, in the
   * order below, ends the search and is the only one named in the thrown NullPointerException,
   * e.g. with both iv3 and v2 absent the message names iv3.
   */
  @NonNull
  public static DialogGridMaker75Binding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs, so a missing one can be reported.
    int id;
    // Declared outside the labeled block so the throw after it can read the value last written; id
    // is updated alongside it but never reaches the message.
    String missingName;
    // Every null check breaks out of this labeled block, skipping the constructor call and falling
    // through to the throw; the block otherwise ends only by returning.
    missingId: {
      id = R.id.L1;
      missingName = "L1";
      LinearLayout L1 = rootView.findViewById(id);
      if (L1 == null) {
        break missingId;
      }

      id = R.id.L2;
      missingName = "L2";
      LinearLayout L2 = rootView.findViewById(id);
      if (L2 == null) {
        break missingId;
      }

      id = R.id.L3;
      missingName = "L3";
      LinearLayout L3 = rootView.findViewById(id);
      if (L3 == null) {
        break missingId;
      }

      id = R.id.L4;
      missingName = "L4";
      LinearLayout L4 = rootView.findViewById(id);
      if (L4 == null) {
        break missingId;
      }

      id = R.id.header;
      missingName = "header";
      // Found as a plain View and then wrapped, since the header is a layout with its own binding;
      // wrapping happens only after the null check passes.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Binding the header here means its own lookups run before the remaining views of this
      // layout are searched.
      UiHeaderPhotoCollageBinding headerBinding = UiHeaderPhotoCollageBinding.bind(header);

      id = R.id.hoLv;
      missingName = "hoLv";
      HorizontalListView hoLv = rootView.findViewById(id);
      if (hoLv == null) {
        break missingId;
      }

      id = R.id.iv1;
      missingName = "iv1";
      TouchImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      missingName = "iv2";
      TouchImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      missingName = "iv3";
      TouchImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      missingName = "iv4";
      TouchImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      missingName = "iv5";
      TouchImageView iv5 = rootView.findViewById(id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv6;
      missingName = "iv6";
      TouchImageView iv6 = rootView.findViewById(id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv7;
      missingName = "iv7";
      TouchImageView iv7 = rootView.findViewById(id);
      if (iv7 == null) {
        break missingId;
      }

      id = R.id.layout1;
      missingName = "layout1";
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      missingName = "layout2";
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      missingName = "layout3";
      LinearLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      missingName = "layout4";
      LinearLayout layout4 = rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      missingName = "layout5";
      LinearLayout layout5 = rootView.findViewById(id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout6;
      missingName = "layout6";
      LinearLayout layout6 = rootView.findViewById(id);
      if (layout6 == null) {
        break missingId;
      }

      id = R.id.layout7;
      missingName = "layout7";
      LinearLayout layout7 = rootView.findViewById(id);
      if (layout7 == null) {
        break missingId;
      }

      id = R.id.layoutCover;
      missingName = "layoutCover";
      LinearLayout layoutCover = rootView.findViewById(id);
      if (layoutCover == null) {
        break missingId;
      }

      id = R.id.layoutData;
      missingName = "layoutData";
      RelativeLayout layoutData = rootView.findViewById(id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutMax;
      missingName = "layoutMax";
      RelativeLayout layoutMax = rootView.findViewById(id);
      if (layoutMax == null) {
        break missingId;
      }

      // The resource ID is layout_parent but missingName holds the field name, so a missing view
      // here is reported as layoutParent.
      id = R.id.layout_parent;
      missingName = "layoutParent";
      RelativeLayout layoutParent = rootView.findViewById(id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.layoutShadow;
      missingName = "layoutShadow";
      RelativeLayout layoutShadow = rootView.findViewById(id);
      if (layoutShadow == null) {
        break missingId;
      }

      id = R.id.v1;
      missingName = "v1";
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      missingName = "v2";
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      missingName = "v3";
      View v3 = rootView.findViewById(id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      missingName = "v4";
      View v4 = rootView.findViewById(id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.v5;
      missingName = "v5";
      View v5 = rootView.findViewById(id);
      if (v5 == null) {
        break missingId;
      }

      id = R.id.v6;
      missingName = "v6";
      View v6 = rootView.findViewById(id);
      if (v6 == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded; the cast assumes the layout's root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new DialogGridMaker75Binding((RelativeLayout) rootView, L1, L2, L3, L4, headerBinding,
          hoLv, iv1, iv2, iv3, iv4, iv5, iv6, iv7, layout1, layout2, layout3, layout4, layout5,
          layout6, layout7, layoutCover, layoutData, layoutMax, layoutParent, layoutShadow, v1, v2,
          v3, v4, v5, v6);
    }
    // Reached only through a break, so missingName names the first absent view; for a root lacking
    // layoutCover the message ends with layoutCover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
