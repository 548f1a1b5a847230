/*
 * Asks SelectPlaceTypeModule2 for the PlacesPresenter, passing the router, view state lookup,
 * state reader and state writer in that order. The result goes through checkProvidesReturn before
 * it is returned.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.selectplacetype.injection;

import app.myplaces.flow.AddPlaceFlowRouter;

import app.places.PlacesPresenter;

import app.state2.StateReader;
import app.state2.StateWriter;

import viewstate.ViewStateLookup;

public abstract class SelectPlaceTypeInteractorFactory implements di.c_2<PlacesPresenter> {
  public static PlacesPresenter provideInteractor(SelectPlaceTypeModule2 instance,
                                                  AddPlaceFlowRouter router, ViewStateLookup tracker,
                                                  StateReader manager, StateWriter service) {
    return di.Preconditions2.checkProvidesReturn(instance.provideSelectPlaceTypePresenter(router, tracker, manager, service));
  }
}
