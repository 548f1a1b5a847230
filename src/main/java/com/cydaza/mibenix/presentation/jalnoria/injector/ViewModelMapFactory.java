/*
 * Turns the map from ViewModel class to provider into a RiderViewModelFactory via the static
 * create, which returns module.provideViewModelFactory's result through
 * di.Preconditions2.checkProvidesReturn.
 */
package com.cydaza.mibenix.presentation.jalnoria.injector;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public abstract class ViewModelMapFactory implements di.c_2<RiderViewModelFactory> {
    public static RiderViewModelFactory create(MibeNixJalnoRiaModule module, Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        return di.Preconditions2.checkProvidesReturn(module.provideViewModelFactory(map));
    }
}
