/*
 * Shows a details dialog for one file by filling its name, size, last-modified time and path into
 * an inflated binding. Its close button dismisses the dialog. The size text comes from
 * FileUtil.getFileSize and the time text from getTimeFormat.
 */
package com.tools.filerecovery.util

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.tools.filerecovery.databinding.DialogFileDetailBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object DialogUtil {
    fun showDialogDetail(layoutInflater: LayoutInflater, context: Context, file: File) {
        val binding = DialogFileDetailBinding.inflate(layoutInflater)
        val view = binding.root
        val builder = AlertDialog.Builder(context)
        builder.setView(view)
        // The dialog is created before the listener is set so that the close click dismisses this
        // same instance.
        val dialog = builder.create()

        binding.tvNameContent.text = file.name
        binding.tvSizeContent.text = FileUtil.getFileSize(file)
        binding.tvTimeContent.text = getTimeFormat(file)
        binding.tvPathContent.text = file.path

        binding.btnClose.setOnClickListener {
            dialog.dismiss()
        }

        // Color.TRANSPARENT is fully transparent, so only the inflated layout's own background shows
        // behind the content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    fun getTimeFormat(file: File): String {
        val lastModified = file.lastModified()
        // The pattern gives a 24-hour clock with the day before the month. File.lastModified
        // returns 0 for a missing file, so that case formats the epoch in the default time zone.
        val timeFormat = SimpleDateFormat("HH:mm dd-MM-yyyy")
        return timeFormat.format(Date(lastModified))
    }
}
