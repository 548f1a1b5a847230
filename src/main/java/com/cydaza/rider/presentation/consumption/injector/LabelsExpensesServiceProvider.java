/*
 * Adapts a LabelsExpensesApiDefinition into a ZensaRoApi through
 * ConsumptionDataModule.provideLabelsExpensesDataSource. It forms the middle link between
 * LabelsExpensesApiProvider, whose output it consumes, and LabelsExpensesRepositoryProvider, which
 * consumes its output.
 */
package com.cydaza.rider.presentation.consumption.injector;

import com.cydaza.rider.data.consumption.LabelsExpensesApiDefinition;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.journey.labels.ZensaRoApi;

/**
 * Wraps the API definition as ZensaRoApi. Nothing is cached, so each get() rebuilds the
 * definition beneath it too.
 */
public final class LabelsExpensesServiceProvider implements Factory<ZensaRoApi> {
  public final ConsumptionDataModule module;

  public final Provider<LabelsExpensesApiDefinition> labelsExpensesApiDefinitionProvider;

  public LabelsExpensesServiceProvider(ConsumptionDataModule module,
      Provider<LabelsExpensesApiDefinition> labelsExpensesApiDefinitionProvider) {
    this.module = module;
    this.labelsExpensesApiDefinitionProvider = labelsExpensesApiDefinitionProvider;
  }

  @Override
  public ZensaRoApi get() {
    // In the consumption graph one get() here leads to one provideLabelsExpensesApi call, with one
    // Environment2 and one ApiClient lookup on UserComponent.
    return provide(module, labelsExpensesApiDefinitionProvider.get());
  }

  public static LabelsExpensesServiceProvider create(ConsumptionDataModule module,
      Provider<LabelsExpensesApiDefinition> labelsExpensesApiDefinitionProvider) {
    return new LabelsExpensesServiceProvider(module, labelsExpensesApiDefinitionProvider);
  }

  public static ZensaRoApi provide(ConsumptionDataModule instance,
      LabelsExpensesApiDefinition labelsExpensesApiDefinition) {
    // Callers holding a definition can use this directly; a null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLabelsExpensesDataSource(labelsExpensesApiDefinition));
  }
}
