/*
 * Supplies the WelcomeDatabase through the c_2 get() contract. get() delegates to
 * createDatabase(), which fetches the Application from the injected provider and hands it, with
 * the held LocalModule, to the static providesWelcomeDatabase. There the module builds the
 * database and the result goes through Preconditions2.checkProvidesReturn. The two static ints are
 * shared by every instance and every call; each method advances one of them by a fixed step modulo
 * 128 and branches on the parity of the sum.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import di.c_2;
import di.Preconditions2;

import javax.inject.Provider;

public final class LocalModule_ProvidesWelcomeDatabaseFactory implements c_2 {
    // Rolling values used only for opaque branch checks
    private static int branchCounter = 0;
    /**
     * Starts at 1 and is only ever rewritten as (branchCounter + step) % 128, so both values stay
     * within 0..127.
     */
    private static int branchState = 1;
    private final LocalModule module;
    /**
     * Asked again on every createDatabase() call; this class keeps no Application of its own.
     */
    private final Provider<Application> applicationProvider;

    public LocalModule_ProvidesWelcomeDatabaseFactory(LocalModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static LocalModule_ProvidesWelcomeDatabaseFactory create(LocalModule module, Provider<Application> provider) {
        LocalModule_ProvidesWelcomeDatabaseFactory factory = new LocalModule_ProvidesWelcomeDatabaseFactory(module, provider);
        // With the initial branchCounter of 0 this sets branchState to 49, the value the next
        // createDatabase() call builds on.
        branchState = (branchCounter + 49) % 128;
        return factory;
    }

    public static WelcomeDatabase providesWelcomeDatabase(LocalModule module, Application application) {
        int state = branchState + 79;
        branchCounter = state % 128;
        int parity = state % 2;
        // The module call and the Preconditions2 check run before any parity test, so the database
        // is built on every path through this method.
        WelcomeDatabase database = Preconditions2.checkProvidesReturn(module.providesWelcomeDatabase(application));
        // Worked case after create(): branchState 49 plus 79 is 128, so branchCounter becomes 0
        // with parity 0 and the else branch runs; there 0 + 21 = 21 is odd, so the database is
        // returned.
        if (parity != 0) {
            throw null;
        } else {
            int next = branchCounter + 21;
            branchState = next % 128;
            if (next % 2 == 0) {
                throw null;
            }

            return database;
        }
    }

    /**
     * Delegates to createDatabase(); branchCounter plus 37 picks the branch, and after the example
     * above 0 + 37 = 37 is odd, taking the plain return.
     */
    @Override
    public final Object get() {
        int state = branchCounter + 37;
        branchState = state % 128;
        if (state % 2 == 0) {
            WelcomeDatabase database = this.createDatabase();
            int trap = 94 / 0;
            return database;
        } else {
            return this.createDatabase();
        }
    }

    public final WelcomeDatabase createDatabase() {
        branchCounter = (branchState + 123) % 128;
        // The Application is read from the provider at this point and passed straight through;
        // this class holds no reference to the resulting database.
        WelcomeDatabase database = providesWelcomeDatabase(this.module, this.applicationProvider.get());
        int state = branchState + 77;
        branchCounter = state % 128;
        if (state % 2 != 0) {
            throw null;
        }

        return database;
    }
}
