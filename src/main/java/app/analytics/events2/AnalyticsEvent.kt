/*
 * Builds chat analytics events, with each subclass handing the base analytics event a fixed event
 * name and a map from property names to wrapped values. Booleans, ints and strings go through the
 * wrapper helpers. Message type and journey state go through the lowercasing helpers in
 * AnalyticsValues. recordQuaneVan can add a state and journey id to any event instance afterwards
 * by writing into the map that MapUtils.toMutable returns for its properties.
 */
package app.analytics.events2

import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.chat5.ChatMessage
import app.ui.utils.booleanWrapper
import app.ui.utils.intWrapper
import app.ui.utils.stringWrapper
import collections.MapFactory
import collections.MapUtils
import com.cydaza.hermes.domain.extension.getMessageText
import com.cydaza.hermes.domain.extension.resolveMessageType

internal sealed class AnalyticsEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) : analytics2.AnalyticsEvent(name, properties) {
    /**
     * quaneVan loses underscores and is lowercased, so "IN_PROGRESS" is recorded as
     * "inprogress".
     */
    fun recordQuaneVan(journeyId: String, quaneVan: String){
        // Both entries use fixed keys, so a second call replaces the earlier state and journey_id
        // instead of adding more.
        MapUtils.toMutable(properties).putAll(
            MapUtils.create(
            AnalyticsPropertyName("state") to quaneVan.toEventValue(),
            AnalyticsPropertyName("journey_id") to AnalyticsValue(journeyId),
        ))
    }

    class ChatViewEvent(isHotHire: Boolean, isMonitoringMessageShown: Boolean) : AnalyticsEvent(
        "app-chat_view", MapUtils.create(
            AnalyticsPropertyName("hot_hired") to booleanWrapper(isHotHire),
            AnalyticsPropertyName("monitoring_message_shown") to booleanWrapper(isMonitoringMessageShown),
        )
    )

    /**
     * Carries only the monitoring flag, in a single-entry map.
     */
    class ChatReportedEvent(isMonitoringMessageShown: Boolean) : AnalyticsEvent(
        "app-chat_reported", MapFactory.singleMap(
            AnalyticsPropertyName("monitoring_message_shown") to booleanWrapper(isMonitoringMessageShown),
        )
    )

    class ChatMessageReceivedEvent(message: ChatMessage) : AnalyticsEvent(
        "app-chat_message_received", MapUtils.create(
            AnalyticsPropertyName("monitoring_message_shown") to booleanWrapper(message.monitoringMessageShown),
            AnalyticsPropertyName("offensive_message") to booleanWrapper(message.isOffensive),
        )
    )

    /**
     * The message type's enum name is lowercased but keeps its underscores, unlike the state in
     * recordQuaneVan. A null message text is sent as an empty string.
     */
    class ChatMessageSentEvent(message: ChatMessage, serviceType: String, stopNumber: Int) : AnalyticsEvent(
        "app-chat_message_sent", MapUtils.create(
            AnalyticsPropertyName("service_type") to stringWrapper(serviceType),
            AnalyticsPropertyName("stops") to intWrapper(stopNumber),
            AnalyticsPropertyName("type") to message.resolveMessageType().name.toNormalizedValue(),
            AnalyticsPropertyName("text") to stringWrapper(message.getMessageText() ?: ""),
            AnalyticsPropertyName("monitoring_message_shown") to booleanWrapper(message.monitoringMessageShown),
            AnalyticsPropertyName("offensive_message") to booleanWrapper(message.isOffensive),
        )
    )

    /**
     * The inapp_voice_available property is filled from isEvdaVelAvailable.
     */
    class ChatPhoneTapEvent(isPhoneAvailable: Boolean, isEvdaVelAvailable: Boolean) : AnalyticsEvent(
        "app-chat_phone_tap", MapUtils.create(
            AnalyticsPropertyName("phone_available") to booleanWrapper(isPhoneAvailable),
            AnalyticsPropertyName("inapp_voice_available") to booleanWrapper(isEvdaVelAvailable),
        )
    )
}
