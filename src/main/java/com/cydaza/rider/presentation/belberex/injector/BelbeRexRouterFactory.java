package com.cydaza.rider.presentation.belberex.injector;

import journeys.JourneysStream;
import journeys.BelbeRexResource;

import scheduling.SchedulerProvider2;

public abstract class BelbeRexRouterFactory implements di.c_2<JourneysStream> {
  /**
   * Same static-only shape: each call passes both resolved dependencies to
   * providesSubscribeBelbeRexUseCase again.
   */
  public static JourneysStream provide(BelbeRexActivityModule module, BelbeRexResource belbeRexResource, SchedulerProvider2 schedulerProvider) {
    return di.Preconditions2.checkProvidesReturn(module.providesSubscribeBelbeRexUseCase(belbeRexResource, schedulerProvider));
  }
}
