/*
 * Builds the BasePresenter2 for the suggestions screen by passing fourteen resolved dependencies
 * to PickSuggestionUseCasesModule.providePresenter. The component creates one instance as
 * viewModelProvider and puts it, as the only value, into the map keyed by
 * SuggestionsFragment.class, so each get() through that map entry runs this factory. A get()
 * resolves the providers in the same order as the parameters and returns whatever the module
 * builds, caching nothing. Several inputs are themselves factories from this package, so one
 * presenter build also runs InteractorFactory, ViewStateFactory, ControllerFactory and
 * UseCaseFactory.
 */
package com.cydaza.rider.presentation.suggestions.picksuggestion;

import analytics2.AnalyticsTracker;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.favoritelocations.LocationRepository;
import journey.creation.NordaVanUIValueProvider;
import app.myplaces.flow.AddPlaceFlowRouter;
import app.myplaces.flow.PlaceFlowNavigation;
import place.search.PlaceSearchContract;
import devicePosition.DevicePositionSource;
import app.presentation.base.BasePresenter2;
import scheduling.SchedulerProvider2;
import app.state2.StateReader;
import app.state2.StateWriter;
import app.strings.StringProvider;
import app.suggestions.pick.PickSuggestionNavigator;
import viewstate.ViewStateLookup;
import viewstate.ViewStateSink;

public final class ViewModelMapFactory implements Factory<BasePresenter2<?>> {
  public final PickSuggestionUseCasesModule module;

  /**
   * In the component wiring, repositoryProvider holds the LocationRepository from
   * InteractorFactory, while viewStateProvider and controllerProvider hold the outputs of
   * ViewStateFactory and ControllerFactory.
   */
  public final Provider<LocationRepository> repositoryProvider;

  public final Provider<PlaceFlowNavigation> viewStateProvider;

  public final Provider<AddPlaceFlowRouter> controllerProvider;

  public final Provider<DevicePositionSource> useCaseProvider;

  /**
   * The PlaceSearchContract comes from PaymentProviderFactory with the BannerModule in the
   * component.
   */
  public final Provider<PlaceSearchContract> managerProvider;

  public final Provider<NordaVanUIValueProvider> nordaVanUIValueProvider;

  public final Provider<PickSuggestionNavigator> navigatorProvider;

  public final Provider<StateReader> stateReaderProvider;

  public final Provider<StateWriter> stateWriterProvider;

  public final Provider<ViewStateLookup> viewStateSourceProvider;

  /**
   * screenStateProvider is the component's viewStateSinkProvider, the same provider that
   * ViewStateFactory and ControllerFactory also read, so one presenter build asks
   * UserComponent.getViewStateSink() at least three times.
   */
  public final Provider<ViewStateSink> screenStateProvider;

  /**
   * The scheduler provider is likewise shared with InteractorFactory and UseCaseFactory, which
   * gives at least three getSchedulerProvider() calls per build.
   */
  public final Provider<SchedulerProvider2> schedulerProvider2Provider;

  public final Provider<StringProvider> stringProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * The constructor only stores providers and calls none of them until get(), so a null getter
   * result surfaces when a presenter is requested, not when the component is built.
   */
  public ViewModelMapFactory(PickSuggestionUseCasesModule module,
      Provider<LocationRepository> repositoryProvider,
      Provider<PlaceFlowNavigation> viewStateProvider,
      Provider<AddPlaceFlowRouter> controllerProvider,
      Provider<DevicePositionSource> useCaseProvider,
      Provider<PlaceSearchContract> managerProvider,
      Provider<NordaVanUIValueProvider> nordaVanUIValueProvider,
      Provider<PickSuggestionNavigator> navigatorProvider,
      Provider<StateReader> stateReaderProvider,
      Provider<StateWriter> stateWriterProvider,
      Provider<ViewStateLookup> viewStateSourceProvider,
      Provider<ViewStateSink> screenStateProvider,
      Provider<SchedulerProvider2> schedulerProvider2Provider,
      Provider<StringProvider> stringProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.viewStateProvider = viewStateProvider;
    this.controllerProvider = controllerProvider;
    this.useCaseProvider = useCaseProvider;
    this.managerProvider = managerProvider;
    this.nordaVanUIValueProvider = nordaVanUIValueProvider;
    this.navigatorProvider = navigatorProvider;
    this.stateReaderProvider = stateReaderProvider;
    this.stateWriterProvider = stateWriterProvider;
    this.viewStateSourceProvider = viewStateSourceProvider;
    this.screenStateProvider = screenStateProvider;
    this.schedulerProvider2Provider = schedulerProvider2Provider;
    this.stringProvider = stringProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public BasePresenter2<?> get() {
    // The fourteen get() calls run in this order, and if one throws, the ones after it are never
    // resolved and no presenter is built.
    return provideViewModel(module, repositoryProvider.get(), viewStateProvider.get(), controllerProvider.get(), useCaseProvider.get(), managerProvider.get(), nordaVanUIValueProvider.get(), navigatorProvider.get(), stateReaderProvider.get(), stateWriterProvider.get(), viewStateSourceProvider.get(), screenStateProvider.get(), schedulerProvider2Provider.get(), stringProvider.get(), analyticsTrackerProvider.get());
  }

  public static ViewModelMapFactory create(PickSuggestionUseCasesModule module,
      Provider<LocationRepository> repositoryProvider,
      Provider<PlaceFlowNavigation> viewStateProvider,
      Provider<AddPlaceFlowRouter> controllerProvider,
      Provider<DevicePositionSource> useCaseProvider,
      Provider<PlaceSearchContract> managerProvider,
      Provider<NordaVanUIValueProvider> nordaVanUIValueProvider,
      Provider<PickSuggestionNavigator> navigatorProvider,
      Provider<StateReader> stateReaderProvider,
      Provider<StateWriter> stateWriterProvider,
      Provider<ViewStateLookup> viewStateSourceProvider,
      Provider<ViewStateSink> screenStateProvider,
      Provider<SchedulerProvider2> schedulerProvider2Provider,
      Provider<StringProvider> stringProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ViewModelMapFactory(module, repositoryProvider, viewStateProvider, controllerProvider, useCaseProvider, managerProvider, nordaVanUIValueProvider, navigatorProvider, stateReaderProvider, stateWriterProvider, viewStateSourceProvider, screenStateProvider, schedulerProvider2Provider, stringProvider, analyticsTrackerProvider);
  }

  /**
   * Unlike get(), this method takes already-resolved values, so a caller can build the presenter
   * without providers, and the null check applies either way.
   */
  public static BasePresenter2<?> provideViewModel(PickSuggestionUseCasesModule instance,
      LocationRepository repository,
      PlaceFlowNavigation viewState, AddPlaceFlowRouter controller,
      DevicePositionSource useCase, PlaceSearchContract manager,
      NordaVanUIValueProvider nordaVanUIValueProvider,
      PickSuggestionNavigator navigator, StateReader stateReader, StateWriter stateWriter,
      ViewStateLookup viewStateSource, ViewStateSink screenState,
      SchedulerProvider2 schedulerProvider2, StringProvider stringProvider,
      AnalyticsTracker analyticsTracker) {
    // A null from providePresenter throws NullPointerException rather than leaving null behind the
    // map entry.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(repository, viewState, controller, useCase, manager, nordaVanUIValueProvider, navigator, stateReader, stateWriter, viewStateSource, screenState, schedulerProvider2, stringProvider, analyticsTracker));
  }
}
