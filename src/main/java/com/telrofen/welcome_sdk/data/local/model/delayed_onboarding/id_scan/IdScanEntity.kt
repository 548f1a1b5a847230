package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType

/** The ID scan module of a delayed onboarding: the images taken and how far the capture got. */
@Entity(tableName = "id_scan")
data class IdScanEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    @ColumnInfo(name = "front_id_image_path") val imageIdFront: String?,
    @ColumnInfo(name = "back_id_image_path") val imageIdBack: String?,
    @ColumnInfo(name = "id_type") val idType: String?,
    @ColumnInfo(name = "is_capture_completed") val isCaptureCompleted: Boolean,
    @ColumnInfo(name = "scan_step") val scanStep: String?,
    @ColumnInfo(name = "capture_type") val captureType: CaptureType,
    @ColumnInfo(name = "is_face_tec_selected") val isFaceTecSelected: Boolean,
    @ColumnInfo(name = "is_synced") val isSynced: Boolean,
    @ColumnInfo(name = "is_sdk_completed_without_errors") val isSdkCompletedWithoutErrors: Boolean = false,
)
