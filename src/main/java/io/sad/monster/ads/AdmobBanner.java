/*
 * Wraps an AdMob AdView whose size is chosen from a SIZE value. The factory builds the view
 * hidden, and chained setters supply the ad unit id and a caller callback; the unit id must be set
 * before loadAd. loadAd fixes the size on first use, attaches an SDK listener and sends the
 * request. On success it posts a notification with the unit id, shows the view and passes it to
 * the callback; on failure it hides the view again and passes on the error code.
 */
package io.sad.monster.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import io.sad.monster.util.NotificationUtils;

public class AdmobBanner {
    private Activity activity;
    private AdView adView;
    private SIZE bannerSize;
    private AdBannerListener adBannerListener;
    public enum SIZE{
        BANNER,
        LARGE_BANNER,
        MEDIUM_RECTANGLE,
        FULL_BANNER,
        LEADERBOARD,
        ADAPTIVE
    }
    public interface AdBannerListener{
        void onAdLoaded(AdView adView);
        void onAdLoadFailed(int code);
    }
    /**
     * The returned wrapper starts with its view GONE, so nothing is visible until a load succeeds.
     */
    public static AdmobBanner initView(Activity activity, FrameLayout adContainer, SIZE bannerSize) {
        return new AdmobBanner(activity, adContainer,  bannerSize);
    }

    private AdmobBanner(Activity activity, FrameLayout adContainer, SIZE bannerSize) {
        this.activity =activity;
        this.adView = new AdView(activity);
        adView.setVisibility(View.GONE);
        this.bannerSize = bannerSize;

    }

    public AdmobBanner setAdUnitId(String unitId) {
        adView.setAdUnitId(unitId);
        return this;
    }
    /**
     * Optional; the SDK listener reads this field only when a callback fires, so setting it after
     * loadAd still reaches a load already in flight.
     */
    public AdmobBanner setAdListener(AdBannerListener adListener){
        this.adBannerListener = adListener;
        return this;
    }
    public void loadAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        if(adView == null) return;
        // The ad size must be set before loadAd, and only once on the same view, so a reload keeps
        // it; BANNER and any unlisted value go to the default branch.
        if (adView.getAdSize() == null) switch (bannerSize){
            case MEDIUM_RECTANGLE:
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                break;
            case FULL_BANNER:
                adView.setAdSize(AdSize.FULL_BANNER);
                break;
            case LEADERBOARD:
                adView.setAdSize(AdSize.LEADERBOARD);
                break;
            case LARGE_BANNER:
                adView.setAdSize(AdSize.LARGE_BANNER);
                break;
            // Falls back to BANNER when getAdSize returns null, which happens only when the
            // activity is null.
            case ADAPTIVE:
                AdSize adSize = getAdSize();
                adView.setAdSize(adSize==null ? AdSize.BANNER : adSize);
                break;
            default:
                adView.setAdSize(AdSize.BANNER);
                break;
        }

        // Set anew on every loadAd call, replacing any listener from an earlier load on the same
        // view.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                NotificationUtils.showAdIdNotification(activity, "Admob", "Banner LOAD ID = "+adView.getAdUnitId());
                adView.setVisibility(View.VISIBLE);
                if (adBannerListener != null) adBannerListener.onAdLoaded(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // Hiding on failure also removes a banner that an earlier successful load on this
                // view had made visible.
                adView.setVisibility(View.GONE);
                if (adBannerListener!=null) adBannerListener.onAdLoadFailed(adError.getCode());
            }
        });
        adView.loadAd(adRequest);
    }

    /**
     * Bases the adaptive width on the full display width in dp, not on the width of any container.
     */
    private AdSize getAdSize() {
        if(activity==null) return null;
        // Determine the screen width in dp to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast drops the fraction, e.g. 1080 px at density 2.625 gives 411.43, which becomes
        // 411 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
}
