/*
 * Supplies the in-memory layer of MiveRioPage values keyed by Integer, the type
 * IntegerMiveRioPagerFactory takes first. get() reads a Clock2 from clockProvider on each call and
 * forwards it to the static proxyProvidesMiveRioPageInMemoryCache. That method calls the module
 * and passes the result through di.Preconditions2.checkProvidesReturn.
 */
package com.cydaza.rider.presentation.belberex.injector;

import app.injection.Clock2;

import app.cache2.InMemoryCache;

import com.cydaza.rider.domain.miverio.MiveRioPage;

public final class IntegerMiveRioStoreFactory implements di.c_2<InMemoryCache<Integer, MiveRioPage>> {
  public final MiveRioModule module;

  public final dagger.internal.Provider<Clock2> clockProvider;

  public IntegerMiveRioStoreFactory(MiveRioModule module,
      dagger.internal.Provider<Clock2> clockProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
  }

  @Override
  public InMemoryCache<Integer, MiveRioPage> get() {
    return proxyProvidesMiveRioPageInMemoryCache(module, clockProvider.get());
  }

  public static IntegerMiveRioStoreFactory create(MiveRioModule module,
      dagger.internal.Provider<Clock2> clockProvider) {
    return new IntegerMiveRioStoreFactory(module, clockProvider);
  }

  public static InMemoryCache<Integer, MiveRioPage> proxyProvidesMiveRioPageInMemoryCache(
      MiveRioModule instance, Clock2 clock) {
    return di.Preconditions2.checkProvidesReturn(instance.providesMiveRioPageInMemoryCache(clock));
  }
}
