/*
 * Produces a CanShowPhoneCodeProviderUseCase from a CanOpenPhoneCodeProviderAppUseCase and a
 * PhoneVerificationService via AuthenticatorCoreModule. get() resolves both providers and hands
 * them to the static provide(). The service is the type ContextCoordinatorFactory supplies, and
 * CoordinatorFactory also consumes it.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import app.phonecode.CanOpenPhoneCodeProviderAppUseCase;
import app.phonecode.CanShowPhoneCodeProviderUseCase;
import phone.verification.PhoneVerificationService;

public final class UseCaseFactory implements di.c_2<CanShowPhoneCodeProviderUseCase> {
  public final AuthenticatorCoreModule module;

  public final dagger.internal.Provider<CanOpenPhoneCodeProviderAppUseCase> canOpenPhoneCodeProviderAppUseCaseProvider;

  public final dagger.internal.Provider<PhoneVerificationService> phoneVerificationServiceProvider;

  public UseCaseFactory(AuthenticatorCoreModule module,
      dagger.internal.Provider<CanOpenPhoneCodeProviderAppUseCase> canOpenPhoneCodeProviderAppUseCaseProvider,
      dagger.internal.Provider<PhoneVerificationService> phoneVerificationServiceProvider) {
    this.module = module;
    this.canOpenPhoneCodeProviderAppUseCaseProvider = canOpenPhoneCodeProviderAppUseCaseProvider;
    this.phoneVerificationServiceProvider = phoneVerificationServiceProvider;
  }

  @Override
  public CanShowPhoneCodeProviderUseCase get() {
    // The use-case provider is read first and the service provider second, in the order
    // provideCanShowPhoneCodeProvider takes them. Each get() repeats both lookups and the module
    // call.
    return provide(module, canOpenPhoneCodeProviderAppUseCaseProvider.get(), phoneVerificationServiceProvider.get());
  }

  public static UseCaseFactory create(AuthenticatorCoreModule module,
      dagger.internal.Provider<CanOpenPhoneCodeProviderAppUseCase> canOpenPhoneCodeProviderAppUseCaseProvider,
      dagger.internal.Provider<PhoneVerificationService> phoneVerificationServiceProvider) {
    return new UseCaseFactory(module, canOpenPhoneCodeProviderAppUseCaseProvider, phoneVerificationServiceProvider);
  }

  public static CanShowPhoneCodeProviderUseCase provide(AuthenticatorCoreModule module,
      CanOpenPhoneCodeProviderAppUseCase isProviderSdkAvailableUseCase, PhoneVerificationService phoneVerificationService) {
    // The first argument reaches the module under the parameter name
    // isProviderSdkAvailableUseCase. Its type is still CanOpenPhoneCodeProviderAppUseCase, the
    // same value get() reads from its first provider.
    return di.Preconditions2.checkProvidesReturn(module.provideCanShowPhoneCodeProvider(isProviderSdkAvailableUseCase, phoneVerificationService));
  }
}
