/*
 * Stores id_scan rows and supports file cleanup. getFilesForDeletion lists synced scans that still
 * have a front or back image path. removeImagePath clears both paths through update, so the row
 * leaves that list.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity

import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2
import io.reactivex.Maybe as l

@Dao
interface IdScanDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIdScan(idScanEntity: IdScanEntity): a0_2<Long>

    @Update
    fun update(scanEntity: IdScanEntity): b_2

    /** Clears both image paths of the scan once its files are removed. */
    fun removeImagePath(scanEntity: IdScanEntity): b_2 = update(scanEntity.copy(imageIdFront = null, imageIdBack = null))

    @Query("DELETE FROM id_scan")
    fun deleteAll(): b_2

    @Query("SELECT * FROM id_scan WHERE id = :id")
    fun getIdScanById(id: Long): l<IdScanEntity>

    /**
     * A row qualifies here if either side still has a path. That is why removeImagePath clears
     * both paths rather than one.
     */
    @Query("SELECT * FROM id_scan WHERE is_synced = 1 AND (front_id_image_path IS NOT NULL OR back_id_image_path IS NOT NULL)")
    fun getFilesForDeletion(): a0_2<List<IdScanEntity>>
}
