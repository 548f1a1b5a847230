/*
 * Builds the IAMGrantCodeApiDefinition from an Environment2 and an ApiClient through
 * GrantCodeModule.provideGrantCodeApi. It starts the grant-code chain: its output feeds
 * ApiDefinitionFactory, whose output feeds TrackerFactory and then PaymentServiceFactory.
 */
package com.cydaza.rider.web.injector;

import api.ApiClient;

import com.cydaza.rider.data.authorization.IAMGrantCodeApiDefinition;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.environment2.Environment2;

public final class AuthGrantFactory implements Factory<IAMGrantCodeApiDefinition> {
  public final GrantCodeModule module;

  public final Provider<Environment2> authProvider;

  public final Provider<ApiClient> sessionTokenProvider;

  public AuthGrantFactory(GrantCodeModule moduleParam, Provider<Environment2> authProviderParam,
      Provider<ApiClient> sessionTokenProviderParam) {
    this.module = moduleParam;
    this.authProvider = authProviderParam;
    this.sessionTokenProvider = sessionTokenProviderParam;
  }

  public static AuthGrantFactory create(GrantCodeModule moduleParam,
      Provider<Environment2> authProviderParam, Provider<ApiClient> sessionTokenProviderParam) {
    return new AuthGrantFactory(moduleParam, authProviderParam, sessionTokenProviderParam);
  }

  public static IAMGrantCodeApiDefinition provideInstance(GrantCodeModule module,
      Environment2 auth, ApiClient sessionToken) {
    return Preconditions.checkNotNullFromProvides(module.provideGrantCodeApi(auth, sessionToken));
  }

  @Override
  public IAMGrantCodeApiDefinition get() {
    // Both dependencies are fetched fresh on each call, environment first and client second,
    // before the module method runs; a null from the module surfaces as a NullPointerException.
    return provideInstance(module, authProvider.get(), sessionTokenProvider.get());
  }
}
