/*
 * Dagger-style factory that yields the Application by delegating to an ApplicationModule. create()
 * and the constructor capture the module; get() calls provideInstance(), which calls the static
 * providesApplication(), which calls the module's provider and passes its result through
 * Preconditions2.checkProvidesReturn before returning it. Two static counters, shared by every
 * instance of this class, are rewritten on each call, and their parity picks the branch taken in
 * provideInstance().
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import di.c_2;
import di.Preconditions2;

public final class ApplicationModule_ProvidesApplicationFactory implements c_2
{
    // Counters that drive the opaque branch checks below.
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    private final ApplicationModule module;

    public ApplicationModule_ProvidesApplicationFactory(ApplicationModule module)
    {
        this.module = module;
    }

    public static ApplicationModule_ProvidesApplicationFactory create(ApplicationModule module)
    {
        ApplicationModule_ProvidesApplicationFactory factory = new ApplicationModule_ProvidesApplicationFactory(module);
        primaryCounter = (secondaryCounter + 89) % 128;
        return factory;
    }

    public static Application providesApplication(ApplicationModule module)
    {
        secondaryCounter = (primaryCounter + 61) % 128;
        Application application = Preconditions2.checkProvidesReturn(module.providesApplication());
        primaryCounter = (secondaryCounter + 13) % 128;
        return application;
    }

    @Override
    public final Object get()
    {
        primaryCounter = (secondaryCounter + 77) % 128;
        Application application = provideInstance();
        secondaryCounter = (primaryCounter + 51) % 128;
        return application;
    }

    public final Application provideInstance()
    {
        // Traced from the initial counters through get(): primaryCounter is 77, so i is 92 and
        // even, and the provider result is returned below. On an odd i the provider still runs
        // once, but the method throws instead of returning.
        int i = primaryCounter + 15;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            providesApplication(this.module);
            throw null;
        }
        Application application = providesApplication(this.module);
        secondaryCounter = (primaryCounter + 45) % 128;
        return application;
    }
}
