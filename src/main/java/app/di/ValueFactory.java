/*
 * Static entry point that asks DevicePositionModule for the UseCase built from a position source
 * and a scheduler provider, passing the result through checkProvidesReturn.
 */
package app.di;

import app.deviceposition.DevicePositionSource;

import devicePosition.UseCase;

import di.c_2;
import di.Preconditions2;

import scheduling.SchedulerProvider2;

public abstract class ValueFactory implements c_2<UseCase> {
  public static UseCase create(DevicePositionModule module, DevicePositionSource source,
      SchedulerProvider2 schedulerProvider) {
    return Preconditions2.checkProvidesReturn(module.provideDevicePosition(source, schedulerProvider));
  }
}
