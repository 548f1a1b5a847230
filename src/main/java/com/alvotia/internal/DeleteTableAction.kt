package com.alvotia.internal

import android.database.sqlite.SQLiteDatabase

internal class DeleteTableAction(private val database: RecordStore2) :
    Function1<SQLiteDatabase, Unit> {
    override fun invoke(db: SQLiteDatabase) {
        // A null where-clause and null arguments delete every row of the schema's table.
        db.delete(database.schema.installId, null, null)
    }
}
