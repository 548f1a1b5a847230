package com.cydaza.rider.presentation.authenticator.injector;

import app.chatroom.DeviceAssignmentUseCase;
import device2.DeviceResource;
import scheduling.SchedulerProvider2;

/**
 * Only the static provide() is offered here. Callers pass the module, a DeviceResource and a
 * SchedulerProvider2 themselves.
 */
public final class PhoneValidatorFactory implements gg0.c_2<DeviceAssignmentUseCase> {
  public static DeviceAssignmentUseCase provide(AuthenticatorCoreModule instance,
      DeviceResource deviceResource, SchedulerProvider2 schedulerProvider) {
    return gg0.e_2.e(instance.provideDeviceAssignmentUseCase(deviceResource, schedulerProvider));
  }
}
