/*
 * Record store bound to the TableContract table. It also keeps its database helper in a public
 * field.
 */
package com.alvotia.internal;

public final class GuardedDispatcher extends RecordStore2 {
    public final DatabaseHelper dispatcher;

    public GuardedDispatcher(DatabaseHelper databaseHelper) {
        super(databaseHelper, TableContract.INSTANCE);
        this.dispatcher = databaseHelper;
    }
}
