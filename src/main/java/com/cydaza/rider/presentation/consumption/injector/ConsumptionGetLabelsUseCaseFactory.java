/*
 * Supplies GarneViaExpensesUseCase objects through
 * ConsumptionViewModelModule.provideGarneViaExpenses, using the same ZensaRoResource and
 * SchedulerProvider2 inputs as the ZensaRoUseCase factory. The component creates it once, next to
 * that factory and over the same resource provider. It hands it to the view-model provider, which
 * calls get() once for every ViewModel it builds.
 */
package com.cydaza.rider.presentation.consumption.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.journey.labels.GarneViaExpensesUseCase;
import app.journey.labels.ZensaRoResource;

import scheduling.SchedulerProvider2;

/**
 * Unscoped binding: every get() builds a new GarneViaExpensesUseCase.
 */
public final class ConsumptionGetLabelsUseCaseFactory implements Factory<GarneViaExpensesUseCase> {
  public final ConsumptionViewModelModule module;

  /**
   * In the component this is the same provider object the other use-case factory holds, but since
   * it is unwrapped, each get() here still yields a resource of its own.
   */
  public final Provider<ZensaRoResource> zensaRoResourceProvider;

  public final Provider<SchedulerProvider2> schedulerProvider;

  public ConsumptionGetLabelsUseCaseFactory(ConsumptionViewModelModule module,
      Provider<ZensaRoResource> zensaRoResourceProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    this.module = module;
    this.zensaRoResourceProvider = zensaRoResourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GarneViaExpensesUseCase get() {
    // The resource is fetched before the scheduler; an exception from the resource chain means the
    // scheduler getter on UserComponent is not reached.
    return provide(module, zensaRoResourceProvider.get(), schedulerProvider.get());
  }

  /**
   * Stores the arguments only; nothing is resolved until get().
   */
  public static ConsumptionGetLabelsUseCaseFactory create(ConsumptionViewModelModule module,
      Provider<ZensaRoResource> zensaRoResourceProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    return new ConsumptionGetLabelsUseCaseFactory(module, zensaRoResourceProvider, schedulerProvider);
  }

  public static GarneViaExpensesUseCase provide(ConsumptionViewModelModule instance,
      ZensaRoResource zensaRoResource, SchedulerProvider2 scheduler2) {
    // Static form for callers that already hold the dependencies. Throws NullPointerException if
    // provideGarneViaExpenses returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGarneViaExpenses(zensaRoResource, scheduler2));
  }
}
