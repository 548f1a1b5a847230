/*
 * Turns a HostsNavigator into the HostsDependencies object that the activity receives, through
 * HostsActivityModule.provideAdminNavigator, and throws NullPointerException if the module returns
 * null.
 */
package com.cydaza.rider.presentation.admin.hostspanel.injector;

import cydaza.hostspanel.injection.HostsDependencies;
import hostsnavigation.HostsNavigator;

import dagger.internal.Preconditions;

public final class HostsViewFactory {
  public static HostsDependencies provideView(HostsActivityModule instance,
      HostsNavigator presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdminNavigator(presenter));
  }
}
