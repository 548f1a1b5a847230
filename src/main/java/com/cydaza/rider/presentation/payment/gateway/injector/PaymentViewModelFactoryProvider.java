/*
 * Static helper that builds a RiderViewModelFactory from a class-to-provider map through
 * AddExternalPaymentMethodGatewayModule.provideViewModelFactory. The gateway component calls it
 * once per injection.
 */
package com.cydaza.rider.presentation.payment.gateway.injector;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public abstract class PaymentViewModelFactoryProvider implements di.c_2<RiderViewModelFactory> {
    public static RiderViewModelFactory create(AddExternalPaymentMethodGatewayModule module, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap) {
        return di.Preconditions2.checkProvidesReturn(module.provideViewModelFactory(viewModelMap));
    }
}
