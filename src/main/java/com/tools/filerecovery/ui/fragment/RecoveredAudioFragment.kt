/*
 * Lists recovered audio files, copied from RecoveredFilesActivity.listRecovered once that activity
 * sets isDoneProcess; entries whose file is gone are deleted from the database on an IO coroutine
 * instead. Selections are mirrored into the shared RecoveredFilesActivity.listSelected, and
 * deleteItems drops RecoveredFilesActivity.listToDelete from the adapter. Tapping an item opens
 * DetailAudioActivity through a result launcher, and RESULT_OK removes that item from every list.
 * onViewCreated must run initData before setupView so the adapter receives the filled list; if
 * data is not ready, a delayed retry calls setupView again.
 */
package com.tools.filerecovery.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.tools.filerecovery.R
import com.tools.filerecovery.constant.Constant
import com.tools.filerecovery.database.MyDatabase
import com.tools.filerecovery.databinding.FragmentRecoveredAudioBinding
import com.tools.filerecovery.model.RecoveredItem
import com.tools.filerecovery.ui.activity.DetailAudioActivity
import com.tools.filerecovery.ui.activity.MainActivity
import com.tools.filerecovery.ui.activity.RecoveredFilesActivity
import com.tools.filerecovery.ui.activity.ScanActivity
import com.tools.filerecovery.ui.adapter.RecoveredAdapter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecoveredAudioFragment : AdsRecoveredFragment() {
    private lateinit var binding: FragmentRecoveredAudioBinding
    private lateinit var recoveredAdapter: RecoveredAdapter
    /**
     * Filled only by initData and shrunk by the result callback; the adapter is handed this list
     * in setupRecyclerView.
     */
    private val listAudioRecovered = ArrayList<RecoveredItem>()
    /**
     * Set inside the showAdsInter callback just before launching the detail screen, so the result
     * callback knows which item to remove.
     */
    private var curItemOpened: RecoveredItem? = null
    /**
     * Reports the size of listAudioRecovered, not the adapter's current count.
     */
    override fun getItemCount(): Int {
        return listAudioRecovered.size
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecoveredAudioBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * If data is not ready, the first setupView shows the empty layout with a zero-item adapter,
     * and the retry in initData replaces both.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        setupView()
        handleEvent()
    }

    private fun setupView() {
        firstSetup()
        setupRecyclerView()
    }

    /**
     * isShow true means the list is empty: the select-all row is hidden and the no-files layout
     * shown.
     */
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
        if (listAudioRecovered.isEmpty()) {
            showViewEmptyOrNot(true)
        } else {
            showViewEmptyOrNot(false)
        }
    }

    private fun setupRecyclerView() {
        binding.rvAudioRecovered.layoutManager = LinearLayoutManager(requireContext())
        // Each call builds a new adapter, so a second setupView discards any selection state held
        // by the previous one.
        recoveredAdapter =
            RecoveredAdapter(requireContext(), Constant.TYPE_AUDIO, { item, pos ->
                onClickItem(item, pos)
            }, { item, pos ->
                onClickSelect(item, pos)
            })
        binding.rvAudioRecovered.adapter = recoveredAdapter
        recoveredAdapter.setListRecovered(listAudioRecovered)
    }

    /**
     * item.isSelected is read before changeSelectedItem flips it: an unselected item is added to
     * listSelected and then marked selected, a selected one is removed and then cleared.
     */
    private fun onClickSelect(item: RecoveredItem, pos: Int) {
        if (!item.isSelected) {
            RecoveredFilesActivity.listSelected.add(item)
        } else {
            RecoveredFilesActivity.listSelected.remove(item)
        }
        recoveredAdapter.changeSelectedItem(pos)
        // The select-all icon follows the adapter, so selecting the last unselected row shows the
        // selected icon.
        updateViewSelectAll(recoveredAdapter.isSelectAll())
    }

    /**
     * Called from outside this fragment; only the adapter is trimmed here, and the empty layout is
     * refreshed from the adapter's state.
     */
    fun deleteItems() {
        recoveredAdapter.removeItem(RecoveredFilesActivity.listToDelete)
        if (recoveredAdapter.isEmpty()) {
            showViewEmptyOrNot(true)
        } else {
            showViewEmptyOrNot(false)
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is started.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // On RESULT_OK from the detail screen, the opened item is removed from the shared
                // recovered list, this tab's list, the selection and this adapter.
                if (curItemOpened != null) {
                    // Wrapped in a list because removeItem takes a collection.
                    val listItemDeleted = ArrayList<RecoveredItem>()
                    listItemDeleted.add(curItemOpened!!)
                    RecoveredFilesActivity.listRecovered.remove(curItemOpened!!)
                    listAudioRecovered.remove(curItemOpened!!)
                    RecoveredFilesActivity.listSelected.remove(curItemOpened!!)
                    recoveredAdapter.removeItem(listItemDeleted)
                    showViewEmptyOrNot(recoveredAdapter.isEmpty())
                }
            }
        }

    private fun onClickItem(item: RecoveredItem, pos: Int) {
        MainActivity.showAdsInter(requireContext()) {
            curItemOpened = item
            val intent = Intent(requireContext(), DetailAudioActivity::class.java)
            intent.putExtra("KEY_PATH", item.path)
            // COME_FROM Constant.RECOVERED is passed to DetailAudioActivity along with the file path.
            intent.putExtra("COME_FROM", Constant.RECOVERED)
            openDetailActivityForResult(intent)
        }
    }

    private fun openDetailActivityForResult(intent: Intent) {
        resultLauncher.launch(intent)
    }

    private fun handleEvent() {
        // ScanActivity is opened only from inside the showAdsInter callback, with the audio type
        // as KEY_TYPE.
        binding.btnScanDeletedAudio.setOnClickListener {
            MainActivity.showAdsInter(requireContext()) {
                Intent(requireContext(), ScanActivity::class.java).also {
                    it.putExtra("KEY_TYPE", Constant.TYPE_AUDIO)
                    startActivity(it)
                }
            }
        }

        binding.icSelectAll.setOnClickListener {
            if (recoveredAdapter.isSelectAll()) {
                recoveredAdapter.cancelAll()
                // Removes only this tab's items, so selections made in other tabs stay in
                // listSelected.
                RecoveredFilesActivity.listSelected.removeAll(recoveredAdapter.getList().toSet())
                updateViewSelectAll(false)
            } else {
                recoveredAdapter.selectAll()
                // Clearing this tab's items before addAll keeps entries unique: with 2 of 5
                // already selected, 2 are removed and 5 added, leaving 5 rather than 7.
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


    // Retries every second until the recovered list has finished loading
    private fun initData() {
        if (RecoveredFilesActivity.isDoneProcess) {
            // Cleared first so a rerun of initData does not duplicate items.
            listAudioRecovered.clear()
            for (item in RecoveredFilesActivity.listRecovered) {
                // Missing files are skipped, but they stay in
                // RecoveredFilesActivity.listRecovered; only the database row is deleted.
                if (!File(item.path).exists()) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        MyDatabase.getInstance(requireContext()).recoveredDao().deleteItem(item)
                    }
                } else {
                    // Only items of type Constant.TYPE_AUDIO are listed here. The same
                    // Constant.TYPE_AUDIO is passed to RecoveredAdapter and sent as KEY_TYPE to
                    // ScanActivity.
                    if (item.type == Constant.TYPE_AUDIO) {
                        listAudioRecovered.add(item)
                    }
                }
            }
        } else {
            // Waits 1000 ms on the main looper and runs initData again. This repeats until
            // RecoveredFilesActivity reports the process is done; then the list is shown.
            handler.postDelayed({
                initData()
                if (RecoveredFilesActivity.isDoneProcess) setupView()
            }, 1000)
        }
    }
}
