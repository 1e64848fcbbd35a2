/*
 * Keeps one process-wide manager that loads and shows AdMob app-open ads in two cases: the splash
 * ad, fetched with fetchSplashAds and shown once with showSplashAds, and a resume ad that is
 * loaded and shown on its own when the process comes to the foreground. init hooks the manager
 * into the activity callbacks, which track the resumed activity that ads are shown on, and into
 * the process lifecycle, whose onStart starts the resume ad. Both paths end in showAd. It sets
 * isShowingAd while an ad is up and stamps Ads.lastTimeShowOpen, the time the resume check
 * measures its interval from.
 */
package io.sad.monster.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import io.sad.monster.R;
import io.sad.monster.util.NotificationUtils;

/**
 * App-open ads: the splash ad, and the ad shown when the app comes back to the foreground while
 * app resume is enabled. Both need init, which gives the manager the application to load with.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private static final String TAG = "AppOpenManager";
    /**
     * Created lazily by getInstance; every caller shares this one object and its state.
     */
    private static AppOpenManager instance;

    private Application application;
    /**
     * Set when an activity resumes and cleared only when that same activity is destroyed, so
     * destroying an older activity leaves a newer resumed one in place.
     */
    private Activity currentActivity;
    /**
     * Holds at most one loaded splash ad; a later successful fetch replaces it, and showSplashAds
     * takes it out.
     */
    private AppOpenAd splashAd;
    private boolean isAppResumeEnabled = true;
    /**
     * True from showAd until the ad is dismissed or fails to show; onStart skips the resume ad
     * meanwhile, so a return to the foreground during an ad does not stack a second one.
     */
    private boolean isShowingAd = false;

    /**
     * Synchronized so that two threads asking at once cannot each create an instance.
     */
    public static synchronized AppOpenManager getInstance() {
        if (instance == null)
            instance = new AppOpenManager();
        return instance;
    }

    /**
     * Must run before fetchSplashAds can load, and before any activity resumes if the resume ad is
     * to find one.
     */
    public void init(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public boolean isInitialized() {
        return application != null;
    }

    public void enableAppResume() {
        isAppResumeEnabled = true;
    }

    public void disableAppResume() {
        isAppResumeEnabled = false;
    }

    public void fetchSplashAds(String adUnitId, SplashAdsLoadCallback callback) {
        // Without init there is nothing to load with: the splash goes on as after a failed load.
        if (!isInitialized()) {
            // Posted to the main looper rather than called directly, so the callback runs after
            // fetchSplashAds has returned, as on the load path.
            new Handler(Looper.getMainLooper()).post(callback::onLoadAdsFail);
            return;
        }
        AppOpenAd.load(application, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                NotificationUtils.showAdIdNotification(application, "Admob", "Open LOAD ID = " + adUnitId);
                // Only stored here; nothing is shown until showSplashAds is called.
                splashAd = appOpenAd;
                callback.onLoadAdsSuccess();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e(TAG, "Splash ad: " + loadAdError.getMessage());
                callback.onLoadAdsFail();
            }
        });
    }

    /**
     * Shows the fetched splash ad; onAdClosed runs once it is gone, or at once when there is none.
     */
    public void showSplashAds(Runnable onAdClosed) {
        AppOpenAd appOpenAd = splashAd;
        // Cleared before showing, so the ad is used once: a second call finds null and runs
        // onAdClosed at once. With no activity the fetched ad is dropped.
        splashAd = null;
        if (appOpenAd == null || currentActivity == null) {
            onAdClosed.run();
            return;
        }
        showAd(appOpenAd, currentActivity, onAdClosed);
    }

    private void showAd(AppOpenAd appOpenAd, Activity activity, Runnable onAdClosed) {
        // Set before show, because show returns before any of the callbacks below.
        isShowingAd = true;
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // onStart compares against this time, so the resume ad waits a full interval after
                // any app-open ad, splash or resume.
                Ads.getInstance().lastTimeShowOpen = System.currentTimeMillis();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                isShowingAd = false;
                // Null on the resume path, which has nothing to continue.
                if (onAdClosed != null) onAdClosed.run();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failed show clears the flag just like a dismissal; otherwise the resume ad
                // would stay blocked for good.
                isShowingAd = false;
                if (onAdClosed != null) onAdClosed.run();
            }
        });
        appOpenAd.show(activity);
    }

    /**
     * The app came to the foreground. At launch no activity has resumed yet, so only a return to
     * the app loads the resume ad, and only when app resume is enabled and both intervals have
     * passed: since the last app-open ad and since the last interstitial.
     */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        Activity activity = currentActivity;
        Ads ads = Ads.getInstance();
        long now = System.currentTimeMillis();
        // The intervals are multiplied by 1000 to compare with milliseconds: with an interval of
        // 20, an interstitial shown 5 s ago gives 5000 < 20000, so no ad is loaded.
        if (!isAppResumeEnabled || isShowingAd || activity == null
                || now - ads.lastTimeShowOpen < ads.getAdIntervalTimeShowOpen() * 1000
                || now - ads.lastTimeShowInter < ads.getAdIntervalTimeBetweenInterAndOpen() * 1000)
            return;
        String adUnitId = activity.getString(R.string.ads_admob_open_on_resume);
        AppOpenAd.load(activity, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                NotificationUtils.showAdIdNotification(activity, "Admob", "Open LOAD ID = " + adUnitId);
                // The load is asynchronous: if another activity has resumed, or app resume was
                // turned off meanwhile, the loaded ad is dropped.
                if (activity == currentActivity && isAppResumeEnabled)
                    showAd(appOpenAd, activity, null);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // The message starts with "Resume ad", which tells a resume failure from a splash
                // failure in the log.
                Log.e(TAG, "Resume ad: " + loadAdError.getMessage());
            }
        });
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (currentActivity == activity)
            currentActivity = null;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    /**
     * Exactly one of the two methods is called per fetchSplashAds call.
     */
    public interface SplashAdsLoadCallback {
        void onLoadAdsSuccess();

        void onLoadAdsFail();
    }
}
