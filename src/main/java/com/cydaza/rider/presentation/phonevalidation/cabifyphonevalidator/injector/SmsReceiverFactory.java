/*
 * Supplies the IncrementalSignUpSMSReceiver from PhoneValidatorDataModule.provideSmsReceiver,
 * which takes no inputs. Nothing here keeps the result, so each get calls the module again;
 * SmsListenerFactory is its only reader.
 */
package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.injector;

import com.cydaza.rider.presentation.verificationSms.IncrementalSignUpSMSReceiver;

public final class SmsReceiverFactory implements di.c_2<IncrementalSignUpSMSReceiver> {
  public final PhoneValidatorDataModule module;

  public SmsReceiverFactory(PhoneValidatorDataModule module) {
    this.module = module;
  }

  public static SmsReceiverFactory create(PhoneValidatorDataModule module) {
    return new SmsReceiverFactory(module);
  }

  public static IncrementalSignUpSMSReceiver provideInstance(PhoneValidatorDataModule module) {
    return di.Preconditions2.checkProvidesReturn(module.provideSmsReceiver());
  }

  @Override
  public IncrementalSignUpSMSReceiver get() {
    return provideInstance(module);
  }
}
