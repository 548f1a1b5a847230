/*
 * Produces a ProviderResolverUseCase from a PermissionRequester through AuthenticatorCoreModule.
 * get() pulls the requester from its provider and hands it to the static provide(), which code
 * already holding a requester can call directly.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import app.location.permissions.PermissionRequester;
import app.phonecode.ProviderResolverUseCase;

public final class ApiServiceFactory implements di.c_2<ProviderResolverUseCase> {
  public final AuthenticatorCoreModule module;

  public final dagger.internal.Provider<PermissionRequester> permissionRequesterProvider;

  public ApiServiceFactory(AuthenticatorCoreModule module,
      dagger.internal.Provider<PermissionRequester> permissionRequesterProvider) {
    this.module = module;
    this.permissionRequesterProvider = permissionRequesterProvider;
  }

  @Override
  public ProviderResolverUseCase get() {
    // Nothing is cached. Each call fetches a requester and invokes the module method again, so any
    // sharing of instances has to come from the module or from the provider.
    return provide(module, permissionRequesterProvider.get());
  }

  public static ApiServiceFactory create(AuthenticatorCoreModule module,
      dagger.internal.Provider<PermissionRequester> permissionRequesterProvider) {
    return new ApiServiceFactory(module, permissionRequesterProvider);
  }

  public static ProviderResolverUseCase provide(AuthenticatorCoreModule module,
      PermissionRequester permissionRequester) {
    return di.Preconditions2.checkProvidesReturn(module.provideProviderResolverUseCase(permissionRequester));
  }
}
