/*
 * Defines the Room row for the "selfie_scan" table, holding an image path, a string-to-float face
 * coordinate map stored through MapStringFloatTypeConverter, a capture type, and completion and
 * sync flags.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringFloatTypeConverter
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType

/**
 * Because id is autoGenerate, inserting with id 0 lets Room assign the next key, while a nonzero
 * id is written as given.
 */
@Entity(tableName = "selfie_scan")
data class SelfieScanEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    @ColumnInfo(name = "image_path")
    val imagePath: String?,
    @ColumnInfo(name = "face_coordinates")
    @TypeConverters(MapStringFloatTypeConverter::class)
    val faceCoordinates: Map<String, Float>?,
    @ColumnInfo(name = "capture_type")
    val captureType: CaptureType,
    @ColumnInfo(name = "is_completed") val isCompleted: Boolean,
    @ColumnInfo(name = "is_synced") val isSynced: Boolean,
)
