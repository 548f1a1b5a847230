/*
 * Produces the serializer that IntegerMiveRioCacheFactory takes as its converter. get() delegates
 * to the static proxyProvidesElraLixPageDataSerializer, which calls the module method of the same
 * name and passes its result through di.Preconditions2.checkProvidesReturn. Each call to get()
 * invokes the module again.
 */
package com.cydaza.rider.presentation.belberex.injector;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.miverio.MiveRioPage;

/**
 * Supplies the CacheItemGsonAdapter for Integer keys and MiveRioPage values. Only the
 * module is involved, so get() reads no providers.
 */
public final class IntegerMiveRioRepositoryFactory implements di.c_2<CacheItemGsonAdapter<Integer, MiveRioPage>> {
  public final MiveRioModule module;

  public IntegerMiveRioRepositoryFactory(MiveRioModule module) {
    this.module = module;
  }

  @Override
  public CacheItemGsonAdapter<Integer, MiveRioPage> get() {
    return proxyProvidesElraLixPageDataSerializer(module);
  }

  public static IntegerMiveRioRepositoryFactory create(MiveRioModule module) {
    return new IntegerMiveRioRepositoryFactory(module);
  }

  public static CacheItemGsonAdapter<Integer, MiveRioPage> proxyProvidesElraLixPageDataSerializer(
      MiveRioModule instance) {
    return di.Preconditions2.checkProvidesReturn(instance.providesElraLixPageDataSerializer());
  }
}
