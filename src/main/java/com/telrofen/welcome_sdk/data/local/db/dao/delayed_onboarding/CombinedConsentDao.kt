/*
 * Creates, updates, reads by id, and clears rows of the combined_consent table.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentEntity

import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2
import io.reactivex.Maybe as l

@Dao
interface CombinedConsentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCombinedConsent(combinedConsentEntity: CombinedConsentEntity): a0_2<Long>

    /**
     * Matches the row by primary key; when none matches, nothing is written and the Completable
     * still completes.
     */
    @Update
    fun update(combinedConsentEntity: CombinedConsentEntity): b_2

    @Query("DELETE FROM combined_consent")
    fun deleteAll(): b_2

    /**
     * The Maybe completes without a value when no row has this id.
     */
    @Query("SELECT * FROM combined_consent WHERE id = :id")
    fun getCombinedConsentById(id: Long): l<CombinedConsentEntity>
}
