/*
 * Dagger-style factory that builds an IdScanModuleRepository from the module and a
 * DelayedOnboardingDatabase taken from a Provider. get() calls provideInstance(), which fetches
 * the database and calls the static providesIdScanModuleRepository(). That method runs the
 * module's provider and passes the result through Preconditions2.checkProvidesReturn. Static
 * counters shared by every instance are rewritten at each step, and parity checks on them come
 * before each return.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository;

import di.c_2;
import di.Preconditions2;

import javax.inject.Provider;

public final class DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory implements c_2
{
    // Counters that drive the opaque branch checks below.
    private static int secondaryCounter;
    private static int primaryCounter = 1;
    private final Provider<DelayedOnboardingDatabase> dbProvider;
    private final DelayedOnboardingRepositoryModule module;

    public DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory(DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider)
    {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory create(DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider)
    {
        DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory factory = new DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory(module, dbProvider);
        secondaryCounter = (primaryCounter + 1) % 128;
        return factory;
    }

    public static IdScanModuleRepository providesIdScanModuleRepository(DelayedOnboardingRepositoryModule module, DelayedOnboardingDatabase db)
    {
        int i = primaryCounter + 37;
        secondaryCounter = i % 128;
        // Two parity checks bracket the module call. On a first get(), primaryCounter is 21 here:
        // i is 58, so check is 0 and passes, then next is 58 plus 103, 161, odd, so the repository
        // is returned with primaryCounter at 33.
        int check = i % 2;
        IdScanModuleRepository repository = Preconditions2.checkProvidesReturn(module.providesIdScanModuleRepository(db));
        if (check != 0) {
            int crash = 39 / 0;
        }
        int next = secondaryCounter + 103;
        primaryCounter = next % 128;
        if (next % 2 == 0) {
            int crash = 0 / 0;
        }
        return repository;
    }

    @Override
    public final Object get()
    {
        secondaryCounter = (primaryCounter + 51) % 128;
        IdScanModuleRepository repository = provideInstance();
        // Continuing that trace, provideInstance() leaves primaryCounter at 33, so i is 36, even,
        // and the repository is returned.
        int i = primaryCounter + 3;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return repository;
    }

    public final IdScanModuleRepository provideInstance()
    {
        primaryCounter = (secondaryCounter + 97) % 128;
        IdScanModuleRepository repository = providesIdScanModuleRepository(this.module, this.dbProvider.get());
        secondaryCounter = (primaryCounter + 85) % 128;
        return repository;
    }
}
