/*
 * A dependency-injection factory for the delayed-onboarding Room database that LocalModule builds.
 * get() obtains the database from getInstance(), which reads the Application from its provider and
 * passes it to the static providesDelayedOnboardingDatabase helper. That helper calls the module
 * and runs the result through Preconditions2.checkProvidesReturn before returning it. This class
 * holds only the module and the provider, so it never stores a database; single-instance behaviour
 * depends on the singleton scope declared on the module method.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import di.c_2;
import di.Preconditions2;

import javax.inject.Provider;

public final class LocalModule_ProvidesDelayedOnboardingDatabaseFactory implements c_2 {
    private static int lastState;
    /**
     * Counters shared by every instance of this factory; every update is a sum modulo 128, keeping
     * them in 0 to 127.
     */
    private static int prevState = 1;
    private final Provider<Application> applicationProvider;
    private final LocalModule module;

    public LocalModule_ProvidesDelayedOnboardingDatabaseFactory(LocalModule localModule, Provider<Application> provider) {
        this.module = localModule;
        this.applicationProvider = provider;
    }

    public static LocalModule_ProvidesDelayedOnboardingDatabaseFactory create(LocalModule localModule, Provider<Application> provider) {
        LocalModule_ProvidesDelayedOnboardingDatabaseFactory localModule_ProvidesDelayedOnboardingDatabaseFactory = new LocalModule_ProvidesDelayedOnboardingDatabaseFactory(localModule, provider);
        // create() stores nothing beyond what the constructor stores; apart from the counter
        // update it is equivalent to calling the constructor directly.
        prevState = (lastState + 55) % 128;
        return localModule_ProvidesDelayedOnboardingDatabaseFactory;
    }

    public static DelayedOnboardingDatabase providesDelayedOnboardingDatabase(LocalModule localModule, Application application) {
        int i = lastState + 103;
        prevState = i % 128;
        int i2 = i % 2;
        // The module call builds the database through Room, so any failure in building it
        // propagates from here unchanged.
        DelayedOnboardingDatabase database = Preconditions2.checkProvidesReturn(localModule.providesDelayedOnboardingDatabase(application));
        if (i2 != 0) {
            return database;
        }
        throw null;
    }

    @Override
    public final Object get() {
        prevState = (lastState + 85) % 128;
        DelayedOnboardingDatabase instance = getInstance();
        int i = lastState + 69;
        prevState = i % 128;
        if (i % 2 != 0) {
            return instance;
        }
        int i2 = 61 / 0;
        return instance;
    }

    public final DelayedOnboardingDatabase getInstance() {
        int i = prevState + 75;
        lastState = i % 128;
        if (i % 2 != 0) {
            providesDelayedOnboardingDatabase(this.module, this.applicationProvider.get());
            int i2 = 76 / 0;
        }
        // The Application comes from the provider at the moment of the call, so the database is
        // built with whatever context the provider supplies then.
        DelayedOnboardingDatabase providesDelayedOnboardingDatabase = providesDelayedOnboardingDatabase(this.module, this.applicationProvider.get());
        prevState = (lastState + 13) % 128;
        return providesDelayedOnboardingDatabase;
    }
}
