/*
 * Binds one language row: its name, its flag image, and either the chosen or the normal look,
 * depending on whether its position equals the adapter's curPos. Text colors are resolved from
 * theme attributes. A click passes the item and its bind-time position to the callback and leaves
 * the highlight unchanged.
 */
package com.tools.filerecovery.ui.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.tools.filerecovery.R
import com.tools.filerecovery.databinding.ItemLanguageBinding
import com.tools.filerecovery.model.LanguageItem
import com.tools.filerecovery.util.ThemeUtil

class LanguageAdapterViewHolder(private val binding: ItemLanguageBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        context: Context,
        item: LanguageItem,
        position: Int,
        curPos: Int,
        onClickItem: (LanguageItem, position: Int) -> Unit
    ) {
        binding.apply {
            tvLanguage.text = item.name
            imgFlag.setImageResource(item.flag)
            // Both branches set the color and the background, so a recycled view never keeps the
            // previous row's look.
            if (position == curPos) {
                tvLanguage.setTextColor(ThemeUtil.getResColor(context, R.attr.text_color_on_select))
                layoutContainer.setBackgroundResource(R.drawable.bg_language_press)
            } else {
                tvLanguage.setTextColor(ThemeUtil.getResColor(context, R.attr.text_color))
                layoutContainer.setBackgroundResource(R.drawable.bg_language_normal)
            }

            root.setOnClickListener {
                onClickItem.invoke(item, position)
            }
        }
    }

}
