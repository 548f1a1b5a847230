/*
 * Helpers for chat messages that pick the text to show, classify the message type, check who sent
 * a message and whether a room shows it, and make phone numbers in a text view tappable.
 * applyLinks first adds the phone links, then swaps each URL span for a ClickableWrapper, so a tap
 * reports the message to the listener before the link opens. Last, it sets the link colour.
 */
package com.cydaza.hermes.domain.extension

import app.adapter.ItemAdapter
import android.text.Spannable
import android.text.style.URLSpan
import android.text.util.Linkify
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.util.LinkifyCompat
import hermes.client.ChatRoom
import app.chat5.ChatMessage
import app.chat5.MessageType
import resources.LinkColors
import java.util.regex.Pattern

// Replaces every URLSpan with a wrapper that notifies the listener before opening the link.
private fun Spannable.wrapUrlSpans(
    message: ChatMessage?,
    onLinkClickListener: ItemAdapter.OnItemClickListener<ChatMessage>?,
) {
    getSpans(0, length, URLSpan::class.java).forEach { url ->
        val start = getSpanStart(url)
        val end = getSpanEnd(url)
        // Range and flags are read before removeSpan, so the wrapper covers exactly the same text
        // with the same span behaviour.
        val flags = getSpanFlags(url)
        val interceptingSpan = ClickableWrapper(url) { clickedUrl ->
            notifyLinkClicked(message, onLinkClickListener, clickedUrl)
        }
        removeSpan(url)
        setSpan(interceptingSpan, start, end, flags)
    }
}

private fun notifyLinkClicked(
    message: ChatMessage?,
    onLinkClickListener: ItemAdapter.OnItemClickListener<ChatMessage>?,
    url: String,
) {
    // The listener gets the message, not the link, and nothing happens if either the message or
    // the listener is null.
    message?.let { onLinkClickListener?.onItemClick(it) }
}

/**
 * A null receiver yields null, and a message that isn't free text falls back to its suggestion's
 * text.
 */
fun ChatMessage?.getMessageText(): String? = when {
    this?.isFreeTextMessage() == true -> this.text
    else -> this?.suggestedMessage?.text
}

fun ChatMessage.resolveMessageType(): MessageType = when {
    // REPORT wins even when text is present; otherwise text "hi" gives FREE_TEXT, while "  " or
    // null gives SUGGESTION.
    messageType == MessageType.REPORT -> MessageType.REPORT
    text.isNullOrBlank().not() -> MessageType.FREE_TEXT
    else -> MessageType.SUGGESTION
}

/**
 * A message carrying both suggestion text and its own text is not free text.
 */
fun ChatMessage.isFreeTextMessage(): Boolean =
    suggestedMessage?.text.isNullOrBlank() && text.isNullOrBlank().not()

fun ChatMessage.isVisibleInChatRoom(chatRoom: ChatRoom): Boolean {
    // The room's user is the driver in a driver chat and the passenger otherwise; the interlocutor is the other one.
    val passengerUserId = if (chatRoom.isDriverChat) chatRoom.configuration.interlocutor.id else chatRoom.configuration.user.id
    val driverUserId = if (chatRoom.isDriverChat) chatRoom.configuration.user.id else chatRoom.configuration.interlocutor.id
    val userId = this.user.id
    val interlocutorId = this.interlocutorId

    return when {
        // Messages with a blank interlocutor id are shown in any room.
        interlocutorId.isBlank() -> true
        // A driver chat shows what the passenger sent or received. Otherwise a message shows if
        // the passenger sent it to the driver, or if the driver sent it to anyone, because &&
        // binds tighter than ||.
        chatRoom.isDriverChat -> userId == passengerUserId || interlocutorId == passengerUserId
        else -> userId == passengerUserId && interlocutorId == driverUserId || userId == driverUserId
    }
}

/**
 * A null message is never sent by anyone, so this returns true for it.
 */
fun ChatMessage?.isNotSentBy(userId: String?) = this.isSentBy(userId).not()

fun ChatMessage.isReportedByOther(userId: String?): Boolean {
    val msgFromUserId = this.user.id
    return this.messageType == MessageType.REPORT && msgFromUserId != userId
}

/**
 * A null or blank userId never matches, so a message with an empty user id isn't counted as sent
 * by an empty id.
 */
fun ChatMessage?.isSentBy(userId: String?): Boolean =
    this?.user?.id?.let { messageUserId -> !userId.isNullOrBlank() && messageUserId == userId } ?: false

fun TextView.applyLinks(
    message: ChatMessage?,
    onLinkClickListener: ItemAdapter.OnItemClickListener<ChatMessage>?,
    useLightLinkColor: Boolean?,
) {
    LinkifyCompat.addLinks(this, Linkify.PHONE_NUMBERS)
    // Without MULTILINE, ^ and $ anchor the whole text, so only a text that is just 9 to 13
    // digits, with an optional leading +, matches; for example "+123456789".
    LinkifyCompat.addLinks(this, Pattern.compile("^[+]?[0-9]{9,13}$", Pattern.CASE_INSENSITIVE), "tel:", null, null, null)
    // Matches digit runs that may contain spaces, hyphens and parentheses, may start with + or (,
    // and must end in a digit; for example "(555) 123-4567" as a whole.
    LinkifyCompat.addLinks(this, Pattern.compile("[\\+\\(]?\\d[0-9 \\-\\(\\)]*\\d", Pattern.CASE_INSENSITIVE), "tel:", null, null, null)

    (this.text as? Spannable)?.takeIf { it.isNotEmpty() }?.let { spannable ->
        spannable.wrapUrlSpans(message, onLinkClickListener)
    }

    // A null flag counts as false and gives the standard link colour.
    val linkColorResId = if (useLightLinkColor == true) LinkColors.LightLinkColor else LinkColors.LinkColor
    this.setLinkTextColor(ContextCompat.getColor(this.context, linkColorResId))
}
