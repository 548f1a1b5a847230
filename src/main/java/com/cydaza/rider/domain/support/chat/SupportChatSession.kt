/*
 * Holds optional chat metadata under one fixed Keyed string.
 */
package com.cydaza.rider.domain.support.chat

import com.cydaza.rider.domain.utils.DontObfuscate
import app.cache.Keyed

@DontObfuscate
data class SupportChatSession(
    val metadata: SupportChatSessionMetadata? = null
) : Keyed<String> {
    /**
     * Every instance returns this same key, whatever its metadata holds.
     */
    override val key: String
        get() = SUPPORT_CHAT_SESSION

    companion object {
        const val SUPPORT_CHAT_SESSION = "support_chat_session"
    }
}
