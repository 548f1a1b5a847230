/*
 * Converts the authorization3 GrantCodeSource produced by ApiDefinitionFactory into the
 * authorization4 GrantCodeSource through GrantCodeModule.provideGetWebGrantCodeUseCase. The web
 * component hands the result to PaymentServiceFactory; each get re-reads the source provider and
 * calls the module again, and a null result throws a NullPointerException.
 */
package com.cydaza.rider.web.injector;

import authorization3.GrantCodeSource;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class TrackerFactory implements Factory<authorization4.GrantCodeSource> {
  public final GrantCodeModule module;

  public final Provider<GrantCodeSource> serviceProvider;

  public TrackerFactory(GrantCodeModule moduleParam,
      Provider<GrantCodeSource> serviceProviderParam) {
    this.module = moduleParam;
    this.serviceProvider = serviceProviderParam;
  }

  public static TrackerFactory create(GrantCodeModule moduleParam,
      Provider<GrantCodeSource> serviceProviderParam) {
    return new TrackerFactory(moduleParam, serviceProviderParam);
  }

  public static authorization4.GrantCodeSource provideInstance(GrantCodeModule module,
      GrantCodeSource service) {
    return Preconditions.checkNotNullFromProvides(module.provideGetWebGrantCodeUseCase(service));
  }

  @Override
  public authorization4.GrantCodeSource get() {
    return provideInstance(module, serviceProvider.get());
  }
}
