package com.alvotia.internal;

public final class TableContract implements DeviceIdentifiers {
    public static final TableContract INSTANCE = new TableContract();
    public static final String tableName;
    public static final String valueColumn;
    public static final String timestampColumn;
    public static final String nameColumn;

        static {
            tableName = (String) LazyStrings.tableName.getValue();
            valueColumn = (String) LazyStrings.valueColumn.getValue();
            timestampColumn = (String) LazyStrings.timestampColumn.getValue();
            nameColumn = (String) LazyStrings.nameColumn.getValue();
        }

    @Override
    public final String getAppId() {
        return nameColumn;
    }

    @Override
    public final String getDeviceId() {
        return timestampColumn;
    }

    @Override
    public final String getInstallId() {
        return tableName;
    }

    @Override
    public final String getSessionId() {
        return "CREATE TABLE IF NOT EXISTS " + tableName + " (_id INTEGER PRIMARY KEY," + nameColumn + " TEXT," + valueColumn + " TEXT," + timestampColumn + " INTEGER)";
    }

    @Override
    public final String getTenantId() {
        return "DROP TABLE IF EXISTS " + tableName;
    }
}
