/*
 * Wraps the root LinearLayout of layout ui_footer_dialog_grid_4_1 with its children ll and vF1.
 * The inflate overloads inflate the layout and hand the root to bind, which looks up both
 * children. An instance is only built once both are found.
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

public final class UiFooterDialogGrid41Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final View vF1;

  private UiFooterDialogGrid41Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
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
  public static UiFooterDialogGrid41Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFooterDialogGrid41Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout parameters without attaching it.
    // addView then does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_footer_dialog_grid_4_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFooterDialogGrid41Binding bind(@NonNull View rootView) {
    int id;
    String idName;
    // Lookups run in order, ll then vF1, each setting idName first. When both are absent, the
    // exception names ll, the first one that fails.
    missingId: {
      id = R.id.ll;
      idName = "ll";
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.vF1;
      idName = "vF1";
      View vF1 = rootView.findViewById(id);
      if (vF1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, which matches the type getRoot returns.
      return new UiFooterDialogGrid41Binding((LinearLayout) rootView, ll, vF1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
