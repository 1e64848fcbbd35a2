/*
 * Shows recovered videos in a three-column grid, filtered from
 * RecoveredFilesActivity.listRecovered once that activity sets isDoneProcess, and checks again
 * every second until it does. Selection changes are copied into
 * RecoveredFilesActivity.listSelected so the host activity sees them. When the detail screen
 * returns RESULT_OK, the opened item is removed from the shared list, the local list, the
 * selection and the adapter. onViewCreated runs initData before setupView so the adapter and empty
 * state start from the filtered list. The public deleteItems and cancelAll apply the host's shared
 * deletion and cancel state to this grid.
 */
package com.tools.filerecovery.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.tools.filerecovery.R
import com.tools.filerecovery.constant.Constant
import com.tools.filerecovery.database.MyDatabase
import com.tools.filerecovery.databinding.FragmentRecoveredVideoBinding
import com.tools.filerecovery.model.RecoveredItem
import com.tools.filerecovery.ui.activity.DetailVideoActivity
import com.tools.filerecovery.ui.activity.MainActivity
import com.tools.filerecovery.ui.activity.RecoveredFilesActivity
import com.tools.filerecovery.ui.activity.ScanActivity
import com.tools.filerecovery.ui.adapter.RecoveredAdapter
import com.tools.filerecovery.ui.custom.MyGridLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Shows the recovered items of type TYPE_VIDEO, taken from the shared lists in
 * RecoveredFilesActivity, and keeps that activity's selection list in step with this grid.
 */
class RecoveredVideoFragment : AdsRecoveredFragment() {
    private lateinit var recoveredAdapter: RecoveredAdapter
    private lateinit var binding: FragmentRecoveredVideoBinding
    /**
     * The item last passed to the detail screen. The result callback removes this item. It is not
     * cleared afterwards.
     */
    private var curItemOpened: RecoveredItem? = null


    /**
     * Counts the filtered local list rather than the adapter's contents.
     */
    override fun getItemCount(): Int {
        return listVideoRecovered.size
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment starts. Any result other than RESULT_OK changes nothing.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            curItemOpened?.let {
                // Wrapped in a one-element list because the adapter's removeItem takes a list.
                val list: ArrayList<RecoveredItem> = arrayListOf()
                list.add(it)
                // Removing it from the shared list as well keeps a later initData from showing the
                // item again; it also leaves this grid's list and the selection.
                RecoveredFilesActivity.listRecovered.remove(curItemOpened)
                listVideoRecovered.remove(it)
                RecoveredFilesActivity.listSelected.remove(it)
                recoveredAdapter.removeItem(list)
                // Switches to the empty layout if that was the last item.
                showViewEmptyOrNot(recoveredAdapter.isEmpty())
            }
        }
    }

    /**
     * Filled by initData and handed to the adapter in setupRecyclerView.
     */
    private var listVideoRecovered = arrayListOf<RecoveredItem>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecoveredVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before setupView. If the host is not done yet, the list stays empty and the
        // empty layout shows until the delayed retry succeeds.
        initData()
        setupView()
        handleEvent()
    }

    private fun setupView() {
        firstSetup()
        setupRecyclerView()
    }

    private fun showViewEmptyOrNot(isShow: Boolean) {
        if (isShow) {
            binding.layoutSelectAll.visibility = View.GONE
            binding.layoutNoRecoveredFiles.visibility = View.VISIBLE
        } else {
            binding.layoutSelectAll.visibility = View.VISIBLE
            binding.layoutNoRecoveredFiles.visibility = View.GONE
        }
    }

    private fun firstSetup() {
        // With no videos, the select-all row is hidden and the no-files layout is shown.
        if (listVideoRecovered.isEmpty()) {
            showViewEmptyOrNot(true)
        } else {
            showViewEmptyOrNot(false)
        }
    }

    private fun setupRecyclerView() {
        // Three items per row, scrolling vertically, not reversed.
        binding.rvVideoRecovered.layoutManager = MyGridLayoutManager(
            requireContext(), 3, RecyclerView.VERTICAL, false
        )
        // onClickItem opens a video and onClickSelect toggles its selection.
        recoveredAdapter =
            RecoveredAdapter(requireContext(), Constant.TYPE_VIDEO, ::onClickItem, ::onClickSelect)
        binding.rvVideoRecovered.adapter = recoveredAdapter
        recoveredAdapter.setListRecovered(listVideoRecovered)
    }

    private fun onClickSelect(item: RecoveredItem, pos: Int) {
        // isSelected is read before the adapter changes position pos. An unselected item joins the
        // shared selection, and a selected one leaves it.
        if (!item.isSelected) {
            RecoveredFilesActivity.listSelected.add(item)
        } else {
            RecoveredFilesActivity.listSelected.remove(item)
        }
        recoveredAdapter.changeSelectedItem(pos)

        // The select-all icon is checked only when every item in the adapter is selected.
        if (!recoveredAdapter.isSelectAll()) {
            updateViewSelectAll(false)
        } else {
            updateViewSelectAll(true)
        }
    }

    fun deleteItems() {
        // Applies the host's shared listToDelete to this adapter, then recomputes the empty state.
        recoveredAdapter.removeItem(RecoveredFilesActivity.listToDelete)
        if (recoveredAdapter.isEmpty()) {
            showViewEmptyOrNot(true)
        } else {
            showViewEmptyOrNot(false)
        }
    }

    fun cancelAll() {
        recoveredAdapter.cancelAll()
    }

    private fun onClickItem(item: RecoveredItem, pos: Int) {
        // Navigation happens in the callback passed to showAdsInter, and curItemOpened is set
        // there so a later result applies to this item.
        MainActivity.showAdsInter(requireContext()) {
            curItemOpened = item
            val intent = Intent(requireContext(), DetailVideoActivity::class.java)
            intent.putExtra("KEY_PATH", item.path)
            // COME_FROM RECOVERED tells the detail screen that a recovered-files tab opened it.
            intent.putExtra("COME_FROM", Constant.RECOVERED)
            openDetailActivityForResult(intent)
        }
    }

    private fun openDetailActivityForResult(intent: Intent) {
        resultLauncher.launch(intent)
    }

    private fun handleEvent() {
        binding.btnScanDeletedVideo.setOnClickListener {
            MainActivity.showAdsInter(requireContext()) {
                val intent = Intent(requireContext(), ScanActivity::class.java)
                intent.putExtra("KEY_TYPE", Constant.TYPE_VIDEO)
                startActivity(intent)
            }
        }

        binding.icSelectAll.setOnClickListener {
            // Tapping the icon when everything is selected clears the selection. Otherwise it
            // selects every item.
            if (recoveredAdapter.isSelectAll()) {
                recoveredAdapter.cancelAll()
                RecoveredFilesActivity.listSelected.removeAll(recoveredAdapter.getList().toSet())
                updateViewSelectAll(false)
            } else {
                recoveredAdapter.selectAll()
                // Removing this grid's items before adding them again prevents duplicates. For
                // example, with 2 of 5 already selected, listSelected gains 3 entries, not 5, and
                // other tabs' entries are kept.
                RecoveredFilesActivity.listSelected.removeAll(recoveredAdapter.getList().toSet())
                RecoveredFilesActivity.listSelected.addAll(recoveredAdapter.getList())
                updateViewSelectAll(true)
            }
        }
    }

    private fun updateViewSelectAll(isSelectAll: Boolean) {
        if (isSelectAll) {
            binding.icSelectAll.setImageResource(R.drawable.ic_selected)
        } else {
            binding.icSelectAll.setImageResource(R.drawable.ic_unselected_in_change_theme)
        }
    }

    /**
     * Builds the list only after RecoveredFilesActivity reports it is done, keeping entries whose
     * file still exists and whose type is Constant.TYPE_VIDEO.
     */
    private fun initData() {
        // Until the host finishes, listRecovered is not used.
        if (RecoveredFilesActivity.isDoneProcess) {
            listVideoRecovered.clear()
            for (item in RecoveredFilesActivity.listRecovered) {
                // Only files still on disk are shown. Missing ones are purged from the database.
                if (File(item.path).exists()) {
                    // TYPE_VIDEO is the same value this fragment passes to the adapter and to
                    // ScanActivity.
                    if (item.type == Constant.TYPE_VIDEO) {
                        listVideoRecovered.add(item)
                    }
                } else {
                    // The file is gone from disk, so drop its stale database entry
                    lifecycleScope.launch(Dispatchers.IO) {
                        // Runs on the IO dispatcher in lifecycleScope, so the delete stays off the
                        // main thread and is cancelled if the fragment is destroyed.
                        MyDatabase.getInstance(requireContext()).recoveredDao().deleteItem(item)
                    }
                }
            }
        } else {
            // Retry until the recovered list has finished loading, then show it
            handler.postDelayed({
                initData()
                // setupView runs again here because the first call in onViewCreated saw an empty
                // list. It builds a fresh adapter from the filled list.
                if (RecoveredFilesActivity.isDoneProcess) setupView()
            }, 1000)
        }
    }
}
