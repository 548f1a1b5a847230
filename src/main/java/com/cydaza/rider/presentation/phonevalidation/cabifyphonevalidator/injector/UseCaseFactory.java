/*
 * Supplies the PhoneVerificationResource by giving a PhoneVerificationApi to
 * PhoneValidatorDataModule.providePhoneVerificationResource. Each get pulls the
 * PhoneVerificationApi, and through it the API definition with its Environment2 and client config.
 * How often that runs depends on the wrapper the component places around this factory.
 */
package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.injector;

import phoneverification.PhoneVerificationApi;
import phoneverification.PhoneVerificationResource;

/**
 * Builds the PhoneVerificationResource over the API. The component reaches it only through the
 * provider built by DoubleCheck.provider, which the requester and the verifier both receive.
 */
public final class UseCaseFactory implements di.c_2<PhoneVerificationResource> {
  public final PhoneValidatorDataModule module;

  public final dagger.internal.Provider<PhoneVerificationApi> repositoryProvider;

  public UseCaseFactory(PhoneValidatorDataModule module,
      dagger.internal.Provider<PhoneVerificationApi> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static UseCaseFactory create(PhoneValidatorDataModule module,
      dagger.internal.Provider<PhoneVerificationApi> repositoryProvider) {
    return new UseCaseFactory(module, repositoryProvider);
  }

  public static PhoneVerificationResource provideInstance(PhoneValidatorDataModule module,
      PhoneVerificationApi repositoryProvider) {
    // The module result passes through di.Preconditions2.checkProvidesReturn.
    return di.Preconditions2.checkProvidesReturn(module.providePhoneVerificationResource(repositoryProvider));
  }

  @Override
  public PhoneVerificationResource get() {
    return provideInstance(module, repositoryProvider.get());
  }
}
