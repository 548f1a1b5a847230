/*
 * Hands a map from ViewModel class to provider to
 * NotificationPermissionModule.provideViewModelFactory and returns the factory after
 * Preconditions2.checkProvidesReturn. The notification component calls it on every injection with
 * a one-entry map.
 */
package com.cydaza.rider.permission.notification;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;

import di.c_2;
import di.Preconditions2;

import java.util.Map;

import javax.inject.Provider;

public abstract class NotificationViewModelFactoryProvider implements c_2<RiderViewModelFactory> {
  public static RiderViewModelFactory provideViewModelFactory(NotificationPermissionModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
    return Preconditions2.checkProvidesReturn(instance.provideViewModelFactory(map));
  }
}
