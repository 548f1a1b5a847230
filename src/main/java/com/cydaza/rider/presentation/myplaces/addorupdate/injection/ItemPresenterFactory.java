/*
 * Supplies the presenter that the activity component maps to PlaceNameFragment, built by
 * AddOrUpdatePlaceFlowPresenterModule.provideMyPlacesFragmentPresenter from a PlaceFlowNavigation
 * and a ViewStateLookup. get() reads both providers each time and delegates to the static provide,
 * so no presenter is kept between calls.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.injection;

import app.myplaces.flow.PlaceFlowNavigation;
import app.presentation.base.BasePresenter2;
import viewstate.ViewStateLookup;

public final class ItemPresenterFactory implements di.c_2<BasePresenter2<?>> {
  public final AddOrUpdatePlaceFlowPresenterModule module;

  public final dagger.internal.Provider<PlaceFlowNavigation> placeFlowNavigationProvider;

  public final dagger.internal.Provider<ViewStateLookup> viewStateLookupProvider;

  public ItemPresenterFactory(AddOrUpdatePlaceFlowPresenterModule module,
      dagger.internal.Provider<PlaceFlowNavigation> placeFlowNavigationProvider,
      dagger.internal.Provider<ViewStateLookup> viewStateLookupProvider) {
    this.module = module;
    this.placeFlowNavigationProvider = placeFlowNavigationProvider;
    this.viewStateLookupProvider = viewStateLookupProvider;
  }

  /**
   * Resolves the navigation before the view state lookup; in the component the navigation provider
   * is an ActivityParamsFactory, so each call also makes a provideMyPlacesNavigator call.
   */
  @Override
  public BasePresenter2<?> get() {
    return provide(module, placeFlowNavigationProvider.get(), viewStateLookupProvider.get());
  }

  public static ItemPresenterFactory create(AddOrUpdatePlaceFlowPresenterModule module,
      dagger.internal.Provider<PlaceFlowNavigation> placeFlowNavigationProvider,
      dagger.internal.Provider<ViewStateLookup> viewStateLookupProvider) {
    return new ItemPresenterFactory(module, placeFlowNavigationProvider, viewStateLookupProvider);
  }

  /**
   * Static, so the module method can be called without a factory instance. The module's result
   * passes through di.Preconditions2.checkProvidesReturn.
   */
  public static BasePresenter2<?> provide(AddOrUpdatePlaceFlowPresenterModule instance,
      PlaceFlowNavigation navigation, ViewStateLookup viewStateLookup) {
    return di.Preconditions2.checkProvidesReturn(instance.provideMyPlacesFragmentPresenter(navigation, viewStateLookup));
  }
}
