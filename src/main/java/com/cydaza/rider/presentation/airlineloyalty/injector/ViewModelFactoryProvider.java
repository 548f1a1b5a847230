/*
 * Turns the view-model provider map into a RiderViewModelFactory through
 * AirlineLoyaltyModule.provideViewModelFactory, throwing NullPointerException if the module
 * returns null; the component calls it on every inject.
 */
package com.cydaza.rider.presentation.airlineloyalty.injector;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;

import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryProvider {
    public static RiderViewModelFactory provide(AirlineLoyaltyModule airlineLoyaltyModule, Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        return Preconditions.checkNotNullFromProvides(airlineLoyaltyModule.provideViewModelFactory(map));
    }
}
