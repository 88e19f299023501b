/*
 * Binds the ui_footer_dialog_grid_2_2 layout, pairing its LinearLayout root with a LinearLayout
 * found under ll and a View found under vF2. Inflation through either overload ends in bind, which
 * checks ll before vF2. bind throws a NullPointerException with the first missing field name;
 * otherwise it builds a binding whose fields are all non-null.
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

public final class UiFooterDialogGrid22Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final View vF2;

  private UiFooterDialogGrid22Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull View vF2) {
    this.rootView = rootView;
    this.ll = ll;
    this.vF2 = vF2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFooterDialogGrid22Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no parent-generated LayoutParams and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFooterDialogGrid22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_footer_dialog_grid_2_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFooterDialogGrid22Binding bind(@NonNull View rootView) {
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

      id = R.id.vF2;
      // Typed as a plain View, so any view class under vF2 passes; only its absence fails.
      View vF2 = rootView.findViewById(id);
      if (vF2 == null) {
        missingId = "vF2";
        break missingId;
      }

      // Reached only after both lookups succeed; the root cast throws ClassCastException for a
      // non-LinearLayout root.
      return new UiFooterDialogGrid22Binding((LinearLayout) rootView, ll, vF2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
