/*
 * Builds the PersistenceStorage by resolving settings, a StorageBackend and a Context from three
 * providers and passing them to the analytics module's createManager. The component feeds it the
 * memoized backend from StorageFactory and memoizes the result as well, so analytics storage
 * shares one persistence layer.
 */
package di2;

import android.content.Context;

import analytics.model2.AnalyticsSettings;

import di.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import storage.PersistenceStorage;
import storage.StorageBackend;

public final class ManagerFactory implements Factory<PersistenceStorage> {
  public final AnalyticsModule module;

  public final Provider<AnalyticsSettings> apiProvider;

  public final Provider<StorageBackend> storageProvider;

  public final Provider<Context> contextProvider;

  public ManagerFactory(AnalyticsModule module, Provider<AnalyticsSettings> apiProvider,
      Provider<StorageBackend> storageProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PersistenceStorage get() {
    // Arguments are evaluated left to right, so the settings are resolved first, then the backend,
    // then the context. An exception from any provider stops the call before createManager runs.
    return provideManager(module, apiProvider.get(), storageProvider.get(), contextProvider.get());
  }

  public static ManagerFactory create(AnalyticsModule module,
      Provider<AnalyticsSettings> apiProvider, Provider<StorageBackend> storageProvider,
      Provider<Context> contextProvider) {
    return new ManagerFactory(module, apiProvider, storageProvider, contextProvider);
  }

  public static PersistenceStorage provideManager(AnalyticsModule module,
      AnalyticsSettings api, StorageBackend storage, Context context) {
    return Preconditions.checkNotNullFromProvides(module.createManager(api, storage, context));
  }
}
