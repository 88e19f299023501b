/*
 * Styles and fills a header layout containing views with ids iv_left, iv_right and tv_title. Every
 * setup overload looks up those three views, applies ThemeHelper's header background, icon colour
 * and title text colour, then sets the left icon and click listener. Two overloads also set the
 * right icon and listener, and the title is either the given string or the app name from AppUtils.
 * update re-applies only the theme, leaving icons, listeners and title as they were.
 */
package com.valdelix.helper;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdelix.R;
import com.valdelix.util.AppUtils;

public class HeaderHelper {


    /**
     * The right image is tinted but gets no icon or listener here, so whatever the layout defines
     * for it stays.
     */
    public static void setup(final Activity activity, View headerView, int iconLeft, View.OnClickListener onClickListener) {
        // The lookups are used without null checks, so every setup overload requires all three ids
        // inside headerView.
        ImageView imgLeft = (ImageView) headerView.findViewById(R.id.iv_left);
        ImageView imgRight = (ImageView) headerView.findViewById(R.id.iv_right);
        TextView tvTitle = (TextView) headerView.findViewById(R.id.tv_title);

        ThemeHelper.setBackgroundHeader(activity, headerView);
        ThemeHelper.setImageViewColor(activity, imgLeft);
        ThemeHelper.setImageViewColor(activity, imgRight);
        ThemeHelper.setTextViewBlack(activity, tvTitle);

        // Set data
        imgLeft.setImageResource(iconLeft);
        imgLeft.setOnClickListener(onClickListener);
        tvTitle.setText(AppUtils.getAppName(activity));
    }

    /**
     * Same as the first overload but with a caller-supplied title instead of the app name.
     */
    public static void setup(final Activity activity, View headerView, int iconLeft,
                             View.OnClickListener onClickListener, String stringTitle) {
        ImageView imgLeft = (ImageView) headerView.findViewById(R.id.iv_left);
        ImageView imgRight = (ImageView) headerView.findViewById(R.id.iv_right);
        TextView tvTitle = (TextView) headerView.findViewById(R.id.tv_title);

        ThemeHelper.setBackgroundHeader(activity, headerView);
        ThemeHelper.setImageViewColor(activity, imgLeft);
        ThemeHelper.setImageViewColor(activity, imgRight);
        ThemeHelper.setTextViewBlack(activity, tvTitle);

        // Set data
        imgLeft.setImageResource(iconLeft);
        imgLeft.setOnClickListener(onClickListener);
        tvTitle.setText(stringTitle);
    }

    /**
     * Sets both icons and listeners; the title is the app name.
     */
    public static void setup(final Activity activity, View headerView, int iconLeft, View.OnClickListener onClickListenerLeft,
                             int iconRight, View.OnClickListener onClickListenerRight) {
        ImageView imgLeft = (ImageView) headerView.findViewById(R.id.iv_left);
        ImageView imgRight = (ImageView) headerView.findViewById(R.id.iv_right);
        TextView tvTitle = (TextView) headerView.findViewById(R.id.tv_title);

        ThemeHelper.setBackgroundHeader(activity, headerView);
        ThemeHelper.setImageViewColor(activity, imgLeft);
        ThemeHelper.setImageViewColor(activity, imgRight);
        ThemeHelper.setTextViewBlack(activity, tvTitle);

        // Set data
        imgLeft.setImageResource(iconLeft);
        imgLeft.setOnClickListener(onClickListenerLeft);
        imgRight.setImageResource(iconRight);
        imgRight.setOnClickListener(onClickListenerRight);
        tvTitle.setText(AppUtils.getAppName(activity));
    }

    public static void setup(final Activity activity, View headerView, int iconLeft, View.OnClickListener onClickListenerLeft,
                             int iconRight, View.OnClickListener onClickListenerRight, String stringTitle) {
        ImageView imgLeft = (ImageView) headerView.findViewById(R.id.iv_left);
        ImageView imgRight = (ImageView) headerView.findViewById(R.id.iv_right);
        TextView tvTitle = (TextView) headerView.findViewById(R.id.tv_title);

        ThemeHelper.setBackgroundHeader(activity, headerView);
        ThemeHelper.setImageViewColor(activity, imgLeft);
        ThemeHelper.setImageViewColor(activity, imgRight);
        ThemeHelper.setTextViewBlack(activity, tvTitle);

        // Set data
        imgLeft.setImageResource(iconLeft);
        imgLeft.setOnClickListener(onClickListenerLeft);
        imgRight.setImageResource(iconRight);
        imgRight.setOnClickListener(onClickListenerRight);
        tvTitle.setText(stringTitle);
    }

    /**
     * Returns quietly if the header is absent; after setting the background it skips tinting when
     * any of the three child views cannot be found.
     */
    public static void update(final Activity activity, View headerView) {
        if (headerView == null) return;

        ThemeHelper.setBackgroundHeader(activity, headerView);

        ImageView imgLeft = (ImageView) headerView.findViewById(R.id.iv_left);
        ImageView imgRight = (ImageView) headerView.findViewById(R.id.iv_right);
        TextView tvTitle = (TextView) headerView.findViewById(R.id.tv_title);
        if (imgLeft == null || imgRight == null || tvTitle == null) return;

        ThemeHelper.setImageViewColor(activity, imgLeft);
        ThemeHelper.setImageViewColor(activity, imgRight);
        ThemeHelper.setTextViewBlack(activity, tvTitle);
    }
}
