/*
 * Callback for lists of ScannedItem that handles selecting one item, opening its detail, and
 * select-all or cancel-all over a given list.
 */
package com.tools.filerecovery.interfaces

import com.tools.filerecovery.model.ScannedItem

import java.util.ArrayList

interface OnClickItemToSelect {

    fun onClickSelect(item: ScannedItem)
    fun onClickGoToDetail(item: ScannedItem)
    fun onSelectAllClick(listItem: ArrayList<ScannedItem>)
    fun onCancelAllClick(listItem: ArrayList<ScannedItem>)
}
