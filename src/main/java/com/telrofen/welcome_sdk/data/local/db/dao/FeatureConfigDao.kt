/*
 * Stores feature_config rows. insert replaces any row with the same primary key and emits the new
 * row ID, and getAll emits an empty list when the table is empty.
 */
package com.telrofen.welcome_sdk.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telrofen.welcome_sdk.data.local.FeatureConfig

import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

@Dao
interface FeatureConfigDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: FeatureConfig): a0_2<Long>

    @Query("SELECT * FROM feature_config")
    fun getAll(): a0_2<List<FeatureConfig>>

    @Query("DELETE FROM feature_config")
    fun deleteAll(): b_2
}
