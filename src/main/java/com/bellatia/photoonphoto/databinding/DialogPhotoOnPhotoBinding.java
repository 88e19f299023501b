/*
 * Binds the views of the dialog_photo_on_photo layout to typed, final fields so callers can reach
 * each child without doing their own lookups. A caller either calls inflate, which inflates the
 * layout and passes its root to bind, or calls bind on a view tree it already holds. bind looks up
 * every child id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that field. When every child is found, bind passes all the views
 * to the private constructor, the instance keeps those references unchanged, and getRoot returns
 * the top RelativeLayout.
 */
package com.bellatia.photoonphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdelix.view.PinchImageView;
import com.bellatia.photoonphoto.R;

/**
 * Every field is final and set once in the constructor, so a binding reflects the view tree as it
 * was when bind ran; views added or replaced under these ids later are not picked up.
 */
public final class DialogPhotoOnPhotoBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final View header;

  @NonNull
  public final PinchImageView iv;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivHelps;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivSpinner;

  @NonNull
  public final RelativeLayout layoutAddView;

  @NonNull
  public final LinearLayout layoutBackground;

  @NonNull
  public final RelativeLayout layoutData;

  @NonNull
  public final LinearLayout layoutHelps;

  @NonNull
  public final RelativeLayout layoutMax;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final LinearLayout layoutPhoto;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final TextView tvBackground;

  @NonNull
  public final TextView tvHelps;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvSave;

  /**
   * The two center views are held as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View viewCenterHorizontal;

  @NonNull
  public final View viewCenterVertical;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor itself does no checks and only stores the references.
   */
  private DialogPhotoOnPhotoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout footer,
      @NonNull View header, @NonNull PinchImageView iv, @NonNull ImageView ivBackground,
      @NonNull ImageView ivHelps, @NonNull ImageView ivPhoto, @NonNull ImageView ivSave,
      @NonNull ImageView ivSpinner, @NonNull RelativeLayout layoutAddView,
      @NonNull LinearLayout layoutBackground, @NonNull RelativeLayout layoutData,
      @NonNull LinearLayout layoutHelps, @NonNull RelativeLayout layoutMax,
      @NonNull RelativeLayout layoutParent, @NonNull LinearLayout layoutPhoto,
      @NonNull LinearLayout layoutSave, @NonNull TextView tvBackground, @NonNull TextView tvHelps,
      @NonNull TextView tvPhoto, @NonNull TextView tvSave, @NonNull View viewCenterHorizontal,
      @NonNull View viewCenterVertical) {
    this.rootView = rootView;
    this.footer = footer;
    this.header = header;
    this.iv = iv;
    this.ivBackground = ivBackground;
    this.ivHelps = ivHelps;
    this.ivPhoto = ivPhoto;
    this.ivSave = ivSave;
    this.ivSpinner = ivSpinner;
    this.layoutAddView = layoutAddView;
    this.layoutBackground = layoutBackground;
    this.layoutData = layoutData;
    this.layoutHelps = layoutHelps;
    this.layoutMax = layoutMax;
    this.layoutParent = layoutParent;
    this.layoutPhoto = layoutPhoto;
    this.layoutSave = layoutSave;
    this.tvBackground = tvBackground;
    this.tvHelps = tvHelps;
    this.tvPhoto = tvPhoto;
    this.tvSave = tvSave;
    this.viewCenterHorizontal = viewCenterHorizontal;
    this.viewCenterVertical = viewCenterVertical;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that was passed to bind, whether or not it has since been attached to a
    // parent.
    return rootView;
  }

  @NonNull
  public static DialogPhotoOnPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so LayoutInflater builds no layout params for the
    // root and the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoOnPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent, while the attach step stays under this method's control below.
    View root = inflater.inflate(R.layout.dialog_photo_on_photo, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the root keeps the layout params built during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object wraps the same root that may now be a
    // child of parent.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants by id; rootView must be a RelativeLayout, or the final
   * cast throws ClassCastException after every child has been found.
   */
  @NonNull
  public static DialogPhotoOnPhotoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with the name of its field.
    String missingId;
    // Each check sets missingId before its lookup, so after a break the variable holds the failed
    // field's name and the order of checks decides which name is reported. For example, if iv_save
    // is absent, the first six lookups succeed and the message ends in "ivSave".
    missingId: {
      missingId = "footer";
      // findViewById is generic, so a view of another type under this id fails with
      // ClassCastException at the assignment instead of being reported as missing.
      LinearLayout footer = rootView.findViewById(R.id.footer);
      if (footer == null) {
        break missingId;
      }

      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingId = "iv";
      PinchImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      missingId = "ivBackground";
      ImageView ivBackground = rootView.findViewById(R.id.iv_background);
      if (ivBackground == null) {
        break missingId;
      }

      missingId = "ivHelps";
      ImageView ivHelps = rootView.findViewById(R.id.iv_helps);
      if (ivHelps == null) {
        break missingId;
      }

      missingId = "ivPhoto";
      ImageView ivPhoto = rootView.findViewById(R.id.iv_photo);
      if (ivPhoto == null) {
        break missingId;
      }

      missingId = "ivSave";
      ImageView ivSave = rootView.findViewById(R.id.iv_save);
      if (ivSave == null) {
        break missingId;
      }

      missingId = "ivSpinner";
      ImageView ivSpinner = rootView.findViewById(R.id.iv_spinner);
      if (ivSpinner == null) {
        break missingId;
      }

      missingId = "layoutAddView";
      RelativeLayout layoutAddView = rootView.findViewById(R.id.layout_add_view);
      if (layoutAddView == null) {
        break missingId;
      }

      missingId = "layoutBackground";
      LinearLayout layoutBackground = rootView.findViewById(R.id.layout_background);
      if (layoutBackground == null) {
        break missingId;
      }

      missingId = "layoutData";
      RelativeLayout layoutData = rootView.findViewById(R.id.layout_data);
      if (layoutData == null) {
        break missingId;
      }

      missingId = "layoutHelps";
      LinearLayout layoutHelps = rootView.findViewById(R.id.layout_helps);
      if (layoutHelps == null) {
        break missingId;
      }

      missingId = "layoutMax";
      RelativeLayout layoutMax = rootView.findViewById(R.id.layout_max);
      if (layoutMax == null) {
        break missingId;
      }

      missingId = "layoutParent";
      // findViewById also matches rootView itself, so layoutParent can be the root object when the
      // root carries this id.
      RelativeLayout layoutParent = rootView.findViewById(R.id.layout_parent);
      if (layoutParent == null) {
        break missingId;
      }

      missingId = "layoutPhoto";
      LinearLayout layoutPhoto = rootView.findViewById(R.id.layout_photo);
      if (layoutPhoto == null) {
        break missingId;
      }

      missingId = "layoutSave";
      LinearLayout layoutSave = rootView.findViewById(R.id.layout_save);
      if (layoutSave == null) {
        break missingId;
      }

      missingId = "tvBackground";
      TextView tvBackground = rootView.findViewById(R.id.tv_background);
      if (tvBackground == null) {
        break missingId;
      }

      missingId = "tvHelps";
      TextView tvHelps = rootView.findViewById(R.id.tv_helps);
      if (tvHelps == null) {
        break missingId;
      }

      missingId = "tvPhoto";
      TextView tvPhoto = rootView.findViewById(R.id.tv_photo);
      if (tvPhoto == null) {
        break missingId;
      }

      missingId = "tvSave";
      TextView tvSave = rootView.findViewById(R.id.tv_save);
      if (tvSave == null) {
        break missingId;
      }

      missingId = "viewCenterHorizontal";
      View viewCenterHorizontal = rootView.findViewById(R.id.view_center_horizontal);
      if (viewCenterHorizontal == null) {
        break missingId;
      }

      missingId = "viewCenterVertical";
      View viewCenterVertical = rootView.findViewById(R.id.view_center_vertical);
      if (viewCenterVertical == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null, so every field of the new binding is
      // non-null.
      return new DialogPhotoOnPhotoBinding((RelativeLayout) rootView, footer, header, iv,
          ivBackground, ivHelps, ivPhoto, ivSave, ivSpinner, layoutAddView, layoutBackground,
          layoutData, layoutHelps, layoutMax, layoutParent, layoutPhoto, layoutSave, tvBackground,
          tvHelps, tvPhoto, tvSave, viewCenterHorizontal, viewCenterVertical);
    }
    // Reached only through a break, since a successful block returns; the message joins the fixed
    // prefix with the field name, not the resource name, e.g. "Missing required view with ID:
    // footer" when R.id.footer is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
