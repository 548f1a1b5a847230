/*
 * Dagger-style factory that builds a CombinedConsentModuleRepository from the module and a
 * DelayedOnboardingDatabase taken from a Provider. get() delegates to provideInstance(), which
 * fetches the database and hands it with the module to the static
 * providesCombinedConsentModuleRepository(). That method runs the module's provider and passes the
 * result through Preconditions2.checkProvidesReturn. Two static counters shared by every instance
 * are rewritten around each step, and their parity decides whether a step completes.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.combined_consent.CombinedConsentModuleRepository;

import di.c_2;
import di.Preconditions2;

import javax.inject.Provider;

public final class DelayedOnboardingRepositoryModule_ProvidesCombinedConsentModuleRepositoryFactory implements c_2
{
    // Counters that drive the opaque branch checks below.
    private static int secondaryCounter;
    private static int primaryCounter = 1;
    private final Provider<DelayedOnboardingDatabase> dbProvider;
    private final DelayedOnboardingRepositoryModule module;

    public DelayedOnboardingRepositoryModule_ProvidesCombinedConsentModuleRepositoryFactory(DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider)
    {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static DelayedOnboardingRepositoryModule_ProvidesCombinedConsentModuleRepositoryFactory create(DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider)
    {
        DelayedOnboardingRepositoryModule_ProvidesCombinedConsentModuleRepositoryFactory factory = new DelayedOnboardingRepositoryModule_ProvidesCombinedConsentModuleRepositoryFactory(module, dbProvider);
        primaryCounter = (secondaryCounter + 93) % 128;
        return factory;
    }

    public static CombinedConsentModuleRepository providesCombinedConsentModuleRepository(DelayedOnboardingRepositoryModule module, DelayedOnboardingDatabase db)
    {
        secondaryCounter = (primaryCounter + 73) % 128;
        CombinedConsentModuleRepository repository = Preconditions2.checkProvidesReturn(module.providesCombinedConsentModuleRepository(db));
        // From the initial counters via get(), secondaryCounter is 74 here, so i is 145,
        // primaryCounter becomes 17 and the odd value lets the repository return. Parity is read
        // from i before the modulo, which gives the same result because 128 is even.
        int i = secondaryCounter + 71;
        primaryCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return repository;
    }

    @Override
    public final Object get()
    {
        secondaryCounter = (primaryCounter + 85) % 128;
        CombinedConsentModuleRepository repository = provideInstance();
        secondaryCounter = (primaryCounter + 51) % 128;
        return repository;
    }

    public final CombinedConsentModuleRepository provideInstance()
    {
        secondaryCounter = (primaryCounter + 79) % 128;
        // The database is fetched from dbProvider before the static provider runs, because Java
        // evaluates arguments first. In the traced first call i is 85, odd, so the repository is
        // returned.
        CombinedConsentModuleRepository repository = providesCombinedConsentModuleRepository(this.module, this.dbProvider.get());
        int i = secondaryCounter + 11;
        primaryCounter = i % 128;
        if (i % 2 == 0) {
            int crash = 61 / 0;
        }
        return repository;
    }
}
