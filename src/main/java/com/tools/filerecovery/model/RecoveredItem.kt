package com.tools.filerecovery.model

/**
 * A recovered file entry, with display and byte sizes and selection state.
 */
data class RecoveredItem(
    val id: Int,
    val path: String,
    val name: String,
    val lastModified: Long,
    val duration: String,
    val size: String,
    val sizeInByte: Long,
    val type: Int,
    var isSelected: Boolean
)
