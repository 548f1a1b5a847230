/*
 * Groups chat tags, visitor details and an optional messaging token as a Keyed value with one
 * constant key.
 */
package com.cydaza.rider.domain.support.chat

import com.cydaza.rider.domain.utils.DontObfuscate
import app.cache.Keyed

@DontObfuscate
data class SupportChatSessionMetadata(
    val tags: List<String>,
    val visitorInfo: SupportChatSessionVisitorInfo,
    val messagingToken: String?
) : Keyed<String> {
    /**
     * The key ignores field values, so all instances share it.
     */
    override val key: String
        get() = SUPPORT_CHAT_SESSION_METADATA

    companion object {
        const val SUPPORT_CHAT_SESSION_METADATA = "support_chat_session_metadata"
    }
}
