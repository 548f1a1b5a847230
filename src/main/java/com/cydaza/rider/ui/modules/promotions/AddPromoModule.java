/*
 * Dagger 1 module that extends RootModule's graph for AddPromoActivity. It takes a required view
 * at construction and builds a singleton AddPromoPresenter from that view plus the graph's Session
 * and Context.
 */
package com.cydaza.rider.ui.modules.promotions;

import android.content.Context;

import com.cydaza.rider.domain.Session;
import com.cydaza.rider.module.RootModule;
import com.cydaza.rider.ui.activities.promotions.AddPromoActivity;
import com.cydaza.rider.ui.presenters.promotions.AddPromoPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        injects = {AddPromoActivity.class },
        addsTo = RootModule.class,
        complete = true
)
public class AddPromoModule {

    private AddPromoPresenter.View mView;


    public AddPromoModule(AddPromoPresenter.View view) {
        // Failing here on a null view stops a presenter from being built without a view.
        if (view == null) {
            throw new IllegalArgumentException("You must provide a valid view");
        }
        mView = view;
    }

    @Provides @Singleton
    AddPromoPresenter provideAddPromoPresenter(Session session, Context context) {
        // The presenter receives its arguments in a different order from the provider's
        // parameters, with the view last.
        return new AddPromoPresenter(session, context, mView);
    }

}
