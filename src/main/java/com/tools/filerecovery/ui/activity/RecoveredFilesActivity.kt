package com.tools.filerecovery.ui.activity

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope

import com.google.android.material.tabs.TabLayoutMediator
import com.tools.filerecovery.R
import com.tools.filerecovery.base.BaseActivity
import com.tools.filerecovery.constant.Constant
import com.tools.filerecovery.database.MyDatabase
import com.tools.filerecovery.databinding.ActivityRecoveredFilesBinding
import com.tools.filerecovery.databinding.DialogConfirmBinding
import com.tools.filerecovery.model.RecoveredItem
import com.tools.filerecovery.preference.MyPreference
import com.tools.filerecovery.ui.adapter.RecoveredFilesPagerAdapter
import com.tools.filerecovery.ui.fragment.RecoveredAudioFragment
import com.tools.filerecovery.ui.fragment.RecoveredDocumentFragment
import com.tools.filerecovery.ui.fragment.RecoveredPhotoFragment
import com.tools.filerecovery.ui.fragment.RecoveredVideoFragment
import com.tools.filerecovery.util.RemoteConfigUtil
import com.tools.filerecovery.util.ShareUtils
import com.tools.filerecovery.util.ThemeUtil

import io.sad.monster.ads.AdmobBanner
import io.sad.monster.util.AdsUtil

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Screen of recovered files in four tabs: photo, video, audio and document. The tabs share their
 * state with it through the companion lists.
 */
class RecoveredFilesActivity : BaseActivity() {
    private lateinit var binding: ActivityRecoveredFilesBinding
    private lateinit var photoFragment: RecoveredPhotoFragment
    private lateinit var videoFragment: RecoveredVideoFragment
    private lateinit var audioFragment: RecoveredAudioFragment
    private lateinit var documentFragment: RecoveredDocumentFragment
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecoveredFilesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The pager gets its adapter only after the rows are read, so until then it shows no tabs.
        loadRecoveredFiles()
        handleEvent()
        showAd()
    }

    /**
     * RecoveredSuccessfulActivity brings an existing screen to the front after a recovery, so the
     * list is read again when it has flagged a new recovery.
     */
    override fun onResume() {
        super.onResume()
        if (isRecoveredIncrease) {
            loadRecoveredFiles()
        }
    }

    /**
     * The fragments read listRecovered once, when their views are created, so the pager is built
     * with new fragments only after the rows are loaded.
     */
    private fun loadRecoveredFiles() {
        // The flag is cleared before the read, so a recovery flagged during the load still makes
        // the next onResume load again.
        isRecoveredIncrease = false
        // The tabs wait while this is false, so none reads listRecovered while it is being
        // replaced.
        isDoneProcess = false
        // Selections belong to the tabs being replaced.
        listSelected.clear()
        lifecycleScope.launch(Dispatchers.IO) {
            // allItems runs a blocking query, so it is read on the IO dispatcher. The fragments
            // skip rows whose file is gone and delete those rows themselves.
            val items = MyDatabase.getInstance(this@RecoveredFilesActivity).recoveredDao().allItems
            withContext(Dispatchers.Main) {
                // listRecovered is only changed on the main thread, and isDoneProcess turns true
                // only after the list is filled.
                listRecovered.clear()
                listRecovered.addAll(items.filterNotNull())
                isDoneProcess = true
                setupViewPager()
            }
        }
    }

    /**
     * Builds new fragments and a new adapter on every load. The four lateinit fields must be set
     * here before deleteSelectedFiles reads them.
     */
    private fun setupViewPager() {
        photoFragment = RecoveredPhotoFragment()
        videoFragment = RecoveredVideoFragment()
        audioFragment = RecoveredAudioFragment()
        documentFragment = RecoveredDocumentFragment()
        binding.viewPager.adapter = RecoveredFilesPagerAdapter(
            this,
            listOf(photoFragment, videoFragment, audioFragment, documentFragment)
        )
        // The adapter hands back these same fragments, so no page may be destroyed.
        binding.viewPager.offscreenPageLimit = 3
        // The old mediator is detached first, so only one mediator keeps the tabs in step with the
        // pager.
        tabLayoutMediator?.detach()
        // The order must match the fragment list: index 0 is photo and index 3 is document.
        val titles = arrayOf(
            getString(R.string.photo),
            getString(R.string.video),
            getString(R.string.audio),
            getString(R.string.document)
        )
        tabLayoutMediator =
            TabLayoutMediator(binding.tabLayoutRecovered, binding.viewPager) { tab, position ->
                tab.text = titles[position]
            }
        tabLayoutMediator?.attach()
        // curType holds the type (TYPE_PHOTOS photo .. TYPE_DOCUMENT document) of the last
        // recovery, which is the tab to open on.
        binding.viewPager.setCurrentItem(RecoveredSuccessfulActivity.curType - 1, false)
    }

    private fun handleEvent() {
        // Back and the back button both just close the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.btnMore.setOnClickListener {
            showPopupMenu()
        }
    }

    private fun showPopupMenu() {
        val popupMenu =
            PopupMenu(ContextThemeWrapper(this, ThemeUtil.getThemePopup(this)), binding.btnMore)
        popupMenu.menuInflater.inflate(
            if (MyPreference.getInstance(this).prefTheme == Constant.DARK_MODE) R.menu.menu_share_and_delete_theme_dark
            else R.menu.menu_share_and_delete_theme_light,
            popupMenu.menu
        )
        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.btnShare -> shareSelectedFiles()
                R.id.btnDelete -> {
                    // With nothing selected, a toast is shown in place of the confirm dialog.
                    if (listSelected.isEmpty()) {
                        Toast.makeText(this, getString(R.string.no_file_to_delete), Toast.LENGTH_SHORT).show()
                    } else {
                        showDialogConfirmDelete()
                    }
                }
            }
            // Returning true marks every click as handled.
            true
        }
        popupMenu.show()
    }

    private fun shareSelectedFiles() {
        if (listSelected.isEmpty()) {
            Toast.makeText(this, getString(R.string.no_file_to_share), Toast.LENGTH_SHORT).show()
            return
        }
        binding.pbDeletingOrSharing.visibility = View.VISIBLE
        // The selection is kept after sharing.
        ShareUtils.shareFilesWithoutChooser(this, listSelected.map { it.path })
        binding.pbDeletingOrSharing.visibility = View.GONE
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
            // The dialog is closed before the delete starts.
            dialog.dismiss()
            deleteSelectedFiles()
        }
        // A transparent window lets the dialog layout's own background shape show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * The selection is copied into listToDelete, which the fragments read in deleteItems to drop
     * the same items from their lists.
     */
    private fun deleteSelectedFiles() {
        // The copy is made on the main thread before the IO work, so clearing listSelected later
        // does not change what the loop deletes.
        listToDelete.clear()
        listToDelete.addAll(listSelected)
        binding.pbDeletingOrSharing.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.IO) {
            listToDelete.forEach {
                // The result of delete is not checked, so the row of a file that could not be
                // deleted is still removed.
                File(it.path).delete()
            }
            MyDatabase.getInstance(this@RecoveredFilesActivity).recoveredDao().deleteItems(listToDelete)
            withContext(Dispatchers.Main) {
                // A set turns each membership check into a hash lookup rather than a scan of
                // listToDelete.
                listRecovered.removeAll(listToDelete.toSet())
                listSelected.clear()
                // A tab whose view was never created, or was destroyed, has nothing to drop; it
                // reads the pruned listRecovered when its view is created.
                if (photoFragment.view != null) photoFragment.deleteItems()
                if (videoFragment.view != null) videoFragment.deleteItems()
                if (audioFragment.view != null) audioFragment.deleteItems()
                if (documentFragment.view != null) documentFragment.deleteItems()
                // Cleared only after every tab with a view has read it in deleteItems.
                listToDelete.clear()
                binding.pbDeletingOrSharing.visibility = View.GONE
                Toast.makeText(
                    this@RecoveredFilesActivity,
                    getString(R.string.deleted_successfully),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun showAd() {
        // 1 places a collapsible banner at the bottom, 2 and 3 a normal or small native ad at the
        // bottom, 4 a normal native ad at the top and 5 a banner in the middle; other values show
        // no ad.
        val typeScreen = RemoteConfigUtil.typeRecoveredFilesScreen()
        when (typeScreen) {
            1L -> {
                AdsUtil.addCollapsibleBanner(
                    this,
                    binding.layoutAdsBottom,
                    AdsUtil.getKeyCollapsibleBanner(this, "COLLAPSIBLE_BANNER_RECOVERED_FILES_SCREEN")
                )
            }

            2L, 3L -> {
                val nativeLayoutRes = if (typeScreen == 2L) R.layout.admob_native_normal else R.layout.admob_native_small
                val shimmerLayoutRes = if (typeScreen == 2L) R.layout.shimmer_native_normal else R.layout.shimmer_native_small
                AdsUtil.showNativeAds(
                    this,
                    "NATIVE_RECOVERED_FILES_SCREEN",
                    binding.layoutAdsBottom,
                    nativeLayoutRes,
                    shimmerLayoutRes
                )
            }

            4L -> {
                AdsUtil.showNativeAds(
                    this,
                    "NATIVE_RECOVERED_FILES_SCREEN",
                    binding.layoutAdsTop,
                    R.layout.admob_native_normal,
                    R.layout.shimmer_native_normal
                )
            }

            5L -> {
                AdsUtil.addAdmobBanner(
                    this,
                    binding.layoutAdsMiddle,
                    AdsUtil.getKeyBannerAd(this, "BANNER_RECOVERED_FILES_SCREEN"),
                    AdmobBanner.SIZE.BANNER
                )
            }
        }
    }

    /**
     * These lists outlive the activity instance. loadRecoveredFiles resets them on every load.
     */
    companion object {
        /**
         * Shared with the four tabs: listRecovered holds the rows read from the database,
         * listSelected the items ticked in any tab, listToDelete the items being deleted.
         */
        val listRecovered: ArrayList<RecoveredItem> = arrayListOf()
        val listSelected: ArrayList<RecoveredItem> = arrayListOf()
        val listToDelete: ArrayList<RecoveredItem> = arrayListOf()

        /**
         * True once listRecovered holds the rows; the tabs wait for it before reading the list.
         */
        var isDoneProcess = false

        /**
         * Read and cleared only in loadRecoveredFiles.
         */
        private var isRecoveredIncrease = false

        /**
         * Set true after a recovery, so the next onResume reads the list again.
         */
        fun setRecoveredIncrease(isIncrease: Boolean) {
            isRecoveredIncrease = isIncrease
        }
    }
}
