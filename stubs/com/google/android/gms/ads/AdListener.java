// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK): banner and native load events.
package com.google.android.gms.ads;

/**
 * Every hook is a no-op; a subclass overrides the events it wants.
 */
public abstract class AdListener {
    /**
     * Lacks onAdClosed, onAdClicked and onAdImpression, unlike the SDK.
     */
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdOpened() {
    }
}
