/*
 * Passes the AppBuildResource from its provider to
 * GrantCodeModule.provideShouldAllowWebAuthorization and returns the resulting
 * ShouldAllowWebAuthorization, which the web component passes on to PaymentServiceFactory. Each
 * get repeats the module call, and a null result throws a NullPointerException.
 */
package com.cydaza.rider.web.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import flavor.AppBuildResource;

import webauthorization.ShouldAllowWebAuthorization;

public final class SessionFactory implements Factory<ShouldAllowWebAuthorization> {
  public final GrantCodeModule module;

  public final Provider<AppBuildResource> locationProvider;

  public SessionFactory(GrantCodeModule moduleParam,
      Provider<AppBuildResource> locationProviderParam) {
    this.module = moduleParam;
    this.locationProvider = locationProviderParam;
  }

  public static SessionFactory create(GrantCodeModule moduleParam,
      Provider<AppBuildResource> locationProviderParam) {
    return new SessionFactory(moduleParam, locationProviderParam);
  }

  public static ShouldAllowWebAuthorization provideInstance(GrantCodeModule module,
      AppBuildResource location) {
    return Preconditions.checkNotNullFromProvides(module.provideShouldAllowWebAuthorization(location));
  }

  @Override
  public ShouldAllowWebAuthorization get() {
    // The build resource is read from its provider when get runs, not when the factory is
    // constructed.
    return provideInstance(module, locationProvider.get());
  }
}
