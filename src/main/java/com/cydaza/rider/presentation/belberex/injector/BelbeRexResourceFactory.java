/*
 * Produces a JourneyResetter from module.providesSetCurrentStateUseCase, given an AlvaLinPresenter
 * and NordaVanUIResource; only a static provide exists, so callers supply every dependency and the
 * module runs per call.
 */
package com.cydaza.rider.presentation.belberex.injector;

import com.cydaza.rider.domain.nordaVan.NordaVanUIResource;

import app.journey.creation.JourneyResetter;
import app.alvalin.AlvaLinPresenter;

public abstract class BelbeRexResourceFactory implements di.c_2<JourneyResetter> {
  public static JourneyResetter provide(BelbeRexActivityModule module,
      AlvaLinPresenter alvaLinPresenter,
      NordaVanUIResource nordaVanUIResource) {
    return di.Preconditions2.checkProvidesReturn(module.providesSetCurrentStateUseCase(alvaLinPresenter, nordaVanUIResource));
  }
}
