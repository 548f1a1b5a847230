package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** What the server answered for one side of a stored ID scan once it was sent. */
@Entity(tableName = "id_scan_result")
data class IdScanResultEntity(
    @ColumnInfo(name = "id_scan_id") val idScanId: Long,
    @ColumnInfo(name = "scan_step") val scanStep: String,
    @ColumnInfo(name = "classification") val classification: Boolean,
    @ColumnInfo(name = "readability") val readability: Boolean,
    @ColumnInfo(name = "label") val label: String,
    @ColumnInfo(name = "issue_name") val issueName: String,
    @ColumnInfo(name = "issue_year") val issueYear: Int,
    @ColumnInfo(name = "details") val details: String,
    @ColumnInfo(name = "status") val status: String,
    @ColumnInfo(name = "error") val error: String?,
    @ColumnInfo(name = "id_type") val idType: String,
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
)
