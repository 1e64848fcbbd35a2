/*
 * Lists recovered files of the single media type fixed at construction and sends each bind to the
 * holder's method for that type. Selection lives in each RecoveredItem's isSelected flag. Toggling
 * one item calls notifyItemChanged with the "update_selected" payload, so the payload overload
 * refreshes only the select state. Selecting all, clearing all and removing items redraw the whole
 * list, while setListRecovered replaces the contents without notifying.
 */
package com.tools.filerecovery.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tools.filerecovery.constant.Constant
import com.tools.filerecovery.databinding.ItemFileBinding
import com.tools.filerecovery.model.RecoveredItem

// type: Constant.TYPE_PHOTOS photo, Constant.TYPE_VIDEO video, Constant.TYPE_AUDIO audio,
// Constant.TYPE_DOCUMENT document
class RecoveredAdapter(
    private val context: Context,
    private val type: Int,
    private val onClickItem: (RecoveredItem, position: Int) -> Unit,
    private val onClickSelect: (RecoveredItem, position: Int) -> Unit,
) : RecyclerView.Adapter<RecoveredAdapterViewHolder>() {

    private val listRecovered = arrayListOf<RecoveredItem>()

    fun setListRecovered(listRecovered: List<RecoveredItem>) {
        this.listRecovered.clear()
        this.listRecovered.addAll(listRecovered)
    }

    /**
     * Returns the backing list itself, so the caller's edits change the adapter's data without any
     * notification.
     */
    fun getList(): ArrayList<RecoveredItem> {
        return listRecovered
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecoveredAdapterViewHolder {
        return RecoveredAdapterViewHolder(
            ItemFileBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return listRecovered.size
    }

    override fun onBindViewHolder(holder: RecoveredAdapterViewHolder, position: Int) {
        // A type outside Constant.TYPE_PHOTOS to Constant.TYPE_DOCUMENT binds nothing, leaving
        // recycled views showing old data.
        when (type) {
            Constant.TYPE_PHOTOS -> holder.bindPhoto(
                context,
                listRecovered[position],
                position,
                onClickItem,
                onClickSelect
            )

            Constant.TYPE_VIDEO -> holder.bindVideo(
                context,
                listRecovered[position],
                position,
                onClickItem,
                onClickSelect
            )

            Constant.TYPE_AUDIO -> holder.bindAudio(
                context,
                listRecovered[position],
                position,
                onClickItem,
                onClickSelect
            )

            Constant.TYPE_DOCUMENT -> holder.bindDocument(
                context,
                listRecovered[position],
                position,
                onClickItem,
                onClickSelect
            )
        }
    }

    override fun onBindViewHolder(
        holder: RecoveredAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A bind carrying the "update_selected" payload only updates the select state. Any other
        // bind goes to super, which performs a full bind through the two-argument overload.
        if (!payloads.isNullOrEmpty() && payloads.contains("update_selected")) {
            when (type) {
                Constant.TYPE_PHOTOS -> {
                    holder.changePhotoSelectState(listRecovered[position])
                }

                Constant.TYPE_VIDEO -> {
                    holder.changeVideoSelectState(listRecovered[position])
                }

                Constant.TYPE_AUDIO -> {
                    holder.changeAudioSelectState(listRecovered[position])
                }

                Constant.TYPE_DOCUMENT -> {
                    holder.changeDocumentSelectState(listRecovered[position])
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * E.g. pos 4, unselected, becomes selected, and only row 4 is rebound, through the payload
     * path.
     */
    fun changeSelectedItem(pos: Int) {
        val isSelected = listRecovered[pos].isSelected
        listRecovered[pos].isSelected = !isSelected
        notifyItemChanged(pos, "update_selected")
    }

    fun selectAll() {
        listRecovered.forEach {
            it.isSelected = true
        }
        notifyDataSetChanged()
    }

    /**
     * Scans every item and returns false if any is unselected; an empty list gives true.
     */
    fun isSelectAll(): Boolean {
        var isSelectAll = true
        listRecovered.forEach {
            if (!it.isSelected) {
                isSelectAll = false
            }
        }
        return isSelectAll
    }

    fun cancelAll() {
        listRecovered.forEach {
            it.isSelected = false
        }
        notifyDataSetChanged()
    }

    /**
     * Items are matched by RecoveredItem equality against a set built from tempList.
     */
    fun removeItem(tempList: ArrayList<RecoveredItem>) {
        listRecovered.removeAll(tempList.toSet())
        notifyDataSetChanged()
    }

    fun isEmpty(): Boolean {
        return listRecovered.isEmpty()
    }
}
