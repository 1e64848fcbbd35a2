/*
 * Drives the junk remover from the main screen through its four scans and into the removers that
 * delete what is picked. Each test writes files with chosen sizes, bytes and modification times
 * under storage, then waits until all four static done flags of JunkRemoverActivity are set. It
 * then reads either the sizes shown per category or the scan results held in the activity's static
 * removeUtil. The remover tests open RemoverActivity by a category button, select rows, confirm
 * the delete and check which files remain. The list's rows and the Delete button's total are
 * checked as well.
 */
package com.tools.filerecovery

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.tools.filerecovery.constant.Constant
import com.tools.filerecovery.ui.activity.DetailPhotoActivity
import com.tools.filerecovery.ui.activity.JunkRemoverActivity
import com.tools.filerecovery.ui.activity.MainActivity
import com.tools.filerecovery.ui.activity.RemovedSuccessfullyActivity
import com.tools.filerecovery.ui.activity.RemoverActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.RandomAccessFile
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * Junk remover. The scans match keywords anywhere in a file's path, and the storage
 * folder's path holds the test's name: no test name here may hold "screenshot" or "capture".
 */
class JunkRemoverJobsTest : AppTest() {
    // Noon in the default time zone, which the removers group by.
    private val day1 = GregorianCalendar(2024, Calendar.JANUARY, 10, 12, 0).timeInMillis
    /**
     * A second day, weeks after the first, so files stamped with it form a group of their own.
     */
    private val day2 = GregorianCalendar(2024, Calendar.MARCH, 5, 12, 0).timeInMillis

    @Test
    fun mainOpensJunkRemoverThatSizesEachCategoryAndRemovesTheSelectedJunk() {
        // Main's junk remover button needs all-files access granted.
        grantStorage()
        val apk = write("Download/app.apk", 100)
        val log = write("logs/run.log", 200)
        val tmp = write("cache.tmp", 300)
        val other = write("notes.txt", 400)
        write("Pictures/Screenshots/s1.png", 500)
        write("a.jpg", 600, fill = 1)
        write("b.jpg", 600, fill = 1)
        // This file exists only to be large; its length is set without writing any data.
        sparse("Movies/big.mp4", 50_000_000)

        val main = start(MainActivity::class.java)
        main.findViewById<View>(R.id.btnJunkRemover).performClick()
        val junk = follow(main) as JunkRemoverActivity
        assertEquals(Lifecycle.State.RESUMED, junk.lifecycle.currentState)
        // The four scans run in the background and can take a while over all of storage.
        assertTrue(idleUntil(30_000) { allScansDone() })
        // Junk totals 100 + 200 + 300 = 600 B. notes.txt is not junk.
        assertEquals("600 B", junk.text(R.id.tvJunkSize))
        assertEquals("500 B", junk.text(R.id.tvContentScreenshotRemover))
        // The two identical 600 B images total 1200 B, and 1200 / 1024 is about 1.17 KB.
        assertEquals("1.17 KB", junk.text(R.id.tvContentDuplicateRemover))
        // 50 000 000 B divided by 1 048 576 gives 47.68 MB.
        assertEquals("47.68 MB", junk.text(R.id.tvContentLargeVideoRemover))

        junk.findViewById<View>(R.id.btnRemoveJunk).performClick()
        val remover = follow(junk) as RemoverActivity
        assertEquals(Constant.JUNK_REMOVER, remover.intent.getIntExtra(Constant.KEY_REMOVE, 0))
        assertEquals(Lifecycle.State.RESUMED, remover.lifecycle.currentState)
        val rv = remover.findViewById<RecyclerView>(R.id.rvToRemove)
        // Three groups: apk files, log and temp files, and empty folders, each one laid out.
        assertTrue(idleUntil { rv.adapter?.itemCount == 3 && rv.childCount == 3 })
        assertEquals(listOf("APK files", "Log and temp files", "Empty folders"),
            (0..2).map { rv.row(it).text(R.id.tvJunkType) })
        // The log group holds 200 + 300 = 500 B.
        assertEquals(listOf("100 B", "500 B", "0 B"), (0..2).map { rv.row(it).text(R.id.tvSize) })
        // Expanding the apk group lists its file under it, which moves the log group down.
        rv.row(0).findViewById<View>(R.id.parentJunkRoot).performClick()
        assertTrue(idleUntil { rv.childCount == 4 })
        assertEquals("app.apk", rv.row(1).text(R.id.tvFileName))
        // After the expansion, position 2 is the log group. Selecting all of it puts 500 B on
        // Delete.
        rv.row(2).findViewById<View>(R.id.icSelectAll).performClick()
        assertEquals("Delete(500 B)", remover.text(R.id.btnDelete))

        remover.findViewById<View>(R.id.btnDelete).performClick()
        confirmDelete()
        val done = follow(remover, 10_000) as RemovedSuccessfullyActivity
        // Only the selected group is deleted; the apk and other files stay.
        assertFalse(log.exists() || tmp.exists())
        assertTrue(apk.exists() && other.exists())
        assertEquals(Lifecycle.State.RESUMED, done.lifecycle.currentState)
        // The other categories keep the sizes they had before the junk was removed.
        assertEquals("500 B", done.text(R.id.tvContentScreenshotRemover))
        assertEquals("1.17 KB", done.text(R.id.tvContentDuplicateRemover))
        assertEquals("47.68 MB", done.text(R.id.tvContentLargeVideoRemover))
        done.findViewById<View>(R.id.btnGotoDuplicateRemover).performClick()
        val toDuplicates = startedScreen(done)
        assertEquals(RemoverActivity::class.java.name, toDuplicates.component!!.className)
        assertEquals(Constant.DUPLICATE_REMOVER, toDuplicates.getIntExtra(Constant.KEY_REMOVE, 0))
        done.findViewById<View>(R.id.btnHomeInTop).performClick()
        val home = startedScreen(done)
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        // Only the clear-task bit is required; any other flags pass.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    @Test
    fun scanSortsFilesIntoJunkShotsDuplicatesAndLargeVideosByTheirRules() {
        // Storage access is not granted in this test; the scans are checked on their own.
        write("a.apk", 10)
        write("b.log", 11)
        write("c.tmp", 12)
        write("keep.txt", 13)
        File(storage, "EmptyDir").mkdirs()
        // An empty folder under Android does not count as an empty folder to remove.
        File(storage, "Android/obb").mkdirs() // inside "Android": not junk
        write("Docs/keep.txt", 14)
        write("Pictures/Screenshots/s.png", 20)       // by folder name
        write("DCIM/capture_01.jpg", 21)              // by file name
        write("DCIM/photo.jpg", 22)
        write("Pictures/Screenshots/notes.txt", 23)   // not an image
        // A name ending in an underscore is left out of the shots.
        write("Pictures/Screenshots/t.png_", 24)      // recycle-bin name
        write("Dup/x1.jpg", 700, fill = 7)
        write("Dup/x2.png", 700, fill = 7)
        // Same bytes as the images, but not an image, so it is not a duplicate.
        write("Dup/x3.txt", 700, fill = 7)             // same bytes, not an image
        write("Dup/Sub/other.jpg", 700, fill = 8)      // same size, other bytes
        write("Dup/Sub/other2.png", 700, fill = 8)     // its copy: a second group of that size
        sparse("Movies/big.mp4", 50_000_000)
        // One byte under 50 000 000 leaves it out, while exactly 50 000 000 is kept.
        sparse("Movies/small.mp4", 49_999_999)
        // Large enough, but not a video, so it is not counted.
        sparse("Movies/big.bin", 50_000_000)

        start(JunkRemoverActivity::class.java, junkRemoverIntent())
        assertTrue(idleUntil(30_000) { allScansDone() })
        // The activity keeps its scan results in this static, which is set once the scans are
        // done.
        val util = JunkRemoverActivity.removeUtil!!
        // Groups come in a fixed order: apk, log and temp, then empty folders. The keep.txt files
        // are never junk.
        assertEquals(listOf(listOf("a.apk"), listOf("b.log", "c.tmp"), listOf("EmptyDir")),
            util.getListOfJunkFile().map { type -> type.subList.map { File(it.path).name }.sorted() })
        assertEquals(listOf("capture_01.jpg", "s.png"),
            util.getMapOfScreenshot().values.flatten().map { it.name }.sorted())
        // Duplicates group by equal bytes within equal size, so the two 700 B sets form two
        // groups. The groups are sorted by their first name to make the check independent of map
        // order.
        assertEquals(listOf(listOf("other.jpg", "other2.png"), listOf("x1.jpg", "x2.png")),
            util.getMapOfDuplicate().values.map { group -> group.map { it.name }.sorted() }.sortedBy { it[0] })
        assertEquals(listOf("big.mp4"), util.getMapOfLargeVideo().values.flatten().map { it.name })
    }

    @Test
    fun junkListStartsCollapsedOnEachVisit() {
        write("Download/app.apk", 100)
        val junk = start(JunkRemoverActivity::class.java, junkRemoverIntent())
        assertTrue(idleUntil(30_000) { allScansDone() })
        // The second visit must start collapsed again, even though the first visit expanded the
        // apk group.
        repeat(2) {
            junk.findViewById<View>(R.id.btnRemoveJunk).performClick()
            val remover = follow(junk) as RemoverActivity
            val rv = remover.findViewById<RecyclerView>(R.id.rvToRemove)
            assertTrue(idleUntil { rv.childCount == 3 })
            assertEquals("APK files", rv.row(0).text(R.id.tvJunkType))
            assertEquals("Log and temp files", rv.row(1).text(R.id.tvJunkType))
            rv.row(0).findViewById<View>(R.id.parentJunkRoot).performClick()
            assertTrue(idleUntil { rv.childCount == 4 })
            assertEquals("app.apk", rv.row(1).text(R.id.tvFileName))
            // Back closes only the remover, so the loop can reopen it from the same junk screen.
            remover.findViewById<View>(R.id.btnBack).performClick()
            assertTrue(remover.isFinishing)
        }
    }

    @Test
    fun duplicateRemoverSmartChoiceKeepsTheNewestCopyOfEachGroup() {
        val a1 = write("A/a1.jpg", 300, fill = 1, modified = day1)
        val a2 = write("A/a2.jpg", 300, fill = 1, modified = day1 + 1000)
        val a3 = write("A/a3.jpg", 300, fill = 1, modified = day2)
        val b1 = write("B/b1.png", 400, fill = 2, modified = day1)
        val b2 = write("B/b2.png", 400, fill = 2, modified = day1 + 1000)
        val remover = openRemover(R.id.btnDuplicateRemover)
        val rv = remover.findViewById<RecyclerView>(R.id.rvToRemove)
        // Group A (newest copy a3) comes first: header, a3, a2, a1, header, b2, b1.
        assertTrue(idleUntil { rv.childCount == 7 })
        assertEquals(listOf("Duplicate 1", "Duplicate 2"), listOf(0, 4).map { rv.row(it).text(R.id.tvDate) })
        // The recommended copy in each group is its newest, here a3 and b2.
        assertEquals(listOf(1, 5), (0..6).filter {
            rv.row(it).findViewById<View>(R.id.icRecommendPhoto)?.visibility == View.VISIBLE
        })

        remover.findViewById<SwitchCompat>(R.id.switchSmartChoice).isChecked = true
        // Smart choice selects all but the newest copy: a1 + a2 + b1 = 300 + 300 + 400 = 1000 B.
        assertEquals("Delete(1000 B)", remover.text(R.id.btnDelete))
        remover.findViewById<View>(R.id.btnDelete).performClick()
        confirmDelete()
        // What is left is a header and the kept copy for each group, four rows in all.
        assertTrue(idleUntil { !a1.exists() && !a2.exists() && !b1.exists() && rv.childCount == 4 })
        assertTrue(a3.exists() && b2.exists())
        // The selection is cleared after the delete.
        assertEquals("Delete(0 B)", remover.text(R.id.btnDelete))
    }

    @Test
    fun shotRemoverDeletesTheItemsPickedOneByOneOrByDay() {
        val s1 = write("Screenshots/s1.png", 100, modified = day1)
        val s2 = write("Screenshots/s2.png", 101, modified = day1 + 1000)
        val s3 = write("Screenshots/s3.png", 102, modified = day2)
        val remover = openRemover(R.id.btnScreenshotRemover)
        val rv = remover.findViewById<RecyclerView>(R.id.rvToRemove)
        // Newest day first: header, s3, header, s2, s1.
        assertTrue(idleUntil { rv.childCount == 5 })
        // The newer day's header comes first.
        assertEquals(listOf("March 05, 2024", "January 10, 2024"), listOf(0, 2).map { rv.row(it).text(R.id.tvDate) })
        // Position 4 is s1, selected on its own.
        rv.row(4).findViewById<View>(R.id.icSelectPhoto).performClick()
        rv.row(0).findViewById<View>(R.id.tvSelectAll).performClick()
        // s1's 100 B plus the whole newer day's s3 at 102 B makes 202 B.
        assertEquals("Delete(202 B)", remover.text(R.id.btnDelete))

        remover.findViewById<View>(R.id.btnDelete).performClick()
        confirmDelete()
        assertTrue(idleUntil { !s1.exists() && !s3.exists() && rv.childCount == 2 })
        assertTrue(s2.exists())
        // Only the earlier day's header and s2 remain.
        assertEquals("January 10, 2024", rv.row(0).text(R.id.tvDate))
    }

    @Test
    fun aShotDeletedOnItsDetailScreenLeavesTheSelection() {
        val s1 = write("Screenshots/s1.png", 100, modified = day1)
        write("Screenshots/s2.png", 101, modified = day1 + 1000)
        val remover = openRemover(R.id.btnScreenshotRemover)
        val rv = remover.findViewById<RecyclerView>(R.id.rvToRemove)
        // Header, s2, s1.
        assertTrue(idleUntil { rv.childCount == 3 })
        remover.findViewById<View>(R.id.icSelectAll).performClick()
        // 100 + 101 = 201 B.
        assertEquals("Delete(201 B)", remover.text(R.id.btnDelete))
        rv.row(2).findViewById<View>(R.id.imgPhoto).performClick()
        val intent = startedBy(remover)!!
        assertEquals(s1.path, intent.getStringExtra("KEY_PATH"))
        val detail = start(DetailPhotoActivity::class.java, intent)
        detail.findViewById<View>(R.id.btnDelete).performClick()
        confirmDelete()
        assertTrue(idleUntil { detail.isFinishing })
        assertFalse(s1.exists())
        // The detail screen's result is delivered back, as Android would on return; the deleted s1
        // then leaves the selection.
        shadowOf(remover).receiveResult(intent, shadowOf(detail).resultCode, null)
        // Only s2's 101 B remain selected.
        assertEquals("Delete(101 B)", remover.text(R.id.btnDelete))
    }

    @Test
    fun largeVideoRemoverSelectAllDeletesEveryLargeVideo() {
        val big1 = sparse("Movies/big1.mp4", 50_000_000)
        // An mkv counts as a video, and where it sits does not matter.
        val big2 = sparse("Camera/big2.mkv", 60_000_000)
        val small = sparse("Movies/small.mp4", 1_000)
        val remover = openRemover(R.id.btnLargeVideoRemover)
        val rv = remover.findViewById<RecyclerView>(R.id.rvToRemove)
        // At least the two large videos must be listed before selecting.
        assertTrue(idleUntil { rv.adapter?.itemCount ?: 0 >= 3 })
        remover.findViewById<View>(R.id.icSelectAll).performClick()
        // 50 000 000 + 60 000 000 = 110 000 000 B, which is 104.90 MB at 1 048 576 B per MB.
        assertEquals("Delete(104.90 MB)", remover.text(R.id.btnDelete))
        remover.findViewById<View>(R.id.btnDelete).performClick()
        confirmDelete()
        // The list empties once the large videos are gone; the small one was never in it.
        assertTrue(idleUntil { !big1.exists() && !big2.exists() && rv.adapter?.itemCount == 0 })
        assertTrue(small.exists())
    }

    /**
     * Main starts the junk remover with this KEY_TYPE, and these tests do the same without going
     * through Main.
     */
    private fun junkRemoverIntent() =
        Intent(app, JunkRemoverActivity::class.java).putExtra("KEY_TYPE", Constant.TYPE_JUNK_REMOVER)

    /** Opens JunkRemoverActivity as Main does, waits for its scans and taps a category. */
    private fun openRemover(button: Int): RemoverActivity {
        val junk = start(JunkRemoverActivity::class.java, junkRemoverIntent())
        // Category buttons are tapped only after every scan has finished.
        assertTrue(idleUntil(30_000) { allScansDone() })
        junk.findViewById<View>(button).performClick()
        val remover = follow(junk) as RemoverActivity
        assertEquals(Lifecycle.State.RESUMED, remover.lifecycle.currentState)
        return remover
    }

    /**
     * All four flags are statics, so they reflect the activity started last.
     */
    private fun allScansDone() = JunkRemoverActivity.isDoneJunk && JunkRemoverActivity.isDoneScreenshot &&
        JunkRemoverActivity.isDoneDuplicate && JunkRemoverActivity.isDoneLargeVideo

    private fun write(path: String, size: Int, fill: Int = 0, modified: Long? = null): File =
        File(storage, path).apply {
            parentFile!!.mkdirs()
            // Unless a fill is given, each file's bytes differ from every other's.
            writeBytes(if (fill != 0) ByteArray(size) { fill.toByte() } else path.toByteArray().copyOf(size))
            // The time is set after the write, since writing would reset it.
            modified?.let { setLastModified(it) }
        }

    private fun sparse(path: String, size: Long): File = File(storage, path).apply {
        parentFile!!.mkdirs()
        // Setting the length makes a file of that size with no data written, so even 60 MB files
        // cost little disk.
        RandomAccessFile(this, "rw").use { it.setLength(size) }
    }

}
