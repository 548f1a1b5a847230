/*
 * Converts cursor rows into column-name maps and passes each map to a row mapper, building one
 * result, an optional result or a list.
 */
package app.cache

import android.database.Cursor
import android.database.sqlite.SQLiteException

/**
 * Rewinds to the first row before reading, so the earlier cursor position does not matter.
 */
fun <T> Cursor.parseList(parser: RowMapper<T>): List<T> {
    val listObjects = ArrayList<T>(count)
    moveToFirst()
    while (!isAfterLast) {
        val row = this.toRowMap()
        listObjects.add(parser.mapRow(row))
        moveToNext()
    }
    return listObjects
}

/**
 * Returns null for an empty cursor; more than one row makes parseSingle throw.
 */
fun <T> Cursor.extract(parser: RowMapper<T>): T? = if (count == 0) null else parseSingle(parser)

fun <T> Cursor.parseSingle(parser: RowMapper<T>): T {
    if (count != 1) throw SQLiteException("parseSingle accepts only cursors with getCount() == 1")
    moveToFirst()
    val row = toRowMap()
    return parser.mapRow(row)
}

fun Cursor.toRowMap(): Map<String, Any?> = (0 until columnCount).associateTo(HashMap<String, Any?>()) { index ->
    getColumnName(index) to getColumnValue(index)
}

/**
 * Values come back as a byte array, Double, Long or String according to the SQLite storage type,
 * and as null otherwise.
 */
fun Cursor.getColumnValue(index: Int) =
    when {
        this.isNull(index) -> null
        else -> when (getType(index)) {
            Cursor.FIELD_TYPE_BLOB -> getBlob(index)
            Cursor.FIELD_TYPE_FLOAT -> getDouble(index)
            Cursor.FIELD_TYPE_INTEGER -> getLong(index)
            Cursor.FIELD_TYPE_NULL -> null
            Cursor.FIELD_TYPE_STRING -> getString(index)
            else -> null
        }
    }
