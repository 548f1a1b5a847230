/*
 * Builds a BannerAdController on demand from eight providers and an AdvertisingModule. get() pulls
 * one value from each provider and hands them to the static provideInstance. provideInstance calls
 * the module's provideAdvertisingPresenter and passes the result through
 * Preconditions2.checkNotNull. Nothing is cached, so every get() repeats all eight lookups and one
 * module call.
 */
package app.advertising.di;

import ads.banner.BannerAdActionHandler;

import ads.banner.BannerAdController;

import ads.banner2.BannerInformationSource;

import analytics.AnalyticsRepository;

import analytics2.AnalyticsTracker;

import app.advertising.AdImpressionTracker;

import app.presentation.navigation.UrlNavigator;

import di.Factory;

import di.Preconditions2;

import di.Provider2;

import rider.ads.tracking.AdvertisementDataSource;

import scheduling.SchedulerProvider2;

public final class ServiceModuleFactory implements Factory<BannerAdController> {
  public final AdvertisingModule module;

  /**
   * Each provider field matches a module argument by its type, not by its name; this one supplies
   * the AdvertisementDataSource, the first argument.
   */
  public final Provider2<AdvertisementDataSource> sessionProvider;

  public final Provider2<AdImpressionTracker> deviceInfoProvider;

  /**
   * Supplies the SchedulerProvider2, the third argument, despite the field's name.
   */
  public final Provider2<SchedulerProvider2> storageProvider;

  /**
   * Supplies the BannerAdActionHandler, the same type that ActivityPresenterFactory produces.
   */
  public final Provider2<BannerAdActionHandler> configProvider;

  public final Provider2<AnalyticsRepository> networkProvider;

  public final Provider2<BannerInformationSource> preferencesProvider;

  public final Provider2<UrlNavigator> dispatcherProvider;

  public final Provider2<AnalyticsTracker> repositoryProvider;

  public ServiceModuleFactory(AdvertisingModule module,
      Provider2<AdvertisementDataSource> sessionProvider,
      Provider2<AdImpressionTracker> deviceInfoProvider,
      Provider2<SchedulerProvider2> storageProvider,
      Provider2<BannerAdActionHandler> configProvider,
      Provider2<AnalyticsRepository> networkProvider,
      Provider2<BannerInformationSource> preferencesProvider,
      Provider2<UrlNavigator> dispatcherProvider,
      Provider2<AnalyticsTracker> repositoryProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.storageProvider = storageProvider;
    this.configProvider = configProvider;
    this.networkProvider = networkProvider;
    this.preferencesProvider = preferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ServiceModuleFactory create(AdvertisingModule module,
      Provider2<AdvertisementDataSource> sessionProvider,
      Provider2<AdImpressionTracker> deviceInfoProvider,
      Provider2<SchedulerProvider2> storageProvider,
      Provider2<BannerAdActionHandler> configProvider,
      Provider2<AnalyticsRepository> networkProvider,
      Provider2<BannerInformationSource> preferencesProvider,
      Provider2<UrlNavigator> dispatcherProvider,
      Provider2<AnalyticsTracker> repositoryProvider) {
    // Every provider type differs, so passing these arguments in the wrong order fails to compile.
    return new ServiceModuleFactory(module, sessionProvider, deviceInfoProvider, storageProvider, configProvider, networkProvider, preferencesProvider, dispatcherProvider, repositoryProvider);
  }

  /**
   * Proxies {@link AdvertisingModule#provideAdvertisingPresenter(AdvertisementDataSource,
   * AdImpressionTracker, SchedulerProvider2, BannerAdActionHandler, AnalyticsRepository,
   * BannerInformationSource, UrlNavigator, AnalyticsTracker)} and ensures that the return
   * value is not null.
   */
  public static BannerAdController provideInstance(AdvertisingModule module,
      AdvertisementDataSource session, AdImpressionTracker deviceInfo,
      SchedulerProvider2 storage, BannerAdActionHandler config,
      AnalyticsRepository network, BannerInformationSource preferences,
      UrlNavigator dispatcher, AnalyticsTracker repository) {
    // The eight values reach the module in the same order as this method's parameters.
    return Preconditions2.checkNotNull(module.provideAdvertisingPresenter(session, deviceInfo, storage, config, network, preferences, dispatcher, repository));
  }

  @Override
  public BannerAdController get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order,
    // session data source first and analytics tracker last.
    return provideInstance(module, sessionProvider.get(), deviceInfoProvider.get(), storageProvider.get(), configProvider.get(), networkProvider.get(), preferencesProvider.get(), dispatcherProvider.get(), repositoryProvider.get());
  }
}
