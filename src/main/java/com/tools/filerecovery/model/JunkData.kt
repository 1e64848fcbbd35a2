/*
 * One junk entry with an id, name, path, its size both as text and as a Long, and a mutable
 * selection flag.
 */
package com.tools.filerecovery.model

data class JunkData(
    val junkId: Int,
    val name: String,
    val path: String,
    val size: String,
    val sizeInByte: Long,
    var isSelected: Boolean = false
)
