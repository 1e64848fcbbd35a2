package com.tools.filerecovery.ui.custom

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Grid of the sectioned lists. The sectioned adapters set its span lookup (a header takes all
 * spans, an item one) and tell it on each lookup whether the position was a header.
 */
class MyGridLayoutManager(
    context: Context,
    spanCount: Int,
    orientation: Int,
    reverseLayout: Boolean
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    private var isHeader = false

    /**
     * Called on each span lookup, so the value describes the most recently looked-up position.
     */
    fun setIsHeader(isHeader: Boolean) {
        this.isHeader = isHeader
    }
}
