/*
 * Holds only a static helper that hands a map from ViewModel classes to their providers to
 * WebModule.provideViewModelFactory and returns the RiderViewModelFactory built from it.
 */
package com.cydaza.rider.web.injector;

import androidx.lifecycle.ViewModel;

import di.c_2;
import di.Preconditions2;

import java.util.Map;

import javax.inject.Provider;

import app.viewmodel.RiderViewModelFactory;

public abstract class ViewModelFactoryProvider implements c_2<RiderViewModelFactory> {
    public static RiderViewModelFactory provideViewModelFactory(WebModule webModule, Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        return Preconditions2.checkProvidesReturn(webModule.provideViewModelFactory(map));
    }
}
