/*
 * Supplies an AddPlaceFlowRouter by asking
 * PickSuggestionUseCasesModule.provideMyPlacesActivityNavigator for one, passing it a Navigator2
 * and a ViewStateSink taken from its two providers. The component builds it through create() and
 * hands it to ViewModelMapFactory as the controller dependency.
 */
package com.cydaza.rider.presentation.suggestions.picksuggestion;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.myplaces.flow.AddPlaceFlowRouter;
import app.presentation.navigation.Navigator2;
import viewstate.ViewStateSink;

public final class ControllerFactory implements Factory<AddPlaceFlowRouter> {
  public final PickSuggestionUseCasesModule module;

  public final Provider<Navigator2> navigatorProvider;

  public final Provider<ViewStateSink> viewStateSinkProvider;

  public ControllerFactory(PickSuggestionUseCasesModule module,
      Provider<Navigator2> navigatorProvider, Provider<ViewStateSink> viewStateSinkProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.viewStateSinkProvider = viewStateSinkProvider;
  }

  @Override
  public AddPlaceFlowRouter get() {
    // Nothing is cached, so every call resolves both providers again and asks the module for a new
    // result.
    return provideController(module, navigatorProvider.get(), viewStateSinkProvider.get());
  }

  public static ControllerFactory create(PickSuggestionUseCasesModule module,
      Provider<Navigator2> navigatorProvider, Provider<ViewStateSink> viewStateSinkProvider) {
    return new ControllerFactory(module, navigatorProvider, viewStateSinkProvider);
  }

  public static AddPlaceFlowRouter provideController(PickSuggestionUseCasesModule instance,
      Navigator2 navigator, ViewStateSink viewStateSink) {
    // A null from the module throws NullPointerException here instead of reaching the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideMyPlacesActivityNavigator(navigator, viewStateSink));
  }
}
