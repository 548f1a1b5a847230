/*
 * Obtains a PositionFilterSource from JourneyModule.provideDevicePositionStatusUseCase, fed with a
 * DevicePositionResource and a SchedulerProvider2. get() resolves both providers in that order and
 * hands the values to the static provide, which returns the module's result after
 * Preconditions2.checkProvidesReturn.
 */
package app.di.modules2;

import app.deviceposition.DevicePositionResource;
import devicePosition.PositionFilterSource;
import di.Factory;
import di.Preconditions2;
import di.Provider2;
import scheduling.SchedulerProvider2;

public final class DataSourceProviderFactory implements Factory<PositionFilterSource> {
  public final JourneyModule module;
  public final Provider2<DevicePositionResource> devicePositionResourceProvider;
  public final Provider2<SchedulerProvider2> schedulersProvider;

  public DataSourceProviderFactory(JourneyModule module,
      Provider2<DevicePositionResource> devicePositionResourceProvider,
      Provider2<SchedulerProvider2> schedulersProvider) {
    this.module = module;
    this.devicePositionResourceProvider = devicePositionResourceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static DataSourceProviderFactory create(JourneyModule module,
      Provider2<DevicePositionResource> devicePositionResourceProvider,
      Provider2<SchedulerProvider2> schedulersProvider) {
    return new DataSourceProviderFactory(module, devicePositionResourceProvider,
        schedulersProvider);
  }

  /**
   * Here the resource comes first and the schedulers second, the reverse of
   * CallbackProviderFactory.provide, matching this module method's parameter order.
   */
  public static PositionFilterSource provide(JourneyModule module,
      DevicePositionResource devicePositionResource, SchedulerProvider2 schedulerProvider) {
    return Preconditions2.checkProvidesReturn(
        module.provideDevicePositionStatusUseCase(devicePositionResource, schedulerProvider));
  }

  /**
   * No result is stored, so each call yields whatever the module returns for freshly fetched
   * inputs.
   */
  @Override
  public PositionFilterSource get() {
    return provide(module, devicePositionResourceProvider.get(), schedulersProvider.get());
  }
}
