/*
 * Scans device storage for one kind of media, shows scan progress, then lists the found files
 * grouped by folder; tapping a folder opens the selection screen for it. The scanner is held in a
 * companion-object field, so it outlives this screen. setupView builds it, registers this activity
 * as its progress callback and starts a background scan. That scan first totals the entries under
 * every storage root, then walks each root with the search for the chosen type. ScanUtil reports
 * back through onProgressUpdate and onListUpdated, and both check that the activity is still alive
 * before touching views.
 */
package com.tools.filerecovery.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.tools.filerecovery.R
import com.tools.filerecovery.base.BaseActivity
import com.tools.filerecovery.constant.Constant
import com.tools.filerecovery.databinding.ActivityScanBinding
import com.tools.filerecovery.interfaces.OnScannedFilesChildClicked
import com.tools.filerecovery.interfaces.ProgressUpdateCallback
import com.tools.filerecovery.model.ScannedItem
import com.tools.filerecovery.ui.adapter.ScannedFilesAdapter
import com.tools.filerecovery.util.RemoteConfigUtil
import com.tools.filerecovery.util.ScanUtil
import com.tools.filerecovery.util.StorageUtil
import io.sad.monster.util.AdsUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScanActivity : BaseActivity(), ProgressUpdateCallback, OnScannedFilesChildClicked {
    private lateinit var binding: ActivityScanBinding
    private var adapter: ScannedFilesAdapter? = null
    /**
     * Found items keyed by folder name; goToSelect reads a folder's list size from here, and
     * onResume reloads it from the scanner.
     */
    private var mapOfItem: LinkedHashMap<String, ArrayList<ScannedItem>>? = null
    private var selectedPosition = 0
    private var curFolderName = ""
    private var type = Constant.TYPE_PHOTOS
    /**
     * The first onResume comes straight after onCreate, while the scan is still running, so
     * reloading the list is skipped that one time.
     */
    private var firstTimeLaunch = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupView()
        handleEvent()
    }

    private fun setupView() {
        // Drops any scanner left by an earlier instance so that this screen gets a new one.
        scanUtil = null
        // The type defaults to TYPE_PHOTOS (photos); a value outside TYPE_PHOTOS..TYPE_DOCUMENT
        // leaves the title unset and runs no scan.
        type = intent.getIntExtra("KEY_TYPE", Constant.TYPE_PHOTOS)
        when (type) {
            Constant.TYPE_PHOTOS -> {
                binding.tvTitle.text = getString(R.string.photo_recovery)
            }
            Constant.TYPE_VIDEO -> {
                binding.tvTitle.text = getString(R.string.videos_recovery)
            }
            Constant.TYPE_AUDIO -> {
                binding.tvTitle.text = getString(R.string.audio_recovery)
            }
            Constant.TYPE_DOCUMENT -> {
                binding.tvTitle.text = getString(R.string.document_recovery)
            }
        }

        // The callback is registered before scanning starts so that the first progress reports
        // already reach this screen.
        scanUtil = ScanUtil()
        scanUtil?.setProgressUpdateCallback(this)
        startScanning()
    }

    private fun handleEvent() {
        onBackPressedDispatcher.addCallback(
            this@ScanActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            })

        binding.btnBack.setOnClickListener {
            finish()
        }

    }

    private fun startScanning() {
        // The else branch creates a scanner and calls itself again; the new scanner is non-null,
        // so the second call takes this branch.
        if (scanUtil != null) {
            binding.layoutStateStart.visibility = View.GONE
            binding.layoutStateScanning.visibility = View.VISIBLE
            lifecycleScope.launch(Dispatchers.IO) {
                // Both counters are reset before counting, so totalProgress becomes the sum over
                // all roots; for example, roots holding 1200 and 300 entries give 1500.
                scanUtil!!.progress = 0.0
                scanUtil!!.totalProgress = 0.0
                val storageDirectories = StorageUtil.getStorageDirectories(this@ScanActivity)

                //Tính toán tổng số tệp và thư mục
                for (storagePath in storageDirectories) {
                    val rootDirectory = File(storagePath)
                    scanUtil?.let {
                        it.totalProgress += it.countFilesAndFolders(rootDirectory)
                    }
                }

                // Đi qua mỗi kho lưu trữ và thực hiện quét
                for (storagePath in storageDirectories) {
                    val rootDirectory = File(storagePath)
                    when (type) {
                        Constant.TYPE_PHOTOS -> {
                            scanUtil?.getAllImageFiles(rootDirectory, this@ScanActivity)
                        }

                        Constant.TYPE_VIDEO -> {
                            scanUtil?.getAllVideoFiles(rootDirectory, this@ScanActivity)
                        }

                        Constant.TYPE_AUDIO -> {
                            scanUtil?.getAllAudioFiles(rootDirectory, this@ScanActivity)
                        }

                        Constant.TYPE_DOCUMENT -> {
                            scanUtil?.getAllDocumentFiles(rootDirectory, this@ScanActivity)
                        }
                    }
                }
            }
        } else {
            scanUtil = ScanUtil()
            startScanning()
        }
    }

    override fun onProgressUpdate(progress: Double) {
        if (!isDestroyed && !isFinishing) {
            // Moves the bar up one unit at a time and never lowers it; from 40, a report of 42.5
            // sets 41, 42 and then 43, because 42 is still below 42.5.
            var currentProgress = binding.pbScanning.progress
            while (currentProgress < progress) {
                currentProgress++
                binding.pbScanning.progress = currentProgress
            }
        }
    }

    /**
     * Runs once the scanner has finished building its list: the scanning layout is replaced by the
     * list, and the ad is loaded after that.
     */
    override fun onListUpdated() {
        if (!isDestroyed && !isFinishing) {
            binding.layoutStateScanning.visibility = View.GONE
            binding.rvScannedPhotos.visibility = View.VISIBLE
            setupRecyclerView()
            showAd()
        }
    }

    private fun setupRecyclerView() {
        // The adapter gets both this lambda and this activity as the child-click listener; both
        // routes lead to goToSelect with a folder name and position.
        adapter = ScannedFilesAdapter(
            this@ScanActivity,
            type,
            this@ScanActivity,
        ) { folderName, position ->
            onClickItemScanned(folderName, position)
        }

        binding.rvScannedPhotos.layoutManager = LinearLayoutManager(this@ScanActivity)
        binding.rvScannedPhotos.adapter = adapter

        // The non-null assertion relies on the scanner that setupView created before the scan
        // began.
        mapOfItem = scanUtil!!.getSortedMap()
        adapter?.setItemMap(mapOfItem!!)
        // An empty result swaps the list for the no-files-found layout.
        if (mapOfItem!!.isEmpty()) {
            binding.rvScannedPhotos.visibility = View.GONE
            binding.layoutStateNoFileFound.visibility = View.VISIBLE
        }
    }

    private fun onClickItemScanned(folderName: String, position: Int) {
        goToSelect(folderName)
        selectedPosition = position
    }

    override fun onScannedFilesChildClicked(folderName: String, position: Int) {
        goToSelect(folderName)
        selectedPosition = position
    }

    private fun goToSelect(folderName: String) {
        curFolderName = folderName
        val intent = Intent(this@ScanActivity, SelectToRecoverActivity::class.java)
        intent.putExtra("KEY_FOLDER_NAME", curFolderName)
        // The size is sent as text; if the folder isn't in the map, the null size becomes the
        // string "null".
        intent.putExtra("KEY_SIZE", mapOfItem?.get(curFolderName)?.size.toString())
        intent.putExtra("KEY_TYPE", type)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The selection screen is started only from the callback passed to showAdsInter.
        MainActivity.showAdsInter(this) {
            startActivity(intent)
        }

    }

    override fun onResume() {
        super.onResume()
        // On each return after the first, the list is rebuilt from whatever the shared scanner now
        // holds, and the whole adapter is refreshed.
        if (!firstTimeLaunch) {
            scanUtil?.let {
                mapOfItem = it.getSortedMap()
                adapter?.setItemMap(mapOfItem!!)
                adapter?.notifyDataSetChanged()
            }
        } else {
            firstTimeLaunch = false
        }
    }

    override fun onDestroy() {
        // The shared scanner outlives this screen; it no longer reports to it.
        scanUtil?.setProgressUpdateCallback(null)
        super.onDestroy()
    }

    companion object {
        /**
         * A single scanner shared by all instances of this screen and reachable from other
         * classes; setupView clears it and then rebuilds it.
         */
        var scanUtil: ScanUtil? = null
    }


    private fun showAd() {
        // The remote-config value picks the ad placement: 1 gives a collapsible banner at the
        // bottom, 2 a normal native ad at the bottom, 5 a big native ad at the bottom, 4 a normal
        // native ad at the top, and any other value shows no ad.
        val typeScreen = RemoteConfigUtil.typeRecoveryScreen()
        when (typeScreen) {
            1L -> {
                AdsUtil.addCollapsibleBanner(this, binding.layoutAdsBottom, AdsUtil.getKeyCollapsibleBanner(this, "COLLAPSIBLE_BANNER_RECOVERY"))
            }
    
            2L, 5L -> {
                // The 2 and 5 cases share one call and differ only in layout; for example, 5
                // selects admob_native_big with shimmer_native_big.
                val nativeLayoutRes = if (typeScreen == 2L) R.layout.admob_native_normal else R.layout.admob_native_big
                val shimmerLayoutRes = if (typeScreen == 2L) R.layout.shimmer_native_normal else R.layout.shimmer_native_big
                AdsUtil.showNativeAds(
                    this,
                    "NATIVE_RECOVERY",
                    binding.layoutAdsBottom,
                    nativeLayoutRes,
                    shimmerLayoutRes
                )
            }
            4L ->
                AdsUtil.showNativeAds(
                    this,
                    "NATIVE_RECOVERY",
                    binding.layoutAdsTop,
                    R.layout.admob_native_normal,
                    R.layout.shimmer_native_normal
                )
        }
    }
}
