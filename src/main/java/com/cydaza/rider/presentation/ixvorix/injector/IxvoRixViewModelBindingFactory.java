/*
 * Wraps IxvoRixModule.provideViewModelFactory: the class-to-provider map goes in, and a
 * RiderViewModelFactory comes out, checked by di.Preconditions2.checkProvidesReturn.
 */
package com.cydaza.rider.presentation.ixvorix.injector;

import androidx.lifecycle.ViewModel;
import app.viewmodel.RiderViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public final class IxvoRixViewModelBindingFactory {
    public static RiderViewModelFactory provideInstance(
            IxvoRixModule instance, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        return di.Preconditions2.checkProvidesReturn(instance.provideViewModelFactory(viewModels));
    }
}
