/*
 * get() fetches a PermissionRequester from its Provider, and the static provideValtaTixStream
 * gives it to the module, returning what Preconditions2.checkProvidesReturn hands back.
 * PhoneCodeSourceFactory takes the resulting stream and pairs it with a OneTimeCodeUseCase.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.location.permissions.PermissionRequester;
import app.phonecode.ValtaTixStream;

/**
 * Builds the ValtaTixStream around a PermissionRequester, the same dependency type the
 * handshake use case takes.
 */
public final class ValtaTixStreamFactory implements c_2<ValtaTixStream> {
  public final AuthenticatorCoreModule module;

  /**
   * Not resolved at construction; each get() asks this provider again, since the class caches
   * nothing.
   */
  public final Provider<PermissionRequester> permissionRequesterProvider;

  public ValtaTixStreamFactory(AuthenticatorCoreModule module,
      Provider<PermissionRequester> permissionRequesterProvider) {
    this.module = module;
    this.permissionRequesterProvider = permissionRequesterProvider;
  }

  public static ValtaTixStreamFactory create(AuthenticatorCoreModule module,
      Provider<PermissionRequester> permissionRequesterProvider) {
    return new ValtaTixStreamFactory(module, permissionRequesterProvider);
  }

  /**
   * Callers that already hold a PermissionRequester can use this directly.
   */
  public static ValtaTixStream provideValtaTixStream(AuthenticatorCoreModule module,
      PermissionRequester permissionRequester) {
    return Preconditions2.checkProvidesReturn(module.provideValtaTixStream(permissionRequester));
  }

  @Override
  public ValtaTixStream get() {
    return provideValtaTixStream(module, permissionRequesterProvider.get());
  }
}
