/*
 * get() reads the api and the cache from their providers on each call and forwards them, with the
 * module, to the static provideHomeInfo, which calls
 * SyviDexInfoModule.provideSyviDexInfoRepository; callers holding both instances can call
 * provideHomeInfo directly.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import app.cache.ReactiveCache;
import com.cydaza.rider.domain.safety.SyviDexInfoItem;
import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;
import safety4.SyviDexInfoApi;
import safety4.SyviDexInfoResource;

/**
 * Supplies the SyviDexInfoResource that SyviDexInfoModule builds from the home-info API and
 * a String-keyed cache of SyviDexInfoItem.
 */
public final class SyviDexInfoUseCaseFactory implements Factory<SyviDexInfoResource> {
  public final SyviDexInfoModule module;
  /**
   * Yields the SyviDexInfoApi, passed first to the module.
   */
  public final Provider<SyviDexInfoApi> homeInfoProvider;
  /**
   * Yields the String-keyed cache of SyviDexInfoItem, passed second.
   */
  public final Provider<ReactiveCache<String, SyviDexInfoItem>> infoItemsProvider;

  public SyviDexInfoUseCaseFactory(SyviDexInfoModule module,
      Provider<SyviDexInfoApi> homeInfoProvider,
      Provider<ReactiveCache<String, SyviDexInfoItem>> infoItemsProvider) {
    this.module = module;
    this.homeInfoProvider = homeInfoProvider;
    this.infoItemsProvider = infoItemsProvider;
  }

  public static SyviDexInfoUseCaseFactory create(SyviDexInfoModule module,
      Provider<SyviDexInfoApi> homeInfoProvider,
      Provider<ReactiveCache<String, SyviDexInfoItem>> infoItemsProvider) {
    return new SyviDexInfoUseCaseFactory(module, homeInfoProvider, infoItemsProvider);
  }

  /**
   * The module method's name says repository but its result is typed as SyviDexInfoResource; the
   * value goes through Preconditions.e before it is returned.
   */
  public static SyviDexInfoResource provideHomeInfo(SyviDexInfoModule module, SyviDexInfoApi homeInfoApi, ReactiveCache<String, SyviDexInfoItem> infoItems) {
    return Preconditions.e(module.provideSyviDexInfoRepository(homeInfoApi, infoItems));
  }

  @Override
  public SyviDexInfoResource get() {
    return provideHomeInfo(module, homeInfoProvider.get(), infoItemsProvider.get());
  }
}
