/*
 * Reports whether the app holds the storage access it needs, returning false for a null context.
 */
package com.tools.filerecovery.util

import android.Manifest.permission
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.app.ActivityCompat

object PermissionsHelper {

    fun checkStoragePermissions(context: Context?): Boolean {
        if (context == null) return false

        // From Android R only all-files access counts; below it both READ and
        // WRITE_EXTERNAL_STORAGE must be granted, so one missing gives false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            Environment.isExternalStorageManager()
        else {
            val read = ActivityCompat.checkSelfPermission(
                context, permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED

            val write = ActivityCompat.checkSelfPermission(
                context, permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED

            read && write
        }
    }
}
