/*
 * Supplies a PhoneCodeRequester by passing a PhoneVerificationResource and a SchedulerProvider2 to
 * PhoneValidatorDataModule.provideVerifyPhoneNumberUseCase. In the component, the resource
 * provider it receives is the one wrapped with di.DoubleCheck.provider, which StateFactory also
 * receives. The scheduler comes from the AppComponent.
 */
package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.injector;

import phoneverification.PhoneCodeRequester;
import phoneverification.PhoneVerificationResource;
import scheduling.SchedulerProvider2;

public final class InteractorFactory implements di.c_2<PhoneCodeRequester> {
  public final PhoneValidatorDataModule module;

  public final dagger.internal.Provider<PhoneVerificationResource> useCaseProvider;

  public final dagger.internal.Provider<SchedulerProvider2> storageProvider;

  public InteractorFactory(PhoneValidatorDataModule module,
      dagger.internal.Provider<PhoneVerificationResource> useCaseProvider,
      dagger.internal.Provider<SchedulerProvider2> storageProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.storageProvider = storageProvider;
  }

  public static InteractorFactory create(PhoneValidatorDataModule module,
      dagger.internal.Provider<PhoneVerificationResource> useCaseProvider,
      dagger.internal.Provider<SchedulerProvider2> storageProvider) {
    return new InteractorFactory(module, useCaseProvider, storageProvider);
  }

  /**
   * Works on resolved values, so callers holding them can skip the providers; the module result
   * passes through di.Preconditions2.checkProvidesReturn.
   */
  public static PhoneCodeRequester provideInstance(PhoneValidatorDataModule module,
      PhoneVerificationResource useCaseProvider, SchedulerProvider2 storageProvider) {
    return di.Preconditions2.checkProvidesReturn(module.provideVerifyPhoneNumberUseCase(useCaseProvider, storageProvider));
  }

  @Override
  public PhoneCodeRequester get() {
    // Resolves both providers on every call; InteractorViewModelFactory and StateViewModelFactory
    // each trigger this when they build a presenter.
    return provideInstance(module, useCaseProvider.get(), storageProvider.get());
  }
}
