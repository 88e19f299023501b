// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no reachable registry
// serves. It never fills: every load reports "no fill" (code 3) through its callback and no ad is ever shown.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class LoadAdError {

    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, @NonNull String message, @NonNull String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @NonNull
    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }
}
