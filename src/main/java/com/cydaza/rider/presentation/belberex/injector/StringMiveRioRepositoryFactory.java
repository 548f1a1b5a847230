package com.cydaza.rider.presentation.belberex.injector;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.miverio.ElraLixDetail;

/**
 * Supplies the CacheItemGsonAdapter for String keys and ElraLixDetail values. It needs
 * nothing but the module, so get() has no providers to read.
 */
public final class StringMiveRioRepositoryFactory implements di.c_2<CacheItemGsonAdapter<String, ElraLixDetail>> {
  public final MiveRioModule module;

  public StringMiveRioRepositoryFactory(MiveRioModule module) {
    this.module = module;
  }

  @Override
  public CacheItemGsonAdapter<String, ElraLixDetail> get() {
    return proxyProvidesElraLixDetailDataSerializer(module);
  }

  public static StringMiveRioRepositoryFactory create(MiveRioModule module) {
    return new StringMiveRioRepositoryFactory(module);
  }

  public static CacheItemGsonAdapter<String, ElraLixDetail> proxyProvidesElraLixDetailDataSerializer(
      MiveRioModule instance) {
    return di.Preconditions2.checkProvidesReturn(instance.providesElraLixDetailDataSerializer());
  }
}
