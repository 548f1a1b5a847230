/*
 * Offers a static route to a BetaStatusSource. provideService passes the scheduler, the
 * BetaDistributionApi, the build resource, the remote settings repository and the BetaRecordsStore
 * straight to AppDistributionModule.provideAppDistributionService, in that order. The class holds
 * no module or providers, so get() has no state to build from.
 */
package app.distribution.factories;

import app.remotesettings2.RemoteSettingsRepository;

import appdistribution.BetaDistributionApi;
import appdistribution.BetaRecordsStore;
import appdistribution.BetaStatusSource;

import com.cydaza.rider.appdistribution.AppDistributionModule;

import flavor.AppBuildResource;

import di.c_2;
import di.Preconditions2;

import scheduling.SchedulerProvider2;

public final class AppDistributionServiceFactory implements c_2<BetaStatusSource> {

  public static BetaStatusSource provideService(AppDistributionModule module, SchedulerProvider2 scheduler,
      BetaDistributionApi betaDistributionApi, AppBuildResource version,
      RemoteSettingsRepository repository, BetaRecordsStore betaRecordsStore) {
    return Preconditions2.checkProvidesReturn(module.provideAppDistributionService(scheduler, betaDistributionApi, version, repository, betaRecordsStore));
  }

  @Override
  public BetaStatusSource get() {
    // Every call throws, so a BetaStatusSource has to come from provideService with arguments the
    // caller has already resolved.
    throw new UnsupportedOperationException();
  }
}
