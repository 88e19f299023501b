/*
 * Wraps the root LinearLayout of layout ui_footer_dialog_grid_4 and exposes twelve views found
 * under it. These are the footer container, seven layoutFooter entries of mixed RelativeLayout and
 * LinearLayout types, and the four views vF1, vF3, vF4 and vv. The inflate overloads inflate that
 * layout and pass its root to bind, which looks up every field. bind is the only caller of the
 * private constructor, so each field of a returned instance is non-null. bind also works on a
 * hierarchy inflated elsewhere, as long as all twelve ids are present.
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

public final class UiFooterDialogGrid4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RelativeLayout layoutFooter1;

  @NonNull
  public final RelativeLayout layoutFooter2;

  @NonNull
  public final RelativeLayout layoutFooter3;

  @NonNull
  public final LinearLayout layoutFooter4;

  @NonNull
  public final LinearLayout layoutFooter5;

  @NonNull
  public final LinearLayout layoutFooter6;

  @NonNull
  public final RelativeLayout layoutFooter7;

  @NonNull
  public final View vF1;

  @NonNull
  public final View vF3;

  @NonNull
  public final View vF4;

  @NonNull
  public final View vv;

  private UiFooterDialogGrid4Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout footer,
      @NonNull RelativeLayout layoutFooter1, @NonNull RelativeLayout layoutFooter2,
      @NonNull RelativeLayout layoutFooter3, @NonNull LinearLayout layoutFooter4,
      @NonNull LinearLayout layoutFooter5, @NonNull LinearLayout layoutFooter6,
      @NonNull RelativeLayout layoutFooter7, @NonNull View vF1, @NonNull View vF3,
      @NonNull View vF4, @NonNull View vv) {
    this.rootView = rootView;
    this.footer = footer;
    this.layoutFooter1 = layoutFooter1;
    this.layoutFooter2 = layoutFooter2;
    this.layoutFooter3 = layoutFooter3;
    this.layoutFooter4 = layoutFooter4;
    this.layoutFooter5 = layoutFooter5;
    this.layoutFooter6 = layoutFooter6;
    this.layoutFooter7 = layoutFooter7;
    this.vF1 = vF1;
    this.vF3 = vF3;
    this.vF4 = vF4;
    this.vv = vv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFooterDialogGrid4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFooterDialogGrid4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater: parent only provides layout parameters for
    // the root. The manual addView below does the attaching and throws when parent is null and
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ui_footer_dialog_grid_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFooterDialogGrid4Binding bind(@NonNull View rootView) {
    int id;
    String idName;
    // Each step records id and idName before its lookup, and a null result breaks out of this
    // block to the throw. So the message names the first missing view in the fixed order footer,
    // layoutFooter1 to layoutFooter7, vF1, vF3, vF4, vv; for example, if vF3 and vv are both
    // absent, it reports vF3.
    missingId: {
      id = R.id.footer;
      idName = "footer";
      LinearLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.layoutFooter1;
      idName = "layoutFooter1";
      // findViewById returns the type of the variable it is assigned to. So a view with this id
      // that is not a RelativeLayout raises ClassCastException here rather than the missing-view
      // exception, and the same holds for the LinearLayout lookups.
      RelativeLayout layoutFooter1 = rootView.findViewById(id);
      if (layoutFooter1 == null) {
        break missingId;
      }

      id = R.id.layoutFooter2;
      idName = "layoutFooter2";
      RelativeLayout layoutFooter2 = rootView.findViewById(id);
      if (layoutFooter2 == null) {
        break missingId;
      }

      id = R.id.layoutFooter3;
      idName = "layoutFooter3";
      RelativeLayout layoutFooter3 = rootView.findViewById(id);
      if (layoutFooter3 == null) {
        break missingId;
      }

      id = R.id.layoutFooter4;
      idName = "layoutFooter4";
      LinearLayout layoutFooter4 = rootView.findViewById(id);
      if (layoutFooter4 == null) {
        break missingId;
      }

      id = R.id.layoutFooter5;
      idName = "layoutFooter5";
      LinearLayout layoutFooter5 = rootView.findViewById(id);
      if (layoutFooter5 == null) {
        break missingId;
      }

      id = R.id.layoutFooter6;
      idName = "layoutFooter6";
      LinearLayout layoutFooter6 = rootView.findViewById(id);
      if (layoutFooter6 == null) {
        break missingId;
      }

      id = R.id.layoutFooter7;
      idName = "layoutFooter7";
      RelativeLayout layoutFooter7 = rootView.findViewById(id);
      if (layoutFooter7 == null) {
        break missingId;
      }

      id = R.id.vF1;
      idName = "vF1";
      View vF1 = rootView.findViewById(id);
      if (vF1 == null) {
        break missingId;
      }

      id = R.id.vF3;
      idName = "vF3";
      View vF3 = rootView.findViewById(id);
      if (vF3 == null) {
        break missingId;
      }

      id = R.id.vF4;
      idName = "vF4";
      View vF4 = rootView.findViewById(id);
      if (vF4 == null) {
        break missingId;
      }

      id = R.id.vv;
      idName = "vv";
      View vv = rootView.findViewById(id);
      if (vv == null) {
        break missingId;
      }

      // The root cast requires the top element of ui_footer_dialog_grid_4 to be a LinearLayout,
      // matching the type getRoot returns.
      return new UiFooterDialogGrid4Binding((LinearLayout) rootView, footer, layoutFooter1,
          layoutFooter2, layoutFooter3, layoutFooter4, layoutFooter5, layoutFooter6, layoutFooter7,
          vF1, vF3, vF4, vv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
