package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** The result the server gave for a stored combined consent once it was sent. */
@Entity(tableName = "combined_consent_result")
data class CombinedConsentResultEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    @ColumnInfo(name = "result_code") val resultCode: String,
    @ColumnInfo(name = "error_message") val errorMessage: String?,
) {
    /** The names under which the generated DAO reads the columns, in their order. */
    fun getPreviousCursor(): String = resultCode
    fun getNextCursor(): String? = errorMessage

    companion object {
        /** The generated DAO's read of the row id. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, negatedSelector: Int, identity: Int): Any =
            (args[0] as CombinedConsentResultEntity).id
    }
}
