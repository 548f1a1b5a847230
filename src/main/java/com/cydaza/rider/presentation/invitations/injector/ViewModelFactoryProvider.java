/*
 * Static helper, not meant to be instantiated, that gives the view-model module a map from
 * view-model class to provider and returns the RiderViewModelFactory it builds; the component
 * passes a new two-entry map on each call.
 */
package com.cydaza.rider.presentation.invitations.injector;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;

import di.Factory;
import di.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public abstract class ViewModelFactoryProvider implements Factory<RiderViewModelFactory> {
    public static RiderViewModelFactory create(InvitationsViewModelModule module,
            Map<Class<? extends ViewModel>, Provider<ViewModel>> requestProvider) {
        return Preconditions.e(module.provideViewModelFactory(requestProvider));
    }
}
