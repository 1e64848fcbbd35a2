/*
 * Maps placement keys from ConstantsAd to AdMob unit ids held in string resources, and loads
 * banner, native and interstitial ads for them. Banners and shown native ads go straight into a
 * caller's FrameLayout: the shared showBanner and hideAdSlot either put the loaded view in or
 * empty and hide the slot. Interstitials and the native ads from loadAdNative go into static maps
 * keyed by placement, which getInterstitialAds, setInterstitialAds and getNativeAdsExit read and
 * write. Native ad views are filled by populateUnifiedNativeAdView, which relies on the layout
 * carrying the ad_* view ids.
 */
package io.sad.monster.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.HashMap;
import java.util.Map;

import io.sad.monster.R;
import io.sad.monster.ads.AdmobBanner;
import io.sad.monster.ads.CollapsibleBanner;
import io.sad.monster.callback.AdCallback;

/**
 * Loads and places the ads of each placement key (ConstantsAd). Loaded interstitials and native
 * ads are kept per key for the whole process.
 */
public class AdsUtil {
    private static final String TAG = "AdsUtil";

    /**
     * Values are string resource ids, not unit ids; several keys share one resource, e.g.
     * NATIVE_RECOVERED and NATIVE_RECOVERED_FILES_SCREEN.
     */
    private static final Map<String, Integer> AD_UNIT_IDS = new HashMap<>();
    /**
     * Static and never cleared by this class, so a kept ad outlives the activity that loaded it.
     */
    private static final Map<String, InterstitialAd> interstitialAds = new HashMap<>();
    private static final Map<String, NativeAd> nativeAds = new HashMap<>();

    static {
        AD_UNIT_IDS.put(ConstantsAd.OPEN_SPLASH, R.string.ads_admob_open_splash);
        AD_UNIT_IDS.put(ConstantsAd.OPEN_RESUME, R.string.ads_admob_open_on_resume);
        AD_UNIT_IDS.put(ConstantsAd.INTER_SPLASH, R.string.ads_admob_inter_splash);
        AD_UNIT_IDS.put(ConstantsAd.INTER_ALL, R.string.ads_admob_inter_all);

        AD_UNIT_IDS.put(ConstantsAd.NATIVE_LANGUAGE, R.string.ads_admob_native_language);
        AD_UNIT_IDS.put(ConstantsAd.NATIVE_WELCOME, R.string.ads_admob_native_welcome);
        AD_UNIT_IDS.put(ConstantsAd.NATIVE_HOME, R.string.ads_admob_native_home);
        AD_UNIT_IDS.put(ConstantsAd.NATIVE_SELECT_RECOVERY, R.string.ads_admob_native_select_recovery);
        AD_UNIT_IDS.put(ConstantsAd.NATIVE_RECOVERY, R.string.ads_admob_native_recovery);
        AD_UNIT_IDS.put(ConstantsAd.NATIVE_RECOVERED, R.string.ads_admob_native_recovered_files);
        AD_UNIT_IDS.put(ConstantsAd.NATIVE_RECOVERED_FILES_SCREEN, R.string.ads_admob_native_recovered_files);
        AD_UNIT_IDS.put(ConstantsAd.NATIVE_EXIT, R.string.ads_admob_native_exit);
        AD_UNIT_IDS.put(ConstantsAd.NATIVE_JUNK_REMOVER, R.string.ads_admob_native_junk_remover);
        AD_UNIT_IDS.put(ConstantsAd.NATIVE_SELECT_REMOVER, R.string.ads_admob_native_select_remover);

        AD_UNIT_IDS.put(ConstantsAd.BANNER_WELCOME, R.string.ads_admob_banner_welcome);
        AD_UNIT_IDS.put(ConstantsAd.BANNER_HOME, R.string.ads_admob_banner_home);
        AD_UNIT_IDS.put(ConstantsAd.BANNER_DETAIL_RECOVERY, R.string.ads_admob_banner_detail_recovery);
        AD_UNIT_IDS.put(ConstantsAd.BANNER_SELECT_RECOVERY, R.string.ads_admob_banner_select_recovery);
        AD_UNIT_IDS.put(ConstantsAd.BANNER_RECOVERED_FILES_SCREEN, R.string.ads_admob_banner_recovered_files);
        AD_UNIT_IDS.put(ConstantsAd.BANNER_JUNK_REMOVER, R.string.ads_admob_banner_junk_remover);
        AD_UNIT_IDS.put(ConstantsAd.BANNER_SELECT_REMOVER, R.string.ads_admob_banner_select_remover);

        // A collapsible banner is a banner request with an extra: where a screen has its own
        // collapsible unit it is used, elsewhere the screen's banner unit.
        AD_UNIT_IDS.put(ConstantsAd.COLLAPSIBLE_BANNER_LANGUAGE, R.string.ads_admod_banner_language);
        AD_UNIT_IDS.put(ConstantsAd.COLLAPSIBLE_BANNER_RECOVERY, R.string.ads_admod_banner_recovery);
        AD_UNIT_IDS.put(ConstantsAd.COLLAPSIBLE_BANNER_WELCOME, R.string.ads_admob_banner_welcome);
        AD_UNIT_IDS.put(ConstantsAd.COLLAPSIBLE_BANNER_HOME, R.string.ads_admob_banner_home);
        AD_UNIT_IDS.put(ConstantsAd.COLLAPSIBLE_BANNER_DETAIL_RECOVERY, R.string.ads_admob_banner_detail_recovery);
        AD_UNIT_IDS.put(ConstantsAd.COLLAPSIBLE_BANNER_SELECT_RECOVERY, R.string.ads_admob_banner_select_recovery);
        AD_UNIT_IDS.put(ConstantsAd.COLLAPSIBLE_BANNER_RECOVERED_FILES_SCREEN, R.string.ads_admob_banner_recovered_files);
        AD_UNIT_IDS.put(ConstantsAd.COLLAPSIBLE_BANNER_JUNK_REMOVER, R.string.ads_admob_banner_junk_remover);
        AD_UNIT_IDS.put(ConstantsAd.COLLAPSIBLE_BANNER_SELECT_REMOVER, R.string.ads_admob_banner_select_remover);
    }

    private static String getAdUnitId(Context context, String key) {
        // The key must be one put in the static block: for any other key, get returns null and
        // unboxing it to an int throws a NullPointerException.
        return context.getString(AD_UNIT_IDS.get(key));
    }

    /**
     * These three lookups go the same way; each returns the unit id string for the key, not the
     * key itself.
     */
    public static String getKeyBannerAd(Activity activity, String key) {
        return getAdUnitId(activity, key);
    }

    public static String getKeyCollapsibleBanner(Activity activity, String key) {
        return getAdUnitId(activity, key);
    }

    public static String getKeyOpenAd(Activity activity, String key) {
        return getAdUnitId(activity, key);
    }

    /**
     * Null when no interstitial has loaded for the key, or when null was stored for it.
     */
    public static InterstitialAd getInterstitialAds(String key) {
        return interstitialAds.get(key);
    }

    /**
     * Storing null for a key lets loadAdInterstitial load again, since it tests the stored value
     * for null, not whether the key is present.
     */
    public static void setInterstitialAds(String key, InterstitialAd interstitialAd) {
        interstitialAds.put(key, interstitialAd);
    }

    /**
     * Null until loadAdNative has succeeded for NATIVE_EXIT.
     */
    public static NativeAd getNativeAdsExit() {
        return nativeAds.get(ConstantsAd.NATIVE_EXIT);
    }

    /**
     * The container stays empty until a banner loads, and is emptied and hidden when none does.
     */
    public static void addAdmobBanner(Activity activity, FrameLayout container, String adUnitId, AdmobBanner.SIZE size) {
        // With no container no request is made, and neither listener method runs.
        if (container == null) return;
        AdmobBanner.initView(activity, container, size)
                .setAdUnitId(adUnitId)
                .setAdListener(new AdmobBanner.AdBannerListener() {
                    @Override
                    public void onAdLoaded(AdView adView) {
                        showBanner(container, adView);
                    }

                    @Override
                    public void onAdLoadFailed(int code) {
                        hideAdSlot(container);
                    }
                })
                .loadAd();
    }

    /**
     * The same as addAdmobBanner with the ADAPTIVE size.
     */
    public static void addAdmobAdaptiveBanner(Activity activity, FrameLayout container, String adUnitId) {
        addAdmobBanner(activity, container, adUnitId, AdmobBanner.SIZE.ADAPTIVE);
    }

    public static void addCollapsibleBanner(Activity activity, FrameLayout container, String adUnitId) {
        // Follows addAdmobBanner, but through CollapsibleBanner, which takes no size.
        if (container == null) return;
        CollapsibleBanner.initView(activity, container)
                .setAdUnitId(adUnitId)
                .setAdListener(new CollapsibleBanner.AdBannerListener() {
                    @Override
                    public void onAdLoaded(AdView adView) {
                        showBanner(container, adView);
                    }

                    @Override
                    public void onAdLoadFailed(int code) {
                        hideAdSlot(container);
                    }
                })
                .loadAd();
    }

    private static void showBanner(FrameLayout container, AdView adView) {
        // Emptying the slot first means a second load on the same slot replaces the earlier AdView
        // rather than adding a second one.
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }

    private static void hideAdSlot(FrameLayout container) {
        container.removeAllViews();
        // GONE rather than INVISIBLE, so the empty slot takes no space in the layout.
        container.setVisibility(View.GONE);
    }

    /**
     * The shimmer layout fills the container while the ad loads; the loaded ad, inflated from
     * nativeLayout, takes its place. A failed load leaves the container empty and hidden.
     */
    public static void showNativeAds(Context context, String key, FrameLayout container, @LayoutRes int nativeLayout, @LayoutRes int shimmerLayout) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Clears whatever the slot held, such as an earlier ad, before the shimmer goes in.
        container.removeAllViews();
        container.addView(inflater.inflate(shimmerLayout, container, false));
        container.setVisibility(View.VISIBLE);
        String adUnitId = getAdUnitId(context, key);
        new AdLoader.Builder(context, adUnitId)
                .forNativeAd(nativeAd -> {
                    NotificationUtils.showAdIdNotification(context, "Admob", "Native LOAD ID = " + adUnitId);
                    // Inflated without attaching, then swapped in for the shimmer; visibility
                    // stays VISIBLE from the step above.
                    NativeAdView adView = (NativeAdView) inflater.inflate(nativeLayout, container, false);
                    // Media is always requested here. This ad is put only into the view and is not
                    // kept in the nativeAds map.
                    populateUnifiedNativeAdView(context, nativeAd, adView, true);
                    container.removeAllViews();
                    container.addView(adView);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Removes the shimmer too, so a failed load leaves nothing behind.
                        hideAdSlot(container);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads a native ad to keep for the key (the exit dialog reads NATIVE_EXIT's); a new one
     * replaces and destroys the old.
     */
    public static void loadAdNative(Activity activity, String key) {
        String adUnitId = getAdUnitId(activity, key);
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(nativeAd -> {
                    NotificationUtils.showAdIdNotification(activity, "Admob", "Native LOAD ID = " + adUnitId);
                    // put returns the ad kept before, which is destroyed once the new one replaces
                    // it; a failed load leaves the old ad kept.
                    NativeAd old = nativeAds.put(key, nativeAd);
                    if (old != null) old.destroy();
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.e(TAG, key + ": " + loadAdError.getMessage());
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills the ad's views (found by the ad_* ids) from the ad's assets. An asset the ad lacks
     * hides its view; the media view, where the layout has one, shows only when isShowMedia.
     */
    public static void populateUnifiedNativeAdView(Context context, NativeAd nativeAd, NativeAdView adView, boolean isShowMedia) {
        // Only ad_media is checked for null below: every layout passed in must have the other six
        // ids, or a NullPointerException follows.
        TextView headlineView = adView.findViewById(R.id.ad_headline);
        TextView bodyView = adView.findViewById(R.id.ad_body);
        TextView callToActionView = adView.findViewById(R.id.ad_call_to_action);
        ImageView iconView = adView.findViewById(R.id.ad_icon);
        TextView advertiserView = adView.findViewById(R.id.ad_advertiser);
        RatingBar starRatingView = adView.findViewById(R.id.ad_stars);
        MediaView mediaView = adView.findViewById(R.id.ad_media);

        // The headline is never hidden; an ad without one leaves the view empty but visible.
        headlineView.setText(nativeAd.getHeadline());
        adView.setHeadlineView(headlineView);
        setTextOrHide(bodyView, nativeAd.getBody());
        adView.setBodyView(bodyView);
        setTextOrHide(callToActionView, nativeAd.getCallToAction());
        adView.setCallToActionView(callToActionView);
        setTextOrHide(advertiserView, nativeAd.getAdvertiser());
        adView.setAdvertiserView(advertiserView);

        if (nativeAd.getIcon() == null) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }
        adView.setIconView(iconView);

        if (nativeAd.getStarRating() == null) {
            starRatingView.setVisibility(View.GONE);
        } else {
            // The rating comes as a Double and the bar takes a float.
            starRatingView.setRating(nativeAd.getStarRating().floatValue());
            starRatingView.setVisibility(View.VISIBLE);
        }
        adView.setStarRatingView(starRatingView);

        if (mediaView != null) {
            // A hidden media view is never registered with setMediaView, so only views that show
            // are bound as assets.
            if (isShowMedia && nativeAd.getMediaContent() != null) {
                mediaView.setMediaContent(nativeAd.getMediaContent());
                mediaView.setVisibility(View.VISIBLE);
                adView.setMediaView(mediaView);
            } else {
                mediaView.setVisibility(View.GONE);
            }
        }

        // Comes after every asset view is registered, so the ad is bound with all of them in
        // place.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Only null hides the view; an empty string leaves it visible and empty. VISIBLE is set again
     * so that a view hidden by an earlier fill shows again.
     */
    private static void setTextOrHide(TextView view, String text) {
        if (text == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads an interstitial for the key unless one is already kept.
     */
    public static void loadAdInterstitial(Context context, String key) {
        // Only finished loads are seen: two calls before the first load returns start two loads,
        // and the later one to arrive replaces the earlier in the map.
        if (interstitialAds.get(key) != null) return;
        String adUnitId = getAdUnitId(context, key);
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                NotificationUtils.showAdIdNotification(context, "Admob", "Inter LOAD ID = " + adUnitId);
                interstitialAds.put(key, interstitialAd);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Nothing is stored on failure, so the next call tries again.
                Log.e(TAG, key + ": " + loadAdError.getMessage());
            }
        });
    }

    /**
     * Loads the splash interstitial, keeps it for the key, and tells the callback either way.
     */
    public static void loadAdInterstitialSplash(Activity activity, String key, AdCallback callback) {
        // Unlike loadAdInterstitial, there is no check for an ad already kept: each call loads,
        // and its result replaces the kept one.
        String adUnitId = getAdUnitId(activity, key);
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                NotificationUtils.showAdIdNotification(activity, "Admob", "Inter LOAD ID = " + adUnitId);
                interstitialAds.put(key, interstitialAd);
                // The callback hears onInterstitialLoad with the ad first, then onAdLoaded.
                callback.onInterstitialLoad(interstitialAd);
                callback.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // The map is left as it was, so an interstitial kept earlier for the key stays.
                callback.onAdFailedToLoad(loadAdError);
            }
        });
    }
}
