/*
 * Dagger 1 module for AddUserActivity that extends RootModule's graph. It keeps the view passed to
 * the constructor. It provides a singleton AddUserPresenter built from that view and the graph's
 * Session, Context and LoggedUserCollection.
 */
package com.cydaza.rider.ui.modules.register;

import android.content.Context;

import com.cydaza.rider.domain.Session;
import com.cydaza.rider.domain.logeduser.LoggedUserCollection;
import com.cydaza.rider.module.RootModule;
import com.cydaza.rider.ui.activities.register.AddUserActivity;
import com.cydaza.rider.ui.presenters.register.AddUserPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger module which provides all injectable instances needed by the
 * {@link AddUserActivity} and its sub-graph.
 */
@Module(
        injects = {AddUserActivity.class },
        addsTo = RootModule.class,
        complete = false
)
public class AddUserModule {

    private AddUserPresenter.View mView;


    public AddUserModule(AddUserPresenter.View view) {
        // A null view is rejected here at construction instead of surfacing later inside the
        // presenter.
        if (view == null) {
            throw new IllegalArgumentException("You must provide a valid view");
        }
        mView = view;
    }

    @Provides @Singleton
    AddUserPresenter provideAddUserPresenter(Session session, Context context, LoggedUserCollection userCollection) {
        // The presenter's parameter order (view, context, session, collection) differs from the
        // provider's (session, context, collection), so a signature change must be mirrored on
        // both sides.
        return new AddUserPresenter(mView, context, session, userCollection);
    }

}
