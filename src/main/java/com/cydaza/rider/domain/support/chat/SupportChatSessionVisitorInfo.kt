/*
 * Carries a chat visitor's name, contact fields and chat reason as a Keyed value.
 */
package com.cydaza.rider.domain.support.chat

import com.cydaza.rider.domain.utils.DontObfuscate
import app.cache.Keyed

@DontObfuscate
data class SupportChatSessionVisitorInfo(
    val name: String,
    val email: String,
    val phone: String,
    val chatReason: String
) : Keyed<String> {
    /**
     * The key is constant and identical for every instance, regardless of contents.
     */
    override val key: String
        get() = SUPPORT_CHAT_SESSION_VISITOR_INFO

    companion object {
        const val SUPPORT_CHAT_SESSION_VISITOR_INFO = "support_chat_session_visitor_info"
    }
}
