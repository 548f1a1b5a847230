/*
 * Inserts and clears document_scan_result rows. REPLACE swaps out any row whose primary key
 * already exists, and the Single emits the row ID of the inserted row.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanResultEntity

import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

@Dao
interface DocumentScanResultDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDocumentScanResult(documentScanResult: DocumentScanResultEntity): a0_2<Long>

    @Query("DELETE FROM document_scan_result")
    fun deleteAll(): b_2
}
