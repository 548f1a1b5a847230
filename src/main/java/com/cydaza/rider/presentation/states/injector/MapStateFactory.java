/*
 * Static helper that passes a RiderRequestContext to JourneyBaseModule2.provideHeadersHandler and
 * returns the HeadersSource, after checking that it is not null.
 */
package com.cydaza.rider.presentation.states.injector;

import dagger.internal.Preconditions;
import request.RiderRequestContext;
import app.journey.routing.HeadersSource;

public final class MapStateFactory {
  public static HeadersSource provide(JourneyBaseModule2 module,
      RiderRequestContext routeHeadersHandler) {
    return Preconditions.checkNotNullFromProvides(module.provideHeadersHandler(routeHeadersHandler));
  }
}
