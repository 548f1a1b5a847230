/*
 * Serves as the process-wide chat entry point: initialize builds a ChatClient from a
 * ChatClientBuilder and installs an HTTP response cache, after which requireInstance hands it out.
 * Chat rooms are cached by id and reused or created under a shared lock, and openChatRoom also
 * attaches an availability listener to the room. Push data tagged for this client is shown as a
 * chat notification whose callback records the notification id as acknowledged.
 */
package hermes.client

import android.content.Context
import android.net.http.HttpResponseCache
import app.chat5.ChatRoomConfiguration
import app.utils.showChatNotification
import okhttp3.OkHttpClient
import java.io.File

open class ChatClient(
    val context: Context,
    val configuration: HermesConfiguration
) {
    /**
     * Rooms are stored under ChatRoom.chatId but looked up by configuration id, so reuse works
     * only while the two match.
     */
    val chatRooms = hashMapOf<String, ChatRoom>()
    private val acknowledgedIds = mutableSetOf<String>()

    fun markAcknowledged(id: String) {
        acknowledgedIds.add(id)
    }

    fun createChatRoom(configuration: ChatRoomConfiguration): ChatRoom {
        return ChatRoom(context, configuration, this)
    }


    fun getChatRoom(chatId: String): ChatRoom? {
        return chatRooms[chatId]
    }

    fun handleNotification(context: Context, notificationData: Map<String, String>?) {
        if (notificationData == null)
            return

        if (notificationData["click_action"] != "open-hermes")
            return

        val chatId = notificationData["chat_id"] ?: ""
        // A missing body drops the notification entirely, while a missing chat id or title falls
        // back to an empty string instead.
        val text = notificationData["body"] ?: return
        val title = notificationData["title"] ?: ""

        context.showChatNotification(
            chatId,
            text,
            title,
            configuration,
        ) {
            acknowledgeNotification(notificationData, this)
        }
    }

    /**
     * An existing room is returned with its configuration replaced, or else a new room is created
     * and stored; both happen under the companion lock, so two calls through here for one id don't
     * create two rooms.
     */
    fun getOrCreateChatRoom(chatRoomConfiguration: ChatRoomConfiguration): ChatRoom = synchronized(lock) {
        val chatRoom = getChatRoom(chatRoomConfiguration.id)
        if (chatRoom != null) {
            chatRoom.configuration = chatRoomConfiguration
            chatRoom
        } else {
            createChatRoom(chatRoomConfiguration).apply {
                chatRooms[this.chatId] = this
            }
        }
    }

    fun openChatRoom(
        chatRoomConfiguration: ChatRoomConfiguration,
        availabilityListener: (chatRoom: ChatRoom, available: Boolean) -> Unit
    ): ChatRoom {
        val chatRoom = getOrCreateChatRoom(chatRoomConfiguration)
        chatRoom.addAvailabilityListener(availabilityListener)
        return chatRoom
    }

    /**
     * Only non-null ids are ever added, so a null id returns false.
     */
    fun isAcknowledged(id: String?): Boolean {
        return acknowledgedIds.contains(id)
    }

    @JvmName("setApiUrl")
    fun setApiUrl(apiURL: String) {
        configuration.apiURL = apiURL
    }

    fun setApiClient(client: OkHttpClient) {
        configuration.httpClientProvider = (
            ApiClientHolder().apply {
                setApiClient(client)
            }
        )
    }

    private fun acknowledgeNotification(notificationData: Map<String, String>, client: ChatClient) {
        val id = notificationData["id"]

        if (id != null) {
            client.acknowledgedIds.add(id)
        }
    }

    companion object {
        private val lock = Any()
        private var instance: ChatClient? = null

        fun initialize(builder: ChatClientBuilder): ChatClient {
            // Each call builds a fresh instance with no rooms and replaces the previous one.
            this.instance = ChatClient(builder.context, builder.configuration)
            installHttpCache(builder.context)
            return requireInstance()
        }

        fun requireInstance(): ChatClient {
            return instance ?: throw IllegalAccessException("HermesClient is not initialized")
        }


        fun installHttpCache(context: Context) {
            try {
                HttpResponseCache.install(
                    File(context.cacheDir, "http"),
                    10 * 1024 * 1024 // 10 MiB
                )
            } catch (e: Exception) {
                // Failing to install the cache is ignored
            }
        }

        fun isInitialized(): Boolean {
            return instance != null
        }
    }
}
