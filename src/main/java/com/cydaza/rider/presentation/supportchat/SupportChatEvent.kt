/*
 * Analytics events for the support chat, each a fixed event name with an empty property map unless
 * one is passed.
 */
package com.cydaza.rider.presentation.supportchat

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

sealed class SupportChatEvent(
    eventName: String,
    eventProperties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf()
) : AnalyticsEvent(eventName, eventProperties) {
    companion object

    data object SupportChatStart : SupportChatEvent("app-support_chat_start")
    /**
     * Tracked by SupportChatViewModel.openChat every time a chat is launched.
     */
    data object SupportChatView : SupportChatEvent("app-support_chat_view")
}
