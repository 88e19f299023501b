/*
 * Binds the ui_footer_dialog_grid_2_1 layout: a LinearLayout root, a LinearLayout under the ID ll
 * and a View under vF1. Both inflate overloads route through bind, which looks up ll and then vF1.
 * It throws a NullPointerException naming the first missing one, so a returned binding holds no
 * null field.
 */
package com.bellatia.photoonphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellatia.photoonphoto.R;

public final class UiFooterDialogGrid21Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final View vF1;

  private UiFooterDialogGrid21Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull View vF1) {
    this.rootView = rootView;
    this.ll = ll;
    this.vF1 = vF1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFooterDialogGrid21Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFooterDialogGrid21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout params here because attachToRoot is false. The addView
    // below attaches the root when attachToParent is true, and fails if parent is then null.
    View root = inflater.inflate(R.layout.ui_footer_dialog_grid_2_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFooterDialogGrid21Binding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the field name used in the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        missingId = "ll";
        break missingId;
      }

      id = R.id.vF1;
      // vF1 is taken as a plain View, so any view class with that ID satisfies the lookup.
      View vF1 = rootView.findViewById(id);
      if (vF1 == null) {
        missingId = "vF1";
        break missingId;
      }

      return new UiFooterDialogGrid21Binding((LinearLayout) rootView, ll, vF1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
