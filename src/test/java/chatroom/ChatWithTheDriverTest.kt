/*
 * Runs the chat screens inside the started app against a live chat service. The first test orders
 * a ride and waits for a driver, then opens the ride's room through the chat use case. It then
 * builds a second chat client acting as the driver, subscribes it to the room, and checks that
 * text typed and sent from ChatActivity arrives trimmed. The second test hands an open chat screen
 * an intent for another room and checks that the title and messages follow the new room. The third
 * checks that a disclaimer action is shown. The Play services shadow supplies a fixed advertising
 * id for the chat's rider.
 */
package chatroom

import android.app.ComponentCaller
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import app.chat5.ChatActionConfiguration
import app.chat5.ChatUiAction
import app.chat.toChatConfiguration
import app.chat5.ChatMessage
import app.chat5.ChatRoomConfiguration
import app.chat5.ChatUser
import app.chat5.Interlocutor
import app.messaging2.ChatRoomService
import app.telnotix.HermesClientProviderImpl
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.cydaza.hermes.presentation.chat.ChatActivity
import hermes.R
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import hermes.client.ChatClient
import hermes.client.ChatRoom
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import scheduling.applySchedulersObservable
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnServer
import testsupport.shownTexts
import testsupport.signInToStartedApp
import testsupport.startedApp
import testsupport.tapOnScreen

/** Job 20 (chat with the driver): in the started app, a message the rider types on the ride's chat screen reaches the driver's side of the room. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = HostedRiderApplication::class,
    shadows = [NoNativePowLib::class, ChatWithTheDriverTest.PlayServicesAdvertisingId::class],
    instrumentedPackages = ["com.cydaza.powlib", "com.google.android.gms.ads.identifier"],
)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the chat client is one for the process: the ride's chat, opened through it, comes first
class ChatWithTheDriverTest {

    /** The device's Play services: the chat's rider comes with the installation, which carries the advertising id. */
    @Implements(AdvertisingIdClient::class)
    class PlayServicesAdvertisingId {
        /**
         * Robolectric calls this in place of the static getAdvertisingIdInfo, so it must be a
         * JvmStatic companion member. The id is fixed, and limit-ad-tracking is false.
         */
        companion object {
            @JvmStatic
            @Implementation
            fun getAdvertisingIdInfo(context: Context): AdvertisingIdClient.Info = AdvertisingIdClient.Info("ad-0001", false)
        }
    }

    @Test
    fun riderMessageReachesTheDriver() {
        val rider = RiderOnServer()
        val journeyId = rider.orderRide()
        // The ride reaches the hired state on the server before sign-in, so the app's stream can
        // report it with a driver.
        rider.moveTo(journeyId, "hired")
        val graph = signInToStartedApp(rider.token)
        val home = Robolectric.buildActivity(JourneyBaseActivity::class.java).setup().get()
        var ride: app.quanevan.QuaneVan? = null
        // Keeps the latest update that has a driver. Errors are dropped, so a failing stream shows
        // up as the wait below timing out.
        graph.quaneVanStream.streamForJourney(journeyId).subscribe({ if (it.driver != null) ride = it }, {})
        // Twenty seconds, longer than the other waits, gives the ride time to get its driver.
        AuthStack.awaitMain("the hired ride", seconds = 20) { ride != null }

        // The hired state's contact button (ChatPresenter2.initializeChat on its schedulers, then dismissChat): the ride's room, opened.
        var room: ChatRoom? = null
        // Runs the use case on the app's schedulers as the presenter would. Only the room, the
        // first of the returned pair, is kept.
        graph.chatRoomHermesUseCase.create2(ride!!.toChatConfiguration()).applySchedulersObservable(graph.schedulerProvider)
            .subscribe({ room = it.first }, {})
        AuthStack.awaitMain("the ride's chat room") { room != null }

        // The driver's app: its own client on the same chat service, listening to the ride's room.
        val heard = mutableListOf<String?>()
        val riderUser = room!!.configuration.user
        // The driver gets a client of its own, built from the app client's configuration but with
        // a chat provider newly built by the app's provider, so its subscription is separate from
        // the rider's.
        val driverClient = ChatClient(startedApp, ChatClient.requireInstance().configuration.copy(
            chatProvider = (startedApp.appComponent.hermesClientProvider as HermesClientProviderImpl).buildClientConfig()))
        // The roles are swapped: the driver's user is the rider room's interlocutor, and its
        // interlocutor is the rider.
        val driverRoom = driverClient.openChatRoom(ChatRoomConfiguration(room!!.chatId, ChatUser(room!!.configuration.interlocutor.id, "Driver", "driver"),
            Interlocutor(riderUser.id, riderUser.name, null, null))) { _, _ -> }
        driverClient.configuration.chatProvider.subscribe(driverRoom, object : ChatRoomService.ChatRoomListener {
            override fun onUsersUpdated(chatId: String, users: List<ChatUser>) = Unit
            override fun onMessageReceived(chatRoom: ChatRoom, message: ChatMessage) { heard += message.text }
            override fun onMessageDelivered(chatRoom: ChatRoom, message: ChatMessage) = Unit
            override fun onMessageRead(chatRoom: ChatRoom, message: ChatMessage) = Unit
        })
        // contactDriver starts ChatActivity, and that start is awaited and checked next.
        graph.chatController.contactDriver(ride, room)
        AuthStack.awaitMain("the chat screen") { shadowOf(startedApp).peekNextStartedActivity() != null }
        val opened = shadowOf(startedApp).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, opened.component?.className)

        val chat = Robolectric.buildActivity(ChatActivity::class.java, opened).setup().get()
        // The leading and trailing spaces check that the message is trimmed before it is sent.
        chat.requireViewById<EditText>(R.id.editTextChatMessage).setText("  I'm at the main door ")
        chat.requireViewById<android.view.View>(R.id.buttonSendMessage).tapOnScreen()

        AuthStack.awaitMain("the driver to hear it") { heard.isNotEmpty() }
        // Exactly one message arrives, with the spaces stripped.
        assertEquals(listOf("I'm at the main door"), heard)
        home.finish()
    }

    /**
     * ChatActivity finds its room from this extra, which holds the room's id.
     */
    private fun chatOf(room: ChatRoom) = Intent(startedApp, ChatActivity::class.java).putExtra("CHAT_ROOM_ID_PARAM", room.chatId)

    @Test
    fun secondRideChatOpenedOnTheChatScreenShowsThatRide() {
        signInToStartedApp(RiderOnServer().token)
        val client = startedApp.appComponent.hermesClientProvider.getInstance()
        val rider = ChatUser("rider-b", "Rider", "rider")
        // Two rooms whose drivers have different names, so the title shows which room the screen
        // is on.
        val first = client.getOrCreateChatRoom(ChatRoomConfiguration("first-ride", rider, Interlocutor("driver-a", "Ana", null, null)))
        val second = client.getOrCreateChatRoom(ChatRoomConfiguration("second-ride", rider, Interlocutor("driver-b", "Bruno", null, null)))
        val screen = Robolectric.buildActivity(ChatActivity::class.java, chatOf(first)).setup()

        // Android 15 hands the open screen the second ride's chat with its caller (Instrumentation.callActivityOnNewIntent).
        screen.pause()
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(screen.get(), chatOf(second), ComponentCaller(null, null))
        screen.resume()
        // The title now shows the second room's interlocutor.
        assertEquals("Bruno", screen.get().requireViewById<TextView>(R.id.textViewChatName).text.toString())

        // A message in the first ride's chat stays out of the second's.
        val heard = mutableListOf<String?>()
        first.clientConfiguration.chatProvider.subscribe(first, object : ChatRoomService.ChatRoomListener {
            override fun onUsersUpdated(chatId: String, users: List<ChatUser>) = Unit
            override fun onMessageReceived(chatRoom: ChatRoom, message: ChatMessage) { heard += message.text }
            override fun onMessageDelivered(chatRoom: ChatRoom, message: ChatMessage) = Unit
            override fun onMessageRead(chatRoom: ChatRoom, message: ChatMessage) = Unit
        })
        // Sent on the first room's provider, the room the screen has just left.
        first.clientConfiguration.chatProvider.sendMessage(first.chatId, ChatMessage(text = "Wait for me", user = rider, interlocutorId = "driver-a")) {}
        AuthStack.awaitMain("the first ride's message") { heard.isNotEmpty() }
        // Ten 16 ms frames let the screen draw anything it would show before the check that it
        // does not.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        assertFalse(screen.get().shownTexts().contains("Wait for me"))
        // Torn down in lifecycle order, so the screen does not outlive the test.
        screen.pause().stop().destroy()
    }

    @Test
    fun showsTheHotHireRideDisclaimer() {
        signInToStartedApp(RiderOnServer().token)
        val client = startedApp.appComponent.hermesClientProvider.getInstance()
        // A hot-hire ride's room as CreateChatRoomConfigurationUseCaseImpl builds it, its calls off as ChatPresenter2 sets them (isCallingAllowed).
        val title = startedApp.getString(com.cydaza.rider.R.string.hot_hire_chat_disclaimer_title)
        // The disclaimer comes as a custom action in the room's configuration. Its title is read
        // from the app's resources, so the text compared is the one shown.
        val room = client.getOrCreateChatRoom(ChatRoomConfiguration("hot-hire-ride", ChatUser("rider-h", "Rider", "rider"), Interlocutor("driver-h", "Driver", null, null),
            customActionConfiguration = listOf(ChatActionConfiguration.DefaultChatActionConfiguration(listOf(ChatUiAction.ShowDisclaimer(title))))))
        room.ready = false

        val chat = Robolectric.buildActivity(ChatActivity::class.java, chatOf(room)).setup()
        // shownTexts collects the texts on the screen, and the disclaimer's title must be among
        // them.
        assertTrue(chat.get().shownTexts().contains(title))
        chat.pause().stop().destroy()
    }
}
