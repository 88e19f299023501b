/*
 * Binds the views of the dialog_glitch layout to final fields: four SeekBars, TextViews named
 * after each of them, an image view, and the surrounding containers. inflate creates the tree and
 * delegates to bind. bind checks each id in declaration order and either returns a complete
 * binding or throws a NullPointerException naming the first view it could not find. The binding
 * only stores references and sets no listeners, values or ranges on any view.
 */
package com.bellatia.photoonphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellatia.photoonphoto.R;

public final class DialogGlitchBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final View header;

  /**
   * Typed as a plain ImageView, so any ImageView subclass found under R.id.iv is accepted without
   * a cast error.
   */
  @NonNull
  public final ImageView iv;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final RelativeLayout layoutParent;

  /**
   * The binding stores each SeekBar and its matching TextViews side by side but does not connect
   * them; progress shown in a tv*Value view must be set by the code that uses this binding.
   */
  @NonNull
  public final SeekBar sbAmount;

  @NonNull
  public final SeekBar sbIterations;

  @NonNull
  public final SeekBar sbQuality;

  @NonNull
  public final SeekBar sbSeed;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountValue;

  @NonNull
  public final TextView tvIterations;

  @NonNull
  public final TextView tvIterationsValue;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvQualityValue;

  @NonNull
  public final TextView tvSeed;

  @NonNull
  public final TextView tvSeedValue;

  /**
   * Only bind calls this, so each argument has already passed its null check.
   */
  private DialogGlitchBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout footer,
      @NonNull View header, @NonNull ImageView iv, @NonNull FrameLayout layoutAd,
      @NonNull RelativeLayout layoutParent, @NonNull SeekBar sbAmount,
      @NonNull SeekBar sbIterations, @NonNull SeekBar sbQuality, @NonNull SeekBar sbSeed,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountValue, @NonNull TextView tvIterations,
      @NonNull TextView tvIterationsValue, @NonNull TextView tvQuality,
      @NonNull TextView tvQualityValue, @NonNull TextView tvSeed, @NonNull TextView tvSeedValue) {
    this.rootView = rootView;
    this.footer = footer;
    this.header = header;
    this.iv = iv;
    this.layoutAd = layoutAd;
    this.layoutParent = layoutParent;
    this.sbAmount = sbAmount;
    this.sbIterations = sbIterations;
    this.sbQuality = sbQuality;
    this.sbSeed = sbSeed;
    this.tvAmount = tvAmount;
    this.tvAmountValue = tvAmountValue;
    this.tvIterations = tvIterations;
    this.tvIterationsValue = tvIterationsValue;
    this.tvQuality = tvQuality;
    this.tvQualityValue = tvQualityValue;
    this.tvSeed = tvSeed;
    this.tvSeedValue = tvSeedValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument inflate with no parent and no attachment.
   */
  @NonNull
  public static DialogGlitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGlitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's root instead of parent, which is what
    // bind needs; parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.dialog_glitch, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may be any view whose subtree, including itself, holds all the required ids; it must
   * also be a RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static DialogGlitchBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each failed lookup leaves the labeled block with break, so the constructor call is reached
    // only when every lookup succeeds.
    missingId: {
      // Assigned before the lookup so the name is already in place if the break runs.
      missingId = "footer";
      LinearLayout footer = rootView.findViewById(R.id.footer);
      if (footer == null) {
        break missingId;
      }

      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingId = "iv";
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      missingId = "layoutAd";
      FrameLayout layoutAd = rootView.findViewById(R.id.layout_ad);
      if (layoutAd == null) {
        break missingId;
      }

      missingId = "layoutParent";
      RelativeLayout layoutParent = rootView.findViewById(R.id.layout_parent);
      if (layoutParent == null) {
        break missingId;
      }

      missingId = "sbAmount";
      SeekBar sbAmount = rootView.findViewById(R.id.sb_amount);
      if (sbAmount == null) {
        break missingId;
      }

      missingId = "sbIterations";
      SeekBar sbIterations = rootView.findViewById(R.id.sb_iterations);
      if (sbIterations == null) {
        break missingId;
      }

      missingId = "sbQuality";
      SeekBar sbQuality = rootView.findViewById(R.id.sb_quality);
      if (sbQuality == null) {
        break missingId;
      }

      missingId = "sbSeed";
      SeekBar sbSeed = rootView.findViewById(R.id.sb_seed);
      if (sbSeed == null) {
        break missingId;
      }

      // Example: with every view up to sbSeed present but no R.id.tv_amount, the break here yields
      // "Missing required view with ID: tvAmount".
      missingId = "tvAmount";
      TextView tvAmount = rootView.findViewById(R.id.tv_amount);
      if (tvAmount == null) {
        break missingId;
      }

      missingId = "tvAmountValue";
      TextView tvAmountValue = rootView.findViewById(R.id.tv_amount_value);
      if (tvAmountValue == null) {
        break missingId;
      }

      missingId = "tvIterations";
      TextView tvIterations = rootView.findViewById(R.id.tv_iterations);
      if (tvIterations == null) {
        break missingId;
      }

      missingId = "tvIterationsValue";
      TextView tvIterationsValue = rootView.findViewById(R.id.tv_iterations_value);
      if (tvIterationsValue == null) {
        break missingId;
      }

      missingId = "tvQuality";
      TextView tvQuality = rootView.findViewById(R.id.tv_quality);
      if (tvQuality == null) {
        break missingId;
      }

      missingId = "tvQualityValue";
      TextView tvQualityValue = rootView.findViewById(R.id.tv_quality_value);
      if (tvQualityValue == null) {
        break missingId;
      }

      missingId = "tvSeed";
      TextView tvSeed = rootView.findViewById(R.id.tv_seed);
      if (tvSeed == null) {
        break missingId;
      }

      missingId = "tvSeedValue";
      TextView tvSeedValue = rootView.findViewById(R.id.tv_seed_value);
      if (tvSeedValue == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after all child
      // checks have passed.
      return new DialogGlitchBinding((RelativeLayout) rootView, footer, header, iv, layoutAd,
          layoutParent, sbAmount, sbIterations, sbQuality, sbSeed, tvAmount, tvAmountValue,
          tvIterations, tvIterationsValue, tvQuality, tvQualityValue, tvSeed, tvSeedValue);
    }
    // Only the first missing view is reported, because bind stops at the first null lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
