package com.cydaza.rider.presentation.supportchat

import android.content.Intent
import android.net.Uri
import app.deeplink2.SupportChatDeeplinkHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.signInToStartedApp
import testsupport.startedApp

/**
 * Job 44 (support chat): in the started app, a chat opened from a /support-chat link is kept as the rider's last
 * session, and a "resume last session" link opens the chat screen on it. The chat SDK's stand-in refuses sign-in
 * (README), so each chat screen closes once the chat is handed to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class SupportChatTest {

    @Test
    fun chatOpenedFromALinkIsKeptAndReopenedFromTheLastSession() {
        val graph = signInToStartedApp(RiderOnStub.signUp().token)
        /** The chat screen as a link opens it: the link's state saved for the signed-in rider (AppLinkNavigator.openDestination). */
        fun openLink(uri: Uri): SupportChatActivity {
            val link = SupportChatDeeplinkHandler().parseLink(uri)!!
            graph.viewStateSink.saveViewState(link.destination.stateViewClass, link.data!!)
            val screen = Robolectric.buildActivity(SupportChatActivity::class.java, Intent(startedApp, SupportChatActivity::class.java)).setup().get()
            AuthStack.awaitMain("the chat handed over") { screen.isFinishing }
            return screen
        }

        val config = """{"tags":["lost_item"],"visitorInfo":{"name":"Ana","email":"ana@rider.test","phone":"+34600100200",""" +
            """"chatReason":"I left my bag"},"messagingToken":"jwt-123"}"""
        openLink(Uri.parse("https://cydaza.com/support-chat").buildUpon().appendQueryParameter("chat_config", config).build())

        val kept = graph.supportChatSessionFetcher().blockingFirst().metadata!!
        assertEquals("jwt-123", kept.messagingToken)
        assertEquals(listOf("lost_item"), kept.tags)
        assertEquals("I left my bag", kept.visitorInfo.chatReason)
        assertTrue(openLink(Uri.parse("https://cydaza.com/support-chat?resume_last_session=true")).isFinishing)
    }
}
