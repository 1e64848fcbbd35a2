/*
 * Drives RecoveredFilesActivity under Robolectric against rows written straight into the Room
 * table and matching files under storage, then checks the four tabs, the detail screens they open,
 * and deleting and sharing through RecoveredFilesActivity.listSelected. Each test seeds data with
 * recovered(), opens the screen from Main's button or with recoveredFilesIntent(), and moves
 * between pages with tab(), which waits for the pager to settle before list() looks up the page's
 * RecyclerView. rows() reads the table back so that database state can be compared with what the
 * lists show. menu() reaches delete and share through the more-options popup.
 */
package com.tools.filerecovery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.tools.filerecovery.constant.Constant
import com.tools.filerecovery.database.MyDatabase
import com.tools.filerecovery.model.RecoveredItem
import com.tools.filerecovery.ui.activity.DetailAudioActivity
import com.tools.filerecovery.ui.activity.DetailDocumentActivity
import com.tools.filerecovery.ui.activity.DetailPhotoActivity
import com.tools.filerecovery.ui.activity.MainActivity
import com.tools.filerecovery.ui.activity.RecoveredFilesActivity
import com.tools.filerecovery.ui.activity.RecoveredSuccessfulActivity
import com.tools.filerecovery.ui.fragment.RecoveredAudioFragment
import com.tools.filerecovery.ui.fragment.RecoveredDocumentFragment
import com.tools.filerecovery.ui.fragment.RecoveredPhotoFragment
import com.tools.filerecovery.ui.fragment.RecoveredVideoFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Recovered files: the four tabs fed from the database, select, delete, share, open. */
class RecoveredFilesJobsTest : AppTest() {
    /**
     * A getter rather than a stored field, so each use asks MyDatabase.getInstance(app) for the
     * DAO again.
     */
    private val dao get() = MyDatabase.getInstance(app).recoveredDao()

    @Test
    fun mainOpensRecoveredFilesWhoseTabsListTheRowsWhoseFilesStillExist() {
        // Three photo rows are seeded but only two files exist, so the photo list must settle at
        // two rows and the missing file's row must leave the table.
        val p1 = recovered("Photos/p1.jpg", Constant.TYPE_PHOTOS)
        recovered("Photos/p2.jpg", Constant.TYPE_PHOTOS)
        recovered("Photos/gone.jpg", Constant.TYPE_PHOTOS, exists = false)
        recovered("Video/v1.mp4", Constant.TYPE_VIDEO)
        val a1 = recovered("Audio/a1.mp3", Constant.TYPE_AUDIO)
        grantStorage()
        val main = start(MainActivity::class.java)
        main.findViewById<View>(R.id.btnRecovered).performClick()
        // The cast fails the test if Main's button started any other screen.
        val screen = follow(main) as RecoveredFilesActivity
        assertEquals(Lifecycle.State.RESUMED, screen.lifecycle.currentState)
        val tabs = screen.findViewById<TabLayout>(R.id.tabLayoutRecovered)
        assertTrue(idleUntil { tabs.tabCount == 4 })
        // Tab order is fixed, and the tab() positions below rely on it: 1 is video, 2 audio, 3
        // document.
        assertEquals(listOf("Photo", "Video", "Audio", "Document"), (0..3).map { tabs.getTabAt(it)!!.text.toString() })

        val photos = screen.list<RecoveredPhotoFragment>(R.id.rvPhotoRecovered)
        assertTrue(idleUntil { photos.childCount == 2 })
        // The row of the photo whose file is gone leaves the database.
        assertTrue(idleUntil { rows().map { File(it.path).name } == listOf("p1.jpg", "p2.jpg", "v1.mp4", "a1.mp3") })
        photos.row(0).findViewById<View>(R.id.imgPhoto).performClick()
        val photoDetail = startedScreen(screen)
        assertEquals(DetailPhotoActivity::class.java.name, photoDetail.component!!.className)
        assertEquals(p1.path, photoDetail.getStringExtra(Constant.KEY_PATH))
        // Passing 0 as the default means a missing COME_FROM extra cannot pass the check against
        // 2.
        assertEquals(2, photoDetail.getIntExtra(Constant.COME_FROM, 0))

        screen.tab(1)
        assertTrue(idleUntil { screen.list<RecoveredVideoFragment>(R.id.rvVideoRecovered).childCount == 1 })
        screen.tab(2)
        val audio = screen.list<RecoveredAudioFragment>(R.id.rvAudioRecovered)
        assertTrue(idleUntil { audio.childCount == 1 })
        assertEquals("a1.mp3", audio.row(0).text(R.id.tvAudioName))
        audio.row(0).findViewById<View>(R.id.rootView).performClick()
        val audioDetail = startedScreen(screen)
        assertEquals(DetailAudioActivity::class.java.name, audioDetail.component!!.className)
        assertEquals(a1.path, audioDetail.getStringExtra(Constant.KEY_PATH))
        screen.tab(3)
        // No document row was seeded, so the document page must show its empty layout once its
        // fragment's view exists.
        assertTrue(idleUntil { screen.fragment<RecoveredDocumentFragment>()?.view != null })
        assertTrue(screen.fragment<RecoveredDocumentFragment>()!!.isShown(R.id.layoutNoRecoveredFiles))
    }

    @Test
    fun aPhotoStillOpensAfterEveryOtherTabWasVisited() {
        val p1 = recovered("Photos/p1.jpg", Constant.TYPE_PHOTOS)
        recovered("Documents/d1.pdf", Constant.TYPE_DOCUMENT)
        val screen = start(RecoveredFilesActivity::class.java, recoveredFilesIntent())
        assertTrue(idleUntil { screen.list<RecoveredPhotoFragment>(R.id.rvPhotoRecovered).childCount == 1 })
        // Each page keeps its fragment, whose launcher opens the detail screen.
        for (position in listOf(1, 2, 3, 0)) screen.tab(position)
        val photos = screen.list<RecoveredPhotoFragment>(R.id.rvPhotoRecovered)
        // isAttachedToWindow makes sure the list being tapped is the one now on screen.
        assertTrue(idleUntil { photos.isAttachedToWindow && photos.childCount == 1 })
        photos.row(0).findViewById<View>(R.id.imgPhoto).performClick()
        val detail = startedScreen(screen)
        assertEquals(DetailPhotoActivity::class.java.name, detail.component!!.className)
        assertEquals(p1.path, detail.getStringExtra(Constant.KEY_PATH))
    }

    @Test
    fun deleteRemovesTheSelectedFilesAndTheirRowsAfterTheConfirmDialog() {
        val p1 = recovered("Photos/p1.jpg", Constant.TYPE_PHOTOS)
        val p2 = recovered("Photos/p2.jpg", Constant.TYPE_PHOTOS)
        val v1 = recovered("Video/v1.mp4", Constant.TYPE_VIDEO)
        val screen = start(RecoveredFilesActivity::class.java, recoveredFilesIntent())
        val photos = screen.list<RecoveredPhotoFragment>(R.id.rvPhotoRecovered)
        assertTrue(idleUntil { photos.childCount == 2 })

        // Nothing selected: no dialog, a toast says so.
        screen.menu(R.id.btnDelete)
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("No file to delete", ShadowToast.getTextOfLatestToast())

        // Selecting a row puts its item into the static RecoveredFilesActivity.listSelected, which
        // the delete action reads.
        photos.row(0).findViewById<View>(R.id.icSelectPhoto).performClick()
        assertEquals(listOf(p1.path), RecoveredFilesActivity.listSelected.map { it.path })
        screen.menu(R.id.btnDelete)
        confirmDelete()
        // Three rows less p1 leaves two in the table, and the photo list drops from two rows to
        // one.
        assertTrue(idleUntil { !p1.exists() && rows().size == 2 && photos.childCount == 1 })
        assertEquals(listOf(p2.path, v1.path), rows().map { it.path })

        screen.fragment<RecoveredPhotoFragment>()!!.requireView().findViewById<View>(R.id.icSelectAll).performClick()
        // Select-all on the photo page yields only p2: p1 has already left the selection with its
        // row, and v1 on the video page is not included.
        assertEquals(listOf(p2.path), RecoveredFilesActivity.listSelected.map { it.path })
        screen.menu(R.id.btnDelete)
        confirmDelete()
        assertTrue(idleUntil {
            !p2.exists() && rows().size == 1 && screen.fragment<RecoveredPhotoFragment>()!!.isShown(R.id.layoutNoRecoveredFiles)
        })
        // The video file and its row survive because only photo rows were selected.
        assertTrue(v1.exists())
        assertEquals(listOf(v1.path), rows().map { it.path })
    }

    @Test
    fun shareHandsTheFilesSelectedInEveryTabOnAsStreams() {
        recovered("Photos/p1.jpg", Constant.TYPE_PHOTOS)
        recovered("Photos/p2.jpg", Constant.TYPE_PHOTOS)
        recovered("Audio/a1.mp3", Constant.TYPE_AUDIO)
        recovered("Documents/d1.pdf", Constant.TYPE_DOCUMENT)
        val screen = start(RecoveredFilesActivity::class.java, recoveredFilesIntent())
        // The selections below are made on two different pages and must add up in one share.
        assertTrue(idleUntil { screen.list<RecoveredPhotoFragment>(R.id.rvPhotoRecovered).childCount == 2 })
        screen.fragment<RecoveredPhotoFragment>()!!.requireView().findViewById<View>(R.id.icSelectAll).performClick()
        screen.tab(2)
        val audio = screen.list<RecoveredAudioFragment>(R.id.rvAudioRecovered)
        assertTrue(idleUntil { audio.childCount == 1 })
        audio.row(0).findViewById<View>(R.id.icSelectAudio).performClick()

        screen.menu(R.id.btnShare)
        // Selection order is kept: both photos through select-all, then the audio row; the
        // unselected document stays out.
        val share = startedBy(screen)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        // The Class-typed overload of getParcelableArrayListExtra exists only from API 33.
        val streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(listOf("p1.jpg", "p2.jpg", "a1.mp3"), streams.map { it.lastPathSegment })
        // Each stream is a content URI whose authority ends in ".provider", not a raw file path.
        assertTrue(streams.all { it.scheme == "content" && it.authority!!.endsWith(".provider") })
    }

    @Test
    fun tabsMadeAgainWhileTheRowsLoadListThemOnceLoaded() {
        recovered("Photos/p1.jpg", Constant.TYPE_PHOTOS)
        recovered("Video/v1.mp4", Constant.TYPE_VIDEO)
        recovered("Audio/a1.mp3", Constant.TYPE_AUDIO)
        recovered("Documents/d1.pdf", Constant.TYPE_DOCUMENT)
        // setup() takes the activity through create, start and resume; the controller is kept so
        // the screen can be recreated.
        val controller = Robolectric.buildActivity(RecoveredFilesActivity::class.java, recoveredFilesIntent()).setup()
        assertTrue(idleUntil { controller.get().list<RecoveredPhotoFragment>(R.id.rvPhotoRecovered).childCount == 1 })
        // A turn of the device makes the screen and its tabs again; the rows load anew meanwhile.
        val screen = controller.recreate().get()
        // Lookups are lambdas so each runs only after its tab is selected; each type has one
        // seeded row, hence one list row per tab.
        for ((position, list) in listOf<() -> RecyclerView>({ screen.list<RecoveredPhotoFragment>(R.id.rvPhotoRecovered) },
                { screen.list<RecoveredVideoFragment>(R.id.rvVideoRecovered) }, { screen.list<RecoveredAudioFragment>(R.id.rvAudioRecovered) },
                { screen.list<RecoveredDocumentFragment>(R.id.rvDocumentRecovered) }).withIndex()) {
            screen.tab(position)
            assertTrue("tab $position", idleUntil(3_000) { list().childCount == 1 })
        }
        // With a document row listed, the page shows its select-all bar.
        assertTrue(screen.fragment<RecoveredDocumentFragment>()!!.isShown(R.id.layoutSelectAll))
    }

    @Test
    fun aDocumentDeletedOnItsDetailScreenLeavesTheTabAndTheSelection() {
        val d1 = recovered("Documents/d1.pdf", Constant.TYPE_DOCUMENT)
        val screen = start(RecoveredFilesActivity::class.java, recoveredFilesIntent())
        // Waits until the first page is attached, so the screen is ready before switching to the
        // document tab.
        assertTrue(idleUntil { screen.list<RecoveredPhotoFragment>(R.id.rvPhotoRecovered).isAttachedToWindow })
        screen.tab(3)
        val documents = screen.list<RecoveredDocumentFragment>(R.id.rvDocumentRecovered)
        assertTrue(idleUntil { documents.childCount == 1 })
        // The row is selected before it is opened, so the item is in listSelected when its file
        // goes away.
        documents.row(0).findViewById<View>(R.id.icSelectDocument).performClick()
        documents.row(0).findViewById<View>(R.id.rootView).performClick()
        val detail = startedScreen(screen)
        assertEquals(DetailDocumentActivity::class.java.name, detail.component!!.className)
        // The detail screen deleted the file and answers OK.
        d1.delete()
        // Delivers RESULT_OK with no data as the detail screen's answer; the list must drop d1,
        // and the selection must lose it too, which the "No file to delete" toast proves.
        shadowOf(screen).receiveResult(detail, Activity.RESULT_OK, null)
        assertTrue(idleUntil { documents.childCount == 0 })
        assertTrue(screen.fragment<RecoveredDocumentFragment>()!!.isShown(R.id.layoutNoRecoveredFiles))
        screen.menu(R.id.btnDelete)
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("No file to delete", ShadowToast.getTextOfLatestToast())
    }

    /** The Intent Main's button builds; Main also sets the tab to open on, the photos. */
    private fun recoveredFilesIntent(): Intent {
        RecoveredSuccessfulActivity.curType = Constant.TYPE_PHOTOS
        // The extra is keyed by the literal "KEY_TYPE" with TYPE_RECOVERED_FILES as its value.
        return Intent(app, RecoveredFilesActivity::class.java).putExtra("KEY_TYPE", Constant.TYPE_RECOVERED_FILES)
    }

    /** A recovered file under "All Recovery" with its row, as FileUtil's recovery leaves them. */
    private fun recovered(path: String, type: Int, exists: Boolean = true): File {
        // For example "Photos/p1.jpg" becomes storage/All Recovery/Recovered Photos/p1.jpg, and
        // the row's name is "p1.jpg".
        val file = File(storage, "All Recovery/Recovered $path")
        // With exists = false only the row is written, modelling a recovered file removed from
        // disk after its row was saved.
        if (exists) {
            file.parentFile!!.mkdirs()
            // The file holds its own path's bytes, so for ASCII paths its length equals
            // sizeInByte: "Photos/p1.jpg" gives 13 bytes and "13 B".
            file.writeBytes(path.toByteArray())
        }
        // runBlocking keeps the test from going on until the insert has finished off the main
        // thread.
        runBlocking(Dispatchers.IO) {
            dao.insertItem(RecoveredItem(path = file.path, name = file.name, lastModified = 0L,
                duration = "00:00", size = "${path.length} B", sizeInByte = path.length.toLong(), type = type))
        }
        return file
    }

    /** The rows in the database; Room refuses queries on the main thread. */
    private fun rows(): List<RecoveredItem> = runBlocking(Dispatchers.IO) { dao.allItems.filterNotNull() }

    /** Picks an item of the more-options menu, as a tap on it would. */
    private fun RecoveredFilesActivity.menu(item: Int) {
        findViewById<View>(R.id.btnMore).performClick()
        // The latest popup is the one btnMore just opened; its listener is invoked directly with
        // the menu item instead of a tap on a popup view.
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    /** Taps the tab at [position] and lets the pager settle on its page, as a user would. */
    private fun RecoveredFilesActivity.tab(position: Int) {
        findViewById<TabLayout>(R.id.tabLayoutRecovered).getTabAt(position)!!.select()
        val pager = findViewById<ViewPager2>(R.id.view_pager)
        // Waiting for both the target page and an idle scroll state lets the page's fragment be
        // created before a test looks it up.
        assertTrue(idleUntil { pager.currentItem == position && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE })
    }

    /**
     * The first fragment of the type in supportFragmentManager; returns null until that page's
     * fragment exists.
     */
    private inline fun <reified T : Fragment> RecoveredFilesActivity.fragment(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /** The list of a tab, once the tab's view is made. */
    private inline fun <reified T : Fragment> RecoveredFilesActivity.list(id: Int): RecyclerView {
        // Requires the fragment's view to appear first, so requireView() below cannot throw for a
        // page not yet made.
        assertTrue(idleUntil { fragment<T>()?.view != null })
        return fragment<T>()!!.requireView().findViewById(id)
    }

    /**
     * True only for VISIBLE on the view itself; GONE and INVISIBLE both count as hidden, and
     * parents' visibility is not checked.
     */
    private fun Fragment.isShown(id: Int) = requireView().findViewById<View>(id).visibility == View.VISIBLE
}
