package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/** What the server read from a stored document once it was sent, or the error it gave. */
@Entity(tableName = "document_scan_result")
data class DocumentScanResultEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    @ColumnInfo(name = "document_scan_id") val documentScanId: Long,
    @ColumnInfo(name = "is_success") val isSuccess: Boolean = false,
    @ColumnInfo(name = "document_type") val documentType: DocumentType?,
    @ColumnInfo(name = "scan_data") val scanData: Map<String, String?> = emptyMap(),
    @ColumnInfo(name = "extended_ocr_data") val extendedOcrData: Map<String, String> = emptyMap(),
    @ColumnInfo(name = "error") val error: String?,
) {
    /** The names under which the generated DAO reads the columns. */
    fun getCreatedAt(): Long = documentScanId
    fun isValid(): Boolean = isSuccess
    fun getExtras(): Map<String, String> = extendedOcrData

    companion object {
        /** The generated DAO's reads by selector (the sum of the first two ints): 1 the scan data, else the error. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, negatedSelector: Int, identity: Int): Any? {
            val entity = args[0] as DocumentScanResultEntity
            return if (selector + negatedSelector == 1) entity.scanData else entity.error
        }
    }
}
