/*
 * Gives typed access to the views of the ui_footer_dialog_grid_5_10 layout. Both inflate overloads
 * build the view tree and pass it to bind, which finds the child with id ll, checks that it exists
 * and stores it in an immutable holder together with the root.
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

public final class UiFooterDialogGrid510Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  private UiFooterDialogGrid510Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.ll = ll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFooterDialogGrid510Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFooterDialogGrid510Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent still
    // supplies layout params. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.ui_footer_dialog_grid_5_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFooterDialogGrid510Binding bind(@NonNull View rootView) {
    LinearLayout ll = rootView.findViewById(R.id.ll);
    if (ll == null) {
      // Fails at once when the layout has no ll view, so the public field is never null.
      throw new NullPointerException("Missing required view with ID: ".concat("ll"));
    }
    return new UiFooterDialogGrid510Binding((LinearLayout) rootView, ll);
  }
}
