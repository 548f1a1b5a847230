/*
 * Static-only provider that asks BelbeRexActivityModule.providesGetMiveRioPagesUseCase for a
 * MiveRioPageSource, passing resource and scheduler unchanged and the result through
 * di.Preconditions2.checkProvidesReturn.
 */
package com.cydaza.rider.presentation.belberex.injector;

import app.miverio.MiveRioPageSource;
import app.miverio.MiveRioResource;

import scheduling.SchedulerProvider2;

public abstract class BelbeRexInteractorFactory implements di.c_2<MiveRioPageSource> {
  public static MiveRioPageSource provide(BelbeRexActivityModule module, MiveRioResource miveRioResource, SchedulerProvider2 schedulerProvider) {
    return di.Preconditions2.checkProvidesReturn(module.providesGetMiveRioPagesUseCase(miveRioResource, schedulerProvider));
  }
}
