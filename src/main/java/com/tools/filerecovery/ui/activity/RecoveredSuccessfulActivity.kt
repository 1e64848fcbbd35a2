/*
 * Shows the screen that follows a recovery and lets the user share the recovered file paths held
 * in the companion listRecovered, open the recovered-files list or return home. onCreate passes
 * true to RecoveredFilesActivity.setRecoveredIncrease before wiring the buttons. Each share button
 * first checks that listRecovered is non-empty and otherwise shows the error_file toast. Four of
 * these buttons target a fixed app package through shareFilesByPackage, and btnMore uses
 * shareFilesWithoutChooser. Because the list and curType live in the companion, they are shared by
 * all instances and outlive finish().
 */
package com.tools.filerecovery.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.tools.filerecovery.R
import com.tools.filerecovery.base.BaseActivity
import com.tools.filerecovery.constant.Constant
import com.tools.filerecovery.databinding.ActivityRecoveredSuccessfulBinding
import com.tools.filerecovery.util.ShareUtils

class RecoveredSuccessfulActivity : BaseActivity() {

    private lateinit var binding: ActivityRecoveredSuccessfulBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecoveredSuccessfulBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This runs on every creation of this activity, before initData and setupEvent.
        RecoveredFilesActivity.setRecoveredIncrease(true)
        
        initData()
        setupEvent()
    }

    private fun setupEvent() {
        // Back only finishes this activity, returning to whatever activity lies beneath it in the
        // task.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        binding.btnBack.setOnClickListener { 
            finish()
        }
        binding.btnMore.setOnClickListener {
            // With an empty list nothing is shared and the toast appears; with one or more paths
            // the whole list is passed on.
            if (listRecovered.isNotEmpty()) {
                ShareUtils.shareFilesWithoutChooser(this,listRecovered)
            } else {
                Toast.makeText(this, this.getString(R.string.error_file), Toast.LENGTH_SHORT).show()
            }
        }
        binding.btnFacebook.setOnClickListener {
            if (listRecovered.isNotEmpty()) {
                // Each platform button differs only in the package name it passes to ShareUtils.
                ShareUtils.shareFilesByPackage("com.facebook.katana", this@RecoveredSuccessfulActivity, listRecovered)
            } else {
                Toast.makeText(this, this.getString(R.string.error_file), Toast.LENGTH_SHORT).show()
            }
        }

        binding.btnTiktok.setOnClickListener {
            if (listRecovered.isNotEmpty()) {
                ShareUtils.shareFilesByPackage("com.ss.android.ugc.trill", this@RecoveredSuccessfulActivity, listRecovered)
            } else {
                Toast.makeText(this, this.getString(R.string.error_file), Toast.LENGTH_SHORT).show()
            }
        }

        binding.btnSnapchat.setOnClickListener {
            if (listRecovered.isNotEmpty()) {
                ShareUtils.shareFilesByPackage("com.snapchat.android", this@RecoveredSuccessfulActivity, listRecovered)
            } else {
                Toast.makeText(this, this.getString(R.string.error_file), Toast.LENGTH_SHORT).show()
            }
        }

        binding.btnInstagram.setOnClickListener {
            if (listRecovered.isNotEmpty()) {
                ShareUtils.shareFilesByPackage("com.instagram.android", this@RecoveredSuccessfulActivity, listRecovered)
            } else {
                Toast.makeText(this, this.getString(R.string.error_file), Toast.LENGTH_SHORT).show()
            }
        }

        binding.btnView.setOnClickListener {
            val intent = Intent(this, RecoveredFilesActivity::class.java)
            // REORDER_TO_FRONT brings an existing RecoveredFilesActivity in this task forward
            // instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
            finish()
        }

        binding.btnHome.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            // NEW_TASK with CLEAR_TASK empties the task, so MainActivity starts as its only
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }
    }

    private fun initData() {

    }

    companion object {
        /**
         * The companion holds one mutable list per process; it persists across instances and is
         * not cleared here.
         */
        val listRecovered = arrayListOf<String>()
        var curType = Constant.TYPE_PHOTOS
    }
}
