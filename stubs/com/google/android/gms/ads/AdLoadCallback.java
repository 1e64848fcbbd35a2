// Stand-in for com.google.android.gms.ads.AdLoadCallback (Google Mobile Ads SDK): full-screen ad load events.
package com.google.android.gms.ads;

/**
 * Both hooks are no-ops; a subclass overrides the events it wants.
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
