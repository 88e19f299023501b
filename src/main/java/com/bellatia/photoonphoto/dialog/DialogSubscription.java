/*
 * Shows the premium subscription dialog with a monthly and a yearly plan, loads their live prices
 * from the billing service, lets the user pick a plan and buy it, and records the result.
 * onCreateDialog inflates the view and runs the init steps in a fixed order. initData connects the
 * BillingClient and queries both products on a background executor, then writes prices back on the
 * UI thread, or shows placeholders on failure. Card clicks set skuItemId; Buy calls subscribe,
 * which launches the purchase flow. Results reach onPurchasesUpdated and handlePurchase, which
 * store flags through SubscriptionController and redraw both the activity and this dialog through
 * initPurchaseUI.
 */
package com.bellatia.photoonphoto.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.valdelix.controller.AppController;
import com.valdelix.helper.AlphaHelper;
import com.valdelix.helper.AnimationHelper;
import com.valdelix.helper.HeaderHelper;
import com.valdelix.helper.ThemeHelper;
import com.valdelix.helper.ToastHelper;
import com.valdelix.helper.photo.PhotoLoadHelper;
import com.valdelix.subscription.controller.SubscriptionController;
import com.valdelix.util.ColorUtils;
import com.valdelix.util.DPIUtils;
import com.valdelix.util.DateTimeUtils;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.ScreenUtils;
import com.bellatia.photoonphoto.MainActivity;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.databinding.DialogSubscriptionBinding;
import com.bellatia.photoonphoto.helper.SubscriptionHelper;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * The billing client is built with this fragment as its PurchasesUpdatedListener, so every
 * purchase started in subscribe reports back through onPurchasesUpdated on this instance.
 */
public class DialogSubscription extends DialogFragment implements View.OnClickListener, PurchasesUpdatedListener {
    /**
     * Final and set only by the constructor. It serves as the Context for helpers, as the thread
     * for runOnUiThread, and as the host Activity for launchBillingFlow.
     */
    private final MainActivity activity;
    private DialogSubscriptionBinding binding;
    private BillingClient billingClient;
    /**
     * Product id that Buy will purchase. It starts as the yearly id, which matches initPurchaseUI
     * highlighting the yearly card when nothing is owned. onClick changes it, and a monthly
     * purchase sets it back to yearly.
     */
    private String skuItemId = "premium_yearly";
    /**
     * Filled only from the P1M product's first pricing phase, so the struck-through total uses the
     * monthly plan's currency code.
     */
    private String priceCurrencyCode = "";
    private String formattedPriceMonth = "";
    private String formattedPriceYearly = "";
    /**
     * Prices in micros (units times 1,000,000). They stay 0 if the matching billing period never
     * appears in the query result.
     */
    private long priceAmountMicrosMonthly = 0;
    private long priceAmountMicrosYearly = 0;

    /**
     * Two outlines from one drawable resource: selectBackground gets the theme border colour and
     * marks an unselected or owned card, and selectedBackground gets the app main colour and marks
     * the chosen card.
     */
    private GradientDrawable selectBackground;
    private GradientDrawable selectedBackground;

    /**
     * Used when the framework re-creates the fragment. activity then stays null, and onCreate
     * passes the saved state to DialogUtils.dismissRestored.
     */
    public DialogSubscription() {
        this(null);
    }

    public DialogSubscription(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.dismissRestored(this, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog builder = DialogUtils.getNewDialog(activity);
        binding = DialogSubscriptionBinding.inflate(builder.getLayoutInflater());
        builder.setContentView(binding.getRoot());
        builder.show();

        // initUI must run before initPurchaseUI because it loads the two backgrounds that
        // initPurchaseUI assigns; they are null until then.
        initUI();
        initTheme();
        initData();
        initListener();
        initPurchaseUI();

        return builder;
    }

    private void initUI() {
        HeaderHelper.setup(activity, binding.header, R.drawable.ic_arrow_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationHelper.setAnimationClick(v);
                dismiss();
            }
        }, getString(R.string.premium_version));

        // Usable width is the screen minus two main-menu paddings and one normal margin, and each
        // plan card gets half of it as height. Example: 1080 px screen, 48 px padding, 24 px
        // margin gives 1080 - 96 - 24 = 960, so height = 480.
        int width = ScreenUtils.getScreenWidth(activity) - getResources().getDimensionPixelSize(R.dimen.padding_main_menu) * 2 - getResources().getDimensionPixelSize(R.dimen.margin_normal);
        int height = width / 2;
        binding.layoutMonthly.getLayoutParams().height = height;
        binding.layoutYearly.getLayoutParams().height = height;
        binding.layoutMonthly.requestLayout();
        binding.layoutYearly.requestLayout();

        selectBackground = (GradientDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.bg_subscription_package, null);
        selectedBackground = (GradientDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.bg_subscription_package, null);
        // Both outlines are 2 dp wide. The unselected border colour follows the light or dark
        // theme.
        selectBackground.setStroke(DPIUtils.dpToPx(activity, 2), AppController.isLightTheme(activity) ? ColorUtils.getColor(activity, R.color.border) : ColorUtils.getColor(activity, R.color.border_dark));
        selectedBackground.setStroke(DPIUtils.dpToPx(activity, 2), AppController.getAppMainColor(activity));
    }

    private void initTheme() {
        ThemeHelper.setBackground(activity, binding.layoutParent);
        ThemeHelper.setBackgroundFill(activity, binding.layoutSubscriptionInfo);
        ThemeHelper.setTextViewColor(activity, binding.tv1YearSave);
        ThemeHelper.setTextViewBlack(activity, binding.tvMonthly);
        ThemeHelper.setTextViewBlack(activity, binding.tvYearly);
        ThemeHelper.setTextViewBlack(activity, binding.tvBilledMonthly);
        ThemeHelper.setTextViewBlack(activity, binding.tvBilledYearly);
        ThemeHelper.setTextViewBlack(activity, binding.tvMonthlyPurchased);
        ThemeHelper.setTextViewBlack(activity, binding.tvYearlyPurchased);
        ThemeHelper.setTextViewGray(activity, binding.tv1YearPriceOriginal);
        ThemeHelper.setTextViewGray(activity, binding.tvMonthlyPurchasedDate);
        ThemeHelper.setTextViewGray(activity, binding.tvYearlyPurchasedDate);
        ThemeHelper.setTextViewGray(activity, binding.tvSubscriptionsTerms);
        ThemeHelper.setButton(activity, binding.btBuyNow);
    }

    private void initData() {
        binding.tvAutoScroll.setTextList(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.subscription_info))));

        PhotoLoadHelper.loadPhoto(activity, R.drawable.no_ads, binding.ivNoAds, false);

        // enablePendingPurchases lets purchases arrive in the PENDING state, which handlePurchase
        // answers with a toast. setListener(this) routes purchase results to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases()
                .setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // Only a successful setup goes on to query prices. Any other code shows its debug
                // message and fills the price fields with the "unknown" placeholders.
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK){
                    // The BillingClient is ready; load the subscription product details.
                    Executors.newSingleThreadExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Both plans are requested in one subscription query, so the callback
                            // may receive them in either order; the loop below tells them apart by
                            // billing period, not by position.
                            QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                                    .setProductList(
                                            ImmutableList.of(
                                                    QueryProductDetailsParams.Product.newBuilder()
                                                            .setProductId("premium_monthly")
                                                            .setProductType(BillingClient.ProductType.SUBS)
                                                            .build(),
                                                    QueryProductDetailsParams.Product.newBuilder()
                                                            .setProductId("premium_yearly")
                                                            .setProductType(BillingClient.ProductType.SUBS)
                                                            .build()))
                                    .build();

                            billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                                @Override
                                public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
                                    // Each product is classified by the billing period of the
                                    // first pricing phase of its first offer. ISO 8601 "P1M" is
                                    // one month and "P1Y" is one year, and any other period is
                                    // skipped.
                                    if (list != null && list.size() > 0) {
                                        for (int i = 0; i < list.size(); i++) {
                                            if (list.get(i).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getBillingPeriod().equals("P1M")) {
                                                priceCurrencyCode = list.get(i).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode();
                                                formattedPriceMonth = list.get(i).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                                priceAmountMicrosMonthly = list.get(i).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros();
                                            } else if (list.get(i).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getBillingPeriod().equals("P1Y")) {
                                                formattedPriceYearly = list.get(i).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                                priceAmountMicrosYearly = list.get(i).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros();
                                            }
                                        }

                                        // Twelve monthly payments, shown struck through against the yearly price
                                        long priceAmountMicrosYearlyOriginal = priceAmountMicrosMonthly * 12;
                                        try {
                                            // View changes are posted through runOnUiThread, so
                                            // they run on the main thread whatever thread delivers
                                            // this callback.
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    binding.tv1MonthPrice.setText(formattedPriceMonth);

                                                    // Micros divided by 1,000,000 give currency units.
                                                    // Despite its name, monthPrice holds the
                                                    // twelve-month total. Example: 2,990,000 micros x 12
                                                    // = 35,880,000, giving 35.88 and text like "USD
                                                    // 35.88". Totals above 100 are shown as whole
                                                    // numbers: 150.0 becomes 150.
                                                    float monthPrice = priceAmountMicrosYearlyOriginal / 1000000f;
                                                    if(monthPrice > 100){
                                                        int price = (int) monthPrice;
                                                        binding.tv1YearPriceOriginal.setText(Html.fromHtml("<s>" + priceCurrencyCode + " " + price + "</s>"));
                                                    } else {
                                                        binding.tv1YearPriceOriginal.setText(Html.fromHtml("<s>" + priceCurrencyCode + " " + monthPrice + "</s>"));
                                                    }
                                                    binding.tv1YearPriceNow.setText(formattedPriceYearly);

                                                    // Saving = (twelve-month total - yearly) /
                                                    // twelve-month total x 100, truncated by the int
                                                    // cast. Example: (35,880,000 - 29,990,000) /
                                                    // 35,880,000 = 16.4%, shown as "16%". If no monthly
                                                    // price was found, the total is 0: the float
                                                    // division gives negative infinity, or NaN if the
                                                    // yearly price is also 0, and the cast then yields
                                                    // Integer.MIN_VALUE or 0.
                                                    float percent = ((priceAmountMicrosYearlyOriginal - (float) priceAmountMicrosYearly) / priceAmountMicrosYearlyOriginal) * 100;
                                                    int save = (int) percent;
                                                    binding.tv1YearSave.setText(String.format(activity.getString(R.string.save_s), save + "%"));
                                                }
                                            });
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                            // The catch path shows only the store-formatted
                                            // strings and hides the saving label, because no
                                            // arithmetic result is displayed here.
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    binding.tv1MonthPrice.setText(formattedPriceMonth);
                                                    binding.tv1YearPriceNow.setText(formattedPriceYearly);
                                                    binding.tv1YearSave.setVisibility(View.GONE);
                                                }
                                            });
                                        }

                                    } else {
                                        // A null or empty product list is reported as an error and
                                        // gets the same placeholders as a failed setup.
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastHelper.toastLong(activity, activity.getString(R.string.error)+": "+activity.getString(R.string.there_are_no_items));
                                                initDefaultSkuInfo();
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    });
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastHelper.toastLong(activity, activity.getString(R.string.error)+": "+billingResult.getDebugMessage());
                            initDefaultSkuInfo();
                        }
                    });
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                // Only a toast is shown here. A later Buy tap calls startConnection again through
                // subscribe.
                ToastHelper.toastLong(activity, "Service disconnected");
            }
        });
    }

    /**
     * Puts the "unknown" text in all three price fields and hides the saving label. Both failure
     * paths call it from runOnUiThread.
     */
    private void initDefaultSkuInfo(){
        binding.tv1MonthPrice.setText(activity.getString(R.string.unknown));
        binding.tv1YearPriceOriginal.setText(activity.getString(R.string.unknown));
        binding.tv1YearPriceNow.setText(activity.getString(R.string.unknown));
        binding.tv1YearSave.setVisibility(View.GONE);
    }

    /**
     * All three views share this fragment as their listener, and onClick dispatches by view id.
     */
    private void initListener() {
        binding.layoutMonthly.setOnClickListener(this);
        binding.layoutYearly.setOnClickListener(this);
        binding.btBuyNow.setOnClickListener(this);
    }

    /**
     * Draws one of three states from the stored flags. Yearly owned: both cards are dimmed and
     * disabled, Buy is hidden, and the purchased section shows the yearly date plus the monthly
     * date if that is also owned. Monthly only: the monthly card is disabled and the yearly card
     * stays enabled and selected, so Buy targets an upgrade. Nothing owned: yearly is shown
     * selected. It is wrapped in runOnUiThread because it is also called from the acknowledge
     * callback.
     */
    public void initPurchaseUI(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(SubscriptionController.isPurchasedYearly(activity)){
                    binding.layoutMonthly.setBackground(selectBackground);
                    binding.layoutYearly.setBackground(selectBackground);
                    binding.layoutMonthly.setEnabled(false);
                    binding.layoutYearly.setEnabled(false);
                    binding.btBuyNow.setVisibility(View.GONE);
                    AlphaHelper.setAlpha(binding.layoutMonthly);
                    AlphaHelper.setAlpha(binding.layoutYearly);

                    binding.layoutPurchased.setVisibility(View.VISIBLE);
                    binding.tvYearlyPurchased.setVisibility(View.VISIBLE);
                    binding.tvYearlyPurchasedDate.setText(DateTimeUtils.getDate(activity, SubscriptionController.getPurchasedYearlyTime(activity)));

                    if(SubscriptionController.isPurchasedMonthly(activity)){
                        binding.tvMonthlyPurchasedDate.setText(DateTimeUtils.getDate(activity, SubscriptionController.getPurchasedMonthlyTime(activity)));
                    } else {
                        binding.tvMonthlyPurchased.setVisibility(View.GONE);
                    }
                } else if(SubscriptionController.isPurchasedMonthly(activity)){
                    binding.layoutMonthly.setBackground(selectBackground);
                    binding.layoutYearly.setBackground(selectedBackground);
                    binding.layoutMonthly.setEnabled(false);
                    AlphaHelper.setAlpha(binding.layoutMonthly);

                    binding.layoutPurchased.setVisibility(View.VISIBLE);
                    binding.tvMonthlyPurchasedDate.setText(DateTimeUtils.getDate(activity, SubscriptionController.getPurchasedMonthlyTime(activity)));

                    binding.tvYearlyPurchased.setVisibility(View.GONE);
                } else {
                    binding.layoutMonthly.setBackground(selectBackground);
                    binding.layoutYearly.setBackground(selectedBackground);
                }
            }
        });
    }

    /**
     * Starts a new connection for each Buy tap, then queries just the requested product id and
     * launches the purchase screen for each product returned. The outcome arrives later in
     * onPurchasesUpdated, not here.
     */
    private void subscribe(String value) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(value)
                                                .setProductType(BillingClient.ProductType.SUBS)
                                                .build()
                                )
                        ).build();
                billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(@NonNull BillingResult changeBillingResult, @NonNull List<ProductDetails> list) {
                        for (ProductDetails productDetails : list) {
                            // The first subscription offer's token is always used, so the order of
                            // offers from the store decides which offer is bought.
                            String offerToken = productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();
                            ImmutableList productDetailsParamsList = ImmutableList.of(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(productDetails)
                                            .setOfferToken(offerToken)
                                            .build()
                            );
                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
                            billingClient.launchBillingFlow(activity, billingFlowParams);
                        }
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                ToastHelper.toastLong(activity, "Service disconnected");
            }
        });
    }

    /**
     * PURCHASED: the signature is checked by SubscriptionHelper, and on failure nothing is stored.
     * An unacknowledged purchase stores its flag only after the acknowledge call returns OK; an
     * already acknowledged one is stored at once. PENDING only shows a toast. UNSPECIFIED_STATE
     * clears the flag. The plan is read from the first product id: "premium_yearly" means yearly,
     * and any other id is treated as monthly.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            boolean isSignatureValid = SubscriptionHelper.verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature());
            if (!isSignatureValid) {
                ToastHelper.toastShort(activity, "Error : invalid Purchase");
                return;
            }
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            if(purchase.getProducts().get(0).equals("premium_yearly")){
                                if(!SubscriptionController.isPurchasedYearly(activity)){
                                    SubscriptionController.setPurchasedYearly(activity, true);
                                }
                            } else {
                                if(!SubscriptionController.isPurchasedMonthly(activity)){
                                    // After a monthly purchase, Buy targets yearly again, which
                                    // matches initPurchaseUI marking the yearly card as selected
                                    // in the monthly-only state.
                                    skuItemId = "premium_yearly";
                                    SubscriptionController.setPurchasedMonthly(activity, true);
                                }
                            }
                            // The activity's premium indicators are refreshed before this dialog,
                            // so both reflect the flag just written.
                            activity.initPurchaseStatusUI();
                            initPurchaseUI();
                        }
                    }
                });
            } else {
                if(purchase.getProducts().get(0).equals("premium_yearly")){
                    if(!SubscriptionController.isPurchasedYearly(activity)){
                        SubscriptionController.setPurchasedYearly(activity, true);
                    }
                } else {
                    if(!SubscriptionController.isPurchasedMonthly(activity)){
                        SubscriptionController.setPurchasedMonthly(activity, true);
                    }
                }
                activity.initPurchaseStatusUI();
                initPurchaseUI();
            }
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            ToastHelper.toastLong(activity, "Purchase is pending. Please complete transaction");
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
            // Clears the stored flag for the plan, so the next initPurchaseUI call shows it as not
            // owned.
            if(purchase.getProducts().get(0).equals("premium_yearly")){
                SubscriptionController.setPurchasedYearly(activity, false);
            } else {
                SubscriptionController.setPurchasedMonthly(activity, false);
            }
            activity.initPurchaseStatusUI();
            initPurchaseUI();
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> list) {
        // A null list with OK does nothing. Each purchase is handled in list order, and one failed
        // signature check does not stop the rest.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Already owned: nothing to report
        } else if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            // Response codes not listed in this chain fall through without any message.
            ToastHelper.toastLong(activity, getString(R.string.error)+": "+billingResult.getDebugMessage());
        } else if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            ToastHelper.toastLong(activity, getString(R.string.error)+": "+billingResult.getDebugMessage());
        } else if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            ToastHelper.toastLong(activity, "Purchase canceled");
        } else if(billingResult.getResponseCode() == 12) {
            // Network error
            ToastHelper.toastLong(activity, getString(R.string.error_internet));
        } else if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            ToastHelper.toastLong(activity, getString(R.string.error)+": "+billingResult.getDebugMessage());
        } else if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
            ToastHelper.toastLong(activity, getString(R.string.error)+": "+billingResult.getDebugMessage());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Selecting a card sets the product id and swaps the two outlines. Cards disabled by
        // initPurchaseUI do not deliver clicks, so an owned plan cannot be selected.
        if (id == R.id.layout_monthly) {
            skuItemId = "premium_monthly";
            binding.layoutMonthly.setBackground(selectedBackground);
            binding.layoutYearly.setBackground(selectBackground);
        } else if (id == R.id.layout_yearly) {
            skuItemId = "premium_yearly";
            binding.layoutMonthly.setBackground(selectBackground);
            binding.layoutYearly.setBackground(selectedBackground);
        } else if (id == R.id.bt_buy_now) {
            AnimationHelper.setAnimationClick(v);
            subscribe(skuItemId);

            // Buy stays unclickable for 500 ms so that a quick double tap cannot start two
            // connections and two purchase flows.
            v.setClickable(false);
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    v.setClickable(true);
                }
            }, 500);
        }
    }

    @Override
    public void onStart() {
        // Auto-scroll runs only while the fragment is started, and onStop below halts it.
        binding.tvAutoScroll.startAutoScroll();
        super.onStart();
    }

    @Override
    public void onStop() {
        binding.tvAutoScroll.stopAutoScroll();
        super.onStop();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The null check covers a dismissal before onCreateDialog has built the client. Ending the
        // connection here releases the client that initData created.
        if(billingClient != null){
            billingClient.endConnection();
        }
        super.onDismiss(dialog);
    }

}
