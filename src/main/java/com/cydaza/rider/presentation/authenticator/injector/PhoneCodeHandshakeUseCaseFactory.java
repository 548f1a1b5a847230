/*
 * Produces the PhoneCodeHandshakeUseCase by giving the module a PermissionRequester. get() fetches
 * the requester from its Provider and passes it through the static
 * providePhoneCodeHandshakeUseCase. ValtaTixStreamFactory takes the same PermissionRequester type.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.location.permissions.PermissionRequester;
import app.phonecode.PhoneCodeHandshakeUseCase;

public final class PhoneCodeHandshakeUseCaseFactory implements c_2<PhoneCodeHandshakeUseCase> {
  public final AuthenticatorCoreModule module;

  /**
   * Held as a Provider, so construction doesn't resolve it; get() fetches the requester again on
   * each call.
   */
  public final Provider<PermissionRequester> permissionRequesterProvider;

  public PhoneCodeHandshakeUseCaseFactory(AuthenticatorCoreModule module,
      Provider<PermissionRequester> permissionRequesterProvider) {
    this.module = module;
    this.permissionRequesterProvider = permissionRequesterProvider;
  }

  public static PhoneCodeHandshakeUseCaseFactory create(AuthenticatorCoreModule module,
      Provider<PermissionRequester> permissionRequesterProvider) {
    return new PhoneCodeHandshakeUseCaseFactory(module, permissionRequesterProvider);
  }

  /**
   * Callers that already hold a PermissionRequester can call this directly and bypass the
   * Provider.
   */
  public static PhoneCodeHandshakeUseCase providePhoneCodeHandshakeUseCase(
      AuthenticatorCoreModule module, PermissionRequester permissionRequester) {
    return Preconditions2.checkProvidesReturn(module.providePhoneCodeHandshakeUseCase(permissionRequester));
  }

  @Override
  public PhoneCodeHandshakeUseCase get() {
    return providePhoneCodeHandshakeUseCase(module, permissionRequesterProvider.get());
  }
}
