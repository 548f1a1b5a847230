/*
 * Writes the given RiderViewModelFactory straight into PermissionRequesterActivity's
 * viewModelFactory field, replacing any earlier value, with no null check.
 */
package com.cydaza.rider.permission;

import app.viewmodel.RiderViewModelFactory;

import dagger.MembersInjector;

public abstract class PermissionRequesterActivityInjector implements MembersInjector<PermissionRequesterActivity> {
  public static void injectViewModelFactory(PermissionRequesterActivity instance,
      RiderViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
