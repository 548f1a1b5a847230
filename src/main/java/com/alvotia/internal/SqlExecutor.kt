package com.alvotia.internal

import android.database.sqlite.SQLiteDatabase

internal class SqlExecutor(private val helper: RecordStore2, private val statements: List<String>) : (SQLiteDatabase) -> Unit {
    override fun invoke(database: SQLiteDatabase) {
        // An empty list issues no statement at all.
        if (statements.isNotEmpty()) {
            database.execSQL(helper.deleteWhereIn(statements))
        }
    }
}
