package com.bellatia.photoonphoto;

import android.app.Activity;
import android.app.Application;

/**
 * The app's Application (named in the manifest). It owns the app-open ad: with the ads stand-in
 * no app-open ad is ever loaded, so showing one completes at once.
 */
public class MyApplication extends Application {

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /**
     * The listener runs before this method returns, so callers must not rely on it running later.
     */
    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
        // No app-open ad is available: nothing to show
        onShowAdCompleteListener.onShowAdComplete();
    }
}
