/*
 * Has ChatModule.provideChatRoom build a ChatRoomHermesUseCase from a HermesClientProvider, the
 * chat room configuration use case, an ApiClient, a SchedulerProvider2 and an Environment2. The
 * first two inputs match the types AppDatabaseFactory and PlatformControllerFactory return.
 */
package app.di4;

import app.chatroom.ChatRoomHermesUseCase;
import app.chatroom.CreateChatRoomConfigurationUseCase;
import app.environment2.Environment2;
import app.telnotix.HermesClientProvider;
import api.ApiClient;
import di.c_2;
import di.Preconditions2;
import scheduling.SchedulerProvider2;

public abstract class PlatformHelperFactory implements c_2<ChatRoomHermesUseCase> {
  public static ChatRoomHermesUseCase create(ChatModule instance, HermesClientProvider controller,
      CreateChatRoomConfigurationUseCase trackerSession, ApiClient client,
      SchedulerProvider2 schedulers, Environment2 environment) {
    return Preconditions2.checkProvidesReturn(instance.provideChatRoom(controller, trackerSession, client, schedulers, environment));
  }
}
