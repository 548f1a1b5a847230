package app.di.modules2;

import app.deviceposition.DevicePositionSource;
import positioning.DevicePositionUseCase;
import scheduling.SchedulerProvider2;

/**
 * Produces a DevicePositionUseCase through JourneyModule from a scheduler provider and a
 * DevicePositionSource.
 */
public final class RouteDetailsFactory implements di.c_2<DevicePositionUseCase> {
  public final JourneyModule module;

  public final dagger.internal.Provider<SchedulerProvider2> contextProvider;

  public final dagger.internal.Provider<DevicePositionSource> policyProvider;

  public RouteDetailsFactory(JourneyModule module,
      dagger.internal.Provider<SchedulerProvider2> contextProvider,
      dagger.internal.Provider<DevicePositionSource> policyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.policyProvider = policyProvider;
  }

  public static RouteDetailsFactory create(JourneyModule module,
      dagger.internal.Provider<SchedulerProvider2> contextProvider,
      dagger.internal.Provider<DevicePositionSource> policyProvider) {
    return new RouteDetailsFactory(module, contextProvider, policyProvider);
  }

  /**
   * Scheduler first, position source second, matching provideDevicePositionUseCase.
   */
  public static DevicePositionUseCase provide(JourneyModule instance, SchedulerProvider2 policy,
      DevicePositionSource policy2) {
    return di.e_2.e(instance.provideDevicePositionUseCase(policy, policy2));
  }

  @Override
  public DevicePositionUseCase get() {
    return provide(module, contextProvider.get(), policyProvider.get());
  }
}
