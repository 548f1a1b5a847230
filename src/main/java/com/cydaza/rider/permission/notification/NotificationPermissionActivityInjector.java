/*
 * Assigns the given RiderViewModelFactory directly to NotificationPermissionActivity's
 * viewModelFactory field, overwriting any earlier value. The component's injectActivity calls it
 * once per injection.
 */
package com.cydaza.rider.permission.notification;

import app.viewmodel.RiderViewModelFactory;

import dagger.MembersInjector;

public abstract class NotificationPermissionActivityInjector implements MembersInjector<NotificationPermissionActivity> {
  public static void injectViewModelFactory(NotificationPermissionActivity instance,
      RiderViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
