/*
 * Builds the SmsManager from an Android Context and an IncrementalSignUpSMSReceiver. Both are
 * resolved through Providers when get() runs and then passed to the module by the static
 * provideSmsManager. IncrementalSignUpSMSReceiverFactory supplies the receiver type.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import android.content.Context;
import com.cydaza.rider.presentation.verificationSms.IncrementalSignUpSMSReceiver;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.sms.SmsManager;

public final class SmsManagerFactory implements c_2<SmsManager> {
  public final AuthenticatorCoreModule module;

  public final Provider<Context> contextProvider;

  /**
   * Resolved on every get(), after the context; whether each call sees the same receiver depends
   * on how this provider is bound.
   */
  public final Provider<IncrementalSignUpSMSReceiver> receiverProvider;

  public SmsManagerFactory(AuthenticatorCoreModule module, Provider<Context> contextProvider,
      Provider<IncrementalSignUpSMSReceiver> receiverProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.receiverProvider = receiverProvider;
  }

  public static SmsManagerFactory create(AuthenticatorCoreModule module,
      Provider<Context> contextProvider,
      Provider<IncrementalSignUpSMSReceiver> receiverProvider) {
    return new SmsManagerFactory(module, contextProvider, receiverProvider);
  }

  public static SmsManager provideSmsManager(AuthenticatorCoreModule module, Context context,
      IncrementalSignUpSMSReceiver receiver) {
    return Preconditions2.checkProvidesReturn(module.provideSmsManager(context, receiver));
  }

  @Override
  public SmsManager get() {
    return provideSmsManager(module, contextProvider.get(), receiverProvider.get());
  }
}
