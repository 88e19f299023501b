/*
 * Loads AdMob banners and interstitials after asking AppController.enableShowAds. When that
 * returns false, the banner methods only hide their target view and the interstitial method
 * returns at once. loadAdmobBanner drives an AdView that is already in the layout. Every
 * loadAdmobBannerFill overload ends in one private method: it creates a fresh BANNER-sized AdView
 * with the given or default unit id, swaps it into a FrameLayout and reports the outcome through
 * an optional OnAnyActionListener. loadAdmobInterstitial hands a loaded interstitial to the
 * caller, who decides when to show it.
 */
package com.valdelix.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valdelix.R;
import com.valdelix.ads.callback.OnInterstitialAdLoaded;
import com.valdelix.callback.OnAnyActionListener;
import com.valdelix.controller.AppController;

/**
 * Banners and interstitials. Nothing is loaded when the app is premium (no ads).
 */
public class AdmobAds {
    /**
     * Loads the banner of the layout, which keeps its own unit id.
     */
    public static void loadAdmobBanner(Activity activity, final AdView adView) {
        if (!AppController.enableShowAds(activity)) {
            adView.setVisibility(View.GONE);
            return;
        }
        // The banner becomes visible only once an ad has arrived and is hidden again on failure,
        // so no empty ad space stays on screen.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                adView.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void loadAdmobBannerFill(Activity activity, FrameLayout layoutAd) {
        loadAdmobBannerFill(activity, layoutAd, activity.getString(R.string.ads_id_banner_default), null);
    }

    public static void loadAdmobBannerFill(Activity activity, FrameLayout layoutAd, String adUnitId) {
        loadAdmobBannerFill(activity, layoutAd, adUnitId, null);
    }

    public static void loadAdmobBannerFill(Activity activity, FrameLayout layoutAd, OnAnyActionListener onAnyActionListener) {
        loadAdmobBannerFill(activity, layoutAd, activity.getString(R.string.ads_id_banner_default), onAnyActionListener);
    }

    /**
     * Puts a new banner into the container; the container is hidden when no ad fills it.
     */
    private static void loadAdmobBannerFill(Activity activity, final FrameLayout layoutAd, String adUnitId, final OnAnyActionListener onAnyActionListener) {
        if (!AppController.enableShowAds(activity)) {
            layoutAd.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                layoutAd.setVisibility(View.VISIBLE);
                // The listener is optional; both overloads without one pass null.
                if (onAnyActionListener != null) {
                    onAnyActionListener.onSuccessful();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                layoutAd.setVisibility(View.GONE);
                if (onAnyActionListener != null) {
                    onAnyActionListener.onFailure();
                }
            }
        });
        // Clears the banner from any earlier call, so calling again replaces the ad rather than
        // stacking a second one.
        layoutAd.removeAllViews();
        layoutAd.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads an interstitial and hands it to the listener once it is ready.
     */
    public static void loadAdmobInterstitial(Activity activity, final OnInterstitialAdLoaded onInterstitialAdLoaded) {
        if (!AppController.enableShowAds(activity)) {
            return;
        }
        InterstitialAd.load(activity, activity.getString(R.string.ads_id_interstitial), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                onInterstitialAdLoaded.onAdLoaded(interstitialAd);
            }

            // A failed load is dropped: onInterstitialAdLoaded is not called, so the caller gets
            // neither an ad nor any signal of the failure.
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            }
        });
    }
}
