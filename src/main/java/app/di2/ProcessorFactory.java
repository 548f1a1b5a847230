/*
 * Builds an UnlockVehiclePresenter through CachedAsStateModule.provideAssetState from five
 * dependencies: an AsStateSource, a MibeNixStateSource, a StringProvider, a SchedulerProvider2 and
 * a TimerFactory. The constructor and create only store the module and the five providers. get()
 * resolves them in field order and hands the values to the static provideInstance, which forwards
 * them to the module. Every get() call resolves all five again and calls the module method again.
 */
package app.di2;

import app.journey.state.AsStateSource;

import app.alvalin.MibeNixStateSource;

import app.strings.StringProvider;

import ralnorel.UnlockVehiclePresenter;

import app.util.TimerFactory;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import scheduling.SchedulerProvider2;

public final class ProcessorFactory implements c_2<UnlockVehiclePresenter> {
  /**
   * Unlike the TravelModule factories, this one delegates to a CachedAsStateModule; it must be
   * non-null before get() runs.
   */
  public final CachedAsStateModule module;

  /**
   * repositoryProvider gives the AsStateSource, contextProvider the MibeNixStateSource, and
   * preferencesProvider the StringProvider. settingsProvider gives the SchedulerProvider2 and
   * networkProvider the TimerFactory.
   */
  public final Provider<AsStateSource> repositoryProvider;

  public final Provider<MibeNixStateSource> contextProvider;

  public final Provider<StringProvider> preferencesProvider;

  public final Provider<SchedulerProvider2> settingsProvider;

  public final Provider<TimerFactory> networkProvider;

  public ProcessorFactory(CachedAsStateModule module,
      Provider<AsStateSource> repositoryProvider,
      Provider<MibeNixStateSource> contextProvider,
      Provider<StringProvider> preferencesProvider,
      Provider<SchedulerProvider2> settingsProvider,
      Provider<TimerFactory> networkProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.settingsProvider = settingsProvider;
    this.networkProvider = networkProvider;
  }

  public static ProcessorFactory create(CachedAsStateModule module,
      Provider<AsStateSource> repositoryProvider,
      Provider<MibeNixStateSource> contextProvider,
      Provider<StringProvider> preferencesProvider,
      Provider<SchedulerProvider2> settingsProvider,
      Provider<TimerFactory> networkProvider) {
    return new ProcessorFactory(module, repositoryProvider, contextProvider, preferencesProvider, settingsProvider, networkProvider);
  }

  /**
   * Parameter order matches provideAssetState's argument order; the five types are all distinct,
   * so a swapped argument fails to compile.
   */
  public static UnlockVehiclePresenter provideInstance(CachedAsStateModule module,
      AsStateSource asStateSource, MibeNixStateSource mibeNixStateSource,
      StringProvider stringProvider, SchedulerProvider2 schedulerProvider2,
      TimerFactory timerFactory) {
    return Preconditions2.checkProvidesReturn(module.provideAssetState(asStateSource, mibeNixStateSource, stringProvider, schedulerProvider2, timerFactory));
  }

  @Override
  public UnlockVehiclePresenter get() {
    // Resolves the providers left to right, from the AsStateSource first to the TimerFactory last.
    return provideInstance(module, repositoryProvider.get(), contextProvider.get(), preferencesProvider.get(), settingsProvider.get(), networkProvider.get());
  }
}
