/*
 * Provides a base listener for ad lifecycle events in which every method is an empty no-op, so a
 * subclass overrides only the events it needs and ignores the rest.
 */
package io.sad.monster.callback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdCallback {

    public AdCallback() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onResetAds() {
    }

    /**
     * Receives the load failure's error details, which the default body drops.
     */
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdImpression() {
    }

    public void onAdSplashReady() {
    }

    /**
     * Receives the loaded native ad.
     */
    public void onUnifiedNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onAdClosedByUser() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShow(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    /**
     * Hands over the loaded interstitial object itself, unlike onAdLoaded, which carries no ad.
     */
    public void onInterstitialLoad(InterstitialAd interstitialAd) {
    }

}
