/*
 * Room access for recovered items: one blocking read of all rows, plus suspend insert, update and
 * delete methods that match rows by entity primary key.
 */
package com.tools.filerecovery.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.tools.filerecovery.model.RecoveredItem

@Dao
interface RecoveredDao {
    /**
     * This is not a suspend call, so running it on the main thread fails under Room's default
     * check.
     */
    @get:Query("SELECT * FROM recovery_db")
    val allItems: List<RecoveredItem?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItem(item: RecoveredItem)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateItem(item: RecoveredItem)

    @Delete
    suspend fun deleteItem(item: RecoveredItem)

    @Delete
    suspend fun deleteItems(items: List<RecoveredItem>)
}
