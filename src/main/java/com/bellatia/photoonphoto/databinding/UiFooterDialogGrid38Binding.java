/*
 * Wraps layout ui_footer_dialog_grid_3_8, keeping its root LinearLayout and the LinearLayout with
 * id ll. bind is the single path to an instance; inflate inflates and forwards the root to it.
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

public final class UiFooterDialogGrid38Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  private UiFooterDialogGrid38Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.ll = ll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFooterDialogGrid38Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFooterDialogGrid38Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the new root. Attaching, if requested, happens next
    // through parent.addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.ui_footer_dialog_grid_3_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFooterDialogGrid38Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        // Leaving the labeled block skips the constructor and goes straight to the throw.
        break missingId;
      }

      // Reached only with a non-null ll.
      return new UiFooterDialogGrid38Binding((LinearLayout) rootView, ll);
    }
    String missingId = "ll";
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
