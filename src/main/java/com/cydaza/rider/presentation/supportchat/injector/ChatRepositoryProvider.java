/*
 * Builds a SupportChatSessionFetcher by passing the given SupportChatSessionResource to the
 * module's provideGetLastSupportChatSessionUseCase and returning it through
 * di.Preconditions2.checkProvidesReturn.
 */
package com.cydaza.rider.presentation.supportchat.injector;

import supportchat.SupportChatSessionFetcher;
import supportchat.SupportChatSessionResource;

public final class ChatRepositoryProvider {
  public static SupportChatSessionFetcher provideRepository(SupportChatSessionModule instance,
      SupportChatSessionResource cache) {
    return di.Preconditions2.checkProvidesReturn(instance.provideGetLastSupportChatSessionUseCase(cache));
  }
}
