/*
 * Creates the StorageBackend by passing a JsonAnalyticsSerializer to the analytics module's
 * createStorage. In the component the serializer provider is ModelFactory, and this factory's
 * output is memoized and then handed to ManagerFactory.
 */
package di2;

import app.analytics.serialization.JsonAnalyticsSerializer;

import di.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import storage.StorageBackend;

public final class StorageFactory implements Factory<StorageBackend> {
  public final AnalyticsModule module;

  public final Provider<JsonAnalyticsSerializer> storeProvider;

  public StorageFactory(AnalyticsModule module, Provider<JsonAnalyticsSerializer> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public StorageBackend get() {
    return provideStorage(module, storeProvider.get());
  }

  public static StorageFactory create(AnalyticsModule module,
      Provider<JsonAnalyticsSerializer> storeProvider) {
    return new StorageFactory(module, storeProvider);
  }

  public static StorageBackend provideStorage(AnalyticsModule module,
      JsonAnalyticsSerializer store) {
    // A null backend from the module fails here with a NullPointerException instead of reaching
    // ManagerFactory.
    return Preconditions.checkNotNullFromProvides(module.createStorage(store));
  }
}
