/*
 * Dependency-injection factory for CombinedConsentModuleRepository, which depends only on the
 * delayed-onboarding database: get resolves the database from its provider, newInstance wraps it
 * in a new repository, and create builds the factory from that provider.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.combined_consent;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import di.c_2;

import javax.inject.Provider;

public final class CombinedConsentModuleRepository_Factory implements c_2 {
    // Branch counters; they only steer the guarded paths below.
    private static int offset = 0;
    private static int counter = 1;
    private final Provider<DelayedOnboardingDatabase> dbProvider;

    public CombinedConsentModuleRepository_Factory(Provider<DelayedOnboardingDatabase> provider) {
        this.dbProvider = provider;
    }

    public static CombinedConsentModuleRepository_Factory create(Provider<DelayedOnboardingDatabase> provider) {
        CombinedConsentModuleRepository_Factory factory = new CombinedConsentModuleRepository_Factory(provider);
        // When create runs before any get, offset moves from 0 to 36, so a later get computes i as
        // 125, which is still odd.
        offset = (counter + 35) % 128;
        return factory;
    }

    public static CombinedConsentModuleRepository newInstance(DelayedOnboardingDatabase delayedOnboardingDatabase) {
        CombinedConsentModuleRepository combinedConsentModuleRepository = new CombinedConsentModuleRepository(delayedOnboardingDatabase);
        counter = (offset + 33) % 128;
        return combinedConsentModuleRepository;
    }

    @Override
    public final Object get() {
        // From a fresh state offset is 0, so i is 89, which is odd, and the plain return below is
        // taken.
        int i = offset + 89;
        counter = i % 128;
        if (i % 2 == 0) {
            CombinedConsentModuleRepository newInstance = getRepository();
            int i2 = 1 / 0;
            return newInstance;
        }
        return getRepository();
    }

    public final CombinedConsentModuleRepository getRepository() {
        // After that first get, counter is 89, so i is 152, which is even; the returning path runs
        // and offset becomes 24.
        int i = counter + 63;
        offset = i % 128;
        if (i % 2 != 0) {
            newInstance(this.dbProvider.get());
            throw null;
        }
        return newInstance(this.dbProvider.get());
    }
}
