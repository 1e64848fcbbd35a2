/*
 * Scans a directory tree for images, videos, audio or documents and groups the files it keeps as
 * ScannedItem lists keyed by parent folder name, with each kept file also added to a list under
 * the key read from R.string.all. Each getAll… method walks the tree with an explicit stack on an
 * IO coroutine. It returns scannedMap at once, while that map is still being filled, posts
 * percentage progress on the main thread and calls onListUpdated when the walk ends, so readers
 * should wait for that callback. countFilesAndFolders clears the map and returns the total that
 * progress is measured against. getSortedMap, getListOfSection and deleteItems then read, regroup
 * by day and trim the same shared map.
 */
package com.tools.filerecovery.util

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.util.Log
import com.tools.filerecovery.R
import com.tools.filerecovery.constant.Constant
import com.tools.filerecovery.interfaces.ProgressUpdateCallback
import com.tools.filerecovery.model.ScannedItem
import com.tools.filerecovery.ui.adapter.SectionedGridAdapter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Stack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScanUtil {

    /**
     * Maps a folder's last path segment, plus the R.string.all text, to the items found there.
     * Keys exist only for non-empty lists: addToMap stores no empty list, and deleteItems drops a
     * key once its list empties.
     */
    private val scannedMap = hashMapOf<String, ArrayList<ScannedItem>>()
    /**
     * Counts each directory popped plus each entry listed, the same events countFilesAndFolders
     * counts, so progress / totalProgress reaches 1 when a scan finishes on an unchanged tree.
     */
    var progress: Double = 0.0
    /**
     * Denominator of the reported percentage; nothing in this class assigns it, so the caller sets
     * it before a scan. While it is 0.0 the division yields Infinity or NaN.
     */
    var totalProgress: Double = 0.0
    /**
     * Receives progress and completion events, always from coroutines launched on
     * Dispatchers.Main.
     */
    private var callback: ProgressUpdateCallback? = null
    /**
     * Flat list that getListOfSection clears and refills so its indexes line up with the returned
     * section ranges; anyone holding it sees it change on the next call.
     */
    val listOfItems = arrayListOf<ScannedItem>()

    /**
     * Matched against the lowercased file name anywhere in it, not only at the end, so entries
     * must stay lowercase; e.g. "clip.mp4.bak" still matches ".mp4".
     */
    val videoExtensions: Array<String> = arrayOf(
        ".mp4", ".avi", ".mkv", ".mov", ".wmv", ".flv", ".webm", ".3gp", ".mpg", ".m4v",
        ".mpeg", ".rm", ".asf", ".m2v", ".m2ts", ".ts", ".vob", ".divx", ".ogv", ".rmvb",
        ".qt", ".swf", ".mpv", ".f4v", ".m2p", ".ogm", ".m2t", ".3g2", ".mts", ".tsv",
        ".drc", ".amv", ".m1v", ".mpe", ".svi", ".k3g", ".mxf", ".wmx", ".lxf", ".pva",
        ".flc", ".lrv", ".h264", ".mjp", ".wvx", ".mpeg4", ".yuv", ".h261", ".h263",
        ".mp2v", ".xvid", ".m4u", ".mv2", ".mpeg1", ".mpeg2", ".bup", ".dv", ".vlc"
    )

    /**
     * Same lowercase substring matching as videoExtensions, applied only to names that contain a
     * dot.
     */
    val imageExtensions: Array<String> = arrayOf(
        ".jpeg", ".jpg", ".png", ".gif", ".bmp", ".tiff", ".tga", ".psd", ".eps",
        ".ai", ".svg", ".webp", ".exif", ".ico", ".emf", ".wmf", ".pict", ".xcf",
        ".cr2", ".nef", ".dng", ".orf", ".arw", ".rw2", ".srw", ".nrw", ".pef",
        ".raf", ".mos", ".cdr", ".indd", ".wmz", ".hdr", ".mpo", ".kdc", ".x3f",
        ".wpg", ".pgf", ".pct", ".odg", ".skp", ".cgm", ".hpgl", ".erf", ".eri", ".heif"
    )

    /**
     * Matched the same way by getAllAudioFiles; a hit is kept only if addToMap reads a duration
     * other than "00:00".
     */
    val audioExtensions: Array<String> = arrayOf(
        ".mp3", ".wav", ".flac", ".aac", ".wma", ".ogg", ".aiff", ".m4a", ".ac3",
        ".amr", ".midi", ".opus", ".mp2", ".ra", ".voc", ".ape", ".au", ".mod",
        ".dts", ".adts", ".mka", ".mpga", ".mid", ".eac3", ".aax", ".oga", ".m3u",
        ".m3u8", ".snd", ".3ga", ".caf", ".gsm", ".vqf", ".adx", ".tak", ".wv", ".mpc",
        ".tta", ".ofr", ".ec3", ".thd", ".dff", ".dsf"
    )

    /**
     * Matched by getAllDocumentFiles; these files skip the duration probe.
     */
    val documentExtensions: Array<String> = arrayOf(
        ".pdf", ".doc", ".docx", ".txt", ".xls", ".xlsx", ".ppt", ".pptx", ".zip", ".epub"
    )

    /**
     * Returns the pops plus the entries listed, so each subdirectory counts twice, once as an
     * entry and once when popped; e.g. a root with two files and one subfolder holding one file
     * gives 1 + 3 + 1 + 1 = 6. Clearing scannedMap here makes this call the start of a fresh
     * result set.
     */
    fun countFilesAndFolders(directory: File): Double {
        scannedMap.clear()
        val stack = Stack<File>()
        stack.push(directory)
        var itemCount = 0.0
        while (!stack.isEmpty()) {
            val currentDir = stack.pop()
            itemCount++
            val files = currentDir.listFiles()
            if (!files.isNullOrEmpty()) {
                for (file in files) {
                    if (file.isDirectory) {
                        stack.push(file)
                    }
                    itemCount++
                }
            }
        }
        return itemCount
    }

    /**
     * Sorts each folder list in place, newest lastModified first, then orders keys by list size,
     * largest first. The returned map holds the same ArrayList objects, so edits through it reach
     * scannedMap.
     */
    fun getSortedMap(): LinkedHashMap<String, ArrayList<ScannedItem>> {
        val sortedHashMap = LinkedHashMap<String, ArrayList<ScannedItem>>()
        // Any exception returns whatever entries were copied so far, possibly none.
        try {
            scannedMap.values.forEach {
                if (it.size > 1)
                    it.sortByDescending { item -> item.lastModified }
            }
            // sortedByDescending is stable, so folders of equal size keep HashMap iteration order.
            val sortedList = scannedMap.entries.sortedByDescending { it.value.size }
            for (entry in sortedList) {
                sortedHashMap[entry.key] = entry.value
            }
        } catch (_: Exception) {
        }
        return sortedHashMap
    }

    /**
     * Concatenates the day groups in order, matching the ranges getListOfSection built from an
     * identical grouping of the same key.
     */
    private fun setListOfItem(sectionName: String): ArrayList<ScannedItem> {
        listOfItems.clear()

        for (entry in getMapOfListOrderByDateModified(sectionName)) {
            listOfItems.addAll(entry.value)
        }

        return listOfItems
    }

    /**
     * Turns one key's day groups into inclusive index ranges labeled by date text; groups of 2 and
     * 3 items give (0, 1) and (2, 4). An unknown key gives no sections and an emptied listOfItems.
     */
    fun getListOfSection(sectionName: String): ArrayList<SectionedGridAdapter.Section> {
        val sections = ArrayList<SectionedGridAdapter.Section>()
        var startPosition = 0

        for (entry in getMapOfListOrderByDateModified(sectionName)) {
            sections.add(
                SectionedGridAdapter.Section(
                    startPosition,
                    startPosition + entry.value.size - 1,
                    entry.key
                )
            )
            // Each group holds at least one item, so no range has end below start.
            startPosition += entry.value.size
        }
        // Rebuilds listOfItems from a second grouping of the same key so the ranges above index
        // into it.
        setListOfItem(sectionName)
        return sections
    }

    /**
     * Returns the live, freshly sorted list for a key, or null if no file was kept under it.
     */
    fun getListItemByKey(key: String): ArrayList<ScannedItem>? = getSortedMap()[key]

    /**
     * Groups one key's items by formatted day. Because getSortedMap leaves them newest first, each
     * day forms one contiguous group and groups come out newest first. Every item's isSelected is
     * cleared as a side effect.
     */
    private fun getMapOfListOrderByDateModified(key: String): LinkedHashMap<String, ArrayList<ScannedItem>> {
        val mapOfListOrderByDateModified = LinkedHashMap<String, ArrayList<ScannedItem>>()
        try {
            val sortedList = getSortedMap()[key]
            if (sortedList.isNullOrEmpty().not()) {
                sortedList?.forEach { scannedItem ->
                    scannedItem.isSelected = false
                    // Both branches store a new one-item list under the day text when none exists,
                    // so items from the same day share one list.
                    if (mapOfListOrderByDateModified.isNullOrEmpty()) {
                        val arr = arrayListOf<ScannedItem>()
                        arr.add(scannedItem)
                        mapOfListOrderByDateModified[getLastModifiedFormat(scannedItem.lastModified)] = arr
                    } else {
                        val list = mapOfListOrderByDateModified[getLastModifiedFormat(scannedItem.lastModified)]
                        if (list == null) {
                            val arr = arrayListOf<ScannedItem>()
                            arr.add(scannedItem)
                            mapOfListOrderByDateModified[getLastModifiedFormat(scannedItem.lastModified)] = arr
                        } else {
                            list.add(scannedItem)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // The error is logged and the grouping built so far is returned.
            Log.e("ANCUTKO", e.message.toString())
        }
        return mapOfListOrderByDateModified
    }

    /**
     * Formats millis as full month name, two-digit day and four-digit year in the default locale
     * and time zone, so day boundaries follow the device zone. A fresh SimpleDateFormat per call
     * avoids sharing that non-thread-safe class; on failure the raw number is returned.
     */
    fun getLastModifiedFormat(timeStamp: Long): String {
        return try {
            val date = Date(timeStamp)
            val sdf = SimpleDateFormat("MMMM dd, yyyy")
            sdf.format(date)
        } catch (e: Exception) {
            timeStamp.toString()
        }
    }


    // type: TYPE_PHOTOS image, TYPE_VIDEO video, TYPE_AUDIO audio, TYPE_DOCUMENT document; video
    // and audio are kept only with a non-zero duration
    private fun addToMap(context: Context,item: File, type: Int, mmr: MediaMetadataRetriever) {
        // Creates two separate ScannedItem objects per kept file, one for its folder list and one
        // for the "all" list, which is why deleteItems removes by path from both. Media files are
        // probed with FileUtil.getDuration once per list, and other types carry "NULL" as duration
        // text.
        try {
            // With an empty map no folder list can exist yet, so a new one is made directly; the
            // outcome matches the lookup branch below.
            if (scannedMap.isEmpty()) {
                val arr = arrayListOf<ScannedItem>()
                if (type != Constant.TYPE_VIDEO && type != Constant.TYPE_AUDIO) {
                    arr.add(
                        ScannedItem(
                            0,
                            item.path,
                            item.name,
                            item.lastModified(),
                            "NULL",
                            FileUtil.getFileSize(item),
                            item.length(),
                            type,
                            false
                        )
                    )
                } else {
                    val duration = FileUtil.getDuration(item.path, mmr)
                    if (duration != "00:00") {
                        arr.add(
                            ScannedItem(
                                0,
                                item.path,
                                item.name,
                                item.lastModified(),
                                duration,
                                FileUtil.getFileSize(item),
                                item.length(),
                                type,
                                false
                            )
                        )
                    }
                }
                // The key is the parent's last path segment. getFolderNameFromPath derives the
                // same key from a full path, and deleteItems relies on this.
                // A first file left out (zero duration) stores no empty folder.
                if (arr.isNotEmpty()) item.parent?.substringAfterLast("/")
                    ?.let { scannedMap.set(it, arr) }
            } else {
                // A null parent leaves list null and no key can be formed, so such a file reaches
                // only the "all" list.
                val list = item.parent?.let { scannedMap[it.substringAfterLast("/")] }
                if (list == null) {
                    val arr = arrayListOf<ScannedItem>()
                    if (type != Constant.TYPE_VIDEO && type != Constant.TYPE_AUDIO) {
                        arr.add(
                            ScannedItem(
                                0,
                                item.path,
                                item.name,
                                item.lastModified(),
                                "NULL",
                                FileUtil.getFileSize(item),
                                item.length(),
                                type,
                                false
                            )
                        )
                    } else {
                        val duration = FileUtil.getDuration(item.path, mmr)
                        if (duration != "00:00") {
                            arr.add(
                                ScannedItem(
                                    0,
                                    item.path,
                                    item.name,
                                    item.lastModified(),
                                    duration,
                                    FileUtil.getFileSize(item),
                                    item.length(),
                                    type,
                                    false
                                )
                            )
                        }
                    }
                    if (arr.isNotEmpty()) item.parent?.substringAfterLast("/")?.let { scannedMap.set(it, arr) }
                } else {
                    if (type != Constant.TYPE_VIDEO && type != Constant.TYPE_AUDIO) {
                        list.add(
                            ScannedItem(
                                0,
                                item.path,
                                item.name,
                                item.lastModified(),
                                "NULL",
                                FileUtil.getFileSize(item),
                                item.length(),
                                type,
                                false
                            )
                        )
                    } else {
                        val duration = FileUtil.getDuration(item.path, mmr)
                        if (duration != "00:00") {
                            list.add(
                                ScannedItem(
                                    0,
                                    item.path,
                                    item.name,
                                    item.lastModified(),
                                    duration,
                                    FileUtil.getFileSize(item),
                                    item.length(),
                                    type,
                                    false
                                )
                            )
                        }
                    }
                }
            }

            // Every file passed in is also offered to the list under the R.string.all text, with
            // its own duration check.
            val listAllFiles = scannedMap[context.getString(R.string.all)]
            if (listAllFiles == null) {
                val arr = arrayListOf<ScannedItem>()
                if (type != Constant.TYPE_VIDEO && type != Constant.TYPE_AUDIO) {
                    arr.add(
                        ScannedItem(
                            0,
                            item.path,
                            item.name,
                            item.lastModified(),
                            "NULL",
                            FileUtil.getFileSize(item),
                            item.length(),
                            type,
                            false
                        )
                    )
                } else {
                    val duration = FileUtil.getDuration(item.path, mmr)
                    if (duration != "00:00") {
                        arr.add(
                            ScannedItem(
                                0,
                                item.path,
                                item.name,
                                item.lastModified(),
                                duration,
                                FileUtil.getFileSize(item),
                                item.length(),
                                type,
                                false
                            )
                        )
                    }
                }
                if (arr.isNotEmpty()) scannedMap.set(context.getString(R.string.all), arr)
            } else {
                if (type != Constant.TYPE_VIDEO && type != Constant.TYPE_AUDIO) {
                    listAllFiles.add(
                        ScannedItem(
                            0,
                            item.path,
                            item.name,
                            item.lastModified(),
                            "NULL",
                            FileUtil.getFileSize(item),
                            item.length(),
                            type,
                            false
                        )
                    )
                } else {
                    val duration = FileUtil.getDuration(item.path, mmr)
                    if (duration != "00:00") {
                        listAllFiles.add(
                            ScannedItem(
                                0,
                                item.path,
                                item.name,
                                item.lastModified(),
                                duration,
                                FileUtil.getFileSize(item),
                                item.length(),
                                type,
                                false
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // A thrown exception is logged; lists already updated keep the item.
            Log.e("ANCUTKO", e.message.toString())
        }
    }

    /**
     * Decodes only the header because of inJustDecodeBounds, so no pixels are allocated; when
     * BitmapFactory cannot parse the file the reported size is not positive and this returns
     * false.
     */
    private fun isImageFile(filePath: String): Boolean {
        return try {
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(filePath, options)
            options.outWidth > 0 && options.outHeight > 0
        } catch (e: Exception) {
            false
        }
    }

    fun setProgressUpdateCallback(callback: ProgressUpdateCallback?) {
        this.callback = callback
    }

    /**
     * Launches the walk and returns scannedMap immediately, empty or partial until onListUpdated
     * fires.
     */
    fun getAllImageFiles(directory: File, context: Context): HashMap<String, ArrayList<ScannedItem>> {
        CoroutineScope(Dispatchers.IO).launch {
            val stack = Stack<File>()
            stack.push(directory)
            val mmr = MediaMetadataRetriever()
            while (!stack.isEmpty()) {
                progress++
                val currentDir = stack.pop()

                val files = currentDir.listFiles()
                if (!files.isNullOrEmpty()) {
                    for (file in files) {
                        if (file.isDirectory) {
                            stack.push(file)
                        } else {
                            // Any dot counts, including a leading one, so a name like ".nomedia"
                            // goes to extension matching rather than header decoding.
                            val isFileExtensionPresent = file.name.lowercase().indexOf('.') != -1
                            // Paths ending in "_" are skipped but still counted toward progress.
                            if (file.path.endsWith("_").not()) {
                                if (!isFileExtensionPresent) {
                                    // Names without a dot are kept only if their header decodes as
                                    // an image.
                                    if (isImageFile(file.path))
                                        addToMap(context, file, Constant.TYPE_PHOTOS, mmr)
                                } else {
                                    for (extension in imageExtensions) {
                                        if (kmp(file.name.lowercase(), extension)) {
                                            addToMap(context,  file, Constant.TYPE_PHOTOS, mmr)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        // Counts every entry, files and folders alike, mirroring
                        // countFilesAndFolders.
                        progress++
                    }
                }
                // One main-thread post per directory; e.g. 3 of 6 counted reports 50.0.
                CoroutineScope(Dispatchers.Main).launch {
                    callback?.onProgressUpdate((progress / totalProgress) * 100)
                }
            }
            // The single retriever is shared by every addToMap call of this walk and released once
            // at the end.
            mmr.release()
            // Marks the end of this walk; scannedMap now holds its results.
            CoroutineScope(Dispatchers.Main).launch {
                callback?.onListUpdated()
            }
        }
        return scannedMap
    }

    /**
     * Same walk as getAllImageFiles without the "_" and no-dot checks; matches go through the
     * duration filter in addToMap.
     */
    fun getAllVideoFiles(directory: File, context: Context): HashMap<String, ArrayList<ScannedItem>> {
        CoroutineScope(Dispatchers.IO).launch {
            val stack = Stack<File>()
            stack.push(directory)
            val mmr = MediaMetadataRetriever()
            while (!stack.isEmpty()) {
                progress++
                val currentDir = stack.pop()
                val files = currentDir.listFiles()
                if (!files.isNullOrEmpty()) {
                    for (file in files) {
                        if (file.isDirectory) {
                            stack.push(file)
                        } else {
                            for (extension in videoExtensions) {
                                if (kmp(file.name.lowercase(), extension)) {
                                    addToMap(context, file, Constant.TYPE_VIDEO,  mmr)
                                    break
                                }
                            }
                        }
                        progress++
                    }
                }
                CoroutineScope(Dispatchers.Main).launch {
                    callback?.onProgressUpdate((progress / totalProgress) * 100)
                }
            }
            mmr.release()
            CoroutineScope(Dispatchers.Main).launch {
                callback?.onListUpdated()
            }
        }
        return scannedMap
    }

    /**
     * Same walk for audioExtensions; matches are kept only with a readable non-"00:00" duration.
     */
    fun getAllAudioFiles(directory: File, context: Context): HashMap<String, ArrayList<ScannedItem>> {
        CoroutineScope(Dispatchers.IO).launch {
            val stack = Stack<File>()
            stack.push(directory)
            val mmr = MediaMetadataRetriever()
            while (!stack.isEmpty()) {
                progress++
                val currentDir = stack.pop()
                val files = currentDir.listFiles()
                if (!files.isNullOrEmpty()) {
                    for (file in files) {
                        if (file.isDirectory) {
                            stack.push(file)
                        } else {
                            for (extension in audioExtensions) {
                                if (kmp(file.name.lowercase(), extension)) {
                                    addToMap(context, file, Constant.TYPE_AUDIO,  mmr)
                                    break
                                }
                            }
                        }
                        progress++
                    }
                }
                CoroutineScope(Dispatchers.Main).launch {
                    callback?.onProgressUpdate((progress / totalProgress) * 100)
                }
            }
            mmr.release()
            CoroutineScope(Dispatchers.Main).launch {
                callback?.onListUpdated()
            }
        }
        return scannedMap
    }

    /**
     * Same walk for documentExtensions; TYPE_DOCUMENT skips the duration probe, though a retriever
     * is still created and released.
     */
    fun getAllDocumentFiles(directory: File, context: Context): HashMap<String, ArrayList<ScannedItem>> {
        CoroutineScope(Dispatchers.IO).launch {
            val stack = Stack<File>()
            stack.push(directory)
            val mmr = MediaMetadataRetriever()
            while (!stack.isEmpty()) {
                progress++
                val currentDir = stack.pop()
                val files = currentDir.listFiles()
                if (!files.isNullOrEmpty()) {
                    for (file in files) {
                        if (file.isDirectory) {
                            stack.push(file)
                        } else {
                            for (extension in documentExtensions) {
                                if (kmp(file.name.lowercase(), extension)) {
                                    addToMap(context, file, Constant.TYPE_DOCUMENT, mmr)
                                    break
                                }
                            }
                        }
                        progress++
                    }
                }
                CoroutineScope(Dispatchers.Main).launch {
                    callback?.onProgressUpdate((progress / totalProgress) * 100)
                }
            }
            mmr.release()
            CoroutineScope(Dispatchers.Main).launch {
                callback?.onListUpdated()
            }
        }
        return scannedMap
    }

    /**
     * Returns true if pattern occurs anywhere in text, using Knuth-Morris-Pratt. pattern must be
     * non-empty, since pattern[0] is read during the search; every extension passed here is
     * non-empty.
     */
    private fun kmp(text: String, pattern: String): Boolean {
        val n = text.length
        val m = pattern.length

        // lps is indexed by prefix length: lps[k] is the length of the longest proper prefix of
        // the first k pattern chars that is also their suffix; e.g. for "aab", lps[2] = 1 and
        // lps[3] = 0.
        val lps = IntArray(m + 2) { 0 }
        lps[0] = 0
        lps[1] = 0
        var i = 2
        while (i <= m) {
            // Starts from the border of the shorter prefix and falls back through lps[j] until the
            // next char extends it or j reaches 0.
            var j = lps[i - 1]

            while (true) {
                if (pattern[j] == pattern[i - 1]) {
                    lps[i] = j + 1
                    break
                } else if (j == 0) {
                    lps[i] = 0
                    break
                } else {
                    j = lps[j]
                }
            }

            i++
        }

        i = 0
        var j = 0

        // i counts pattern chars matched and j indexes text; on a mismatch after a partial match i
        // drops to lps[i] without moving j, so each text char is consumed once. For "clip.mp4" and
        // ".mp4", i reaches 4 at j = 8 and true is returned.
        while (j < n) {
            if (text[j] == pattern[i]) {
                i++
                j++

                if (i == m) {
                    return true
                }
            } else if (i > 0) {
                i = lps[i]
            } else {
                j++
            }
        }

        return false
    }

    /**
     * Removes each item by path from the "all" list and from its folder list, deleting any key
     * whose list becomes empty.
     */
    fun deleteItems(listItemToDelete: ArrayList<ScannedItem>,  context: Context) {
        val listAll = scannedMap[context.getString(R.string.all)]
        listItemToDelete.forEach { item ->
            if (listAll.isNullOrEmpty().not()) {
                listAll?.removeIf { it.path == item.path }
                if (listAll.isNullOrEmpty()) {
                    scannedMap.remove(context.getString(R.string.all))
                }
            }
            // Rebuilds the folder key from the file path as addToMap derived it from the parent.
            val key = getFolderNameFromPath(item.path)
            scannedMap[key]?.let {
                if (it.isNullOrEmpty().not()) {
                    it.removeIf { scannedItem -> scannedItem.path == item.path }
                    if (it.isNullOrEmpty()) {
                        scannedMap.remove(key)
                    }
                }
            }
        }
    }

    /**
     * Returns the segment between the last two slashes, e.g. "/sdcard/DCIM/a.jpg" gives "DCIM"; a
     * path with fewer than two slashes, like "a/b.jpg" or "/a.jpg", gives "".
     */
    fun getFolderNameFromPath(filePath: String): String {
        var startIndex = 0

        val lastSlashIndex = filePath.lastIndexOf('/')
        if (lastSlashIndex >= 0) {
            // Find the second-to-last slash
            startIndex = filePath.lastIndexOf('/', lastSlashIndex - 1)
            if (startIndex >= 0) {
                // Extract the substring between the two slashes
                return filePath.substring(startIndex + 1, lastSlashIndex)
            }
        }
        return ""
    }


}
