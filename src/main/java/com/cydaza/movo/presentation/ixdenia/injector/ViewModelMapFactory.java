/*
 * Turns a map from ViewModel class to provider into a RiderViewModelFactory through
 * provideViewModelFactory.
 */
package com.cydaza.movo.presentation.ixdenia.injector;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;
import di.Factory;

import java.util.Map;

import javax.inject.Provider;

public abstract class ViewModelMapFactory implements Factory<RiderViewModelFactory> {
    /**
     * create() calls the module at once and returns the product itself, not a factory instance.
     */
    public static RiderViewModelFactory create(IxdeNiaPresentationModule module, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
        return di.Preconditions2.checkProvidesReturn(module.provideViewModelFactory(viewModelProviders));
    }
}
