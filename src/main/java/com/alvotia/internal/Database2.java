package com.alvotia.internal;

import android.content.Context;

import java.util.List;

/**
 * Record store over EventTable.
 */
public final class Database2 extends RecordStore2 {
    public final DatabaseHelper helper;

    public Database2(DatabaseHelper helper) {
        super(helper, EventTable.instance);
        this.helper = helper;
    }

    public static final class Factory {
        /**
         * SdkContext.appContext must be set first. Otherwise this throws NullPointerException.
         */
        public static Database2 create(EventReporter errorReporter, Clock2 clock) {
            Context context = SdkContext.appContext;
            if (context == null) {
                throw new NullPointerException("Using SDK context before initialization");
            }
            
            EventTable eventTable = EventTable.instance;
            String tableName = EventTable.tableName;
            
            // The table's create statements come from Lists.instance and are handed to
            // DatabaseHelper together with the table name.
            List createStatements = Lists.instance.toList(eventTable);
            ExceptionReporter2 reporter = new ExceptionReporter2(errorReporter);
            DatabaseHelper dbHelper = new DatabaseHelper(context, clock, tableName, createStatements, reporter);
            
            return new Database2(dbHelper);
        }
    }
}
