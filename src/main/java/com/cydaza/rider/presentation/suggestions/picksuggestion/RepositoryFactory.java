/*
 * Supplies the DistanceCalculator from PickSuggestionUseCasesModule.provideDistanceCalculator,
 * which needs no inputs, and InteractorFactory consumes it in the component.
 */
package com.cydaza.rider.presentation.suggestions.picksuggestion;

import di.Factory;
import dagger.internal.Preconditions;
import routing.DistanceCalculator;

public final class RepositoryFactory implements Factory<DistanceCalculator> {
  public final PickSuggestionUseCasesModule module;

  public RepositoryFactory(PickSuggestionUseCasesModule module) {
    this.module = module;
  }

  @Override
  public DistanceCalculator get() {
    return provideRepository(module);
  }

  public static RepositoryFactory create(PickSuggestionUseCasesModule module) {
    return new RepositoryFactory(module);
  }

  public static DistanceCalculator provideRepository(PickSuggestionUseCasesModule instance) {
    // A null result throws NullPointerException, and each get() calls the module again.
    return Preconditions.checkNotNullFromProvides(instance.provideDistanceCalculator());
  }
}
