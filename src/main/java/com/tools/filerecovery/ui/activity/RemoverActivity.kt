/*
 * Shows the results of a scan for one removal category, lets the user pick items and deletes them.
 * The category comes from the KEY_REMOVE intent extra. The screen polls JunkRemoverActivity's
 * static done flags once a second until the scan for that category has finished. It then builds
 * either an expandable junk list or a sectioned three-column grid from the shared removeUtil data.
 * Adapter callbacks keep listFilesSelected or listJunkSelected in step with the delete button's
 * size total. Deletion runs on IO, and FileUtil's OnProgressDone callbacks count the files down;
 * the last one prunes deleted files from the shared data, the adapters and the selection.
 */
package com.tools.filerecovery.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.tools.filerecovery.R
import com.tools.filerecovery.base.BaseActivity
import com.tools.filerecovery.constant.Constant
import com.tools.filerecovery.databinding.ActivityRemoverBinding
import com.tools.filerecovery.databinding.DialogConfirmBinding
import com.tools.filerecovery.databinding.DialogRecoveringBinding
import com.tools.filerecovery.interfaces.OnClickEventJunk
import com.tools.filerecovery.interfaces.OnClickItemToRemove
import com.tools.filerecovery.interfaces.OnProgressDone
import com.tools.filerecovery.model.JunkData
import com.tools.filerecovery.model.JunkDataType
import com.tools.filerecovery.model.ScannedForRemoveItem
import com.tools.filerecovery.ui.adapter.ExpandableJunkAdapter
import com.tools.filerecovery.ui.adapter.FileItemForRemoveAdapter
import com.tools.filerecovery.ui.adapter.SectionedGridForRemoveAdapter
import com.tools.filerecovery.ui.adapter.SectionedGridForRemoveAdapter.Section
import com.tools.filerecovery.ui.custom.MyGridLayoutManager
import com.tools.filerecovery.util.FileUtil
import com.tools.filerecovery.util.RemoteConfigUtil

import io.sad.monster.ads.AdmobBanner
import io.sad.monster.util.AdsUtil

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemoverActivity : BaseActivity(), OnProgressDone, OnClickItemToRemove, OnClickEventJunk {
    lateinit var binding: ActivityRemoverBinding
    /**
     * Latched: checkScanComplete only ever sets it to true, so once the scan has been seen as done
     * the polling stops for good.
     */
    private var isScanComplete: Boolean = false
    /**
     * Chooses the branch in nearly every method here, so it must be set in initData before
     * setupView runs.
     */
    var type: Int = Constant.SCREENSHOT_REMOVER
    lateinit var adapter: FileItemForRemoveAdapter
    private var junkAdapter: ExpandableJunkAdapter? = null
    /**
     * getListSection appends to this list, so every rebuild clears it first; otherwise the
     * sections would appear twice.
     */
    lateinit var listOfSection: ArrayList<Section>
    private lateinit var deletingDialog: AlertDialog
    lateinit var sectionedAdapter: SectionedGridForRemoveAdapter
    /**
     * Selected grid items for the screenshot, duplicate and large-video flows; updateTopLayout
     * sums their sizes for the delete button.
     */
    private lateinit var listFilesSelected: ArrayList<ScannedForRemoveItem>
    /**
     * Selected junk entries, used only when type is JUNK_REMOVER.
     */
    private lateinit var listJunkSelected: ArrayList<JunkData>
    /**
     * Set to the batch size when deletion starts and counted down by both delete callbacks.
     */
    private var numberOfFileToDeleted = 0
    /**
     * Holds the confirm time in milliseconds until the first delete callback turns it into elapsed
     * time.
     */
    private var removeTime = 0L
    /**
     * Reset on each confirm so that only one callback per batch closes the deleting dialog.
     */
    private var isJunkRemoved = false
    private var allPath: Array<String>? = null
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * The item whose detail screen is open, read when that screen returns RESULT_OK.
     */
    private var curItemOpened: ScannedForRemoveItem? = null
    /**
     * Carries the once-a-second scan polls, so onDestroy can cancel every pending one at once.
     */
    private val handlerCheckScan = Handler(Looper.getMainLooper())

    /**
     * The launcher is registered at construction because androidx requires result launchers to be
     * registered before the activity reaches STARTED.
     */
    init {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // RESULT_OK from the detail screen makes this screen drop curItemOpened from
                    // the shared removeUtil data, the adapter and the selection, then rebuild the
                    // sections so the grid and the size total match.
                    curItemOpened?.let { item ->
                        val listTmp = arrayListOf(item)
                        // The type codes are JUNK_REMOVER for junk, SCREENSHOT_REMOVER for
                        // screenshots, DUPLICATE_REMOVER for duplicates and LARGE_VIDEO_REMOVER for
                        // large videos. JUNK_REMOVER never opens a detail screen, so it has no
                        // branch here.
                        when (type) {
                            Constant.SCREENSHOT_REMOVER -> JunkRemoverActivity.removeUtil!!.deleteItemsScreenshot(listTmp)
                            Constant.DUPLICATE_REMOVER -> JunkRemoverActivity.removeUtil!!.deleteItemsDuplicate(listTmp)
                            Constant.LARGE_VIDEO_REMOVER -> JunkRemoverActivity.removeUtil!!.deleteItemsLargeVideo(listTmp)
                        }
                        // The order matters: the shared data drops the item before getListSection
                        // rebuilds the sections from it, so the rebuilt sections no longer contain
                        // it.
                        adapter.removeItem(listTmp)
                        listFilesSelected.removeAll(listTmp.toSet())
                        listOfSection.clear()
                        getListSection()
                        sectionedAdapter.setSections(listOfSection)
                        updateTopLayout()
                    }
                }
            }
    }

    /**
     * The order matters: initData sets type and the lists that setupView and the listeners read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemoverBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        setupView()
        handleEvent()
    }

    /**
     * The scan runs elsewhere. Until JunkRemoverActivity reports it finished, this method re-posts
     * itself every 1000 ms on the main looper, with no limit on retries while the screen lives.
     */
    private fun setupJunkRecyclerview() {
        // May flip isScanComplete to true just before the check below.
        checkScanComplete()
        if (isScanComplete) {
            lifecycleScope.launch(Dispatchers.Main) {
                val listOfJunkFile = JunkRemoverActivity.removeUtil!!.getListOfJunkFile()
                for (junkType in listOfJunkFile) {
                    Log.e("RemoverActivity",junkType.subList.size.toString())
                }
                junkAdapter = ExpandableJunkAdapter(
                    this@RemoverActivity,
                    listOfJunkFile,
                    this@RemoverActivity
                )
                binding.rvToRemove.layoutManager = LinearLayoutManager(this@RemoverActivity)
                // Passing true to swapAdapter removes and recycles the views already shown, so no
                // rows from an earlier adapter remain.
                binding.rvToRemove.swapAdapter(junkAdapter, true)
                // Hides the scanning state and shows the list now that it has content.
                processed()
            }
        } else {
            handlerCheckScan.postDelayed({
                setupJunkRecyclerview()
            }, 1000)
        }
    }

    private fun initData() {
        // A missing extra defaults to SCREENSHOT_REMOVER, the screenshot flow, which matches the
        // field's initial value.
        type = intent.getIntExtra("KEY_REMOVE", Constant.SCREENSHOT_REMOVER)
        listOfSection = arrayListOf<Section>()
        listFilesSelected = arrayListOf<ScannedForRemoveItem>()
        listJunkSelected = arrayListOf<JunkData>()
        // Registers this screen as FileUtil's receiver for delete results.
        FileUtil.setProgressDoneCallback(this)
        // Starts the delete button at a zero total in its inactive style.
        updateTopLayout()
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume, so this activity is the registered callback whenever it is
        // back in the foreground.
        FileUtil.setProgressDoneCallback(this)
    }

    override fun onDestroy() {
        // The wait for the scan ends with the screen.
        handlerCheckScan.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Only reads the static done flag that matches type. A type outside the four constants matches
     * no branch, so isScanComplete stays false and the setup methods keep re-posting themselves.
     */
    private fun checkScanComplete() {
        when (type) {
            Constant.JUNK_REMOVER -> {
                if (JunkRemoverActivity.isDoneJunk) {
                    isScanComplete = true
                }
            }

            Constant.SCREENSHOT_REMOVER -> {
                if (JunkRemoverActivity.isDoneScreenshot) {
                    isScanComplete = true
                }
            }

            Constant.DUPLICATE_REMOVER -> {
                if (JunkRemoverActivity.isDoneDuplicate) {
                    isScanComplete = true
                }
            }

            Constant.LARGE_VIDEO_REMOVER -> {
                if (JunkRemoverActivity.isDoneLargeVideo) {
                    isScanComplete = true
                }
            }
        }
    }

    /**
     * Appends the sections for the current type, built from the map that removeUtil keeps for it.
     * It adds nothing when removeUtil is null or type is JUNK_REMOVER.
     */
    private fun getListSection() {
        val removeUtil = JunkRemoverActivity.removeUtil
        if (removeUtil != null) {
            when (type) {
                Constant.SCREENSHOT_REMOVER -> {
                    listOfSection.addAll(
                        removeUtil.getListOfSection(
                            removeUtil.getMapOfScreenshot(),
                            Constant.SCREENSHOT_REMOVER
                        )
                    )
                }


                Constant.DUPLICATE_REMOVER -> {
                    listOfSection.addAll(
                        removeUtil.getListOfSection(
                            removeUtil.getMapOfDuplicate(),
                            Constant.DUPLICATE_REMOVER
                        )
                    )
                }

                Constant.LARGE_VIDEO_REMOVER -> {
                    listOfSection.addAll(
                        removeUtil.getListOfSection(
                            removeUtil.getMapOfLargeVideo(),
                            Constant.LARGE_VIDEO_REMOVER
                        )
                    )
                }
            }
        }
        // The bottom ad is requested only when there are at least two sections. Each rebuild that
        // meets this, including the rebuilds after a deletion, calls showAd again.
        if (listOfSection.size >= 2) {
            showAd()
        }
    }

    /**
     * Builds the progress dialog, shown while files are being removed. It is stored in
     * deletingDialog so that the delete callbacks can dismiss it later.
     */
    private fun showDialogDeleting() {
        val dialogBinding = DialogRecoveringBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(this)
        builder.setView(dialogBinding.root)
        deletingDialog = builder.create()
        dialogBinding.tvRecoveringTitle.text = getString(R.string.removing)
        dialogBinding.tvRecoveringContent.text =
            getString(R.string.it_may_take_a_few_seconds_to_remove_the_file_s_please_wait)
        deletingDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Taps outside cannot close it; only a delete callback dismisses it.
        deletingDialog.setCanceledOnTouchOutside(false)
        deletingDialog.show()
    }

    /**
     * Listeners are attached before the grid exists, because the grid is built later once the scan
     * is done. Every handler that touches sectionedAdapter therefore checks whether it is
     * initialized and does nothing before then.
     */
    private fun handleEvent() {
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.icSelectAll.setOnClickListener {
            if (::sectionedAdapter.isInitialized) {
                // Tapping toggles: all selected clears every item, otherwise every item is
                // selected. The adapter then reports the change back through onSelectAllClick or
                // onCancelAllClick.
                if (sectionedAdapter.isSelectAll()) {
                    sectionedAdapter.cancelAllItem()
                } else {
                    sectionedAdapter.selectAllItem()
                }
                updateSelectAllLayout()
            }
        }


        binding.switchSmartChoice.setOnCheckedChangeListener { _, isChecked ->
            if (::sectionedAdapter.isInitialized) {
                // Checking calls the adapter's selectAllItemWithoutRecommend; unchecking clears
                // the whole selection.
                if (isChecked) {
                    sectionedAdapter.selectAllItemWithoutRecommend()
                } else {
                    sectionedAdapter.cancelAllItem()
                }
            }
        }
        binding.btnDelete.setOnClickListener {
            // With nothing selected in either list, the tap does nothing.
            if (listFilesSelected.size > 0 || listJunkSelected.size > 0) {
                showDialogConfirmDelete()
            }
        }
    }

    /**
     * Assumes sectionedAdapter is initialized; its callers run only after the grid exists or after
     * checking that it does.
     */
    private fun updateSelectAllLayout() {
        if (sectionedAdapter.isSelectAll()) {
            binding.icSelectAll.setImageResource(R.drawable.ic_selected)
        } else {
            binding.icSelectAll.setImageResource(R.drawable.ic_unselected_in_change_theme)
        }
    }

    private fun setupView() {
        checkScanComplete()
        // Shows the scanning state first; processed swaps it for the list when the data is ready.
        if (!isScanComplete) {
            processing()
        }
        if (type == Constant.JUNK_REMOVER) {
            setupJunkRecyclerview()
        } else {
            // Non-junk flows show the grid with no top margin on the RecyclerView.
            val params = binding.rvToRemove.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = 0
            binding.rvToRemove.layoutParams = params
            setupRecyclerview()
        }
        when (type) {
            Constant.JUNK_REMOVER -> {
                binding.tvTitle.text = getString(R.string.junk_remover)
            }

            Constant.SCREENSHOT_REMOVER -> {
                binding.tvTitle.text = getString(R.string.screenshots_remover)
            }

            Constant.DUPLICATE_REMOVER -> {
                binding.tvTitle.text = getString(R.string.duplicate_remover)
            }

            Constant.LARGE_VIDEO_REMOVER -> {
                binding.tvTitle.text = getString(R.string.large_videos)
            }
        }
    }

    private fun setupRecyclerview() {
        checkScanComplete()
        // Builds the sections on the main thread; the launch below then creates the adapters and
        // attaches them.
        if (isScanComplete) {
            getListSection()
            lifecycleScope.launch(Dispatchers.IO) {
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.rvToRemove.setHasFixedSize(true)

                    // Three columns; the sectioned adapter puts a header row from R.layout.section
                    // above each section.
                    binding.rvToRemove.layoutManager =
                        MyGridLayoutManager(this@RemoverActivity, 3, GridLayoutManager.VERTICAL, false)
                    // This item adapter is created before sectionedAdapter, which wraps it; it
                    // reports selection and detail taps back through OnClickItemToRemove.
                    adapter = FileItemForRemoveAdapter(
                        this@RemoverActivity,
                        type,
                        this@RemoverActivity
                    )
                    sectionedAdapter = SectionedGridForRemoveAdapter(
                        this@RemoverActivity,
                        R.layout.section,
                        R.id.tvDate,
                        R.id.tvSelectAll,
                        binding.rvToRemove,
                        adapter,
                        true
                    )
                    sectionedAdapter.setSections(listOfSection)
                    binding.rvToRemove.adapter = sectionedAdapter
                    processed()
                }
            }
        } else {
            // Not done yet: checks again in one second through the same handler that onDestroy
            // clears.
            handlerCheckScan.postDelayed({
                setupRecyclerview()
            }, 1000)
        }
    }

    private fun processing() {
        binding.rvToRemove.visibility = View.GONE
        binding.layoutStateScanning.visibility = View.VISIBLE
    }

    /**
     * JUNK_REMOVER shows no extra header control. SCREENSHOT_REMOVER and LARGE_VIDEO_REMOVER show
     * select-all, and DUPLICATE_REMOVER shows the smart-choice switch.
     */
    fun processed() {
        when (type) {
            Constant.JUNK_REMOVER -> {

            }

            Constant.SCREENSHOT_REMOVER -> {
                binding.layoutSelectAll.visibility = View.VISIBLE
            }

            Constant.DUPLICATE_REMOVER -> {
                binding.layoutSmartChoice.visibility = View.VISIBLE
            }

            Constant.LARGE_VIDEO_REMOVER -> {
                binding.layoutSelectAll.visibility = View.VISIBLE
            }
        }
        // Runs for every type, so the scanning state always gives way to the list.
        binding.layoutStateScanning.visibility = View.GONE
        binding.rvToRemove.visibility = View.VISIBLE
    }

    /**
     * Sums the sizes in the active selection list. For example, files of 1,000,000 and 500,000
     * bytes give 1,500,000, formatted by FileUtil into the button label.
     */
    private fun updateTopLayout() {
        var totalSize = 0L
        if (type != Constant.JUNK_REMOVER) {
            listFilesSelected.forEach {
                totalSize += it.sizeInByte
            }
        } else {
            listJunkSelected.forEach {
                totalSize += it.sizeInByte
            }
        }
        binding.btnDelete.text =
            getString(R.string.delete) + "(" + FileUtil.getFormattedFileLength(totalSize) + ")"
        // The background follows the byte total, while the text color follows whether either list
        // holds anything. A selection made only of zero-byte items therefore gets the inactive
        // background with the red text.
        binding.btnDelete.setBackgroundResource(if (totalSize > 0L) R.drawable.btn_delete_active else R.drawable.bg_btn_recover_inactive)
        binding.btnDelete.setTextColor(Color.parseColor(if (listFilesSelected.isEmpty() && listJunkSelected.isEmpty()) "#8D8D8D" else "#EE052F"))
    }

    /**
     * Reads the isSelected flag as set on the item by the adapter that calls this method.
     */
    override fun onClickSelect(item: ScannedForRemoveItem) {
        if (item.isSelected) {
            listFilesSelected.add(item)
        } else {
            listFilesSelected.remove(item)
        }
        updateTopLayout()
        updateSelectAllLayout()
    }

    override fun onClickGoToDetail(item: ScannedForRemoveItem) {
        // Stored before the ad is shown so that the result callback knows which item the detail
        // screen was about.
        curItemOpened = item
        when (type) {
            Constant.SCREENSHOT_REMOVER, Constant.DUPLICATE_REMOVER -> {
                // The interstitial is shown first; the detail screen opens from its completion
                // block. Screenshots and duplicates open the photo viewer, large videos open the
                // video viewer, and junk opens nothing.
                MainActivity.showAdsInter(this) {
                    val intent =
                        Intent(this, DetailPhotoActivity::class.java).apply {
                            // COME_FROM REMOVE tells the detail screen that this remover opened it.
                            putExtra("KEY_PATH", item.path)
                            putExtra("COME_FROM", Constant.REMOVE)
                        }
                    openDetailActivityForResult(intent)
                }
            }

            Constant.LARGE_VIDEO_REMOVER -> {
                MainActivity.showAdsInter(this) {
                    val intent =
                        Intent(this, DetailVideoActivity::class.java).apply {
                            putExtra("KEY_PATH", item.path)
                            putExtra("COME_FROM", Constant.REMOVE)
                        }
                    openDetailActivityForResult(intent)
                }
            }
        }
    }

    override fun onRecoveredSuccessful() {
    }

    override fun onRecoveredUnSuccessful() {

    }

    /**
     * Deletion runs on IO, over a copy of the selection, and its outcome arrives through the
     * OnProgressDone callbacks; FileUtil reports a file that fails and goes on with the next.
     */
    private fun deleteSelectedFiles() {
        if (type != Constant.JUNK_REMOVER) {
            // Matches the number of files, so the countdown in the callbacks reaches zero with the
            // last one. For example, three files take the counter 3, 2, 1, 0.
            numberOfFileToDeleted = listFilesSelected.size
            val items = ArrayList(listFilesSelected)
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    items.forEach {
                        FileUtil.deleteFile(this@RemoverActivity, it.path)
                    }
                } catch (e: Exception) {
                }
            }
        }else{
            // The junk flow counts junk entries the same way.
            numberOfFileToDeleted = listJunkSelected.size
            val items = ArrayList(listJunkSelected)
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    items.forEach {
                        FileUtil.deleteFile(this@RemoverActivity, it.path)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun showDialogConfirmDelete() {
        val dialogBinding = DialogConfirmBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(this)
        builder.setView(dialogBinding.root)
        val dialog = builder.create()
        dialogBinding.tvConfirmTitle.text = getString(R.string.confirm_delete)
        dialogBinding.tvConfirmContent.text =
            getString(R.string.the_file_s_will_be_completely_deleted_and_cannot_be_recovered)
        dialogBinding.btnCancel.text = getString(R.string.cancel)
        dialogBinding.btnOk.text = getString(R.string.delete)
        dialogBinding.btnOk.setBackgroundResource(R.drawable.bg_btn_delete)
        dialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.btnOk.setOnClickListener {
            // The dialog is created and shown before deletion starts, so deletingDialog exists
            // when the first callback arrives.
            showDialogDeleting()
            // The start time and the reset flag must be set before the deletes begin, because
            // their callbacks read both.
            removeTime = System.currentTimeMillis()
            isJunkRemoved = false
            deleteSelectedFiles()
            dialog.dismiss()
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    override fun onDeletedSuccessful() {
        // Each delete result decrements this counter, and the list and adapter cleanup runs only
        // once it reaches zero, so that cleanup happens a single time after the last file of the
        // batch reports back. It is counted down on the main thread, where it is read. Only the
        // selected files that are gone are removed; one that could not be deleted stays listed.
        lifecycleScope.launch(Dispatchers.Main) {
            numberOfFileToDeleted--
            if (numberOfFileToDeleted <= 0) {
                listFilesSelected.retainAll { !File(it.path).exists() }
                listJunkSelected.retainAll { !File(it.path).exists() }
                when (type) {
                    Constant.JUNK_REMOVER -> {
                        // The junk adapter and the shared junk data drop the deleted entries. The
                        // selection is then cleared and the button reset, since the junk flow does
                        // not rebuild any sections.
                        junkAdapter?.deleteSelectedFile(listJunkSelected)
                        JunkRemoverActivity.removeUtil?.deleteJunkItems(listJunkSelected)
                        listJunkSelected.clear()
                        updateTopLayout()
                    }

                    Constant.SCREENSHOT_REMOVER -> {
                        // The shared data must lose the deleted files before updateRecyclerView
                        // rebuilds the sections from it.
                        JunkRemoverActivity.removeUtil?.deleteItemsScreenshot(listFilesSelected)
                        updateRecyclerView()
                    }

                    Constant.DUPLICATE_REMOVER -> {
                        JunkRemoverActivity.removeUtil?.deleteItemsDuplicate(listFilesSelected)
                        updateRecyclerView()

                    }

                    Constant.LARGE_VIDEO_REMOVER -> {
                        JunkRemoverActivity.removeUtil?.deleteItemsLargeVideo(listFilesSelected)
                        updateRecyclerView()

                    }
                }
            }
            // The deleting dialog stays visible for at least 3.5 seconds
            removeTime = (System.currentTimeMillis() - removeTime)
            // isJunkRemoved is reset to false on each confirm, so only the first callback of a
            // batch, success or failure, dismisses the dialog, shows the toast and may finish the
            // activity. Later callbacks skip this block.
            if (!isJunkRemoved) {
                // For example, a first callback 1,200 ms after confirm posts the dismissal and
                // toast 2,300 ms later; one at 4,000 ms runs them at once.
                isJunkRemoved = true
                if (removeTime < 3500L) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        deletingDialog.dismiss()
                        Toast.makeText(
                            this@RemoverActivity,
                            getString(R.string.deleted_successfully),
                            Toast.LENGTH_SHORT
                        ).show()
                        // Only the junk flow moves on to the success screen and closes this one;
                        // the other flows stay on the updated grid.
                        if (type == Constant.JUNK_REMOVER){
                            startActivity(Intent(this@RemoverActivity,RemovedSuccessfullyActivity::class.java))
                            finish()
                        }
                    }, (3500L - removeTime))
                } else {
                    // Guards the dismiss in case the dialog was never created.
                    if (::deletingDialog.isInitialized) {
                        deletingDialog.dismiss()
                    }
                    Toast.makeText(
                        this@RemoverActivity,
                        getString(R.string.deleted_successfully),
                        Toast.LENGTH_SHORT
                    ).show()
                    if (type == Constant.JUNK_REMOVER){
                        startActivity(Intent(this@RemoverActivity,RemovedSuccessfullyActivity::class.java))
                        finish()
                    }
                }
            }
        }
    }

    override fun onDeletedUnSuccessful() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Both outcome callbacks count down the same counter, so a batch with mixed results
            // still reaches zero exactly once.
            numberOfFileToDeleted--
            if (numberOfFileToDeleted <= 0) {
                // Even after failures, the files that did get deleted are pruned from the shared
                // data and the views. Those still on disk stay listed.
                listFilesSelected.retainAll { !File(it.path).exists() }
                listJunkSelected.retainAll { !File(it.path).exists() }
                when (type) {
                    Constant.JUNK_REMOVER -> {
                        junkAdapter?.deleteSelectedFile(listJunkSelected)
                        JunkRemoverActivity.removeUtil!!.deleteJunkItems(listJunkSelected)
                        listJunkSelected.clear()
                        updateTopLayout()
                    }
                    Constant.SCREENSHOT_REMOVER -> {
                        JunkRemoverActivity.removeUtil!!.deleteItemsScreenshot(listFilesSelected)
                        updateRecyclerView()
                    }

                    Constant.DUPLICATE_REMOVER -> {
                        JunkRemoverActivity.removeUtil!!.deleteItemsDuplicate(listFilesSelected)
                        updateRecyclerView()

                    }

                    Constant.LARGE_VIDEO_REMOVER -> {
                        JunkRemoverActivity.removeUtil!!.deleteItemsLargeVideo(listFilesSelected)
                        updateRecyclerView()

                    }
                }
            }
            // The same isJunkRemoved guard as on success: the start time is kept, and only the
            // first callback of a batch posts the dismiss and the toast.
            val elapsed = System.currentTimeMillis() - removeTime
            // Later callbacks of the batch stop here, since the first one has already scheduled
            // the dismissal.
            if (isJunkRemoved) return@launch
            isJunkRemoved = true
            if (elapsed < 3500L) {
                Handler(Looper.getMainLooper()).postDelayed({
                    deletingDialog.dismiss()
                    Toast.makeText(
                        this@RemoverActivity,
                        getString(R.string.delete_unsuccessfully),
                        Toast.LENGTH_SHORT
                    ).show()
                }, (3500L - elapsed))
            } else {
                // More than 3.5 seconds have passed, so the dialog closes and the failure toast
                // shows at once.
                deletingDialog.dismiss()
                Toast.makeText(
                    this@RemoverActivity,
                    getString(R.string.delete_unsuccessfully),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    /**
     * Does nothing before the grid exists. Otherwise it removes the pruned selection from the item
     * adapter, rebuilds the sections from the already-updated shared data, and then empties the
     * selection and resets the delete button.
     */
    private fun updateRecyclerView() {
        if (::adapter.isInitialized) {
            adapter.removeItem(listFilesSelected)
            listOfSection.clear()
            getListSection()
            sectionedAdapter.setSections(listOfSection)
            listFilesSelected.clear()
            updateTopLayout()
        }
    }

    /**
     * The result arrives in the callback registered in init.
     */
    private fun openDetailActivityForResult(intent: Intent) {
        resultLauncher.launch(intent)
    }


    /**
     * Adds the section's items as given, without removing any that are already in the list.
     */
    override fun onSelectAllClick(listItem: ArrayList<ScannedForRemoveItem>) {
        listFilesSelected.addAll(listItem)
        updateTopLayout()
        updateSelectAllLayout()
    }

    /**
     * Removes every item of the section from the selection, however it was selected.
     */
    override fun onCancelAllClick(listItem: ArrayList<ScannedForRemoveItem>) {
        listFilesSelected.removeAll(listItem)
        updateTopLayout()
        updateSelectAllLayout()
    }

    /**
     * Removing the group's entries before adding them back keeps each one in the list only once.
     * For example, with A already selected and the group holding A and B, the list ends with A and
     * B once each.
     */
    override fun onSelectAllJunk(junkGroup: JunkDataType) {
        listJunkSelected.removeAll(junkGroup.subList)
        listJunkSelected.addAll(junkGroup.subList)
        updateTopLayout()
    }

    override fun onCancelAllJunk(junkGroup: JunkDataType) {
        listJunkSelected.removeAll(junkGroup.subList)
        updateTopLayout()
    }

    /**
     * Reads isSelected as already set on the entry by the junk adapter.
     */
    override fun onSelectJunk(item: JunkData) {
        if (item.isSelected) {
            listJunkSelected.add(item)
        } else {
            listJunkSelected.remove(item)
        }
        updateTopLayout()
    }

    /**
     * The remote config value picks the ad format for layoutAdsBottom. Values 1 to 5 map to a
     * collapsible banner, a normal native ad, a small native ad, a standard banner or a large
     * banner. Any other value adds no ad.
     */
    private fun showAd() {
        when (RemoteConfigUtil.typeSelectRemoverScreen()) {
            1L -> {
                AdsUtil.addCollapsibleBanner(
                    this,
                    binding.layoutAdsBottom,
                    AdsUtil.getKeyCollapsibleBanner(this, "COLLAPSIBLE_BANNER_SELECT_REMOVER")
                )
            }

            2L -> {
                AdsUtil.showNativeAds(
                    this,
                    "NATIVE_SELECT_REMOVER",
                    binding.layoutAdsBottom,
                    R.layout.admob_native_normal,
                    R.layout.shimmer_native_normal
                )
            }

            3L -> {
                AdsUtil.showNativeAds(
                    this,
                    "NATIVE_SELECT_REMOVER",
                    binding.layoutAdsBottom,
                    R.layout.admob_native_small,
                    R.layout.shimmer_native_small
                )
            }

            4L -> {
                AdsUtil.addAdmobBanner(
                    this,
                    binding.layoutAdsBottom,
                    AdsUtil.getKeyBannerAd(this, "BANNER_SELECT_REMOVER"),
                    AdmobBanner.SIZE.BANNER
                )
            }


            5L -> {
                AdsUtil.addAdmobBanner(
                    this,
                    binding.layoutAdsBottom,
                    AdsUtil.getKeyBannerAd(this, "BANNER_SELECT_REMOVER"),
                    AdmobBanner.SIZE.LARGE_BANNER
                )
            }
        }
    }

}
