/*
 * Hands a successfully loaded interstitial from AdmobAds.loadAdmobInterstitial to its caller.
 */
package com.valdelix.ads.callback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public interface OnInterstitialAdLoaded {
    void onAdLoaded(InterstitialAd interstitialAd);
}
