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
) {
    /** The names under which the generated DAO reads the columns, in their order. */
    fun getCreatedAt(): Long = idScanId
    fun getDocumentType(): String = scanStep
    fun isActive(): Boolean = readability
    fun getSpoofThreshold(): String = label
    fun getRecognitionThreshold(): String = issueName
    fun getAttempts(): Long = issueYear.toLong()
    fun valueOf(): String = status
    fun isShowCloseButton(): String? = error

    companion object {
        /** The generated DAO's reads by selector (the sum of the first two ints): 2 the classification, 1 the details, else the ID type. */
        @JvmStatic
        fun getField(args: Array<Any?>, selector: Int, negatedSelector: Int, identity: Int): Any {
            val entity = args[0] as IdScanResultEntity
            return when (selector + negatedSelector) {
                2 -> entity.classification
                1 -> entity.details
                else -> entity.idType
            }
        }
    }
}
