/*
 * Supplies the AppUserClearerContract for the hosts screen by passing an AppUserManager to
 * HostsActivityModule.provideRemoveAllSessionsUseCase. get() resolves the manager from its
 * provider on every call. The static provideHostsRouter lets the component build the same object
 * from an already resolved manager, without a factory instance.
 */
package com.cydaza.rider.presentation.admin.hostspanel.injector;

import account.AppUserClearerContract;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.user3.AppUserManager;

public final class HostsDependencyFactory implements Factory<AppUserClearerContract> {
  public final HostsActivityModule module;

  public final Provider<AppUserManager> schedulerProvider;

  public HostsDependencyFactory(HostsActivityModule module,
      Provider<AppUserManager> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AppUserClearerContract get() {
    return provideHostsRouter(module, schedulerProvider.get());
  }

  public static HostsDependencyFactory create(HostsActivityModule module,
      Provider<AppUserManager> schedulerProvider) {
    return new HostsDependencyFactory(module, schedulerProvider);
  }

  public static AppUserClearerContract provideHostsRouter(HostsActivityModule instance,
      AppUserManager router) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null from here.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoveAllSessionsUseCase(router));
  }
}
