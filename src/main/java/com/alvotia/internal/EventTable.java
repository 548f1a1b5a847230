/*
 * Supplies the SQL for an events table through the DeviceIdentifiers interface, whose getters here
 * return table statements and column names. The table and column names are resolved from lazy
 * strings once, during class initialisation, and the single shared instance exposes them.
 */
package com.alvotia.internal;

public final class EventTable implements DeviceIdentifiers {
    public static final String timeColumn;
    public static final EventTable instance = new EventTable();
    public static final String tableName = (String)LazyStrings.tableName.getValue();
    public static final String textColumn = (String)LazyStrings.textColumn.getValue();
    public static final String keyColumn= (String)LazyStrings.keyColumn.getValue();

    static {
        timeColumn = (String) LazyStrings.timeColumn.getValue();
    }

    @Override // com.alvotia.internal.DeviceIdentifiers
    public final String getSessionId() {
        // Builds the create statement with an integer id primary key, two text columns and an
        // integer time column; IF NOT EXISTS lets it run against an existing database without
        // error.
        return "CREATE TABLE IF NOT EXISTS " + tableName + " (_id INTEGER PRIMARY KEY," + keyColumn + " TEXT," + textColumn
                + " TEXT," + timeColumn + " INTEGER)";
    }

    @Override
    public final String getDeviceId() {
        return EventTable.timeColumn;
    }

    @Override
    public final String getTenantId() {
        // The drop statement succeeds even when the table is absent.
        return "DROP TABLE IF EXISTS "+EventTable.tableName;
    }

    @Override // com.alvotia.internal.DeviceIdentifiers
    public final String getAppId() {
        return EventTable.keyColumn;
    }

    @Override  // com.alvotia.internal.DeviceIdentifiers
    public final String getInstallId() {
        return EventTable.tableName;
    }
}
