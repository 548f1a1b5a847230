/*
 * Supplies a MapMarkerController by passing a JourneyBaseActivity to
 * JourneyBaseModule2.provideActivityHelper. The static create returns the controller rather than a
 * factory, so instances of this class come from the constructor. get() resolves the activity on
 * each call and delegates to create.
 */
package com.cydaza.rider.presentation.states.injector;

import dagger.internal.Provider;
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;
import di.c_2;
import di.Preconditions2;
import app.map.MapMarkerController;

/**
 * Caches nothing. The MapMarkerController comes from provideActivityHelper.
 */
public final class MapMarkerControllerFactory implements c_2<MapMarkerController> {
  public final JourneyBaseModule2 factory;

  public final Provider<JourneyBaseActivity> dependencyProvider;

  public MapMarkerControllerFactory(JourneyBaseModule2 factory, Provider<JourneyBaseActivity> dependencyProvider) {
    this.factory = factory;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public MapMarkerController get() {
    return create(factory, dependencyProvider.get());
  }

  /**
   * Code that already has the activity can call this directly.
   */
  public static MapMarkerController create(JourneyBaseModule2 factory,
      JourneyBaseActivity dependency) {
    return Preconditions2.checkProvidesReturn(factory.provideActivityHelper(dependency));
  }
}
