package com.cydaza.rider.presentation.supportchat

import android.net.Uri
import app.bootstrap.AppInitState
import app.cache.DatabaseHelper
import app.chat.injector.SupportChatLauncher
import app.deeplink2.SupportChatDeeplinkHandler
import app.di7.ApplicationBootstrapModule
import app.injection.SystemClock2
import com.cydaza.rider.presentation.supportchat.injector.SupportChatSessionModule
import com.cydaza.rider.presentation.supportchat.injector.ViewModelModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.InPlaceSchedulers
import testsupport.quietAnalytics

/** Job 44 (support chat): a chat opened from a /support-chat link is kept, and "resume last session" reopens it. */
@RunWith(RobolectricTestRunner::class)
class SupportChatTest {

    @Test
    fun chatOpenedFromALinkIsReopenedFromTheLastSession() {
        val app = RuntimeEnvironment.getApplication()
        ApplicationBootstrapModule().provideZendeskMessagingBootstrap().initialize(app)
        val sessions = SupportChatSessionModule()
        val clock = SystemClock2()
        val resource = sessions.provideSupportChatSessionResource(sessions.provideCacheRepository(
            sessions.provideDatabaseCacheDataSource(DatabaseHelper(app, "support-chat-test"),
                sessions.providesSupportChatSessionDataSerializer(), clock),
            sessions.provideInMemoryCacheDataSource(clock)))
        val zendesk = ViewModelModule().provideSupportChatManager(quietAnalytics, SupportChatActivity())
        // What the screen hands to the chat SDK, each time it opens a chat.
        val opened = mutableListOf<SupportChatMetadata>()
        val launcher = object : SupportChatLauncher {
            override fun launch(chatMetadata: SupportChatMetadata, onChatStarted: (Boolean) -> Unit) {
                opened += chatMetadata
                zendesk.launch(chatMetadata, onChatStarted)
            }
        }
        fun screen() = ViewModelModule().provideSupportChatViewModel(sessions.provideSaveSupportChatSessionUseCase(resource),
            sessions.provideGetLastSupportChatSessionUseCase(resource), quietAnalytics, launcher, InPlaceSchedulers) as SupportChatViewModel

        val config = """{"tags":["lost_item"],"visitorInfo":{"name":"Ana","email":"ana@rider.test","phone":"+34600100200",""" +
            """"chatReason":"I left my bag"},"messagingToken":"jwt-123"}"""
        val link = SupportChatDeeplinkHandler().parseLink(
            Uri.parse("https://cydaza.com/support-chat").buildUpon().appendQueryParameter("chat_config", config).build())!!
        screen().startSupportChat((link.data as SupportChatAction2.LoadMetadata).metadata)

        val resume = SupportChatDeeplinkHandler().parseLink(Uri.parse("https://cydaza.com/support-chat?resume_last_session=true"))!!
        assertEquals(SupportChatAction2.LoadLastSession, resume.data)
        screen().loadLastSession()

        assertEquals(2, opened.size)
        assertEquals(opened[0], opened[1])
        assertEquals("jwt-123", opened[1].messagingToken)
        assertEquals(listOf("lost_item"), opened[1].tags)
        assertEquals("I left my bag", opened[1].visitorInfo.chatReason)
        assertEquals(true, AppInitState.isInitialized())
    }
}
