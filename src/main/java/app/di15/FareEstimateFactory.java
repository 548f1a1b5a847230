package app.di15;

import account.ToolTipSchedulerContract;
import app.loyalty4.ClubTooltipSource;
import app.user3.UserRepository;
import experiments.ExperimentVariantProvider;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Supplies ClubTooltipSource. Going by the types, locationProvider holds a
 * ToolTipSchedulerContract, geoProvider an ExperimentVariantProvider and sessionProvider a
 * UserRepository.
 */
public final class FareEstimateFactory implements c_2<ClubTooltipSource> {
  public final LoyaltyModule module;
  public final Provider<ToolTipSchedulerContract> locationProvider;
  public final Provider<ExperimentVariantProvider> geoProvider;
  public final Provider<UserRepository> sessionProvider;

  public FareEstimateFactory(LoyaltyModule module,
      Provider<ToolTipSchedulerContract> locationProvider,
      Provider<ExperimentVariantProvider> geoProvider, Provider<UserRepository> sessionProvider) {
    this.module = module;
    this.locationProvider = locationProvider;
    this.geoProvider = geoProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ClubTooltipSource get() {
    // All three are resolved on each call in that order, which is the order
    // provideTooltipVisibility takes.
    return provideFareEstimate(module, locationProvider.get(), geoProvider.get(), sessionProvider.get());
  }

  public static FareEstimateFactory create(LoyaltyModule module,
      Provider<ToolTipSchedulerContract> locationProvider,
      Provider<ExperimentVariantProvider> geoProvider,
      Provider<UserRepository> sessionProvider) {
    return new FareEstimateFactory(module, locationProvider, geoProvider, sessionProvider);
  }

  public static ClubTooltipSource provideFareEstimate(LoyaltyModule module,
      ToolTipSchedulerContract locationProvider, ExperimentVariantProvider geoProvider,
      UserRepository sessionProvider) {
    return Preconditions2.checkProvidesReturn(module.provideTooltipVisibility(locationProvider, geoProvider, sessionProvider));
  }
}
