// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no reachable registry
// serves. It never fills: every load reports "no fill" (code 3) through its callback and no ad is ever shown.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
