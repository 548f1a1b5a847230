/*
 * Supplies the String-keyed ReactiveCache of SupportChatSession by combining two other caches. On
 * each get() it pulls a DatabaseCache and an InMemoryCache from their providers and hands both to
 * the module's provideCacheRepository, returning the result through
 * di.Preconditions2.checkProvidesReturn. Nothing is held between calls, so each get() asks both
 * providers and the module again.
 */
package com.cydaza.rider.presentation.supportchat.injector;

import com.cydaza.rider.domain.support.chat.SupportChatSession;

import app.cache.DatabaseCache;
import app.cache.ReactiveCache;
import app.cache2.InMemoryCache;

public final class SessionCacheProvider implements di.c_2<ReactiveCache<String, SupportChatSession>> {
  public final SupportChatSessionModule module;

  public final dagger.internal.Provider<DatabaseCache<String, SupportChatSession>> cacheProvider;

  public final dagger.internal.Provider<InMemoryCache<String, SupportChatSession>> sessionStoreProvider;

  public SessionCacheProvider(SupportChatSessionModule module,
      dagger.internal.Provider<DatabaseCache<String, SupportChatSession>> cacheProvider,
      dagger.internal.Provider<InMemoryCache<String, SupportChatSession>> sessionStoreProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public ReactiveCache<String, SupportChatSession> get() {
    // Java evaluates arguments left to right, so the database cache is fetched before the
    // in-memory one, matching provideCacheRepository's parameter order.
    return provideSessionCache(module, cacheProvider.get(), sessionStoreProvider.get());
  }

  public static SessionCacheProvider create(SupportChatSessionModule module,
      dagger.internal.Provider<DatabaseCache<String, SupportChatSession>> cacheProvider,
      dagger.internal.Provider<InMemoryCache<String, SupportChatSession>> sessionStoreProvider) {
    return new SessionCacheProvider(module, cacheProvider, sessionStoreProvider);
  }

  public static ReactiveCache<String, SupportChatSession> provideSessionCache(
      SupportChatSessionModule instance, DatabaseCache<String, SupportChatSession> cache,
      InMemoryCache<String, SupportChatSession> sessionStore) {
    return di.Preconditions2.checkProvidesReturn(instance.provideCacheRepository(cache, sessionStore));
  }
}
