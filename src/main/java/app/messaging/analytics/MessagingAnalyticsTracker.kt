/*
 * Builds and sends messaging analytics events, but only when both the internal analytics feature
 * flag and the messaging tracking setting allow it. trackAnalyticsEvent checks those two
 * conditions first, so no conversation, session or device data is gathered while tracking is off.
 * buildAnalyticsEvent then joins the event type's action, category and label with the current
 * conversation id, a fresh request id, the session id, the locale and device details into one
 * AnalyticsEvent.
 */
package app.messaging.analytics

import android.os.Build
import app.locale.LocaleProvider
import settings.MessagingSettings
import analytics.model2.AnalyticsEvent
import analytics.model2.UserAction
import analytics.model2.Value
import conversationkit.ConversationKit
import java.util.UUID
import javax.inject.Inject
import app.model.UserIdentity
import vx0.SessionIdProvider
import featureflags.FeatureFlagManager as FeatureFlags
import analyticskit.AnalyticsKit

class MessagingAnalyticsTracker @Inject constructor(
    private val analyticsKit: AnalyticsKit,
    private val featureFlagManager: FeatureFlags,
    private val conversationKit: ConversationKit,
    private val localeProvider: LocaleProvider,
    private val messagingSettings: MessagingSettings,
) {

    private suspend fun buildAnalyticsEvent(analyticsEventType: AnalyticsEventType): AnalyticsEvent {
        val conversationId = conversationKit.currentConversationId() ?: ""
        // A new random id is made for each built event, so two calls for the same event type get
        // different request ids.
        val requestId = UUID.randomUUID().toString()
        val sessionId = SessionIdProvider.sessionId()
        val locale = localeProvider.getLocale()
        val osVersion = Build.VERSION.RELEASE ?: ""
        val conversationType = if (messagingSettings.isMultiConversation()) MULTIPLE_CONVERSATION else SINGLE_CONVERSATION
        val device = "${Build.MANUFACTURER} ${Build.MODEL}"
        // Only the identity on the current message page decides the user type; with no page or any
        // other identity kind the field is left empty.
        val user = when (conversationKit.getCurrentMessagePage()?.identity) {
            is UserIdentity.Anonymous -> ANONYMOUS_USER
            is UserIdentity.Authenticated -> AUTHENTICATED_USER
            else -> ""
        }
        // Only WithSource event types carry a source; every other type sends an empty source.
        val source = when (analyticsEventType) {
            is AnalyticsEventType.WithSource -> analyticsEventType.source
            else -> ""
        }
        val value = Value(osVersion, "Android", conversationType, device, user, source)
        val action = UserAction(action = analyticsEventType.action, category = analyticsEventType.category, label = analyticsEventType.label, value = value)
        return AnalyticsEvent(conversationId, requestId, SDK_VERSION, VERTICAL, sessionId, locale.toLanguageTag(), action)
    }

    suspend fun trackAnalyticsEvent(analyticsEventType: AnalyticsEventType) {
        // Both conditions must hold; the feature flag is read before the settings call.
        if (featureFlagManager.enableInternalAnalytics && messagingSettings.isAnalyticsTrackingEnabled()) {
            analyticsKit.trackEvent(buildAnalyticsEvent(analyticsEventType))
        }
    }

    companion object {
        private const val SDK_VERSION = "2.32.0"
        private const val MULTIPLE_CONVERSATION = "multiconvo"
        private const val SINGLE_CONVERSATION = "single"
        private const val VERTICAL = "messaging"
        private const val ANONYMOUS_USER = "anonymous"
        private const val AUTHENTICATED_USER = "authenticated"
    }
}
