/*
 * Supplies one Session and one LoggedUserCollection per graph. @Singleton makes each provider run
 * at most once, so every injection point receives the same instance.
 */
package com.cydaza.rider.ui.modules;

import com.cydaza.rider.domain.Session;
import com.cydaza.rider.domain.logeduser.LoggedUserCollection;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(complete = false, library = true)
public class BaseModule {

    @Provides
    @Singleton
    LoggedUserCollection provideUserCollection() {
        return new LoggedUserCollection();
    }

    @Provides
    @Singleton
    Session provideSession() {
        return new Session();
    }

}
