/*
 * Dagger-style factory that builds a ProcessIdModuleRepository from the module and a
 * DelayedOnboardingDatabase taken from a Provider. get() calls provideInstance(), which fetches
 * the database and calls the static providesProcessIdModuleRepository(). That method runs the
 * module's provider and passes the result through Preconditions2.checkProvidesReturn. Static
 * counters shared by every instance are rewritten at each step, and their parity decides which
 * branch runs; create() also updates them.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository;

import di.c_2;
import di.Preconditions2;

import javax.inject.Provider;

public final class DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory implements c_2
{
    // Counters that drive the opaque branch checks below.
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    private final Provider<DelayedOnboardingDatabase> dbProvider;
    private final DelayedOnboardingRepositoryModule module;

    public DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory(DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider)
    {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory create(DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider)
    {
        DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory factory = new DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory(module, dbProvider);
        // From the initial primaryCounter of 1, i is 126, even, so create() returns without
        // reaching the division.
        int i = primaryCounter + 125;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            int crash = 1 / 0;
        }
        return factory;
    }

    public static ProcessIdModuleRepository providesProcessIdModuleRepository(DelayedOnboardingRepositoryModule module, DelayedOnboardingDatabase db)
    {
        int i = primaryCounter + 95;
        secondaryCounter = i % 128;
        int check = i % 2;
        ProcessIdModuleRepository repository = Preconditions2.checkProvidesReturn(module.providesProcessIdModuleRepository(db));
        if (check != 0) {
            throw null;
        }
        primaryCounter = (secondaryCounter + 27) % 128;
        return repository;
    }

    @Override
    public final Object get()
    {
        // A first get() without a prior create() has i = 107, odd, so the else branch runs. After
        // provideInstance() returns, secondaryCounter is 38, next is 89, odd, and the repository
        // is returned.
        int i = secondaryCounter + 107;
        primaryCounter = i % 128;
        ProcessIdModuleRepository repository;
        if (i % 2 == 0) {
            repository = provideInstance();
            int crash = 15 / 0;
        } else {
            repository = provideInstance();
        }
        int next = secondaryCounter + 51;
        primaryCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return repository;
    }

    public final ProcessIdModuleRepository provideInstance()
    {
        // In that trace primaryCounter is 107, so i is 156, even, and the else branch calls the
        // provider. The static method then sees i = 202, check 0, and sets primaryCounter to 101.
        int i = primaryCounter + 49;
        secondaryCounter = i % 128;
        ProcessIdModuleRepository repository;
        if (i % 2 != 0) {
            repository = providesProcessIdModuleRepository(this.module, this.dbProvider.get());
            int crash = 61 / 0;
        } else {
            repository = providesProcessIdModuleRepository(this.module, this.dbProvider.get());
        }
        secondaryCounter = (primaryCounter + 65) % 128;
        return repository;
    }
}
