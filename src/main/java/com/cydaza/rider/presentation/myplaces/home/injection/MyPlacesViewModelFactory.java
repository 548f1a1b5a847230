/*
 * Supplies the My Places ViewModel by gathering seven inputs from providers and passing them to
 * MyPlacesDataModule.provideMyPlacesViewModel. create only stores the providers. Every get
 * resolves all seven again, so two gets make two separate module calls, each with every factory
 * behind the providers run anew.
 */
package com.cydaza.rider.presentation.myplaces.home.injection;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;

import app.favoritelocations.LocationsProvider;

import app.myplaces.flow.AddPlaceFlowRouter;

import app.state2.StateReader;

import myplaces.PlaceMapper;

import scheduling.SchedulerProvider2;

import viewstate.ViewStateLookup;

public final class MyPlacesViewModelFactory implements di.c_2<ViewModel> {
  public final MyPlacesDataModule module;

  public final dagger.internal.Provider<LocationsProvider> repositoryProvider;

  public final dagger.internal.Provider<AddPlaceFlowRouter> routerProvider;

  public final dagger.internal.Provider<StateReader> managerProvider;

  public final dagger.internal.Provider<AnalyticsTracker> interactorProvider;

  public final dagger.internal.Provider<ViewStateLookup> settingsProvider;

  public final dagger.internal.Provider<SchedulerProvider2> trackerProvider;

  public final dagger.internal.Provider<PlaceMapper> useCaseProvider;

  /**
   * Each of the seven providers has a distinct type, so a swapped argument fails to compile rather
   * than wiring the wrong dependency.
   */
  public MyPlacesViewModelFactory(MyPlacesDataModule module,
                                  dagger.internal.Provider<LocationsProvider> repositoryProvider, dagger.internal.Provider<AddPlaceFlowRouter> routerProvider,
                                  dagger.internal.Provider<StateReader> managerProvider, dagger.internal.Provider<AnalyticsTracker> interactorProvider,
                                  dagger.internal.Provider<ViewStateLookup> settingsProvider, dagger.internal.Provider<SchedulerProvider2> trackerProvider,
                                  dagger.internal.Provider<PlaceMapper> useCaseProvider) {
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
    // Inputs resolve left to right. routerProvider.get() builds the router chain before
    // managerProvider, interactorProvider, settingsProvider and trackerProvider query the user
    // component, and useCaseProvider runs last.
    return provide(module, repositoryProvider.get(), routerProvider.get(), managerProvider.get(),
        interactorProvider.get(), settingsProvider.get(), trackerProvider.get(), useCaseProvider.get());
  }

  public static MyPlacesViewModelFactory create(MyPlacesDataModule module,
                                                dagger.internal.Provider<LocationsProvider> repositoryProvider, dagger.internal.Provider<AddPlaceFlowRouter> routerProvider,
                                                dagger.internal.Provider<StateReader> managerProvider, dagger.internal.Provider<AnalyticsTracker> interactorProvider,
                                                dagger.internal.Provider<ViewStateLookup> settingsProvider, dagger.internal.Provider<SchedulerProvider2> trackerProvider,
                                                dagger.internal.Provider<PlaceMapper> useCaseProvider) {
    return new MyPlacesViewModelFactory(module, repositoryProvider, routerProvider, managerProvider,
        interactorProvider, settingsProvider, trackerProvider, useCaseProvider);
  }

  public static ViewModel provide(MyPlacesDataModule instance, LocationsProvider repository,
                                  AddPlaceFlowRouter router, StateReader manager,
                                  AnalyticsTracker interactor, ViewStateLookup settings,
                                  SchedulerProvider2 tracker, PlaceMapper useCase) {
    // The resolved values go to the module in the same order as the providers, and the resulting
    // ViewModel passes through checkProvidesReturn.
    return di.Preconditions2.checkProvidesReturn(instance.provideMyPlacesViewModel(repository, router, manager, interactor, settings, tracker, useCase));
  }
}
