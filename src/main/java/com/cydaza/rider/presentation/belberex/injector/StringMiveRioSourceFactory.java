/*
 * Combines two caches of ElraLixDetail keyed by String into one ReactiveCache: the InMemoryCache
 * type StringMiveRioStoreFactory produces and the DatabaseCache type StringMiveRioCacheFactory
 * produces. get() resolves both from their providers and hands them to the static
 * proxyProvidesElraLixDetailRepository. That method asks the module to combine them and checks the
 * result with di.Preconditions2.checkProvidesReturn. This is the String-keyed counterpart of
 * IntegerMiveRioPagerFactory.
 */
package com.cydaza.rider.presentation.belberex.injector;

import app.cache.ReactiveCache;

import app.cache2.InMemoryCache;

import com.cydaza.rider.domain.miverio.ElraLixDetail;

public final class StringMiveRioSourceFactory implements di.c_2<ReactiveCache<String, ElraLixDetail>> {
  public final MiveRioModule module;

  public final dagger.internal.Provider<InMemoryCache<String, ElraLixDetail>> inMemoryCacheProvider;

  /**
   * Declared with the fully qualified app.cache.DatabaseCache because this file does not import
   * that type.
   */
  public final dagger.internal.Provider<app.cache.DatabaseCache<String, ElraLixDetail>> databaseCacheProvider;

  public StringMiveRioSourceFactory(MiveRioModule module,
      dagger.internal.Provider<InMemoryCache<String, ElraLixDetail>> inMemoryCacheProvider,
      dagger.internal.Provider<app.cache.DatabaseCache<String, ElraLixDetail>> databaseCacheProvider) {
    this.module = module;
    this.inMemoryCacheProvider = inMemoryCacheProvider;
    this.databaseCacheProvider = databaseCacheProvider;
  }

  @Override
  public ReactiveCache<String, ElraLixDetail> get() {
    // Both layers are resolved on each call, and nothing is kept between calls.
    return proxyProvidesElraLixDetailRepository(module, inMemoryCacheProvider.get(), databaseCacheProvider.get());
  }

  public static StringMiveRioSourceFactory create(MiveRioModule module,
      dagger.internal.Provider<InMemoryCache<String, ElraLixDetail>> inMemoryCacheProvider,
      dagger.internal.Provider<app.cache.DatabaseCache<String, ElraLixDetail>> databaseCacheProvider) {
    return new StringMiveRioSourceFactory(module, inMemoryCacheProvider, databaseCacheProvider);
  }

  /**
   * The in-memory cache goes first and the database cache second, matching
   * providesElraLixDetailRepository.
   */
  public static ReactiveCache<String, ElraLixDetail> proxyProvidesElraLixDetailRepository(
      MiveRioModule instance, InMemoryCache<String, ElraLixDetail> inMemoryCache,
      app.cache.DatabaseCache<String, ElraLixDetail> databaseCache) {
    return di.Preconditions2.checkProvidesReturn(instance.providesElraLixDetailRepository(inMemoryCache, databaseCache));
  }
}
