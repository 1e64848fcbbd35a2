/*
 * Like ScannedForRemoveItem without isRecommended; id here is required, having no default value.
 */
package com.tools.filerecovery.model

data class ScannedItem(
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
