/*
 * Builds the ConfirmFavoritePickupNavigator through
 * ConfirmFavoritePickupPointModule.provideNavigator from a ViewStateSink, a Navigator2 and a
 * StateWriter, and passes the result through checkProvidesReturn. The component supplies the
 * Navigator2 from its interactor() method.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.detail.confirm;

import app.presentation.navigation.Navigator2;

import app.state2.StateWriter;

import di.c_2;
import di.Preconditions2;

import viewstate.ViewStateSink;

public abstract class ConfirmPresenterProvider implements c_2<ConfirmFavoritePickupNavigator> {
  public static ConfirmFavoritePickupNavigator providePresenter(ConfirmFavoritePickupPointModule instance,
      ViewStateSink viewStateWriter, Navigator2 interactor,
      StateWriter resultStateStore) {
    return Preconditions2.checkProvidesReturn(instance.provideNavigator(viewStateWriter, interactor, resultStateStore));
  }
}
