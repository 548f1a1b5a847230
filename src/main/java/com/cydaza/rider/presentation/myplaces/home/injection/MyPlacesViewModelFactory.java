package com.cydaza.rider.presentation.myplaces.home.injection;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;

import app.favoritelocations.LocationsProvider;

import app.myplaces.flow.AddPlaceFlowRouter;

import app.state2.StateReader;

import myplaces.PlaceMapper;

import scheduling.SchedulerProvider2;

import viewstate.ViewStateLookup;

/**
 * Builds the my-places ViewModel from seven providers that are resolved on every get. No instance
 * is kept, so each get reaches provideMyPlacesViewModel again. It also rebuilds the router, which
 * in turn looks up a new presenter.
 */
public final class MyPlacesViewModelFactory implements gg0.c_2<ViewModel> {
  public final MyPlacesDataModule module;

  public final gg0.f<LocationsProvider> repositoryProvider;

  public final gg0.f<AddPlaceFlowRouter> routerProvider;

  public final gg0.f<StateReader> managerProvider;

  public final gg0.f<AnalyticsTracker> interactorProvider;

  public final gg0.f<ViewStateLookup> settingsProvider;

  public final gg0.f<SchedulerProvider2> trackerProvider;

  public final gg0.f<PlaceMapper> useCaseProvider;

  public MyPlacesViewModelFactory(MyPlacesDataModule module,
                                  gg0.f<LocationsProvider> repositoryProvider, gg0.f<AddPlaceFlowRouter> routerProvider,
                                  gg0.f<StateReader> managerProvider, gg0.f<AnalyticsTracker> interactorProvider,
                                  gg0.f<ViewStateLookup> settingsProvider, gg0.f<SchedulerProvider2> trackerProvider,
                                  gg0.f<PlaceMapper> useCaseProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.managerProvider = managerProvider;
    this.interactorProvider = interactorProvider;
    this.settingsProvider = settingsProvider;
    this.trackerProvider = trackerProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ViewModel get() {
    // The argument order must match provide's parameters: repository, router, manager, interactor,
    // settings, tracker, useCase.
    return provide(module, repositoryProvider.get(), routerProvider.get(), managerProvider.get(),
        interactorProvider.get(), settingsProvider.get(), trackerProvider.get(), useCaseProvider.get());
  }

  /**
   * Equivalent to the constructor; this is the form the component's initialize uses.
   */
  public static MyPlacesViewModelFactory create(MyPlacesDataModule module,
                                                gg0.f<LocationsProvider> repositoryProvider, gg0.f<AddPlaceFlowRouter> routerProvider,
                                                gg0.f<StateReader> managerProvider, gg0.f<AnalyticsTracker> interactorProvider,
                                                gg0.f<ViewStateLookup> settingsProvider, gg0.f<SchedulerProvider2> trackerProvider,
                                                gg0.f<PlaceMapper> useCaseProvider) {
    return new MyPlacesViewModelFactory(module, repositoryProvider, routerProvider, managerProvider,
        interactorProvider, settingsProvider, trackerProvider, useCaseProvider);
  }

  /**
   * Static form that receives already-resolved values. How they are combined is decided by
   * MyPlacesDataModule.provideMyPlacesViewModel.
   */
  public static ViewModel provide(MyPlacesDataModule instance, LocationsProvider repository,
                                  AddPlaceFlowRouter router, StateReader manager,
                                  AnalyticsTracker interactor, ViewStateLookup settings,
                                  SchedulerProvider2 tracker, PlaceMapper useCase) {
    return gg0.e_2.e(instance.provideMyPlacesViewModel(repository, router, manager, interactor, settings, tracker, useCase));
  }
}
