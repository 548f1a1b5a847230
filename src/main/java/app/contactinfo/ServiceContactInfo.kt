/*
 * Defines the contact info analytics events, each with a fixed event name. Every concrete event
 * extends ServiceTypeContactInfo. That class adds a service type property to whatever properties
 * the subclass passes, so all three events carry the service type.
 */
package app.contactinfo

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.journey.state2.ServiceType
import app.ui.utils.intWrapper
import app.ui.utils.stringWrapper

sealed class ServiceContactInfo(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) : AnalyticsEvent(name, properties) {

    class EmptyContactInfo(serviceType: ServiceType) :
        ServiceTypeContactInfo("app-contact_info_empty_alert_view", serviceType)

    /**
     * Sends the number of stops and the number of stops with contact as integer properties, along
     * with the service type. For example, 3 stops with 2 filled gives stops=3 and
     * stops_with_contact=2.
     */
    class SubmitContactInfo(stopsCount: Int, stopsFilled: Int, serviceType: ServiceType) :
        ServiceTypeContactInfo(
            name = "app-contact_info_submit",
            serviceType = serviceType,
            properties = submitPropertiesFor(
                stopsCount = stopsCount,
                stopsFilled = stopsFilled
            )
        ) {
        companion object {
            private fun submitPropertiesFor(
                stopsCount: Int,
                stopsFilled: Int
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                mapOf(
                    PropertyKey.StopsKey to intWrapper(stopsCount),
                    PropertyKey.StopsWithContactKey to intWrapper(stopsFilled)
                )
        }
    }

    class ViewContactInfo(serviceType: ServiceType) :
        ServiceTypeContactInfo("app-contact_info_view", serviceType)

    /**
     * The service type map is added last. If a subclass passes its own service_type key, the value
     * from serviceType overwrites it.
     */
    abstract class ServiceTypeContactInfo(
        name: String,
        serviceType: ServiceType,
        properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()
    ) : ServiceContactInfo(
        name = name,
        properties = properties + propertiesFor(
            serviceType = serviceType
        )
    ) {
        companion object {
            private fun propertiesFor(serviceType: ServiceType): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
                mapOf(
                    PropertyKey.ServiceTypeKey to stringWrapper(serviceType.value)
                )
        }
    }

    /**
     * Property names sent with these events; each object wraps its fixed string.
     */
    sealed class PropertyKey(propertyName: String) : AnalyticsPropertyName(propertyName) {
        object ServiceTypeKey : PropertyKey("service_type")
        object StopsKey : PropertyKey("stops")
        object StopsWithContactKey : PropertyKey("stops_with_contact")
    }
}
