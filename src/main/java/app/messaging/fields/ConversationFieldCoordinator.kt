/*
 * Receives a field validator, a conversation kit object, an event bridge and feature flags through
 * constructor injection and keeps them as private fields.
 */
package app.messaging.fields

import app.conversation.events.ConversationKitEventBridge
import app.featureflags.FeatureFlags2
import javax.inject.Inject

class ConversationFieldCoordinator @Inject constructor(
    private val conversationFieldValidator: ConversationFieldValidator,
    private val conversationKit: fx0.c_2,
    private val messagingEventDispatcher: ConversationKitEventBridge,
    private val featureFlagManager: FeatureFlags2
) {
}
