/*
 * Shows a result screen for three categories (screenshots, duplicates, large videos), reading
 * static done flags and total sizes from JunkRemoverActivity. setupView fills in each finished
 * category and re-runs itself every second on a main-thread handler until all three are done, and
 * onDestroy cancels that polling. The buttons either leave the screen, return to MainActivity on a
 * fresh task, or open RemoverActivity in the matching mode from a callback passed to
 * MainActivity.showAdsInter.
 */
package com.tools.filerecovery.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.tools.filerecovery.base.BaseActivity
import com.tools.filerecovery.constant.Constant
import com.tools.filerecovery.databinding.ActivityRemovedSuccessfullyBinding
import com.tools.filerecovery.util.FileUtil

class RemovedSuccessfullyActivity : BaseActivity() {

    private lateinit var binding: ActivityRemovedSuccessfullyBinding
    /**
     * Bound to the main looper, so the delayed setupView runs on the UI thread and can update
     * views directly.
     */
    private val handlerCheckScan = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemovedSuccessfullyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupTheme()
        setupView()
        handleEvent()
    }

    private fun setupTheme() {
        // Each of the three spinners gets the same gray tint, multiplied over its indeterminate
        // drawable.
        binding.pbScanningScreenshot.indeterminateDrawable
            .setColorFilter(Color.parseColor("#8D8D8D"), PorterDuff.Mode.MULTIPLY)

        binding.pbScanningDuplicate.indeterminateDrawable
            .setColorFilter(Color.parseColor("#8D8D8D"), PorterDuff.Mode.MULTIPLY)

        binding.pbScanningLargeVideo.indeterminateDrawable
            .setColorFilter(Color.parseColor("#8D8D8D"), PorterDuff.Mode.MULTIPLY)
    }

    private fun setupView() {
        // Recounted from zero on every pass, because each pass checks all three flags again. A
        // category that finished earlier has its spinner hidden and size text set again, which
        // gives the same result.
        var doneCount = 0

        if (JunkRemoverActivity.isDoneScreenshot) {
            doneCount++

            binding.pbScanningScreenshot.visibility = View.GONE
            // The total size is formatted by FileUtil; for example, a category whose flag is set
            // but whose size is 0 still shows a formatted zero rather than the spinner.
            binding.tvContentScreenshotRemover.text =
                FileUtil.getFormattedFileLength(JunkRemoverActivity.screenshotTotalSize)
        }

        if (JunkRemoverActivity.isDoneDuplicate) {
            doneCount++

            binding.pbScanningDuplicate.visibility = View.GONE
            binding.tvContentDuplicateRemover.text =
                FileUtil.getFormattedFileLength(JunkRemoverActivity.duplicateTotalSize)
        }

        if (JunkRemoverActivity.isDoneLargeVideo) {
            doneCount++

            binding.pbScanningLargeVideo.visibility = View.GONE
            binding.tvContentLargeVideoRemover.text =
                FileUtil.getFormattedFileLength(JunkRemoverActivity.largeVideoTotalSize)
        }

        // Check again each second until all three categories are done
        if (doneCount < 3) {
            // The posted runnable holds a reference to this activity and keeps re-posting until
            // all three flags are set; onDestroy drops it.
            handlerCheckScan.postDelayed({
                setupView()
            }, 1000)
        }
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message. A queued setupView therefore
        // cannot touch the binding after the activity is destroyed.
        handlerCheckScan.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun handleEvent() {
        // Registered with this activity as lifecycle owner, so the callback only stays active
        // while the activity is alive. Back simply finishes the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.btnHomeInTop.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java).apply {
                // NEW_TASK together with CLEAR_TASK empties the existing task, so MainActivity
                // becomes its only activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
            finish()
        }

        binding.btnGotoScreenshotRemover.setOnClickListener {
            // The navigation and finish run inside the lambda handed to showAdsInter, not directly
            // in the click handler.
            MainActivity.showAdsInter(this) {
                val intent = Intent(this, RemoverActivity::class.java).apply {
                    // With CLEAR_TOP, if a RemoverActivity is already in the task, the activities
                    // above it are finished rather than stacking a new copy on top.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    // KEY_REMOVE picks the remover mode: SCREENSHOT_REMOVER screenshots,
                    // DUPLICATE_REMOVER duplicates, LARGE_VIDEO_REMOVER large videos, matching the
                    // button pressed.
                    putExtra("KEY_REMOVE", Constant.SCREENSHOT_REMOVER)
                }
                startActivity(intent)
                finish()
            }
        }

        binding.btnGotoDuplicateRemover.setOnClickListener {
            MainActivity.showAdsInter(this) {
                val intent = Intent(this, RemoverActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra("KEY_REMOVE", Constant.DUPLICATE_REMOVER)
                }
                startActivity(intent)
                finish()
            }
        }

        binding.btnGotoLargeVideoRemover.setOnClickListener {
            MainActivity.showAdsInter(this) {
                val intent = Intent(this, RemoverActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra("KEY_REMOVE", Constant.LARGE_VIDEO_REMOVER)
                }
                startActivity(intent)
                finish()
            }
        }

    }
}
