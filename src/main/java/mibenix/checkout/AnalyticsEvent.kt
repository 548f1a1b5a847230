/*
 * Defines the checkout analytics events as subclasses of the shared analytics2 event type. Each
 * event fixes its name and builds its property map in the constructor. Property keys are typed
 * objects grouped in sealed classes, so each map entry pairs a key object with a wrapped string,
 * int or boolean value.
 */
package mibenix.checkout

import analytics2.AnalyticsEvent as AnalyticsEvent2
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.booleanWrapper
import app.ui.utils.intWrapper
import app.ui.utils.stringWrapper
import app.util.valueOrDefault
import com.cydaza.rider.domain.payment.PaymentMethodInfo

sealed class  AnalyticsEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) : AnalyticsEvent2(name, properties) {

    /**
     * These keys are shared by the events below, and each object holds the property name sent with
     * the event.
     */
    sealed class EventParamKey(name: String) : AnalyticsPropertyName(name) {
        object ScreenKey : EventParamKey("screen")
        object TimesSeenKey : EventParamKey("times_seen")
        object ProviderKey : EventParamKey("provider")
        object ServiceTypeKey : EventParamKey("service_type")
    }

    /**
     * value is what TariffDetailsEvent sends under the screen key.
     */
    enum class Screen(val value: String) {
        DETAIL("app-as_detail"),
        BOOK("app-as_booked")
    }

    class TariffDetailsEvent(val screen : Screen) : AnalyticsEvent("app-as_tariffs_details", mapOf(EventParamKey.ScreenKey to stringWrapper(screen.value)))

    /**
     * The view and tap events send the same three properties and differ only in their event name.
     */
    class UserBannerViewEvent(timesSeen: Int, provider: String, serviceType: String) : AnalyticsEvent("app-user_ktu_banner_view",
        mapOf(EventParamKey.TimesSeenKey to intWrapper(timesSeen),
            EventParamKey.ProviderKey to stringWrapper(provider),
            EventParamKey.ServiceTypeKey to stringWrapper(serviceType)
        ))

    class UserBannerTapEvent(timesSeen: Int, provider: String, serviceType: String) : AnalyticsEvent("app-user_ktu_banner_tap",
        mapOf(EventParamKey.TimesSeenKey to intWrapper(timesSeen),
            EventParamKey.ProviderKey to stringWrapper(provider),
            EventParamKey.ServiceTypeKey to stringWrapper(serviceType)
        ))

    class CheckoutPaymentMethodTapEvent(type: PaymentMethodInfo?) : AnalyticsEvent("app-journey_checkout_pm_tap", toParams(type)) {
        companion object {
            /**
             * A null type still yields all three properties: type and text become empty strings,
             * and expired falls back to false through valueOrDefault.
             */
            private fun toParams(type: PaymentMethodInfo?): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
                PaymentParamKey.TypeKey to stringWrapper(type?.gateway.orEmpty()),
                PaymentParamKey.TextKey to stringWrapper(type?.formattedText.orEmpty()),
                PaymentParamKey.ExpiredKey to booleanWrapper(type?.isPaymentMethodExpired().valueOrDefault { false })
            )

        }

        /**
         * These keys are used only by CheckoutPaymentMethodTapEvent.
         */
        sealed class PaymentParamKey(property: String) : AnalyticsPropertyName(property) {
            object TypeKey : PaymentParamKey("type")
            object TextKey : PaymentParamKey("text")
            object ExpiredKey : PaymentParamKey("expired")
        }
    }
}
