/*
 * Small SQLiteDatabase helpers: an existence check through sqlite_master, table creation and
 * dropping with backtick-quoted names, and a query returning every column of a table.
 */
package app.cache

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

fun SQLiteDatabase.tableExists(tableName: String): Boolean {
    val cursor = queryTable(
        tableName = "sqlite_master",
        where = "(type = 'table') and (name = ?)",
        whereArgs = arrayOf(tableName)
    )
    // Failures while closing the cursor are ignored
    val exists = try {
        // Exactly one matching sqlite_master row means the table exists; the cursor is closed on
        // both paths, and on failure the original error is rethrown.
        cursor.count == 1
    } catch (e: Throwable) {
        try {
            cursor.close()
        } catch (ignored: Exception) {
        }
        throw e
    }
    try {
        cursor.close()
    } catch (ignored: Exception) {
    }
    return exists
}

fun SQLiteDatabase.createTable(tableName: String, columns: List<String>) {
    require(columns.isNotEmpty() && tableName.isNotBlank())

    execSQL(
        "CREATE TABLE IF NOT EXISTS `${tableName.quoteIdentifier()}` " +
            "(${columns.joinToString(", ")});"
    )
}

fun SQLiteDatabase.dropTable(tableName: String) {
    execSQL("DROP TABLE IF EXISTS `${tableName.quoteIdentifier()}`;")
}

/**
 * Doubling backticks keeps a name that contains a backtick inside the quoted identifier; for
 * example, a`b becomes `a``b`.
 */
private fun String.quoteIdentifier(): String = replace("`", "``")

fun SQLiteDatabase.queryTable(
    tableName: String,
    where: String? = null,
    whereArgs: Array<String>? = null
): Cursor = query(
    tableName,
    null,
    where,
    whereArgs,
    null,
    null,
    null
)
