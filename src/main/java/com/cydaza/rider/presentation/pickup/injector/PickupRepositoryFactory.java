/*
 * Supplies the HeadersSource for the pickup screen by passing a RiderRequestContext to
 * PickupImageModule.provideImageAuthenticatorProvider. get() pulls the context from its provider
 * only when called, so creating this factory does no work, and each get() asks the module again.
 */
package com.cydaza.rider.presentation.pickup.injector;

import app.journey.routing.HeadersSource;

import dagger.internal.Provider;

import request.RiderRequestContext;

public final class PickupRepositoryFactory implements di.c_2<HeadersSource> {
  public final PickupImageModule module;

  public final Provider<RiderRequestContext> dependencyProvider;

  public PickupRepositoryFactory(PickupImageModule module,
      Provider<RiderRequestContext> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static PickupRepositoryFactory create(PickupImageModule module,
      Provider<RiderRequestContext> dependencyProvider) {
    return new PickupRepositoryFactory(module, dependencyProvider);
  }

  /**
   * This static form lets a caller that already holds a RiderRequestContext skip the provider. The
   * result passes through Preconditions2.checkProvidesReturn before it is returned.
   */
  public static HeadersSource provide(PickupImageModule module,
      RiderRequestContext dependency) {
    return di.Preconditions2.checkProvidesReturn(module.provideImageAuthenticatorProvider(dependency));
  }

  @Override
  public HeadersSource get() {
    return provide(module, dependencyProvider.get());
  }
}
