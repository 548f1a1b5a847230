/*
 * Converts the two chat support events into their request models, copying fields one to one and
 * stamping each with scope "rider", which the events themselves do not carry.
 */
package app.support.api

import support.chat.SupportEvent

internal fun SupportEvent.ChatMessageSent.toApiRequestModel(): ChatMessageSentApiRequestModel {
    return ChatMessageSentApiRequestModel(
        journeyId = journeyId,
        serviceType = serviceType,
        stops = stops,
        type = type,
        text = text,
        offensiveMessage = offensiveMessage,
        scope = "rider"
    )
}

internal fun SupportEvent.ChatPhoneTap.toApiRequestModel(): ChatPhoneTapApiRequestModel {
    return ChatPhoneTapApiRequestModel(
        journeyId = journeyId,
        phoneAvailable = phoneAvailable,
        scope = "rider"
    )
}
