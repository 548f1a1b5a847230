/*
 * Opens a Hermes chat room from chat configuration state and streams each (room, canRetry) pair
 * that the client reports. create2 first points the lazily obtained Hermes client at the API
 * client and the server URL. It then asks CreateChatRoomConfigurationUseCase for a
 * ChatRoomConfiguration and flat-maps each one into a room-opening observable that is observed on
 * the background scheduler.
 */
package app.chatroom

import api.ApiClient
import app.chat.QuaneVanForChatConfiguration
import app.chat5.ChatRoomConfiguration
import app.environment2.Environment2
import app.telnotix.HermesClientProvider
import hermes.client.ChatRoom
import logging3.logger
import app.rxutil.emitNext
import scheduling.SchedulerProvider2
import scheduling.observeOnBackgroundObservable
import io.reactivex.Observable as r_2

class ChatRoomHermesUseCaseImpl(
        private val hermesClientWrapper: HermesClientProvider,
        private val createChatRoomConfigurationUseCase: CreateChatRoomConfigurationUseCase,
        private val cydazaApiClient: ApiClient,
        private val environment: Environment2,
        private val threadScheduler: SchedulerProvider2
) : ChatRoomHermesUseCase {

    /**
     * The instance is fetched from the provider on first use, not at construction, and later calls
     * reuse the same instance.
     */
    private val hermes by lazy { hermesClientWrapper.getInstance() }

    override fun create2(
            stateForChatConfiguration: QuaneVanForChatConfiguration
    ): r_2<Pair<ChatRoom, Boolean>> {
        // The client and URL are set again on every call, before any configuration is built, so
        // each room opens with the current environment URL.
        hermes.setApiClient(cydazaApiClient.client)
        hermes.setApiUrl(environment.serverApiUrl)
        return createChatRoomConfigurationUseCase
                .create(stateForChatConfiguration)
                .flatMap {
                    initializeHermesChatRoom(it)
                }
    }

    private fun initializeHermesChatRoom(
            it: ChatRoomConfiguration
    ): r_2<Pair<ChatRoom, Boolean>> = try {
        // openChatRoom is called only when this observable is subscribed, and each callback
        // invocation is forwarded as one item.
        r_2.create<Pair<ChatRoom, Boolean>> { emitter ->
            hermes.openChatRoom(it) { chatRoom, canRetry ->
                emitter.emitNext(chatRoom to canRetry)
            }
        }.observeOnBackgroundObservable(threadScheduler)
    } catch (e: Exception) {
        logger().error(e, "Error initializing Hermes with ChatRoomConfiguration")
        r_2.error(e)
    }
}
