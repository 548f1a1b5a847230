/*
 * Turns an IAMGrantCodeApiDefinition into the authorization3 GrantCodeSource through
 * GrantCodeModule.provideWebGrantCodeApi. The service provider is read on every get, so the source
 * is rebuilt per call rather than held here.
 */
package com.cydaza.rider.web.injector;

import authorization3.GrantCodeSource;

import com.cydaza.rider.data.authorization.IAMGrantCodeApiDefinition;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiDefinitionFactory implements Factory<GrantCodeSource> {
  public final GrantCodeModule module;

  public final Provider<IAMGrantCodeApiDefinition> serviceProvider;

  public ApiDefinitionFactory(GrantCodeModule moduleParam,
      Provider<IAMGrantCodeApiDefinition> serviceProviderParam) {
    this.module = moduleParam;
    this.serviceProvider = serviceProviderParam;
  }

  public static ApiDefinitionFactory create(GrantCodeModule moduleParam,
      Provider<IAMGrantCodeApiDefinition> serviceProviderParam) {
    return new ApiDefinitionFactory(moduleParam, serviceProviderParam);
  }

  public static GrantCodeSource provideInstance(GrantCodeModule module,
      IAMGrantCodeApiDefinition service) {
    // A null result from the module becomes a NullPointerException instead of travelling on to
    // TrackerFactory, the next step of the grant-code chain.
    return Preconditions.checkNotNullFromProvides(module.provideWebGrantCodeApi(service));
  }

  @Override
  public GrantCodeSource get() {
    return provideInstance(module, serviceProvider.get());
  }
}
