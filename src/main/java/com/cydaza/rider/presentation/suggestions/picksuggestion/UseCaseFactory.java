/*
 * Turns a SchedulerProvider2 and a DevicePositionResource into a
 * devicePosition.DevicePositionSource via
 * PickSuggestionUseCasesModule.provideDevicePositionUseCase. The component creates it from
 * schedulerProvider2Provider and devicePositionSourceProvider and hands it to ViewModelMapFactory
 * as useCaseProvider.
 */
package com.cydaza.rider.presentation.suggestions.picksuggestion;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.deviceposition.DevicePositionResource;
import scheduling.SchedulerProvider2;

public final class UseCaseFactory implements Factory<devicePosition.DevicePositionSource> {
  public final PickSuggestionUseCasesModule module;

  public final Provider<SchedulerProvider2> threadSchedulerProvider;

  public final Provider<DevicePositionResource> devicePositionProvider;

  public UseCaseFactory(PickSuggestionUseCasesModule module,
      Provider<SchedulerProvider2> threadSchedulerProvider,
      Provider<DevicePositionResource> devicePositionProvider) {
    this.module = module;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.devicePositionProvider = devicePositionProvider;
  }

  @Override
  public devicePosition.DevicePositionSource get() {
    // Both inputs are fetched from the UserComponent on every call through the component's adapter
    // providers, and a new module call follows. A null from either getter throws before the module
    // runs.
    return provideUseCase(module, threadSchedulerProvider.get(), devicePositionProvider.get());
  }

  public static UseCaseFactory create(PickSuggestionUseCasesModule module,
      Provider<SchedulerProvider2> threadSchedulerProvider,
      Provider<DevicePositionResource> devicePositionProvider) {
    return new UseCaseFactory(module, threadSchedulerProvider, devicePositionProvider);
  }

  public static devicePosition.DevicePositionSource provideUseCase(PickSuggestionUseCasesModule instance,
      SchedulerProvider2 threadScheduler, DevicePositionResource devicePosition) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePositionUseCase(threadScheduler, devicePosition));
  }
}
