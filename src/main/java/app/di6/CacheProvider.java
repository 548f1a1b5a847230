/*
 * Builds a JourneyClearer by handing a JourneyStorage to StorageModule.provideStorageReader and
 * passing the result through Preconditions2.checkProvidesReturn. The static create and
 * provideCache let callers build either the provider or the value directly. get joins them by
 * pulling the storage from the injected provider on every call.
 */
package app.di6;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import journey.JourneyClearer;
import journey.JourneyStorage;

public final class CacheProvider implements c_2<JourneyClearer> {
  public final StorageModule module;

  public final Provider<JourneyStorage> provider;

  public CacheProvider(StorageModule module, Provider<JourneyStorage> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CacheProvider create(StorageModule module,
      Provider<JourneyStorage> provider) {
    return new CacheProvider(module, provider);
  }

  public static JourneyClearer provideCache(StorageModule instance,
      JourneyStorage storage) {
    return Preconditions2.checkProvidesReturn(instance.provideStorageReader(storage));
  }

  @Override
  public JourneyClearer get() {
    return provideCache(module, provider.get());
  }
}
