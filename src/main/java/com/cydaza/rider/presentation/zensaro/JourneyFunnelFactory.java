/*
 * Creates the JourneyFunnel from a ZensaRoNavigator and an AnalyticsTracker through
 * ZensaRoDataModule.provideZensaRoFunnel. get() pulls the navigator first, then the tracker, on
 * each call and keeps no result itself; the component wraps this factory in DoubleCheck.provider,
 * and the three fragment presenters and the top-level presenter all receive funnels from that
 * wrapper.
 */
package com.cydaza.rider.presentation.zensaro;

import analytics2.AnalyticsTracker;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class JourneyFunnelFactory implements Factory<JourneyFunnel> {
  public final ZensaRoDataModule module;

  public final Provider<ZensaRoNavigator> navigatorProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public JourneyFunnelFactory(
      ZensaRoDataModule module,
      Provider<ZensaRoNavigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public JourneyFunnel get() {
    return proxyProvideZensaRoFunnel(module, navigatorProvider.get(), analyticsTrackerProvider.get());
  }

  public static JourneyFunnelFactory create(
      ZensaRoDataModule module,
      Provider<ZensaRoNavigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new JourneyFunnelFactory(module, navigatorProvider, analyticsTrackerProvider);
  }

  public static JourneyFunnel proxyProvideZensaRoFunnel(ZensaRoDataModule instance,
      ZensaRoNavigator navigator, AnalyticsTracker analyticsTracker) {
    // A null funnel from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideZensaRoFunnel(navigator, analyticsTracker));
  }
}
