/*
 * Dependency-injection factory for DelayedOnboardingRepository: it keeps providers for the
 * database and the Application, and each get call pulls a value from both and passes them to
 * newInstance to build the repository. create is the static entry point for building the factory
 * itself, and newInstance can also be called directly when both dependencies are already at hand.
 */
package com.telrofen.welcome_sdk.data.local.repository;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import di.c_2;

import javax.inject.Provider;

public final class DelayedOnboardingRepository_Factory implements c_2 {
    // Branch counters; they only steer the guarded paths below.
    private static int offset = 0;
    private static int counter = 1;
    private final Provider<Application> applicationProvider;
    private final Provider<DelayedOnboardingDatabase> dbProvider;

    public DelayedOnboardingRepository_Factory(Provider<DelayedOnboardingDatabase> provider, Provider<Application> provider2) {
        this.dbProvider = provider;
        this.applicationProvider = provider2;
    }

    public static DelayedOnboardingRepository_Factory create(Provider<DelayedOnboardingDatabase> provider, Provider<Application> provider2) {
        DelayedOnboardingRepository_Factory factory = new DelayedOnboardingRepository_Factory(provider, provider2);
        counter = (offset + 65) % 128;
        return factory;
    }

    public static DelayedOnboardingRepository newInstance(DelayedOnboardingDatabase delayedOnboardingDatabase, Application application) {
        DelayedOnboardingRepository repository = new DelayedOnboardingRepository(delayedOnboardingDatabase, application);
        int i = offset + 29;
        counter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return repository;
    }

    @Override
    public final Object get() {
        int i = offset + 91;
        counter = i % 128;
        if (i % 2 == 0) {
            getRepository();
            throw null;
        }
        DelayedOnboardingRepository repository = getRepository();
        counter = (offset + 15) % 128;
        return repository;
    }

    public final DelayedOnboardingRepository getRepository() {
        // On the first get from a fresh state, counter was just set to 91, so i is 112, which is
        // even; the returning path runs and offset is left at 112.
        int i = counter + 21;
        offset = i % 128;
        if (i % 2 != 0) {
            newInstance(this.dbProvider.get(), this.applicationProvider.get());
            throw null;
        }
        // The database provider is resolved before the Application provider, matching the
        // constructor's argument order.
        return newInstance(this.dbProvider.get(), this.applicationProvider.get());
    }
}
