/*
 * Loads and shows one AdMob rewarded ad at a time, kept in a static field shared by all callers.
 * loadRewardAd either shows the cached ad or starts a load whose success handler shows it straight
 * away. The ad is cleared once it is dismissed or fails to show, so each loaded ad is shown at
 * most once. While it is on screen, app-open resume handling is off; it is turned back on when the
 * ad closes, fails, or the activity is found destroyed.
 */
package io.sad.monster.util;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import io.sad.monster.R;
import io.sad.monster.ads.AppOpenManager;
import io.sad.monster.callback.RewardCallback;
import io.sad.monster.dialog.AppPurchase;

import java.util.concurrent.atomic.AtomicBoolean;

public class RewardUtil {

    /**
     * Cached ad; null means the next loadRewardAd call must load one first.
     */
    private static RewardedAd mRewardedAd;
    /**
     * True while a load is in flight; a call that arrives then returns without loading and without
     * invoking its callback.
     */
    private static final AtomicBoolean isLoading = new AtomicBoolean(false);

    public static void loadRewardAd(Activity activity, RewardCallback callback) {
        // Purchased users and a null activity skip ads entirely and get onRewardedAdFailedToShow,
        // so callers can treat that callback as no ad and continue.
        if (activity == null || AppPurchase.getInstance(activity).isPurchased(activity)) {
            if (callback != null)
                callback.onRewardedAdFailedToShow();
            return;
        }
        if (mRewardedAd == null) {
            load(activity, callback);
        } else {
            showRewardAd(activity, callback);
        }
    }

    public static void destroy() {
        if (mRewardedAd != null)
            mRewardedAd = null;
    }

    private static AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    private static void load(Activity activity, RewardCallback callback) {
        if (isLoading.get())
            return;

        // Set before the request so a second call in the meantime is dropped by the check above;
        // both load outcomes reset it.
        isLoading.set(true);
        RewardedAd.load(
                activity,
                getKeyReward(activity),
                createAdRequest(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        super.onAdLoaded(rewardedAd);
                        // Stored before the callbacks so that showRewardAd below finds it.
                        mRewardedAd = rewardedAd;
                        isLoading.set(false);
                        if (callback != null)
                            callback.onAdLoaded();

                        // For example, a first call with nothing cached ends here: onAdLoaded
                        // fires, then the ad shows, or, if the app is not resumed,
                        // onRewardedAdFailedToShow fires and the ad stays cached for the next
                        // call.
                        showRewardAd(activity, callback);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        mRewardedAd = null;
                        isLoading.set(false);
                        if (callback != null)
                            callback.onAdFailedToLoad();
                    }
                }
        );
    }

    private static void showRewardAd(Activity activity, RewardCallback callback) {
        // The whole process, not just this activity, must be resumed; a cached ad that fails this
        // test is kept, not cleared.
        if (mRewardedAd != null && ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {

            //stop detect appopen ad
            if (AppOpenManager.getInstance().isInitialized())
                AppOpenManager.getInstance().disableAppResume();

            // Set before show so that dismissal and show failure both clear the cache and restore
            // app-open resume handling.
            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    mRewardedAd = null;
                    if (callback != null)
                        callback.onRewardedAdFailedToShow();

                    //resume detect appopen ad
                    if (AppOpenManager.getInstance().isInitialized())
                        AppOpenManager.getInstance().enableAppResume();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    mRewardedAd = null;
                    if (callback != null)
                        callback.onAdClosed();

                    //resume detect appopen ad
                    if (AppOpenManager.getInstance().isInitialized())
                        AppOpenManager.getInstance().enableAppResume();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();

                }

            });

            // Checked after app-open resume was disabled, so this branch re-enables it before
            // reporting failure; the cached ad is kept.
            if (activity.isDestroyed()) {
                if (AppOpenManager.getInstance().isInitialized())
                    AppOpenManager.getInstance().enableAppResume();
                if (callback != null)
                    callback.onRewardedAdFailedToShow();

                return;
            }

            // onUserEarnedReward comes from the show listener, apart from onAdClosed, so a caller
            // may receive both.
            mRewardedAd.show(activity, rewardItem -> {
                if (callback != null)
                    callback.onUserEarnedReward();
            });
        } else {
            if (callback != null)
                callback.onRewardedAdFailedToShow();
        }
    }

    /**
     * Takes the ad unit id from the app's string resource; the literal fallback is used only for a
     * null context, which the shown callers never pass because loadRewardAd rejects a null
     * activity.
     */
    private static String getKeyReward(Context context) {
        if (context != null)
            return context.getString(R.string.admob_rewarded_id_test);
        else
            return "ca-app-pub-3940256099942544/5224354917";
    }
}
