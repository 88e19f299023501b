/*
 * Wraps the ui_footer_dialog_grid_8_2 layout, a LinearLayout root holding a LinearLayout with id
 * ll, so callers reach ll as a field. Both inflate overloads lead into bind, which looks ll up and
 * builds the holder, or throws when it is absent.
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

public final class UiFooterDialogGrid82Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  private UiFooterDialogGrid82Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.ll = ll;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFooterDialogGrid82Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFooterDialogGrid82Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so a non-null parent only lends layout parameters. The
    // addView below does any attaching, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_footer_dialog_grid_8_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFooterDialogGrid82Binding bind(@NonNull View rootView) {
    String name;
    // A null lookup breaks out of this block, which skips the return and reaches the throw with
    // name set to ll.
    missingId: {
      name = "ll";
      LinearLayout ll = (LinearLayout) rootView.findViewById(R.id.ll);
      if (ll == null) {
        break missingId;
      }

      return new UiFooterDialogGrid82Binding((LinearLayout) rootView, ll);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
