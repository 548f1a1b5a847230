/*
 * Stores the SplashView given to its constructor and builds the SplashPresenter for SplashActivity
 * from that view plus Session, UserLocalDataStore and LoggedUserCollection. This module does not
 * provide those last three itself. complete = false lets it stand without them, and addsTo names
 * RootModule as the graph it extends.
 */
package com.cydaza.rider.ui.modules;

import com.cydaza.rider.datasource.cache.UserLocalDataStore;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.domain.logeduser.LoggedUserCollection;
import com.cydaza.rider.module.RootModule;
import com.cydaza.rider.ui.activities.SplashActivity;
import com.cydaza.rider.ui.presenters.SplashPresenter;
import com.cydaza.rider.ui.presenters.SplashPresenter.SplashView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        addsTo = RootModule.class,
        injects = SplashActivity.class,
        complete = false
)
public class SplashModule {

    private SplashView mView;

    public SplashModule(SplashView view) {
        mView = view;
    }

    @Provides
    @Singleton
    public SplashView provideView() {
        return mView;
    }

    @Provides
    @Singleton
    public SplashPresenter providePresenter(
            SplashView splashView,
            Session session,
            UserLocalDataStore dataStore,
            LoggedUserCollection loggedUserCollection
    ) {
        // @Singleton means this runs at most once per graph, so every SplashPresenter injection
        // shares one presenter bound to the same view.
        return new SplashPresenter(splashView, session, dataStore, loggedUserCollection);
    }
}
