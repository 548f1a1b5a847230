/*
 * Builds a BetaDistributionApi by handing a FirebaseAppDistribution and a ThreadExecutor to
 * AppDistributionModule.provideAppDistributor, then returning the result through
 * Preconditions2.checkProvidesReturn. The three fields are fixed at construction. get() resolves
 * both providers and delegates to the static provideAppDistribution, which a caller holding
 * resolved objects can call directly. Its FirebaseAppDistribution input is the type
 * FirebaseAppDistributionFactory yields, and its output is an input of
 * AppDistributionServiceFactory.provideService.
 */
package app.distribution.factories;

import appdistribution.BetaDistributionApi;

import com.cydaza.rider.appdistribution.AppDistributionModule;
import com.google.firebase.appdistribution.FirebaseAppDistribution;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import scheduling.ThreadExecutor;

public final class AppDistributionFactory implements c_2<BetaDistributionApi> {
  public final AppDistributionModule module;

  public final Provider<FirebaseAppDistribution> distributionProvider;

  /**
   * Supplies the ThreadExecutor, which becomes the second argument of provideAppDistributor.
   */
  public final Provider<ThreadExecutor> storeProvider;

  public AppDistributionFactory(AppDistributionModule module,
      Provider<FirebaseAppDistribution> distributionProvider,
      Provider<ThreadExecutor> storeProvider) {
    this.module = module;
    this.distributionProvider = distributionProvider;
    this.storeProvider = storeProvider;
  }

  public static AppDistributionFactory create(AppDistributionModule module,
      Provider<FirebaseAppDistribution> distributionProvider,
      Provider<ThreadExecutor> storeProvider) {
    return new AppDistributionFactory(module, distributionProvider, storeProvider);
  }

  public static BetaDistributionApi provideAppDistribution(AppDistributionModule module,
      FirebaseAppDistribution betaDistribution, ThreadExecutor threadExecutor) {
    return Preconditions2.checkProvidesReturn(module.provideAppDistributor(betaDistribution, threadExecutor));
  }

  /**
   * Nothing is cached here: each call resolves distributionProvider, then storeProvider, and runs
   * the module method again.
   */
  @Override public BetaDistributionApi get() {
    return provideAppDistribution(module, distributionProvider.get(), storeProvider.get());
  }
}
