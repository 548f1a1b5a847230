package com.cydaza.rider.presentation.myplaces.addorupdate.injection;

import app.favoritelocations.LocationRepository;
import app.myplaces.flow.AddPlaceFlowRouter;
import app.myplaces.flow.PlaceFlowNavigation;
import app.presentation.base.BasePresenter2;
import app.state2.StateReader;
import app.state2.StateWriter;
import app.strings.StringProvider;
import addressselector.AddressSelectorRouter;
import journey.creation.NordaVanUIValueProvider;
import place.search.PlaceSearchContract;
import scheduling.SchedulerProvider2;
import viewstate.ViewStateLookup;
import viewstate.ViewStateSink;

/**
 * Builds the suggestions presenter from the module plus thirteen providers. Each get() resolves
 * all of them again and calls provideSuggestionsPresenter anew, keeping no instance.
 */
public final class ViewFactory implements gg0.c_2<BasePresenter2<?>> {
  public final AddOrUpdatePlaceFlowPresenterModule module;

  public final gg0.f<LocationRepository> locationRepositoryProvider;

  public final gg0.f<PlaceFlowNavigation> placeFlowNavigationProvider;

  public final gg0.f<AddPlaceFlowRouter> addPlaceFlowRouterProvider;

  /**
   * This is devicePosition.DevicePositionSource, not the app.deviceposition type. The component
   * fills it from ActionInteractorFactory.
   */
  public final gg0.f<devicePosition.DevicePositionSource> positionSourceProvider;

  public final gg0.f<PlaceSearchContract> placeSearchContractProvider;

  public final gg0.f<NordaVanUIValueProvider> nordaVanValueProvider;

  public final gg0.f<AddressSelectorRouter> addressSelectorRouterProvider;

  public final gg0.f<StateReader> stateReaderProvider;

  public final gg0.f<StateWriter> stateWriterProvider;

  public final gg0.f<ViewStateLookup> viewStateLookupProvider;

  public final gg0.f<SchedulerProvider2> schedulerProvider;

  public final gg0.f<ViewStateSink> viewStateSinkProvider;

  public final gg0.f<StringProvider> stringProvider;

  public ViewFactory(AddOrUpdatePlaceFlowPresenterModule module,
      gg0.f<LocationRepository> locationRepositoryProvider,
      gg0.f<PlaceFlowNavigation> placeFlowNavigationProvider,
      gg0.f<AddPlaceFlowRouter> addPlaceFlowRouterProvider,
      gg0.f<devicePosition.DevicePositionSource> positionSourceProvider,
      gg0.f<PlaceSearchContract> placeSearchContractProvider,
      gg0.f<NordaVanUIValueProvider> nordaVanValueProvider,
      gg0.f<AddressSelectorRouter> addressSelectorRouterProvider,
      gg0.f<StateReader> stateReaderProvider, gg0.f<StateWriter> stateWriterProvider,
      gg0.f<ViewStateLookup> viewStateLookupProvider,
      gg0.f<SchedulerProvider2> schedulerProvider,
      gg0.f<ViewStateSink> viewStateSinkProvider, gg0.f<StringProvider> stringProvider) {
    this.module = module;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.placeFlowNavigationProvider = placeFlowNavigationProvider;
    this.addPlaceFlowRouterProvider = addPlaceFlowRouterProvider;
    this.positionSourceProvider = positionSourceProvider;
    this.placeSearchContractProvider = placeSearchContractProvider;
    this.nordaVanValueProvider = nordaVanValueProvider;
    this.addressSelectorRouterProvider = addressSelectorRouterProvider;
    this.stateReaderProvider = stateReaderProvider;
    this.stateWriterProvider = stateWriterProvider;
    this.viewStateLookupProvider = viewStateLookupProvider;
    this.schedulerProvider = schedulerProvider;
    this.viewStateSinkProvider = viewStateSinkProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public BasePresenter2<?> get() {
    // The argument order must match provide exactly. Types differ pairwise, so a misplaced
    // argument is a compile error.
    return provide(module, locationRepositoryProvider.get(), placeFlowNavigationProvider.get(), addPlaceFlowRouterProvider.get(), positionSourceProvider.get(), placeSearchContractProvider.get(), nordaVanValueProvider.get(), addressSelectorRouterProvider.get(), stateReaderProvider.get(), stateWriterProvider.get(), viewStateLookupProvider.get(), schedulerProvider.get(), viewStateSinkProvider.get(), stringProvider.get());
  }

  public static ViewFactory create(AddOrUpdatePlaceFlowPresenterModule module,
      gg0.f<LocationRepository> locationRepositoryProvider,
      gg0.f<PlaceFlowNavigation> placeFlowNavigationProvider,
      gg0.f<AddPlaceFlowRouter> addPlaceFlowRouterProvider,
      gg0.f<devicePosition.DevicePositionSource> positionSourceProvider,
      gg0.f<PlaceSearchContract> placeSearchContractProvider,
      gg0.f<NordaVanUIValueProvider> nordaVanValueProvider,
      gg0.f<AddressSelectorRouter> addressSelectorRouterProvider,
      gg0.f<StateReader> stateReaderProvider, gg0.f<StateWriter> stateWriterProvider,
      gg0.f<ViewStateLookup> viewStateLookupProvider,
      gg0.f<SchedulerProvider2> schedulerProvider,
      gg0.f<ViewStateSink> viewStateSinkProvider, gg0.f<StringProvider> stringProvider) {
    return new ViewFactory(module, locationRepositoryProvider, placeFlowNavigationProvider, addPlaceFlowRouterProvider, positionSourceProvider, placeSearchContractProvider, nordaVanValueProvider, addressSelectorRouterProvider, stateReaderProvider, stateWriterProvider, viewStateLookupProvider, schedulerProvider, viewStateSinkProvider, stringProvider);
  }

  /**
   * LocationRepository arrives as actionStore, StateReader as resultStateReader and StateWriter as
   * resultStateSink. Reader and writer are separate types, so they cannot be swapped silently.
   */
  public static BasePresenter2<?> provide(AddOrUpdatePlaceFlowPresenterModule instance,
      LocationRepository actionStore, PlaceFlowNavigation placeFlow, AddPlaceFlowRouter router,
      devicePosition.DevicePositionSource devicePositionSource,
      PlaceSearchContract placeSearchContract,
      NordaVanUIValueProvider nordaVanUIValueProvider,
      AddressSelectorRouter addressSelectorRouter, StateReader resultStateReader,
      StateWriter resultStateSink, ViewStateLookup viewStateLookup, SchedulerProvider2 schedulers,
      ViewStateSink viewStateSink, StringProvider stringProvider) {
    return gg0.e_2.e(instance.provideSuggestionsPresenter(actionStore, placeFlow, router, devicePositionSource, placeSearchContract, nordaVanUIValueProvider, addressSelectorRouter, resultStateReader, resultStateSink, viewStateLookup, schedulers, viewStateSink, stringProvider));
  }
}
