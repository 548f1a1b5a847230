/*
 * Creates the consumption screen's ViewModel by passing a ZensaRoUseCase, a
 * GarneViaExpensesUseCase and a SchedulerProvider2 to
 * ConsumptionViewModelModule.provideConsumptionViewModel. The component stores the object from
 * create as its ViewModel provider. It puts that provider in the map given to
 * RiderViewModelFactory, so every get() draws both use cases and the scheduler anew from their own
 * factories.
 */
package com.cydaza.rider.presentation.consumption.injector;

import androidx.lifecycle.ViewModel;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.journey.labels.GarneViaExpensesUseCase;
import app.journey.labels.ZensaRoUseCase;

import scheduling.SchedulerProvider2;

public final class ConsumptionViewModelProvider implements Factory<ViewModel> {
  public final ConsumptionViewModelModule module;

  public final Provider<ZensaRoUseCase> zensaRoUseCaseProvider;

  /**
   * Filled by ConsumptionGetLabelsUseCaseFactory in the component's wiring.
   */
  public final Provider<GarneViaExpensesUseCase> labelExpensesUseCaseProvider;

  /**
   * The same scheduler provider both use-case factories hold, so one get() here asks it three
   * times.
   */
  public final Provider<SchedulerProvider2> schedulerProvider;

  public ConsumptionViewModelProvider(ConsumptionViewModelModule module,
      Provider<ZensaRoUseCase> zensaRoUseCaseProvider,
      Provider<GarneViaExpensesUseCase> labelExpensesUseCaseProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    this.module = module;
    this.zensaRoUseCaseProvider = zensaRoUseCaseProvider;
    this.labelExpensesUseCaseProvider = labelExpensesUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ViewModel get() {
    // Arguments follow provideConsumptionViewModel: labels use case, then label expenses use case,
    // then scheduler. Both use cases pull their own ZensaRoResource, because that binding is
    // unscoped.
    return provide(module, zensaRoUseCaseProvider.get(), labelExpensesUseCaseProvider.get(), schedulerProvider.get());
  }

  /**
   * Called from the component's initialize after both use-case factories are assigned; a provider
   * field passed while still null would only fail later, at get().
   */
  public static ConsumptionViewModelProvider create(ConsumptionViewModelModule module,
      Provider<ZensaRoUseCase> zensaRoUseCaseProvider,
      Provider<GarneViaExpensesUseCase> labelExpensesUseCaseProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    return new ConsumptionViewModelProvider(module, zensaRoUseCaseProvider, labelExpensesUseCaseProvider, schedulerProvider);
  }

  public static ViewModel provide(ConsumptionViewModelModule instance,
      ZensaRoUseCase zensaRoUseCase, GarneViaExpensesUseCase labelExpensesUseCase,
      SchedulerProvider2 scheduler) {
    // A null from provideConsumptionViewModel throws NullPointerException here, so the ViewModel
    // map never hands null to its caller.
    return Preconditions.checkNotNullFromProvides(instance.provideConsumptionViewModel(zensaRoUseCase, labelExpensesUseCase, scheduler));
  }
}
