/*
 * Builds a JourneyCanceller from an AlvaLinPresenter and a SchedulerProvider2, resolving both from
 * providers on each get() and passing them to TravelModule.provideCancelMovoJourneyUseCase.
 */
package app.di2;

import app.alvalin.AlvaLinPresenter;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import journey.control.JourneyCanceller;

import scheduling.SchedulerProvider2;

/**
 * Produces the JourneyCanceller through provideCancelJourneyUseCase. Its AlvaLinPresenter
 * input is the type ConfigFactory returns, and its output is the type CoordinatorFactory takes
 * through modelProvider.
 */
public final class ParserFactory implements c_2<JourneyCanceller> {
  public final TravelModule module;

  public final Provider<AlvaLinPresenter> responseProvider;

  public final Provider<SchedulerProvider2> contextProvider;

  public ParserFactory(TravelModule module,
      Provider<AlvaLinPresenter> responseProvider,
      Provider<SchedulerProvider2> contextProvider) {
    this.module = module;
    this.responseProvider = responseProvider;
    this.contextProvider = contextProvider;
  }

  public static ParserFactory create(TravelModule module,
      Provider<AlvaLinPresenter> responseProvider,
      Provider<SchedulerProvider2> contextProvider) {
    return new ParserFactory(module, responseProvider, contextProvider);
  }

  /**
   * Static so a caller already holding both values can build the canceller without a factory; the
   * module method runs on every call, so whether instances are reused is up to that method.
   */
  public static JourneyCanceller provideInstance(TravelModule module,
      AlvaLinPresenter alvaLinPresenter, SchedulerProvider2 schedulerProvider2) {
    return Preconditions2.checkProvidesReturn(module.provideCancelMovoJourneyUseCase(alvaLinPresenter, schedulerProvider2));
  }

  @Override
  public JourneyCanceller get() {
    // Both providers are queried on every call, responseProvider first; if it throws,
    // contextProvider is never asked and the module is not called.
    return provideInstance(module, responseProvider.get(), contextProvider.get());
  }
}
