/*
 * Supplies an IncrementalSignUpSMSReceiver from module.provideIncrementalSignUpSMSReceiver(),
 * which takes no inputs; get() and the static method share that path. SmsManagerFactory takes this
 * type together with a Context.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import com.cydaza.rider.presentation.verificationSms.IncrementalSignUpSMSReceiver;
import di.c_2;
import di.Preconditions2;

public final class IncrementalSignUpSMSReceiverFactory implements c_2<IncrementalSignUpSMSReceiver> {
  public final AuthenticatorCoreModule module;

  public IncrementalSignUpSMSReceiverFactory(AuthenticatorCoreModule module) {
    this.module = module;
  }

  public static IncrementalSignUpSMSReceiverFactory create(AuthenticatorCoreModule module) {
    return new IncrementalSignUpSMSReceiverFactory(module);
  }

  public static IncrementalSignUpSMSReceiver provideIncrementalSignUpSMSReceiver(
      AuthenticatorCoreModule module) {
    return Preconditions2.checkProvidesReturn(module.provideIncrementalSignUpSMSReceiver());
  }

  /**
   * No instance is kept here, so each call goes back to the module.
   */
  @Override
  public IncrementalSignUpSMSReceiver get() {
    return provideIncrementalSignUpSMSReceiver(module);
  }
}
