/*
 * Shows one row per entry of a folder-to-items map and hands each row's layout to the view holder
 * method chosen by the adapter-wide type. setItemMap fills the map, and updateListForKey later
 * swaps one folder's list and redraws only that row. Row order follows the map's insertion order.
 * Row clicks go back through onClickItem, while thumbnail clicks go to the
 * OnScannedFilesChildClicked listener.
 */
package com.tools.filerecovery.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.filerecovery.constant.Constant
import com.tools.filerecovery.databinding.ItemScannedFilesBinding
import com.tools.filerecovery.interfaces.OnScannedFilesChildClicked
import com.tools.filerecovery.model.ScannedItem

 /**
  * Lists one row per folder key; type picks the row layout (Constant.TYPE_PHOTOS photo,
  * Constant.TYPE_VIDEO video, Constant.TYPE_AUDIO audio, Constant.TYPE_DOCUMENT document).
  */
 class ScannedFilesAdapter(
    private val context: Context,
    private val type: Int,
    private val onScannedFilesChildClicked: OnScannedFilesChildClicked,
    private val onClickItem: (String, Int) -> Unit
) : RecyclerView.Adapter<ScannedFilesAdapterViewHolder>() {

    /**
     * The map keeps insertion order, so row n is the nth inserted folder, and replacing a key's
     * list keeps its place.
     */
    private val scannedMap: LinkedHashMap<String, ArrayList<ScannedItem>> = LinkedHashMap()

    /**
     * Copies the entries into the adapter's own map, which then shares the caller's lists, and
     * posts no change notification itself.
     */
    fun setItemMap(scannedMap: LinkedHashMap<String, ArrayList<ScannedItem>>) {
        this.scannedMap.clear()
        this.scannedMap.putAll(scannedMap)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScannedFilesAdapterViewHolder {
        return ScannedFilesAdapterViewHolder(
            ItemScannedFilesBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onScannedFilesChildClicked
        )
    }

    override fun getItemCount(): Int {
        return scannedMap.size
    }


    override fun onBindViewHolder(holder: ScannedFilesAdapterViewHolder, position: Int) {
        // elementAt walks the entry set, so position 2 yields the third inserted folder.
        val data = scannedMap.entries.elementAt(position)
        // Constant.TYPE_PHOTOS = photo, Constant.TYPE_VIDEO = video, Constant.TYPE_AUDIO = audio,
        // Constant.TYPE_DOCUMENT = document
        when (type) {
            Constant.TYPE_PHOTOS -> {
                holder.bindPhotoItems(context, type, data.key, data.value, position, onClickItem)
            }
            Constant.TYPE_VIDEO -> {
                holder.bindVideoItems(context, type, data.key, data.value, position, onClickItem)
            }
            Constant.TYPE_AUDIO -> {
                holder.bindAudioItems(context, type, data.key, data.value, position, onClickItem)
            }
            Constant.TYPE_DOCUMENT -> {
                holder.bindDocumentItems(context, type, data.key, data.value, position, onClickItem)
            }
        }

    }

    /**
     * pos must be the key's current row; an unknown key is added at the end of the map, not at
     * pos.
     */
    fun updateListForKey(key: String, newList: ArrayList<ScannedItem>, pos: Int) {
        scannedMap[key] = newList
        notifyItemChanged(pos)
    }


}
