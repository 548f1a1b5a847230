package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentEntity;

import java.util.concurrent.Callable;

class CombinedConsentDao_Impl$5 implements Callable<Void> {
    // Rolling counters updated on every call; they pick the branches taken below.
    private static int stepCounter = 1;
    private static int callCounter;
    private CombinedConsentDao_Impl dao;
    private CombinedConsentEntity entity;

    public CombinedConsentDao_Impl$5(CombinedConsentDao_Impl dao, CombinedConsentEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    private Void deleteEntity() throws Exception {
        callCounter = (stepCounter + 83) % 128;
        this.dao.__db.beginTransaction();
        try {
            this.dao.__deletionAdapterOfCombinedConsent.handle(this.entity);
            this.dao.__db.setTransactionSuccessful();
        } finally {
            this.dao.__db.endTransaction();
        }
        int counter = callCounter + 47;
        stepCounter = counter % 128;
        if (counter % 2 == 0) {
            int trap = 5 / 0;
        }
        return null;
    }

    @Override
    public Void call() throws Exception {
        int counter = stepCounter + 89;
        callCounter = counter % 128;
        if (counter % 2 != 0) {
            Void result = deleteEntity();
            int trap = 38 / 0;
            return result;
        }
        return deleteEntity();
    }
}
