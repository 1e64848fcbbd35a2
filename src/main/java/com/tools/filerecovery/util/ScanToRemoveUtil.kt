/*
 * Scans a directory tree for files a user may want to remove and keeps the results in this
 * instance's lists and maps. It looks for apk, log and tmp files and empty folders, screenshot
 * images, videos of at least 50,000,000 bytes, and images with identical content. Each getAll…
 * method returns its result collection at once and fills it on an IO coroutine with an
 * explicit-stack walk, then posts a byte total to the registered OnProgressScanRemover on the main
 * thread. getListOfSection turns a map into sorted section ranges and fills getListOfItems in the
 * matching order. The deleteItems… methods drop removed entries so the maps stay in step with the
 * files.
 */
package com.tools.filerecovery.util

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log

import com.tools.filerecovery.R
import com.tools.filerecovery.constant.Constant
import com.tools.filerecovery.extension.calculateMD5
import com.tools.filerecovery.interfaces.OnProgressScanRemover
import com.tools.filerecovery.model.JunkData
import com.tools.filerecovery.model.JunkDataType
import com.tools.filerecovery.model.ScannedForRemoveItem
import com.tools.filerecovery.ui.adapter.SectionedGridForRemoveAdapter
import com.tools.filerecovery.util.FileUtil.getDuration
import com.tools.filerecovery.util.FileUtil.getFileSize

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Stack

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Results of all four scan kinds live in this one instance and stay until the next scan of that
 * kind or a delete call.
 */
class ScanToRemoveUtil {
    /**
     * Holds the three parent rows built by getAllJunkFiles; adapters may add CHILD rows here,
     * which getListOfJunkFile strips.
     */
    private val listOfJunkFile: ArrayList<JunkDataType> = ArrayList()
    /**
     * Keyed by the getLastModifiedFormat day string; each list holds the screenshots modified on
     * that day.
     */
    private val mapOfScreenshot: HashMap<String, ArrayList<ScannedForRemoveItem>> = HashMap()
    /**
     * Keyed by group number as a string, counted from "1"; each list the scan stores has at least
     * two files with the same content, though deletes can empty it.
     */
    private val mapOfDuplicate: HashMap<String, ArrayList<ScannedForRemoveItem>> = HashMap()
    /**
     * Keyed by day string like mapOfScreenshot, holding videos at or over the size limit.
     */
    private val mapOfLargeVideo: HashMap<String, ArrayList<ScannedForRemoveItem>> = HashMap()
    /**
     * Flat copy of the last sectioned map in sorted order, so the index ranges from
     * getListOfSection point straight into it.
     */
    private val listOfItems: ArrayList<ScannedForRemoveItem> = ArrayList()


    /**
     * getAllLargeVideo tests these as substrings of the lowercased file name, not only as its
     * ending.
     */
    val videoExtensions: Array<String> = arrayOf(
        ".mp4", ".avi", ".mkv", ".mov", ".wmv", ".flv", ".webm", ".3gp", ".mpg", ".m4v", ".mpeg", ".rm", ".asf",
        ".m2v", ".m2ts", ".ts", ".vob", ".divx", ".ogv", ".rmvb", ".qt", ".swf", ".mpv", ".f4v", ".m2p", ".ogm",
        ".m2t", ".3g2", ".mts", ".tsv", ".drc", ".amv", ".m1v", ".mpe", ".svi", ".k3g", ".mxf", ".wmx", ".lxf",
        ".pva", ".flc", ".lrv", ".h264", ".mjp", ".wvx", ".mpeg4", ".yuv", ".h261", ".h263", ".mp2v", ".xvid",
        ".m4u", ".mv2", ".mpeg1", ".mpeg2", ".bup", ".dv", ".vlc"
    )
    /**
     * The screenshot scan tests these against the whole lowercased path and the duplicate scan
     * against the lowercased name, both as substring tests.
     */
    val imageExtensions: Array<String> = arrayOf(
        ".jpeg", ".jpg", ".png", ".gif", ".bmp", ".tiff", ".tga", ".psd", ".eps", ".ai", ".svg", ".webp",
        ".exif", ".ico", ".emf", ".wmf", ".pict", ".xcf", ".cr2", ".nef", ".dng", ".orf", ".arw",
        ".rw2", ".srw", ".nrw", ".pef", ".raf", ".mos", ".cdr", ".indd", ".wmz", ".hdr", ".mpo", ".kdc", ".x3f",
        ".wpg", ".pgf", ".pct", ".odg", ".skp", ".cgm", ".hpgl", ".erf", ".eri", ".heif"
    )

    /**
     * Searched in the lowercased path, so a folder name can match: every image under
     * /DCIM/Screenshots/ counts.
     */
    val screenshotKey = arrayOf("screenshot", "capture")
    /**
     * Only index 0 of apkKey and indexes 0 and 1 of logAndTempKey are read, each as a suffix of
     * the lowercased name.
     */
    val apkKey = arrayOf(".apk")
    val logAndTempKey = arrayOf(".log", ".tmp")
    /**
     * Read only when a scan finishes; while it is null, results are still stored but nobody is
     * told.
     */
    private var callback: OnProgressScanRemover? = null
    private val trashAndCache: Array<String> = arrayOf("/trash/", "/cache/")

    /**
     * Has items only after getListOfSection has run; the same list object is refilled each time.
     */
    fun getListOfItems(): ArrayList<ScannedForRemoveItem> = listOfItems

    /**
     * Resets the expand and selection state before handing out the list, so each view of the junk
     * list starts collapsed and unselected. ExpandableJunkAdapter inserts the file rows (type CHILD) of
     * an expanded group into this same list, so they are dropped here.
     */
    fun getListOfJunkFile(): ArrayList<JunkDataType> {
        // Any exception during the reset is swallowed and the list is returned as it stands.
        try {
            listOfJunkFile.removeAll { it.type == Constant.CHILD }
            listOfJunkFile.forEach {
                it.isExpanded = false
                it.subList.forEach { sub ->
                    sub.isSelected = false
                }
            }
        } catch (e: Exception) {

        }
        return listOfJunkFile
    }

    fun getMapOfScreenshot(): HashMap<String, ArrayList<ScannedForRemoveItem>> = mapOfScreenshot

    /**
     * filter builds a new LinkedHashMap, which is a HashMap, so the cast holds; its lists are the
     * same objects as in mapOfDuplicate, and groups emptied by deleteItemsDuplicate are left out.
     */
    fun getMapOfDuplicate(): HashMap<String, ArrayList<ScannedForRemoveItem>> {
        return mapOfDuplicate.filter { it.value.isNotEmpty() } as HashMap
    }

    fun getMapOfLargeVideo(): HashMap<String, ArrayList<ScannedForRemoveItem>> = mapOfLargeVideo

    private fun getSortedMap(
        map: HashMap<String, ArrayList<ScannedForRemoveItem>>,
        type: Int
    ): LinkedHashMap<String, ArrayList<ScannedForRemoveItem>> {
        // Sorts each group in place, newest first, so the caller's map keeps this order
        // afterwards.
        map.values.forEach {
            if (it.size > 1)
                it.sortByDescending { item -> item.lastModified }
        }
        // Groups are ordered by their newest file; an empty group counts as time 0 and goes last.
        val listOfTitleSort = map.entries.sortedByDescending { it.value.firstOrNull()?.lastModified ?: 0L }
        val mapSorted = LinkedHashMap<String, ArrayList<ScannedForRemoveItem>>()
        when (type) {
            // duplicate groups get numbered titles and their newest file is recommended
            Constant.DUPLICATE_REMOVER -> {
                // Example: groups whose newest files have times 300, 100 and 200 become Duplicate
                // 1, Duplicate 2 and Duplicate 3 in that time order; the scan's own keys are
                // dropped.
                var order = 1
                listOfTitleSort.forEach {
                    val value = it.value
                    // After the sort, value[0] is the newest copy; this needs every group to be
                    // non-empty, which getMapOfDuplicate's filter provides.
                    value[0].isRecommended = true
                    mapSorted["Duplicate $order"] = value
                    order++
                }
            }

            else -> {
                listOfTitleSort.forEach {
                    mapSorted[it.key] = it.value
                }
            }
        }

        return mapSorted
    }

    private fun setListOfItem(
        map: HashMap<String, ArrayList<ScannedForRemoveItem>>,
        type: Int
    ): ArrayList<ScannedForRemoveItem> {
        // Cleared and refilled rather than replaced, so a list already taken from getListOfItems
        // shows the new contents.
        listOfItems.clear()
        // Sorting again gives the same order the section ranges were built from, because the
        // groups are already sorted and the map has not changed.
        getSortedMap(map, type).forEach {
            listOfItems.addAll(it.value)
        }
        return listOfItems
    }

    fun getListOfSection(
        map: HashMap<String, ArrayList<ScannedForRemoveItem>>, type: Int
    ): ArrayList<SectionedGridForRemoveAdapter.Section> {
        val listOfSection = ArrayList<SectionedGridForRemoveAdapter.Section>()
        var startPosition = 0
        val sortedMap = getSortedMap(map, type)
        sortedMap.forEach {
            // Each section covers an inclusive range of the flattened list; sorted groups of 3 and
            // 2 items give 0..2 and 3..4, leaving startPosition at 5.
            listOfSection.add(
                SectionedGridForRemoveAdapter.Section(
                    startPosition,
                    it.value.size + startPosition - 1,
                    it.key
                )
            )
            startPosition += it.value.size
        }
        // Clears selection so every new section view starts with nothing picked.
        sortedMap.forEach { it.value.forEach { item -> item.isSelected = false } }
        // Fills listOfItems in the same order so the ranges above index into it.
        setListOfItem(map, type)
        return listOfSection
    }

    /**
     * SimpleDateFormat uses the default locale and time zone, so files group by calendar day as
     * the device sees it, with full month name, two-digit day and four-digit year.
     */
    fun getLastModifiedFormat(timeStamp: Long): String {
        return try {
            val date = Date(timeStamp)
            val dateFormat = SimpleDateFormat("MMMM dd, yyyy")
            dateFormat.format(date)
        } catch (e: Exception) {
            // If formatting fails, the raw millisecond value becomes the key, so the file gets a
            // group of its own timestamp.
            timeStamp.toString()
        }
    }

    /**
     * Files sharing a day string go into one list, in scan order until getSortedMap sorts them;
     * duration is the literal "NULL" for images. The empty-map branch does the same as the
     * missing-key branch.
     */
    fun addToMapScreenshot(context: Context, item: File, type: Int) {
        if (mapOfScreenshot.isEmpty()) {
            val newList = ArrayList<ScannedForRemoveItem>()
            newList.add(
                ScannedForRemoveItem(
                    path = item.path,
                    name = item.name,
                    lastModified = item.lastModified(),
                    duration = "NULL",
                    size = getFileSize(item),
                    type = type,
                    sizeInByte = item.length(),
                    isSelected = false,
                    isRecommended = false,
                )
            )
            mapOfScreenshot[getLastModifiedFormat(item.lastModified())] = newList
        } else {
            // A missing key starts a new day list; an existing one is appended to.
            val list = mapOfScreenshot[getLastModifiedFormat(item.lastModified())]
            if (list == null) {
                val newList = ArrayList<ScannedForRemoveItem>()
                newList.add(
                    ScannedForRemoveItem(
                        path = item.path,
                        name = item.name,
                        lastModified = item.lastModified(),
                        duration = "NULL",
                        size = getFileSize(item),
                        type = type,
                        sizeInByte = item.length(),
                        isSelected = false,
                        isRecommended = false,
                    )
                )
                mapOfScreenshot[getLastModifiedFormat(item.lastModified())] = newList
            } else {
                list.add(
                    ScannedForRemoveItem(
                        path = item.path,
                        name = item.name,
                        lastModified = item.lastModified(),
                        duration = "NULL",
                        size = getFileSize(item),
                        type = type,
                        sizeInByte = item.length(),
                        isSelected = false,
                        isRecommended = false,
                    )
                )
            }
        }
    }

    /**
     * Same day grouping as addToMapScreenshot, but each item's duration comes from getDuration on
     * its path, run on the scanning thread.
     */
    private fun addToMapLargeVideo(context: Context, item: File, type: Int) {
        if (mapOfLargeVideo.isEmpty()) {
            val newList = ArrayList<ScannedForRemoveItem>()
            newList.add(
                ScannedForRemoveItem(
                    path = item.path,
                    name = item.name,
                    lastModified = item.lastModified(),
                    duration = getDuration(item.path),
                    size = getFileSize(item),
                    type = type,
                    sizeInByte = item.length(),
                    isSelected = false,
                    isRecommended = false,
                )
            )
            mapOfLargeVideo[getLastModifiedFormat(item.lastModified())] = newList
        } else {
            val list = mapOfLargeVideo[getLastModifiedFormat(item.lastModified())]
            if (list == null) {
                val newList = ArrayList<ScannedForRemoveItem>()
                newList.add(
                    ScannedForRemoveItem(
                        path = item.path,
                        name = item.name,
                        lastModified = item.lastModified(),
                        duration = getDuration(item.path),
                        size = getFileSize(item),
                        type = type,
                        sizeInByte = item.length(),
                        isSelected = false,
                        isRecommended = false,
                    )
                )
                mapOfLargeVideo[getLastModifiedFormat(item.lastModified())] = newList
            } else {
                list.add(
                    ScannedForRemoveItem(
                        path = item.path,
                        name = item.name,
                        lastModified = item.lastModified(),
                        duration = getDuration(item.path),
                        size = getFileSize(item),
                        type = type,
                        sizeInByte = item.length(),
                        isSelected = false,
                        isRecommended = false,
                    )
                )
            }
        }
    }

    /**
     * Returns listOfJunkFile at once with three empty parent rows; their subLists fill on the IO
     * coroutine and are complete only when onJunkFilesScanned fires.
     */
    fun getAllJunkFiles(directory: File, context: Context): ArrayList<JunkDataType> {
        var totalSize = 0L
        listOfJunkFile.clear()
        // The lookups by APK_POS, LOG_AND_TEMP_POS and EMPTY_FOLDER_POS, and the 0..2 loop below,
        // reach the right rows only if those constants equal the positions these three adds give.
        listOfJunkFile.add(JunkDataType(Constant.APK_POS, context.getString(R.string.apk_files), Constant.PARENT))
        listOfJunkFile.add(JunkDataType(Constant.LOG_AND_TEMP_POS, context.getString(R.string.log_and_temp_files), Constant.PARENT))
        listOfJunkFile.add(JunkDataType(Constant.EMPTY_FOLDER_POS, context.getString(R.string.empty_folder), Constant.PARENT))
        CoroutineScope(Dispatchers.IO).launch {
            // Depth-first walk with an explicit stack, so deep trees do not grow the call stack; a
            // directory whose listFiles is null or empty adds nothing.
            val stack = Stack<File>()
            stack.push(directory)
            while (stack.isNotEmpty()) {
                val currentDir = stack.pop()
                val files = currentDir.listFiles()
                if (files.isNullOrEmpty()) continue
                for (file in files) {
                    if (!file.isDirectory) {/// tat ca cac file
                        // The checks run on the end of the lowercased name, so a folder name or a
                        // name holding ".apk", ".log" or ".tmp" mid-way does not match. The apk
                        // check comes first, and each continue puts a file into at most one category.
                        if (file.name.lowercase().endsWith(apkKey[0])) {//// tim tat ca file apk
                            totalSize += file.length()
                            listOfJunkFile[Constant.APK_POS].subList.add(
                                JunkData(
                                    0,
                                    file.name,
                                    file.path,
                                    getFileSize(file),
                                    file.length(),
                                    false
                                )
                            )
                            continue
                        }
                        if (file.name.lowercase().endsWith(logAndTempKey[0])) {///// tim tat ca file .log
                            totalSize += file.length()
                            listOfJunkFile[Constant.LOG_AND_TEMP_POS].subList.add(
                                JunkData(
                                    0,
                                    file.name,
                                    file.path,
                                    getFileSize(file),
                                    file.length(),
                                    false
                                )
                            )
                            continue
                        }
                        if (file.name.lowercase().endsWith(logAndTempKey[1])) {///// tim tat ca file .tmp
                            totalSize += file.length()
                            listOfJunkFile[Constant.LOG_AND_TEMP_POS].subList.add(
                                JunkData(
                                    0,
                                    file.name,
                                    file.path,
                                    getFileSize(file),
                                    file.length(),
                                    false
                                )
                            )
                            continue
                        }
                    } else {/// check xem folder do co trong hay khong        ////// tim tat ca folder rong
                        val listOfFile = file.listFiles()
                        val isEmptyFolder = listOfFile.isNullOrEmpty()
                        // Empty folders named Android, or sitting directly inside a folder named
                        // Android, are not listed.
                        if (isEmptyFolder && !file.parentFile?.name.equals("Android") && !file.name.equals("Android")) {
                            totalSize += file.length()
                            // An empty folder's row puts its full path in both the name and the
                            // path fields.
                            listOfJunkFile[Constant.EMPTY_FOLDER_POS].subList.add(
                                JunkData(
                                    0,
                                    file.path,
                                    file.path,
                                    getFileSize(file),
                                    file.length(),
                                    false
                                )
                            )
                        }
                        // Every subdirectory is walked, empty or not; an empty one yields nothing
                        // when popped.
                        stack.push(file)
                    }

                }
            }

            // Row totals are summed on the main thread after the walk, and finally makes sure the
            // callback still gets the walk's byte total if summing throws.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    for (i in 0..2) {
                        listOfJunkFile[i].totalSize = listOfJunkFile[i].subList.sumOf { it.sizeInByte }
                    }
                } catch (e: Exception) {
                    Log.e("ANCUTKO", e.message.toString())
                } finally {
                    callback?.onJunkFilesScanned(totalSize)
                }
            }
        }
        return listOfJunkFile
    }

    ///screenshot
    fun getAllScreenshot(
        directory: File,
        context: Context
    ): HashMap<String, ArrayList<ScannedForRemoveItem>> {
        // Cleared before the coroutine starts, so the returned map is empty until the walk adds
        // screenshots.
        var totalSize = 0L
        getMapOfScreenshot().clear()
        CoroutineScope(Dispatchers.IO).launch {
            val stack = Stack<File>()
            stack.push(directory)
            while (stack.isNotEmpty()) {

                val currentDir = stack.pop()
                val files = currentDir.listFiles()
                if (files.isNullOrEmpty()) continue
                for (file in files) {
                    if (file.isDirectory) {
                        stack.push(file)
                    } else {

                        // Example: /Screenshots/a.png matches through its folder and .png, while
                        // /Screenshots/notes.txt matches a key but no image extension and is
                        // skipped.
                        var isScreenshot = false
                        for (key in screenshotKey) {
                            // The "screenshot" and "capture" keywords are matched anywhere in the
                            // lowercased path. Paths ending in "_" are excluded. The extension
                            // check after this uses the lowercased path too.
                            if (file.path.lowercase().kmp(key) && !file.path.endsWith("_")
                            ) {/// screenshot != recyclebin/.screenshot_
                                isScreenshot = true
                            }
                        }
                        if (isScreenshot) {

                            // The first listed extension that matches adds the file, once.
                            for (key in imageExtensions) {
                                if (file.path.lowercase().kmp(key)) {
                                    // Counted once per file, because break ends the extension
                                    // loop.
                                    totalSize += file.length()
                                    addToMapScreenshot(context, file, Constant.SCREENSHOT_REMOVER)
                                    break
                                }
                            }
                        }

                    }
                }
            }
            // Posted after the walk ends, so the map is complete when onScreenshotScanned arrives.
            CoroutineScope(Dispatchers.Main).launch {
                callback?.onScreenshotScanned(totalSize)
            }
        }

        return getMapOfScreenshot()
    }

    fun getAllLargeVideo(
        directory: File,
        context: Context
    ): HashMap<String, ArrayList<ScannedForRemoveItem>> {
        // Unlike the other scans, this one clears its map on the IO thread, after the method has
        // already returned that map.
        CoroutineScope(Dispatchers.IO).launch {
            var totalSize = 0L
            getMapOfLargeVideo().clear()

            val stack = Stack<File>()
            stack.push(directory)

            while (stack.isNotEmpty()) {
                val currentDir = stack.pop()
                val files = currentDir.listFiles()
                if (files.isNullOrEmpty()) continue

                for (file in files) {
                    if (file.isDirectory) {
                        stack.push(file)
                    } else {
                        // The break sits outside the size test, so only the first matching
                        // extension is tried; a file under the limit is not checked again for
                        // later extensions.
                        for (extension in videoExtensions) {
                            if (file.name.lowercase().kmp(extension)) {
                                // Example: a 60,000,000-byte .mp4 is added; a 49,999,999-byte one
                                // is not.
                                if (isLargeVideo(file)) {
                                    totalSize += file.length()
                                    addToMapLargeVideo(context, file, Constant.LARGE_VIDEO_REMOVER)
                                }
                                break
                            }
                        }
                    }
                }
            }
            CoroutineScope(Dispatchers.Main).launch {
                callback?.onLargeVideoScanned(totalSize)
            }
        }
        return getMapOfLargeVideo()
    }

    fun getAllDuplicateImages(
        directory: File,
        context: Context
    ): HashMap<String, ArrayList<ScannedForRemoveItem>> {
        // Paths are only gathered during the walk; grouping runs after the whole tree is listed,
        // since any file may match one found earlier.
        val listOfImages = ArrayList<String>()
        mapOfDuplicate.clear()

        CoroutineScope(Dispatchers.IO).launch {
            var totalSize = 0L
            val stack = Stack<File>()
            stack.push(directory)

            while (stack.isNotEmpty()) {
                val currentDir = stack.pop()
                val files = currentDir.listFiles()
                if (files.isNullOrEmpty()) continue

                for (file in files) {
                    if (file.isDirectory) {
                        stack.push(file)
                    } else {
                        val hasExtension = file.name.lowercase().indexOf(".") != -1


                        // Paths ending in "_" are excluded here, as they are in the screenshot
                        // scan. A name with no dot is accepted only if BitmapFactory can read its
                        // bounds. A name with a dot is matched by extension substring, in any case.
                        if (!file.path.endsWith("_")) {
                            if (!hasExtension) {
                                if (isImageFile(file.path)) listOfImages.add(file.path)
                            } else {
                                // The first listed extension that matches adds the file, once.
                                for (extension in imageExtensions) {
                                    if (file.name.lowercase().kmp(extension)) {
                                        listOfImages.add(file.path)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only groups with two or more files are copied into mapOfDuplicate, renumbered from 1
            // with no gaps.
            val map = groupDuplicateImages(listOfImages)
            var order = 1

            for (item in map) {
                if (item.value.size > 1) {
                    val list = ArrayList<ScannedForRemoveItem>()
                    list.addAll(item.value)
                    mapOfDuplicate[order.toString()] = list
                    // Every file in the group then goes into the total, including the copy that
                    // would be kept: three 2,000,000-byte copies add 6,000,000.
                    order++
                    item.value.forEach { sub ->
                        totalSize += File(sub.path).length()

                    }
                }
            }
            // Posted after grouping, so mapOfDuplicate is complete when onDuplicateScanned
            // arrives.
            CoroutineScope(Dispatchers.Main).launch {
                callback?.onDuplicateScanned(totalSize)
            }
        }

        return mapOfDuplicate
    }


    /**
     * Groups files by byte length first, so only files of equal size are hashed. A later file with
     * a size seen before joins the first group of that size whose first file has the same MD5;
     * a file that matches none starts group number `order`, counted from 1, as each new size does.
     * Paths that no longer exist are skipped.
     */
    fun groupDuplicateImages(paths: ArrayList<String>): HashMap<Int, ArrayList<ScannedForRemoveItem>> {
        // duplicateMap maps group number to files; sizeMap maps a byte length to the numbers of
        // groups whose files have that length.
        val duplicateMap = HashMap<Int, ArrayList<ScannedForRemoveItem>>()
        val sizeMap = mutableMapOf<Long, ArrayList<Int>>()
        var order = 1

        for (path in paths) {
            val file = File(path)
            if (!file.exists()) continue

            val size = file.length()
            // same size as earlier files: compare contents with the first file of each such group
            val md5 by lazy { file.calculateMD5() }
            // md5 is computed only when an earlier group has the same size, and then once; each
            // candidate group's first file is hashed again per comparison. Example: sizes 10, 10,
            // 20 hash both 10-byte files and never the 20-byte one.
            val matchingGroup = sizeMap[size]?.firstOrNull { File(duplicateMap[it]!![0].path).calculateMD5() == md5 }
            val item = ScannedForRemoveItem(
                path = file.path,
                name = file.name,
                lastModified = file.lastModified(),
                duration = "NULL",
                size = getFileSize(file),
                type = Constant.DUPLICATE_REMOVER,
                sizeInByte = file.length(),
                isSelected = false,
                isRecommended = false
            )
            if (matchingGroup != null) {
                // The !! holds because each number stored in sizeMap is put into duplicateMap in
                // the same step.
                duplicateMap[matchingGroup]!!.add(item)
            } else {
                // Several groups can share a size when their contents differ; later files try them
                // in creation order.
                sizeMap.getOrPut(size) { arrayListOf() }.add(order)
                duplicateMap[order] = arrayListOf(item)
                order++
            }
        }

        return duplicateMap
    }

    /**
     * The day key is rebuilt from lastModified the same way addToMapScreenshot built it; removal
     * uses equals, and an emptied day is dropped so no empty section remains.
     */
    fun deleteItemsScreenshot(listItemToDelete: ArrayList<ScannedForRemoveItem>) {
        listItemToDelete.forEach { item ->
            val key = getLastModifiedFormat(item.lastModified)
            val listItems = getMapOfScreenshot()[key]
            listItems?.remove(item)
            if (listItems?.isEmpty() == true) getMapOfScreenshot().remove(key)
        }
    }

    /**
     * Each item is removed from every group; emptied groups stay in mapOfDuplicate until
     * getMapOfDuplicate filters them.
     */
    fun deleteItemsDuplicate(listItemToDelete: ArrayList<ScannedForRemoveItem>) {
        listItemToDelete.forEach { item ->
            mapOfDuplicate.forEach { (key, value) ->
                value.remove(item)
            }
        }
    }

    /**
     * Same key lookup and empty-day removal as deleteItemsScreenshot, on the large video map.
     */
    fun deleteItemsLargeVideo(listItemToDelete: ArrayList<ScannedForRemoveItem>) {
        listItemToDelete.forEach { item ->
            val key = getLastModifiedFormat(item.lastModified)
            val listItems = mapOfLargeVideo[key]
            listItems?.remove(item)
            if (listItems?.isEmpty() == true) mapOfLargeVideo.remove(key)
        }
    }

    /**
     * inJustDecodeBounds reads only the header, so no pixel memory is allocated; a file
     * BitmapFactory cannot decode leaves width or height not positive and gives false.
     */
    fun isImageFile(filePath: String): Boolean {
        return try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(filePath, options)
            options.outWidth > 0 && options.outHeight > 0
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * The limit is 50,000,000 bytes in decimal units, about 47.7 MiB.
     */
    private fun isLargeVideo(file: File): Boolean = file.length() >= 50_000_000L

    /**
     * Only one listener is kept; setting another replaces it for every scan that finishes
     * afterwards.
     */
    fun setProgressScanRemoverCallback(callback: OnProgressScanRemover) {
        this.callback = callback
    }

    // Knuth-Morris-Pratt substring search: true if the receiver contains pattern
    infix fun String.kmp(pattern: String): Boolean {
        // f[i] is the length of the longest proper prefix of the pattern's first i characters that
        // is also their suffix; for "aab" this gives f = [0, 0, 1, 0, 0].
        fun buildFailFunction(pattern: String): IntArray {
            val f = IntArray(pattern.length + 2) { 0 }
            f[0] = 0
            f[1] = 0
            for (i in 2..pattern.length) {
                var q = f[i - 1]
                while (true) {
                    // The border grows by one when the next characters agree; otherwise it falls
                    // back to the next shorter border until none is left.
                    if (pattern[q] == pattern[i - 1]) {
                        q += 1
                        f[i] = q
                        break
                    }
                    if (q == 0) {
                        f[i] = 0
                        break
                    }
                    q = f[q]
                }
            }
            return f
        }

        // The search is case sensitive; callers lowercase the text, and every listed key is
        // already lowercase.
        val f = buildFailFunction(pattern)

        var i = 0
        var q = 0

        // i never moves back; after a partial match, a mismatch drops q through f without
        // rereading text, so the search is linear in both lengths. The pattern must be non-empty,
        // as pattern[0] is read, and each caller passes a non-empty literal.
        while (i < this.length) {
            if (this[i] == pattern[q]) {
                i += 1
                q += 1
                if (q == pattern.length) {
                    return true // found (index of occurrence is i-q)
                }
            } else if (q > 0) {
                q = f[q]
            } else {
                i += 1
            }
        }

        return false
    }

    /**
     * Removal uses equals on JunkData; selected items that a row does not hold are ignored.
     */
    fun deleteJunkItems(listJunkSelected: ArrayList<JunkData>) {
        listOfJunkFile.forEach {
            it.subList.removeAll(listJunkSelected)
        }
    }

}
