/*
 * Room data-access interface for session_config rows, each readable together with its related
 * delayed-onboarding data as one relation object.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding

import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2
import io.reactivex.Maybe as l

@Dao
interface SessionConfigDao {

    @Query("DELETE FROM session_config")
    fun deleteAll(): b_2

    /**
     * Transaction makes the parent row and its relation query read one consistent snapshot, and
     * the Maybe completes empty for an unknown id.
     */
    @Query("SELECT * FROM session_config WHERE id = :sessionConfigId")
    @Transaction
    fun getSessionConfigById(sessionConfigId: Long): l<SessionConfigAndDelayedOnboarding>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: SessionConfigEntity): a0_2<Long>

    /**
     * Matches the row by primary key, so no matching row means nothing changes.
     */
    @Update
    fun updateSessionConfig(sessionConfigEntity: SessionConfigEntity): b_2
}
