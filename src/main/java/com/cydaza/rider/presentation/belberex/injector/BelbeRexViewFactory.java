/*
 * Assembles the JourneyListPresenter for the BelbeRex screen from nine already-resolved
 * collaborators, among them a JourneyNavigator, JourneysStream, MiveRioPageSource and
 * JourneyResetter, the same types the sibling factories in this package return. It holds no
 * providers or fields, so the caller must resolve every argument before calling provide, and each
 * call reaches module.providesBelbeRexPresenter afresh.
 */
package com.cydaza.rider.presentation.belberex.injector;

import app.injector.JourneyListPresenter;
import app.injector.JourneyNavigator;

import account.CurrentUserRepository;
import analytics2.AnalyticsTracker;
import app.journey.creation.JourneyResetter;
import app.miverio.MiveRioPageSource;
import app.remotesettings2.RemoteSettingsReader;
import app.strings.StringProvider;
import journeys.JourneysStream;
import reachability.ReachabilityStatusSource;

public abstract class BelbeRexViewFactory implements di.c_2<JourneyListPresenter> {
  /**
   * The caller resolves all nine dependencies, and they pass to providesBelbeRexPresenter in
   * this same order. Adding or reordering one means changing both signatures together.
   */
  public static JourneyListPresenter provide(BelbeRexActivityModule module, JourneyNavigator journeyNavigator,
      JourneysStream journeysStream, MiveRioPageSource miveRioPageSource,
      CurrentUserRepository currentUserRepository, JourneyResetter journeyResetter,
      StringProvider stringProvider, AnalyticsTracker analyticsTracker,
      ReachabilityStatusSource reachabilityStatusSource, RemoteSettingsReader remoteSettingsReader) {
    // The module's result is returned only after di.Preconditions2.checkProvidesReturn has been
    // given it.
    return di.Preconditions2.checkProvidesReturn(module.providesBelbeRexPresenter(journeyNavigator, journeysStream,
        miveRioPageSource, currentUserRepository, journeyResetter, stringProvider,
        analyticsTracker, reachabilityStatusSource, remoteSettingsReader));
  }
}
