/*
 * Has ChatModule.provideChatRoomConfiguration build a CreateChatRoomConfigurationUseCase from a
 * Context, an Environment2, a UseCase, a RemoteSettingsRepository, a UserProfileGateway and a
 * CallContextLoader of the type CallContextSessionFactory returns. Arguments go to the module in
 * the order they are received, and PlatformHelperFactory takes the result as trackerSession.
 */
package app.di4;

import android.content.Context;

import app.chatroom.CreateChatRoomConfigurationUseCase;
import app.environment2.Environment2;
import app.remotesettings2.RemoteSettingsRepository;
import account.UserProfileGateway;
import device2.UseCase;
import di.c_2;
import di.Preconditions2;
import calneRia.CallContextLoader;

public abstract class PlatformControllerFactory implements c_2<CreateChatRoomConfigurationUseCase> {
  public static CreateChatRoomConfigurationUseCase create(ChatModule instance, Context context,
      Environment2 environment, UseCase activity, RemoteSettingsRepository repository,
      UserProfileGateway configuration, CallContextLoader callContextLoader) {
    return Preconditions2.checkProvidesReturn(instance.provideChatRoomConfiguration(context, environment, activity, repository, configuration, callContextLoader));
  }
}
