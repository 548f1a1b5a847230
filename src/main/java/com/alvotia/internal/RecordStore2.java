/*
 * Inserts rows and builds DELETE statements for one table whose table and column names come from a
 * DeviceIdentifiers object. insertRow runs against the database it is given, while the two delete
 * builders only return SQL text for the caller to execute.
 */
package com.alvotia.internal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class RecordStore2 {
    public RecordStore2(DatabaseHelper databaseHelper, DeviceIdentifiers databaseSchema) {
        this.context = databaseHelper;
        this.maxRows = 500L;
        this.maxBytes = 1048576L;
        this.schema = databaseSchema;
    }

    public final DatabaseHelper context;
    public final long maxRows;
    public final long maxBytes;
    public final DeviceIdentifiers schema;

    public final boolean insertRow(SQLiteDatabase sQLiteDatabase, ContentValues contentValues) {
        // An empty ContentValues is rejected before any insert. SQLiteDatabase.insert returns -1
        // on failure, so any non-negative row id counts as success.
        return !contentValues.keySet().isEmpty() && sQLiteDatabase.insert(schema.getInstallId(), null, contentValues) >= 0;
    }

    public final String pruneRows(long minId) {
        // Deletes the first minId rows in ascending getDeviceId() order, matched through
        // getAppId(). With minId 50, the 50 lowest-ordered rows go.
        return "DELETE FROM " + schema.getInstallId() + " WHERE " + schema.getAppId() + " IN (" + ("SELECT " + schema.getAppId() + " FROM " + schema.getInstallId() + " ORDER BY " + schema.getDeviceId() + " ASC LIMIT " + minId) + ");";
    }

    public final String deleteWhereIn(List<String> list) {
        ArrayList arrayList = new ArrayList();
        for (String str : list) {
            // Every value is quoted before joining, so the IN list holds SQL string literals.
            arrayList.add(quote(str));
        }
        return "DELETE FROM " + schema.getInstallId() + " WHERE " + schema.getAppId() + " IN (" + StringUtils2.join(arrayList) + ");";
    }

    /**
     * Wraps a value in single quotes for use as an SQL string literal.
     */
    public static String quote(String str) {
        // Doubling each single quote escapes it, so it's becomes 'it''s'. String.valueOf turns a
        // null into the text null.
        return "'" + String.valueOf(str).replace("'", "''") + "'";
    }
}
