/*
 * Holds a list of LanguageItem rows and the index of the chosen one, and passes that index into
 * each bind so the holder can style the chosen row. setListLanguage replaces the contents without
 * notifying, so callers must refresh afterwards. changeCurLanguage moves the highlight by
 * redrawing only the old and new rows.
 */
package com.tools.filerecovery.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tools.filerecovery.databinding.ItemLanguageBinding
import com.tools.filerecovery.model.LanguageItem

class LanguageAdapter(
    private val context: Context,
    private var curPos: Int,
    private val onClickItem: (LanguageItem, position: Int) -> Unit
) : RecyclerView.Adapter<LanguageAdapterViewHolder>() {

    /**
     * This is the adapter's own copy, so later edits to the caller's list do not show here.
     */
    private val languageList = arrayListOf<LanguageItem>()

    fun setListLanguage(languageList: ArrayList<LanguageItem>) {
        this.languageList.clear()
        this.languageList.addAll(languageList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageAdapterViewHolder {
        return LanguageAdapterViewHolder(
            ItemLanguageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return languageList.size
    }

    override fun onBindViewHolder(holder: LanguageAdapterViewHolder, position: Int) {
        holder.bind(
            context,
            languageList[position],
            position,
            curPos,
            onClickItem
        )
    }

    /**
     * E.g. curPos 2 and pos 5 rebind rows 2 and 5, removing the highlight from 2 and adding it to
     * 5. A negative or unchanged index does nothing.
     */
    fun changeCurLanguage(pos: Int) {
        if (pos < 0) return
        if (pos == curPos) return
        val lastPos = curPos
        curPos = pos

        notifyItemChanged(lastPos)
        notifyItemChanged(curPos)
    }
}
