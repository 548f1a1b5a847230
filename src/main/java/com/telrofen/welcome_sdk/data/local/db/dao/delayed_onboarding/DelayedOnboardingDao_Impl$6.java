/*
 * Wraps a single delete on the delayed-onboarding DAO as a Callable: call hands off to
 * executeDelete, which borrows the DAO's shared prepared statement, runs its update/delete inside
 * a database transaction and returns null once the statement is handed back.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

class DelayedOnboardingDao_Impl$6 implements Callable {
    // Branch counters; they only steer the guarded paths below.
    private static int offset = 0;
    private static int counter = 1;

    private DelayedOnboardingDao_Impl dao;

    public DelayedOnboardingDao_Impl$6(DelayedOnboardingDao_Impl delayedOnboardingDao_Impl) {
        this.dao = delayedOnboardingDao_Impl;
    }

    // Runs the shared delete statement inside a transaction.
    private Void executeDelete() throws Exception {
        counter = (offset + 43) % 128;
        // The statement is shared through the DAO, so it has to be released in the finally block
        // even when the update throws.
        SupportSQLiteStatement statement = dao.sharedStatement.acquire();
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            // Ending the transaction commits only if setTransactionSuccessful was reached;
            // otherwise the delete is rolled back.
            dao.database.endTransaction();
            dao.sharedStatement.release(statement);
        }
        counter = (offset + 29) % 128;
        return null;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        // offset is never written in this class, so i is 21, which is odd, and the else branch
        // runs.
        int i = offset + 21;
        counter = i % 128;
        Void result;
        if (i % 2 == 0) {
            result = executeDelete();
            int i1 = 0 / 0;
        } else {
            result = executeDelete();
        }
        int i2 = offset + 125;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return result;
    }
}
