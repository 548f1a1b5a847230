/*
 * Supplies the OneTimeCodeUseCase by handing the SmsManager to
 * PhoneValidatorDataModule.provideSmsCodeSubscriber. On every call, get pulls the whole SMS chain,
 * Context and receiver included, through SmsListenerFactory. StateViewModelFactory is the only
 * factory that reads it.
 */
package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.injector;

import app.sms.OneTimeCodeUseCase;
import app.sms.SmsManager;

public final class SmsVerifierFactory implements di.c_2<OneTimeCodeUseCase> {
  public final PhoneValidatorDataModule module;

  public final dagger.internal.Provider<SmsManager> smsListenerProvider;

  public SmsVerifierFactory(PhoneValidatorDataModule module,
      dagger.internal.Provider<SmsManager> smsListenerProvider) {
    this.module = module;
    this.smsListenerProvider = smsListenerProvider;
  }

  public static SmsVerifierFactory create(PhoneValidatorDataModule module,
      dagger.internal.Provider<SmsManager> smsListenerProvider) {
    return new SmsVerifierFactory(module, smsListenerProvider);
  }

  public static OneTimeCodeUseCase provideInstance(PhoneValidatorDataModule module,
      SmsManager smsListenerProvider) {
    // The module result passes through di.Preconditions2.checkProvidesReturn.
    return di.Preconditions2.checkProvidesReturn(module.provideSmsCodeSubscriber(smsListenerProvider));
  }

  @Override
  public OneTimeCodeUseCase get() {
    return provideInstance(module, smsListenerProvider.get());
  }
}
