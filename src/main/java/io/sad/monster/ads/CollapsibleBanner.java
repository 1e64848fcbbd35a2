/*
 * Wraps an AdMob AdView that shows an adaptive anchored banner and stays hidden until an ad loads.
 * A caller gets an instance from initView, chains setAdUnitId and setAdListener, then calls
 * loadAd. loadAd requests a bottom-collapsible banner, sizes the view to the screen width in dp,
 * and attaches a listener that shows or hides the view and forwards each outcome. scheduleRefresh
 * later reloads the same view on the main thread, so that listener still handles refresh results.
 */
package io.sad.monster.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import io.sad.monster.util.NotificationUtils;

public class CollapsibleBanner {
    private Activity activity;

    public interface AdBannerListener {
        void onAdLoaded(AdView adView);
        void onAdLoadFailed(int code);
    }

    private AdBannerListener adBannerListener;
    private AdView adView;

    public static CollapsibleBanner initView(Activity activity, FrameLayout adContainer) {
        return new CollapsibleBanner(activity, adContainer);
    }

    private CollapsibleBanner(Activity activity, FrameLayout adContainer) {
        this.activity = activity;
        adView = new AdView(activity);
        // Kept hidden so that nothing shows until onAdLoaded makes it visible.
        adView.setVisibility(View.GONE);
    }

    public CollapsibleBanner setAdUnitId(String adUnitId) {
        adView.setAdUnitId(adUnitId);
        return this;
    }

    public CollapsibleBanner setAdListener(AdBannerListener adBannerListener) {
        this.adBannerListener = adBannerListener;
        return this;
    }

    public void loadAd() {
        final AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        Bundle extras = new Bundle();
        // The "collapsible" extra with value "bottom" asks AdMob for a banner that can expand and
        // then collapse toward a bottom anchor.
        extras.putString("collapsible", "bottom");
        adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        AdRequest adRequest = adRequestBuilder.build();

        //获取自适应Size
        AdSize adSize = getAdSize();
        // When there is no activity, getAdSize returns null and the whole load is skipped without
        // any listener call.
        if (adView != null && adSize != null) {
            // The size can be set only once on the same view; a reload keeps the first one.
            if (adView.getAdSize() == null) adView.setAdSize(adSize);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    // 显示加载的广告 ID 信息通知
                    NotificationUtils.showAdIdNotification(activity, "Admob", "Collapsible LOAD ID = " + adView.getAdUnitId());

                    // Shown only after a fill. A later failed load hides it again.
                    adView.setVisibility(View.VISIBLE);
                    if (null != adBannerListener) {
                        adBannerListener.onAdLoaded(adView);
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    adView.setVisibility(View.GONE);
                    if (null != adBannerListener) {
                        // Only the numeric error code reaches the caller; the rest of LoadAdError
                        // is dropped.
                        adBannerListener.onAdLoadFailed(loadAdError.getCode());
                    }
                }
            });
            adView.loadAd(adRequest);
        }
    }

    /**
     * 定時廣告刷新
     */
    public void scheduleRefresh(final int delaySeconds) {
        // Each call posts one delayed load and does not repeat it. The delay is in milliseconds,
        // so 30 seconds becomes 30000 ms. Using the main looper keeps the load on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // A screen that finished meanwhile gets no ad.
                if (activity.isFinishing() || activity.isDestroyed()) return;
                AdRequest.Builder adBuilder = new AdRequest.Builder();

                // shouldRequestCollapsible returns false, so refreshes send a plain request
                // without the extra that loadAd adds.
                if (shouldRequestCollapsible()) {
                    Bundle extras = new Bundle();
                    extras.putString("collapsible", "bottom");
                    adBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                }
                AdRequest adRequest = adBuilder.build();
                adView.loadAd(adRequest);
            }
        }, delaySeconds * 1000);
    }

    private AdSize getAdSize() {

        if (activity == null) {
            return null;
        }

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp and truncates: 1080 px at density 2.625 gives 411.4, so the width
        // is 411 dp.
        int adWidth = (int) (widthPixels / density);

        //获取去自适应 AdSize
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);

    }

    public boolean shouldRequestCollapsible() {
        return false;
    }
}
