package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.injector;

import phoneverification.PhoneCodeVerifier;
import phoneverification.PhoneVerificationResource;
import scheduling.SchedulerProvider2;

/**
 * Builds the PhoneCodeVerifier for the SMS code presenter from the same inputs as
 * InteractorFactory: the PhoneVerificationResource provider and the parent's schedulers.
 */
public final class StateFactory implements gg0.c_2<PhoneCodeVerifier> {
  public final PhoneValidatorDataModule module;

  public final gg0.f<PhoneVerificationResource> useCaseProvider;

  public final gg0.f<SchedulerProvider2> storageProvider;

  public StateFactory(PhoneValidatorDataModule module,
      gg0.f<PhoneVerificationResource> useCaseProvider,
      gg0.f<SchedulerProvider2> storageProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.storageProvider = storageProvider;
  }

  public static StateFactory create(PhoneValidatorDataModule module,
      gg0.f<PhoneVerificationResource> useCaseProvider,
      gg0.f<SchedulerProvider2> storageProvider) {
    return new StateFactory(module, useCaseProvider, storageProvider);
  }

  /**
   * Differs from InteractorFactory only in the module method, which is provideVerifySmsCodeUseCase
   * here instead of provideVerifyPhoneNumberUseCase.
   */
  public static PhoneCodeVerifier provideInstance(PhoneValidatorDataModule module,
      PhoneVerificationResource useCaseProvider, SchedulerProvider2 storageProvider) {
    return gg0.e_2.e(module.provideVerifySmsCodeUseCase(useCaseProvider, storageProvider));
  }

  @Override
  public PhoneCodeVerifier get() {
    return provideInstance(module, useCaseProvider.get(), storageProvider.get());
  }
}
