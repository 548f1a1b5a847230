/*
 * Adapts a PreferencesPresenter into the BasePresenter2 that the component stores under
 * PreferencesView.class, by passing it to PreferencesPresenterModule.providePresenter. get()
 * resolves the presenter provider first and then calls the module, so each get() through that map
 * entry makes a new module call.
 */
package com.cydaza.rider.presentation.preferences.injection;

import app.presentation.base.BasePresenter2;

import app.preferences.ui.PreferencesPresenter;

import dagger.internal.Provider;

public final class PreferencesMultibindingFactory implements di.c_2<BasePresenter2<?>> {
  public final PreferencesPresenterModule module;

  public final Provider<PreferencesPresenter> presenterProvider;

  public PreferencesMultibindingFactory(PreferencesPresenterModule module,
      Provider<PreferencesPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static PreferencesMultibindingFactory create(PreferencesPresenterModule module,
      Provider<PreferencesPresenter> presenterProvider) {
    return new PreferencesMultibindingFactory(module, presenterProvider);
  }

  /**
   * This static form takes a presenter that is already built, and its result passes through
   * Preconditions2.checkProvidesReturn.
   */
  public static BasePresenter2<?> provide(PreferencesPresenterModule module,
      PreferencesPresenter presenter) {
    return di.Preconditions2.checkProvidesReturn(module.providePresenter(presenter));
  }

  @Override
  public BasePresenter2<?> get() {
    return provide(module, presenterProvider.get());
  }
}
