package com.cydaza.rider.presentation.states.injector;

import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;
import di.c_2;
import di.e_2;
import app.map.MapMarkerController;

/**
 * Holds no state. The MapMarkerController comes from provideActivityHelper.
 */
public final class MapMarkerControllerFactory implements c_2<MapMarkerController> {
  public static MapMarkerController create(JourneyBaseModule2 factory,
      JourneyBaseActivity dependency) {
    return e_2.e(factory.provideActivityHelper(dependency));
  }
}
