/*
 * Builds the ViewModel registered under MusicPreferencesPresenter.class by passing a
 * ViewStateLookup, a PreferencesUpdater and a SchedulerProvider2 to
 * ViewModelModule.provideLoadPreferencesViewModel. The three providers are resolved in that order
 * on every get(), and the module is called again each time; this class keeps no instance. Its
 * inputs match PreferencesSecondViewModelFactory except for the StringProvider that the second
 * factory also takes.
 */
package com.cydaza.rider.presentation.preferences.injection;

import androidx.lifecycle.ViewModel;

import dagger.internal.Provider;

import galviNix.PreferencesUpdater;

import scheduling.SchedulerProvider2;

import viewstate.ViewStateLookup;

public final class PreferencesFirstViewModelFactory implements di.c_2<ViewModel> {
  public final ViewModelModule module;

  public final Provider<ViewStateLookup> viewStateLookupProvider;

  public final Provider<PreferencesUpdater> preferencesUpdaterProvider;

  public final Provider<SchedulerProvider2> userProvider;

  public PreferencesFirstViewModelFactory(ViewModelModule module,
      Provider<ViewStateLookup> viewStateLookupProvider, Provider<PreferencesUpdater> preferencesUpdaterProvider,
      Provider<SchedulerProvider2> userProvider) {
    this.module = module;
    this.viewStateLookupProvider = viewStateLookupProvider;
    this.preferencesUpdaterProvider = preferencesUpdaterProvider;
    this.userProvider = userProvider;
  }

  public static PreferencesFirstViewModelFactory create(ViewModelModule module,
      Provider<ViewStateLookup> viewStateLookupProvider, Provider<PreferencesUpdater> preferencesUpdaterProvider,
      Provider<SchedulerProvider2> userProvider) {
    return new PreferencesFirstViewModelFactory(module, viewStateLookupProvider, preferencesUpdaterProvider, userProvider);
  }

  /**
   * This static form can be called with values already resolved and needs no providers. The result
   * passes through Preconditions2.checkProvidesReturn before it is returned.
   */
  public static ViewModel provide(ViewModelModule module, ViewStateLookup queryable,
      PreferencesUpdater dispatcher, SchedulerProvider2 schedulers) {
    return di.Preconditions2.checkProvidesReturn(module.provideLoadPreferencesViewModel(queryable, dispatcher, schedulers));
  }

  @Override
  public ViewModel get() {
    return provide(module, viewStateLookupProvider.get(), preferencesUpdaterProvider.get(), userProvider.get());
  }
}
