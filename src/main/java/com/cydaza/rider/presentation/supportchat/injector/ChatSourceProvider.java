/*
 * Builds a SupportChatSessionWriter from a SupportChatSessionResource via the module's
 * provideSaveSupportChatSessionUseCase. The single static method keeps no state, and its result
 * passes through di.Preconditions2.checkProvidesReturn.
 */
package com.cydaza.rider.presentation.supportchat.injector;

import supportchat.SupportChatSessionResource;
import supportchat.SupportChatSessionWriter;

public final class ChatSourceProvider {
  public static SupportChatSessionWriter provideSource(SupportChatSessionModule instance,
      SupportChatSessionResource cache) {
    return di.Preconditions2.checkProvidesReturn(instance.provideSaveSupportChatSessionUseCase(cache));
  }
}
