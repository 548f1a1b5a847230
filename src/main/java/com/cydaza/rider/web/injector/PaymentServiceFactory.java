/*
 * Produces the web authorization config by combining four inputs, namely stored authorization
 * access, the authorization4 grant-code source, the web-authorization gate and the request
 * context, through GrantCodeModule.provideWebAuthorizationConfig. It is the last step of the
 * grant-code chain that starts at AuthGrantFactory, and the web component passes its result to the
 * view model. No value is retained: each get resolves all four providers and calls the module
 * method again.
 */
package com.cydaza.rider.web.injector;

import authorization3.AuthorizationStorageAccess;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import authorization4.GrantCodeSource;

import request.RequestContext;

import webauthorization.GetWebAuthorizationConfig;
import webauthorization.ShouldAllowWebAuthorization;

public final class PaymentServiceFactory implements Factory<GetWebAuthorizationConfig> {
  public final GrantCodeModule module;

  public final Provider<AuthorizationStorageAccess> repositoryProvider;

  /**
   * This is the authorization4 GrantCodeSource produced by TrackerFactory, not the authorization3
   * type produced by ApiDefinitionFactory.
   */
  public final Provider<GrantCodeSource> serviceProvider;

  public final Provider<ShouldAllowWebAuthorization> useCaseProvider;

  public final Provider<RequestContext> requestProvider;

  public PaymentServiceFactory(GrantCodeModule moduleParam,
      Provider<AuthorizationStorageAccess> repositoryProviderParam,
      Provider<GrantCodeSource> serviceProviderParam,
      Provider<ShouldAllowWebAuthorization> useCaseProviderParam,
      Provider<RequestContext> requestProviderParam) {
    this.module = moduleParam;
    this.repositoryProvider = repositoryProviderParam;
    this.serviceProvider = serviceProviderParam;
    this.useCaseProvider = useCaseProviderParam;
    this.requestProvider = requestProviderParam;
  }

  public static PaymentServiceFactory create(GrantCodeModule moduleParam,
      Provider<AuthorizationStorageAccess> repositoryProviderParam,
      Provider<GrantCodeSource> serviceProviderParam,
      Provider<ShouldAllowWebAuthorization> useCaseProviderParam,
      Provider<RequestContext> requestProviderParam) {
    return new PaymentServiceFactory(moduleParam, repositoryProviderParam, serviceProviderParam, useCaseProviderParam, requestProviderParam);
  }

  public static GetWebAuthorizationConfig provideInstance(GrantCodeModule module,
      AuthorizationStorageAccess repository, GrantCodeSource service,
      ShouldAllowWebAuthorization useCase, RequestContext request) {
    return Preconditions.checkNotNullFromProvides(module.provideWebAuthorizationConfig(repository, service, useCase, request));
  }

  @Override
  public GetWebAuthorizationConfig get() {
    // Provider order matches the module method's parameters; a null module result throws a
    // NullPointerException.
    return provideInstance(module, repositoryProvider.get(), serviceProvider.get(), useCaseProvider.get(), requestProvider.get());
  }
}
