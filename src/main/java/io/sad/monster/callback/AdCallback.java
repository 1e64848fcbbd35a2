package io.sad.monster.callback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Every hook is an empty no-op, so a subclass overrides only the events it cares about and ignores
 * the rest.
 */
public class AdCallback {

    public AdCallback() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onResetAds() {
    }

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
     * Receives the loaded native ad; the parameter name shadows the NativeAd type inside this
     * method.
     */
    public void onUnifiedNativeAdLoaded(NativeAd NativeAd) {
    }

    public void onAdClosedByUser() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShow(AdError admobError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    /**
     * Hands over the loaded interstitial so the caller can keep and show it.
     */
    public void onInterstitialLoad(InterstitialAd interstitialAd) {
    }

}
