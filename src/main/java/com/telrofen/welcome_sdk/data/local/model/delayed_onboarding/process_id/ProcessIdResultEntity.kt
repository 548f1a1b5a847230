/*
 * Stores one result row in the Room table process_id_result, linked to a process row by the
 * process_id value. It holds OCR maps, a result code and an optional error. Both maps pass through
 * MapStringStringTypeConverter for storage.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringStringTypeConverter

@Entity(tableName = "process_id_result")
class ProcessIdResultEntity(
    @ColumnInfo(name = "process_id") private val processId: Long,
    @ColumnInfo(name = "ocr_data")
    @TypeConverters(MapStringStringTypeConverter::class)
    private val ocrData: Map<String, String?>?,
    @ColumnInfo(name = "extended_ocr_data")
    @TypeConverters(MapStringStringTypeConverter::class)
    private val extendedOcrData: Map<String, String?>,
    @ColumnInfo(name = "result_code") private val resultCode: String,
    @ColumnInfo(name = "error") private val error: String?
) {
    /**
     * Starts at 0 and is set only by Room, which treats 0 as unset and assigns the next id on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    private val id: Long = 0L

    fun getId() = id
    fun getProcessId() = processId
    fun getOcrData() = ocrData
    fun getExtendedOcrData() = extendedOcrData
    fun getResultCode() = resultCode
    fun getError() = error

    /** The names under which the generated DAO reads the columns, in their order. */
    fun getCreatedAt() = processId
    fun getData() = ocrData
    fun getMetadata() = extendedOcrData
    fun getStatus() = error

    companion object {
        /** The generated DAO's read of the result code. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, negatedSelector: Int, identity: Int): Any =
            (args[0] as ProcessIdResultEntity).resultCode
    }
}
