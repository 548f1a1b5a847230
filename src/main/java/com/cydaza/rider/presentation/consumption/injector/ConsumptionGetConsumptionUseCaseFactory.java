/*
 * Supplies ZensaRoUseCase objects by asking ConsumptionViewModelModule.provideZensaRoWithLimit for
 * one, fed with a ZensaRoResource and a SchedulerProvider2 taken from two providers. The component
 * calls create once while wiring its graph and stores the result; from then on each get() pulls
 * both dependencies again and hands them to the static provide.
 */
package com.cydaza.rider.presentation.consumption.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.journey.labels.ZensaRoResource;
import app.journey.labels.ZensaRoUseCase;

import scheduling.SchedulerProvider2;

/**
 * Unscoped binding: every get() builds a new ZensaRoUseCase.
 */
public final class ConsumptionGetConsumptionUseCaseFactory implements Factory<ZensaRoUseCase> {
  /**
   * The module whose provideZensaRoWithLimit does the actual construction; it is the one instance
   * the component made in build().
   */
  public final ConsumptionViewModelModule module;

  public final Provider<ZensaRoResource> zensaRoResourceProvider;

  public final Provider<SchedulerProvider2> schedulerProvider;

  public ConsumptionGetConsumptionUseCaseFactory(ConsumptionViewModelModule module,
      Provider<ZensaRoResource> zensaRoResourceProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    this.module = module;
    this.zensaRoResourceProvider = zensaRoResourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ZensaRoUseCase get() {
    // Java evaluates the arguments left to right, so the resource provider is asked first; if that
    // chain throws, the scheduler provider is never called.
    return provide(module, zensaRoResourceProvider.get(), schedulerProvider.get());
  }

  /**
   * Only stores the three arguments and asks nothing of the providers yet, so it can be called
   * while the component is still wiring its fields.
   */
  public static ConsumptionGetConsumptionUseCaseFactory create(
      ConsumptionViewModelModule module,
      Provider<ZensaRoResource> zensaRoResourceProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    return new ConsumptionGetConsumptionUseCaseFactory(module, zensaRoResourceProvider, schedulerProvider);
  }

  public static ZensaRoUseCase provide(ConsumptionViewModelModule instance,
      ZensaRoResource zensaRoResource, SchedulerProvider2 scheduler2) {
    // Static form for callers that already hold the dependencies. Throws NullPointerException if
    // provideZensaRoWithLimit returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideZensaRoWithLimit(zensaRoResource, scheduler2));
  }
}
