package com.cydaza.hermes.domain.extension

import android.app.Activity
import android.text.Spanned
import android.text.style.URLSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.adapter.ItemAdapter
import app.chat5.ChatMessage
import app.chat5.ChatUser
import app.chat5.MessageSuggestion
import app.chat5.MessageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.LinkColors

/**
 * Job 20 (chat with the driver): the rules the chat room, the Firebase provider and the chat presenter read a message by:
 * its shown text, who sent it, whether a report of the other side is hidden, and the phone links of a shown message.
 */
@RunWith(RobolectricTestRunner::class)
class ChatMessageExtensionsTest {

    private val rider = ChatUser("rider-1", "Ana", "cydaza_rider")
    private val driver = ChatUser("driver-1", "Luis", "cydaza_driver")

    @Test
    fun freeTextIsShownAndASuggestionShowsItsOwnText() {
        assertEquals("On my way", ChatMessage(text = "On my way", user = rider, interlocutorId = driver.id).getMessageText())
        // A picked suggestion is shown by its text, whatever text the message carries beside it.
        val suggested = ChatMessage(text = "ignored", suggestedMessage = MessageSuggestion("s1", "I'm here"), user = rider,
            interlocutorId = driver.id, messageType = MessageType.SUGGESTION)
        assertEquals("I'm here", suggested.getMessageText())
        // Blank free text with no suggestion has nothing to show, so the chat room sends no event for it.
        assertNull(ChatMessage(text = "  ", user = rider, interlocutorId = driver.id).getMessageText())
    }

    @Test
    fun aMessageIsSentOnlyByItsOwnNonBlankUser() {
        val message = ChatMessage(text = "Hi", user = rider, interlocutorId = driver.id)

        assertTrue(message.isSentBy("rider-1"))
        assertTrue(message.isNotSentBy("driver-1"))
        // No signed-in id never matches, so the provider counts the message as received.
        assertFalse(message.isSentBy(null))
        assertFalse(message.isSentBy(""))
        assertTrue((null as ChatMessage?).isNotSentBy("rider-1"))
    }

    @Test
    fun onlyAReportOfTheOtherSideIsHidden() {
        val reportByDriver = ChatMessage(text = "reported", user = driver, interlocutorId = rider.id, messageType = MessageType.REPORT)
        val reportByRider = reportByDriver.copy(user = rider, interlocutorId = driver.id)
        val textByDriver = reportByDriver.copy(messageType = MessageType.FREE_TEXT)

        assertTrue(reportByDriver.isReportedByOther("rider-1"))
        assertFalse(reportByRider.isReportedByOther("rider-1"))
        assertFalse(textByDriver.isReportedByOther("rider-1"))
    }

    @Test
    fun aPhoneNumberInAMessageBecomesALinkThatReportsTheMessage() {
        val message = ChatMessage(text = "Call me on +34 600 111 222 please", user = driver, interlocutorId = rider.id,
            isPhoneLinkable = true)
        val clicked = mutableListOf<ChatMessage>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = TextView(activity).apply { text = message.getMessageText() }

        view.applyLinks(message, object : ItemAdapter.OnItemClickListener<ChatMessage> {
            override fun onItemClick(item: ChatMessage) { clicked += item }
        }, useLightLinkColor = false)

        val links = (view.text as Spanned).let { it.getSpans(0, it.length, URLSpan::class.java) }
        assertEquals(listOf("tel:+34600111222"), links.map { it.url.replace(" ", "") }.distinct())
        assertTrue(links.all { it is ClickableWrapper })
        links.first().onClick(view)
        assertEquals(listOf(message), clicked)
        // The link is still opened after the listener hears of it.
        assertEquals("tel:", shadowOf(activity).nextStartedActivity.data.toString().take(4))
        assertEquals(ContextCompat.getColor(view.context, LinkColors.LinkColor), view.linkTextColors.defaultColor)
    }
}
