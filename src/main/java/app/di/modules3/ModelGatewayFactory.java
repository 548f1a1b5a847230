/*
 * Produces the LastTrackedBannerTracker from an AnalyticsTracker via
 * NordaVanModule.provideBannerTrackingManager. CheckoutViewModelFactory takes this type in its
 * checkoutStore slot.
 */
package app.di.modules3;

import analytics2.AnalyticsTracker;

import app.analytics.journey.LastTrackedBannerTracker;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class ModelGatewayFactory implements Factory<LastTrackedBannerTracker> {
  public final NordaVanModule module;

  /**
   * Supplies the AnalyticsTracker, the only argument of the module method.
   */
  public final Provider<AnalyticsTracker> session;

  public ModelGatewayFactory(NordaVanModule module, Provider<AnalyticsTracker> session) {
    this.module = module;
    this.session = session;
  }

  @Override
  public LastTrackedBannerTracker get() {
    // Reads the tracker provider and calls the module anew on each call.
    return provide(module, session.get());
  }

  public static ModelGatewayFactory create(
      NordaVanModule module, Provider<AnalyticsTracker> session) {
    return new ModelGatewayFactory(module, session);
  }

  public static LastTrackedBannerTracker provide(
      NordaVanModule instance, AnalyticsTracker session) {
    return Preconditions.e(instance.provideBannerTrackingManager(session));
  }
}
