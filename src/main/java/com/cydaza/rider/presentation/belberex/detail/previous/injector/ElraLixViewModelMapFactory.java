/*
 * Wraps a map from ViewModel class to provider in a RiderViewModelFactory through the module, and
 * throws NullPointerException if the module returns null.
 */
package com.cydaza.rider.presentation.belberex.detail.previous.injector;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import app.viewmodel.RiderViewModelFactory;

public final class ElraLixViewModelMapFactory {
    public static RiderViewModelFactory create(ElraLixDetailDependenciesModule module, Map<Class<? extends ViewModel>, Provider<ViewModel>> objectMap) {
        return Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(objectMap));
    }
}
