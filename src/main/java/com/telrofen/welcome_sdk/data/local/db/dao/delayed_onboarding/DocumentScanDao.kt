/*
 * Stores document_scan rows and supports cleanup of their files. getFilesForDeletion lists synced
 * scans that still hold a document path. removeImagePath writes the row back through update with
 * that path cleared, which drops the row from the next cleanup query.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity

import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2
import io.reactivex.Maybe as l

@Dao
interface DocumentScanDao {

    @Query("DELETE FROM document_scan")
    fun deleteAll(): b_2

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDocumentScan(documentScanEntity: DocumentScanEntity): a0_2<Long>

    @Query("SELECT * FROM document_scan WHERE id = :id")
    fun getDocumentScanById(id: Long): l<DocumentScanEntity>

    @Update
    fun update(documentScanEntity: DocumentScanEntity): b_2

    /** Clears the document path of the scan once its file is removed; the other fields stay. */
    fun removeImagePath(documentScanEntity: DocumentScanEntity): b_2 =
        update(DocumentScanEntity.copy(documentScanEntity, 0L, null, null, null, false, documentScanEntity.isSynced(), 0x1D))

    /**
     * is_synced = 1 limits cleanup to synced rows, so unsynced scans keep their files.
     */
    @Query("SELECT * FROM document_scan WHERE is_synced = 1 AND document_path IS NOT NULL")
    fun getFilesForDeletion(): a0_2<List<DocumentScanEntity>>
}
