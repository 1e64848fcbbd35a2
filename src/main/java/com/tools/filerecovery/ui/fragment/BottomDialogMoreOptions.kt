/*
 * Bottom sheet of more options, opened through show, which sets the file path and the listener on
 * a new instance before showing it. Sharing runs inside the sheet through ShareUtils; delete and
 * detail are passed to the listener. path and listener are plain fields set only by show; when
 * either is null, the matching button just closes the sheet.
 */
package com.tools.filerecovery.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tools.filerecovery.R
import com.tools.filerecovery.databinding.DialogMoreOptionBottomBinding
import com.tools.filerecovery.interfaces.OnBottomDialogClick
import com.tools.filerecovery.util.ShareUtils

/**
 * More options of a detail screen: share the file here, delete and detail through the listener.
 * Every choice closes the sheet.
 */
class BottomDialogMoreOptions : BottomSheetDialogFragment() {
    private lateinit var binding: DialogMoreOptionBottomBinding
    private var path: String? = null
    private var listener: OnBottomDialogClick? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is created, so the BottomSheetDialog
        // theme takes effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogMoreOptionBottomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnShare.setOnClickListener {
            // The single path is wrapped in a one-element list, the same call the recovered files
            // screen uses for a multi-file selection.
            path?.let { ShareUtils.shareFilesWithoutChooser(requireContext(), listOf(it)) }
            dismiss()
        }
        binding.btnDelete.setOnClickListener {
            listener?.onBtnDeleteClick()
            dismiss()
        }
        binding.btnDetail.setOnClickListener {
            listener?.onBtnDetailClick()
            dismiss()
        }
    }

    companion object {
        fun show(activity: AppCompatActivity, path: String?, listener: OnBottomDialogClick) {
            val dialog = BottomDialogMoreOptions()
            dialog.path = path
            dialog.listener = listener
            // The fragment is not added yet, so dialog.tag is still null and the sheet is shown
            // with no tag.
            dialog.show(activity.supportFragmentManager, dialog.tag)
        }
    }
}
