/*
 * Builds the RiderViewModelFactory from the onboarding module and a map from view-model class to
 * provider.
 */
package com.cydaza.rider.presentation.newuseronboarding.injector;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import app.viewmodel.RiderViewModelFactory;

public abstract class ViewModelMapFactory implements di.c_2<RiderViewModelFactory> {
  public static RiderViewModelFactory provideViewModelFactory(NewUserOnboardingModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
    // Called afresh by createViewModelFactory for each injection; it passes the map through
    // unchanged.
    return di.Preconditions2.checkProvidesReturn(instance.provideViewModelFactory(map));
  }
}
