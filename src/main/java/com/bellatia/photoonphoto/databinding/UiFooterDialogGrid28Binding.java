/*
 * Binds layout ui_footer_dialog_grid_2_8: the root must be a LinearLayout with a descendant
 * LinearLayout of id ll, and both are kept as final fields. Callers use inflate to create the
 * views, or bind to wrap views that already exist.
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

public final class UiFooterDialogGrid28Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  private UiFooterDialogGrid28Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.ll = ll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFooterDialogGrid28Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFooterDialogGrid28Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout parameters
    // without adding it. Adding waits for the attachToParent check, so bind still receives the
    // root itself.
    View root = inflater.inflate(R.layout.ui_footer_dialog_grid_2_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFooterDialogGrid28Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      return new UiFooterDialogGrid28Binding((LinearLayout) rootView, ll);
    }
    String missingId = "ll";
    // Only ll is looked up, so the message always names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
