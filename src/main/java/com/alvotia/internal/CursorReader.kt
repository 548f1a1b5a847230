/*
 * Reads every row of the event table into TimedRecord objects by decrypting and parsing each row's
 * JSON text. It then stores the list in the shared ObjectRef for the caller. Rows whose key reads
 * but whose other columns, decryption or parsing fail are deleted through SqlExecutor. That
 * deletion runs only after use has closed the cursor. Rows whose key itself fails to read are
 * skipped and left in place.
 */
package com.alvotia.internal

import android.database.sqlite.SQLiteDatabase
import android.provider.BaseColumns
import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal class CursorReader(
    private val store: Database2,
    private val result: Ref.ObjectRef<List<TimedRecord>>
) : (SQLiteDatabase) -> Unit {
    override fun invoke(database: SQLiteDatabase) {
        val (list, toDelete) = database.query(store.table.getInstallId(), null, null, null, null, null, null).use { c ->
            val list = mutableListOf<TimedRecord>()
            val toDelete = mutableListOf<Any>()
            while (c.moveToNext()) {
                try {
                    val token = c.getString(c.getColumnIndexOrThrow(EventTable.keyColumn))
                    try {
                        val id = c.getLong(c.getColumnIndexOrThrow(BaseColumns._ID))
                        val time = c.getLong(c.getColumnIndexOrThrow(EventTable.timeColumn))
                        val jsonString = CursorDecryptor.readDecryptedString(
                            c,
                            c.getColumnIndexOrThrow(EventTable.textColumn)
                        )
                        val tempJson = JSONObject(jsonString)
                        list.add(
                            TimedRecord(
                                id,
                                token,
                                time,
                                EventRecord4.EventRecordParser.fromJson(tempJson)
                            )
                        )
                        // The inner block yields null for a good row and the token for a broken
                        // one. The outer catch yields null, and only non-null values reach
                        // toDelete.
                        null
                    } catch (e: Throwable) {
                        token
                    }
                } catch (e: Throwable) {
                    null
                }?.let { toDelete.add(it) }
            }
            list to toDelete
        }
        if (toDelete.isNotEmpty()) {
            store.database.execute(SqlExecutor(store, toDelete))
        }
        result.element = list
    }
}
