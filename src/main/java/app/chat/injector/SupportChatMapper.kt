/*
 * Converts support chat data between the domain session types and the presentation metadata types.
 * Tags, messaging token and the four visitor fields are copied unchanged in each direction.
 */
package app.chat.injector

import com.cydaza.rider.domain.support.chat.SupportChatSession
import com.cydaza.rider.domain.support.chat.SupportChatSessionMetadata
import com.cydaza.rider.domain.support.chat.SupportChatSessionVisitorInfo
import com.cydaza.rider.presentation.supportchat.SupportChatMetadata
import com.cydaza.rider.presentation.supportchat.SupportChatVisitorInfo

/**
 * Requires session metadata: each !! throws NullPointerException when metadata is null.
 */
fun SupportChatSession.toChatMetadata(): SupportChatMetadata {
    return SupportChatMetadata(
        tags = metadata!!.tags,
        visitorInfo = metadata!!.visitorInfo.toVisitorInfo(),
        messagingToken = metadata!!.messagingToken
    )
}

/**
 * Wraps the tags, converted visitor info and token in new session metadata, inside a new session.
 */
fun SupportChatMetadata.toSession(): SupportChatSession {
    return SupportChatSession(
        SupportChatSessionMetadata(
            tags = this.tags,
            visitorInfo = visitorInfo.toSessionVisitorInfo(),
            messagingToken = messagingToken,
        )
    )
}

fun SupportChatVisitorInfo.toSessionVisitorInfo(): SupportChatSessionVisitorInfo {
    return SupportChatSessionVisitorInfo(
        name = name,
        email = email,
        phone = phone,
        chatReason = chatReason
    )
}

/**
 * Mirror of toSessionVisitorInfo, copying the same four fields back.
 */
fun SupportChatSessionVisitorInfo.toVisitorInfo(): SupportChatVisitorInfo {
    return SupportChatVisitorInfo(
        name = name,
        email = email,
        phone = phone,
        chatReason = chatReason
    )
}
