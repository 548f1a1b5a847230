package app.di.modules2;

import deviceposition.DevicePositionSource;
import positioning.DevicePositionUseCase;
import scheduling.SchedulerProvider2;

/**
 * Produces a DevicePositionUseCase through JourneyModule from a scheduler provider and a
 * DevicePositionSource.
 */
public final class RouteDetailsFactory implements gg0.c_2<DevicePositionUseCase> {
  public final JourneyModule module;

  public final gg0.f<SchedulerProvider2> contextProvider;

  public final gg0.f<DevicePositionSource> policyProvider;

  public RouteDetailsFactory(JourneyModule module,
      gg0.f<SchedulerProvider2> contextProvider,
      gg0.f<DevicePositionSource> policyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.policyProvider = policyProvider;
  }

  public static RouteDetailsFactory create(JourneyModule module,
      gg0.f<SchedulerProvider2> contextProvider,
      gg0.f<DevicePositionSource> policyProvider) {
    return new RouteDetailsFactory(module, contextProvider, policyProvider);
  }

  /**
   * Scheduler first, position source second, matching provideDevicePositionUseCase.
   */
  public static DevicePositionUseCase provide(JourneyModule instance, SchedulerProvider2 policy,
      DevicePositionSource policy2) {
    return gg0.e_2.e(instance.provideDevicePositionUseCase(policy, policy2));
  }

  @Override
  public DevicePositionUseCase get() {
    return provide(module, contextProvider.get(), policyProvider.get());
  }
}
