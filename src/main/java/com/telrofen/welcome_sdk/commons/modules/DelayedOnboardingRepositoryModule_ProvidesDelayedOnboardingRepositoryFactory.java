/*
 * Dagger-style factory that builds a DelayedOnboardingRepository from the module, a
 * DelayedOnboardingDatabase and the Application, the last two taken from Providers on each call.
 * get() calls provideInstance(), which fetches both dependencies and passes them to the static
 * providesDelayedOnboardingRepository(). That method runs the module's provider and passes the
 * result through Preconditions2.checkProvidesReturn. Static counters shared by every instance are
 * updated at each step, and their parity picks whether each step returns its value.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;

import di.c_2;
import di.Preconditions2;

import javax.inject.Provider;

public final class DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory implements c_2
{
    // Counters that drive the opaque branch checks below.
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    private final Provider<Application> applicationProvider;
    private final Provider<DelayedOnboardingDatabase> dbProvider;
    private final DelayedOnboardingRepositoryModule module;

    public DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory(DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider, Provider<Application> applicationProvider)
    {
        this.module = module;
        this.dbProvider = dbProvider;
        this.applicationProvider = applicationProvider;
    }

    public static DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory create(DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> dbProvider, Provider<Application> applicationProvider)
    {
        DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory factory = new DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory(module, dbProvider, applicationProvider);
        primaryCounter = (secondaryCounter + 73) % 128;
        return factory;
    }

    public static DelayedOnboardingRepository providesDelayedOnboardingRepository(DelayedOnboardingRepositoryModule module, DelayedOnboardingDatabase db, Application application)
    {
        primaryCounter = (secondaryCounter + 43) % 128;
        DelayedOnboardingRepository repository = Preconditions2.checkProvidesReturn(module.providesDelayedOnboardingRepository(db, application));
        int i = secondaryCounter + 39;
        primaryCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return repository;
    }

    @Override
    public final Object get()
    {
        // First call: primaryCounter is 1, so i is 116, even, and the result of provideInstance()
        // is returned. On an odd i, provideInstance() runs and its result is dropped before the
        // method throws.
        int i = primaryCounter + 115;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            provideInstance();
            throw null;
        }
        return provideInstance();
    }

    public final DelayedOnboardingRepository provideInstance()
    {
        int i = primaryCounter + 125;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            providesDelayedOnboardingRepository(this.module, this.dbProvider.get(), this.applicationProvider.get());
            throw null;
        }
        // Arguments are evaluated left to right, so the database is obtained before the
        // Application. With initial counters i is 126 here and this path is taken; inside the
        // static provider secondaryCounter 126 plus 39 gives 165, odd, so the repository is
        // returned.
        return providesDelayedOnboardingRepository(this.module, this.dbProvider.get(), this.applicationProvider.get());
    }
}
