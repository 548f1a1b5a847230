/*
 * Produces a BannerInformationSource by passing five dependencies to AdsModule2.provideAdsState.
 * Field names do not match their types: contextProvider yields AdUnitDataProvider, policyProvider
 * RemoteSettingsReader, clockProvider CurrentUserRepository, storeProvider StatesCollectorSource
 * and loggerProvider AdvertisementDataSource. get() takes one value from each provider and routes
 * them through the static provideService, which also serves callers that already hold the values.
 */
package app.ads2;

import account.CurrentUserRepository;
import ads.banner2.AdUnitDataProvider;
import ads.banner2.BannerInformationSource;
import app.journey.creation.StatesCollectorSource;
import app.remotesettings2.RemoteSettingsReader;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import rider.ads.tracking.AdvertisementDataSource;

public final class ServiceProviderFactory implements c_2<BannerInformationSource> {
  public final AdsModule2 module;

  public final Provider<AdUnitDataProvider> contextProvider;

  public final Provider<RemoteSettingsReader> policyProvider;

  public final Provider<CurrentUserRepository> clockProvider;

  public final Provider<StatesCollectorSource> storeProvider;

  public final Provider<AdvertisementDataSource> loggerProvider;

  public ServiceProviderFactory(
      AdsModule2 module,
      Provider<AdUnitDataProvider> contextProvider,
      Provider<RemoteSettingsReader> policyProvider,
      Provider<CurrentUserRepository> clockProvider,
      Provider<StatesCollectorSource> storeProvider,
      Provider<AdvertisementDataSource> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.policyProvider = policyProvider;
    this.clockProvider = clockProvider;
    this.storeProvider = storeProvider;
    this.loggerProvider = loggerProvider;
  }

  public static ServiceProviderFactory create(
      AdsModule2 module,
      Provider<AdUnitDataProvider> contextProvider,
      Provider<RemoteSettingsReader> policyProvider,
      Provider<CurrentUserRepository> clockProvider,
      Provider<StatesCollectorSource> storeProvider,
      Provider<AdvertisementDataSource> loggerProvider) {
    return new ServiceProviderFactory(
        module, contextProvider, policyProvider, clockProvider, storeProvider, loggerProvider);
  }

  /**
   * Arguments reach provideAdsState by position, in the same order as these parameters, and the
   * module's result passes through Preconditions2.checkProvidesReturn before it is returned.
   */
  public static BannerInformationSource provideService(
      AdsModule2 instance,
      AdUnitDataProvider context,
      RemoteSettingsReader policy,
      CurrentUserRepository clock,
      StatesCollectorSource store,
      AdvertisementDataSource logger) {
    return Preconditions2.checkProvidesReturn(instance.provideAdsState(context, policy, clock, store, logger));
  }

  @Override
  public BannerInformationSource get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order,
    // each once per call, and the module is asked for a new result every time.
    return provideService(
        module,
        contextProvider.get(),
        policyProvider.get(),
        clockProvider.get(),
        storeProvider.get(),
        loggerProvider.get());
  }
}
