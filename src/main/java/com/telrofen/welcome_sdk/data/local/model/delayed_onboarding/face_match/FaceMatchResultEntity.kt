package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every column has a default, so a row can be built from only the values at hand; unset strings
 * stay empty and flags stay false.
 */
@Entity(tableName = "face_match_result")
class FaceMatchResultEntity(
    @PrimaryKey(autoGenerate = true) val _id: Long = 0L,
    @ColumnInfo(name = "face_match_id") val faceMatchId: Long = 0L,
    @ColumnInfo(name = "face_match_confidence") val confidence: Double = 0.0,
    @ColumnInfo(name = "is_face_matched") val isFaceMatched: Boolean = false,
    @ColumnInfo(name = "is_existing_user") val isExistingUser: Boolean = false,
    @ColumnInfo(name = "existing_interview_id") val existingInterviewId: String = "",
    @ColumnInfo(name = "is_name_matched") val isNameMatched: Boolean = false,
    @ColumnInfo(name = "result_code") val resultCode: String = "",
    @ColumnInfo(name = "error") val error: String = "",
) {
    /** The names under which the generated DAO reads the columns, in their order. */
    fun getCameraFacing(): Long = _id
    /**
     * Each getter returns exactly the column on its own line, whatever its name says; for example,
     * getTimestamp gives the face match id, not a time.
     */
    fun getTimestamp(): Long = faceMatchId
    fun getScore(): Double = confidence
    fun isMatch(): Boolean = isFaceMatched
    fun isLive(): Boolean = isExistingUser
    fun getSpoofThreshold(): String = existingInterviewId
    fun getSessionId(): String = resultCode
    fun getFaceImage(): String = error

    companion object {
        /** The generated DAO's read of the name-match column. */
        @JvmStatic
        fun verify(args: Array<Any?>, selector: Int, negatedSelector: Int, identity: Int): Any =
            (args[0] as FaceMatchResultEntity).isNameMatched
    }
}
