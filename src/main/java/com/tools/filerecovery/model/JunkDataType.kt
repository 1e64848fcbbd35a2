/*
 * A titled group of JunkData entries with a total size and mutable expanded and selected flags.
 */
package com.tools.filerecovery.model

import com.tools.filerecovery.constant.Constant
import java.util.ArrayList

/**
 * As a data class, its equals and hashCode include the mutable subList and flags, so changing them
 * changes equality.
 */
data class JunkDataType(
    val id: Int = 0,
    val parentTitle: String = "",
    var type: Int = Constant.PARENT,
    var subList: MutableList<JunkData> =  ArrayList(),
    var totalSize: Long =0,
    var isExpanded: Boolean = false,
    var isSelected: Boolean = false
)
