/*
 * Defines the checkout analytics events as a sealed hierarchy where each subclass fixes an event
 * name and builds its property map inside the superclass constructor call, so an event is complete
 * once constructed. Tap and view events assemble a few keys inline and fill null inputs with
 * defaults. The two journey events delegate to a private companion function that joins attribute
 * maps from helper functions into one map.
 */
package app.nordavan

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import analytics4.AnalyticsEventName
import app.checkout.components.CheckoutVisualModule as CheckoutVisualModule2
import app.ui.utils.intWrapper
import app.ui.utils.stringWrapper
import checkout2.TripProperty
import com.cydaza.rider.domain.checkout.CheckoutModule
import com.cydaza.rider.domain.payment.PaymentMethodInfo
import journey.creation.NordaVanUI
import journey.creation.NordaVanUIInfo

/**
 * Because the class is sealed, a `when` over a CheckoutEvent can be exhaustive across the nested
 * subclasses.
 */
sealed class CheckoutEvent(name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>) :
    AnalyticsEvent(name, properties) {

    /**
     * Size is sent unchanged, and a null group id is recorded as an empty string rather than being
     * left out.
     */
    class RouteTap(size: String, groupId: String?) :
        CheckoutEvent(
            name = "app-journey_checkout_route_tap",
            properties = mapOf(
                AnalyticsPropertyName("size") to size.stringWrapper(),
                AnalyticsPropertyName("group_id") to groupId.orEmpty().stringWrapper()
            )
        )

    /**
     * Both arguments default to null, so with no arguments the event carries only an empty
     * group_id.
     */
    class TotalInfoTap(
        groupId: String? = null,
        product: NordaVanUIInfo? = null
    ) : CheckoutEvent(
        name = "app-journey_checkout_total_info_tap",
        properties = buildMap {
            put(AnalyticsPropertyName("group_id"), groupId.orEmpty().stringWrapper())
            /**
             * Product name and price are added only when a product is given. The price key also
             * needs tracking data and a total price, and is omitted rather than sent empty when
             * either is missing.
             */
            product?.let {
                put(TripProperty.ProductName, it.name.stringWrapper())
                it.tracking?.getTotalPrice()?.let { totalPrice ->
                    put(AnalyticsPropertyName("total_price_estimation"), totalPrice.toInt().intWrapper())
                }
            }
        }
    )

    /**
     * Takes no input, so the source is always the literal checkout.
     */
    class ReservationTap : CheckoutEvent(
        name = "app-journey_checkout_reservation_tap",
        properties = mapOf(AnalyticsPropertyName("source") to "checkout".stringWrapper())
    )

    /**
     * A null gateway is reported as other, whereas PaymentMethodTap falls back to unknown.
     */
    class AddPaymentMethodTap(
        gateway: String?,
        groupId: String?
    ) : CheckoutEvent(
        name = "app-journey_checkout_add_payment_method_tap",
        properties = mapOf(
            AnalyticsPropertyName("payment_method_name") to (gateway ?: "other").stringWrapper(),
            AnalyticsPropertyName("group_id") to groupId.orEmpty().stringWrapper()
        )
    )

    /**
     * A null gateway becomes unknown.
     */
    class PaymentMethodTap(
        gateway: String?,
        groupId: String?
    ) : CheckoutEvent(
        name = "app-journey_checkout_pm_tap",
        properties = mapOf(
            AnalyticsPropertyName("current_payment_method_name") to (gateway ?: "unknown").stringWrapper(),
            AnalyticsPropertyName("group_id") to groupId.orEmpty().stringWrapper()
        )
    )

    /**
     * The error type is sent exactly as given, with no default.
     */
    class ErrorView(errorType: String) :
        CheckoutEvent(
            name = "app-journey_checkout_error_view",
            properties = mapOf(
                AnalyticsPropertyName("error_type") to errorType.stringWrapper()
            )
        )

    /**
     * The boolean is sent as a work or private label, converted by the companion extension below.
     */
    class ProfileSwitchTap(
        status: Boolean,
        groupId: String?
    ) : CheckoutEvent(
        name = "app-journey_checkout_profile_switch_tap",
        properties = mapOf(
            AnalyticsPropertyName("status") to status.statusParamFor(),
            AnalyticsPropertyName("group_id") to groupId.orEmpty().stringWrapper()
        )
    ) {
        companion object {
            // true means the work profile is selected, false the private one
            private fun Boolean.statusParamFor(): AnalyticsValue<String> {
                return if (this) "work".stringWrapper() else "private".stringWrapper()
            }
        }
    }

    /**
     * Carries the same fixed source as ReservationTap and differs only in its name.
     */
    class ReservationDataContinueTap :
        CheckoutEvent(
            name = "app-journey_checkout_reservation_data_continue_tap",
            properties = mapOf(AnalyticsPropertyName("source") to "checkout".stringWrapper())
        )

    /**
     * The name comes from the shared JOURNEY_ORDER constant, and the properties are computed by
     * the companion before the superclass constructor runs.
     */
    class JourneyOrderEvent(
        regionId: String?,
        modules: List<CheckoutVisualModule2>,
        nordaVanUI: NordaVanUI,
        paymentMethodInfo: PaymentMethodInfo?
    ) :
        CheckoutEvent(
            name = AnalyticsEventName.JOURNEY_ORDER.value,
            properties = propertiesFor(
                regionId,
                modules,
                nordaVanUI,
                paymentMethodInfo
            )
        ) {
        private companion object {
            /**
             * Joins the maps with Map plus, so when two helpers produce the same key, the later
             * one wins. The eta falls back to an empty string when the tariff, its tracking or the
             * eta is null.
             */
            private fun propertiesFor(
                regionId: String?,
                modules: List<CheckoutVisualModule2>,
                nordaVanUI: NordaVanUI,
                paymentMethodInfo: PaymentMethodInfo?
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> = regionAttributes(regionId) +
                    routeModulesAttributes(modules) +
                    paymentMethodAttributes(paymentMethodInfo) +
                    etaAttributes(nordaVanUI.estimateTariff?.tracking?.getEta().orEmpty()) +
                    homeServiceAttributes(nordaVanUI.homeService?.id?.value) +
                    productAttributes(nordaVanUI.estimateTariff)
        }
    }

    /**
     * Unlike JourneyOrderEvent, this event takes domain CheckoutModule objects and a type string,
     * and also records origin, destination and service type.
     */
    class JourneyEstimationEvent(
        regionId: String?,
        type: String,
        modules: List<CheckoutModule>,
        nordaVanUI: NordaVanUI,
        paymentMethodInfo: PaymentMethodInfo?
    ) :
        CheckoutEvent(
            name = AnalyticsEventName.JOURNEY_ESTIMATION.value,
            properties = propertiesFor(
                regionId,
                type,
                modules,
                nordaVanUI,
                paymentMethodInfo
            )
        ) {
        private companion object {
            private fun propertiesFor(
                regionId: String?,
                type: String,
                modules: List<CheckoutModule>,
                nordaVanUI: NordaVanUI,
                paymentMethodInfo: PaymentMethodInfo?
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
                // The maps merge left to right, so payment method keys override equal keys
                // produced earlier. The modules list feeds two helpers.
                return regionAttributes(regionId) +
                        serviceTypeAttributes(nordaVanUI.serviceType.value) +
                        originAttributes(nordaVanUI.origin) +
                        destinationAttributes(nordaVanUI.destination) +
                        typeAttributes(type) +
                        homeServiceAttributes(nordaVanUI.homeService?.id?.value) +
                        modulesAttributes(modules) +
                        checkoutAttributes(modules, nordaVanUI.estimateTariff) +
                        paymentMethodAttributes(paymentMethodInfo)
            }
        }
    }
}
