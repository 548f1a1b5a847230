/*
 * Builds a VehicleDetailNavigator by resolving a Navigator2 and a ViewStateSink from two providers
 * and passing both to TravelModule.provideNavigator; get() does this on every call, and the static
 * provideInstance does the same for callers that already hold both values.
 */
package app.di2;

import app.presentation.navigation.Navigator2;

import app.mibenix.VehicleDetailNavigator;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import viewstate.ViewStateSink;

public final class ModelFactory implements c_2<VehicleDetailNavigator> {
  public final TravelModule module;

  public final Provider<Navigator2> requestProvider;

  public final Provider<ViewStateSink> mapperProvider;

  public ModelFactory(TravelModule module, Provider<Navigator2> requestProvider,
      Provider<ViewStateSink> mapperProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
    this.mapperProvider = mapperProvider;
  }

  public static ModelFactory create(TravelModule module, Provider<Navigator2> requestProvider,
      Provider<ViewStateSink> mapperProvider) {
    return new ModelFactory(module, requestProvider, mapperProvider);
  }

  public static VehicleDetailNavigator provideInstance(TravelModule module,
      Navigator2 navigator2, ViewStateSink viewStateSink) {
    return Preconditions2.checkProvidesReturn(module.provideNavigator(navigator2, viewStateSink));
  }

  @Override
  public VehicleDetailNavigator get() {
    // requestProvider is read before mapperProvider, which matches the argument order
    // provideNavigator expects.
    return provideInstance(module, requestProvider.get(), mapperProvider.get());
  }
}
