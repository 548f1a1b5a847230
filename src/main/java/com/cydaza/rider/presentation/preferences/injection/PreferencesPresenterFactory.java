/*
 * Produces the PreferencesNavigator from a ViewStateSink and the PreferencesActivity through
 * PreferencesPresenterModule.provideNavigator. On every call, get() resolves the sink first and
 * then the activity, and asks the module again; this factory keeps no navigator.
 */
package com.cydaza.rider.presentation.preferences.injection;

import app.preferences.ui.PreferencesNavigator;

import com.cydaza.rider.presentation.preferences.PreferencesActivity;

import dagger.internal.Provider;

import viewstate.ViewStateSink;

public final class PreferencesPresenterFactory implements di.c_2<PreferencesNavigator> {
  public final PreferencesPresenterModule module;

  public final Provider<ViewStateSink> provider;

  public final Provider<PreferencesActivity> activityProvider;

  public PreferencesPresenterFactory(PreferencesPresenterModule module,
      Provider<ViewStateSink> provider, Provider<PreferencesActivity> activityProvider) {
    this.module = module;
    this.provider = provider;
    this.activityProvider = activityProvider;
  }

  public static PreferencesPresenterFactory create(PreferencesPresenterModule module,
      Provider<ViewStateSink> provider, Provider<PreferencesActivity> activityProvider) {
    return new PreferencesPresenterFactory(module, provider, activityProvider);
  }

  /**
   * This static form is used by the component's getPresenter, which passes the activity it stored
   * instead of a provider.
   */
  public static PreferencesNavigator provide(PreferencesPresenterModule module,
      ViewStateSink sink, PreferencesActivity activity) {
    return di.Preconditions2.checkProvidesReturn(module.provideNavigator(sink, activity));
  }

  @Override
  public PreferencesNavigator get() {
    return provide(module, provider.get(), activityProvider.get());
  }
}
