package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity;

import java.util.concurrent.Callable;

/**
 * Deferred insert of one document scan; call() hands back the new row id as a Long.
 */
class DocumentScanDao_Impl$3 implements Callable {
    // Branch counters; they only steer the guarded paths below.
    private static int offset = 0;
    private static int counter = 1;

    private DocumentScanDao_Impl dao;
    private DocumentScanEntity documentScanEntity;

    public DocumentScanDao_Impl$3(DocumentScanDao_Impl documentScanDao_Impl, DocumentScanEntity documentScanEntity) {
        this.dao = documentScanDao_Impl;
        this.documentScanEntity = documentScanEntity;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        offset = (counter + 81) % 128;
        Long id = insertEntity();
        offset = (counter + 63) % 128;
        return id;
    }

    // Inserts the entity inside a transaction and returns its row id.
    private Long insertEntity() throws Exception {
        counter = (offset + 11) % 128;
        dao.__db.beginTransaction();
        Long id;
        try {
            long insertAndReturnId = dao.__insertionAdapterOfDocumentScanEntity.insertAndReturnId(documentScanEntity);
            // Reached only if the insert did not throw. Without this mark, endTransaction discards
            // the row.
            dao.__db.setTransactionSuccessful();
            id = insertAndReturnId;
        } finally {
            dao.__db.endTransaction();
        }
        counter = (offset + 109) % 128;
        // An insert failure skips this return and propagates after endTransaction has run.
        return id;
    }
}
