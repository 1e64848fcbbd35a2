/*
 * Exercises SettingsActivity, the rating dialog and Main's back handling under Robolectric,
 * steering Main with MyPreference values set before it starts: the language, the saved theme and
 * the open counter. Screens are reached by clicking buttons and following the started Intent, and
 * dialogs are taken from ShadowDialog's latest one. Results are read back from preferences, the
 * drawable resource ids of dialog images, resolved theme colors and the Intents each activity
 * started. Back on Main shows the rating dialog on some open counts and ExitDialog on others, and
 * a rating given there stops the prompt.
 */
package com.tools.filerecovery

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.tools.filerecovery.dialog.ExitDialog
import com.tools.filerecovery.preference.MyPreference
import com.tools.filerecovery.rating.RatingAppDialog
import com.tools.filerecovery.ui.activity.LanguageActivity
import com.tools.filerecovery.ui.activity.MainActivity
import com.tools.filerecovery.ui.activity.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Settings (theme, language, share, rate, feedback, restore path), the rating dialog and leaving Main. */
class SettingsJobsTest : AppTest() {
    private val pref get() = MyPreference.getInstance(app)
    /**
     * The store page address is built from the package name, so the share text and the rating
     * Intents are checked against one string.
     */
    private val storeLink get() = "https://play.google.com/store/apps/details?id=" + app.packageName

    /** Notifications were allowed on an earlier open, so Main asks for nothing here. */
    @Before
    fun allowNotifications() = shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    @Test
    fun settingsShowsLanguageAndPathAndSharesRatesAndSendsFeedback() {
        pref.putPrefLanguage("de")
        val settings = openSettings(start(MainActivity::class.java))
        assertEquals(Lifecycle.State.RESUMED, settings.lifecycle.currentState)
        // The saved code "de" must be shown as the language's own name.
        assertEquals("Deutsch", settings.text(R.id.tvCurrentLanguage))
        // The restore path is storage plus "/All Recovery", the folder the recovered-files tests
        // write into.
        assertEquals(storage.absolutePath + "/All Recovery", settings.text(R.id.tvRestorePath))

        click(settings, R.id.btnChangeLanguages)
        assertEquals(LanguageActivity::class.java.name, startedBy(settings)!!.component!!.className)

        click(settings, R.id.btnShare)
        val share = startedBy(settings)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertEquals("Hey, check out my app at: $storeLink", share.getStringExtra(Intent.EXTRA_TEXT))

        click(settings, R.id.btnRateUs)
        val rating = shownDialog() as RatingAppDialog
        rating.findViewById<View>(R.id.tv_rate).performClick()
        // Five stars are active when the dialog opens, so this tap goes to the store page rather
        // than to feedback mail.
        val store = next(settings)
        assertEquals(storeLink, store.dataString)
        // The Intent targets the store app's package directly.
        assertEquals("com.android.vending", store.`package`)

        click(settings, R.id.btnRateUs)
        // Once a rating has been given, Rate Us starts the feedback mail with an empty body and
        // shows no dialog.
        assertEquals("mailto:feedback@mail.example?subject=${app.packageName}&body=", startedBy(settings)!!.dataString)
        // Identity with the earlier dialog proves no new dialog was created.
        assertTrue(ShadowDialog.getLatestDialog() === rating && !rating.isShowing)
    }

    @Test
    fun themeDialogMarksSavedThemeCancelKeepsItOkSavesAndRestartsMainInIt() {
        val main = start(MainActivity::class.java)
        // With no theme saved, Main resolves background_color to the light color.
        assertEquals(color("light_background"), themeColor(main, R.attr.background_color))
        val settings = openSettings(main)
        var dialog = openThemeDialog(settings)
        assertEquals(R.drawable.ic_selected, imageRes(dialog, R.id.icSelectLightMode))
        assertEquals(R.drawable.ic_unselected, imageRes(dialog, R.id.icSelectDarkMode))
        dialog.findViewById<View>(R.id.btnSelectDarkMode).performClick()
        // Picking dark only moves the mark; nothing is saved until OK.
        assertEquals(R.drawable.ic_selected, imageRes(dialog, R.id.icSelectDarkMode))
        dialog.findViewById<View>(R.id.btnCancel).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(0, pref.prefTheme)
        // Cancel leaves prefTheme at 0 and starts nothing.
        assertNull(startedBy(settings))

        dialog = openThemeDialog(settings)
        // Reopening marks the saved light theme again, so the choice made before cancelling is not
        // kept.
        assertEquals(R.drawable.ic_selected, imageRes(dialog, R.id.icSelectLightMode))
        dialog.findViewById<View>(R.id.btnSelectDarkMode).performClick()
        dialog.findViewById<View>(R.id.btnOk).performClick()
        assertEquals(1, pref.prefTheme)
        assertTrue(settings.isFinishing)
        val restart = startedBy(settings)!!
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // assertEquals on the whole flag set means the restart carries exactly NEW_TASK and
        // CLEAR_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        val darkMain = start(MainActivity::class.java, restart)
        assertEquals(color("dark_background"), themeColor(darkMain, R.attr.background_color))

        dialog = openThemeDialog(openSettings(darkMain))
        // Under the dark theme the unselected light option uses its own dark-theme icon.
        assertEquals(R.drawable.ic_unselected_dark_theme, imageRes(dialog, R.id.icSelectLightMode))
        assertEquals(R.drawable.ic_selected, imageRes(dialog, R.id.icSelectDarkMode))
    }

    @Test
    fun ratingDialogLowStarsSendFeedbackMailAndSaveRated() {
        val settings = openSettings(start(MainActivity::class.java))
        click(settings, R.id.btnRateUs)
        val dialog = shownDialog() as RatingAppDialog
        assertEquals(listOf(true, true, true, true, true), stars(dialog))
        assertEquals("Rate us", dialog.findViewById<TextView>(R.id.tv_rate).text.toString())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.edtFeedback).visibility)

        dialog.findViewById<View>(R.id.ic_star_2).performClick()
        // Tapping star 2 lights stars 1 and 2 and dims stars 3 to 5.
        assertEquals(listOf(true, true, false, false, false), stars(dialog))
        assertEquals(R.drawable.img_2_star, imageRes(dialog, R.id.img_emotion))
        assertEquals("Feedback", dialog.findViewById<TextView>(R.id.tv_rate).text.toString())
        assertEquals("Oh no, we will try to improve", dialog.findViewById<TextView>(R.id.tv_guide).text.toString())
        val feedback = dialog.findViewById<EditText>(R.id.edtFeedback)
        assertEquals(View.VISIBLE, feedback.visibility)
        feedback.setText("slow & dark?")
        dialog.findViewById<View>(R.id.tv_rate).performClick()
        assertFalse(dialog.isShowing)
        // Sending feedback also saves the app as rated, even for a low score.
        assertTrue(pref.prefRatedApp)
        val mail = next(settings)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The typed text is percent-encoded into the body: space becomes %20, "&" %26 and "?" %3F.
        assertEquals("mailto:feedback@mail.example?subject=${app.packageName}&body=slow%20%26%20dark%3F", mail.dataString)
    }

    @Test
    fun backOnThirdOpenShowsRatingAndLaterLetsNextBackFinish() {
        // A stored count of 3 makes Main's first back press show the rating dialog.
        pref.putPrefCntOpenApp(app, 3)
        val main = start(MainActivity::class.java)
        main.onBackPressedDispatcher.onBackPressed()
        val dialog = shownDialog() as RatingAppDialog
        dialog.findViewById<View>(R.id.tv_later).performClick()
        assertFalse(dialog.isShowing)
        // Later neither saves a rating nor closes Main; the next back press then finishes Main
        // without a prompt.
        assertFalse(pref.prefRatedApp)
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun backOnOtherOpenShowsExitDialogWhoseCancelKeepsAndExitFinishes() {
        // A count of 4 leads back to ExitDialog instead of the rating dialog.
        pref.putPrefCntOpenApp(app, 4)
        val main = start(MainActivity::class.java)
        var exit = backToExitDialog(main)
        val root = exit.requireView()
        // The exit layout shows while ad_view stays GONE.
        assertEquals(View.GONE, root.findViewById<View>(R.id.ad_view).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.layout_exit).visibility)
        root.findViewById<View>(R.id.tv_cancel).performClick()
        // Idling lets the dismissal go through before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(exit.isAdded)
        assertFalse(main.isFinishing)

        exit = backToExitDialog(main)
        exit.requireView().findViewById<View>(R.id.tv_exit).performClick()
        assertTrue(main.isFinishing)
    }

    /** Four stars already go to the store; rating from Main's prompt closes the app and ends the prompt. */
    @Test
    fun ratingFromMainFinishesAndStopsThePrompt() {
        // A count of 7 also brings the rating dialog on back.
        pref.putPrefCntOpenApp(app, 7)
        val main = start(MainActivity::class.java)
        main.onBackPressedDispatcher.onBackPressed()
        val dialog = shownDialog() as RatingAppDialog
        dialog.findViewById<View>(R.id.ic_star_4).performClick()
        // Four stars count as a good rating: no feedback box, and rating goes to the store.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.edtFeedback).visibility)
        dialog.findViewById<View>(R.id.tv_rate).performClick()
        assertEquals(storeLink, next(main).dataString)
        assertTrue(main.isFinishing)

        // A new Main with the same preferences now reaches ExitDialog, so the rating prompt is not
        // shown again.
        backToExitDialog(start(MainActivity::class.java))
    }

    private fun openSettings(main: MainActivity): SettingsActivity {
        click(main, R.id.btnSettings)
        return follow(main) as SettingsActivity
    }

    private fun openThemeDialog(settings: SettingsActivity): Dialog {
        click(settings, R.id.btnChangeTheme)
        return shownDialog()
    }

    private fun backToExitDialog(main: MainActivity): ExitDialog {
        main.onBackPressedDispatcher.onBackPressed()
        // The dialog fragment's show is committed on the main looper, so it is idled before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if no ExitDialog or more than one is attached.
        val exit = main.supportFragmentManager.fragments.filterIsInstance<ExitDialog>().single()
        assertTrue(exit.dialog!!.isShowing)
        return exit
    }

    private fun shownDialog(): Dialog {
        val dialog = ShadowDialog.getLatestDialog()
        // Fails if the latest dialog was already dismissed.
        assertTrue(dialog.isShowing)
        return dialog
    }

    private fun stars(dialog: Dialog) = listOf(R.id.ic_star_1, R.id.ic_star_2, R.id.ic_star_3, R.id.ic_star_4, R.id.ic_star_5)
        .map { imageRes(dialog, it) == R.drawable.ic_star_active }

    private fun imageRes(dialog: Dialog, id: Int) =
        shadowOf(dialog.findViewById<ImageView>(id).drawable).createdFromResId

    /** A color of res/values that the hand-written R does not list. */
    private fun color(name: String) = app.getColor(app.resources.getIdentifier(name, "color", app.packageName))

    private fun themeColor(activity: Activity, attr: Int): Int {
        val value = TypedValue()
        // resolveRefs = true follows references, so data holds the final color value.
        activity.theme.resolveAttribute(attr, value, true)
        return value.data
    }

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()


    /** Runs the main looper until [from] starts an activity (the rating dialog waits 500 ms). */
    private fun next(from: Activity): Intent {
        // idleUntil's result is ignored; if nothing was started, startedBy(from)!! fails below.
        idleUntil(2_000) { shadowOf(from).peekNextStartedActivity() != null }
        return startedBy(from)!!
    }
}
