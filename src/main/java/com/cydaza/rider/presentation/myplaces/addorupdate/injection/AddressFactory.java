package com.cydaza.rider.presentation.myplaces.addorupdate.injection;

import app.myplaces.flow.AddPlaceFlowRouter;
import app.presentation.navigation.Navigator2;
import viewstate.ViewStateSink;

/**
 * Supplies AddPlaceFlowRouter through provideActivityNavigator. Each get() also requests a new
 * Navigator2 from navigatorProvider, because nothing is cached.
 */
public final class AddressFactory implements gg0.c_2<AddPlaceFlowRouter> {
  public final AddOrUpdatePlaceFlowNavigationModule module;

  public final gg0.f<Navigator2> navigatorProvider;

  public final gg0.f<ViewStateSink> viewStateSinkProvider;

  public AddressFactory(AddOrUpdatePlaceFlowNavigationModule module,
      gg0.f<Navigator2> navigatorProvider, gg0.f<ViewStateSink> viewStateSinkProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.viewStateSinkProvider = viewStateSinkProvider;
  }

  @Override
  public AddPlaceFlowRouter get() {
    return provide(module, navigatorProvider.get(), viewStateSinkProvider.get());
  }

  public static AddressFactory create(AddOrUpdatePlaceFlowNavigationModule module,
      gg0.f<Navigator2> navigatorProvider, gg0.f<ViewStateSink> viewStateSinkProvider) {
    return new AddressFactory(module, navigatorProvider, viewStateSinkProvider);
  }

  public static AddPlaceFlowRouter provide(AddOrUpdatePlaceFlowNavigationModule instance,
      Navigator2 navigator, ViewStateSink screenState) {
    return gg0.e_2.e(instance.provideActivityNavigator(navigator, screenState));
  }
}
