/*
 * Binds the ui_footer_dialog_grid_2_10 layout, exposing its LinearLayout root through getRoot and
 * a LinearLayout found under the ID ll. The inflate overloads hand the inflated tree to bind. bind
 * throws a NullPointerException naming ll when that view is absent instead of returning a partial
 * binding.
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

public final class UiFooterDialogGrid210Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  private UiFooterDialogGrid210Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.ll = ll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFooterDialogGrid210Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFooterDialogGrid210Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false resolves the root's layout params against it.
    // Attachment happens only via addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.ui_footer_dialog_grid_2_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFooterDialogGrid210Binding bind(@NonNull View rootView) {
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

      // rootView is cast to LinearLayout here, so binding a tree whose root is another type fails
      // with ClassCastException.
      return new UiFooterDialogGrid210Binding((LinearLayout) rootView, ll);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
