/*
 * Supplies the presenter that the activity component maps to SuggestionsFragment, built by
 * AddOrUpdatePlaceFlowPresenterModule.provideSuggestionsPresenter from thirteen dependencies. The
 * factory keeps one provider per dependency. Each get() resolves all thirteen in field order and
 * passes them by position to the static provide, which forwards them to the module in the same
 * order. Several of those providers are themselves factories or lambdas in the component, so one
 * get() here can fan out into further module calls upstream, such as provideMyPlacesNavigator and
 * provideAppLinkNavigator.
 */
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
 * Every field is final and written once by the constructor, and the factory holds no other state,
 * so one instance can serve repeated get() calls.
 */
public final class ViewFactory implements di.c_2<BasePresenter2<?>> {
  public final AddOrUpdatePlaceFlowPresenterModule module;

  /**
   * In the component this provider is a lambda over LocationsModule.provideLocationsRepository;
   * provide calls its value actionStore.
   */
  public final dagger.internal.Provider<LocationRepository> locationRepositoryProvider;

  public final dagger.internal.Provider<PlaceFlowNavigation> placeFlowNavigationProvider;

  public final dagger.internal.Provider<AddPlaceFlowRouter> addPlaceFlowRouterProvider;

  /**
   * The component supplies this through a lambda over
   * LocationsModule.provideDevicePositionRepository, rebuilt on each get().
   */
  public final dagger.internal.Provider<devicePosition.DevicePositionSource> positionSourceProvider;

  public final dagger.internal.Provider<PlaceSearchContract> placeSearchContractProvider;

  public final dagger.internal.Provider<NordaVanUIValueProvider> nordaVanValueProvider;

  public final dagger.internal.Provider<AddressSelectorRouter> addressSelectorRouterProvider;

  public final dagger.internal.Provider<StateReader> stateReaderProvider;

  public final dagger.internal.Provider<StateWriter> stateWriterProvider;

  public final dagger.internal.Provider<ViewStateLookup> viewStateLookupProvider;

  /**
   * The scheduler and view state sink providers sit late in the list even though many upstream
   * providers use them; their position is fixed by provide's signature.
   */
  public final dagger.internal.Provider<SchedulerProvider2> schedulerProvider;

  public final dagger.internal.Provider<ViewStateSink> viewStateSinkProvider;

  public final dagger.internal.Provider<StringProvider> stringProvider;

  /**
   * Plain assignment with no null checks of its own; a null provider surfaces as a
   * NullPointerException only when get() dereferences it.
   */
  public ViewFactory(AddOrUpdatePlaceFlowPresenterModule module,
      dagger.internal.Provider<LocationRepository> locationRepositoryProvider,
      dagger.internal.Provider<PlaceFlowNavigation> placeFlowNavigationProvider,
      dagger.internal.Provider<AddPlaceFlowRouter> addPlaceFlowRouterProvider,
      dagger.internal.Provider<devicePosition.DevicePositionSource> positionSourceProvider,
      dagger.internal.Provider<PlaceSearchContract> placeSearchContractProvider,
      dagger.internal.Provider<NordaVanUIValueProvider> nordaVanValueProvider,
      dagger.internal.Provider<AddressSelectorRouter> addressSelectorRouterProvider,
      dagger.internal.Provider<StateReader> stateReaderProvider, dagger.internal.Provider<StateWriter> stateWriterProvider,
      dagger.internal.Provider<ViewStateLookup> viewStateLookupProvider,
      dagger.internal.Provider<SchedulerProvider2> schedulerProvider,
      dagger.internal.Provider<ViewStateSink> viewStateSinkProvider, dagger.internal.Provider<StringProvider> stringProvider) {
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

  /**
   * Each provider is invoked exactly once per call, in the order written, so upstream work runs
   * from the location repository first to the string provider last.
   */
  @Override
  public BasePresenter2<?> get() {
    return provide(module, locationRepositoryProvider.get(), placeFlowNavigationProvider.get(), addPlaceFlowRouterProvider.get(), positionSourceProvider.get(), placeSearchContractProvider.get(), nordaVanValueProvider.get(), addressSelectorRouterProvider.get(), stateReaderProvider.get(), stateWriterProvider.get(), viewStateLookupProvider.get(), schedulerProvider.get(), viewStateSinkProvider.get(), stringProvider.get());
  }

  /**
   * Takes the same argument order as the constructor and only wraps it; the component calls this
   * once, at the end of its first initialization step.
   */
  public static ViewFactory create(AddOrUpdatePlaceFlowPresenterModule module,
      dagger.internal.Provider<LocationRepository> locationRepositoryProvider,
      dagger.internal.Provider<PlaceFlowNavigation> placeFlowNavigationProvider,
      dagger.internal.Provider<AddPlaceFlowRouter> addPlaceFlowRouterProvider,
      dagger.internal.Provider<devicePosition.DevicePositionSource> positionSourceProvider,
      dagger.internal.Provider<PlaceSearchContract> placeSearchContractProvider,
      dagger.internal.Provider<NordaVanUIValueProvider> nordaVanValueProvider,
      dagger.internal.Provider<AddressSelectorRouter> addressSelectorRouterProvider,
      dagger.internal.Provider<StateReader> stateReaderProvider, dagger.internal.Provider<StateWriter> stateWriterProvider,
      dagger.internal.Provider<ViewStateLookup> viewStateLookupProvider,
      dagger.internal.Provider<SchedulerProvider2> schedulerProvider,
      dagger.internal.Provider<ViewStateSink> viewStateSinkProvider, dagger.internal.Provider<StringProvider> stringProvider) {
    return new ViewFactory(module, locationRepositoryProvider, placeFlowNavigationProvider, addPlaceFlowRouterProvider, positionSourceProvider, placeSearchContractProvider, nordaVanValueProvider, addressSelectorRouterProvider, stateReaderProvider, stateWriterProvider, viewStateLookupProvider, schedulerProvider, viewStateSinkProvider, stringProvider);
  }

  /**
   * Several inputs are renamed, such as actionStore for the LocationRepository, placeFlow, router,
   * resultStateSink for the StateWriter and schedulers, but each keeps its position. All thirteen
   * go to provideSuggestionsPresenter in the order received, and the result then passes through
   * di.Preconditions2.checkProvidesReturn.
   */
  public static BasePresenter2<?> provide(AddOrUpdatePlaceFlowPresenterModule instance,
      LocationRepository actionStore, PlaceFlowNavigation placeFlow, AddPlaceFlowRouter router,
      devicePosition.DevicePositionSource devicePositionSource,
      PlaceSearchContract placeSearchContract,
      NordaVanUIValueProvider nordaVanUIValueProvider,
      AddressSelectorRouter addressSelectorRouter, StateReader resultStateReader,
      StateWriter resultStateSink, ViewStateLookup viewStateLookup, SchedulerProvider2 schedulers,
      ViewStateSink viewStateSink, StringProvider stringProvider) {
    return di.Preconditions2.checkProvidesReturn(instance.provideSuggestionsPresenter(actionStore, placeFlow, router, devicePositionSource, placeSearchContract, nordaVanUIValueProvider, addressSelectorRouter, resultStateReader, resultStateSink, viewStateLookup, schedulers, viewStateSink, stringProvider));
  }
}
