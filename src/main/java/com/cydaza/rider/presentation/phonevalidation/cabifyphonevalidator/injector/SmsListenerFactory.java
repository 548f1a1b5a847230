/*
 * Supplies the SmsManager by passing an Android Context and an IncrementalSignUpSMSReceiver to
 * PhoneValidatorDataModule.provideSmsManager. The Context comes from the AppComponent and the
 * receiver from SmsReceiverFactory. SmsVerifierFactory is its only reader in the component.
 */
package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.injector;

import android.content.Context;

import app.sms.SmsManager;
import com.cydaza.rider.presentation.verificationSms.IncrementalSignUpSMSReceiver;

public final class SmsListenerFactory implements di.c_2<SmsManager> {
  public final PhoneValidatorDataModule module;

  public final dagger.internal.Provider<Context> contextProvider;

  public final dagger.internal.Provider<IncrementalSignUpSMSReceiver> smsReceiverProvider;

  public SmsListenerFactory(PhoneValidatorDataModule module,
      dagger.internal.Provider<Context> contextProvider,
      dagger.internal.Provider<IncrementalSignUpSMSReceiver> smsReceiverProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.smsReceiverProvider = smsReceiverProvider;
  }

  public static SmsListenerFactory create(PhoneValidatorDataModule module,
      dagger.internal.Provider<Context> contextProvider,
      dagger.internal.Provider<IncrementalSignUpSMSReceiver> smsReceiverProvider) {
    return new SmsListenerFactory(module, contextProvider, smsReceiverProvider);
  }

  public static SmsManager provideInstance(PhoneValidatorDataModule module,
      Context contextProvider, IncrementalSignUpSMSReceiver smsReceiverProvider) {
    return di.Preconditions2.checkProvidesReturn(module.provideSmsManager(contextProvider, smsReceiverProvider));
  }

  @Override
  public SmsManager get() {
    // Resolves the Context before the receiver. Each call asks SmsReceiverFactory again, so the
    // module gets whatever provideSmsReceiver returns on that call.
    return provideInstance(module, contextProvider.get(), smsReceiverProvider.get());
  }
}
