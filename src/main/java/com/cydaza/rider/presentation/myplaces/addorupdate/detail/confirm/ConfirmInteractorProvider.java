package com.cydaza.rider.presentation.myplaces.addorupdate.detail.confirm;

import app.applink.AppLinkStore;

import app.presentation.navigation.Navigator2;

import di.c_2;
import di.Preconditions2;

import viewstate.ViewStateWriter;

/**
 * Static helper: the module builds the Navigator2 from the app link store, the view state writer
 * and the activity, and the result passes through Preconditions2.checkProvidesReturn.
 */
public abstract class ConfirmInteractorProvider implements c_2<Navigator2> {
  public static Navigator2 provideInteractor(ConfirmFavoritePickupPointModule instance,
      AppLinkStore appLinkRepository, ViewStateWriter viewStateWriter,
      ConfirmFavoritePickupPointActivity activityNavigator) {
    return Preconditions2.checkProvidesReturn(instance.provideActivityNavigator(appLinkRepository, viewStateWriter, activityNavigator));
  }
}
