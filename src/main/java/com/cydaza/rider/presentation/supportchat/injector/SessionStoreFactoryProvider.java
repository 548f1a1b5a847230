/*
 * Supplies the String-keyed InMemoryCache of SupportChatSession by passing a Clock2 from its
 * provider to the module's provideInMemoryCacheDataSource, with the result checked by
 * di.Preconditions2.checkProvidesReturn. SessionCacheProvider takes a cache of this type as its
 * second input, beside the database cache.
 */
package com.cydaza.rider.presentation.supportchat.injector;

import com.cydaza.rider.domain.support.chat.SupportChatSession;

import app.injection.Clock2;
import app.cache2.InMemoryCache;

public final class SessionStoreFactoryProvider implements di.c_2<InMemoryCache<String, SupportChatSession>> {
  public final SupportChatSessionModule module;

  public final dagger.internal.Provider<Clock2> dispatcherProvider;

  public SessionStoreFactoryProvider(SupportChatSessionModule module,
      dagger.internal.Provider<Clock2> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public InMemoryCache<String, SupportChatSession> get() {
    // The Clock2 is read on each call, not at construction.
    return provideSessionStoreFactory(module, dispatcherProvider.get());
  }

  public static SessionStoreFactoryProvider create(SupportChatSessionModule module,
      dagger.internal.Provider<Clock2> dispatcherProvider) {
    return new SessionStoreFactoryProvider(module, dispatcherProvider);
  }

  public static InMemoryCache<String, SupportChatSession> provideSessionStoreFactory(
      SupportChatSessionModule instance, Clock2 dispatcher) {
    return di.Preconditions2.checkProvidesReturn(instance.provideInMemoryCacheDataSource(dispatcher));
  }
}
