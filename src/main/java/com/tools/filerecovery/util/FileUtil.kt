/*
 * Copies a chosen file into a per-type folder under the first storage directory and renames it so
 * it does not clash with files already there. It then asks the media scanner to index the copy,
 * records it in the recovered list and the database, and reports through one stored OnProgressDone
 * listener. Deletion takes the same scan-then-report path. Name building keeps curExtension as
 * shared state: getFileName sets it from the type and getFileNameClone reuses it, so getFileName
 * must run first. The remaining functions format durations and byte sizes for display.
 */
package com.tools.filerecovery.util

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.widget.Toast
import com.tools.filerecovery.R
import com.tools.filerecovery.constant.Constant
import com.tools.filerecovery.database.MyDatabase
import com.tools.filerecovery.interfaces.OnProgressDone
import com.tools.filerecovery.model.RecoveredItem
import com.tools.filerecovery.ui.activity.RecoveredSuccessfulActivity
import com.tools.filerecovery.ui.activity.ScanActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FileUtil {
    /**
     * Only one listener is held, and setProgressDoneCallback replaces it. While it is null, every
     * report is skipped.
     */
    private var callback: OnProgressDone? = null
    private var curExtension = ""
    fun recoverFile(context: Context, path: String, type: Int) {
        val file = File(path)
        val outputPath = getOutputPath(context, type)
        var outputFileName = getFileName(file.name, type)
        var destFile = File("$outputPath$outputFileName")
        // Clone numbering starts at 1 and rises until a free name is found. For example, with
        // photo.jpg and photo(1).jpg already taken, the copy becomes photo(2).jpg.
        // getFileNameClone relies on the curExtension that getFileName set just above.
        var clone = 0
        while (destFile.exists()) {
            clone++
            outputFileName = getFileNameClone(file.name, clone)
            destFile = File("$outputPath$outputFileName")
        }
        try {
            val directory = File(outputPath)
            if (!directory.exists()) {
                directory.mkdirs()
            }
            // Both streams are closed by use even if the copy throws. Each write covers only the
            // bytes actually read, so the last partial block is not padded out to 1024 bytes.
            FileInputStream(path).use { input ->
                FileOutputStream("$outputPath$outputFileName").use { output ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    while (input.read(buffer).also { length = it } != -1) {
                        output.write(buffer, 0, length)
                    }
                    output.flush()
                }
            }

            // Success is reported only after the scanner has finished with the new path, not as
            // soon as the copy ends.
            MediaScannerConnection.scanFile(
                context,
                arrayOf("$outputPath$outputFileName"),
                null
            ) { _, _ ->
                RecoveredSuccessfulActivity.listRecovered.add("$outputPath$outputFileName")
                val newFile = File("$outputPath$outputFileName")

                // The database row is built on an IO coroutine. Its duration is read from the
                // source path, so for a non-media file getDuration yields 00:00.
                CoroutineScope(Dispatchers.IO).launch {
                    val recoveredItem = RecoveredItem(
                        path = newFile.path,
                        name = newFile.name,
                        lastModified = newFile.lastModified(),
                        duration = getDuration(path) ,
                        size = getFileSize(newFile),
                        sizeInByte = newFile.length(),
                        type = type
                    )
                    MyDatabase.getInstance(context).recoveredDao().insertItem(recoveredItem)
                }
                // This runs in the scanner's completion callback and does not wait for the insert
                // above to finish.
                callback?.onRecoveredSuccessful()
            }
        } catch (e: Exception) {
            // Any failure while opening, copying or closing lands here; a partly written
            // destination file is left in place. The callback and toast go to the main thread, as
            // recovery runs on a worker thread.
            CoroutineScope(Dispatchers.Main).launch {
                callback?.onRecoveredUnSuccessful()
                Toast.makeText(context, context.getString(R.string.error_file), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    fun deleteFile(context: Context, path: String) {
        try {
            val file = File(path)
            // A missing file, a false return from delete and a thrown exception each take the
            // failure path, each with its own message.
            if (file.exists()) {
                if (file.delete()) {
                    // The listener hears of success only once the scanner has handled the removed
                    // path.
                    MediaScannerConnection.scanFile(
                        context,
                        arrayOf(file.path),
                        null
                    ) { _, _ ->
                        callback?.onDeletedSuccessful()
                    }
                } else {
                    reportDeleteFailure(context, R.string.delete_unsuccessfully)
                }
            } else {
                reportDeleteFailure(context, R.string.file_does_not_exist)
            }
        } catch (e: Exception) {
            reportDeleteFailure(context, R.string.delete_unsuccessfully)
        }
    }

    // Each failed-delete path posts to the main thread, as deletion runs on a worker thread.
    private fun reportDeleteFailure(context: Context, messageResId: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            callback?.onDeletedUnSuccessful()
            Toast.makeText(context, context.getString(messageResId), Toast.LENGTH_SHORT).show()
        }
    }

    fun getFileName(oldFileName: String, type: Int): String {
        // Types outside TYPE_PHOTOS to TYPE_DOCUMENT keep the extension from the previous call,
        // since curExtension is shared state.
        when (type) {
            Constant.TYPE_PHOTOS -> curExtension = getExtensionImage(oldFileName)
            Constant.TYPE_VIDEO -> curExtension = getExtensionVideo(oldFileName)
            Constant.TYPE_AUDIO -> curExtension = getExtensionAudio(oldFileName)
            Constant.TYPE_DOCUMENT -> curExtension = getExtensionDocument(oldFileName)
        }
        val value = removeDotPrefix(oldFileName).let {
            // The name is cut at the first match of the extension in any case, so "a.jpg.bak"
            // with ".jpg" becomes "a" plus ".jpg", and "a.JPG" becomes "a.jpg".
            val index = it.indexOf(curExtension, ignoreCase = true)
            if (index != -1) {
                it.substring(0, index)
            } else {
                it
            }
        }
        return "$value$curExtension"
    }

    fun getFileNameClone(oldFileName: String, cloneVersion: Int): String {
        // This needs curExtension from an earlier getFileName call. For example, "photo.png" with
        // ".png" and clone 2 gives "photo(2).png". If the extension is not in the name, the suffix
        // goes at the end and the extension is still appended.
        val value = removeDotPrefix(oldFileName).let {
            val index = it.indexOf(curExtension, ignoreCase = true)
            if (index != -1) {
                it.substring(0, index) + "($cloneVersion)"
            } else {
                removeDotPrefix(oldFileName) + "($cloneVersion)"
            }
        }
        return "$value$curExtension"
    }

    // Hidden files: drop the leading dot and any matching image extension
    private fun removeDotPrefix(input: String): String {
        // A dotted name that ends with no image extension only loses its dot.
        var result = ""
        // Only image extensions are stripped here. For example, ".cache.png" becomes "cache" when
        // ".png" is in the list.
        if (input.startsWith(".")) {
            ScanActivity.scanUtil!!.imageExtensions.forEach {
                if (input.endsWith(it, ignoreCase = true)) {
                    result += input.substring(1, input.length - it.length)
                }
            }
            if (result.isEmpty()) result = input.substring(1)
        } else {
            result = input
        }
        return result
    }

    /**
     * This is the root folder under which getOutputPath builds each per-type folder.
     */
    fun getParentOutputPath(context: Context): String {
        return StorageUtil.getStorageDirectories(context)[0] + "All Recovery/"
    }

    fun getOutputPath(context: Context,type: Int): String {
        val parentPath = StorageUtil.getStorageDirectories(context)[0]
        var childPath = ""
        // An unknown type leaves childPath empty, so the copy lands directly in the first storage
        // directory.
        when (type) {
            Constant.TYPE_PHOTOS -> childPath = "All Recovery/Recovered Photos/"
            Constant.TYPE_VIDEO -> childPath = "All Recovery/Recovered Video/"
            Constant.TYPE_AUDIO -> childPath = "All Recovery/Recovered Audio/"
            Constant.TYPE_DOCUMENT -> childPath = "All Recovery/Recovered Documents/"
        }
        return "$parentPath$childPath"
    }

    private fun getExtensionImage(fileName: String): String {
        val result = ".jpg"
        // The listed extension that the name ends with, in any case, wins; else the default.
        ScanActivity.scanUtil?.imageExtensions?.forEach {
            if (fileName.endsWith(it, ignoreCase = true)) {
                return it
            }
        }
        return result
    }

    /**
     * This follows the same rule as getExtensionImage but uses the video list, and it returns the
     * default when scanUtil is null.
     */
    private fun getExtensionVideo(fileName: String): String {
        val result = ".mp4"
        ScanActivity.scanUtil?.videoExtensions?.forEach {
            if (fileName.endsWith(it, ignoreCase = true)) {
                return it
            }
        }
        return result
    }

    private fun getExtensionAudio(fileName: String): String {
        val result = ".mp3"
        ScanActivity.scanUtil?.audioExtensions?.forEach {
            if (fileName.endsWith(it, ignoreCase = true)) {
                return it
            }
        }
        return result
    }

    private fun getExtensionDocument(fileName: String): String {
        val result = ".docx"
        ScanActivity.scanUtil?.documentExtensions?.forEach {
            if (fileName.endsWith(it, ignoreCase = true)) {
                return it
            }
        }
        return result
    }

    fun getDuration(path: String,mmr:MediaMetadataRetriever? = null): String {
        var milliseconds = 0L
        val retriever = MediaMetadataRetriever()
        try {
            val uri = Uri.parse(path)
            retriever.setDataSource(uri.path)
            val durationString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // Any failure, including absent duration metadata, leaves milliseconds at 0, so the
            // result is 00:00. The retriever is released in every case.
            milliseconds = durationString!!.toLong()
        } catch (e: Exception) {
        } finally {
            retriever.release()
        }
        // Integer division drops the sub-second part. For example, 125999 ms gives 125 s, which is
        // formatted as 02:05.
        val seconds = milliseconds / 1000
        return formatTime(seconds)
    }

    fun formatTime(totalDuration: Long): String {
        // For example, 3725 s gives 1 h, 2 min and 5 s, shown as "01:02:05". Under an hour the
        // hours field is left out, so 75 s gives "01:15".
        val hours = totalDuration / 3600
        val minutes = (totalDuration % 3600) / 60
        val seconds = totalDuration % 60


        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    fun getFormattedFileLength(bytes: Long): String {
        val kb = bytes / 1024.0
        val mb = kb / 1024.0
        val gb = mb / 1024.0
        // Units are checked from largest down, and the first one whose value reaches 1 wins. For
        // example, 1536 bytes gives "1.50 KB" and 500 gives "500 B". String.format uses the
        // default locale, so the decimal separator can vary.
        return when {
            gb >= 1 -> String.format("%.2f GB", gb)
            mb >= 1 -> String.format("%.2f MB", mb)
            kb >= 1 -> String.format("%.2f KB", kb)
            else -> String.format("%d B", bytes)
        }
    }

    fun getFileSize(file: File): String {
        val sizeInBytes = file.length()
        val kb = sizeInBytes / 1024.0
        val mb = kb / 1024.0
        val gb = mb / 1024.0
        // These are the same thresholds as getFormattedFileLength, applied to file.length(). That
        // length is 0 for a missing file, which gives "0 B".
        return when {
            gb >= 1 -> String.format("%.2f GB", gb)
            mb >= 1 -> String.format("%.2f MB", mb)
            kb >= 1 -> String.format("%.2f KB", kb)
            else -> String.format("%d B", sizeInBytes)
        }
    }

    /**
     * Set this before any recover or delete call, or their outcomes are not reported.
     */
    fun setProgressDoneCallback(callback: OnProgressDone) {
        this.callback = callback
    }
}
