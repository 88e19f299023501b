/*
 * Ties layout ui_footer_dialog_grid_3_3 to a holder with its root LinearLayout and the
 * LinearLayout of id ll. inflate creates the views and hands the root to bind, which returns the
 * holder or throws if ll cannot be found.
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

public final class UiFooterDialogGrid33Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  private UiFooterDialogGrid33Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.ll = ll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFooterDialogGrid33Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFooterDialogGrid33Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_footer_dialog_grid_3_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFooterDialogGrid33Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is stored before the lookup so it matches the view being searched, though with a single
      // lookup the message below is fixed to ll.
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      return new UiFooterDialogGrid33Binding((LinearLayout) rootView, ll);
    }
    String missingId = "ll";
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
