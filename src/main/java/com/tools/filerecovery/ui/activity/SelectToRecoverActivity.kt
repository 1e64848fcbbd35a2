/*
 * Lists the scanned files of one folder for one file type, lets the user pick files, and then
 * recovers or deletes the picked ones. The folder's sections are read from ScanActivity.scanUtil
 * on a background thread. They are then shown through a FileItemAdapter wrapped in a
 * SectionedGridAdapter, which reports taps back through OnClickItemToSelect. The picks are kept in
 * listFilesSelected, and updateTopLayout mirrors them in the header buttons and the title.
 * FileUtil reports each recovered or deleted file through the OnProgressDone callbacks. Counters
 * set from the selection size find the last report, which then closes the batch.
 */
package com.tools.filerecovery.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.tools.filerecovery.R
import com.tools.filerecovery.base.BaseActivity
import com.tools.filerecovery.constant.Constant
import com.tools.filerecovery.databinding.ActivitySelectToRecoverBinding
import com.tools.filerecovery.databinding.DialogConfirmBinding
import com.tools.filerecovery.databinding.DialogRecoveringBinding
import com.tools.filerecovery.interfaces.OnClickItemToSelect
import com.tools.filerecovery.interfaces.OnProgressDone
import com.tools.filerecovery.model.ScannedItem
import com.tools.filerecovery.ui.adapter.FileItemAdapter
import com.tools.filerecovery.ui.adapter.SectionedGridAdapter
import com.tools.filerecovery.ui.custom.MyGridLayoutManager
import com.tools.filerecovery.util.FileUtil
import com.tools.filerecovery.util.RemoteConfigUtil

import io.sad.monster.ads.AdmobBanner
import io.sad.monster.util.AdsUtil

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectToRecoverActivity : BaseActivity(), OnProgressDone, OnClickItemToSelect {
    /**
     * Read from the intent in setupView. It chooses the list layout, the adapter's item mode and
     * the detail screen, and it is passed to FileUtil.recoverFile and
     * RecoveredSuccessfulActivity.curType.
     */
    var type = Constant.TYPE_PHOTOS
    lateinit var binding: ActivitySelectToRecoverBinding
    /**
     * After setupView this is never null, because it falls back to the unknown_directory string.
     * The later folderName!! calls depend on that, and the value is the key passed to
     * getListOfSection.
     */
    private var folderName: String? = null
    private var size: String? = null
    /**
     * Created anew by each showDialogRecovering call and kept so that the last recovery report can
     * dismiss it.
     */
    private var recoveringDialog: AlertDialog? = null
    /**
     * Assigned only on the main thread after the sections have loaded. Any read before then throws
     * UninitializedPropertyAccessException, which is why onDeletedSuccessful checks isInitialized
     * first.
     */
    lateinit var adapter: FileItemAdapter
    lateinit var sectionedAdapter: SectionedGridAdapter
    /**
     * Set to the selection size when a batch starts and counted down once per report from
     * FileUtil. Reaching zero or below marks the last file.
     */
    private var numberOfFileToRecovered = 0
    private var numberOfFileToDeleted = 0
    /**
     * Holds the wall-clock start of a recovery batch, stamped when OK is pressed. When the last
     * file reports, it is overwritten with the elapsed milliseconds.
     */
    private var recoverTime = 0L

    /**
     * Created in setupView, before any click can read it. It holds the selected items in the order
     * they were picked.
     */
    private lateinit var listFilesSelected: ArrayList<ScannedItem>

    /**
     * True from onResume until onDestroy. The success path dismisses the recovering dialog only
     * while this is set.
     */
    private var isActive = false
    /**
     * The item whose detail screen was opened last. The result callback acts on it when the screen
     * returns.
     */
    private var curItemOpened: ScannedItem? = null
    /**
     * Registering as a field initializer runs during construction, which meets the AndroidX rule
     * that launchers be registered before the activity reaches STARTED.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // A RESULT_OK from a detail screen removes the opened item from the scan data, from
            // this list and from the selection. The sections and the header are then rebuilt.
            curItemOpened?.let {
                // The item is wrapped in a one-element list because deleteItems and removeItem
                // take lists.
                val list = ArrayList<ScannedItem>()
                list.add(it)
                ScanActivity.scanUtil?.deleteItems(list, this)
                adapter.removeItem(list)
                listFilesSelected.removeAll(list.toSet())
                sectionedAdapter.setSections(ScanActivity.scanUtil!!.getListOfSection(folderName!!))
                updateTopLayout()
            }
        }
    }

    /**
     * The binding has to exist before the other steps touch its views. setupView reads the intent
     * and starts the asynchronous list load, so the list shows the spinner until the load ends.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectToRecoverBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupTheme()
        initData()
        setupView()
        handleEvent()
        showAd()
    }

    private fun setupTheme() {
        // MULTIPLY blends the fixed colour into the spinner's indeterminate drawable instead of
        // replacing its shape.
        binding.progressBar.indeterminateDrawable.setColorFilter(
            Color.parseColor("#4C5DFF"),
            PorterDuff.Mode.MULTIPLY
        )
    }

    private fun initData() {
        // Empties the shared recovered list so that results from an earlier visit do not carry
        // over into this screen.
        RecoveredSuccessfulActivity.listRecovered.clear()
    }

    private fun processing() {
        // Shows the spinner in place of the list while the sections load. processed reverses both
        // views.
        binding.progressBar.visibility = View.VISIBLE
        binding.rvSelectToRecover.visibility = View.GONE
    }

    fun processed() {
        binding.progressBar.visibility = View.GONE
        binding.rvSelectToRecover.visibility = View.VISIBLE
    }

    private fun handleEvent() {
        // The system back gesture and the on-screen back button both just close the screen,
        // whatever batch is running.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        binding.btnBack.setOnClickListener { finish() }

        binding.btnRecover.setOnClickListener {
            // With nothing selected, Recover and Trash do nothing, so no dialog opens and no
            // counter is touched.
            if (listFilesSelected.isNotEmpty()) {
                showDialogConfirmRecover()
            }
        }

        binding.btnTrash.setOnClickListener {
            if (listFilesSelected.isNotEmpty()) {
                showDialogConfirmDelete()
            }
        }
    }

    private fun recoverSelectedFiles() {
        // Emptying the list here means the isNotEmpty check in onRecoveredUnSuccessful only sees
        // entries added during this batch.
        RecoveredSuccessfulActivity.listRecovered.clear()
        // For example, with 3 files selected, FileUtil reports three times, and only the third
        // report brings the counter to 0.
        numberOfFileToRecovered = listFilesSelected.size
        // Files are processed one after another off the main thread, from a copy of the selection
        // taken here. FileUtil reports a file that fails and goes on with the next.
        val items = ArrayList(listFilesSelected)
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                items.forEach { item ->
                    FileUtil.recoverFile(this@SelectToRecoverActivity, item.path, type)
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun deleteSelectedFiles() {
        // Set before the coroutine starts, so even a very fast report counts down from the full
        // selection size.
        numberOfFileToDeleted = listFilesSelected.size
        // As for recovery, the loop runs over a copy of the selection.
        val items = ArrayList(listFilesSelected)
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                items.forEach { item ->
                    FileUtil.deleteFile(this@SelectToRecoverActivity, item.path)
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun setupView() {
        // onResume registers the callback again each time the screen returns to the front.
        FileUtil.setProgressDoneCallback(this)
        // The type defaults to TYPE_PHOTOS when the extra is absent, which selects the photo layout
        // and the photo detail screen.
        type = intent.getIntExtra("KEY_TYPE", Constant.TYPE_PHOTOS)
        val folderName = intent.getStringExtra("KEY_FOLDER_NAME")
        if (folderName != null) this.folderName = folderName
        val size = intent.getStringExtra("KEY_SIZE")
        if (size != null) this.size = size
        if (this.folderName == null) this.folderName = getString(R.string.unknown_directory)
        if (this.size == null) this.size = ""
        // The title first shows the size passed in the intent. updateTopLayout later puts the
        // adapter's item count in its place.
        binding.tvTitle.text = "${this.folderName} (${this.size})"
        binding.btnRecover.text = getString(R.string.recover) + " (0)"
        // A fresh, empty selection. The button label above starts at a count of 0 to match.
        listFilesSelected = ArrayList()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        processing()
        // Audio and document lists (TYPE_AUDIO and TYPE_DOCUMENT) drop the list's margins.
        if (type == Constant.TYPE_AUDIO || type == Constant.TYPE_DOCUMENT) {
            val params = binding.rvSelectToRecover.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            binding.rvSelectToRecover.layoutParams = params
        }
        // Filled on the IO dispatcher, then handed to a nested Main launch. If scanUtil is null,
        // the list stays empty and an empty adapter is shown.
        val list = ArrayList<SectionedGridAdapter.Section>()
        lifecycleScope.launch(Dispatchers.IO) {
            ScanActivity.scanUtil?.let {
                list.addAll(it.getListOfSection(folderName!!))
            }
            lifecycleScope.launch(Dispatchers.Main) {
                // The list's size does not depend on its content, so item changes do not trigger a
                // full relayout.
                binding.rvSelectToRecover.setHasFixedSize(true)
                // Photos and videos (TYPE_PHOTOS and TYPE_VIDEO) use a three-column grid. Every
                // other type uses a single-column list, and the sectioned adapter is told which
                // layout is in use.
                val isGridLayout: Boolean = when (type) {
                    Constant.TYPE_PHOTOS, Constant.TYPE_VIDEO -> {
                        binding.rvSelectToRecover.layoutManager = MyGridLayoutManager(
                            this@SelectToRecoverActivity,
                            3,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                        true
                    }

                    else -> {
                        binding.rvSelectToRecover.layoutManager =
                            LinearLayoutManager(this@SelectToRecoverActivity)
                        false
                    }
                }
                // The activity is passed both as the context and as the OnClickItemToSelect
                // listener for selection and detail taps.
                adapter = FileItemAdapter(this@SelectToRecoverActivity, type, this@SelectToRecoverActivity)
                // Wraps the item adapter with section headers inflated from R.layout.section. The
                // header's tvDate and tvSelectAll views are what the select-all and cancel-all
                // callbacks come from.
                sectionedAdapter = SectionedGridAdapter(
                    this@SelectToRecoverActivity,
                    R.layout.section,
                    R.id.tvDate,
                    R.id.tvSelectAll,
                    binding.rvSelectToRecover,
                    adapter,
                    isGridLayout
                )
                sectionedAdapter.setSections(list)
                binding.rvSelectToRecover.adapter = sectionedAdapter
                processed()
            }
        }
    }

    /**
     * Refreshes the header from the selection. For example, with 2 selected it shows "Recover (2)"
     * with the active background, blue text and the active trash icon, and with 0 it shows the
     * grey inactive state. adapter must already be set up.
     */
    private fun updateTopLayout() {
        binding.btnRecover.text =
            getString(R.string.recover) + " (" + listFilesSelected.size.toString() + ")"
        binding.btnRecover.setBackgroundResource(
            if (listFilesSelected.isNotEmpty()) R.drawable.bg_btn_recover_active
            else R.drawable.bg_btn_recover_inactive
        )
        binding.btnRecover.setTextColor(
            Color.parseColor(if (listFilesSelected.isNotEmpty()) "#4C5DFF" else "#8D8D8D")
        )
        binding.btnTrash.setImageResource(
            if (listFilesSelected.isNotEmpty()) R.drawable.ic_trash_active
            else R.drawable.ic_trash_inactive
        )
        binding.tvTitle.text = "$folderName (${adapter.itemCount})"
    }

    override fun onRecoveredSuccessful() {
        // Each file reports back separately. The counter starts at the number of selected files
        // and is counted down on the main thread, so the finish steps run once, when it reaches
        // zero.
        lifecycleScope.launch(Dispatchers.Main) {
            numberOfFileToRecovered--
            if (numberOfFileToRecovered <= 0) {
                // For example, if the last report arrives 1200 ms after OK, recoverTime becomes
                // 1200 and the finish steps are posted with a 2300 ms delay.
                recoverTime = System.currentTimeMillis() - recoverTime
                // Keep the recovering dialog on screen for at least 3.5 seconds
                if (recoverTime < 3500) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        Toast.makeText(
                            this@SelectToRecoverActivity,
                            getString(R.string.recovered_successfully),
                            Toast.LENGTH_SHORT
                        ).show()
                        // The isActive check stops the dismiss from running after onDestroy has
                        // cleared the flag.
                        if (isActive && recoveringDialog != null) recoveringDialog!!.dismiss()
                        // curType is set before navigation so the result screen knows which type
                        // was recovered.
                        RecoveredSuccessfulActivity.curType = type
                        // MainActivity.showAdsInter receives the navigation as its callback and
                        // opens the results screen through it.
                        MainActivity.showAdsInter(this@SelectToRecoverActivity) {
                            startActivity(
                                Intent(
                                    this@SelectToRecoverActivity,
                                    RecoveredSuccessfulActivity::class.java
                                )
                            )
                        }
                    }, 3500 - recoverTime)
                } else {
                    Toast.makeText(
                        this@SelectToRecoverActivity,
                        getString(R.string.recovered_successfully),
                        Toast.LENGTH_SHORT
                    ).show()
                    if (isActive && recoveringDialog != null) recoveringDialog!!.dismiss()
                    RecoveredSuccessfulActivity.curType = type
                    MainActivity.showAdsInter(this@SelectToRecoverActivity) {
                        startActivity(
                            Intent(
                                this@SelectToRecoverActivity,
                                RecoveredSuccessfulActivity::class.java
                            )
                        )
                    }
                }

            }
        }
    }

    override fun onRecoveredUnSuccessful() {
        lifecycleScope.launch(Dispatchers.Main) {
            // A failure counts down the batch like a success. Once a file of the batch has been
            // recovered, the batch ends on the success path, which shows the recovered files;
            // else the last report ends the recovering dialog, with the same 3.5 s minimum
            // display time as the success path.
            if (RecoveredSuccessfulActivity.listRecovered.isNotEmpty()) {
                onRecoveredSuccessful()
                return@launch
            }
            numberOfFileToRecovered--
            if (numberOfFileToRecovered > 0) return@launch
            // Same conversion as on the success path: start timestamp in, elapsed milliseconds
            // out.
            recoverTime = System.currentTimeMillis() - recoverTime
            if (recoverTime < 3500) {
                Handler(Looper.getMainLooper()).postDelayed({
                    Toast.makeText(
                        this@SelectToRecoverActivity,
                        getString(R.string.recover_unsuccessful),
                        Toast.LENGTH_SHORT
                    ).show()
                    recoveringDialog!!.dismiss()
                }, 3500 - recoverTime)
            } else {
                Toast.makeText(
                    this@SelectToRecoverActivity,
                    getString(R.string.recover_unsuccessful),
                    Toast.LENGTH_SHORT
                ).show()
                recoveringDialog!!.dismiss()
            }
        }
    }

    override fun onDeletedSuccessful() {
        // The count-down happens on the main thread, so reports arriving from the IO coroutine
        // update the counter one at a time.
        lifecycleScope.launch(Dispatchers.Main) {
            numberOfFileToDeleted--
            if (::adapter.isInitialized && numberOfFileToDeleted <= 0) {
                Toast.makeText(
                    this@SelectToRecoverActivity,
                    getString(R.string.deleted_successfully),
                    Toast.LENGTH_SHORT
                ).show()
                // Deleted items are removed from the shared scan data first. The sections for this
                // folder are then rebuilt from that data, so the headers match the remaining
                // items. Only the files that are gone count as deleted.
                val deleted = ArrayList(listFilesSelected.filter { !File(it.path).exists() })
                ScanActivity.scanUtil?.deleteItems(deleted, this@SelectToRecoverActivity)
                adapter.removeItem(deleted)
                sectionedAdapter.setSections(ScanActivity.scanUtil!!.getListOfSection(folderName!!))
                // Dropping them from the selection afterwards returns the buttons to their
                // inactive state in updateTopLayout, unless a file could not be deleted.
                listFilesSelected.removeAll(deleted.toSet())
                updateTopLayout()
            }
        }
    }

    override fun onDeletedUnSuccessful() {
        lifecycleScope.launch(Dispatchers.Main) {
            // A failed file still counts toward the batch, so the toast and the list refresh run
            // after the last report, whatever its outcome.
            numberOfFileToDeleted--
            if (numberOfFileToDeleted <= 0) {
                Toast.makeText(
                    this@SelectToRecoverActivity,
                    getString(R.string.delete_unsuccessfully),
                    Toast.LENGTH_SHORT
                ).show()
                // As on success, only the selected files that are gone leave the scan data, the
                // list and the selection; those that could not be deleted stay.
                val deleted = ArrayList(listFilesSelected.filter { !File(it.path).exists() })
                ScanActivity.scanUtil?.deleteItems(deleted, this@SelectToRecoverActivity)
                adapter.removeItem(deleted)
                sectionedAdapter.setSections(ScanActivity.scanUtil!!.getListOfSection(folderName!!))
                listFilesSelected.removeAll(deleted.toSet())
                updateTopLayout()
            }
        }
    }

    /**
     * On OK, the recovering dialog is shown and the start time stamped before the work is
     * launched. That way recoverTime is already set when the first report arrives.
     */
    private fun showDialogConfirmRecover() {
        val dialogBinding = DialogConfirmBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnOk.setOnClickListener {
            showDialogRecovering()
            recoverTime = System.currentTimeMillis()
            recoverSelectedFiles()
            dialog.dismiss()
        }
        // The transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Reuses the confirm layout and swaps in the delete title, warning text, button labels and
     * delete-style OK background.
     */
    private fun showDialogConfirmDelete() {
        val dialogBinding = DialogConfirmBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        dialogBinding.tvConfirmTitle.text = getString(R.string.confirm_delete)
        dialogBinding.tvConfirmContent.text =
            getString(R.string.the_file_s_will_be_completely_deleted_and_cannot_be_recovered)
        dialogBinding.btnCancel.text = getString(R.string.cancel)
        dialogBinding.btnOk.text = getString(R.string.delete)
        dialogBinding.btnOk.setBackgroundResource(R.drawable.bg_btn_delete)
        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnOk.setOnClickListener {
            deleteSelectedFiles()
            dialog.dismiss()
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    private fun showDialogRecovering() {
        val dialogBinding = DialogRecoveringBinding.inflate(layoutInflater)
        recoveringDialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        recoveringDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Touches outside the dialog do not close it while files are being recovered.
        recoveringDialog!!.setCanceledOnTouchOutside(false)
        recoveringDialog!!.show()
    }

    override fun onClickSelect(item: ScannedItem) {
        // By the time this runs, item.isSelected already holds the new state, so it decides
        // whether the item joins or leaves the selection.
        if (item.isSelected) listFilesSelected.add(item) else listFilesSelected.remove(item)
        updateTopLayout()
    }

    override fun onClickGoToDetail(item: ScannedItem) {
        // Stored before the ad and the launch so that the result callback knows which item to
        // remove. A type outside the four handled branches opens nothing.
        curItemOpened = item
        when (type) {
            Constant.TYPE_PHOTOS -> {
                // Each branch passes the item's path and the folder name as KEY_PATH and
                // KEY_FOLDER_NAME. The detail screen opens only from showAdsInter's callback.
                MainActivity.showAdsInter(this@SelectToRecoverActivity) {
                    val intent = Intent(this@SelectToRecoverActivity, DetailPhotoActivity::class.java)
                    intent.putExtra("KEY_PATH", item.path)
                    intent.putExtra("KEY_FOLDER_NAME", folderName)
                    openDetailActivityForResult(intent)
                }
            }
            Constant.TYPE_VIDEO -> {
                MainActivity.showAdsInter(this@SelectToRecoverActivity) {
                    val intent = Intent(this@SelectToRecoverActivity, DetailVideoActivity::class.java)
                    intent.putExtra("KEY_PATH", item.path)
                    intent.putExtra("KEY_FOLDER_NAME", folderName)
                    openDetailActivityForResult(intent)
                }
            }

            Constant.TYPE_AUDIO -> {
                MainActivity.showAdsInter(this@SelectToRecoverActivity) {
                    val intent = Intent(this@SelectToRecoverActivity, DetailAudioActivity::class.java)
                    intent.putExtra("KEY_PATH", item.path)
                    intent.putExtra("KEY_FOLDER_NAME", folderName)
                    openDetailActivityForResult(intent)
                }
            }
            Constant.TYPE_DOCUMENT -> {
                MainActivity.showAdsInter(this@SelectToRecoverActivity) {
                    val intent = Intent(this@SelectToRecoverActivity, DetailDocumentActivity::class.java)
                    intent.putExtra("KEY_PATH", item.path)
                    intent.putExtra("KEY_FOLDER_NAME", folderName)
                    openDetailActivityForResult(intent)
                }
            }
        }
    }

    private fun openDetailActivityForResult(intent: Intent) {
        // Launching through resultLauncher routes the detail screen's result to the callback that
        // removes the item.
        resultLauncher.launch(intent)
    }

    override fun onSelectAllClick(listItem: ArrayList<ScannedItem>) {
        // Adds the whole section's items to the selection, as reported by a section header's
        // select-all view.
        listFilesSelected.addAll(listItem)
        updateTopLayout()
    }

    override fun onCancelAllClick(listItem: ArrayList<ScannedItem>) {
        // Converting to a set makes removeAll look items up by set membership instead of scanning
        // a list.
        listFilesSelected.removeAll(listItem.toSet())
        updateTopLayout()
    }

    override fun onResume() {
        super.onResume()
        // Marks the screen as live for the recovering dialog's dismiss check.
        isActive = true
        FileUtil.setProgressDoneCallback(this)
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, so a delayed finish step that runs afterwards skips the
        // dismiss.
        isActive = false
        super.onDestroy()
    }

    private fun showAd() {
        // The remote config value chooses the bottom ad: 1 gives a big native ad, 2 a normal
        // native ad, 3 a collapsible banner and 4 a large AdMob banner. Any other value leaves
        // layoutAdsBottom empty.
        when (RemoteConfigUtil.typeSelectRecoveryScreen()) {
            1L -> {
                AdsUtil.showNativeAds(
                    this,
                    "NATIVE_SELECT_RECOVERY",
                    binding.layoutAdsBottom,
                    R.layout.admob_native_big,
                    R.layout.shimmer_native_big
                )
            }
            2L -> {
                AdsUtil.showNativeAds(
                    this,
                    "NATIVE_SELECT_RECOVERY",
                    binding.layoutAdsBottom,
                    R.layout.admob_native_normal,
                    R.layout.shimmer_native_normal
                )
            }
            3L -> {
                AdsUtil.addCollapsibleBanner(
                    this,
                    binding.layoutAdsBottom,
                    AdsUtil.getKeyCollapsibleBanner(this, "COLLAPSIBLE_BANNER_SELECT_RECOVERY")
                )
            }
            4L -> {
                AdsUtil.addAdmobBanner(this, binding.layoutAdsBottom, AdsUtil.getKeyBannerAd(this, "BANNER_SELECT_RECOVERY"), AdmobBanner.SIZE.LARGE_BANNER)
            }
        }
    }

}
