/*
 * Creates, updates, reads by id, and clears face_match rows.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity

import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2
import io.reactivex.Maybe as l

@Dao
interface FaceMatchDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFaceMatch(faceMatchEntity: FaceMatchEntity): a0_2<Long>

    /**
     * Matches by primary key; if no row matches, nothing changes and the Completable still
     * completes.
     */
    @Update
    fun updateFaceMatch(faceMatchEntity: FaceMatchEntity): b_2

    @Query("DELETE FROM face_match")
    fun deleteAll(): b_2

    /**
     * The Maybe completes empty when no row has this id.
     */
    @Query("SELECT * FROM face_match WHERE id = :id")
    fun getFaceMatchById(id: Long): l<FaceMatchEntity>
}
