/*
 * Supplies an AddPlaceFlowRouter from MyPlacesModule.provideNavigator, given a Navigator2 and a
 * ViewStateSink. In DaggerMyPlacesActivityComponent the presenterProvider passed in is a
 * MyPlacesPresenterFactory, so each get here also calls provideActivityNavigator again.
 */
package com.cydaza.rider.presentation.myplaces.home.injection;

import app.myplaces.flow.AddPlaceFlowRouter;

import app.presentation.navigation.Navigator2;

import viewstate.ViewStateSink;

public final class MyPlacesRouterFactory implements di.c_2<AddPlaceFlowRouter> {
  public final MyPlacesModule module;

  public final dagger.internal.Provider<Navigator2> presenterProvider;

  public final dagger.internal.Provider<ViewStateSink> storeProvider;

  public MyPlacesRouterFactory(MyPlacesModule module, dagger.internal.Provider<Navigator2> presenterProvider,
                               dagger.internal.Provider<ViewStateSink> storeProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public AddPlaceFlowRouter get() {
    // By Java's left-to-right argument order, presenterProvider.get() runs before
    // storeProvider.get().
    return provide(module, presenterProvider.get(), storeProvider.get());
  }

  public static MyPlacesRouterFactory create(MyPlacesModule module,
                                             dagger.internal.Provider<Navigator2> presenterProvider, dagger.internal.Provider<ViewStateSink> storeProvider) {
    return new MyPlacesRouterFactory(module, presenterProvider, storeProvider);
  }

  public static AddPlaceFlowRouter provide(MyPlacesModule instance, Navigator2 presenter,
      ViewStateSink store) {
    // Being static, this can be called with resolved values. The module's router passes through
    // checkProvidesReturn before it is returned.
    return di.Preconditions2.checkProvidesReturn(instance.provideNavigator(presenter, store));
  }
}
