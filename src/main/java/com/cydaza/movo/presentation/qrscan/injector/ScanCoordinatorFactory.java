package com.cydaza.movo.presentation.qrscan.injector;

import devicePosition.DevicePositionSource;

import app.deviceposition.DevicePositionResource;

import scheduling.SchedulerProvider2;

/**
 * Supplies the DevicePositionSource that QRScanActivityModule.provideGetDevicePositionUseCase builds
 * from a SchedulerProvider2 and a DevicePositionResource. The field names do not follow their types:
 * sessionProvider supplies the SchedulerProvider2 and configProvider the DevicePositionResource.
 */
public final class ScanCoordinatorFactory implements di.c_2<DevicePositionSource> {
  public final QRScanActivityModule module;

  public final dagger.internal.Provider<SchedulerProvider2> sessionProvider;

  public final dagger.internal.Provider<DevicePositionResource> configProvider;

  public ScanCoordinatorFactory(QRScanActivityModule module,
      dagger.internal.Provider<SchedulerProvider2> sessionProvider,
      dagger.internal.Provider<DevicePositionResource> configProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
  }

  public static ScanCoordinatorFactory create(QRScanActivityModule module,
      dagger.internal.Provider<SchedulerProvider2> sessionProvider,
      dagger.internal.Provider<DevicePositionResource> configProvider) {
    return new ScanCoordinatorFactory(module, sessionProvider, configProvider);
  }

  public static DevicePositionSource provideScanCoordinator(
      QRScanActivityModule instance, SchedulerProvider2 session, DevicePositionResource config) {
    return di.Preconditions2.checkProvidesReturn(instance.provideGetDevicePositionUseCase(session, config));
  }

  /**
   * Both providers are resolved on every call, SchedulerProvider2 first, so that the arguments
   * match provideGetDevicePositionUseCase's order.
   */
  @Override
  public DevicePositionSource get() {
    return provideScanCoordinator(module, sessionProvider.get(), configProvider.get());
  }
}
