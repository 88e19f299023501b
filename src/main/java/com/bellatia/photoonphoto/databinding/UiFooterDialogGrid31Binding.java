/*
 * Wraps layout ui_footer_dialog_grid_3_1, whose root LinearLayout holds a LinearLayout with id ll
 * and a View with id vF1. bind looks both up in turn and constructs the holder only when both
 * exist; inflate creates the tree and defers to bind.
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

public final class UiFooterDialogGrid31Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final View vF1;

  private UiFooterDialogGrid31Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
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
  public static UiFooterDialogGrid31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFooterDialogGrid31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the new root, not parent.
    View root = inflater.inflate(R.layout.ui_footer_dialog_grid_3_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFooterDialogGrid31Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the first view that was
      // absent; ll is checked before vF1.
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.vF1;
      View vF1 = rootView.findViewById(id);
      if (vF1 == null) {
        break missingId;
      }

      return new UiFooterDialogGrid31Binding((LinearLayout) rootView, ll, vF1);
    }
    // If ll is missing, the message names ll. Otherwise the failure must have been vF1, since only
    // two lookups can break.
    String missingId = id == R.id.ll ? "ll" : "vF1";
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
