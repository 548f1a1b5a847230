/*
 * Builds the Navigator2 from a ViewStateWriter and the activity through the module's
 * provideActivityNavigator. The component uses it two ways: as presenterProvider in the graph and
 * through the static method from providePresenter.
 */
package com.cydaza.movo.presentation.tordaTro.injector;

import com.cydaza.movo.presentation.tordaTro.TordaTroActivity;

import app.presentation.navigation.Navigator2;

import viewstate.ViewStateWriter;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

/**
 * This is a dagger-generated file. Do not modify directly.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenterFactory implements Factory<Navigator2> {
  public final TordaTroActivityModule module;

  public final Provider2<ViewStateWriter> contextProvider;

  public final Provider2<TordaTroActivity> activityProvider;

  public PresenterFactory(TordaTroActivityModule module,
      Provider2<ViewStateWriter> contextProvider,
      Provider2<TordaTroActivity> activityProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator2 get() {
    // Reads both providers on every call, so each get() is a new module call.
    return providePresenter(module, contextProvider.get(), activityProvider.get());
  }

  public static PresenterFactory create(TordaTroActivityModule module,
      Provider2<ViewStateWriter> contextProvider,
      Provider2<TordaTroActivity> activityProvider) {
    return new PresenterFactory(module, contextProvider, activityProvider);
  }

  public static Navigator2 providePresenter(TordaTroActivityModule instance,
      ViewStateWriter context, TordaTroActivity activity) {
    // This module call is made both through this factory and through the component's direct
    // providePresenter.
    return Preconditions2.checkProvidesReturn(instance.provideActivityNavigator(context, activity));
  }
}
