/*
 * Backs the thumbnail strip inside a folder row. The view holder passes it a capped item list, and
 * each item is bound by the photo or video method of ScannedFilesChildAdapterViewHolder according
 * to the fixed type. Clicks go to onClickItem with the tapped item.
 */
package com.tools.filerecovery.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.filerecovery.constant.Constant
import com.tools.filerecovery.databinding.ItemScannedFileChildBinding
import com.tools.filerecovery.model.ScannedItem

/**
 * Horizontal thumbnail list for one folder; type Constant.TYPE_PHOTOS binds photos,
 * Constant.TYPE_VIDEO binds videos, and any other value binds nothing.
 */
class ScannedFilesChildAdapter(
    private val context: Context,
    private val type: Int,
    private val onClickItem: (ScannedItem) -> Unit
) : RecyclerView.Adapter<ScannedFilesChildAdapterViewHolder>() {

    /**
     * The adapter's own copy of the items. setListScannedItem replaces its contents, shares the
     * ScannedItem objects and sends no change notification.
     */
    private val listScannedItem: ArrayList<ScannedItem> = ArrayList()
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

    /**
     * position indexes listScannedItem directly, so it is valid only while the list size matches
     * getItemCount.
     */
    override fun onBindViewHolder(holder: ScannedFilesChildAdapterViewHolder, position: Int) {
        // Constant.TYPE_PHOTOS = photo, Constant.TYPE_VIDEO = video
        when (type) {
            Constant.TYPE_PHOTOS -> {
                holder.bindPhotos(context, listScannedItem[position], onClickItem)
            }
            Constant.TYPE_VIDEO -> {
                holder.bindVideos(context, listScannedItem[position], onClickItem)
            }
        }

    }


}
