/*
 * Binds the views of the dialog_set_photo_background layout, a scroll view, a padding SeekBar and
 * color and padding rows, to typed, final fields. inflate inflates the layout, optionally attaches
 * it to a parent, and then calls bind. bind checks 12 child ids in a fixed order and throws a
 * NullPointerException naming the first absent field. When all are present, bind builds the
 * binding, whose getRoot returns the bound RelativeLayout.
 */
package com.bellatia.photoonphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellatia.photoonphoto.R;

/**
 * All fields are final and set once, so the binding mirrors the tree only as it stood when bind
 * ran.
 */
public final class DialogSetPhotoBackgroundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutBorderColor;

  @NonNull
  public final LinearLayout layoutColor;

  @NonNull
  public final LinearLayout layoutPadding;

  @NonNull
  public final RelativeLayout layoutPaddingValue;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SeekBar seekBarPadding;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvPadding;

  @NonNull
  public final TextView tvPaddingValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewColor;

  /**
   * Private and does no checks; bind, the only caller, has already confirmed every argument is
   * non-null.
   */
  private DialogSetPhotoBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBorderColor, @NonNull LinearLayout layoutColor,
      @NonNull LinearLayout layoutPadding, @NonNull RelativeLayout layoutPaddingValue,
      @NonNull RelativeLayout layoutParent, @NonNull ScrollView scrollView,
      @NonNull SeekBar seekBarPadding, @NonNull TextView tvColor, @NonNull TextView tvPadding,
      @NonNull TextView tvPaddingValue, @NonNull TextView tvTitle, @NonNull View viewColor) {
    this.rootView = rootView;
    this.layoutBorderColor = layoutBorderColor;
    this.layoutColor = layoutColor;
    this.layoutPadding = layoutPadding;
    this.layoutPaddingValue = layoutPaddingValue;
    this.layoutParent = layoutParent;
    this.scrollView = scrollView;
    this.seekBarPadding = seekBarPadding;
    this.tvColor = tvColor;
    this.tvPadding = tvPadding;
    this.tvPaddingValue = tvPaddingValue;
    this.tvTitle = tvTitle;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPhotoBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater builds no layout params for the root, and the caller must
    // add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPhotoBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build the root's layout params; attaching is
    // handled by the check below.
    View root = inflater.inflate(R.layout.dialog_set_photo_background, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; otherwise the cast in the return throws ClassCastException
   * after all lookups succeed.
   */
  @NonNull
  public static DialogSetPhotoBackgroundBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with the name of its field.
    String missingId;
    // Setting missingId before each lookup makes the reported name depend on check order. If
    // seek_bar_padding is absent, the first six lookups pass and the message ends with
    // "seekBarPadding".
    missingId: {
      missingId = "layoutBorderColor";
      RelativeLayout layoutBorderColor = rootView.findViewById(R.id.layout_border_color);
      if (layoutBorderColor == null) {
        break missingId;
      }

      missingId = "layoutColor";
      LinearLayout layoutColor = rootView.findViewById(R.id.layout_color);
      if (layoutColor == null) {
        break missingId;
      }

      missingId = "layoutPadding";
      LinearLayout layoutPadding = rootView.findViewById(R.id.layout_padding);
      if (layoutPadding == null) {
        break missingId;
      }

      missingId = "layoutPaddingValue";
      RelativeLayout layoutPaddingValue = rootView.findViewById(R.id.layout_padding_value);
      if (layoutPaddingValue == null) {
        break missingId;
      }

      missingId = "layoutParent";
      // findViewById also matches rootView itself, so layoutParent may be the root object when the
      // root carries this id.
      RelativeLayout layoutParent = rootView.findViewById(R.id.layout_parent);
      if (layoutParent == null) {
        break missingId;
      }

      missingId = "scrollView";
      ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "seekBarPadding";
      SeekBar seekBarPadding = rootView.findViewById(R.id.seek_bar_padding);
      if (seekBarPadding == null) {
        break missingId;
      }

      missingId = "tvColor";
      TextView tvColor = rootView.findViewById(R.id.tv_color);
      if (tvColor == null) {
        break missingId;
      }

      missingId = "tvPadding";
      TextView tvPadding = rootView.findViewById(R.id.tv_padding);
      if (tvPadding == null) {
        break missingId;
      }

      missingId = "tvPaddingValue";
      TextView tvPaddingValue = rootView.findViewById(R.id.tv_padding_value);
      if (tvPaddingValue == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "viewColor";
      View viewColor = rootView.findViewById(R.id.view_color);
      if (viewColor == null) {
        break missingId;
      }

      // Reached only when all 12 lookups returned non-null, so every field of the binding is
      // non-null.
      return new DialogSetPhotoBackgroundBinding((RelativeLayout) rootView, layoutBorderColor,
          layoutColor, layoutPadding, layoutPaddingValue, layoutParent, scrollView, seekBarPadding,
          tvColor, tvPadding, tvPaddingValue, tvTitle, viewColor);
    }
    // Only a break reaches here; the text joins the fixed prefix with the field name, for example
    // "Missing required view with ID: viewColor".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
