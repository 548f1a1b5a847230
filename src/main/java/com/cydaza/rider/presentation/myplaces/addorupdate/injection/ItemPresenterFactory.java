package com.cydaza.rider.presentation.myplaces.addorupdate.injection;

import app.myplaces.flow.PlaceFlowNavigation;
import app.presentation.base.BasePresenter2;
import viewstate.ViewStateLookup;

/**
 * Builds the place-name presenter. Each get() resolves both providers and calls
 * provideMyPlacesFragmentPresenter again, and no instance is kept.
 */
public final class ItemPresenterFactory implements gg0.c_2<BasePresenter2<?>> {
  public final AddOrUpdatePlaceFlowPresenterModule module;

  public final gg0.f<PlaceFlowNavigation> placeFlowNavigationProvider;

  public final gg0.f<ViewStateLookup> viewStateLookupProvider;

  public ItemPresenterFactory(AddOrUpdatePlaceFlowPresenterModule module,
      gg0.f<PlaceFlowNavigation> placeFlowNavigationProvider,
      gg0.f<ViewStateLookup> viewStateLookupProvider) {
    this.module = module;
    this.placeFlowNavigationProvider = placeFlowNavigationProvider;
    this.viewStateLookupProvider = viewStateLookupProvider;
  }

  @Override
  public BasePresenter2<?> get() {
    return provide(module, placeFlowNavigationProvider.get(), viewStateLookupProvider.get());
  }

  public static ItemPresenterFactory create(AddOrUpdatePlaceFlowPresenterModule module,
      gg0.f<PlaceFlowNavigation> placeFlowNavigationProvider,
      gg0.f<ViewStateLookup> viewStateLookupProvider) {
    return new ItemPresenterFactory(module, placeFlowNavigationProvider, viewStateLookupProvider);
  }

  /**
   * Static, so the module method can be called without a factory instance. The module's result
   * passes through gg0.e_2.e.
   */
  public static BasePresenter2<?> provide(AddOrUpdatePlaceFlowPresenterModule instance,
      PlaceFlowNavigation navigation, ViewStateLookup viewStateLookup) {
    return gg0.e_2.e(instance.provideMyPlacesFragmentPresenter(navigation, viewStateLookup));
  }
}
