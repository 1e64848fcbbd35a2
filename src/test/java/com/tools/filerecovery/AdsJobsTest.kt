package com.tools.filerecovery

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdView
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tools.filerecovery.consent.GuideConsentDialog
import com.tools.filerecovery.ui.activity.DetailDocumentActivity
import com.tools.filerecovery.ui.activity.LanguageActivity
import com.tools.filerecovery.ui.activity.MainActivity
import com.tools.filerecovery.ui.activity.SplashActivity
import io.sad.monster.ads.AdmobBanner
import io.sad.monster.ads.Ads
import io.sad.monster.ads.AppOpenManager
import io.sad.monster.callback.RewardCallback
import io.sad.monster.dialog.AppPurchase
import io.sad.monster.util.AdsUtil
import io.sad.monster.util.RewardUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * The ads plumbing on the ad stand-in, where every load fails. Each slot a scenario places
 * is cleared again without stopping its screen, and every full-screen ad hands control back.
 */
class AdsJobsTest : AppTest() {

    @Test
    fun detailScenariosClearTheirBannerSlotWhenTheLoadFails() {
        // The screen must still show this name once its ad slot has been cleared.
        val doc = File(storage, "notes.txt").apply { writeText("notes") }
        // 1: a standard banner (AdmobBanner), 3: a collapsible banner (CollapsibleBanner).
        for (scenario in listOf("1", "3")) {
            remoteConfig("ads_scenario_detail_recovery_screen", scenario)
            val detail = start(DetailDocumentActivity::class.java,
                Intent(app, DetailDocumentActivity::class.java).putExtra("KEY_PATH", doc.path))
            val slot = detail.getLayoutAds()
            assertTrue(scenario, idleUntil(2000) { slot.visibility == View.GONE })
            assertEquals(0, slot.childCount)
            // A failed banner must not end the screen.
            assertFalse(detail.isFinishing)
            assertEquals("notes.txt", detail.findViewById<TextView>(R.id.tvNameContent).text.toString())
        }
    }

    @Test
    fun bannerLoadsAgainOnTheSameView() {
        val screen = start(DetailDocumentActivity::class.java)
        val failed = mutableListOf<Int>()
        val banner = AdmobBanner.initView(screen, screen.getLayoutAds(), AdmobBanner.SIZE.LARGE_BANNER)
            .setAdUnitId("BANNER").setAdListener(object : AdmobBanner.AdBannerListener {
                override fun onAdLoaded(adView: AdView) {}
                override fun onAdLoadFailed(code: Int) { failed += code }
            })
        // The same banner reports a failure for each load, so loadAd can run twice on one view:
        // two loads, two codes.
        banner.loadAd()
        idleUntil(500)
        banner.loadAd() // a reload, as a refresh would do
        idleUntil(500)
        assertEquals(2, failed.size)
    }

    @Test
    fun nativeSlotShowsTheShimmerThenEmptiesWhenTheLoadFails() {
        val screen = start(DetailDocumentActivity::class.java)
        val slot = screen.getLayoutAds()
        // The screen's own banner must be done first, or its failure could clear this slot in the
        // middle of the check.
        idleUntil(2000) { slot.visibility == View.GONE } // the screen's own banner is done with
        AdsUtil.showNativeAds(screen, "NATIVE_HOME", slot, R.layout.admob_native_normal, R.layout.shimmer_native_normal)
        // Checked before idling: the shimmer shows before any load result.
        assertTrue(slot.getChildAt(0) is ShimmerFrameLayout)
        assertEquals(View.VISIBLE, slot.visibility)
        assertTrue(idleUntil(2000) { slot.visibility == View.GONE })
        assertEquals(0, slot.childCount)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun interstitialThatFailedToLoadStillLetsTheScreenMoveOn() {
        val screen = start(DetailDocumentActivity::class.java)
        AdsUtil.loadAdInterstitial(screen, "INTER_BUTTON")
        idleUntil(500)
        var closed = 0
        MainActivity.showAdsInter(screen) { closed++ }
        idleUntil(500)
        assertEquals(1, closed)
    }

    @Test
    fun splashOpenAdFailureMovesOnAndResumeAdIsGated() {
        val splash = start(SplashActivity::class.java)
        // The consent guide has to be answered before the splash goes on.
        assertTrue(idleUntil(3000) { (ShadowDialog.getLatestDialog() as? GuideConsentDialog)?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_oke).performClick()
        // Well inside the splash's 10 s fallback: the failed open ad itself moves the app on.
        assertTrue(idleUntil(1000) { shadowOf(splash).peekNextStartedActivity() != null })
        assertTrue(follow(splash) is LanguageActivity)

        // The app comes back to the foreground: app resume gates the resume ad.
        val appOpen = AppOpenManager.getInstance()
        appOpen.disableAppResume()
        // resumeAdRequests counts failed resume loads; 0 means no load was started.
        assertEquals(0, resumeAdRequests())
        appOpen.enableAppResume()
        assertEquals(1, resumeAdRequests())
        // Just after an interstitial: none inside the interval (20 s from remote config).
        Ads.getInstance().resetTimeShowInter()
        assertEquals(0, resumeAdRequests())
    }

    @Test
    fun rewardedAdFailsToLoadAndIsNotLoadedForAPurchasedUser() {
        val screen = start(DetailDocumentActivity::class.java)
        val heard = mutableListOf<String>()
        val callback = object : RewardCallback {
            override fun onAdLoaded() { heard += "loaded" }
            override fun onAdFailedToLoad() { heard += "failedToLoad" }
            override fun onRewardedAdClosed() { heard += "rewardedClosed" }
            override fun onUserEarnedReward() { heard += "earned" }
            override fun onRewardedAdFailedToShow() { heard += "failedToShow" }
            override fun onAdClosed() { heard += "closed" }
        }
        // A failed load leaves no load running: the next call loads again.
        RewardUtil.loadRewardAd(screen, callback)
        idleUntil(500)
        RewardUtil.loadRewardAd(screen, callback)
        idleUntil(500)
        assertEquals(listOf("failedToLoad", "failedToLoad"), heard)

        heard.clear()
        // A purchased user gets no load, only onRewardedAdFailedToShow.
        AppPurchase.getInstance(screen).setPurchased(true)
        RewardUtil.loadRewardAd(screen, callback)
        idleUntil(500)
        assertEquals(listOf("failedToShow"), heard)
    }

    /** A value as a remote-config fetch would activate it over the in-app defaults. */
    private fun remoteConfig(key: String, value: String) {
        FirebaseApp.initializeApp(app)
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(R.xml.remote_config_defaults)
        // The value is written straight into the config's private defaults map, so no network
        // fetch is needed.
        @Suppress("UNCHECKED_CAST")
        val values = FirebaseRemoteConfig::class.java.getDeclaredField("defaults")
            .apply { isAccessible = true }.get(config) as MutableMap<String, String>
        values[key] = value
    }

    /** The app comes back to the foreground, as the process lifecycle tells AppOpenManager. */
    private fun resumeAdRequests(): Int {
        idleUntil(200)
        // Cleared so only the logs of this one onStart are counted.
        ShadowLog.clear()
        AppOpenManager.getInstance().onStart(ProcessLifecycleOwner.get())
        idleUntil(200)
        return ShadowLog.getLogsForTag("AppOpenManager").count { it.msg.startsWith("Resume ad") }
    }
}
