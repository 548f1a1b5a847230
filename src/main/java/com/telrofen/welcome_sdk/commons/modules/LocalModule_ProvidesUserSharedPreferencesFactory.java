/*
 * A dependency-injection factory for the private SharedPreferences that LocalModule opens. get()
 * calls getInstance(), which fetches the Application from its provider and passes it to the static
 * providesUserSharedPreferences helper. That helper calls the module and runs the result through
 * Preconditions2.checkProvidesReturn. The factory keeps no SharedPreferences of its own, so each
 * request reaches the module again.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import di.c_2;
import di.Preconditions2;

import javax.inject.Provider;

public final class LocalModule_ProvidesUserSharedPreferencesFactory implements c_2 {
    /**
     * Counters shared across all instances of this factory; each write takes a sum modulo 128.
     */
    private static int lastState = 1;
    private static int nextState;
    private final Provider<Application> applicationProvider;
    private final LocalModule module;

    public LocalModule_ProvidesUserSharedPreferencesFactory(LocalModule localModule, Provider<Application> provider) {
        this.module = localModule;
        this.applicationProvider = provider;
    }

    public static LocalModule_ProvidesUserSharedPreferencesFactory create(LocalModule localModule, Provider<Application> provider) {
        LocalModule_ProvidesUserSharedPreferencesFactory localModule_ProvidesUserSharedPreferencesFactory = new LocalModule_ProvidesUserSharedPreferencesFactory(localModule, provider);
        // Apart from this counter update, create() only wraps the constructor.
        nextState = (lastState + 47) % 128;
        return localModule_ProvidesUserSharedPreferencesFactory;
    }

    public static SharedPreferences providesUserSharedPreferences(LocalModule localModule, Application application) {
        int i = lastState + 29;
        nextState = i % 128;
        int i2 = i % 2;
        // The module decodes the preferences file name on each call, so this helper repeats that
        // work every time it runs.
        SharedPreferences preferences = Preconditions2.checkProvidesReturn(localModule.providesUserSharedPreferences(application));
        if (i2 != 0) {
            int i3 = 78 / 0;
        }
        return preferences;
    }

    @Override
    public final Object get() {
        int i = nextState + 17;
        lastState = i % 128;
        if (i % 2 == 0) {
            getInstance();
            throw null;
        }
        return getInstance();
    }

    public final SharedPreferences getInstance() {
        lastState = (nextState + 87) % 128;
        // The Application is taken from its provider on every call and passed straight to the
        // module.
        SharedPreferences providesUserSharedPreferences = providesUserSharedPreferences(this.module, this.applicationProvider.get());
        int i = lastState + 125;
        nextState = i % 128;
        if (i % 2 == 0) {
            return providesUserSharedPreferences;
        }
        throw null;
    }
}
