/*
 * Robolectric tests of the app's launch flow through its real activities: splash, guide consent
 * dialog, language picker, onboarding, and Main's storage and notification permissions. Each test
 * starts a screen, runs the looper with idleUntil until a condition holds, takes the Intent that
 * screen started with startedBy, and starts the next screen from that Intent itself. So each hop
 * can be checked before moving on: target class, extras and flags. State carries between screens
 * through the MyPreference singleton, the consent manager and the Ads singleton. The later-launch
 * test sets preference flags first to match what a completed first launch leaves behind.
 */
package com.tools.filerecovery

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.tools.filerecovery.consent.GoogleMobileAdsConsentManager
import com.tools.filerecovery.consent.GuideConsentDialog
import com.tools.filerecovery.preference.MyPreference
import com.tools.filerecovery.ui.activity.LanguageActivity
import com.tools.filerecovery.ui.activity.MainActivity
import com.tools.filerecovery.ui.activity.OnBoardingActivity
import com.tools.filerecovery.ui.activity.ScanActivity
import com.tools.filerecovery.ui.activity.SettingsActivity
import com.tools.filerecovery.ui.activity.SplashActivity
import com.tools.filerecovery.util.NotifyToolUtil
import io.sad.monster.ads.Ads
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/** First launch, language, onboarding, Main's permissions and notification, and their ad slots. */
class LaunchJobsTest : AppTest() {
    /**
     * A getter rather than a stored field, so each use looks up the preference instance for app.
     */
    private val pref get() = MyPreference.getInstance(app)

    /**
     * checkNotNull fails the test at once if the package declares no launcher activity. The splash
     * is then started as the home screen would start it.
     */
    private fun launchIntent() = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName))

    /** Runs the looper until [from] has started an activity (within [ms]) and returns its Intent. */
    private fun awaitStart(from: Activity, ms: Long = 3000): Intent {
        // peekNextStartedActivity leaves the Intent queued, so startedBy can still take it. The
        // idleUntil result is ignored here, and the checkNotNull below reports the failure with
        // the activity's name instead.
        idleUntil(ms) { shadowOf(from).peekNextStartedActivity() != null }
        return checkNotNull(startedBy(from)) { "${from.javaClass.simpleName} started nothing" }
    }

    /** The ad slot has been placed, the stand-in's load failed, and the slot is cleared away. */
    private fun assertAdSlotCleared(activity: Activity, slotId: Int) {
        val slot = activity.findViewById<ViewGroup>(slotId)
        // The slot is hidden only after the ad load fails on the looper, so this polls for up to 2
        // s. A child count of 0 then shows nothing was left in it, and assertResumed shows the
        // failure neither finished nor paused the screen.
        assertTrue(idleUntil(2000) { slot.visibility == View.GONE })
        assertEquals(0, slot.childCount)
        assertResumed(activity)
    }

    @Test
    fun firstLaunchShowsGuideThenConsentAndGoesOnToLanguageWhenTheSplashAdFails() {
        val splash = start(SplashActivity::class.java, launchIntent())
        // The dialog appears after the splash's asynchronous start, so this polls rather than
        // checking once.
        assertTrue(idleUntil(2000) { ShadowDialog.getLatestDialog() is GuideConsentDialog })
        val guide = ShadowDialog.getLatestDialog() as GuideConsentDialog
        assertTrue(guide.isShowing)
        val consent = GoogleMobileAdsConsentManager.getInstance(app)
        // Until the guide is accepted, no ad may be requested.
        assertFalse(consent.canRequestAds())

        // Tapping OK must dismiss the guide and clear the first-launch guide flag. Only then does
        // ad consent become available, within 500 ms.
        guide.findViewById<View>(R.id.tv_oke).performClick()
        assertFalse(guide.isShowing)
        assertFalse(pref.prefShowGuideConsent)
        assertTrue(idleUntil(500) { consent.canRequestAds() })
        // The open ad fails at once, well before the 10 s fallback, and the splash moves on once.
        val next = awaitStart(splash, 2000)
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra(LanguageActivity.EXTRA_FROM_SPLASH, false))
        assertTrue(splash.isFinishing)
        // One splash start leaves the open-app counter at 2.
        assertEquals(2, pref.getPrefCntOpenApp(app))
        // The splash sets both ad interval values on the Ads singleton; the test checks them as
        // given.
        assertEquals(30L, Ads.getInstance().adIntervalTimeShowInter)
        assertEquals(20L, Ads.getInstance().adIntervalTimeBetweenInterAndOpen)
        // Idling past 11 s covers the 10 s fallback. The null start proves the fallback does not
        // start a second screen after the failed ad already moved on.
        idleUntil(11_000)
        assertNull(startedBy(splash))

        val language = start(LanguageActivity::class.java, next)
        // Opened from the splash, the language screen offers no way back.
        assertEquals(View.GONE, language.findViewById<View>(R.id.btn_back).visibility)
        // Back is pressed and must not leave the screen; the helper below asserts it is still
        // resumed.
        language.onBackPressedDispatcher.onBackPressed()
        assertAdSlotCleared(language, R.id.native_view)
    }

    @Test
    fun languageFromSplashSavesTheChoiceAndAppliesItOnOnboarding() {
        val language = start(LanguageActivity::class.java,
            Intent(app, LanguageActivity::class.java).putExtra(LanguageActivity.EXTRA_FROM_SPLASH, true))
        val list = language.findViewById<RecyclerView>(R.id.recyclerview)
        // Rows exist only after the list lays out, so this polls until position 2 has a holder.
        assertTrue(idleUntil(2000) { list.findViewHolderForAdapterPosition(2) != null })
        val korean = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals(app.getString(R.string.locale_ko), korean.findViewById<TextView>(R.id.tvLanguage).text.toString())

        korean.performClick()
        language.findViewById<View>(R.id.btn_check).performClick()
        assertEquals("ko", pref.prefLanguage)
        assertEquals(app.getString(R.string.locale_ko), pref.getPrefLanguageName())
        // Confirming a language from the splash also clears the first-launch flag.
        assertFalse(pref.prefIsFirstTimeLaunch)
        val next = startedBy(language)!!
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)
        // The flags must be exactly these two, so the language screen's task is cleared rather
        // than left underneath.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        assertTrue(language.isFinishing)

        val onboarding = start(OnBoardingActivity::class.java, next)
        // Onboarding applies the saved code both to the JVM default locale and to its own
        // resources configuration.
        assertEquals("ko", Locale.getDefault().language)
        assertEquals("ko", onboarding.resources.configuration.locales[0].language)
    }

    @Test
    fun languageFromSettingsRestartsMainInTheNewLanguage() {
        val settings = start(SettingsActivity::class.java)
        settings.findViewById<View>(R.id.btnChangeLanguages).performClick()
        val language = follow(settings)
        // Opened from Settings, the back button is shown, unlike from the splash.
        assertEquals(View.VISIBLE, language.findViewById<View>(R.id.btn_back).visibility)
        val list = language.findViewById<RecyclerView>(R.id.recyclerview)
        assertTrue(idleUntil(2000) { list.findViewHolderForAdapterPosition(1) != null })

        // Position 1 is expected to save "vi".
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        language.findViewById<View>(R.id.btn_check).performClick()
        assertEquals("vi", pref.prefLanguage)
        val next = startedBy(language)!!
        // From Settings the choice restarts Main rather than onboarding, again clearing the task.
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        assertTrue(language.isFinishing)
        val main = start(MainActivity::class.java, next)
        assertEquals("vi", main.resources.configuration.locales[0].language)
    }

    @Test
    fun onboardingNextWalksTheSlidesToMainAndSkipLeavesFromAnySlide() {
        val intent = Intent(app, OnBoardingActivity::class.java)
        val onboarding = start(OnBoardingActivity::class.java, intent)
        val pager = onboarding.findViewById<ViewPager>(R.id.view_pager)
        val next = onboarding.findViewById<TextView>(R.id.tv_next)
        assertAdSlotCleared(onboarding, R.id.nativeView)
        // One page per slide and one dot per page; the dots sit in the indicator's first child.
        assertEquals(3, pager.adapter!!.count)
        val dots = onboarding.findViewById<ViewGroup>(R.id.dots_indicator).getChildAt(0) as ViewGroup
        assertEquals(3, dots.childCount)
        val title = pager.getChildAt(0).findViewById<TextView>(R.id.tv_title).text as Spanned
        assertEquals("Recover deleted photos, videos and files", title.toString())
        // single() fails on zero or several color spans, so exactly one span must cover exactly
        // "Recover".
        val span = title.getSpans(0, title.length, ForegroundColorSpan::class.java).single()
        assertEquals("Recover", title.substring(title.getSpanStart(span), title.getSpanEnd(span)))

        next.performClick()
        assertEquals(1, pager.currentItem)
        // The button reads "next" until the last slide, where it changes to "home".
        assertEquals(app.getString(R.string.next), next.text.toString())
        next.performClick()
        assertEquals(2, pager.currentItem)
        assertEquals(app.getString(R.string.home), next.text.toString())
        // On the last slide the same button leaves for Main and finishes onboarding.
        next.performClick()
        assertEquals(MainActivity::class.java.name, startedBy(onboarding)!!.component!!.className)
        assertTrue(onboarding.isFinishing)

        // A fresh instance from the same Intent; tv_back on the first slide skips straight to
        // Main.
        val skipped = start(OnBoardingActivity::class.java, intent)
        skipped.findViewById<View>(R.id.tv_back).performClick()
        assertEquals(MainActivity::class.java.name, startedBy(skipped)!!.component!!.className)
        assertTrue(skipped.isFinishing)
    }

    @Test
    fun laterLaunchesAlternateMainAndOnboardingByTheLaunchCounter() {
        // As the first launch leaves them: language chosen, guide shown.
        pref.putPrefIsFirstTimeLaunch(false)
        pref.putPrefShowGuideConsent(false)
        // Three launches in a row, each waiting until the splash moves on. The counter reaches 2,
        // 3 and 4 across them, and the route alternates Main, onboarding, Main.
        val opened = (1..3).map { awaitStart(start(SplashActivity::class.java, launchIntent())).component!!.className }
        assertEquals(listOf(MainActivity::class.java.name, OnBoardingActivity::class.java.name,
            MainActivity::class.java.name), opened)
        assertEquals(4, pref.getPrefCntOpenApp(app))
    }

    @Test
    fun scanWithoutAccessAsksForAllFilesAccessThenGoesOnOnceGranted() {
        // Main asks for the notification permission as it starts, and Robolectric queues that
        // request as a started activity.
        val main = start(MainActivity::class.java)
        shadowOf(main).clearNextStartedActivities() // the notification permission's request
        // Clearing that queue first leaves startedBy(main) below returning the settings Intent.
        assertAdSlotCleared(main, R.id.layout_ads_bottom)
        // Without storage access, the scan button shows a dialog instead of starting a scan.
        main.findViewById<View>(R.id.btnScanVideos).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.permission_required),
            dialog.findViewById<TextView>(R.id.tvTitle).text.toString())

        dialog.findViewById<View>(R.id.tv_open_setting).performClick()
        val settings = startedBy(main)!!
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
        // The settings screen is opened for this package only, through a package: URI.
        assertEquals("package:${app.packageName}", settings.dataString)
        assertFalse(dialog.isShowing)
        // While access is still missing, nothing starts.
        idleUntil(500)
        assertNull(startedBy(main))
        // Once access is granted, the scan starts within 500 ms with no further tap. So Main keeps
        // checking access after sending the user to settings.
        grantStorage()
        val scan = awaitStart(main, 500)
        assertEquals(ScanActivity::class.java.name, scan.component!!.className)
        // KEY_TYPE is 2 for videos; audio below is 3.
        assertEquals(2, scan.getIntExtra("KEY_TYPE", 0))
        // Going on also starts MainActivity again after the scan Intent.
        assertEquals(MainActivity::class.java.name, startedBy(main)!!.component!!.className)

        main.findViewById<View>(R.id.btnScanAudio).performClick()
        // With access already granted, the audio button starts its scan directly, with no dialog.
        val direct = startedBy(main)!!
        assertEquals(ScanActivity::class.java.name, direct.component!!.className)
        assertEquals(3, direct.getIntExtra("KEY_TYPE", 0))
        assertResumed(main)
    }

    @Test
    fun grantedNotificationPermissionPostsTheNotificationWhoseTapHandsOnToRunningMain() {
        val main = start(MainActivity::class.java)
        val manager = app.getSystemService(NotificationManager::class.java)
        val request = shadowOf(main).lastRequestedPermission
        // Main requests exactly this one permission on start, and posts nothing before it is
        // granted.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        assertTrue(shadowOf(manager).allNotifications.isEmpty())

        // Robolectric does not answer permission requests, so the test grants the permission and
        // delivers the result to Main itself.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals(R.layout.layout_custom_notify, notification.contentView.layoutId)

        // The RemoteViews are inflated into a FrameLayout parent so the root's click PendingIntent
        // can fire and queue its Intent on the application.
        val shown = notification.contentView.apply(app, FrameLayout(app))
        shown.findViewById<View>(R.id.notificationRoot).performClick()
        val tap = checkNotNull(shadowOf(app).nextStartedActivity)
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        assertEquals(NotifyToolUtil.ACTION_FILE_RECOVERY, tap.action)
        assertTrue(tap.getBooleanExtra(NotifyToolUtil.EXTRA_NOTIFY, false))

        val splash = start(SplashActivity::class.java, tap)
        // A splash opened from the notification hands on to Main at once, keeping the action, with
        // no ad wait.
        val handed = startedBy(splash)!!
        assertEquals(MainActivity::class.java.name, handed.component!!.className)
        assertEquals(NotifyToolUtil.ACTION_FILE_RECOVERY, handed.action)
        assertTrue(splash.isFinishing)
        idleUntil(2000)
        // Nothing on this path shows a dialog, not even after 2 s.
        assertNull(ShadowDialog.getLatestDialog())
    }
}
