/*
 * Dagger 1 module for LoginActivity that extends RootModule's graph. It keeps the login view given
 * to the constructor. It builds a singleton LoginPresenter from that view plus the graph's
 * Session, Context, UserLocalDataStore and LoggedUserCollection.
 */
package com.cydaza.rider.ui.modules.register;

import android.content.Context;

import com.cydaza.rider.datasource.cache.UserLocalDataStore;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.domain.logeduser.LoggedUserCollection;
import com.cydaza.rider.module.RootModule;
import com.cydaza.rider.ui.activities.register.LoginActivity;
import com.cydaza.rider.ui.presenters.register.LoginPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger module which provides all injectable instances needed by the
 * {@link LoginActivity} and its sub-graph.
 */
@Module(
        injects = {LoginActivity.class },
        addsTo = RootModule.class,
        complete = false
)
public class LoginModule {

    private LoginPresenter.LoginView mView;


    public LoginModule(LoginPresenter.LoginView view) {
        // Throwing IllegalArgumentException on a null view makes a misconfigured module fail at
        // construction.
        if (view == null) {
            throw new IllegalArgumentException("You must provide a valid view");
        }
        mView = view;
    }

    @Provides @Singleton
    LoginPresenter provideLoginPresenter(Session session, Context context, UserLocalDataStore userLocalDataStore, LoggedUserCollection loggedUserCollection) {
        // The presenter takes the user collection before the data store, the reverse of the
        // provider's parameter order, so changes to either signature must keep this mapping.
        return new LoginPresenter(mView, context, session, loggedUserCollection, userLocalDataStore);
    }

}
