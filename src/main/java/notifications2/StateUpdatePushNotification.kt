/*
 * Holds a journey state push after mapping, with the state already converted to a UiStateName for
 * building the notification.
 */
package notifications2

import androidx.compose.runtime.internal.StabilityInferred
import app.alvalin.UiStateName

@StabilityInferred(parameters = 1)
data class StateUpdatePushNotification(
    val title: String,
    val message: String,
    val journeyIdentifier: String,
    val userIdentifier: String,
    val stateName: UiStateName,
    val isHotHire: Boolean,
)
