/*
 * Turns the ReactiveCache of SupportChatSession into a SupportChatSessionResource. get() reads the
 * cache from its provider and passes it to the module's provideSupportChatSessionResource,
 * returning the result through di.Preconditions2.checkProvidesReturn. That resource type is the
 * input ChatRepositoryProvider and ChatSourceProvider take to build the session fetcher and
 * writer.
 */
package com.cydaza.rider.presentation.supportchat.injector;

import com.cydaza.rider.domain.support.chat.SupportChatSession;

import app.cache.ReactiveCache;
import supportchat.SupportChatSessionResource;

public final class SessionServiceProvider implements di.c_2<SupportChatSessionResource> {
  public final SupportChatSessionModule module;

  public final dagger.internal.Provider<ReactiveCache<String, SupportChatSession>> cacheProvider;

  public SessionServiceProvider(SupportChatSessionModule module,
      dagger.internal.Provider<ReactiveCache<String, SupportChatSession>> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public SupportChatSessionResource get() {
    return provideSessionService(module, cacheProvider.get());
  }

  public static SessionServiceProvider create(SupportChatSessionModule module,
      dagger.internal.Provider<ReactiveCache<String, SupportChatSession>> cacheProvider) {
    return new SessionServiceProvider(module, cacheProvider);
  }

  public static SupportChatSessionResource provideSessionService(SupportChatSessionModule instance,
      ReactiveCache<String, SupportChatSession> cache) {
    return di.Preconditions2.checkProvidesReturn(instance.provideSupportChatSessionResource(cache));
  }
}
