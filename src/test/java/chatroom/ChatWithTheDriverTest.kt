package chatroom

import android.os.Looper
import app.chat5.ChatMessage
import app.chat5.ChatRoomConfiguration
import app.chat5.ChatUser
import app.chat5.Interlocutor
import app.environment2.Environment2
import app.environment2.EnvironmentName
import app.messaging2.ChatRoomService
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsReader
import app.telnotix.HermesClientProviderImpl
import chat.hermes.SharedChatModuleFactory
import hermes.client.ChatClient
import hermes.client.ChatRoom
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** Job 20 (chat with the driver): a message the rider types reaches the driver's side of the ride's chat room. */
@RunWith(RobolectricTestRunner::class)
class ChatWithTheDriverTest {

    @Test
    fun riderMessageReachesTheDriver() {
        val app = RuntimeEnvironment.getApplication()
        val noVoice = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemoteSettingsReader::class.java)) { _, m, args ->
            if (m.name == "getBooleanSetting" && args[0] == RemoteSettingKey.INAPP_VOICE_PERMISSIONS_ENABLED) false else null
        } as RemoteSettingsReader
        val hermes = HermesClientProviderImpl(app, Environment2.of(EnvironmentName.PRODUCTION), noVoice)
        val riderClient = hermes.createClient()
        val rider = ChatUser("u-rider", "Ana", "rider")
        val driver = ChatUser("d-42", "Driver", "driver")
        val chatId = "journey-" + System.nanoTime()

        // The driver's app: its own client on the same chat service, listening to the ride's room.
        val heard = mutableListOf<String?>()
        val driverClient = ChatClient(app, riderClient.configuration.copy(chatProvider = hermes.buildClientConfig()))
        val driverRoom = driverClient.openChatRoom(ChatRoomConfiguration(chatId, driver, Interlocutor(rider.id, rider.name, null, null))) { _, _ -> }
        driverClient.configuration.chatProvider.subscribe(driverRoom, object : ChatRoomService.ChatRoomListener {
            override fun onUsersUpdated(chatId: String, users: List<ChatUser>) = Unit
            override fun onMessageReceived(chatRoom: ChatRoom, message: ChatMessage) { heard += message.text }
            override fun onMessageDelivered(chatRoom: ChatRoom, message: ChatMessage) = Unit
            override fun onMessageRead(chatRoom: ChatRoom, message: ChatMessage) = Unit
        })

        val riderRoom = riderClient.openChatRoom(
            ChatRoomConfiguration(chatId, rider, Interlocutor(driver.id, driver.name, null, "+34600000000"))) { _, _ -> }
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatView::class.java)) { _, _, _ -> null } as ChatView
        val presenter = SharedChatModuleFactory.createChatPresenter(view, riderRoom)!!
        presenter.start()
        presenter.sendFreeText("  I'm at the main door ")

        val end = System.currentTimeMillis() + 10_000
        while (heard.isEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(listOf("I'm at the main door"), heard)
    }
}
