/*
 * Static helper that turns a map from ViewModel classes to their providers into a
 * RiderViewModelFactory through CreditHistoryNativeModule.provideViewModelFactory. The class is
 * abstract and declares only create().
 */
package com.cydaza.rider.presentation.payment.credit.injector;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public abstract class CreditViewModelFactoryProvider implements di.c_2<RiderViewModelFactory> {
    public static RiderViewModelFactory create(CreditHistoryNativeModule module, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap) {
        return di.Preconditions2.checkProvidesReturn(module.provideViewModelFactory(viewModelMap));
    }
}
