/*
 * Supplies the in-memory layer of ElraLixDetail values keyed by String, the type
 * StringMiveRioSourceFactory takes first. get() reads a Clock2 from clockProvider on each call and
 * passes it to the static proxyProvidesElraLixDetailInMemoryCache. That method calls the module
 * and returns the result through di.Preconditions2.checkProvidesReturn. This is the String-keyed
 * counterpart of IntegerMiveRioStoreFactory.
 */
package com.cydaza.rider.presentation.belberex.injector;

import app.injection.Clock2;

import app.cache2.InMemoryCache;

import com.cydaza.rider.domain.miverio.ElraLixDetail;

public final class StringMiveRioStoreFactory implements di.c_2<InMemoryCache<String, ElraLixDetail>> {
  public final MiveRioModule module;

  public final dagger.internal.Provider<Clock2> clockProvider;

  public StringMiveRioStoreFactory(MiveRioModule module,
      dagger.internal.Provider<Clock2> clockProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
  }

  @Override
  public InMemoryCache<String, ElraLixDetail> get() {
    return proxyProvidesElraLixDetailInMemoryCache(module, clockProvider.get());
  }

  public static StringMiveRioStoreFactory create(MiveRioModule module,
      dagger.internal.Provider<Clock2> clockProvider) {
    return new StringMiveRioStoreFactory(module, clockProvider);
  }

  public static InMemoryCache<String, ElraLixDetail> proxyProvidesElraLixDetailInMemoryCache(
      MiveRioModule instance, Clock2 clock) {
    return di.Preconditions2.checkProvidesReturn(instance.providesElraLixDetailInMemoryCache(clock));
  }
}
