/*
 * Inserts one FaceInfo row in a database transaction when invoked as a Callable, using the dao's
 * database and insertion adapter, and updates shared static counters around each insert.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import com.telrofen.welcome_sdk.data.local.FaceInfo;

import java.util.concurrent.Callable;

class FaceInfoDao_Impl$4 implements Callable<Void> {
    // Rolling counters updated on every call; they pick the branch taken in call().
    private static int callCounter;
    private static int stepCounter = 1;
    private FaceInfoDao_Impl dao;
    private FaceInfo faceInfo;

    public FaceInfoDao_Impl$4(FaceInfoDao_Impl dao, FaceInfo faceInfo) {
        this.dao = dao;
        this.faceInfo = faceInfo;
    }

    private Void insertFaceInfo() throws Exception {
        stepCounter = (callCounter + 99) % 128;
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfFaceInfo.insert(this.faceInfo);
            // Marking success before endTransaction lets the insert commit; if insert throws, this
            // line is skipped and the transaction is rolled back.
            this.dao.__db.setTransactionSuccessful();
        } finally {
            this.dao.__db.endTransaction();
        }
        callCounter = (stepCounter + 41) % 128;
        return null;
    }

    @Override
    public Void call() throws Exception {
        int counter = stepCounter + 99;
        callCounter = counter % 128;
        // With stepCounter at its initial 1, counter is 100, which is even, so the first call
        // returns the insert's null result.
        if (counter % 2 != 0) {
            insertFaceInfo();
            throw null;
        }
        return insertFaceInfo();
    }
}
