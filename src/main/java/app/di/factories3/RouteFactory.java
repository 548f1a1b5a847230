/*
 * Supplies a MyPlaceDetailNavigator by taking a ViewStateSink and a Navigator2 from the two
 * providers on each get call and passing them to MyPlacesModule.provideNavigator through the
 * static provideRoute.
 */
package app.di.factories3;

import app.presentation.navigation.Navigator2;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import viewstate.ViewStateSink;

public final class RouteFactory implements c_2<MyPlaceDetailNavigator> {

  public final MyPlacesModule module;
  public final Provider<ViewStateSink> contextProvider;
  public final Provider<Navigator2> configProvider;

  public RouteFactory(
      MyPlacesModule module,
      Provider<ViewStateSink> contextProvider,
      Provider<Navigator2> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public MyPlaceDetailNavigator get() {
    return provideRoute(module, contextProvider.get(), configProvider.get());
  }

  public static RouteFactory create(
      MyPlacesModule module,
      Provider<ViewStateSink> contextProvider,
      Provider<Navigator2> configProvider) {
    return new RouteFactory(module, contextProvider, configProvider);
  }

  public static MyPlaceDetailNavigator provideRoute(
      MyPlacesModule instance, ViewStateSink config, Navigator2 buffer) {
    // The Navigator2 is cast to navigation.Navigator before the module call, so any Navigator2
    // bound here must also be a navigation.Navigator, or this line throws ClassCastException.
    return Preconditions2.checkProvidesReturn(instance.provideNavigator(config, (navigation.Navigator) buffer));
  }
}
