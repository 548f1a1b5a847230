/*
 * Turns a map from view model classes to their providers into a RiderViewModelFactory by calling
 * AuthenticatorFactoryModule.provideViewModelFactory, then passing the result through
 * di.Preconditions2.checkProvidesReturn.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import androidx.lifecycle.ViewModel;
import app.viewmodel.RiderViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public final class AuthenticatorFactoryViewModelFactory {
    public static RiderViewModelFactory create(
            AuthenticatorFactoryModule instance, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        return di.Preconditions2.checkProvidesReturn(instance.provideViewModelFactory(viewModels));
    }
}
