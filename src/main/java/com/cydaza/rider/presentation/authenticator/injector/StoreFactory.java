package com.cydaza.rider.presentation.authenticator.injector;

import app.location.permissions.PermissionRequester;
import app.phonecode.PhoneCodeProviderHandler;

/**
 * Builds a PhoneCodeProviderHandler from a PermissionRequester through AuthenticatorCoreModule.
 * ApiServiceFactory takes the same requester type, so one requester provider can feed both
 * factories.
 */
public final class StoreFactory implements di.c_2<PhoneCodeProviderHandler> {
  public final AuthenticatorCoreModule module;

  public final dagger.internal.Provider<PermissionRequester> permissionRequesterProvider;

  public StoreFactory(AuthenticatorCoreModule module,
      dagger.internal.Provider<PermissionRequester> permissionRequesterProvider) {
    this.module = module;
    this.permissionRequesterProvider = permissionRequesterProvider;
  }

  @Override
  public PhoneCodeProviderHandler get() {
    // The requester is resolved at call time and the module method runs again on every call.
    // Nothing is cached here.
    return provide(module, permissionRequesterProvider.get());
  }

  public static StoreFactory create(AuthenticatorCoreModule module,
      dagger.internal.Provider<PermissionRequester> permissionRequesterProvider) {
    return new StoreFactory(module, permissionRequesterProvider);
  }

  public static PhoneCodeProviderHandler provide(AuthenticatorCoreModule module,
      PermissionRequester permissionRequester) {
    return di.Preconditions2.checkProvidesReturn(module.providePhoneCodeProviderHandler(permissionRequester));
  }
}
