/*
 * Asks SelectPlaceTypeModule2.provideActivityNavigator for a Navigator2 built from the app link
 * store, view state writer and activity, checked with checkProvidesReturn. The component calls
 * this once per injection.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.selectplacetype.injection;

import app.applink.AppLinkStore;

import app.presentation.navigation.Navigator2;

import com.cydaza.rider.presentation.myplaces.addorupdate.selectplacetype.SelectPlaceTypeActivity;

import viewstate.ViewStateWriter;

public abstract class SelectPlaceTypePresenterFactory implements di.c_2<Navigator2> {
  public static Navigator2 providePresenter(SelectPlaceTypeModule2 instance, AppLinkStore client,
      ViewStateWriter config, SelectPlaceTypeActivity activity) {
    return di.Preconditions2.checkProvidesReturn(instance.provideActivityNavigator(client, config, activity));
  }
}
