package com.tools.filerecovery

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tools.filerecovery.consent.GoogleMobileAdsConsentManager
import com.tools.filerecovery.database.MyDatabase
import com.tools.filerecovery.preference.MyPreference
import com.tools.filerecovery.ui.activity.MainActivity
import io.sad.monster.ads.Ads
import io.sad.monster.dialog.AppPurchase
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Base of the job tests: the app as Android runs it, under Robolectric, with helpers for what the
 * host does (starting the activity an Intent names, running the main looper, granting access).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected val app: Application get() = RuntimeEnvironment.getApplication()
    protected val storage: File get() = Environment.getExternalStorageDirectory()

    /**
     * The app's singletons live on between tests in Robolectric's class loader: each test starts
     * them afresh on its own application, as a new process would.
     */
    @Before
    fun resetAppState() {
        setStatic(MyPreference::class.java, "sharedPreferences",
            app.getSharedPreferences("SHARE_PREFERENCES", Context.MODE_PRIVATE))
        setStatic(MyDatabase::class.java, "INSTANCE", null)
        setStatic(GoogleMobileAdsConsentManager::class.java, "instance", null)
        setStatic(UserMessagingPlatform::class.java, "consentInformation", null)
        setStatic(FirebaseApp::class.java, "defaultApp", null)
        setStatic(FirebaseRemoteConfig::class.java, "instance", null)
        setStatic(FirebaseAnalytics::class.java, "instance", null)
        setStatic(AppPurchase::class.java, "instance", null)
        setStatic(Ads::class.java, "instance", null)
        MainActivity.isMainRunning = false
    }

    private fun setStatic(type: Class<*>, name: String, value: Any?) {
        type.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
    }

    /** All-files access (API 30 and up) as the user grants it in the system settings. */
    protected fun grantStorage() = shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)

    protected fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Runs the main looper in 50 ms steps, giving background threads time between them, until
     * [done] holds or [ms] have passed; returns [done]'s last answer.
     */
    protected fun idleUntil(ms: Long = 10_000, done: () -> Boolean = { false }): Boolean {
        var waited = 0L
        while (!done() && waited < ms) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
            waited += 50
        }
        return done()
    }

    /** The Intent of the activity that [from] started last, or null. */
    protected fun startedBy(from: Activity): Intent? = shadowOf(from).nextStartedActivity

    /** Starts the activity that [from] started, as Android would. */
    protected fun follow(from: Activity): Activity {
        val intent = checkNotNull(startedBy(from)) { "${from.javaClass.simpleName} started nothing" }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return start(type, intent)
    }
}
