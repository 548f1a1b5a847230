/*
 * get() resolves a ValtaTixStream and then a OneTimeCodeUseCase from their Providers, and the
 * static providePhoneCodeSource hands both to the module. The method returns what
 * Preconditions2.checkProvidesReturn gives back. ValtaTixStreamFactory builds the stream type from
 * a PermissionRequester.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.phonecode.PhoneCodeSource;
import app.phonecode.ValtaTixStream;
import app.sms.OneTimeCodeUseCase;

/**
 * Builds the PhoneCodeSource from two code inputs, a ValtaTixStream and a OneTimeCodeUseCase.
 */
public final class PhoneCodeSourceFactory implements c_2<PhoneCodeSource> {
  public final AuthenticatorCoreModule module;

  public final Provider<ValtaTixStream> valtaTixStreamProvider;

  public final Provider<OneTimeCodeUseCase> oneTimeCodeUseCaseProvider;

  public PhoneCodeSourceFactory(AuthenticatorCoreModule module,
      Provider<ValtaTixStream> valtaTixStreamProvider,
      Provider<OneTimeCodeUseCase> oneTimeCodeUseCaseProvider) {
    this.module = module;
    this.valtaTixStreamProvider = valtaTixStreamProvider;
    this.oneTimeCodeUseCaseProvider = oneTimeCodeUseCaseProvider;
  }

  /**
   * Static wrapper over the constructor with the same two providers.
   */
  public static PhoneCodeSourceFactory create(AuthenticatorCoreModule module,
      Provider<ValtaTixStream> valtaTixStreamProvider,
      Provider<OneTimeCodeUseCase> oneTimeCodeUseCaseProvider) {
    return new PhoneCodeSourceFactory(module, valtaTixStreamProvider, oneTimeCodeUseCaseProvider);
  }

  /**
   * Arguments pass by position, the stream first and the one-time-code use case second, so any
   * change in order must match the module method.
   */
  public static PhoneCodeSource providePhoneCodeSource(AuthenticatorCoreModule module,
      ValtaTixStream valtaTixStream, OneTimeCodeUseCase oneTimeCodeUseCase) {
    return Preconditions2.checkProvidesReturn(module.providePhoneCodeSource(valtaTixStream, oneTimeCodeUseCase));
  }

  @Override
  public PhoneCodeSource get() {
    return providePhoneCodeSource(module, valtaTixStreamProvider.get(), oneTimeCodeUseCaseProvider.get());
  }
}
