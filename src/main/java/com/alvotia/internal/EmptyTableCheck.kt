package com.alvotia.internal

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import kotlin.jvm.internal.Ref

internal class EmptyTableCheck(
    val emptyResult: Ref.BooleanRef
) : (SQLiteDatabase) -> Unit {

    /**
     * The result goes through the ref because invoke returns Unit. It is true only for exactly
     * zero rows.
     */
    override fun invoke(db: SQLiteDatabase) {
        emptyResult.element = DatabaseUtils.queryNumEntries(db, EventTable.tableName) == 0L
    }
}
