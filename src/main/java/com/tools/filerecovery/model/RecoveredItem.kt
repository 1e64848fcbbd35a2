/*
 * Room entity for stored items, keeping path, name, modification time, duration, size as text and
 * as a Long, type and a selection flag.
 */
package com.tools.filerecovery.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows live in the recovery_db table, and because id defaults to 0, Room assigns a new generated
 * key on insert.
 */
@Entity(tableName = "recovery_db")
data class RecoveredItem(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val path: String,
    val name: String,
    val lastModified: Long,
    val duration: String,
    val size: String,
    val sizeInByte: Long,
    val type: Int,
    var isSelected: Boolean = false
)
