/*
 * Shows recovered photos in a three-column grid, filling its list from the shared recovered list
 * in RecoveredFilesActivity once that activity's isDoneProcess flag is set, and checking again
 * every second until then. Selection taps and the select-all icon keep
 * RecoveredFilesActivity.listSelected in step with the adapter's selection. Tapping a photo first
 * goes through MainActivity.showAdsInter, then opens DetailPhotoActivity for a result, and an OK
 * result removes that item from the shared lists, this tab's list and the adapter. deleteItems
 * lets other code drop RecoveredFilesActivity.listToDelete from the grid.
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
import androidx.recyclerview.widget.GridLayoutManager

import com.tools.filerecovery.R
import com.tools.filerecovery.constant.Constant
import com.tools.filerecovery.database.MyDatabase
import com.tools.filerecovery.databinding.FragmentRecoveredPhotoBinding
import com.tools.filerecovery.model.RecoveredItem
import com.tools.filerecovery.ui.activity.DetailPhotoActivity
import com.tools.filerecovery.ui.activity.MainActivity
import com.tools.filerecovery.ui.activity.RecoveredFilesActivity
import com.tools.filerecovery.ui.activity.ScanActivity
import com.tools.filerecovery.ui.adapter.RecoveredAdapter
import com.tools.filerecovery.ui.custom.MyGridLayoutManager

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecoveredPhotoFragment : AdsRecoveredFragment() {
    private lateinit var binding : FragmentRecoveredPhotoBinding
    private lateinit var recoveredAdapter: RecoveredAdapter
    private val listPhotoRecovered : ArrayList<RecoveredItem> = arrayListOf()
    /**
     * Item whose detail screen was opened last; the result callback reads it to know which item to
     * remove.
     */
    private var curItemOpened : RecoveredItem? = null
    /**
     * Registered as a property initializer, so registerForActivityResult is called while the
     * fragment is constructed, before it is started, as the Activity Result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The opened item is wrapped in a one-element list because removeItem takes a
                // list; it is also dropped from the shared recovered list so later loads skip it,
                // from this tab's list and from the selection.
                curItemOpened?.let {
                    val listTmp : ArrayList<RecoveredItem> = arrayListOf()
                    listTmp.add(it)
                    RecoveredFilesActivity.listRecovered.remove(it)
                    listPhotoRecovered.remove(it)
                    RecoveredFilesActivity.listSelected.remove(it)
                    recoveredAdapter.removeItem(listTmp)
                    showViewEmptyOrNot(recoveredAdapter.isEmpty())
                }
            }
        }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecoveredPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData runs before setupView so that firstSetup and the adapter see the filled list;
        // if recovery is not done yet the list is empty, the empty layout shows, and the delayed
        // check calls setupView again later.
        initData()
        setupView()
        handleEvent()
    }

    private fun setupView(){
        firstSetup()
        setupRecyclerView()
    }
    /**
     * true hides the select-all bar and shows the no-files layout; false does the reverse.
     */
    private fun showViewEmptyOrNot(isShow: Boolean){
        if (isShow){
            binding.layoutSelectAll.visibility = View.GONE
            binding.layoutNoRecoveredFiles.visibility = View.VISIBLE
        }else{
            binding.layoutSelectAll.visibility = View.VISIBLE
            binding.layoutNoRecoveredFiles.visibility = View.GONE
        }
    }

    private fun firstSetup(){
        if (listPhotoRecovered.isEmpty()){
            showViewEmptyOrNot(true)
        }else{
            showViewEmptyOrNot(false)
        }
    }
    private fun setupRecyclerView(){
        binding.rvPhotoRecovered.apply {
            layoutManager = MyGridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
            recoveredAdapter = RecoveredAdapter(requireContext(), Constant.TYPE_PHOTOS, {item: RecoveredItem, pos: Int -> onClickItem(item,pos) }, {item: RecoveredItem, pos: Int -> onClickSelect(item, pos)})
            adapter = recoveredAdapter
        }

        recoveredAdapter.setListRecovered(listPhotoRecovered)

    }

    /**
     * isSelected is read before changeSelectedItem is called, so an unselected item is added to
     * the shared selection and a selected one is removed from it.
     */
    private fun onClickSelect(item : RecoveredItem, pos: Int){
        if (!item.isSelected){
            RecoveredFilesActivity.listSelected.add(item)
        }else{
            RecoveredFilesActivity.listSelected.remove(item)
        }
        recoveredAdapter.changeSelectedItem(pos)
        if (recoveredAdapter.isSelectAll()){
            updateViewSelectAll(true)
        }else{
            updateViewSelectAll(false)
        }
    }

    /**
     * Counts this tab's own list, not the adapter's current contents.
     */
    override fun getItemCount(): Int {
        return listPhotoRecovered.size
    }

    /**
     * Only the adapter is changed here; listPhotoRecovered and the shared lists are left as they
     * are.
     */
    fun deleteItems(){
        recoveredAdapter.removeItem(RecoveredFilesActivity.listToDelete)
        if (recoveredAdapter.isEmpty()){
            showViewEmptyOrNot(true)
        }else{
            showViewEmptyOrNot(false)
        }
    }

    private fun onClickItem(item : RecoveredItem, pos: Int){
        // The detail screen opens only inside the showAdsInter callback, and curItemOpened is set
        // right before the launch, so the result handler removes the item that was actually
        // opened.
        MainActivity.showAdsInter(requireContext()){
            curItemOpened = item
            val intent = Intent(requireContext(), DetailPhotoActivity::class.java)
            intent.putExtra("KEY_PATH", item.path)
            intent.putExtra("COME_FROM", Constant.RECOVERED)
            openDetailActivityForResult(intent)
        }
    }

    private fun openDetailActivityForResult(intent : Intent){
        resultLauncher.launch(intent)
    }

    private fun handleEvent() {
        binding.btnScanDeletedPhoto.setOnClickListener {
            MainActivity.showAdsInter(requireContext()){
                val intent = Intent(requireContext(), ScanActivity::class.java)
                intent.putExtra("KEY_TYPE", Constant.TYPE_PHOTOS)
                startActivity(intent)
            }
        }
        binding.icSelectAll.setOnClickListener {
            if(recoveredAdapter.isSelectAll()){
                recoveredAdapter.cancelAll()
                // Only this tab's items leave the shared selection, so items selected in other
                // tabs stay selected.
                RecoveredFilesActivity.listSelected.removeAll(recoveredAdapter.getList().toSet())
                updateViewSelectAll(false)
            }else{
                recoveredAdapter.selectAll()
                // Removing this tab's items before adding them all back means items that were
                // already selected are not added a second time.
                RecoveredFilesActivity.listSelected.removeAll(recoveredAdapter.getList().toSet())
                RecoveredFilesActivity.listSelected.addAll(recoveredAdapter.getList().toSet())
                updateViewSelectAll(true)
            }
        }
    }

    private fun updateViewSelectAll(isSelectAll : Boolean){
        if(isSelectAll){
            binding.icSelectAll.setImageResource(R.drawable.ic_selected)
        }else{
            binding.icSelectAll.setImageResource(R.drawable.ic_unselected_in_change_theme)
        }
    }

    private fun initData() {
        // Until the flag is set the shared list may still be filling, so nothing is copied from
        // it.
        if (RecoveredFilesActivity.isDoneProcess){
            listPhotoRecovered.clear()
            for (item in RecoveredFilesActivity.listRecovered){
                val file = File(item.path)
                // Only existing files of TYPE_PHOTOS are kept; a missing file of any type has its
                // database record deleted on the IO dispatcher.
                if (file.exists()){
                    if (item.type == Constant.TYPE_PHOTOS){
                        listPhotoRecovered.add(item)
                    }
                }else{
                    // The file no longer exists, so drop its record
                    lifecycleScope.launch(Dispatchers.IO){
                        MyDatabase.getInstance(requireContext()).recoveredDao().deleteItem(item)
                    }
                }
            }
            return
        }
        // Recovery is still running; check again shortly, and show the list once it is filled
        handler.postDelayed({
            initData()
            // Each pass that finds the flag unset posts another check and skips setupView; for
            // example, if recovery ends after 2.5 seconds, the checks at 1 and 2 seconds repost
            // and the one at 3 seconds fills the list and then builds the view.
            if (RecoveredFilesActivity.isDoneProcess) setupView()
        },1000)
    }
}
