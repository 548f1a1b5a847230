/*
 * Supplies the String-keyed CacheItemGsonAdapter for SupportChatSession by calling the module's
 * providesSupportChatSessionDataSerializer. That call takes no inputs, so this provider holds only
 * the module. Each get() calls the module again and passes the result through
 * di.Preconditions2.checkProvidesReturn.
 */
package com.cydaza.rider.presentation.supportchat.injector;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.support.chat.SupportChatSession;

public final class SessionRepositoryProvider implements di.c_2<CacheItemGsonAdapter<String, SupportChatSession>> {
  public final SupportChatSessionModule module;

  public SessionRepositoryProvider(SupportChatSessionModule module) {
    this.module = module;
  }

  @Override
  public CacheItemGsonAdapter<String, SupportChatSession> get() {
    return provideSessionRepository(module);
  }

  public static SessionRepositoryProvider create(SupportChatSessionModule module) {
    return new SessionRepositoryProvider(module);
  }

  public static CacheItemGsonAdapter<String, SupportChatSession> provideSessionRepository(
      SupportChatSessionModule instance) {
    return di.Preconditions2.checkProvidesReturn(instance.providesSupportChatSessionDataSerializer());
  }
}
