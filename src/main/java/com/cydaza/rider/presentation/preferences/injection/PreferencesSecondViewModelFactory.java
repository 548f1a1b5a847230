package com.cydaza.rider.presentation.preferences.injection;

import androidx.lifecycle.ViewModel;

import di.f;

import galviNix.PreferencesUpdater;

import scheduling.SchedulerProvider2;

import viewstate.ViewStateLookup;

import app.strings.StringProvider;

/**
 * Supplies the view model registered under PreferencesViewModel, via
 * provideRegionPreferencesViewModel. It differs from the first factory only in also needing a
 * StringProvider.
 */
public final class PreferencesSecondViewModelFactory implements gg0.c_2<ViewModel> {
  public final ViewModelModule module;

  public final f<ViewStateLookup> viewStateLookupProvider;

  public final f<PreferencesUpdater> preferencesUpdaterProvider;

  public final f<SchedulerProvider2> userProvider;

  public final f<StringProvider> stringsProvider;

  public PreferencesSecondViewModelFactory(ViewModelModule module,
      f<ViewStateLookup> viewStateLookupProvider, f<PreferencesUpdater> preferencesUpdaterProvider,
      f<SchedulerProvider2> userProvider, f<StringProvider> stringsProvider) {
    this.module = module;
    this.viewStateLookupProvider = viewStateLookupProvider;
    this.preferencesUpdaterProvider = preferencesUpdaterProvider;
    this.userProvider = userProvider;
    this.stringsProvider = stringsProvider;
  }

  public static PreferencesSecondViewModelFactory create(ViewModelModule module,
      f<ViewStateLookup> viewStateLookupProvider, f<PreferencesUpdater> preferencesUpdaterProvider,
      f<SchedulerProvider2> userProvider, f<StringProvider> stringsProvider) {
    return new PreferencesSecondViewModelFactory(module, viewStateLookupProvider, preferencesUpdaterProvider, userProvider, stringsProvider);
  }

  public static ViewModel provide(ViewModelModule module, ViewStateLookup queryable,
      PreferencesUpdater dispatcher, SchedulerProvider2 schedulers, StringProvider resources) {
    return gg0.e_2.e(module.provideRegionPreferencesViewModel(queryable, dispatcher, schedulers, resources));
  }

  /**
   * Arguments follow the order provide expects: lookup, updater, schedulers, strings. All four
   * providers are asked on every call.
   */
  @Override
  public ViewModel get() {
    return provide(module, viewStateLookupProvider.get(), preferencesUpdaterProvider.get(), userProvider.get(), stringsProvider.get());
  }
}
