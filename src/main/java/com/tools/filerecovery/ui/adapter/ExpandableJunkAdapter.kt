/*
 * Shows junk files as one flat RecyclerView list in which group header rows and file rows share a
 * single MutableList of JunkDataType. Expanding a header inserts one child row per file directly
 * after it, and each child wraps a single JunkData in its subList. Collapsing removes that many
 * rows again, so it expects a header's children to sit contiguously below it. Selection flags live
 * on the JunkData objects themselves, so a child row and its header read the same state. Header
 * taps select or clear the whole group and report to OnClickEventJunk, and every change redraws
 * the whole list with notifyDataSetChanged.
 */
package com.tools.filerecovery.ui.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.tools.filerecovery.R
import com.tools.filerecovery.constant.Constant
import com.tools.filerecovery.interfaces.OnClickEventJunk
import com.tools.filerecovery.model.JunkData
import com.tools.filerecovery.model.JunkDataType
import com.tools.filerecovery.util.FileUtil

// Row type Constant.PARENT is a group header, row type Constant.CHILD is a single junk file shown
// under an expanded group.
class ExpandableJunkAdapter(
    var mContext: Context,
    val list: MutableList<JunkDataType>,
    val onClickEventJunk: OnClickEventJunk
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Works in two passes. First it drops child rows whose file is in listToRemove, then it strips
     * the same files from each header's subList and recomputes totalSize from what remains.
     * Keeping both in step leaves an expanded header's child count equal to its subList size,
     * which collapseParentRow relies on. E.g. a header holding files of 100 and 50 bytes loses the
     * 50-byte one: one child row goes, and totalSize becomes 100.
     */
    fun deleteSelectedFile(listToRemove: ArrayList<JunkData>) {
        try {
            // An explicit iterator lets rows be removed while the list is being walked.
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val row = iterator.next()
                // Child rows built by expandParentRow hold exactly one file, so first() is that
                // file; an empty child subList would throw here and end up in the catch below.
                if (row.type == Constant.CHILD && listToRemove.contains(row.subList.first()))
                    iterator.remove()
            }

            list.forEach {
                if (it.type == Constant.PARENT) {
                    it.subList.removeAll(listToRemove)

                    var totalSize: Long = 0
                    for (child in it.subList) {
                        totalSize += child.sizeInByte
                    }
                    it.totalSize = totalSize
                }
            }
        } catch (e: Exception) {
            // The exception is logged and swallowed, and the list is still redrawn below with
            // whatever removal had already been applied.
            Log.e("ANCUTKO", e.message.toString())
        }
        notifyDataSetChanged()
    }

    /**
     * The views are nullable lookups, and the binding code reaches them only through safe calls,
     * so an id missing from the layout is skipped.
     */
    class GroupViewHolder(row: View) : RecyclerView.ViewHolder(row) {
        val root: ConstraintLayout? = row.findViewById(R.id.parentJunkRoot)
        val tvJunkType: TextView? = row.findViewById(R.id.tvJunkType)
        val btnUpDown: ImageView? = row.findViewById(R.id.icUpDown)
        val btnSelectAll: ImageView? = row.findViewById(R.id.icSelectAll)
        val tvTotalSize: TextView? = row.findViewById(R.id.tvSize)
    }

    class ChildViewHolder(row: View) : RecyclerView.ViewHolder(row) {
        val tvFileName: TextView? = row.findViewById(R.id.tvFileName)
        val tvFileSize: TextView? = row.findViewById(R.id.tvFileSize)
        val btnSelect: ImageView? = row.findViewById(R.id.icSelectJunk)
        val childRoot: ConstraintLayout? = row.findViewById(R.id.chillRoot)
    }

    /**
     * viewType comes from getItemViewType, that is the row's type; any value other than
     * Constant.PARENT gets the file-row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == Constant.PARENT) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_junk_parent, parent, false)
            GroupViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_junk, parent, false)
            ChildViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position >= itemCount) {
            return
        }

        val row = list[position]

        if (row.type == Constant.PARENT) {
            val groupViewHolder = holder as GroupViewHolder


            // The select-all icon shows selected only when every file in the group is selected; an
            // empty group counts as selected.
            if (isSelectedAllJunk(row, position)) {
                groupViewHolder.btnSelectAll?.setImageResource(R.drawable.ic_selected)
            } else {
                groupViewHolder.btnSelectAll?.setImageResource(R.drawable.ic_unselected_in_change_theme)
            }

            groupViewHolder.btnUpDown?.setImageResource(if (row.isExpanded) R.drawable.ic_up else R.drawable.ic_down)
            groupViewHolder.tvJunkType?.text = row.parentTitle
            groupViewHolder.tvTotalSize?.text = FileUtil.getFormattedFileLength(row.totalSize)

            // The arrow is flipped at once, then the list is edited and fully redrawn. The redraw
            // rebinds every row, so listeners are recreated with current positions.
            groupViewHolder.root?.setOnClickListener {
                if (row.isExpanded)
                    groupViewHolder.btnUpDown?.setImageResource(R.drawable.ic_down)
                else
                    groupViewHolder.btnUpDown?.setImageResource(R.drawable.ic_up)

                expandOrCollapseParentItem(row, position)
            }

            // Acts as a toggle: if not every file is selected, all are selected, otherwise all are
            // cleared. The listener is told after the flags change.
            groupViewHolder.btnSelectAll?.setOnClickListener {
                if (!isSelectedAllJunk(row, position)) {
                    selectAllJunk(row, position)
                    onClickEventJunk.onSelectAllJunk(row)
                } else {
                    cancelAllJunk(row, position)
                    onClickEventJunk.onCancelAllJunk(row)
                }
            }
        } else {
            val childViewHolder = holder as ChildViewHolder
            // A child row with no file returns before binding anything.
            if (row.subList.isEmpty()) {
                return
            }
            val childData = row.subList.first()

            childViewHolder.tvFileName?.text = childData.name
            childViewHolder.tvFileName?.isSelected = true
            childViewHolder.tvFileSize?.text = childData.size

            if (childData.isSelected) {
                childViewHolder.btnSelect?.setImageResource(R.drawable.ic_selected)
            } else {
                childViewHolder.btnSelect?.setImageResource(R.drawable.ic_unselected_in_change_theme)
            }

            // This toggles the shared JunkData, so after the full redraw the header's select-all
            // icon reflects the change as well.
            childViewHolder.childRoot?.setOnClickListener {
                childData.isSelected = !childData.isSelected
                onClickEventJunk.onSelectJunk(childData)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Sets every file's flag and redraws; an empty group returns without a redraw.
     */
    private fun selectAllJunk(group: JunkDataType, position: Int) {
        if (group.subList.isEmpty()) {
            return
        }

        group.subList.forEach {
            it.isSelected = true
        }

        notifyDataSetChanged()
    }

    private fun cancelAllJunk(group: JunkDataType, position: Int) {
        if (group.subList.isEmpty()) {
            return
        }

        group.subList.forEach {
            it.isSelected = false
        }

        notifyDataSetChanged()
    }

    /**
     * Returns true for an empty group; otherwise it returns false at the first unselected file.
     * E.g. flags [true, false] give false.
     */
    private fun isSelectedAllJunk(group: JunkDataType, position: Int): Boolean {
        if (group.subList.isEmpty()) {
            return true
        }

        if (group.subList.isEmpty()) {
            return false
        }

        group.subList.forEach {
            if (!it.isSelected)
                return false
        }

        return true
    }

    /**
     * Chooses by the header's current isExpanded flag, which the expand and collapse methods then
     * flip.
     */
    private fun expandOrCollapseParentItem(group: JunkDataType, position: Int) {
        if (group.isExpanded) {
            collapseParentRow(position)
        } else {
            expandParentRow(position)
        }
    }

    fun removeItem() {
        if (list.size < 2) return

        // Removes index 1, which is the row right after the first entry; a list of one row has
        // none.
        list.removeAt(1)
        notifyDataSetChanged()
    }


    /**
     * Example: a header at position 3 with 2 files gets child rows at 4 and 5, and the rows
     * formerly at 4 onward move down by 2.
     */
    private fun expandParentRow(position: Int) {
        val model = list[position]
        val subList = model.subList
        list[position].isExpanded = true
        if (model.type == Constant.PARENT) {
            // Insert one child row per file right after the group header
            var nextPosition = position
            for (i in subList.indices) {
                val childRow = JunkDataType()
                childRow.type = Constant.CHILD
                val tempList = ArrayList<JunkData>()
                tempList.add(subList[i])
                childRow.subList = tempList
                // The pre-increment puts the first child at position + 1 and keeps the files in
                // subList order.
                list.add(++nextPosition, childRow)
            }
            notifyDataSetChanged()
        }
    }

    private fun collapseParentRow(position: Int) {
        val model = list[position]
        val subList = model.subList
        list[position].isExpanded = false
        if (list[position].type == Constant.PARENT) {
            // Removes subList.size rows right after the header, taking them to be its children.
            // The size check stops early if the list ends first.
            for (i in subList.indices) {
                if (position + 1 < list.size)
                    list.removeAt(position + 1)
            }
            notifyDataSetChanged()
        }

    }

    /**
     * The row's type doubles as the view type, so onCreateViewHolder chooses the layout from it.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].type
    }

    /**
     * Ids are plain positions, so a row's id changes whenever rows above it are inserted or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
