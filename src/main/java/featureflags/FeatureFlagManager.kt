/*
 * Holds feature flag values in an immutable data class; every flag defaults to false.
 */
package featureflags

import app.featureflags.FeatureFlags2

data class FeatureFlagManager(
    val isConversationExtensionBackButtonEnabled: Boolean = false,
    val enableConversationFieldValidator: Boolean = false,
    val enableInternalAnalytics: Boolean = false,
) : FeatureFlags2
