/*
 * Room data-access interface for the selfie_scan table, returning RxJava types that run each query
 * when subscribed. getFilesForDeletion finds synced rows that still have image files, and
 * removeImagePath then clears each path through update.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity

import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2
import io.reactivex.Maybe as l

@Dao
interface SelfieScanDao {

    @Query("DELETE FROM selfie_scan")
    fun deleteAll(): b_2

    /**
     * Only rows that are already synced and still hold a path qualify, so a row cleared by
     * removeImagePath drops out.
     */
    @Query("SELECT * FROM selfie_scan WHERE is_synced = 1 AND image_path IS NOT NULL")
    fun getFilesForDeletion(): a0_2<List<SelfieScanEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSelfieScan(selfieScanEntity: SelfieScanEntity): a0_2<Long>

    @Update
    fun update(selfieScanEntity: SelfieScanEntity): b_2

    /** Clears the image path of the scan once its file is removed. */
    fun removeImagePath(selfieScanEntity: SelfieScanEntity): b_2 = update(selfieScanEntity.copy(imagePath = null))

    /**
     * Completes empty, rather than erroring, when no row has that id.
     */
    @Query("SELECT * FROM selfie_scan WHERE id = :id")
    fun getSelfieScanById(id: Long): l<SelfieScanEntity>
}
