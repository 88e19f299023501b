// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no reachable registry
// serves. It never fills: every load reports "no fill" (code 3) through its callback and no ad is ever shown.
package com.google.android.gms.ads.interstitial;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }
}
