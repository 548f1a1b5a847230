/*
 * Inserts one FlowModulesEntity through the owning DAO's insertionAdapter, inside a transaction on
 * that DAO's database, and commits only if the insert returns normally.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity;

import java.util.concurrent.Callable;

class FlowModulesInsertTask implements Callable<Void> {

    private static int stateCounter;
    private static int stateNext = 1;

    private FlowModulesDao_Impl dao;
    private FlowModulesEntity entity;

    public FlowModulesInsertTask(FlowModulesDao_Impl dao, FlowModulesEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    /**
     * endTransaction runs in finally, so a failed insert rolls back. setTransactionSuccessful must
     * come before it for the row to persist.
     */
    private Void insertEntity() throws Exception {
        stateNext = (stateCounter + 51) % 128;
        this.dao.database.beginTransaction();
        try {
            this.dao.insertionAdapter.insert(this.entity);
            this.dao.database.setTransactionSuccessful();
        } finally {
            this.dao.database.endTransaction();
        }
        stateCounter = (stateNext + 89) % 128;
        return null;
    }

    @Override // java.util.concurrent.Callable
    public Void call() throws Exception {
        stateCounter = (stateNext + 91) % 128;
        Void result = insertEntity();
        stateCounter = (stateNext + 33) % 128;
        return result;
    }
}
