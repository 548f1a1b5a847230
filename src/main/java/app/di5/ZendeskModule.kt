/*
 * Turns four objects built outside Dagger into bindings for the subcomponent. Each provider hands
 * back the instance passed to the constructor.
 */
package app.di5

import app.featureflags.FeatureFlagManager
import conversationkit.ConversationKit
import dagger.Module
import dagger.Provides
import messaging.Messaging
import settings.MessagingSettings

@Module
class ZendeskModule(
    private val conversationKit: ConversationKit,
    private val messaging: Messaging,
    private val featureFlagManager: FeatureFlagManager,
    private val settings: MessagingSettings
) {

    /**
     * The provider is unscoped, yet every injection still receives that same constructor instance.
     */
    @Provides
    fun provideConversationKit() = conversationKit

    @Provides
    fun provideMessaging() = messaging

    @Provides
    fun provideFeatureFlagManager() = featureFlagManager

    @Provides
    fun provideSettings() = settings

}
