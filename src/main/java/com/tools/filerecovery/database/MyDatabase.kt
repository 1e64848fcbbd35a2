/*
 * Room database with one entity table. It is opened lazily as one shared instance, which hands out
 * the DAO for recovered items.
 */
package com.tools.filerecovery.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.tools.filerecovery.model.RecoveredItem

@Database(entities = [RecoveredItem::class], version = 1)
abstract class MyDatabase : RoomDatabase() {
    abstract fun recoveredDao(): RecoveredDao

    companion object {
        @Volatile
        private var INSTANCE: MyDatabase? = null

        @Synchronized
        fun getInstance(context: Context): MyDatabase {
            if (INSTANCE == null) {
                INSTANCE = Room.databaseBuilder(
                    context.applicationContext,
                    MyDatabase::class.java,
                    "recovered_database"
                ).build()
            }
            return INSTANCE!!
        }
    }

}
