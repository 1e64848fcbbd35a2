/*
 * Carries file details with mutable selection and recommendation flags; toggling either changes
 * this data class's equals and hashCode.
 */
package com.tools.filerecovery.model

data class ScannedForRemoveItem(
    val id: Int = 0,
    val path: String,
    val name: String,
    val lastModified: Long,
    val duration: String,
    val size: String,
    val sizeInByte: Long,
    val type: Int,
    var isSelected: Boolean,
    var isRecommended: Boolean
)
