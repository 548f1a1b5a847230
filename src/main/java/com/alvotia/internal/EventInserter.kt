/*
 * Writes a batch of timed records as rows through the given Database2, making one insertRow call
 * per record. Each row holds the record's type, its timestamp and its data as JSON text passed
 * through PayloadEncoder.
 */
package com.alvotia.internal

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

internal class EventInserter(
    private val events: List<TimedRecord>,
    private val table: Database2,
) : Function1<SQLiteDatabase?, Unit> {
    override fun invoke(db: SQLiteDatabase?) {
        events.forEach { event ->
            val values = ContentValues()
            // All three columns are filled inside one try, so a record whose data fails to
            // serialize or encode is dropped whole rather than inserted with some columns missing.
            try {
                values.put(EventTable.dataColumn, PayloadEncoder.encode(event.data.toJson().toString()))
                values.put(EventTable.typeColumn, event.type)
                values.put(EventTable.timestampColumn, event.timestamp)
            } catch (e: Throwable) {
                // the event is skipped and no row is inserted for it
                return@forEach
            }
            table.insertRow(db, values)
        }
    }
}
