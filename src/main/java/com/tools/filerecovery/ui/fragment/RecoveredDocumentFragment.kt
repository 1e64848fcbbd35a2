/*
 * Lists the recovered documents kept in the shared lists of RecoveredFilesActivity, lets the user
 * open, select and scan for them, and keeps that activity's selection in step. initData copies the
 * shared recovered items whose file still exists and whose type is TYPE_DOCUMENT, then setupView
 * hands that list to a RecoveredAdapter and shows either the list or the empty layout. Per-item
 * and select-all taps update the adapter and RecoveredFilesActivity.listSelected together. Opening
 * an item starts DetailDocumentActivity for a result, and a RESULT_OK reply removes that item from
 * the adapter and from every shared list.
 */
package com.tools.filerecovery.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.tools.filerecovery.R
import com.tools.filerecovery.constant.Constant
import com.tools.filerecovery.database.MyDatabase
import com.tools.filerecovery.databinding.FragmentRecoveredDocumentBinding
import com.tools.filerecovery.model.RecoveredItem
import com.tools.filerecovery.ui.activity.DetailDocumentActivity
import com.tools.filerecovery.ui.activity.MainActivity
import com.tools.filerecovery.ui.activity.RecoveredFilesActivity
import com.tools.filerecovery.ui.activity.ScanActivity
import com.tools.filerecovery.ui.adapter.RecoveredAdapter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecoveredDocumentFragment : AdsRecoveredFragment() {

    private lateinit var binding: FragmentRecoveredDocumentBinding
    private lateinit var recoveredAdapter: RecoveredAdapter
    private var listDocumentRecovered: ArrayList<RecoveredItem> = ArrayList()
    /**
     * Holds the item last sent to DetailDocumentActivity so the result callback knows which item
     * to remove; it stays null until an item has been opened.
     */
    private var curItemOpened: RecoveredItem? = null

    /**
     * Registered as a property initializer so that it exists before the fragment is started, as
     * the Activity Result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (curItemOpened != null) {
                    // removeItem takes a list, so the single opened item is wrapped in a
                    // one-element list, the same form deleteItems passes.
                    val list = ArrayList<RecoveredItem>()
                    list.add(curItemOpened!!)
                    // The item is also dropped from the shared recovered and selected lists, so a
                    // later selection or delete does not still hold it.
                    RecoveredFilesActivity.listRecovered.remove(curItemOpened)
                    listDocumentRecovered.remove(curItemOpened)
                    RecoveredFilesActivity.listSelected.remove(curItemOpened)

                    recoveredAdapter.removeItem(list)
                    showViewEmptyOrNot(recoveredAdapter.isEmpty())
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecoveredDocumentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initData must run first: firstSetup reads the size of listDocumentRecovered, and
        // setupRecyclerView passes that list to the adapter.
        initData()
        setupView()
        handleEvent()
    }

    private fun setupView() {
        firstSetup()
        setupRecyclerView()
    }

    /**
     * True means the list is empty: the select-all row is hidden and the no-files layout is shown.
     * False does the reverse.
     */
    private fun showViewEmptyOrNot(isShow: Boolean) {
        if (isShow) {
            binding.let {
                it.layoutSelectAll.visibility = View.GONE
                it.layoutNoRecoveredFiles.visibility = View.VISIBLE
            }
        } else {
            binding.let {
                it.layoutSelectAll.visibility = View.VISIBLE
                it.layoutNoRecoveredFiles.visibility = View.GONE
            }
        }
    }

    private fun firstSetup() {
        if (listDocumentRecovered.isEmpty()) {
            showViewEmptyOrNot(true)
        } else {
            showViewEmptyOrNot(false)
        }
    }

    private fun setupRecyclerView() {
        binding.rvDocumentRecovered.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        recoveredAdapter = RecoveredAdapter(
            requireContext(),
            Constant.TYPE_DOCUMENT,
            { item, pos -> onClickItem(item, pos) },
            { item, pos -> onClickSelect(item, pos) }
        )

        binding.rvDocumentRecovered.adapter = recoveredAdapter
        recoveredAdapter.setListRecovered(listDocumentRecovered)
    }

    /**
     * item.isSelected is read before changeSelectedItem(pos) runs, so an item that was not
     * selected is added to the shared selection and a selected one is removed.
     */
    private fun onClickSelect(item: RecoveredItem, pos: Int) {
        if (!item.isSelected) {
            RecoveredFilesActivity.listSelected.add(item)
        } else {
            RecoveredFilesActivity.listSelected.remove(item)
        }
        recoveredAdapter.changeSelectedItem(pos)

        if (recoveredAdapter.isSelectAll() == false) {
            updateViewSelectAll(false)
        } else {
            updateViewSelectAll(true)
        }
    }

    /**
     * Removes the items in RecoveredFilesActivity.listToDelete from the adapter, then switches
     * between the list and the empty layout; listDocumentRecovered itself is left unchanged.
     */
    fun deleteItems() {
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
        // The detail screen opens only in the callback given to showAdsInter, so curItemOpened is
        // set just before the launch.
        MainActivity.showAdsInter(requireContext()) {
            curItemOpened = item
            val intent = Intent(requireContext(), DetailDocumentActivity::class.java).apply {
                putExtra("KEY_PATH", item.path)
                // COME_FROM Constant.RECOVERED tells DetailDocumentActivity which screen opened it.
                putExtra("COME_FROM", Constant.RECOVERED)
            }
            openDetailActivityForResult(intent)
        }
    }

    private fun openDetailActivityForResult(intent: Intent) {
        resultLauncher.launch(intent)
    }

    private fun handleEvent() {
        binding.btnScanDeletedDocument.setOnClickListener {
            MainActivity.showAdsInter(requireContext()) {
                val intent = Intent(requireContext(), ScanActivity::class.java)
                intent.putExtra("KEY_TYPE", Constant.TYPE_DOCUMENT)
                startActivity(intent)
            }
        }
        binding.icSelectAll.setOnClickListener {
            // If every item is already selected, the icon clears the selection in the adapter and
            // removes this tab's items from the shared selection; otherwise it selects them all.
            if (recoveredAdapter.isSelectAll()) {
                recoveredAdapter.cancelAll()
                RecoveredFilesActivity.listSelected.removeAll(recoveredAdapter.getList().toSet())
                updateViewSelectAll(false)

            } else {
                recoveredAdapter.selectAll()
                // Removing before adding prevents duplicates. For example, with 3 documents and 1
                // already selected, the remove leaves 0 of them and the add puts back 3, giving 3
                // entries rather than 4.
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

    private fun initData() {
        // Loads only once the activity reports its processing done; until then it polls again
        // every 1000 ms on the main looper, and shows the list once loaded.
        if (RecoveredFilesActivity.isDoneProcess) {
            listDocumentRecovered.clear()
            // A recovered item whose file no longer exists is deleted from the database on the IO
            // dispatcher, whatever its type, and is not added to the list; listRecovered itself is
            // not changed here.
            for (item in RecoveredFilesActivity.listRecovered) {
                if (File(item.path).exists()) {
                    // Type code Constant.TYPE_DOCUMENT is the same value passed to the adapter and
                    // to ScanActivity as KEY_TYPE, so those three must stay in step.
                    if (item.type == Constant.TYPE_DOCUMENT) {
                        listDocumentRecovered.add(item)
                    }
                } else {
                    lifecycleScope.launch(Dispatchers.IO) {
                        MyDatabase.getInstance(requireContext()).recoveredDao().deleteItem(item)
                    }
                }
            }
        } else {
            // Once processing is done, this retry both fills the list and calls setupView again,
            // which builds a new adapter over the loaded items.
            handler.postDelayed({
                initData()
                if (RecoveredFilesActivity.isDoneProcess) setupView()
            }, 1000)
        }
    }

    /**
     * Reports the size of the filtered document list that initData builds.
     */
    override fun getItemCount(): Int {
        return listDocumentRecovered.size
    }
}
