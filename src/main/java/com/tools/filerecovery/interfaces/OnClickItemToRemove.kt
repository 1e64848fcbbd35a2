/*
 * Callback for lists of ScannedForRemoveItem that handles selecting one item, opening its detail,
 * and select-all or cancel-all over a passed list.
 */
package com.tools.filerecovery.interfaces

import com.tools.filerecovery.model.ScannedForRemoveItem

import java.util.ArrayList

interface OnClickItemToRemove  {
    fun onClickSelect(item: ScannedForRemoveItem)
    fun onClickGoToDetail(item: ScannedForRemoveItem)
    fun onSelectAllClick(listItem: ArrayList<ScannedForRemoveItem>)
    fun onCancelAllClick(listItem: ArrayList<ScannedForRemoveItem>)
}
