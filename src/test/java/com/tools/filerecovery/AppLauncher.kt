package com.tools.filerecovery

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tools.filerecovery.consent.GuideConsentDialog
import com.tools.filerecovery.ui.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The start: plays Android's part for the app under Robolectric. It starts the launcher activity as
 * the home screen would, runs the main looper until the splash flow has moved on (answering the
 * first-run consent guide with OK, as a user would), starts the activity that the splash asked for
 * and prints it with the texts of its visible views. Run by the README's start command, not by the
 * test suite.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Without a launch intent from the manifest, the splash is started directly.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(app, SplashActivity::class.java)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        var next: Intent? = null
        var waited = 0
        // Steps of 100 ms of looper time, up to 30 s; waited counts looper time, not wall time.
        while (next == null && waited < 30_000) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            waited += 100
            val dialog = ShadowDialog.getLatestDialog()
            // OK is clicked on each step the guide shows; a dismissed guide no longer shows and is
            // left alone.
            if (dialog is GuideConsentDialog && dialog.isShowing) {
                println("Dialog: " + texts(dialog.window!!.decorView).joinToString(" | "))
                dialog.findViewById<View>(R.id.tv_oke).performClick()
            }
            // nextStartedActivity removes the intent it returns, so it is read once per step.
            next = shadowOf(splash).nextStartedActivity
        }
        if (next == null) {
            println("Still showing: ${splash.javaClass.simpleName} after ${waited / 1000} s")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<out Activity>
        // Built from the splash's own intent, so any extras it set reach the new activity.
        val shown = Robolectric.buildActivity(type, next).setup().get()
        println("Showing: ${type.simpleName}")
        println(texts(shown.window.decorView).joinToString("\n") { "  $it" })
    }

    /**
     * Only visible views count: a hidden parent hides every view under it, and blank texts are
     * dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
