/*
 * Dagger 1 module for WelcomeActivity that extends RootModule's graph. It keeps the welcome view
 * passed to its constructor. It provides one singleton RegisterPresenter built from that view and
 * four values taken from the graph.
 */
package com.cydaza.rider.ui.modules.register;

import android.content.Context;

import com.cydaza.rider.datasource.cache.UserLocalDataStore;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.domain.logeduser.LoggedUserCollection;
import com.cydaza.rider.module.RootModule;
import com.cydaza.rider.ui.activities.register.WelcomeActivity;
import com.cydaza.rider.ui.presenters.register.RegisterPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        injects = {WelcomeActivity.class },
        addsTo = RootModule.class,
        complete = true
)
public class RegisterModule {

    private RegisterPresenter.WelcomeView mView;


    public RegisterModule(RegisterPresenter.WelcomeView view) {
        // The null check runs before the field is assigned, so a module that gets built always
        // holds a view.
        if (view == null) {
            throw new IllegalArgumentException("You must provide a valid view");
        }
        mView = view;
    }

    @Provides @Singleton
    RegisterPresenter provideRegisterPresenter(Session session, Context context, UserLocalDataStore userLocalDataStore, LoggedUserCollection loggedUserCollection) {
        // As in LoginModule, the collection goes before the data store, the reverse of the
        // provider's parameter order, and the view goes first.
        return new RegisterPresenter(mView, context, session, loggedUserCollection, userLocalDataStore);
    }

}
