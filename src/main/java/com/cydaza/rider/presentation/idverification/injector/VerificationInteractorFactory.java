package com.cydaza.rider.presentation.idverification.injector;

import app.applink2.AppLinkRouter;

import app.idverification.IdVerificationNavigator;

import app.presentation.navigation.Navigator2;

import app.state2.StateWriter;

import di.Factory;
import di.Preconditions;

/**
 * Static helper, not meant to be instantiated, that gives the result-state writer, a Navigator2
 * and the AppLinkRouter to the module's provideNavigator and returns the IdVerificationNavigator
 * through Preconditions.e; providePresenter calls it once per presenter.
 */
public abstract class VerificationInteractorFactory implements Factory<IdVerificationNavigator> {
  public static IdVerificationNavigator create(
      IdVerificationModule module,
      StateWriter resultStateStore,
      Navigator2 navigator,
      AppLinkRouter appLinkRouter) {
    return Preconditions.e(
        module.provideNavigator(resultStateStore, navigator, appLinkRouter));
  }
}
