/*
 * Dagger 1 module that extends RootModule's graph for OrderFragment. It keeps the view, activity
 * and density passed to its constructor. It exposes them as a singleton OrderFragmentPresenter and
 * as a Context under the ActivityContext qualifier. The presenter's FetchVehicleIcons comes from
 * the graph.
 */
package com.cydaza.rider.ui.modules.journey;

import android.app.Activity;
import android.content.Context;

import com.cydaza.rider.domain.interactors.icons.FetchVehicleIcons;
import com.cydaza.rider.module.RootModule;
import com.cydaza.rider.ui.fragments.journey.builder.OrderFragment;
import com.cydaza.rider.ui.modules.ActivityContext;
import com.cydaza.rider.ui.presenters.builder.OrderFragmentPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
            injects = { OrderFragment.class },
            addsTo = RootModule.class,
            library = false
    )
public class OrderModule {
    private final OrderFragmentPresenter.OrderFragmentView mView;
    private final Activity mContext;
    private final int mDensity;

    public OrderModule(OrderFragmentPresenter.OrderFragmentView view, Activity context, int density) {
        mView = view;
        mContext = context;
        mDensity = density;
    }

    // Scoped per graph, so every injection into the same graph shares one presenter tied to the
    // view and density captured at construction.
    @Provides @Singleton OrderFragmentPresenter provideOrderFragmentPresenter(FetchVehicleIcons fetchVehicleIcons) {
        return new OrderFragmentPresenter(mView, fetchVehicleIcons , mDensity);
    }

    // Hands out the stored Activity as a Context, so injected code gets the activity rather than
    // some other Context bound in the graph.
    @Provides @ActivityContext
    Context provideContext() {
        return mContext;
    }
}
