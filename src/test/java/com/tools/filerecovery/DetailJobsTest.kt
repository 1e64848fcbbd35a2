/*
 * Drives the app's detail screens for photo, video, audio and document files, and the success
 * screen shown after a recovery. Most tests lay files out under storage and reach a detail screen
 * through the Intent a folder list started, or through a hand-built Intent with KEY_PATH and
 * COME_FROM. They then tap the screen's views and check the disk, started Intents, dialogs, toasts
 * and result codes. The private helpers at the end open the more-options sheet, make seeks count
 * as the user's own, build the content Uri the app should share, and confirm deletes.
 */
package com.tools.filerecovery

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.tools.filerecovery.ui.activity.DetailAudioActivity
import com.tools.filerecovery.ui.activity.DetailDocumentActivity
import com.tools.filerecovery.ui.activity.DetailPhotoActivity
import com.tools.filerecovery.ui.activity.DetailVideoActivity
import com.tools.filerecovery.ui.activity.MainActivity
import com.tools.filerecovery.ui.activity.RecoveredFilesActivity
import com.tools.filerecovery.ui.activity.RecoveredSuccessfulActivity
import com.tools.filerecovery.ui.fragment.BottomDialogMoreOptions
import com.tools.filerecovery.util.FileUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.FileOutputStream

/**
 * Each file's detail screen as the folder list and the recovered list
 * open it, and the success screen after a recovery.
 */
class DetailJobsTest : FileJobsTest() {
    /** The app's FileProvider, as the manifest declares it. */
    private val authority get() = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        .providers.single { it.name == FileProvider::class.java.name }.authority

    @Test
    fun photoDetailRecoversSharesShowsInfoAndDeletesTheFile() {
        // Without all-files access the screens cannot read or copy the files this test lays out.
        grantStorage()
        val a = file("DCIM/Camera/.a.jpg", png(1))
        // b is made a minute older than a. The row tapped at position 1 must then carry a's path,
        // so the list places the newer file there.
        file("DCIM/Camera/b.jpg", png(2)).setLastModified(a.lastModified() - 60_000)
        val select = openFolder(1, "Camera")
        select.binding.rvSelectToRecover.itemAt(1).findViewById<View>(R.id.imgPhoto).performClick()
        // The detail screen is not launched on its own; the test takes the Intent the list started
        // and starts it itself, keeping its extras.
        val intent = startedBy(select)!!
        assertEquals(a.path, intent.getStringExtra("KEY_PATH"))
        assertEquals("Camera", intent.getStringExtra("KEY_FOLDER_NAME"))
        val detail = start(DetailPhotoActivity::class.java, intent)
        assertResumed(detail)

        // More options: file info, then share.
        moreOption(detail, R.id.btnDetail)
        // The info dialog is the latest one shown, opened by the sheet's detail choice.
        val info = latestDialog()
        assertEquals(".a.jpg", info.findViewById<TextView>(R.id.tvNameContent).text.toString())
        assertEquals(FileUtil.getFileSize(a), info.findViewById<TextView>(R.id.tvSizeContent).text.toString())
        assertEquals(a.path, info.findViewById<TextView>(R.id.tvPathContent).text.toString())
        info.findViewById<View>(R.id.btnClose).performClick()
        assertFalse(info.isShowing)
        moreOption(detail, R.id.btnShare)
        val share = startedBy(detail)!!
        // The share is a multiple-send even for a single file, and the file goes out as a
        // FileProvider content Uri, not as a raw path.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        assertEquals(listOf(contentUri("DCIM/Camera/.a.jpg")), streams(share))

        // A hidden file is recovered under its name without the leading dot.
        confirmRecovery(detail)
        // The copy drops the leading dot, so ".a.jpg" is recovered as "a.jpg".
        val copy = File(storage, "All Recovery/Recovered Photos/a.jpg")
        assertArrayEquals(a.readBytes(), copy.readBytes())
        assertEquals(listOf(copy.path), RecoveredSuccessfulActivity.listRecovered)
        // The recovered record can appear later than the copy, so the test waits for it; type 1
        // marks a photo.
        assertTrue(idleUntil { recoveredRows().map { it.path to it.type } == listOf(copy.path to 1) })

        // The sheet's delete asks first; the confirmed delete ends the screen and its folder entry.
        moreOption(detail, R.id.btnDelete)
        confirmDeleteClosing(detail, R.string.are_you_sure_want_to_delete_this_photo)
        assertFalse(a.exists())
        // The screen reports the delete with RESULT_OK. The next line hands that result back to
        // the list, as Android would.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        shadowOf(select).receiveResult(intent, Activity.RESULT_OK, null)
        // Only b is left, so the folder title counts one file.
        assertEquals("Camera (1)", select.binding.tvTitle.text.toString())
    }

    @Test
    fun videoDetailPlaysPausesSeeksShowsItsTimesRecoversAndDeletes() {
        grantStorage()
        val clip = media("Movies/clip.mp4", 65_000)
        val select = openFolder(2, "Movies")
        val item = select.binding.rvSelectToRecover.itemAt(1)
        // The duration is shown as minutes and seconds: 65 000 ms is 65 s, or "01:05".
        assertEquals("01:05", item.findViewById<TextView>(R.id.tvVideoDuration).text.toString())
        item.findViewById<View>(R.id.imgVideo).performClick()
        val detail = start(DetailVideoActivity::class.java, startedBy(select)!!)
        assertResumed(detail)
        val video = detail.findViewById<VideoView>(R.id.vvVideo)
        assertEquals(clip.path, shadowOf(video).videoURIString)
        // The shadowed VideoView has no duration of its own, and the seek bar's percentage is
        // taken of this value.
        shadowOf(video).setDuration(65_000)
        val play = detail.findViewById<View>(R.id.imgPlay)
        play.performClick()
        assertTrue(video.isPlaying)
        assertEquals(View.GONE, play.visibility)
        // Tapping the video while it plays pauses it and brings the play button back.
        video.performClick()
        assertFalse(video.isPlaying)
        assertEquals(View.VISIBLE, play.visibility)
        // The bar runs 0 to 100: 40 % of 65 s.
        userSeeks(detail.findViewById(R.id.sbControl), 40)
        // The bar reads in percent, so 40 % of 65 000 ms gives 26 000 ms.
        assertEquals(26_000, video.currentPosition)
        // Time passes so the screen's time labels can catch up with the seek.
        idleUntil(1_000)
        assertEquals("00:26", detail.text(R.id.tvCurrentTime))
        // 65 s less 26 s played leaves 39 s.
        assertEquals("00:39", detail.text(R.id.tvRemainTime))

        confirmRecovery(detail)
        val copy = File(storage, "All Recovery/Recovered Video/clip.mp4")
        assertTrue(copy.exists())
        // Type 2 marks a video, and the record keeps the source's duration.
        assertTrue(idleUntil { recoveredRows().map { Triple(it.path, it.type, it.duration) } == listOf(Triple(copy.path, 2, "01:05")) })

        // The video screen has its own delete button, so this path skips the more-options sheet.
        detail.findViewById<View>(R.id.btnDelete).performClick()
        confirmDeleteClosing(detail, R.string.are_you_sure_want_to_delete_this_video)
        assertFalse(clip.exists())
    }

    @Test
    fun audioDetailPlaysPausesSeeksShowsItsTimesRecoversAndDeletes() {
        grantStorage()
        val song = media("Music/song.mp3", 125_000)
        // This registers a 125 000 ms duration and no preparation delay for the file's path, so
        // the shadowed MediaPlayer can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.path), ShadowMediaPlayer.MediaInfo(125_000, 0))
        val select = openFolder(3, "Music")
        val item = select.binding.rvSelectToRecover.itemAt(1)
        assertEquals("song.mp3", item.findViewById<TextView>(R.id.tvAudioName).text.toString())
        assertEquals("02:05", item.findViewById<TextView>(R.id.tvAudioDuration).text.toString())
        item.performClick()
        val detail = start(DetailAudioActivity::class.java, startedBy(select)!!)
        assertResumed(detail)
        val bar = detail.findViewById<SeekBar>(R.id.sbPlaying)
        // The audio bar's maximum is the duration in milliseconds, unlike the video bar's 0 to
        // 100.
        assertEquals(125_000, bar.max)
        val play = detail.findViewById<View>(R.id.imgPlay)
        play.performClick()
        assertEquals(View.GONE, play.visibility)
        idleUntil(2_050)
        // After about 2 s of play, this is only a lower bound, since timing under the test looper
        // is loose.
        assertTrue(bar.progress >= 1_000)
        // Tapping the audio container while it plays pauses it.
        detail.findViewById<View>(R.id.audioContainer).performClick()
        assertEquals(View.VISIBLE, play.visibility)
        // The bar runs in milliseconds.
        userSeeks(bar, 62_000)
        idleUntil(1_000)
        assertEquals(62_000, bar.progress)
        assertEquals("01:02", detail.text(R.id.tvPlayed))
        // 125 s less 62 s leaves 63 s, shown as "01:03".
        assertEquals("01:03", detail.text(R.id.tvDue))

        confirmRecovery(detail)
        val copy = File(storage, "All Recovery/Recovered Audio/song.mp3")
        assertTrue(copy.exists())
        assertTrue(idleUntil { recoveredRows().map { Triple(it.path, it.type, it.duration) } == listOf(Triple(copy.path, 3, "02:05")) })

        // Opened with COME_FROM 1 (as the remover opens its files), the screen offers only delete.
        val deleteOnly = start(DetailAudioActivity::class.java,
            Intent(app, DetailAudioActivity::class.java).putExtra("KEY_PATH", song.path).putExtra("COME_FROM", 1))
        val delete = deleteOnly.findViewById<TextView>(R.id.btnDelete)
        // In this mode the delete button names the file's size.
        assertEquals("Delete(${FileUtil.getFileSize(song)})", delete.text.toString())
        assertEquals(View.GONE, deleteOnly.findViewById<View>(R.id.btnRecover).visibility)
        delete.performClick()
        confirmDeleteClosing(deleteOnly, R.string.are_you_sure_want_to_delete_this_audio)
        assertFalse(song.exists())
    }

    @Test
    fun documentDetailShowsTheFileOpensSharesRecoversAndDeletesIt() {
        grantStorage()
        val doc = file("Documents/report.pdf")
        val select = openFolder(4, "Documents")
        val item = select.binding.rvSelectToRecover.itemAt(1)
        assertEquals("report.pdf", item.findViewById<TextView>(R.id.tvDocumentName).text.toString())
        item.performClick()
        val detail = start(DetailDocumentActivity::class.java, startedBy(select)!!)
        assertResumed(detail)
        // The document screen shows the name, size and path inline, with no info dialog.
        assertEquals("report.pdf", detail.text(R.id.tvNameContent))
        assertEquals(FileUtil.getFileSize(doc), detail.text(R.id.tvSizeContent))
        assertEquals(doc.path, detail.text(R.id.tvPathContent))
        detail.findViewById<View>(R.id.btnOpen).performClick()
        val open = startedBy(detail)!!
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(contentUri("Documents/report.pdf"), open.data)
        // The viewer gets read access to the content Uri through the Intent's grant flag.
        assertTrue(open.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // Where no app can view it, Open says so and the screen stays.
        shadowOf(app).checkActivities(true)
        detail.findViewById<View>(R.id.btnOpen).performClick()
        assertEquals(app.getString(R.string.you_need_to_install_the_application_to_use_this_feature), ShadowToast.getTextOfLatestToast())
        assertResumed(detail)
        // The check is turned off again, so the share below is recorded even though nothing
        // resolves it.
        shadowOf(app).checkActivities(false)
        detail.findViewById<View>(R.id.btnShare).performClick()
        assertEquals(listOf(contentUri("Documents/report.pdf")), streams(startedBy(detail)!!))
        confirmRecovery(detail)
        val copy = File(storage, "All Recovery/Recovered Documents/report.pdf")
        assertTrue(idleUntil { recoveredRows().map { it.path to it.type } == listOf(copy.path to 4) })

        // The recovered list opens its copy with recover hidden and delete shown.
        val recovered = start(DetailDocumentActivity::class.java,
            Intent(app, DetailDocumentActivity::class.java).putExtra("KEY_PATH", copy.path).putExtra("COME_FROM", 2))
        assertEquals(View.GONE, recovered.findViewById<View>(R.id.btnRecover).visibility)
        recovered.findViewById<View>(R.id.btnDelete).performClick()
        confirmDeleteClosing(recovered, R.string.are_you_sure_want_to_delete_this_document)
        assertFalse(copy.exists())
        // Deleting the recovered copy leaves the source document alone.
        assertTrue(doc.exists())
    }

    @Test
    fun successScreenSharesTheRecoveredFilesToTheChosenAppAndLeads() {
        // Storage access is not granted here, because this screen only shares the paths it is
        // given.
        val copy = file("All Recovery/Recovered Photos/a.jpg", png())
        // The success screen reads its files from this static list, so the test fills it directly.
        RecoveredSuccessfulActivity.listRecovered.apply { clear(); add(copy.path) }
        val intent = Intent(app, RecoveredSuccessfulActivity::class.java)
        val success = start(RecoveredSuccessfulActivity::class.java, intent)
        assertResumed(success)

        success.findViewById<View>(R.id.btnFacebook).performClick()
        // The first share target is not installed, so the screen shows a toast and starts nothing.
        assertEquals(app.getString(R.string.you_need_to_install_the_application_to_use_this_feature), ShadowToast.getTextOfLatestToast())
        assertNull(startedBy(success))
        // Installing a package under this name makes the second share target available.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.instagram.android" })
        success.findViewById<View>(R.id.btnInstagram).performClick()
        val chooser = startedBy(success)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.instagram.android", share.`package`)
        assertEquals(listOf(contentUri("All Recovery/Recovered Photos/a.jpg")), streams(share))

        success.findViewById<View>(R.id.btnView).performClick()
        assertEquals(RecoveredFilesActivity::class.java.name, startedBy(success)!!.component!!.className)
        // View opens the recovered list and closes the success screen.
        assertTrue(success.isFinishing)
        val again = start(RecoveredSuccessfulActivity::class.java, intent)
        again.findViewById<View>(R.id.btnHome).performClick()
        val home = startedBy(again)!!
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        // Home restarts Main in a fresh task, with exactly these two flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, home.flags)

        RecoveredSuccessfulActivity.listRecovered.clear()
        // With the list emptied, More has nothing to share and shows the error toast.
        again.findViewById<View>(R.id.btnMore).performClick()
        assertEquals(app.getString(R.string.error_file), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRecoveryThatFailsLateIsReportedOnEachDetailScreen() {
        grantStorage()
        // Each source answers only once the test writes to it, 3.6 s on, as a large file on slow
        // storage would; a file named like the recovery folder leaves the copy nowhere to go.
        val screens = listOf(DetailPhotoActivity::class.java to "Photos", DetailVideoActivity::class.java to "Video",
            DetailAudioActivity::class.java to "Audio", DetailDocumentActivity::class.java to "Documents")
        // For each screen, a plain file is created where its recovery folder would go, and its
        // source is a named pipe. A read from the pipe blocks until something writes to it.
        val sources = screens.map { (type, folder) ->
            file("All Recovery/Recovered $folder")
            val source = File(storage, "Download/$folder.bin").apply { parentFile!!.mkdirs() }
            // mkfifo must exist on the host and exit with 0.
            assertEquals(0, ProcessBuilder("mkfifo", source.path).start().waitFor())
            val screen = start(type, Intent(app, type).putExtra("KEY_PATH", source.path))
            screen.findViewById<View>(R.id.btnRecover).performClick()
            // OK on the confirm dialog starts the recovery, and the dialog shown next is the
            // recovery's progress dialog.
            latestDialog().findViewById<View>(R.id.btnOk).performClick()
            source to latestDialog()
        }
        Thread.sleep(3_600)
        sources.forEach { (source, recovering) ->
            FileOutputStream(source).close()
            assertTrue(idleUntil { !recovering.isShowing })
            assertEquals(app.getString(R.string.recover_unsuccessful), ShadowToast.getTextOfLatestToast())
        }
        // Each of the four screens shows exactly one toast, and nothing else shows any.
        assertEquals(4, ShadowToast.shownToastCount())
    }

    @Test
    fun audioDetailOfAFileThatCannotPlayStaysOpen() {
        grantStorage()
        val broken = file("Music/broken.mp3")
        // Unlike in the audio test, no media info is registered for this path, so the player has
        // nothing it can play.
        val detail = start(DetailAudioActivity::class.java, Intent(app, DetailAudioActivity::class.java).putExtra("KEY_PATH", broken.path))
        idleUntil(2_000)
        assertResumed(detail)
    }

    @Test
    fun videoDetailStopsUpdatingItsTimesWhenClosed() {
        grantStorage()
        val clip = media("Movies/clip.mp4", 65_000)
        // The controller is kept, so the test can walk the screen through pause, stop and destroy.
        val screen = Robolectric.buildActivity(DetailVideoActivity::class.java,
            Intent(app, DetailVideoActivity::class.java).putExtra("KEY_PATH", clip.path)).setup()
        val detail = screen.get()
        shadowOf(detail.findViewById<VideoView>(R.id.vvVideo)).setDuration(65_000)
        // The label as shown before the seek; a closed screen must leave it as it is.
        val shown = detail.text(R.id.tvCurrentTime)
        // The user seeks and leaves at once: the closed screen no longer follows the video.
        userSeeks(detail.findViewById(R.id.sbControl), 40)
        screen.pause().stop().destroy()
        idleUntil(2_000)
        assertEquals(shown, detail.text(R.id.tvCurrentTime))
    }

    /** Opens the more-options sheet of [detail] and taps [choice], which closes it. */
    private fun moreOption(detail: AppCompatActivity, choice: Int) {
        detail.findViewById<View>(R.id.btnMore).performClick()
        // The sheet is a fragment and is added once the main looper runs.
        idleUntil(200)
        val sheet = detail.supportFragmentManager.fragments.filterIsInstance<BottomDialogMoreOptions>().single()
        assertTrue(sheet.dialog!!.isShowing)
        sheet.requireView().findViewById<View>(choice).performClick()
        idleUntil(200)
        // The choice must also dismiss the sheet, leaving no instance in the fragment manager.
        assertTrue(detail.supportFragmentManager.fragments.none { it is BottomDialogMoreOptions })
    }

    /** The user drags [bar] from its start to [progress]. */
    private fun userSeeks(bar: SeekBar, progress: Int) {
        // Starting from 0, one key step of the full amount lands exactly on progress. A key press
        // reaches the listener as a change made by the user, unlike setting progress directly.
        bar.progress = 0
        bar.keyProgressIncrement = progress
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
    }

    /**
     * The authority comes from the manifest, under the root named external_files. Uri.encode keeps
     * the slashes and escapes spaces, so "All Recovery/Recovered Photos/a.jpg" becomes
     * "All%20Recovery/Recovered%20Photos/a.jpg".
     */
    private fun contentUri(path: String): Uri = Uri.parse("content://$authority/external_files/" + Uri.encode(path, "/"))

    @Suppress("DEPRECATION")
    private fun streams(share: Intent): List<Uri>? = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM)

    /** Answers the delete confirmation, which names the file's kind, and waits for [screen] to close. */
    private fun confirmDeleteClosing(screen: Activity, message: Int) {
        val confirm = latestDialog()
        // The confirmation names the file's kind, so each detail screen passes its own string.
        assertEquals(app.getString(message), confirm.findViewById<TextView>(R.id.tvConfirmContent).text.toString())
        confirm.findViewById<View>(R.id.btnOk).performClick()
        // The screen closes after the delete, and that may happen after the click returns.
        assertTrue(idleUntil { screen.isFinishing })
    }
}
