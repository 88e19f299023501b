/*
 * Holds the five ImageViews of the ui_header_photo_collage layout together with its RelativeLayout
 * root. The inflate overloads create the view tree and hand it to bind. bind finds the views one
 * at a time in a fixed order and builds the holder only when all of them are present. A missing
 * view stops the search and raises a NullPointerException naming that field.
 */
package com.bellatia.photoonphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellatia.photoonphoto.R;

public final class UiHeaderPhotoCollageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivHelps;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivSize;

  private UiHeaderPhotoCollageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackground, @NonNull ImageView ivHelps, @NonNull ImageView ivSave,
      @NonNull ImageView ivSize) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivHelps = ivHelps;
    this.ivSave = ivSave;
    this.ivSize = ivSize;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiHeaderPhotoCollageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiHeaderPhotoCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and addView then attaches only when asked;
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.ui_header_photo_collage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiHeaderPhotoCollageBinding bind(@NonNull View rootView) {
    String name;
    // Each step sets name before its lookup, so breaking out reports the first missing id. For
    // example, if iv_helps is absent the message ends with ivHelps, and iv_save is never looked
    // up.
    missingId: {
      name = "ivBack";
      ImageView ivBack = (ImageView) rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      name = "ivBackground";
      ImageView ivBackground = (ImageView) rootView.findViewById(R.id.iv_background);
      if (ivBackground == null) {
        break missingId;
      }

      name = "ivHelps";
      ImageView ivHelps = (ImageView) rootView.findViewById(R.id.iv_helps);
      if (ivHelps == null) {
        break missingId;
      }

      name = "ivSave";
      ImageView ivSave = (ImageView) rootView.findViewById(R.id.iv_save);
      if (ivSave == null) {
        break missingId;
      }

      name = "ivSize";
      ImageView ivSize = (ImageView) rootView.findViewById(R.id.iv_size);
      if (ivSize == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException.
      return new UiHeaderPhotoCollageBinding((RelativeLayout) rootView, ivBack, ivBackground,
          ivHelps, ivSave, ivSize);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
