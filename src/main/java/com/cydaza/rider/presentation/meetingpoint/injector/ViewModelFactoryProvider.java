package com.cydaza.rider.presentation.meetingpoint.injector;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;

import di.c_2;
import di.Preconditions2;

import java.util.Map;

import javax.inject.Provider;

/**
 * Static helper: the module builds the factory from the given map, and the result passes through
 * Preconditions2.checkProvidesReturn.
 */
public abstract class ViewModelFactoryProvider implements c_2<RiderViewModelFactory> {
  public static RiderViewModelFactory provideViewModelFactory(MeetingPointViewModelModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> providerMap) {
    return Preconditions2.checkProvidesReturn(instance.supplyViewModelFactory(providerMap));
  }
}
