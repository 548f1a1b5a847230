/*
 * Builds the flow's AddOrUpdatePlaceViewModel through the static create, which calls
 * AddOrUpdatePlaceFlowNavigationModule.provideMyPlacesInteractor and passes the result through
 * di.Preconditions2.checkProvidesReturn; the class is abstract, so only the static method is used.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.injection;

import app.myplaces.flow.PlaceFlowNavigation;
import app.savedplace.AddOrUpdatePlaceViewModel;
import viewstate.ViewStateLookup;

public abstract class PresenterFactory implements di.c_2<AddOrUpdatePlaceViewModel> {
  public static AddOrUpdatePlaceViewModel create(
      AddOrUpdatePlaceFlowNavigationModule addOrUpdatePlaceFlowNavigationModule,
      PlaceFlowNavigation navigation, ViewStateLookup viewStateLookup) {
    return di.Preconditions2.checkProvidesReturn(addOrUpdatePlaceFlowNavigationModule.provideMyPlacesInteractor(navigation, viewStateLookup));
  }
}
