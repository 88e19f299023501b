/*
 * Resolves the 24 views of the dialog_subscription layout once and exposes them as public final
 * fields under a LinearLayout root: a Button, a plain View, an ImageView, three RelativeLayouts,
 * four LinearLayouts, thirteen TextViews and one AutoScrollTextView. Both inflate overloads
 * inflate the layout and then call bind. bind looks each ID up in a fixed order and either passes
 * all 24 views to the private constructor or throws a NullPointerException naming the first one
 * missing. Construction goes only through bind, so every field is non-null on any instance.
 */
package com.bellatia.photoonphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.view.scrolltext.AutoScrollTextView;

public final class DialogSubscriptionBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and exposed through getRoot; bind obtains it by
   * casting the view it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btBuyNow;

  /**
   * Declared as a plain View, so any view class under the header ID binds without a cast failure.
   */
  @NonNull
  public final View header;

  @NonNull
  public final ImageView ivNoAds;

  @NonNull
  public final RelativeLayout layoutMonthly;

  @NonNull
  public final LinearLayout layoutMonthlyPurchased;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final LinearLayout layoutPurchased;

  @NonNull
  public final RelativeLayout layoutSubscriptionInfo;

  @NonNull
  public final RelativeLayout layoutYearly;

  @NonNull
  public final LinearLayout layoutYearlyPurchased;

  @NonNull
  public final TextView tv1MonthPrice;

  @NonNull
  public final TextView tv1YearPriceNow;

  @NonNull
  public final TextView tv1YearPriceOriginal;

  @NonNull
  public final TextView tv1YearSave;

  /**
   * Typed as the project's AutoScrollTextView, so the view under tv_auto_scroll must be that class
   * or a subclass.
   */
  @NonNull
  public final AutoScrollTextView tvAutoScroll;

  @NonNull
  public final TextView tvBilledMonthly;

  @NonNull
  public final TextView tvBilledYearly;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvMonthlyPurchased;

  @NonNull
  public final TextView tvMonthlyPurchasedDate;

  @NonNull
  public final TextView tvSubscriptionsTerms;

  @NonNull
  public final TextView tvYearly;

  @NonNull
  public final TextView tvYearlyPurchased;

  @NonNull
  public final TextView tvYearlyPurchasedDate;

  /**
   * Takes the root plus all 24 views in one fixed order. Most neighbouring parameters share a
   * type, so swapping two TextView arguments here or in bind still compiles and silently binds the
   * wrong views.
   */
  private DialogSubscriptionBinding(@NonNull LinearLayout rootView, @NonNull Button btBuyNow,
      @NonNull View header, @NonNull ImageView ivNoAds, @NonNull RelativeLayout layoutMonthly,
      @NonNull LinearLayout layoutMonthlyPurchased, @NonNull LinearLayout layoutParent,
      @NonNull LinearLayout layoutPurchased, @NonNull RelativeLayout layoutSubscriptionInfo,
      @NonNull RelativeLayout layoutYearly, @NonNull LinearLayout layoutYearlyPurchased,
      @NonNull TextView tv1MonthPrice, @NonNull TextView tv1YearPriceNow,
      @NonNull TextView tv1YearPriceOriginal, @NonNull TextView tv1YearSave,
      @NonNull AutoScrollTextView tvAutoScroll, @NonNull TextView tvBilledMonthly,
      @NonNull TextView tvBilledYearly, @NonNull TextView tvMonthly,
      @NonNull TextView tvMonthlyPurchased, @NonNull TextView tvMonthlyPurchasedDate,
      @NonNull TextView tvSubscriptionsTerms, @NonNull TextView tvYearly,
      @NonNull TextView tvYearlyPurchased, @NonNull TextView tvYearlyPurchasedDate) {
    // Stores each view as given; bind has already rejected nulls, which is why the fields can be
    // declared @NonNull.
    this.rootView = rootView;
    this.btBuyNow = btBuyNow;
    this.header = header;
    this.ivNoAds = ivNoAds;
    this.layoutMonthly = layoutMonthly;
    this.layoutMonthlyPurchased = layoutMonthlyPurchased;
    this.layoutParent = layoutParent;
    this.layoutPurchased = layoutPurchased;
    this.layoutSubscriptionInfo = layoutSubscriptionInfo;
    this.layoutYearly = layoutYearly;
    this.layoutYearlyPurchased = layoutYearlyPurchased;
    this.tv1MonthPrice = tv1MonthPrice;
    this.tv1YearPriceNow = tv1YearPriceNow;
    this.tv1YearPriceOriginal = tv1YearPriceOriginal;
    this.tv1YearSave = tv1YearSave;
    this.tvAutoScroll = tvAutoScroll;
    this.tvBilledMonthly = tvBilledMonthly;
    this.tvBilledYearly = tvBilledYearly;
    this.tvMonthly = tvMonthly;
    this.tvMonthlyPurchased = tvMonthlyPurchased;
    this.tvMonthlyPurchasedDate = tvMonthlyPurchasedDate;
    this.tvSubscriptionsTerms = tvSubscriptionsTerms;
    this.tvYearly = tvYearly;
    this.tvYearlyPurchased = tvYearlyPurchased;
    this.tvYearlyPurchasedDate = tvYearlyPurchasedDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance on every call, the one bind was handed.
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no LayoutParams from one and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent generate the root's layout params
    // without adding the view. The explicit addView afterwards attaches it only when asked, and
    // calling with attachToParent true and a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the field name used in the error message.
    int id;
    String missingId;
    // In this labeled block, each failed lookup breaks out to the throw after it, while a complete
    // set of lookups returns from inside and never reaches it.
    missingId: {
      id = R.id.bt_buy_now;
      // findViewById searches rootView and its descendants and casts the result to the declared
      // type, so a view of a different class under this ID fails with ClassCastException rather
      // than returning null.
      Button btBuyNow = rootView.findViewById(id);
      if (btBuyNow == null) {
        missingId = "btBuyNow";
        break missingId;
      }

      id = R.id.header;
      // A null here stops the scan before any later ID is tried, so a layout missing several views
      // reports only the earliest in this order.
      View header = rootView.findViewById(id);
      if (header == null) {
        missingId = "header";
        break missingId;
      }

      id = R.id.iv_no_ads;
      ImageView ivNoAds = rootView.findViewById(id);
      if (ivNoAds == null) {
        missingId = "ivNoAds";
        break missingId;
      }

      id = R.id.layout_monthly;
      RelativeLayout layoutMonthly = rootView.findViewById(id);
      if (layoutMonthly == null) {
        missingId = "layoutMonthly";
        break missingId;
      }

      id = R.id.layout_monthly_purchased;
      LinearLayout layoutMonthlyPurchased = rootView.findViewById(id);
      if (layoutMonthlyPurchased == null) {
        missingId = "layoutMonthlyPurchased";
        break missingId;
      }

      // The search includes rootView itself, so layout_parent may resolve to the root when the
      // root carries that ID.
      id = R.id.layout_parent;
      LinearLayout layoutParent = rootView.findViewById(id);
      if (layoutParent == null) {
        missingId = "layoutParent";
        break missingId;
      }

      id = R.id.layout_purchased;
      LinearLayout layoutPurchased = rootView.findViewById(id);
      if (layoutPurchased == null) {
        missingId = "layoutPurchased";
        break missingId;
      }

      id = R.id.layout_subscription_info;
      RelativeLayout layoutSubscriptionInfo = rootView.findViewById(id);
      if (layoutSubscriptionInfo == null) {
        missingId = "layoutSubscriptionInfo";
        break missingId;
      }

      id = R.id.layout_yearly;
      RelativeLayout layoutYearly = rootView.findViewById(id);
      if (layoutYearly == null) {
        missingId = "layoutYearly";
        break missingId;
      }

      id = R.id.layout_yearly_purchased;
      LinearLayout layoutYearlyPurchased = rootView.findViewById(id);
      if (layoutYearlyPurchased == null) {
        missingId = "layoutYearlyPurchased";
        break missingId;
      }

      id = R.id.tv_1_month_price;
      // The price TextViews are bound like any other TextView; this class sets no text on them.
      TextView tv1MonthPrice = rootView.findViewById(id);
      if (tv1MonthPrice == null) {
        missingId = "tv1MonthPrice";
        break missingId;
      }

      id = R.id.tv_1_year_price_now;
      TextView tv1YearPriceNow = rootView.findViewById(id);
      if (tv1YearPriceNow == null) {
        missingId = "tv1YearPriceNow";
        break missingId;
      }

      id = R.id.tv_1_year_price_original;
      TextView tv1YearPriceOriginal = rootView.findViewById(id);
      if (tv1YearPriceOriginal == null) {
        missingId = "tv1YearPriceOriginal";
        break missingId;
      }

      id = R.id.tv_1_year_save;
      TextView tv1YearSave = rootView.findViewById(id);
      if (tv1YearSave == null) {
        missingId = "tv1YearSave";
        break missingId;
      }

      id = R.id.tv_auto_scroll;
      // The lookup is cast to AutoScrollTextView, so a plain TextView with this ID throws
      // ClassCastException on assignment instead of reaching the null check.
      AutoScrollTextView tvAutoScroll = rootView.findViewById(id);
      if (tvAutoScroll == null) {
        missingId = "tvAutoScroll";
        break missingId;
      }

      id = R.id.tv_billed_monthly;
      TextView tvBilledMonthly = rootView.findViewById(id);
      if (tvBilledMonthly == null) {
        missingId = "tvBilledMonthly";
        break missingId;
      }

      id = R.id.tv_billed_yearly;
      TextView tvBilledYearly = rootView.findViewById(id);
      if (tvBilledYearly == null) {
        missingId = "tvBilledYearly";
        break missingId;
      }

      id = R.id.tv_monthly;
      TextView tvMonthly = rootView.findViewById(id);
      if (tvMonthly == null) {
        missingId = "tvMonthly";
        break missingId;
      }

      id = R.id.tv_monthly_purchased;
      TextView tvMonthlyPurchased = rootView.findViewById(id);
      if (tvMonthlyPurchased == null) {
        missingId = "tvMonthlyPurchased";
        break missingId;
      }

      id = R.id.tv_monthly_purchased_date;
      TextView tvMonthlyPurchasedDate = rootView.findViewById(id);
      if (tvMonthlyPurchasedDate == null) {
        missingId = "tvMonthlyPurchasedDate";
        break missingId;
      }

      id = R.id.tv_subscriptions_terms;
      TextView tvSubscriptionsTerms = rootView.findViewById(id);
      if (tvSubscriptionsTerms == null) {
        missingId = "tvSubscriptionsTerms";
        break missingId;
      }

      id = R.id.tv_yearly;
      TextView tvYearly = rootView.findViewById(id);
      if (tvYearly == null) {
        missingId = "tvYearly";
        break missingId;
      }

      id = R.id.tv_yearly_purchased;
      TextView tvYearlyPurchased = rootView.findViewById(id);
      if (tvYearlyPurchased == null) {
        missingId = "tvYearlyPurchased";
        break missingId;
      }

      id = R.id.tv_yearly_purchased_date;
      TextView tvYearlyPurchasedDate = rootView.findViewById(id);
      if (tvYearlyPurchasedDate == null) {
        missingId = "tvYearlyPurchasedDate";
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The cast to LinearLayout throws
      // ClassCastException if the supplied root is another view type, and the argument order must
      // mirror the constructor's parameter order.
      return new DialogSubscriptionBinding((LinearLayout) rootView, btBuyNow, header, ivNoAds,
          layoutMonthly, layoutMonthlyPurchased, layoutParent, layoutPurchased,
          layoutSubscriptionInfo, layoutYearly, layoutYearlyPurchased, tv1MonthPrice, tv1YearPriceNow,
          tv1YearPriceOriginal, tv1YearSave, tvAutoScroll, tvBilledMonthly, tvBilledYearly,
          tvMonthly, tvMonthlyPurchased, tvMonthlyPurchasedDate, tvSubscriptionsTerms, tvYearly,
          tvYearlyPurchased, tvYearlyPurchasedDate);
    }
    // Only a break lands here. For example, a missing tv_billed_yearly yields a message ending in
    // tvBilledYearly, the field name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
