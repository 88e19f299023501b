// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no reachable registry
// serves. It never fills: every load reports "no fill" (code 3) through its callback and no ad is ever shown.
package com.google.android.gms.ads.rewarded;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {

    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }
}
