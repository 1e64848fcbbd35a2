package com.tools.filerecovery.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope

import com.tools.filerecovery.R
import com.tools.filerecovery.base.BaseActivity
import com.tools.filerecovery.constant.Constant
import com.tools.filerecovery.databinding.ActivityJunkRemoverBinding
import com.tools.filerecovery.interfaces.OnProgressScanRemover
import com.tools.filerecovery.util.FileUtil
import com.tools.filerecovery.util.RemoteConfigUtil
import com.tools.filerecovery.util.ScanToRemoveUtil
import com.tools.filerecovery.util.StorageUtil

import io.sad.monster.ads.AdmobBanner
import io.sad.monster.util.AdsUtil

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Scans storage for four categories of removable files, shows each category's total size, and
 * opens RemoverActivity for the chosen one.
 */
class JunkRemoverActivity : BaseActivity(), OnProgressScanRemover {
    private lateinit var binding: ActivityJunkRemoverBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJunkRemoverBinding.inflate(layoutInflater)
        setContentView(binding.root)

        handleEvent()
        startScanning()
        showAd()
    }

    /**
     * Each scan clears its own results before it fills them, so all four run once, on the
     * primary storage root. The flags and totals of an earlier visit are reset first, because
     * RemoverActivity and RemovedSuccessfullyActivity wait on them.
     */
    private fun startScanning() {
        isDoneJunk = false
        isDoneScreenshot = false
        isDoneDuplicate = false
        isDoneLargeVideo = false
        screenshotTotalSize = 0L
        duplicateTotalSize = 0L
        largeVideoTotalSize = 0L
        removeUtil = ScanToRemoveUtil()
        // The callback is set before the scan starts so that no category report is missed.
        removeUtil!!.setProgressScanRemoverCallback(this)
        // The four scans run one after another on the IO dispatcher, junk first and large videos
        // last.
        lifecycleScope.launch(Dispatchers.IO) {
            // Indexing throws if StorageUtil returns no directories.
            val rootDirectory = File(StorageUtil.getStorageDirectories(this@JunkRemoverActivity)[0])
            removeUtil?.getAllJunkFiles(rootDirectory, this@JunkRemoverActivity)
            removeUtil?.getAllScreenshot(rootDirectory, this@JunkRemoverActivity)
            removeUtil?.getAllDuplicateImages(rootDirectory, this@JunkRemoverActivity)
            removeUtil?.getAllLargeVideo(rootDirectory, this@JunkRemoverActivity)
        }
    }

    private fun handleEvent() {
        // Back finishes directly, without going through MainActivity.showAdsInter.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        binding.btnBack.setOnClickListener {
            finish()
        }
        // RemoverActivity shows its own scanning state until the category's scan is done, so
        // the buttons work while scanning.
        binding.btnRemoveJunk.setOnClickListener {
            goToRemover(Constant.JUNK_REMOVER)
        }
        binding.btnScreenshotRemover.setOnClickListener {
            goToRemover(Constant.SCREENSHOT_REMOVER)
        }
        binding.btnDuplicateRemover.setOnClickListener {
            goToRemover(Constant.DUPLICATE_REMOVER)
        }
        binding.btnLargeVideoRemover.setOnClickListener {
            goToRemover(Constant.LARGE_VIDEO_REMOVER)
        }
    }

    private fun goToRemover(type: Int) {
        MainActivity.showAdsInter(this) {
            val intent = Intent(this, RemoverActivity::class.java)
            // The extra carries one of the four remover types passed by the buttons.
            intent.putExtra(Constant.KEY_REMOVE, type)
            startActivity(intent)
        }
    }

    // The scans report on the main thread, each with its category's total size in bytes.
    override fun onJunkFilesScanned(totalSize: Long) {
        // Unlike the other three categories, the junk total is only shown here and is not kept in
        // the companion.
        isDoneJunk = true
        binding.pbScanJunk.visibility = View.GONE
        binding.tvJunkSize.text = FileUtil.getFormattedFileLength(totalSize)
    }

    override fun onScreenshotScanned(totalSize: Long) {
        isDoneScreenshot = true
        screenshotTotalSize = totalSize
        binding.pbScanningScreenshot.visibility = View.GONE
        binding.tvContentScreenshotRemover.text = FileUtil.getFormattedFileLength(totalSize)
    }

    override fun onDuplicateScanned(totalSize: Long) {
        isDoneDuplicate = true
        duplicateTotalSize = totalSize
        binding.pbScanningDuplicate.visibility = View.GONE
        binding.tvContentDuplicateRemover.text = FileUtil.getFormattedFileLength(totalSize)
    }

    override fun onLargeVideoScanned(totalSize: Long) {
        isDoneLargeVideo = true
        largeVideoTotalSize = totalSize
        binding.pbScanningLargeVideo.visibility = View.GONE
        binding.tvContentLargeVideoRemover.text = FileUtil.getFormattedFileLength(totalSize)
    }

    private fun showAd() {
        // 1 places a collapsible banner at the bottom, 2 and 3 a normal or small native ad in the
        // middle, 4 and 5 a banner or large banner at the bottom; other values show no ad.
        val typeScreen = RemoteConfigUtil.typeJunkRemoverScreen()
        // The remote value is a Long, hence the L literals.
        when (typeScreen) {
            1L -> {
                AdsUtil.addCollapsibleBanner(
                    this,
                    binding.layoutAdsBottom,
                    AdsUtil.getKeyCollapsibleBanner(this, "COLLAPSIBLE_BANNER_JUNK_REMOVER")
                )
            }

            2L, 3L -> {
                val nativeLayoutRes = if (typeScreen == 2L) R.layout.admob_native_normal else R.layout.admob_native_small
                val shimmerLayoutRes = if (typeScreen == 2L) R.layout.shimmer_native_normal else R.layout.shimmer_native_small
                AdsUtil.showNativeAds(
                    this,
                    "NATIVE_JUNK_REMOVER",
                    binding.layoutAdsMiddle,
                    nativeLayoutRes,
                    shimmerLayoutRes
                )
            }

            4L, 5L -> {
                AdsUtil.addAdmobBanner(
                    this,
                    binding.layoutAdsBottom,
                    AdsUtil.getKeyBannerAd(this, "BANNER_JUNK_REMOVER"),
                    if (typeScreen == 4L) AdmobBanner.SIZE.BANNER else AdmobBanner.SIZE.LARGE_BANNER
                )
            }
        }
    }

    companion object {
        /**
         * Held statically so that RemoverActivity and the adapters read the results of the scan
         * started here.
         */
        var removeUtil: ScanToRemoveUtil? = null

        // Set once each category's scan has reported; RemoverActivity and
        // RemovedSuccessfullyActivity poll them.
        var isDoneJunk = false
        var isDoneScreenshot = false
        var isDoneDuplicate = false
        var isDoneLargeVideo = false

        /**
         * Sizes are in bytes. Each stays 0 until its category reports and is reset to 0 at each
         * new scan.
         */
        var screenshotTotalSize = 0L
        var duplicateTotalSize = 0L
        var largeVideoTotalSize = 0L
    }
}
