/*
 * Produces the CountdownUseCase from a SchedulerProvider2 via
 * JourneyResourcesModule.provideSetupTosCountdownUseCase. The result matches the dispatchStore
 * slot of CheckoutViewModelFactory.
 */
package app.di.modules3;

import app.estimation.CountdownUseCase;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

import scheduling.SchedulerProvider2;

public final class SettingsFactory implements Factory<CountdownUseCase> {
  public final JourneyResourcesModule module;

  /**
   * Supplies the SchedulerProvider2, the only argument of the module method.
   */
  public final Provider<SchedulerProvider2> settings;

  public SettingsFactory(
      JourneyResourcesModule module, Provider<SchedulerProvider2> settings) {
    this.module = module;
    this.settings = settings;
  }

  @Override
  public CountdownUseCase get() {
    // Fetches from the scheduler provider and calls the module on each call.
    return provide(module, settings.get());
  }

  public static SettingsFactory create(
      JourneyResourcesModule module, Provider<SchedulerProvider2> settings) {
    return new SettingsFactory(module, settings);
  }

  public static CountdownUseCase provide(
      JourneyResourcesModule instance, SchedulerProvider2 settings) {
    return Preconditions.e(instance.provideSetupTosCountdownUseCase(settings));
  }
}
