/*
 * Room data access for the Countries table: a Flow that re-emits the full list on changes, a bulk
 * insert that replaces rows with the same code, and a delete of all rows.
 */
package com.pelnovia.teacher.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pelnovia.teacher.room.entities.CountriesEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CountryDao {
    @Query("SELECT * FROM Countries")
    fun getAllCountries(): Flow<List<CountriesEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(countriesEntity: List<CountriesEntity>): List<Long>

    // this will delete all stored countries when needed
    @Query("DELETE FROM Countries")
    suspend fun deleteCountries()
}
