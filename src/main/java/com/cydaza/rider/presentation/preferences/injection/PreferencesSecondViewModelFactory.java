/*
 * Builds the ViewModel registered under PreferencesViewModel.class by handing a ViewStateLookup, a
 * PreferencesUpdater, a SchedulerProvider2 and a StringProvider to
 * ViewModelModule.provideRegionPreferencesViewModel. The four providers are resolved left to right
 * on every get(), and the module is asked again each time because this class keeps no instance. In
 * the preferences component, three of the four providers are the same objects the first view-model
 * factory receives; only stringsProvider is extra.
 */
package com.cydaza.rider.presentation.preferences.injection;

import androidx.lifecycle.ViewModel;

import dagger.internal.Provider;

import galviNix.PreferencesUpdater;

import scheduling.SchedulerProvider2;

import viewstate.ViewStateLookup;

import app.strings.StringProvider;

public final class PreferencesSecondViewModelFactory implements di.c_2<ViewModel> {
  public final ViewModelModule module;

  public final Provider<ViewStateLookup> viewStateLookupProvider;

  public final Provider<PreferencesUpdater> preferencesUpdaterProvider;

  public final Provider<SchedulerProvider2> userProvider;

  public final Provider<StringProvider> stringsProvider;

  public PreferencesSecondViewModelFactory(ViewModelModule module,
      Provider<ViewStateLookup> viewStateLookupProvider, Provider<PreferencesUpdater> preferencesUpdaterProvider,
      Provider<SchedulerProvider2> userProvider, Provider<StringProvider> stringsProvider) {
    this.module = module;
    this.viewStateLookupProvider = viewStateLookupProvider;
    this.preferencesUpdaterProvider = preferencesUpdaterProvider;
    this.userProvider = userProvider;
    this.stringsProvider = stringsProvider;
  }

  public static PreferencesSecondViewModelFactory create(ViewModelModule module,
      Provider<ViewStateLookup> viewStateLookupProvider, Provider<PreferencesUpdater> preferencesUpdaterProvider,
      Provider<SchedulerProvider2> userProvider, Provider<StringProvider> stringsProvider) {
    return new PreferencesSecondViewModelFactory(module, viewStateLookupProvider, preferencesUpdaterProvider, userProvider, stringsProvider);
  }

  /**
   * This static form is for callers that hold resolved values. The result goes through
   * Preconditions2.checkProvidesReturn before it is returned.
   */
  public static ViewModel provide(ViewModelModule module, ViewStateLookup queryable,
      PreferencesUpdater dispatcher, SchedulerProvider2 schedulers, StringProvider resources) {
    return di.Preconditions2.checkProvidesReturn(module.provideRegionPreferencesViewModel(queryable, dispatcher, schedulers, resources));
  }

  @Override
  public ViewModel get() {
    // When wired as in the preferences component, resolving preferencesUpdaterProvider here also
    // works through the repository and its data-source chain.
    return provide(module, viewStateLookupProvider.get(), preferencesUpdaterProvider.get(), userProvider.get(), stringsProvider.get());
  }
}
