package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.injector;

import phoneverification.PhoneVerificationApi;
import phoneverification.PhoneVerificationResource;

/**
 * Builds the PhoneVerificationResource over the API. The component reaches it only through the
 * provider built by gg0.i.a, which the requester and the verifier both receive.
 */
public final class UseCaseFactory implements gg0.c_2<PhoneVerificationResource> {
  public final PhoneValidatorDataModule module;

  public final gg0.f<PhoneVerificationApi> repositoryProvider;

  public UseCaseFactory(PhoneValidatorDataModule module,
      gg0.f<PhoneVerificationApi> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static UseCaseFactory create(PhoneValidatorDataModule module,
      gg0.f<PhoneVerificationApi> repositoryProvider) {
    return new UseCaseFactory(module, repositoryProvider);
  }

  public static PhoneVerificationResource provideInstance(PhoneValidatorDataModule module,
      PhoneVerificationApi repositoryProvider) {
    return gg0.e_2.e(module.providePhoneVerificationResource(repositoryProvider));
  }

  @Override
  public PhoneVerificationResource get() {
    return provideInstance(module, repositoryProvider.get());
  }
}
