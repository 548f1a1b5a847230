/*
 * Keeps the delayed_onboarding session rows: it inserts and updates them, reads one or all, and
 * finds completed sessions that are not yet synced.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity

import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2
import io.reactivex.Maybe as l

@Dao
interface DelayedOnboardingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: DelayedOnboardingEntity): a0_2<Long>

    @Query("SELECT * FROM delayed_onboarding")
    fun getAll(): l<List<DelayedOnboardingEntity>>

    @Query("SELECT * FROM delayed_onboarding WHERE id = :id")
    fun getDelayedOnboardingById(id: Long): l<DelayedOnboardingEntity>

    @Update
    fun updateDelayedOnboarding(delayedOnboardingEntity: DelayedOnboardingEntity): b_2

    /**
     * Unlike the Maybe readers here, this Single fails with Room's EmptyResultSetException when no
     * session has the given id.
     */
    @Query("SELECT flow_config_id FROM delayed_onboarding WHERE id = :delayedOnboardingId")
    fun getFlowConfigId(delayedOnboardingId: Long): a0_2<Long>

    @Query("DELETE FROM delayed_onboarding")
    fun deleteAll(): b_2

    /**
     * Room stores booleans as 0 and 1, so this selects rows marked completed but not synced. The
     * Single emits an empty list when there are none.
     */
    @Query("SELECT * FROM delayed_onboarding WHERE is_completed = 1 AND is_synced = 0")
    fun getCompletedUnsyncedOnboardings(): a0_2<List<DelayedOnboardingEntity>>
}
