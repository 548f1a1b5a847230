package com.cydaza.rider.presentation.authenticator.injector;

import app.chatroom.DeviceAssignmentUseCase;
import device2.DeviceResource;
import di.c_2;
import di.Preconditions2;
import scheduling.SchedulerProvider2;
import validation.PhoneValidator;

/**
 * Builds a PhoneValidator from the core module with no further dependencies.
 * The static provide() gives a DeviceAssignmentUseCase instead. Callers pass the module, a DeviceResource and a
 * SchedulerProvider2 themselves.
 */
public final class PhoneValidatorFactory implements c_2<PhoneValidator> {
  public final AuthenticatorCoreModule module;

  public PhoneValidatorFactory(AuthenticatorCoreModule module) {
    this.module = module;
  }

  public static PhoneValidatorFactory create(AuthenticatorCoreModule module) {
    return new PhoneValidatorFactory(module);
  }

  public static PhoneValidator providePhoneValidator(AuthenticatorCoreModule module) {
    return Preconditions2.checkProvidesReturn(module.providePhoneValidator());
  }

  public static DeviceAssignmentUseCase provide(AuthenticatorCoreModule instance,
      DeviceResource deviceResource, SchedulerProvider2 schedulerProvider) {
    return di.Preconditions2.checkProvidesReturn(instance.provideDeviceAssignmentUseCase(deviceResource, schedulerProvider));
  }

  @Override
  public PhoneValidator get() {
    return providePhoneValidator(module);
  }
}
