/*
 * Holds the root LinearLayout of layout ui_footer_dialog_grid_4_14 together with its child ll.
 * Each inflate overload inflates the layout and passes the root to bind. bind is the only path to
 * the private constructor, so ll is never null on a returned binding.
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

public final class UiFooterDialogGrid414Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  private UiFooterDialogGrid414Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.ll = ll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFooterDialogGrid414Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFooterDialogGrid414Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout parameters from it.
    // Attachment happens only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ui_footer_dialog_grid_4_14, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFooterDialogGrid414Binding bind(@NonNull View rootView) {
    int id;
    String idName;
    // idName is set before the lookup, so a failed lookup reaches the throw with "ll" in its
    // message. Casting the root to LinearLayout assumes that is the layout's top element.
    missingId: {
      id = R.id.ll;
      idName = "ll";
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      return new UiFooterDialogGrid414Binding((LinearLayout) rootView, ll);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
