package com.tools.filerecovery.util

import android.content.Context
import android.os.Environment

object StorageUtil {

    /**
     * Roots of the mounted storage volumes, each ending with "/". The primary external storage
     * comes first, since the recovery folder is made under the first entry; other volumes follow
     * once each.
     */
    fun getStorageDirectories(context: Context): ArrayList<String> {
        // For example, "/storage/emulated/0/".
        val directories = arrayListOf(Environment.getExternalStorageDirectory().absolutePath + "/")
        // An app's files folder lies under ".../Android/data" on every volume it can use, so the
        // part before that is the volume root. Volumes that are not mounted give null.
        context.getExternalFilesDirs(null).forEach { dir ->
            val path = dir?.absolutePath ?: return@forEach
            // For example, "/storage/ABCD-1234/Android/data/<package>/files" gives
            // "/storage/ABCD-1234/". A path without the marker, or one that starts with it, is
            // skipped.
            val index = path.indexOf("/Android/data")
            if (index > 0) {
                val root = path.substring(0, index) + "/"
                // The primary volume usually comes back here as well, and this check keeps it
                // listed once.
                if (!directories.contains(root)) {
                    directories.add(root)
                }
            }
        }
        return directories
    }
}
