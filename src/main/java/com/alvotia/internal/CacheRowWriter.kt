package com.alvotia.internal

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

internal class CacheRowWriter(
    private val record: SessionRecord,
    private val writer: GuardedDispatcher,
) : (SQLiteDatabase) -> Unit {
    override fun invoke(db: SQLiteDatabase) {
        val contentValues = ContentValues()
        // Failures are swallowed. If encoding the value throws, no column is set and an empty row
        // is still inserted.
        runCatching {
            contentValues.put(TableContract.valueColumn, record.metadata.asJson().toString().encode())
            contentValues.put(TableContract.nameColumn, record.sessionId)
            contentValues.put(TableContract.timestampColumn, record.createdAt)
        }
        writer.insertRow(db, contentValues)
    }
}
