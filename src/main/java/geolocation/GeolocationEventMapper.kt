package geolocation

import analytics2.AnalyticsEvent
import collections.transformValues

internal fun AnalyticsEvent.toEventRequest(): GeolocationEventRequestApiModel {

    val properties = properties
        .mapKeys { (key, _) -> key.name }
        .transformValues { (_, value) ->
            when {
                // A null value falls back to the property's default, which itself may be null.
                value.value != null -> value.value
                else -> value.defaultValue
            }
        }
    return GeolocationEventRequestApiModel(
        eventName = name,
        properties = properties
    )
}
