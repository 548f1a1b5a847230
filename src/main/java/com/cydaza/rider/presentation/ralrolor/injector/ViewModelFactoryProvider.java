/*
 * Hands the map from ViewModel class to provider over to the module's provideViewModelFactory and
 * returns the resulting RiderViewModelFactory. The class is abstract and exposes only this static
 * method.
 */
package com.cydaza.rider.presentation.ralrolor.injector;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public abstract class ViewModelFactoryProvider implements di.c_2<RiderViewModelFactory> {
    public static RiderViewModelFactory provideFactory(RalroLorModule ralroLorModule, Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        return di.Preconditions2.checkProvidesReturn(ralroLorModule.provideViewModelFactory(map));
    }
}
