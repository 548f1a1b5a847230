/*
 * Reads every row of the dispatcher's table, decrypts each value and parses it into a
 * SessionRecord. A row whose name was read but whose other columns, decryption or parsing failed
 * has its name queued. After the cursor is closed, a single statement built by
 * dbSource.buildStatement runs for all queued names. Loaded records are handed back through
 * resultHolder, because the function returns Unit.
 */
package com.alvotia.internal

import android.database.sqlite.SQLiteDatabase
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class RowReader(
    private val dbSource: GuardedDispatcher,
    private val resultHolder: Ref.ObjectRef<List<SessionRecord>>,
) : (SQLiteDatabase) -> Unit {
    override fun invoke(database: SQLiteDatabase) {
        val cursor = database.query(dbSource.tableSpec.tableName(), null, null, null, null, null, null)
        val ref = resultHolder
        val records = ArrayList<SessionRecord>()
        val brokenNames = ArrayList<String>()
        cursor.use {
            var lastName: String? = null
            while (it.moveToNext()) {
                // Reset for each row so that a name from an earlier row is never queued for a
                // later one.
                lastName = null
                try {
                    // If reading the name throws, lastName stays null, so no name is queued for
                    // removal for that row.
                    val name = it.getString(it.getColumnIndexOrThrow(TableContract.nameColumn))
                    try {
                        val id = it.getLong(it.getColumnIndexOrThrow("_id"))
                        val timestamp = it.getLong(it.getColumnIndexOrThrow(TableContract.timestampColumn))
                        val rawValue = CursorDecryptor.readDecryptedString(
                            it,
                            it.getColumnIndexOrThrow(TableContract.valueColumn),
                        )
                        val payload = PayloadParser.fromJson(JSONObject(rawValue))
                        records.add(SessionRecord(id, name, timestamp, payload))
                        lastName = name
                        // continue skips the queue check below, so successfully parsed rows are
                        // never queued.
                        continue
                    } catch (e: Throwable) {
                    }
                    // Reached only when reading a later column, decrypting or parsing JSON threw
                    // after the name was read, so this row's name is queued.
                    lastName = name
                } catch (e: Throwable) {
                }
                // Rows that could not be read are collected for removal
                if (lastName != null) {
                    brokenNames.add(lastName)
                }
            }
        }
        val loaded = records
        val broken = brokenNames
        if (broken.isNotEmpty()) {
            // Runs once for the whole batch after the cursor is closed; names repeat if several
            // bad rows share one, so bad rows b and b give [b, b].
            database.execSQL(dbSource.buildStatement(broken))
        }
        // Assigned only when everything above succeeded; if the query or execSQL throws, the
        // holder keeps its earlier value.
        ref.element = loaded
    }
}
