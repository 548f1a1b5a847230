package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** The face match module of a delayed onboarding. */
@Entity(tableName = "face_match")
data class FaceMatchEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    @ColumnInfo(name = "is_result_saved") val isResultSaved: Boolean = false,
    @ColumnInfo(name = "is_synced") val isSynced: Boolean = false,
) {
    @ColumnInfo(name = "is_completed") var isCompleted: Boolean = false
        private set

    fun markCompleted() {
        isCompleted = true
    }

    companion object {
        /** The stored face match once its result row is written. */
        @JvmStatic
        fun withResults(entity: FaceMatchEntity): FaceMatchEntity =
            entity.copy(isResultSaved = true).also { if (entity.isCompleted) it.markCompleted() }
    }
}
