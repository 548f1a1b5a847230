/*
 * Turns a caller-built map from ViewModel class to javax.inject.Provider into a
 * RiderViewModelFactory by calling PermissionRequesterModule.provideViewModelFactories and
 * returning its result after Preconditions2.checkProvidesReturn.
 */
package com.cydaza.rider.permission;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;

import di.c_2;
import di.Preconditions2;

import java.util.Map;

import javax.inject.Provider;

public abstract class PermissionViewModelFactoryProvider implements c_2<RiderViewModelFactory> {
  public static RiderViewModelFactory provideViewModelFactory(PermissionRequesterModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
    return Preconditions2.checkProvidesReturn(instance.provideViewModelFactories(map));
  }
}
