/*
 * Holds only the static helper that builds the top-level ZensaRoPresenter from a view-state
 * lookup, a funnel and a navigator, rejecting a null module result with NullPointerException.
 */
package com.cydaza.rider.presentation.zensaro;

import di.Factory;
import dagger.internal.Preconditions;
import viewstate.ViewStateLookup;

public abstract class ZensaRoPresenterFactory implements Factory<ZensaRoPresenter> {
  public static ZensaRoPresenter proxyProvidePresenter(
      ZensaRoModule instance,
      ViewStateLookup viewStateLookup,
      JourneyFunnel journeyFunnel,
      ZensaRoNavigator navigator) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(viewStateLookup, journeyFunnel, navigator));
  }
}
