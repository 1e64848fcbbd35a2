package com.tools.filerecovery.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.filerecovery.databinding.ItemScannedFileChildBinding
import com.tools.filerecovery.model.ScannedItem

/**
 * Horizontal thumbnail list for one folder; type 1 binds photos, 2 binds videos, and any other
 * value binds nothing.
 */
class ScannedFilesChildAdapter(
    private val context: Context,
    private val type: Int,
    private val onClickItem: (ScannedItem) -> Unit
) : RecyclerView.Adapter<ScannedFilesChildAdapterViewHolder>() {

    private val listScannedItem: ArrayList<ScannedItem> = ArrayList()
    /**
     * Copies the items and sends no notification; this is enough here because it is called right
     * after the adapter is created.
     */
    fun setListScannedItem(listScannedItem: ArrayList<ScannedItem>) {
        this.listScannedItem.clear()
        this.listScannedItem.addAll(listScannedItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScannedFilesChildAdapterViewHolder {
        return ScannedFilesChildAdapterViewHolder(
            ItemScannedFileChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listScannedItem.size
    }

    override fun onBindViewHolder(holder: ScannedFilesChildAdapterViewHolder, position: Int) {
        // 1 = photo, 2 = video
        when (type) {
            1 -> {
                holder.bindPhotos(context, listScannedItem[position], onClickItem)
            }
            2 -> {
                holder.bindVideos(context, listScannedItem[position], onClickItem)
            }
        }

    }


}
