/*
 * Thins a database table by executing the pruning SQL that RecordStore2 builds from a row count.
 */
package com.alvotia.internal

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase

internal class TrimRowsLambda(
    private val store: RecordStore2,
) : (Any?) -> Unit {
    // Runs the store's prune statement for half of the table's current row count
    override fun invoke(p1: Any?) {
        // An argument that is not a SQLiteDatabase fails the cast with ClassCastException.
        p1.let(SQLiteDatabase::class.java::cast)
            .apply {
                (
                        DatabaseUtils.queryNumEntries(
                            this,
                            this@TrimRowsLambda.store.schema.installId,
                        ) / 2
                        )
                    .let(this@TrimRowsLambda.store::pruneRows)
                    .also(this::execSQL)
            }
    }
}
