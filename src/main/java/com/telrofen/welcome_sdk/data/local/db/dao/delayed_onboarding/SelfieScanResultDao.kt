/*
 * Room data-access interface for the selfie_scan_result table: wipe every row, or insert one
 * result and receive its row id.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanResultEntity

import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

@Dao
interface SelfieScanResultDao {

    @Query("DELETE FROM selfie_scan_result")
    fun deleteAll(): b_2

    /**
     * On a key conflict the existing row is replaced, not kept.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSelfieScanResult(selfieScanResult: SelfieScanResultEntity): a0_2<Long>
}
