/*
 * Supplies a MiveRioResource built by MiveRioModule from a MiveRioApi plus two ReactiveCache
 * instances, one keyed by String holding ElraLixDetail and one keyed by Integer holding
 * MiveRioPage. It offers both the static provide, for callers that already hold the three values,
 * and a provider-backed get for graph wiring, while create is the static equivalent of the
 * constructor.
 */
package com.cydaza.rider.presentation.belberex.injector;

import com.cydaza.rider.domain.miverio.ElraLixDetail;
import com.cydaza.rider.domain.miverio.MiveRioPage;

import app.cache.ReactiveCache;

import app.miverio.MiveRioApi;
import app.miverio.MiveRioResource;

/**
 * Builds the MiveRioResource from three inputs resolved on demand. Nothing is cached
 * here, so every get() calls the module method again.
 */
public final class MiveRioUseCaseFactory implements di.c_2<MiveRioResource> {
  public final MiveRioModule module;
  /**
   * Despite its name this supplies the MiveRioApi that reaches provide as journeysApi.
   */
  public final dagger.internal.Provider<MiveRioApi> journeysProvider;
  public final dagger.internal.Provider<ReactiveCache<String, ElraLixDetail>> detailsCacheProvider;
  public final dagger.internal.Provider<ReactiveCache<Integer, MiveRioPage>> pagesCacheProvider;

  public MiveRioUseCaseFactory(MiveRioModule module,
      dagger.internal.Provider<MiveRioApi> journeysProvider,
      dagger.internal.Provider<ReactiveCache<String, ElraLixDetail>> detailsCacheProvider,
      dagger.internal.Provider<ReactiveCache<Integer, MiveRioPage>> pagesCacheProvider) {
    this.module = module;
    this.journeysProvider = journeysProvider;
    this.detailsCacheProvider = detailsCacheProvider;
    this.pagesCacheProvider = pagesCacheProvider;
  }

  public static MiveRioUseCaseFactory create(MiveRioModule module,
      dagger.internal.Provider<MiveRioApi> journeysProvider,
      dagger.internal.Provider<ReactiveCache<String, ElraLixDetail>> detailsCacheProvider,
      dagger.internal.Provider<ReactiveCache<Integer, MiveRioPage>> pagesCacheProvider) {
    return new MiveRioUseCaseFactory(module, journeysProvider, detailsCacheProvider, pagesCacheProvider);
  }

  public static MiveRioResource provide(MiveRioModule module,
      MiveRioApi journeysApi,
      ReactiveCache<String, ElraLixDetail> detailsCache,
      ReactiveCache<Integer, MiveRioPage> pagesCache) {
    return di.Preconditions2.checkProvidesReturn(module.providesMiveRioResource(journeysApi, detailsCache, pagesCache));
  }

  /**
   * Each call pulls a value from all three providers in field order before the module builds the
   * resource, so whether results are shared depends on those providers and the module.
   */
  @Override public MiveRioResource get() {
    return provide(module, journeysProvider.get(), detailsCacheProvider.get(), pagesCacheProvider.get());
  }
}
