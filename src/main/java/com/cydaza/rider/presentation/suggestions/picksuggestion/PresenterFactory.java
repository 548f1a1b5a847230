/*
 * Yields a Navigator2 from PickSuggestionModule2.provideActivityNavigator, given an AppLinkStore,
 * a ViewStateWriter and the PickSuggestionActivity. In the component, create() backs
 * presenterProvider, which ControllerFactory and the suggestion navigator factory draw from, while
 * presenter() calls the static provideNavigator directly for the router chain. Nothing is cached,
 * so those two paths get Navigator2 objects from separate module calls.
 */
package com.cydaza.rider.presentation.suggestions.picksuggestion;

import app.applink.AppLinkStore;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presentation.navigation.Navigator2;
import viewstate.ViewStateWriter;

public final class PresenterFactory implements Factory<Navigator2> {
  public final PickSuggestionModule2 module;

  public final Provider<AppLinkStore> appLinkStoreProvider;

  public final Provider<ViewStateWriter> viewStateWriterProvider;

  public final Provider<PickSuggestionActivity> activityProvider;

  public PresenterFactory(PickSuggestionModule2 module,
      Provider<AppLinkStore> appLinkStoreProvider,
      Provider<ViewStateWriter> viewStateWriterProvider,
      Provider<PickSuggestionActivity> activityProvider) {
    this.module = module;
    this.appLinkStoreProvider = appLinkStoreProvider;
    this.viewStateWriterProvider = viewStateWriterProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator2 get() {
    // With the component's InstanceFactory, activityProvider.get() returns the same activity each
    // time, while the other two inputs come from UserComponent getters on every call.
    return provideNavigator(module, appLinkStoreProvider.get(), viewStateWriterProvider.get(), activityProvider.get());
  }

  public static PresenterFactory create(PickSuggestionModule2 module,
      Provider<AppLinkStore> appLinkStoreProvider,
      Provider<ViewStateWriter> viewStateWriterProvider,
      Provider<PickSuggestionActivity> activityProvider) {
    return new PresenterFactory(module, appLinkStoreProvider, viewStateWriterProvider, activityProvider);
  }

  public static Navigator2 provideNavigator(PickSuggestionModule2 instance,
      AppLinkStore appLinkStore, ViewStateWriter viewStateWriter,
      PickSuggestionActivity activity) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityNavigator(appLinkStore, viewStateWriter, activity));
  }
}
