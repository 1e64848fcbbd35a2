/*
 * Robolectric tests of scanning the device's storage by file type, then recovering or trashing a
 * folder's files. Before each test, FileJobsTest collapses storage to one volume. Tests write
 * their files there: PNG bytes for photos, and media with a duration set for the metadata reader.
 * openFolder walks Main's scan Intent to the scan list and on to the selection screen.
 * confirmRecovery walks the confirm dialog, then the recovering dialog, then the success screen.
 * Results are checked as copies under "All Recovery/Recovered …", as RecoveredSuccessfulActivity's
 * static list and type, and as database rows read on a worker thread.
 */
package com.tools.filerecovery

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tools.filerecovery.database.MyDatabase
import com.tools.filerecovery.model.RecoveredItem
import com.tools.filerecovery.ui.activity.MainActivity
import com.tools.filerecovery.ui.activity.RecoveredSuccessfulActivity
import com.tools.filerecovery.ui.activity.ScanActivity
import com.tools.filerecovery.ui.activity.SelectToRecoverActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Paths
import javax.imageio.ImageIO
import kotlin.concurrent.thread

/**
 * Main's scan buttons, the scan of each file type, and selecting, recovering and
 * trashing a folder's files.
 */
class RecoverJobsTest : FileJobsTest() {

    @Test
    fun eachScanButtonOpensItsScanThatListsTheFoldersHoldingThatType() {
        // Access is granted before anything is written, so the scan may read storage.
        grantStorage()
        // Four decodable images: a plain folder, a hidden trashed name in DCIM, a hidden file in a
        // hidden folder, and an extensionless file. Together they give "All (4)".
        file("DCIM/Camera/a.jpg", png())
        file("DCIM/.trashed-1700000000-b.jpg", png())
        file("Pictures/.thumbnails/.c.png", png())
        file("Download/cache0001", png())
        // As on a device, a file that holds no image decodes to no size.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        // Written after decoding turns strict, this file decodes to no size and is left out of the
        // photo folders.
        file("Download/notes", "not an image".toByteArray())
        media("Movies/clip.mp4", 65_000)
        // Without duration metadata this video is not listed, so Movies counts only clip.mp4.
        file("Movies/broken.mp4")
        media("Music/song.mp3", 125_000)
        file("Documents/report.pdf")
        val main = start(MainActivity::class.java)
        // All three lists are indexed by type − 1: type 1 is photos, 4 is documents.
        val buttons = listOf(R.id.layoutPhotoRecovery, R.id.btnScanVideos, R.id.btnScanAudio, R.id.btnScanDocuments)
        val titles = listOf(R.string.photo_recovery, R.string.videos_recovery, R.string.audio_recovery, R.string.document_recovery)
        val folders = listOf(
            setOf("All (4)", "Camera (1)", "DCIM (1)", ".thumbnails (1)", "Download (1)"),
            setOf("All (1)", "Movies (1)"),
            setOf("All (1)", "Music (1)"),
            setOf("All (1)", "Documents (1)"),
        )
        for (type in 1..4) {
            main.findViewById<View>(buttons[type - 1]).performClick()
            val intent = startedBy(main)!!
            assertEquals(ScanActivity::class.java.name, intent.component!!.className)
            // Each button's Intent carries its own type as KEY_TYPE.
            assertEquals(type, intent.getIntExtra("KEY_TYPE", 0))
            val scan = start(ScanActivity::class.java, intent)
            assertResumed(scan)
            val list = scan.findViewById<RecyclerView>(R.id.rvScannedPhotos)
            // The scan runs asynchronously; this polls until the list is shown with at least one
            // row.
            assertTrue(idleUntil { list.visibility == View.VISIBLE && list.childCount > 0 })
            assertEquals(app.getString(titles[type - 1]), scan.findViewById<TextView>(R.id.tvTitle).text.toString())
            // The bar ends at 100.
            assertEquals(100, scan.findViewById<ProgressBar>(R.id.pbScanning).progress)
            // Row titles are compared as a set, so the order of rows after the first is not
            // checked.
            assertEquals(folders[type - 1], rowTitles(list, type).toSet())
            if (type == 1) {
                // The largest folder comes first; its strip shows the files, and a thumbnail opens it.
                val strip = list.getChildAt(0).findViewById<RecyclerView>(R.id.rvScanned)
                // The "All" row's strip holds all 4 photos.
                assertEquals(4, strip.adapter!!.itemCount)
                strip.getChildAt(0).performClick()
                val select = startedBy(scan)!!
                assertEquals(SelectToRecoverActivity::class.java.name, select.component!!.className)
                assertEquals(app.getString(R.string.all), select.getStringExtra("KEY_FOLDER_NAME"))
                // The thumbnail opens the "All" selection, with its size passed as the string "4".
                assertEquals("4", select.getStringExtra("KEY_SIZE"))
            }
        }
    }

    @Test
    fun scanThatFindsNoFileOfItsTypeShowsTheEmptyState() {
        grantStorage()
        file("DCIM/Camera/a.jpg", png())
        // Type 4 is documents; with only a photo on storage, the empty state shows and the list
        // stays hidden.
        val scan = start(ScanActivity::class.java, scanIntent(4))
        val empty = scan.findViewById<View>(R.id.layoutStateNoFileFound)
        assertTrue(idleUntil { empty.visibility == View.VISIBLE })
        assertEquals(View.GONE, scan.findViewById<View>(R.id.rvScannedPhotos).visibility)
    }

    @Test
    fun selectedFilesAreRecoveredIntoTheRecoveryFolderAndStored() {
        grantStorage()
        val now = System.currentTimeMillis()
        // a is modified now, b a minute earlier, c three days earlier. So a and b share one day's
        // header, and c gets its own.
        val a = file("DCIM/Camera/a.jpg", png(1)).apply { setLastModified(now) }
        val b = file("DCIM/Camera/b.jpg", png(2)).apply { setLastModified(now - 60_000) }
        file("DCIM/Camera/c.jpg", png(3)).apply { setLastModified(now - 3 * 86_400_000L) }
        val select = openFolder(1, "Camera")
        val recover = select.binding.btnRecover
        // Nothing selected: recover and trash ask nothing.
        recover.performClick()
        select.binding.btnTrash.performClick()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        // The button's count tracks the selection; it is 0 here.
        assertEquals("Recover (0)", recover.text.toString())

        // Positions: header (today), a, b, header (3 days ago), c.
        val grid = select.binding.rvSelectToRecover
        assertEquals(5, grid.adapter!!.itemCount)
        grid.itemAt(1).findViewById<View>(R.id.icSelectPhoto).performClick()
        assertEquals("Recover (1)", recover.text.toString())
        confirmRecovery(select)
        // Photos are copied to "All Recovery/Recovered Photos" under storage.
        val out = File(storage, "All Recovery/Recovered Photos")
        assertArrayEquals(a.readBytes(), File(out, "a.jpg").readBytes())
        assertEquals(listOf(File(out, "a.jpg").path), RecoveredSuccessfulActivity.listRecovered)
        // The success screen's statics hold the copy's path and type 1.
        assertEquals(1, RecoveredSuccessfulActivity.curType)

        // The day's "Select" adds b to a, which stays selected: a clashes with its first copy.
        val selectDay = grid.itemAt(0).findViewById<TextView>(R.id.tvSelectAll)
        selectDay.performClick()
        assertEquals(app.getString(R.string.cancel), selectDay.text.toString())
        assertEquals("Recover (2)", recover.text.toString())
        confirmRecovery(select)
        // A second copy of a gets "(1)" before its extension because a.jpg already exists.
        assertEquals(setOf("a.jpg", "a(1).jpg", "b.jpg"), out.list()!!.toSet())
        assertArrayEquals(b.readBytes(), File(out, "b.jpg").readBytes())
        // Rows are written asynchronously; the 3 rows are one per copy across both batches.
        assertTrue(idleUntil { recoveredRows().size == 3 })
        val rows = recoveredRows().associateBy { it.name }
        assertEquals(setOf("a.jpg", "a(1).jpg", "b.jpg"), rows.keys)
        assertEquals(File(out, "a(1).jpg").path, rows.getValue("a(1).jpg").path)
        // Each row records type 1 and the size of the copy on disk.
        assertTrue(rows.values.all { it.type == 1 && it.sizeInByte == File(it.path).length() })
        // The batch opened its result screen once, however fast its files reported back.
        idleUntil(4000)
        assertNull(startedBy(select))
    }

    @Test
    fun aSelectedFileThatIsGoneStopsNoOtherFileOfTheBatch() {
        grantStorage()
        val now = System.currentTimeMillis()
        val a = file("DCIM/Camera/a.jpg", png(1)).apply { setLastModified(now) }
        file("DCIM/Camera/b.jpg", png(2)).setLastModified(now - 60_000)
        val select = openFolder(1, "Camera")
        val grid = select.binding.rvSelectToRecover
        grid.itemAt(1).findViewById<View>(R.id.icSelectPhoto).performClick()
        grid.row(2).findViewById<View>(R.id.icSelectPhoto).performClick()
        // a, selected first, is deleted by another app before the recovery reaches it.
        assertTrue(a.delete())
        confirmRecovery(select)
        // The missing a is skipped; b is still copied and is the only path reported.
        assertEquals(listOf(File(storage, "All Recovery/Recovered Photos/b.jpg").path), RecoveredSuccessfulActivity.listRecovered)
    }

    @Test
    fun recoveredFilesKeepTheirNameAndTheExtensionTheyEndWith() {
        grantStorage()
        // The upper-case extension should come back as ".jpg".
        file("DCIM/Old/IMG_3.JPG", png())
        media("DCIM/.trashed-1700000000-VID_2.mp4", 5_000)
        file("Documents/letter.docx")
        file("Pictures/.trashed-1700000000-Screenshot_com.airbnb.android.jpg", png())
        // An upper-case extension is found; a hidden video loses only its dot; ".docx" is no ".doc";
        // a hidden photo whose name holds ".ai" loses only its dot and its own extension.
        for ((type, folder, recovered) in listOf(Triple(1, "Old", "Photos/IMG_3.jpg"),
                Triple(1, "Pictures", "Photos/trashed-1700000000-Screenshot_com.airbnb.android.jpg"),
                Triple(2, "DCIM", "Video/trashed-1700000000-VID_2.mp4"), Triple(4, "Documents", "Documents/letter.docx"))) {
            val select = openFolder(type, folder)
            // Each folder holds one file, so its day header's select-all picks exactly that file.
            select.binding.rvSelectToRecover.itemAt(0).findViewById<View>(R.id.tvSelectAll).performClick()
            confirmRecovery(select)
            // After every batch the list holds exactly that batch's one path.
            assertEquals(listOf(File(storage, "All Recovery/Recovered $recovered").path), RecoveredSuccessfulActivity.listRecovered)
        }
    }

    @Test
    fun trashDeletesTheSelectedFilesFromTheDeviceAndTheList() {
        grantStorage()
        // Neither file's time is set, so which one sits at position 1 is not fixed; the check
        // below works out which was deleted.
        val a = file("DCIM/Camera/a.jpg", png(1))
        val b = file("DCIM/Camera/b.jpg", png(2))
        val select = openFolder(1, "Camera")
        val grid = select.binding.rvSelectToRecover
        grid.itemAt(1).findViewById<View>(R.id.icSelectPhoto).performClick()
        select.binding.btnTrash.performClick()
        // Trash asks for confirmation before deleting.
        val confirm = latestDialog()
        assertEquals(app.getString(R.string.confirm_delete), confirm.findViewById<TextView>(R.id.tvConfirmTitle).text.toString())
        confirm.findViewById<View>(R.id.btnOk).performClick()
        // Deletion finishes asynchronously; the title's count drops to 1 when it does.
        assertTrue(idleUntil { select.binding.tvTitle.text.toString() == "Camera (1)" })
        val (gone, kept) = if (!a.exists()) a to b else b to a
        assertFalse(gone.exists())
        assertTrue(kept.exists())
        // Left in the grid: the day header and the kept file.
        assertEquals(2, grid.adapter!!.itemCount)
        assertEquals("Recover (0)", select.binding.btnRecover.text.toString())
        // The scan's shared folder list drops the deleted file too.
        assertEquals(listOf(kept.path), ScanActivity.scanUtil!!.getListItemByKey("Camera")!!.map { it.path })
    }

    /** The folder titles of a scan's rows, each bound as the list binds it. */
    private fun rowTitles(list: RecyclerView, type: Int): List<String> {
        // Rows off screen have no laid-out view, so each position is bound into a holder made
        // here, with view type 0.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { position ->
            val row = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, position) }.itemView
            row.findViewById<TextView>(rowTitleId(type)).text.toString()
        }
    }
}

/**
 * What the scan, recover and detail tests share: files on the device's storage, the scan and
 * folder screens as the app opens them, the dialogs and the recovered rows.
 */
abstract class FileJobsTest : AppTest() {

    /**
     * One volume, as on a device without a card: the app's external files folder lies under the
     * storage root (Robolectric keeps it apart, which would make it a second root to scan).
     */
    @Before
    fun oneStorageVolume() {
        // The storage root is the external files path cut before "/Android/data".
        val root = app.getExternalFilesDir(null)!!.path.substringBefore("/Android/data")
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(root))
    }

    /**
     * By default a file holds its own path's bytes, so each file's content differs; parent folders
     * are created first.
     */
    protected fun file(path: String, bytes: ByteArray = path.toByteArray()) =
        File(storage, path).apply { parentFile!!.mkdirs(); writeBytes(bytes) }

    /** A file that the media framework reads a duration from. */
    protected fun media(path: String, ms: Long) = file(path).also {
        // The duration is keyed by the file's path, which is how the metadata reader finds it.
        ShadowMediaMetadataRetriever.addMetadata(it.path, MediaMetadataRetriever.METADATA_KEY_DURATION, ms.toString())
    }

    /**
     * A 4×4 RGB image with pixel (0,0) set to shade, so png(1), png(2) and png(3) differ and a
     * copy can be matched to its source.
     */
    protected fun png(shade: Int = 0): ByteArray = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, shade) }, "png", it)
    }.toByteArray()

    /** The Intent of Main's scan button for [type]. */
    protected fun scanIntent(type: Int): Intent = Intent(app, ScanActivity::class.java).putExtra("KEY_TYPE", type)

    /**
     * Photo and video rows share one title view; audio and document rows use their own.
     */
    protected fun rowTitleId(type: Int) =
        listOf(R.id.tvFolderName, R.id.tvFolderName, R.id.tvFolderNameAudio, R.id.tvFolderNameDocument)[type - 1]

    /** Scans [type] as Main starts it, taps [folder]'s row and opens the selection it asks for. */
    protected fun openFolder(type: Int, folder: String): SelectToRecoverActivity {
        val scan = start(ScanActivity::class.java, scanIntent(type))
        val list = scan.findViewById<RecyclerView>(R.id.rvScannedPhotos)
        // More than one child means at least "All" and one folder row are laid out.
        assertTrue(idleUntil { list.visibility == View.VISIBLE && list.childCount > 1 })
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(rowTitleId(type)).text.startsWith("$folder (") }
        row.performClick()
        val intent = startedBy(scan)!!
        assertEquals(folder, intent.getStringExtra("KEY_FOLDER_NAME"))
        assertEquals(type, intent.getIntExtra("KEY_TYPE", 0))
        val select = start(SelectToRecoverActivity::class.java, intent)
        assertResumed(select)
        val grid = select.binding.rvSelectToRecover
        assertTrue(idleUntil { grid.visibility == View.VISIBLE && grid.childCount > 0 })
        return select
    }

    /** Confirms the recovery that [screen]'s recover button asks about and waits for its success screen. */
    protected fun confirmRecovery(screen: Activity) {
        screen.findViewById<View>(R.id.btnRecover).performClick()
        // The first dialog confirms; the one that follows must be the recovering dialog.
        latestDialog().findViewById<View>(R.id.btnOk).performClick()
        val recovering = latestDialog()
        assertTrue(recovering.isShowing && recovering.findViewById<View>(R.id.tvRecoveringTitle) != null)
        // Waits up to 6 s for the success screen to start.
        assertTrue(idleUntil(6000) { shadowOf(screen).peekNextStartedActivity() != null })
        assertEquals(RecoveredSuccessfulActivity::class.java.name, startedBy(screen)!!.component!!.className)
        // The recovering dialog is closed by the time the success screen starts.
        assertFalse(recovering.isShowing)
    }

    protected fun latestDialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()

    protected fun RecyclerView.itemAt(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    protected fun recoveredRows(): List<RecoveredItem> {
        var rows = emptyList<RecoveredItem>()
        // The DAO is queried on a worker thread. join() makes its assignment to rows visible here
        // before returning.
        thread { rows = MyDatabase.getInstance(app).recoveredDao().allItems.filterNotNull() }.join()
        return rows
    }
}
