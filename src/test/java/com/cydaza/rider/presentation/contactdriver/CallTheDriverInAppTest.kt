package com.cydaza.rider.presentation.contactdriver

import android.Manifest
import android.content.Context
import android.os.Looper
import android.telecom.Connection
import android.telecom.TelecomManager
import android.view.View
import app.chat.toChatConfiguration
import app.quanevan.QuaneVan
import app.remotesettings2.RemoteSettingKey
import app.telecom.CallConnection
import app.voice3.EvdaVelClient
import arrived.ArrivedFragment
import chatroom.ChatWithTheDriverTest
import com.cydaza.hermes.presentation.chat.ChatActivity
import com.cydaza.rider.RiderApplication
import com.solvidor.android_core.VGClientInitConfig
import com.solvidor.clientcore.core.api.ClientConfigRegion
import com.solvidor.clientcore.core.api.LoggingLevel
import com.solvidor.voice.api.TelnoTix
import hermes.R
import hermes.client.ChatRoom
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import scheduling.applySchedulersObservable
import testsupport.AuthStack
import testsupport.NoNativePowLib
import testsupport.RiderOnServer
import testsupport.StubServer
import testsupport.awaitHome
import testsupport.hostStart
import testsupport.openHome
import testsupport.signInToStartedApp
import testsupport.startedApp
import testsupport.stateScreen
import testsupport.tapOnScreen

/**
 * Job 21 (call the driver), in-app VoIP, from the chat screen's call button: the app starts with the in-app voice
 * setting on, so its start builds the voice client (HermesClientProviderImpl -> EvdaVelClient -> DefaultServiceLocator,
 * at the server of the environment setting). The driver has arrived: the home's arrived screen opens the ride's chat
 * room with its chat controller (ChatPresenter2, which listens to the chat's events); the room starts the rider's
 * voice session with the call context's token. On the ride's chat screen the call button places the call, and Telecom
 * shows it through the app's self-managed phone account (the device: permissions granted, the account registered as
 * the voice-permission flow registers it). The driver's app is played by a voice client of the same SDK with the
 * driver's token: the invite reaches it and it answers; its hang-up ends the call at the server and on the rider's phone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = CallTheDriverInAppTest.VoiceOnApp::class,
    shadows = [NoNativePowLib::class, ChatWithTheDriverTest.PlayServicesAdvertisingId::class, CallTheDriverInAppTest.NoNativeSdpRewrite::class],
    instrumentedPackages = ["com.cydaza.powlib", "com.google.android.gms.ads.identifier", "com.solvidor.voice.utils"],
)
class CallTheDriverInAppTest {

    /**
     * The started app with the in-app voice setting switched on as the admin panel's remote-settings screen switches
     * it (a local override through RemoteSettingSaver), before the app's start steps read it.
     */
    class VoiceOnApp : RiderApplication() {
        override fun onCreate() {
            hostStart(this)
            super.onCreate()
        }

        override fun createAppComponent() = super.createAppComponent().apply {
            remoteSettingSaver.saveSetting(RemoteSettingKey.INAPP_VOICE_PERMISSIONS_ENABLED.key, "true").blockingAwait()
        }
    }

    /** The voice SDK's native library is not on the JVM: its description rewrite leaves the description as it is. */
    @Implements(className = "com.solvidor.voice.utils.MediaUtils")
    class NoNativeSdpRewrite {
        @Implementation
        fun nativeModifySDP(sdp: String): String = sdp
    }

    @Test
    fun chatCallButtonCallsTheDriverWhoAnswers() {
        val rider = RiderOnServer()
        val journeyId = rider.orderRide()
        rider.moveTo(journeyId, "hired")
        val graph = signInToStartedApp(rider.token)
        assertTrue("the app's start built the voice client", EvdaVelClient.isInitialized())
        // The device: the call permissions granted, Telecom lets self-managed calls out, and the app's phone account
        // registered (EvdaVelPermissionManager.disconnectTelnoTix, the voice-permission flow's step).
        shadowOf(startedApp).grantPermissions(Manifest.permission.MANAGE_OWN_CALLS, Manifest.permission.RECORD_AUDIO)
        val telecom = shadowOf(startedApp.getSystemService(Context.TELECOM_SERVICE) as TelecomManager)
        telecom.setIsOutgoingCallPermitted(true)
        EvdaVelClient.requireInstance().registerPhoneAccount()

        // The home follows the ride to the arrived screen, whose chat controller (ChatPresenter2) opens the ride's room.
        val home = openHome()
        rider.moveTo(journeyId, "arrived")
        awaitHome("the arrived screen", seconds = 30) { home.stateScreen is ArrivedFragment }
        var ride: QuaneVan? = null
        graph.quaneVanStream.streamForJourney(journeyId).subscribe({ if (it.driver != null) ride = it }, {})
        awaitHome("the ride with its driver") { ride != null }
        // The ride's room, as the contact button has it (the one the arrived screen's controller opened).
        var room: ChatRoom? = null
        graph.chatRoomHermesUseCase.create2(ride!!.toChatConfiguration()).applySchedulersObservable(graph.schedulerProvider)
            .subscribe({ room = it.first }, {})
        awaitHome("the rider's voice session", seconds = 30) { room?.canOpenChat == true }
        val driverId = room!!.configuration.interlocutor.id

        // The driver's app: its voice session, and the invite that reaches it.
        val driverToken = AuthStack.call("POST", "__test/voice/driver_token", JSONObject().put("journey_id", journeyId)).getString("token")
        val driverVoice = TelnoTix.createClient(startedApp, VGClientInitConfig(LoggingLevel.Error, region = ClientConfigRegion.US).apply {
            apiUrl = StubServer.url.trimEnd('/'); websocketUrl = apiUrl; enableWebsocketInvites = true
        })
        val invites = ConcurrentHashMap<String, String>()
        driverVoice.setCallInviteListener { callId, from, _ -> invites[callId] = from }
        val session = ConcurrentHashMap<String, Any>()
        driverVoice.createSession(driverToken) { error, id -> session["result"] = error ?: id!! }
        awaitHome("the driver's voice session") { session.isNotEmpty() }

        // The ride's chat screen, opened as the contact button opens it (ChatController.contactDriver); its call button.
        graph.chatController.contactDriver(ride, room)
        awaitHome("the chat screen") { shadowOf(startedApp).peekNextStartedActivity() != null }
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(startedApp).nextStartedActivity).setup().get()
        val callButton = chat.requireViewById<View>(R.id.imageViewChatPhoneButton)
        assertEquals(View.VISIBLE, callButton.visibility)
        // The rider looks at the chat a moment (the button drops taps in the first 500 ms of the device's clock).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        callButton.tapOnScreen()

        awaitHome("the invite at the driver's side", seconds = 30) { invites.isNotEmpty() }
        val riderId = startedApp.appComponent.appUserManager.getCurrentUser()!!.id
        val call = calls().single { it.getString("to") == driverId }
        assertEquals(riderId, call.getString("from"))
        assertEquals(1, call.getInt("invites_delivered"))
        assertEquals(riderId, invites.values.single())
        assertEquals("ringing", callState(call))
        // The rider's phone: Telecom (its own thread on a device) asks the app's connection service for the call.
        awaitHome("the call at the rider's Telecom") { telecom.allOutgoingCalls.isNotEmpty() }
        val connection = telecom.allowOutgoingCall(telecom.lastOutgoingCall) as CallConnection
        assertEquals(Connection.STATE_DIALING, connection.state)
        assertTrue("a second tap places no call", room!!.hasActiveSession)

        // The driver answers, then hangs up: the server joins the driver to the call, then ends it, on both phones.
        val answered = ConcurrentHashMap<String, Any>()
        driverVoice.answer(invites.keys.single()) { error -> answered["result"] = error ?: "ok" }
        awaitHome("the driver's answer", seconds = 30) { answered.isNotEmpty() }
        assertEquals("ok", answered["result"])
        assertEquals("answered", callState(call))
        driverVoice.hangup(invites.keys.single()) { }
        awaitHome("the call's end at the rider's phone", seconds = 30) { connection.state == Connection.STATE_DISCONNECTED }
        assertEquals("ended", callState(call))
        driverVoice.deleteSession { }
        chat.finish()
        home.finish()
    }

    private val http = OkHttpClient()

    private fun calls() = http.newCall(Request.Builder().url(StubServer.url + "__test/voice/calls").build()).execute()
        .use { JSONArray(it.body!!.string()) }.let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

    private fun callState(call: JSONObject) = calls().single { it.getString("knocking_id") == call.getString("knocking_id") }.getString("state")
}
