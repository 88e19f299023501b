/*
 * Gives typed, non-null access to the views of the dialog_grid_maker_6_3 layout. Either inflate
 * method builds the view tree and passes it to bind. bind looks up each required id under the root
 * in a fixed order, wraps the header view in its own UiHeaderPhotoCollageBinding, and hands
 * everything to the private constructor. If any lookup returns null, bind throws instead of
 * returning a partly filled object. The final fields point at the views inside the inflated tree,
 * so changes made through them act on the displayed views directly.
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

public final class DialogGridMaker63Binding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to RelativeLayout in bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout L1;

  @NonNull
  public final LinearLayout L2;

  @NonNull
  public final LinearLayout L3;

  /**
   * Nested binding built from the view with id header, held here instead of the raw View.
   */
  @NonNull
  public final UiHeaderPhotoCollageBinding header;

  @NonNull
  public final HorizontalListView hoLv;

  /**
   * First of six TouchImageView fields; bind fills iv1 to iv6 in that order, each from the id of
   * the same name.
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

  /**
   * layout1 to layout6 are six LinearLayout containers, looked up in order right after iv1 to iv6.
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
  public final LinearLayout layoutCover;

  @NonNull
  public final RelativeLayout layoutData;

  @NonNull
  public final RelativeLayout layoutMax;

  /**
   * Named layoutParent in Java but found through R.id.layout_parent, so a search for the resource
   * id by this field name will not match.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutShadow;

  /**
   * v1 to v5 are typed as plain View, so bind accepts any view class under those ids without a
   * narrowing cast.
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

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores its
   * arguments as given and checks nothing itself.
   */
  private DialogGridMaker63Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout L1,
      @NonNull LinearLayout L2, @NonNull LinearLayout L3,
      @NonNull UiHeaderPhotoCollageBinding header, @NonNull HorizontalListView hoLv,
      @NonNull TouchImageView iv1, @NonNull TouchImageView iv2, @NonNull TouchImageView iv3,
      @NonNull TouchImageView iv4, @NonNull TouchImageView iv5, @NonNull TouchImageView iv6,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull LinearLayout layout4, @NonNull LinearLayout layout5, @NonNull LinearLayout layout6,
      @NonNull LinearLayout layoutCover, @NonNull RelativeLayout layoutData,
      @NonNull RelativeLayout layoutMax, @NonNull RelativeLayout layoutParent,
      @NonNull RelativeLayout layoutShadow, @NonNull View v1, @NonNull View v2, @NonNull View v3,
      @NonNull View v4, @NonNull View v5) {
    this.rootView = rootView;
    this.L1 = L1;
    this.L2 = L2;
    this.L3 = L3;
    this.header = header;
    this.hoLv = hoLv;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root stored at construction, the top of the whole bound tree.
    return rootView;
  }

  @NonNull
  public static DialogGridMaker63Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGridMaker63Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only supplies layout parameters
    // for the root, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.dialog_grid_maker_6_3, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly;
    // with a null parent this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups see the same tree whether or not it was added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static DialogGridMaker63Binding bind(@NonNull View rootView) {
    // The name of the first view not found is kept for the error message.
    int id;
    String missingId;
    // Each lookup that finds nothing breaks out of this labeled block to the throw at the end;
    // reaching the return means every required view was found.
    missingId: {
      // Lookups run in this fixed order, so with several ids absent the message names the first:
      // if both iv2 and v5 are missing, it reports iv2.
      id = R.id.L1;
      missingId = "L1";
      LinearLayout L1 = rootView.findViewById(id);
      if (L1 == null) {
        break missingId;
      }

      id = R.id.L2;
      missingId = "L2";
      LinearLayout L2 = rootView.findViewById(id);
      if (L2 == null) {
        break missingId;
      }

      id = R.id.L3;
      missingId = "L3";
      LinearLayout L3 = rootView.findViewById(id);
      if (L3 == null) {
        break missingId;
      }

      id = R.id.header;
      missingId = "header";
      // Found as a plain View and then wrapped, so the header's own class is not checked at this
      // point.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header binding is built before hoLv is looked up, so it is created even when a later
      // lookup then fails.
      UiHeaderPhotoCollageBinding headerBinding = UiHeaderPhotoCollageBinding.bind(header);

      id = R.id.hoLv;
      missingId = "hoLv";
      HorizontalListView hoLv = rootView.findViewById(id);
      if (hoLv == null) {
        break missingId;
      }

      id = R.id.iv1;
      missingId = "iv1";
      TouchImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      missingId = "iv2";
      TouchImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      missingId = "iv3";
      TouchImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      missingId = "iv4";
      TouchImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      missingId = "iv5";
      TouchImageView iv5 = rootView.findViewById(id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv6;
      missingId = "iv6";
      TouchImageView iv6 = rootView.findViewById(id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.layout1;
      missingId = "layout1";
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      missingId = "layout2";
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      missingId = "layout3";
      LinearLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      missingId = "layout4";
      LinearLayout layout4 = rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      missingId = "layout5";
      LinearLayout layout5 = rootView.findViewById(id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout6;
      missingId = "layout6";
      LinearLayout layout6 = rootView.findViewById(id);
      if (layout6 == null) {
        break missingId;
      }

      id = R.id.layoutCover;
      missingId = "layoutCover";
      LinearLayout layoutCover = rootView.findViewById(id);
      if (layoutCover == null) {
        break missingId;
      }

      id = R.id.layoutData;
      missingId = "layoutData";
      RelativeLayout layoutData = rootView.findViewById(id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutMax;
      missingId = "layoutMax";
      RelativeLayout layoutMax = rootView.findViewById(id);
      if (layoutMax == null) {
        break missingId;
      }

      // The resource id uses an underscore while missingId holds the field name, so the error text
      // reads layoutParent, not layout_parent.
      id = R.id.layout_parent;
      missingId = "layoutParent";
      RelativeLayout layoutParent = rootView.findViewById(id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.layoutShadow;
      missingId = "layoutShadow";
      RelativeLayout layoutShadow = rootView.findViewById(id);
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

      id = R.id.v4;
      missingId = "v4";
      View v4 = rootView.findViewById(id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.v5;
      missingId = "v5";
      View v5 = rootView.findViewById(id);
      if (v5 == null) {
        break missingId;
      }

      // The cast runs only after all lookups, so a root that is not a RelativeLayout fails here
      // with ClassCastException even when every id exists.
      return new DialogGridMaker63Binding((RelativeLayout) rootView, L1, L2, L3, headerBinding,
          hoLv, iv1, iv2, iv3, iv4, iv5, iv6, layout1, layout2, layout3, layout4, layout5, layout6,
          layoutCover, layoutData, layoutMax, layoutParent, layoutShadow, v1, v2, v3, v4, v5);
    }
    // Reached only through a break; for example, a root lacking v3 yields the message Missing
    // required view with ID: v3.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
