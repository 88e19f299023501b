package com.bellatia.photoonphoto;

import android.app.Activity;
import android.content.Context;

/**
 * Gathers the user's consent for ads. No consent service is reachable (the ads SDK is a stand-in
 * that never fills), so no form is required and gathering completes without an error.
 */
public class GoogleMobileAdsConsentManager {

    private static GoogleMobileAdsConsentManager instance;

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(String consentError);
    }

    private GoogleMobileAdsConsentManager(Context context) {
    }

    /**
     * Returns the one shared instance, created on the first call; the context is not kept, and
     * later calls ignore theirs.
     */
    public static GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager(context);
        }
        return instance;
    }

    /**
     * Calls the listener at once, on the calling thread, with a null error, so callers carry on as
     * if consent were gathered.
     */
    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        onConsentGatheringCompleteListener.consentGatheringComplete(null);
    }
}
