/*
 * Wraps SelectPlaceTypeModule2.provideNavigator, turning a Navigator2 and a ViewStateSink into an
 * AddPlaceFlowRouter checked by checkProvidesReturn.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.selectplacetype.injection;

import app.myplaces.flow.AddPlaceFlowRouter;

import app.presentation.navigation.Navigator2;

import viewstate.ViewStateSink;

public abstract class SelectPlaceTypeRouterFactory implements di.c_2<AddPlaceFlowRouter> {
  public static AddPlaceFlowRouter provideRouter(SelectPlaceTypeModule2 instance, Navigator2 presenter,
      ViewStateSink manager) {
    return di.Preconditions2.checkProvidesReturn(instance.provideNavigator(presenter, manager));
  }
}
