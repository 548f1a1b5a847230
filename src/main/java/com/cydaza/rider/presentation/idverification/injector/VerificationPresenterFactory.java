/*
 * Static helper, not meant to be instantiated, that hands six collaborators to the module's
 * provideIdVerificationPresenter and returns the presenter through Preconditions.e. The component
 * supplies them in this order: the parent's ViewStateLookup, the IdVerificationNavigator from the
 * interactor factory, the UrlResolver from VerificationDependencyFactory, the parent's
 * AnalyticsTracker and SchedulerProvider2, and the GetWebAuthorizationConfig built by
 * provideGateway.
 */
package com.cydaza.rider.presentation.idverification.injector;

import analytics2.AnalyticsTracker;

import app.idverification.IdVerificationNavigator;
import app.idverification.IdVerificationPresenter;

import app.webview.UrlResolver;

import viewstate.ViewStateLookup;

import di.Factory;
import di.Preconditions;

import scheduling.SchedulerProvider2;

import webauthorization.GetWebAuthorizationConfig;

public abstract class VerificationPresenterFactory implements Factory<IdVerificationPresenter> {
  public static IdVerificationPresenter create(
      IdVerificationModule module,
      ViewStateLookup viewStateLookup,
      IdVerificationNavigator navigator,
      UrlResolver urlResolver,
      AnalyticsTracker analyticsTracker,
      SchedulerProvider2 threadScheduler,
      GetWebAuthorizationConfig authorizationConfig) {
    return Preconditions.e(
        module.provideIdVerificationPresenter(
            viewStateLookup,
            navigator,
            urlResolver,
            analyticsTracker,
            threadScheduler,
            authorizationConfig));
  }
}
