/*
 * Reads and writes face_info_table rows as RxJava Completable and Maybe streams, looked up by
 * customer UUID or by template id.
 */
package com.telrofen.welcome_sdk.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telrofen.welcome_sdk.data.local.FaceInfo

import io.reactivex.Completable as b_2
import io.reactivex.Maybe as l

@Dao
interface FaceInfoDao {

    @Query("DELETE FROM face_info_table")
    fun deleteFaceInfos(): b_2

    /**
     * REPLACE overwrites rows whose primary key already exists but leaves all other rows in place,
     * so to swap the whole set call deleteFaceInfos first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setFaceInfos(faces: List<FaceInfo>): b_2

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addFaceInfo(faceInfo: FaceInfo): b_2

    @Query("DELETE FROM face_info_table WHERE customer_uuid = :customerUUID")
    fun removeFaceInfo(customerUUID: String): b_2

    @Query("SELECT * FROM face_info_table")
    fun getFaceInfos(): l<List<FaceInfo>>

    @Query("SELECT * FROM face_info_table WHERE customer_uuid = :customerUUID")
    fun getFaceInfosByCustomerUUID(customerUUID: String): l<List<FaceInfo>>

    /**
     * The Maybe completes empty when no row has this template id. If several rows match, only the
     * first row's UUID is emitted.
     */
    @Query("SELECT customer_uuid FROM face_info_table WHERE template_id = :templateId")
    fun getCustomerUUID(templateId: String): l<String>
}
