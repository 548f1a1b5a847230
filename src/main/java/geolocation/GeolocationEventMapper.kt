package geolocation

import analytics2.AnalyticsEvent
import app.util.transformValues

internal fun AnalyticsEvent.toEventRequest(): GeolocationEventRequestApiModel {

    val properties = properties
        .mapKeys { (key, _) -> key.propertyName }
        .transformValues { (_, value) ->
            when {
                // A null value falls back to the property's list of values, which itself may be null.
                value.value != null -> value.value
                else -> value.valueList
            }
        }
    return GeolocationEventRequestApiModel(
        eventName = name,
        properties = properties
    )
}
