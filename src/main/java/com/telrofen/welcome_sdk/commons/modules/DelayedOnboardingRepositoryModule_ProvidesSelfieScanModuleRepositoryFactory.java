/*
 * Dagger-style factory that builds a SelfieScanModuleRepository from the module and a
 * DelayedOnboardingDatabase taken from a Provider. get() calls provideInstance(), which fetches
 * the database and calls the static providesSelfieScanModuleRepository(). That method runs the
 * module's provider and passes the result through Preconditions2.checkProvidesReturn. Static
 * counters shared by every instance are rewritten at each step, and parity checks on them come
 * before each return.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository;

import di.c_2;
import di.Preconditions2;

import javax.inject.Provider;

public final class DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory implements c_2
{
    // Counters that drive the opaque branch checks below.
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    private final Provider<DelayedOnboardingDatabase> dbProvider;
    private final DelayedOnboardingRepositoryModule module;

    public DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory(DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider)
    {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory create(DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider)
    {
        DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory factory = new DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory(module, dbProvider);
        secondaryCounter = (primaryCounter + 73) % 128;
        return factory;
    }

    public static SelfieScanModuleRepository providesSelfieScanModuleRepository(DelayedOnboardingRepositoryModule module, DelayedOnboardingDatabase db)
    {
        secondaryCounter = (primaryCounter + 123) % 128;
        SelfieScanModuleRepository repository = Preconditions2.checkProvidesReturn(module.providesSelfieScanModuleRepository(db));
        // On a first get(), secondaryCounter here is 10, which is 15 plus 123 wrapped at 128. So i
        // is 11, odd, and the repository is returned.
        int i = secondaryCounter + 1;
        primaryCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return repository;
    }

    @Override
    public final Object get()
    {
        secondaryCounter = (primaryCounter + 79) % 128;
        SelfieScanModuleRepository repository = provideInstance();
        int i = primaryCounter + 55;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return repository;
    }

    public final SelfieScanModuleRepository provideInstance()
    {
        primaryCounter = (secondaryCounter + 63) % 128;
        SelfieScanModuleRepository repository = providesSelfieScanModuleRepository(this.module, this.dbProvider.get());
        // Parity checks follow one another on the way back. Here i is 11 plus 35, 46, even, and in
        // get() i is 11 plus 55, 66, even, so both let the repository through.
        int i = primaryCounter + 35;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return repository;
    }
}
