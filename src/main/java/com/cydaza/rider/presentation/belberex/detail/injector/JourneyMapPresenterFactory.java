/*
 * Calls JourneyMapModule.provideJourneyMapPresenter with the view state lookup, route loader and
 * string provider, and rejects a null result through checkNotNullFromProvides. The class is
 * abstract and offers only this static method.
 */
package com.cydaza.rider.presentation.belberex.detail.injector;

import di.Factory;
import dagger.internal.Preconditions;
import app.journey.map.JourneyMapPresenter;
import journeys.RouteLoader;
import app.strings.StringProvider;
import viewstate.ViewStateLookup;

public abstract class JourneyMapPresenterFactory implements Factory<JourneyMapPresenter> {
  public static JourneyMapPresenter provideMapPresenter(JourneyMapModule instance,
      ViewStateLookup viewStateSource, RouteLoader journeyRepository, StringProvider stringProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideJourneyMapPresenter(viewStateSource, journeyRepository, stringProvider));
  }
}
