package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.injector;

import android.content.Context;

import app.sms.SmsManager;
import com.cydaza.rider.presentation.verificationSms.IncrementalSignUpSMSReceiver;

/**
 * Builds the SmsManager from the parent's Context and a receiver from SmsReceiverFactory. Each
 * get() asks the module for both the receiver and the manager again.
 */
public final class SmsListenerFactory implements gg0.c_2<SmsManager> {
  public final PhoneValidatorDataModule module;

  public final gg0.f<Context> contextProvider;

  public final gg0.f<IncrementalSignUpSMSReceiver> smsReceiverProvider;

  public SmsListenerFactory(PhoneValidatorDataModule module,
      gg0.f<Context> contextProvider,
      gg0.f<IncrementalSignUpSMSReceiver> smsReceiverProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.smsReceiverProvider = smsReceiverProvider;
  }

  public static SmsListenerFactory create(PhoneValidatorDataModule module,
      gg0.f<Context> contextProvider,
      gg0.f<IncrementalSignUpSMSReceiver> smsReceiverProvider) {
    return new SmsListenerFactory(module, contextProvider, smsReceiverProvider);
  }

  public static SmsManager provideInstance(PhoneValidatorDataModule module,
      Context contextProvider, IncrementalSignUpSMSReceiver smsReceiverProvider) {
    return gg0.e_2.e(module.provideSmsManager(contextProvider, smsReceiverProvider));
  }

  @Override
  public SmsManager get() {
    return provideInstance(module, contextProvider.get(), smsReceiverProvider.get());
  }
}
