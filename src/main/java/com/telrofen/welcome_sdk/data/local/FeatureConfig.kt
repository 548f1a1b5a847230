package com.telrofen.welcome_sdk.data.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One feature flag of the session's feature configuration, kept on the device. */
@Entity(tableName = "feature_config")
data class FeatureConfig(
    @PrimaryKey(autoGenerate = true) val id: Long,
    @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "enabled") val isEnabled: Boolean,
)
