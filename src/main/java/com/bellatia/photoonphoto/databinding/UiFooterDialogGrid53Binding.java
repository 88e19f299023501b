/*
 * Binds the ui_footer_dialog_grid_5_3 layout, which, unlike its siblings, exposes a RelativeLayout
 * with id layoutCenter alongside ll. inflate creates the tree and calls bind, which looks up both
 * children in turn and rejects the layout if either is absent.
 */
package com.bellatia.photoonphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellatia.photoonphoto.R;

public final class UiFooterDialogGrid53Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutCenter;

  @NonNull
  public final LinearLayout ll;

  /**
   * Both children are required and final, so a built binding always holds non-null references to
   * all three views.
   */
  private UiFooterDialogGrid53Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutCenter, @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.layoutCenter = layoutCenter;
    this.ll = ll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFooterDialogGrid53Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFooterDialogGrid53Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here. Attachment waits for the
    // attachToParent check so the returned binding wraps the layout root.
    View root = inflater.inflate(R.layout.ui_footer_dialog_grid_5_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFooterDialogGrid53Binding bind(@NonNull View rootView) {
    // layoutCenter is looked up before ll, so a layout missing both reports layoutCenter in the
    // exception message.
    RelativeLayout layoutCenter = rootView.findViewById(R.id.layoutCenter);
    if (layoutCenter == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("layoutCenter"));
    }

    LinearLayout ll = rootView.findViewById(R.id.ll);
    if (ll == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ll"));
    }

    // The cast requires a LinearLayout root. The two children are passed in the constructor's
    // order, layoutCenter then ll.
    return new UiFooterDialogGrid53Binding((LinearLayout) rootView, layoutCenter, ll);
  }
}
