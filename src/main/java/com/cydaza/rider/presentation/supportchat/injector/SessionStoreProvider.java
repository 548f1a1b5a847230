/*
 * Supplies the String-keyed DatabaseCache of SupportChatSession from three inputs: a
 * DatabaseHelper, a CacheItemGsonAdapter of the type SessionRepositoryProvider supplies, and a
 * Clock2. Each get() reads all three providers and passes them to the module's
 * provideDatabaseCacheDataSource, returning the result through
 * di.Preconditions2.checkProvidesReturn. By type, the cache it yields is the first input of
 * SessionCacheProvider, whose ReactiveCache in turn feeds SessionServiceProvider.
 */
package com.cydaza.rider.presentation.supportchat.injector;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.support.chat.SupportChatSession;

import app.cache.DatabaseCache;
import app.cache.DatabaseHelper;
import app.injection.Clock2;

public final class SessionStoreProvider implements di.c_2<DatabaseCache<String, SupportChatSession>> {
  public final SupportChatSessionModule module;

  public final dagger.internal.Provider<DatabaseHelper> configProvider;

  public final dagger.internal.Provider<CacheItemGsonAdapter<String, SupportChatSession>> repositoryProvider;

  public final dagger.internal.Provider<Clock2> dispatcherProvider;

  public SessionStoreProvider(SupportChatSessionModule module,
      dagger.internal.Provider<DatabaseHelper> configProvider,
      dagger.internal.Provider<CacheItemGsonAdapter<String, SupportChatSession>> repositoryProvider,
      dagger.internal.Provider<Clock2> dispatcherProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DatabaseCache<String, SupportChatSession> get() {
    // Providers are read in the order config, repository, dispatcher. An exception from any of
    // them stops the call before the module is reached.
    return provideSessionStore(module, configProvider.get(), repositoryProvider.get(), dispatcherProvider.get());
  }

  public static SessionStoreProvider create(SupportChatSessionModule module,
      dagger.internal.Provider<DatabaseHelper> configProvider,
      dagger.internal.Provider<CacheItemGsonAdapter<String, SupportChatSession>> repositoryProvider,
      dagger.internal.Provider<Clock2> dispatcherProvider) {
    return new SessionStoreProvider(module, configProvider, repositoryProvider, dispatcherProvider);
  }

  public static DatabaseCache<String, SupportChatSession> provideSessionStore(
      SupportChatSessionModule instance, DatabaseHelper config,
      CacheItemGsonAdapter<String, SupportChatSession> repository, Clock2 dispatcher) {
    return di.Preconditions2.checkProvidesReturn(instance.provideDatabaseCacheDataSource(config, repository, dispatcher));
  }
}
