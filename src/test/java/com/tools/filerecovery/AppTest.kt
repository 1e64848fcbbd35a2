package com.tools.filerecovery

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tools.filerecovery.consent.GoogleMobileAdsConsentManager
import com.tools.filerecovery.database.MyDatabase
import com.tools.filerecovery.preference.MyPreference
import com.tools.filerecovery.ui.activity.MainActivity
import com.tools.filerecovery.ui.activity.RecoveredSuccessfulActivity
import io.sad.monster.ads.Ads
import io.sad.monster.dialog.AppPurchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Base of the job tests: the app as Android runs it, under Robolectric, with helpers for what the
 * host does (starting the activity an Intent names, running the main looper, granting access).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MediaScannerCallsBack::class])
abstract class AppTest {
    /**
     * Each test runs on the application Robolectric makes for it, so this is read afresh on every
     * use.
     */
    protected val app: Application get() = RuntimeEnvironment.getApplication()
    protected val storage: File get() = Environment.getExternalStorageDirectory()

    /**
     * The app's singletons live on between tests in Robolectric's class loader: each test starts
     * them afresh on its own application, as a new process would.
     */
    @Before
    fun resetAppState() {
        // Given this test's own preferences, so nothing an earlier test's application stored is
        // read back.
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
        // Static flags an earlier test may have changed, set back to the values every test
        // expects.
        MainActivity.isMainRunning = false
        RecoveredSuccessfulActivity.curType = 1
        // FileProvider keeps the roots it resolved for the process: let it resolve this test's.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /**
     * Storage as on a device: a primary volume is listed (Environment.isExternalStorageManager()
     * reads it; Robolectric lists none) and all-files access is the app op's default, so the
     * permission decides (Robolectric allows every op).
     */
    @Before
    fun storageAsOnADevice() {
        ShadowEnvironment.addExternalDir(storage.path)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_DEFAULT)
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
        // Counts looper time, not wall time: the 10 s default is 200 steps of 50 ms, with about 1
        // s of real sleep between them.
        var waited = 0L
        while (!done() && waited < ms) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            // Gives background threads real time to run; idleFor only moves the main looper's
            // clock.
            Thread.sleep(5)
            waited += 50
        }
        // Asked once more, so a condition met in the last step is still reported true.
        return done()
    }

    /** The Intent of the activity that [from] started last, or null. */
    protected fun startedBy(from: Activity): Intent? = shadowOf(from).nextStartedActivity

    /**
     * The next screen of the app that [from] starts within [ms], skipping what is no screen of
     * the app (Main's request for the notification permission).
     */
    protected fun startedScreen(from: Activity, ms: Long = 5_000): Intent {
        var found: Intent? = null
        idleUntil(ms) {
            // Drains started Intents until one names a component; those without one, such as the
            // permission request, are dropped for good, and once one is found no more are taken.
            found = found ?: generateSequence { startedBy(from) }.firstOrNull { it.component != null }
            found != null
        }
        return checkNotNull(found) { "${from.javaClass.simpleName} started nothing" }
    }

    /** Starts the screen that [from] starts, as Android would. */
    protected fun follow(from: Activity, ms: Long = 5_000): Activity {
        val intent = startedScreen(from, ms)
        // Only Intents from started activities are read here, so the class named is an Activity.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return start(type, intent)
    }

    protected fun assertResumed(activity: Activity) {
        // Lifecycle state alone does not show a finish() call, so finishing is checked as well.
        assertFalse(activity.isFinishing)
        assertEquals(Lifecycle.State.RESUMED, (activity as LifecycleOwner).lifecycle.currentState)
    }

    /** Answers the app's confirm-delete dialog with OK. */
    protected fun confirmDelete() {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The title tells this dialog from any other that was shown last.
        assertEquals("Confirm delete", dialog.findViewById<TextView>(R.id.tvConfirmTitle).text.toString())
        dialog.findViewById<View>(R.id.btnOk).performClick()
    }

    /** The row laid out at [position], once the list has applied its last change. */
    protected fun RecyclerView.row(position: Int): View {
        // A holder exists only once layout has run after the adapter's last change; until then
        // this is null.
        idleUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    protected fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    protected fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
}

/**
 * The media scanner as Android runs it: each path is reported back, in order, on one background
 * thread (Robolectric's own stand-in never calls back, so the app's delete and recover callbacks
 * would never come).
 */
@Implements(MediaScannerConnection::class)
class MediaScannerCallsBack {
    companion object {
        /**
         * One thread keeps the callbacks in path order, and as a daemon it never holds the JVM
         * open; all tests in the run share it.
         */
        private val scanner = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }

        @JvmStatic
        @Implementation
        fun scanFile(context: Context, paths: Array<String>?, mimeTypes: Array<String>?,
                     callback: MediaScannerConnection.OnScanCompletedListener?) {
            // Callbacks arrive off the main thread with a null Uri; null paths report nothing, and
            // a null callback leaves each scan a no-op.
            paths?.forEach { path -> scanner.execute { callback?.onScanCompleted(path, null) } }
        }
    }
}
