/*
 * Runs VACUUM only outside a transaction, because SQLite refuses VACUUM inside an open
 * transaction.
 */
package com.alvotia.internal

import android.database.sqlite.SQLiteDatabase

object VacuumAction : (SQLiteDatabase) -> Unit {
    override fun invoke(database: SQLiteDatabase) {
        if (!database.inTransaction()) {
            database.execSQL("VACUUM")
        }
    }
}
