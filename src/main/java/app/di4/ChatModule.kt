/*
 * Dagger bindings for chat: a chat room configuration, a chat controller and a chat room use case.
 * None is scoped, so Dagger calls the provider again for each injection.
 */
package app.di4

import android.content.Context
import account.UserProfileGateway
import analytics2.AnalyticsTracker
import api.ApiClient
import app.chatroom.ChatController
import app.chatroom.ChatRoomHermesUseCase
import app.chatroom.ChatRoomHermesUseCaseImpl
import app.chatroom.CreateChatRoomConfigurationUseCase
import app.chatroom.CreateChatRoomConfigurationUseCaseImpl
import app.chatroom.DriverContactHandler
import device2.UseCase
import app.environment2.Environment2
import calneRia.CallContextLoader
import app.remotesettings2.RemoteSettingsRepository
import scheduling.SchedulerProvider2
import app.telnotix.HermesClientProvider
import dagger.Module
import dagger.Provides

@Module
class ChatModule {

  /**
   * Passes the injected UseCase as the constructor's getDeviceUseCase argument; every other
   * argument keeps its name.
   */
  @Provides
  fun provideChatRoomConfiguration(
    context: Context,
    environment: Environment2,
    getDeviceInstallationDataUseCase: UseCase,
    remoteSettingsResource: RemoteSettingsRepository,
    getSessionsUseCase: UserProfileGateway,
    getCallContextUseCase: CallContextLoader,
  ): CreateChatRoomConfigurationUseCase = CreateChatRoomConfigurationUseCaseImpl(
      context = context,
      environment = environment,
      remoteSettingsResource = remoteSettingsResource,
      getDeviceUseCase = getDeviceInstallationDataUseCase,
      getSessionsUseCase = getSessionsUseCase,
      getCallContextUseCase = getCallContextUseCase
    )

  /**
   * Each ChatController request gets a new DriverContactHandler built from the context, the Hermes
   * client provider and the analytics tracker.
   */
  @Provides
  fun provideChatClient(
    context: Context,
    hermesClientWrapper: HermesClientProvider,
    analyticsService: AnalyticsTracker
  ): ChatController =
    DriverContactHandler(context, hermesClientWrapper, analyticsService)

  /**
   * Dagger fills createChatRoomConfigurationUseCase from provideChatRoomConfiguration above, so
   * each chat room use case gets its own configuration use case, while CoreModule binds
   * HermesClientProvider as a singleton.
   */
  @Provides
  fun provideChatRoom(
    hermesClientWrapper: HermesClientProvider,
    createChatRoomConfigurationUseCase: CreateChatRoomConfigurationUseCase,
    cydazaApiClient: ApiClient,
    threadScheduler: SchedulerProvider2,
    environment: Environment2
  ): ChatRoomHermesUseCase = ChatRoomHermesUseCaseImpl(
    hermesClientWrapper = hermesClientWrapper,
    createChatRoomConfigurationUseCase = createChatRoomConfigurationUseCase,
    cydazaApiClient = cydazaApiClient,
    environment = environment,
    threadScheduler = threadScheduler
  )

}
