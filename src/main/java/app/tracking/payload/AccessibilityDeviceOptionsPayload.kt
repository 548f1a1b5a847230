/*
 * Holds a journey ID and a list of option strings as one DomainModel value.
 */
package app.tracking.payload

import analytics.DomainModel

data class AccessibilityDeviceOptionsPayload(
    val journeyId: String,
    val options: List<String>
) : DomainModel
