/*
 * Wires JourneyModule.provideDevicePositionUseCase into the factory contract. get() reads
 * contextProvider for the SchedulerProvider2 and policyProvider for the DevicePositionResource. It
 * then calls the static provide, which returns the module's result after
 * di.Preconditions2.checkProvidesReturn.
 */
package app.di.modules2;

import app.deviceposition.DevicePositionResource;
import devicePosition.DevicePositionSource;
import scheduling.SchedulerProvider2;

/**
 * Produces a DevicePositionSource through JourneyModule from a scheduler provider and a
 * DevicePositionResource.
 */
public final class RouteDetailsFactory implements di.c_2<DevicePositionSource> {
  public final JourneyModule module;

  public final dagger.internal.Provider<SchedulerProvider2> contextProvider;

  public final dagger.internal.Provider<DevicePositionResource> policyProvider;

  public RouteDetailsFactory(JourneyModule module,
      dagger.internal.Provider<SchedulerProvider2> contextProvider,
      dagger.internal.Provider<DevicePositionResource> policyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.policyProvider = policyProvider;
  }

  public static RouteDetailsFactory create(JourneyModule module,
      dagger.internal.Provider<SchedulerProvider2> contextProvider,
      dagger.internal.Provider<DevicePositionResource> policyProvider) {
    return new RouteDetailsFactory(module, contextProvider, policyProvider);
  }

  public static DevicePositionSource provide(JourneyModule instance, SchedulerProvider2 policy,
      DevicePositionResource policy2) {
    // The scheduler goes first and the resource second, as provideDevicePositionUseCase declares.
    // Because the two types differ, swapping them would not compile.
    return di.Preconditions2.checkProvidesReturn(instance.provideDevicePositionUseCase(policy, policy2));
  }

  @Override
  public DevicePositionSource get() {
    // Nothing is cached here, so each call repeats both provider reads and the module call.
    return provide(module, contextProvider.get(), policyProvider.get());
  }
}
