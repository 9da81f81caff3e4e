/*
 * Room database holding the Countries table. It is reached through invoke, which builds one
 * instance on first use with double-checked locking and returns the cached instance afterwards.
 */
package com.pelnovia.teacher.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.pelnovia.teacher.room.daos.CountryDao
import com.pelnovia.teacher.room.entities.CountriesEntity

@Database(
    entities = [CountriesEntity::class],
    version = 1, exportSchema = false
)

abstract  class DBHelper : RoomDatabase() {

    abstract fun countryDao(): CountryDao

    // Singleton for initial instance
    companion object {
        /**
         * Volatile, so a thread that reads this outside the lock sees the fully assigned instance.
         */
        @Volatile
        private var instance: DBHelper? = null
        private val LOCK = Any()

        /**
         * Initialize only one instance for maintaining singleton
         */
        operator fun invoke(
            context: Context
        ) = instance ?: synchronized(LOCK) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a database.
            instance ?: createDatabase(context).also {
                instance = it
            }
        }


        /**
         * Create actual instance for db
         * */
        private fun createDatabase(
            context: Context
        ) = Room.databaseBuilder(
            context.applicationContext,
            DBHelper::class.java, "pelnovia_teacher.db"
        ).build()
    }


}
