/*
 * Shares local files through Android's multi-file send intent, turning each path into a content
 * URI with FileProvider. shareFilesByPackage first checks that the target package is installed,
 * showing a toast otherwise, then opens a chooser limited to that package.
 * shareFilesWithoutChooser sends the same intent to any handler. Both return early on a null or
 * empty list and send nothing if no path could be converted.
 */
package com.tools.filerecovery.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import com.tools.filerecovery.R
import java.io.File
import java.util.ArrayList

object ShareUtils {

    fun shareFilesByPackage(packageName: String, context: Context, paths: List<String>?) {
        val packageManager = context.packageManager

        if (isPackageInstalled(packageName, packageManager)) {
            chooserIntentShareFiles(packageName, context, paths)
        } else {
            Toast.makeText(
                context, context.getString(
                    R.string.you_need_to_install_the_application_to_use_this_feature
                ), Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun chooserIntentShareFiles(
        packageName: String,
        context: Context,
        paths: List<String>?
    ) {

        if (paths.isNullOrEmpty()) return

        val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Setting the package limits the chooser to activities of that app.
            `package` = packageName
            type = "*/*"
        }

        // Paths whose URI cannot be built are dropped, so sharing [a, b] where b fails sends only
        // a.
        val uriList = paths.mapNotNull { path ->
            getUriFromFile(File(path), context)
        }

        if (uriList.isNotEmpty()) {
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uriList))

            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context.
            val chooser = Intent.createChooser(shareIntent, "Share files to .....")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            context.startActivity(chooser)
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, and that is the only
     * failure read as not installed.
     */
    private fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * The authority must match a FileProvider declared for the app and the file must lie in its
     * configured paths; otherwise getUriForFile throws, and the error is logged and null returned.
     */
    fun getUriFromFile(file: File, context: Context): Uri? = try {
        FileProvider.getUriForFile(
            context,
            "com.deletedphotorecovery.videorecovery.datarecovery.filerecovery.recoverdeletedphotosvideos.phonerescue.provider",
            file
        )
    } catch (e: Exception) {
        Log.e("ANCUTKO", e.message.toString())
        null
    }

    fun shareFilesWithoutChooser(context: Context, paths: List<String>?) {
        if (paths.isNullOrEmpty()) return  // kiểm tra danh sách rỗng hoặc null

        val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            type = "*/*"      // bạn có thể set MIME chính xác nếu biết
        }

        val uriList = paths.mapNotNull { path ->
            getUriFromFile(File(path), context)
        }

        if (uriList.isNotEmpty()) {
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uriList))
            context.startActivity(shareIntent)
        }
    }
}
