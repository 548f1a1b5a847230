/*
 * Builds a ReactiveCache of MiveRioPage values keyed by Integer from two layers. The first is an
 * InMemoryCache, the type IntegerMiveRioStoreFactory produces, and the second is a DatabaseCache,
 * the type IntegerMiveRioCacheFactory produces. get() resolves both layers from their providers on
 * each call and hands them to the static proxyProvidesMiveRioPageRepository, which asks the module
 * to combine them. The factory itself stores only the module and the two providers.
 */
package com.cydaza.rider.presentation.belberex.injector;

import app.cache.DatabaseCache;
import app.cache.ReactiveCache;

import app.cache2.InMemoryCache;

import com.cydaza.rider.domain.miverio.MiveRioPage;

public final class IntegerMiveRioPagerFactory implements di.c_2<ReactiveCache<Integer, MiveRioPage>> {
  public final MiveRioModule module;

  public final dagger.internal.Provider<InMemoryCache<Integer, MiveRioPage>> inMemoryCacheProvider;

  public final dagger.internal.Provider<DatabaseCache<Integer, MiveRioPage>> databaseCacheProvider;

  public IntegerMiveRioPagerFactory(MiveRioModule module,
      dagger.internal.Provider<InMemoryCache<Integer, MiveRioPage>> inMemoryCacheProvider,
      dagger.internal.Provider<DatabaseCache<Integer, MiveRioPage>> databaseCacheProvider) {
    this.module = module;
    this.inMemoryCacheProvider = inMemoryCacheProvider;
    this.databaseCacheProvider = databaseCacheProvider;
  }

  @Override
  public ReactiveCache<Integer, MiveRioPage> get() {
    // Both layers are read afresh here, so whether the layers are shared between calls depends on
    // the providers, not on this class.
    return proxyProvidesMiveRioPageRepository(module, inMemoryCacheProvider.get(), databaseCacheProvider.get());
  }

  public static IntegerMiveRioPagerFactory create(MiveRioModule module,
      dagger.internal.Provider<InMemoryCache<Integer, MiveRioPage>> inMemoryCacheProvider,
      dagger.internal.Provider<DatabaseCache<Integer, MiveRioPage>> databaseCacheProvider) {
    return new IntegerMiveRioPagerFactory(module, inMemoryCacheProvider, databaseCacheProvider);
  }

  /**
   * Mirrors the String-keyed detail version: the in-memory cache goes first and the database cache
   * second, as providesMiveRioPageRepository expects.
   */
  public static ReactiveCache<Integer, MiveRioPage> proxyProvidesMiveRioPageRepository(
      MiveRioModule instance, InMemoryCache<Integer, MiveRioPage> inMemoryCache,
      DatabaseCache<Integer, MiveRioPage> databaseCache) {
    // The combined cache goes through di.Preconditions2.checkProvidesReturn before it is returned.
    return di.Preconditions2.checkProvidesReturn(instance.providesMiveRioPageRepository(inMemoryCache, databaseCache));
  }
}
