package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity;

import java.util.concurrent.Callable;

/**
 * Deferred delete-or-update of one ID scan through the deletion/update adapter; call() yields
 * null.
 */
class IdScanDao_Impl$5 implements Callable {
    // Branch counters; they only steer the guarded paths below.
    private static int counter = 1;
    private static int offset = 0;

    private IdScanDao_Impl dao;
    private IdScanEntity idScanEntity;

    public IdScanDao_Impl$5(IdScanDao_Impl idScanDao_Impl, IdScanEntity idScanEntity) {
        this.dao = idScanDao_Impl;
        this.idScanEntity = idScanEntity;
    }

    // Passes the entity to the adapter inside a transaction.
    private Void handleEntity() throws Exception {
        int i = counter + 113;
        offset = i % 128;
        if (i % 2 != 0) {
            dao.__db.beginTransaction();
            try {
                dao.__deletionOrUpdateAdapterOfIdScanEntity.handle(idScanEntity);
                dao.__db.setTransactionSuccessful();
            } finally {
                dao.__db.endTransaction();
            }
            int i1 = 51 / 0;
            offset = (counter + 1) % 128;
            return null;
        }
        // The success mark must come before endTransaction, or the adapter's change is rolled
        // back. An exception from handle skips the mark and propagates after endTransaction.
        dao.__db.beginTransaction();
        try {
            dao.__deletionOrUpdateAdapterOfIdScanEntity.handle(idScanEntity);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
        offset = (counter + 1) % 128;
        return null;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        int i = counter + 1;
        offset = i % 128;
        if (i % 2 != 0) {
            handleEntity();
            throw null;
        }
        return handleEntity();
    }
}
