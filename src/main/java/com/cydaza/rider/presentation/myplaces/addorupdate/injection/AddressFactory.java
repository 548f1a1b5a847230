/*
 * Supplies the AddPlaceFlowRouter by asking
 * AddOrUpdatePlaceFlowNavigationModule.provideActivityNavigator for it with a Navigator2 and the
 * view state sink. In the component, the Navigator2 provider is a SearchAdapterFactory, so each
 * get() here also causes a module call there.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.injection;

import app.myplaces.flow.AddPlaceFlowRouter;
import app.presentation.navigation.Navigator2;
import viewstate.ViewStateSink;

public final class AddressFactory implements di.c_2<AddPlaceFlowRouter> {
  public final AddOrUpdatePlaceFlowNavigationModule module;

  public final dagger.internal.Provider<Navigator2> navigatorProvider;

  public final dagger.internal.Provider<ViewStateSink> viewStateSinkProvider;

  public AddressFactory(AddOrUpdatePlaceFlowNavigationModule module,
      dagger.internal.Provider<Navigator2> navigatorProvider, dagger.internal.Provider<ViewStateSink> viewStateSinkProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.viewStateSinkProvider = viewStateSinkProvider;
  }

  /**
   * Resolves the navigator before the view state sink on each call, matching provide's parameter
   * order.
   */
  @Override
  public AddPlaceFlowRouter get() {
    return provide(module, navigatorProvider.get(), viewStateSinkProvider.get());
  }

  public static AddressFactory create(AddOrUpdatePlaceFlowNavigationModule module,
      dagger.internal.Provider<Navigator2> navigatorProvider, dagger.internal.Provider<ViewStateSink> viewStateSinkProvider) {
    return new AddressFactory(module, navigatorProvider, viewStateSinkProvider);
  }

  public static AddPlaceFlowRouter provide(AddOrUpdatePlaceFlowNavigationModule instance,
      Navigator2 navigator, ViewStateSink screenState) {
    return di.Preconditions2.checkProvidesReturn(instance.provideActivityNavigator(navigator, screenState));
  }
}
