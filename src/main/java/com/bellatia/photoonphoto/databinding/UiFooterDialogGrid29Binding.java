/*
 * Holder for layout ui_footer_dialog_grid_2_9 that exposes the root LinearLayout through getRoot
 * and the LinearLayout with id ll as a field. Every route to an instance goes through bind, which
 * checks for ll before constructing.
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

public final class UiFooterDialogGrid29Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  private UiFooterDialogGrid29Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.ll = ll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFooterDialogGrid29Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFooterDialogGrid29Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_footer_dialog_grid_2_9, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFooterDialogGrid29Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a LinearLayout. Any other root type ends in
      // ClassCastException rather than the missing-view error.
      return new UiFooterDialogGrid29Binding((LinearLayout) rootView, ll);
    }
    String missingId = "ll";
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
