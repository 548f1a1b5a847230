/*
 * Does the same as AuthenticatorFactoryViewModelFactory but for AuthenticatorViewModelModule: its
 * provideViewModelFactory result goes through di.Preconditions2.checkProvidesReturn and is
 * returned.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import androidx.lifecycle.ViewModel;
import app.viewmodel.RiderViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public final class AuthenticatorViewModelFactoryFactory {
    public static RiderViewModelFactory create(
            AuthenticatorViewModelModule instance, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        return di.Preconditions2.checkProvidesReturn(instance.provideViewModelFactory(viewModels));
    }
}
