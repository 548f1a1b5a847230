/*
 * Dagger module that keeps the Application given to its constructor and returns that same instance
 * from a singleton-scoped provider method, which also updates a static counter.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule
{
    // Counters that drive the opaque branch checks below.
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    Application mApplication;

    public ApplicationModule(Application application)
    {
        this.mApplication = application;
    }

    @Provides
    @Singleton
    public Application providesApplication()
    {
        // secondaryCounter is private and never assigned in this class, so it stays 0: i is 107,
        // odd, the throw branch is skipped and primaryCounter ends at 67.
        int counter = ApplicationModule.secondaryCounter;
        int i = counter + 107;
        primaryCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        Application application = this.mApplication;
        counter += 67;
        primaryCounter = counter % 128;
        return application;
    }
}
