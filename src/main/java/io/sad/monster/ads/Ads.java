package io.sad.monster.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import io.sad.monster.callback.AdCallback;
import io.sad.monster.util.AdsUtil;

/**
 * Shows the interstitials. The three intervals are in seconds, as remote config gives them; the
 * last show times are in milliseconds.
 */
public class Ads {
    /**
     * Created lazily, and getInstance is synchronized, so only one instance exists.
     */
    private static Ads instance;

    /**
     * In seconds. A value of zero means no wait.
     */
    private long adIntervalTimeShowInter;
    private long adIntervalTimeShowOpen;
    private long adIntervalTimeBetweenInterAndOpen;

    // Read and written by AppOpenManager too, for the rules between the two kinds of ad.
    long lastTimeShowInter;
    long lastTimeShowOpen;

    public static synchronized Ads getInstance() {
        if (instance == null)
            instance = new Ads();
        return instance;
    }

    public long getAdIntervalTimeShowInter() {
        return adIntervalTimeShowInter;
    }

    public void setAdIntervalTimeShowInter(long adIntervalTimeShowInter) {
        this.adIntervalTimeShowInter = adIntervalTimeShowInter;
    }

    public long getAdIntervalTimeShowOpen() {
        return adIntervalTimeShowOpen;
    }

    public void setAdIntervalTimeShowOpen(long adIntervalTimeShowOpen) {
        this.adIntervalTimeShowOpen = adIntervalTimeShowOpen;
    }

    public long getAdIntervalTimeBetweenInterAndOpen() {
        return adIntervalTimeBetweenInterAndOpen;
    }

    public void setAdIntervalTimeBetweenInterAndOpen(long adIntervalTimeBetweenInterAndOpen) {
        this.adIntervalTimeBetweenInterAndOpen = adIntervalTimeBetweenInterAndOpen;
    }

    /**
     * Starts the interval between interstitials again from now.
     */
    public void resetTimeShowInter() {
        // The next interstitial then waits the full interval from now.
        lastTimeShowInter = System.currentTimeMillis();
    }

    /**
     * Shows the interstitial cached for the key, unless none is loaded or an interval has not
     * passed yet: since the last interstitial, or since the last app-open ad. Every way ends in
     * onAdClosed, at once when nothing is shown, else when the ad is dismissed or fails to show.
     */
    public void showInterstitialFunction(Context context, String key, AdCallback callback) {
        InterstitialAd interstitialAd = AdsUtil.getInterstitialAds(key);
        long now = System.currentTimeMillis();
        // Intervals are in seconds and the times are in milliseconds; for example, an interval of
        // 30 means 30,000 ms. A last time of 0 (never shown) lets the first ad pass. A context
        // that is not an Activity shows nothing.
        if (interstitialAd == null || !(context instanceof Activity)
                || now - lastTimeShowInter < adIntervalTimeShowInter * 1000
                || now - lastTimeShowOpen < adIntervalTimeBetweenInterAndOpen * 1000) {
            callback.onAdClosed();
            return;
        }
        // Only forceShowInterstitial changes the resume state of AppOpenManager, so the early
        // return above leaves it untouched.
        forceShowInterstitial((Activity) context, interstitialAd, new AdCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // Set when the ad actually shows, so a failed show does not start the interval.
                lastTimeShowInter = System.currentTimeMillis();
            }

            @Override
            public void onResetAds() {
                callback.onResetAds();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdClosed();
            }

            @Override
            public void onAdFailedToShow(AdError adError) {
                // A failed show also ends in onAdClosed, so callers resume their flow in every
                // case.
                callback.onAdClosed();
            }
        });
    }

    /**
     * Shows the given interstitial whatever the intervals say. onResetAds tells that the ad is
     * used up (shown or failed to show) and must not be shown again.
     */
    public void forceShowInterstitial(Activity activity, InterstitialAd interstitialAd, AdCallback callback) {
        if (interstitialAd == null) {
            // Reported through onAdFailedToShow only. onResetAds is not called, and app resume is
            // left as it was.
            callback.onAdFailedToShow(new AdError(0, "No interstitial ad is loaded"));
            return;
        }
        // No app-open ad on top of the interstitial, or when the app comes back from it.
        AppOpenManager.getInstance().disableAppResume();
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                callback.onAdShowedFullScreenContent();
                // onResetAds follows the show callback, so the caller drops the ad only once it is
                // on screen.
                callback.onResetAds();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Resume is enabled again before the caller is told, so the caller's next step
                // sees it on.
                AppOpenManager.getInstance().enableAppResume();
                callback.onAdDismissedFullScreenContent();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                AppOpenManager.getInstance().enableAppResume();
                // The ad is used up even when it fails to show, so onResetAds comes before the
                // failure is passed on.
                callback.onResetAds();
                callback.onAdFailedToShow(adError);
            }
        });
        interstitialAd.show(activity);
    }
}
