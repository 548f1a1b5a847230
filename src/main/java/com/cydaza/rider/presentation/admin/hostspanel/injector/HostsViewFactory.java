package com.cydaza.rider.presentation.admin.hostspanel.injector;

import cydaza.hostspanel.injection.HostsDependencies;
import hostspanel.HostsPresenter;

import dagger.internal.Preconditions;

public final class HostsViewFactory {
  /**
   * Throws NullPointerException if provideAdminNavigator returns null. This binding has no
   * Provider form.
   */
  public static HostsDependencies provideView(HostsActivityModule instance,
      HostsPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdminNavigator(presenter));
  }
}
