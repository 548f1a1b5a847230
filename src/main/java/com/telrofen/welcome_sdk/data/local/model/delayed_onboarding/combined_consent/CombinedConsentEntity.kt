package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The combined consent module of a delayed onboarding: the consent (by its language consent id)
 * and the user's answer to each of its checkboxes.
 */
@Entity(tableName = "combined_consent")
data class CombinedConsentEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    @ColumnInfo(name = "module_type") val moduleType: String? = null,
    @ColumnInfo(name = "consents") val consents: Map<String, Boolean>? = null,
    @ColumnInfo(name = "is_module_completed") val isModuleCompleted: Boolean = false,
    @ColumnInfo(name = "is_enabled") val isEnabled: Boolean = false,
    @ColumnInfo(name = "is_synced") val isSynced: Boolean = false,
)
