/*
 * Creates, updates, reads by id, and clears process_id rows.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity

import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2
import io.reactivex.Maybe as l

@Dao
interface ProcessIdDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProcessId(processIdEntity: ProcessIdEntity): a0_2<Long>

    /**
     * Matches by primary key; if no row matches, nothing is written and the Completable still
     * completes.
     */
    @Update
    fun updateProcessId(processIdEntity: ProcessIdEntity): b_2

    @Query("DELETE FROM process_id")
    fun deleteAll(): b_2

    /**
     * This table is looked up by its _id column, not id as in the other tables here. The Maybe
     * completes empty when no row matches.
     */
    @Query("SELECT * FROM process_id WHERE _id = :id")
    fun getProcessId(id: Long): l<ProcessIdEntity>
}
