/*
 * Inserts and clears combined_consent_result rows. An insert whose primary key already exists
 * replaces that row, and the Single emits the new row ID. deleteAll empties the table in one
 * statement.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentResultEntity

import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

@Dao
interface CombinedConsentResultDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCombinedConsentResult(combinedConsentResultEntity: CombinedConsentResultEntity): a0_2<Long>

    @Query("DELETE FROM combined_consent_result")
    fun deleteAll(): b_2
}
