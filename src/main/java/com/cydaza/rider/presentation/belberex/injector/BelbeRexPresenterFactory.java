/*
 * Builds the Navigator2 for a BelbeRexActivity by handing the app-link store, view-state writer
 * and activity to module.providesActivityNavigator; with no instance state, each call runs the
 * module method again.
 */
package com.cydaza.rider.presentation.belberex.injector;

import com.cydaza.rider.presentation.belberex.BelbeRexActivity;

import app.applink.AppLinkStore;
import app.presentation.navigation.Navigator2;
import viewstate.ViewStateWriter;

public abstract class BelbeRexPresenterFactory implements di.c_2<Navigator2> {
  public static Navigator2 provide(BelbeRexActivityModule module, AppLinkStore appLinkStore,
      ViewStateWriter viewStateWriter, BelbeRexActivity belbeRexActivity) {
    return di.Preconditions2.checkProvidesReturn(module.providesActivityNavigator(appLinkStore, viewStateWriter, belbeRexActivity));
  }
}
