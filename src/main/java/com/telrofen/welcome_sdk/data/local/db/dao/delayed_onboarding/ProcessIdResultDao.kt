/*
 * Inserts and clears process_id_result rows. REPLACE overwrites any row with the same primary key,
 * and the Single emits the row ID of the inserted row.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdResultEntity

import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

@Dao
interface ProcessIdResultDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProcessIdResult(processIdResult: ProcessIdResultEntity): a0_2<Long>

    @Query("DELETE FROM process_id_result")
    fun deleteAll(): b_2
}
