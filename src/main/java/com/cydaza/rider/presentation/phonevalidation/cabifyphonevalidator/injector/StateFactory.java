/*
 * Supplies the PhoneCodeVerifier by passing a PhoneVerificationResource and a SchedulerProvider2
 * to PhoneValidatorDataModule.provideVerifySmsCodeUseCase. It takes the same two providers as
 * InteractorFactory, so in the component the requester and this verifier both draw on the resource
 * provider wrapped with di.DoubleCheck.provider.
 */
package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.injector;

import phoneverification.PhoneCodeVerifier;
import phoneverification.PhoneVerificationResource;
import scheduling.SchedulerProvider2;

public final class StateFactory implements di.c_2<PhoneCodeVerifier> {
  public final PhoneValidatorDataModule module;

  public final dagger.internal.Provider<PhoneVerificationResource> useCaseProvider;

  public final dagger.internal.Provider<SchedulerProvider2> storageProvider;

  public StateFactory(PhoneValidatorDataModule module,
      dagger.internal.Provider<PhoneVerificationResource> useCaseProvider,
      dagger.internal.Provider<SchedulerProvider2> storageProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.storageProvider = storageProvider;
  }

  public static StateFactory create(PhoneValidatorDataModule module,
      dagger.internal.Provider<PhoneVerificationResource> useCaseProvider,
      dagger.internal.Provider<SchedulerProvider2> storageProvider) {
    return new StateFactory(module, useCaseProvider, storageProvider);
  }

  public static PhoneCodeVerifier provideInstance(PhoneValidatorDataModule module,
      PhoneVerificationResource useCaseProvider, SchedulerProvider2 storageProvider) {
    return di.Preconditions2.checkProvidesReturn(module.provideVerifySmsCodeUseCase(useCaseProvider, storageProvider));
  }

  @Override
  public PhoneCodeVerifier get() {
    // Both inputs are resolved per call; StateViewModelFactory triggers this each time it builds
    // its presenter.
    return provideInstance(module, useCaseProvider.get(), storageProvider.get());
  }
}
