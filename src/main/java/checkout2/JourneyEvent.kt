/*
 * Defines the journey and checkout analytics events as subclasses of one sealed hierarchy, and
 * each subclass fixes an event name and builds its property map at construction. Events that take
 * a NordaVanUI snapshot sum the maps from the many ParamsOf helpers with the map plus operator, so
 * where two maps share a key the later map's value wins. Simpler events build their maps inline
 * from wrapped strings, booleans and ints. Some of them leave a key out entirely when its source
 * is null.
 */
package checkout2

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import analytics4.AnalyticsEventName
import app.analytics.events2.toNormalizedValue
import app.credit.usecase.AvailabilityState
import app.credit.usecase.toStatusPair
import app.ui.utils.booleanWrapper
import app.ui.utils.intWrapper
import app.ui.utils.stringWrapper
import checkout2.BreakdownPropertyKey
import com.cydaza.rider.domain.estimate.SupplementType
import com.cydaza.rider.domain.payment.PaymentMethodInfo
import hints.HintKind
import journey.creation.NordaVanUI
import journey.creation.NordaVanUIInfo
import checkout2.NotificationOptionProperty
import checkout2.NotificationProperty
import checkout2.TripPropertyKey

/**
 * Properties default to an empty map, which the argument-less objects and CheckoutBackTap rely on.
 */
sealed class JourneyEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()
) : AnalyticsEvent(name, properties) {

    /**
     * A data object, so every use shares one instance with no properties, and equality and
     * toString come from the data object rules.
     */
    data object EstimationFlashDiscountView
        : JourneyEvent("app-flash_discount_banner_view")

    /**
     * The map is summed in the order shown, and Map plus lets a later map overwrite an earlier
     * key, so reordering the helper calls changes which value wins if two helpers ever write the
     * same key. isSmartPriceDrop defaults to null and is passed on unchanged, so its helper must
     * handle null. Unlike FirstEstimationView, this event also carries payment method, smart price
     * drop and first-estimation properties.
     */
    class EstimationView(
        nordaVanUI: NordaVanUI,
        dralaFen: Boolean,
        regionId: String?,
        hasCashDebt: Boolean,
        analyticsCreditStatus: AvailabilityState,
        creditApplied: Boolean,
        hasFlashDiscount: Boolean,
        isFirstEstimation: Boolean,
        isSmartPriceDrop: Boolean? = null,
        paymentMethodInfo: PaymentMethodInfo?
    ) : JourneyEvent(AnalyticsEventName.JOURNEY_ESTIMATION.value,
        nordaVanUI.allStopsInOrder.size.stopNumberParamsOf() +
            nordaVanUI.origin.originParamsOf() +
            nordaVanUI.destination.destinationParamsOf() +
            nordaVanUI.estimateTariff.productParamsOf(nordaVanUI.stopsFromState) +
            nordaVanUI.serviceType.value.serviceTypeParamsOf() +
            paymentMethodInfo.paymentMethodParamsOf() +
            dralaFen.dralaFenParamsOf() +
            nordaVanUI.homeService?.id?.value.homeServiceParamsOf() +
            regionId.regionParamsOf() +
            hasCashDebt.cashDebtParamsOf() +
            analyticsCreditStatus.creditStatusParamsOf(creditApplied) +
            hasFlashDiscount.flashDiscountParamsOf() +
            isFirstEstimation.firstEstimationParamsOf() +
            isSmartPriceDrop.smartPriceDropParamsOf()
    )

    /**
     * The raw error type string is stored under error_type, with no normalisation.
     */
    class CheckoutErrorView(errorType: String) : JourneyEvent(
        "app-journey_checkout_error_view",
        mapOf(
            AnalyticsPropertyName("error_type") to errorType.stringWrapper()
        )
    ) {
        // An empty companion object, so extension functions declared on
        // CheckoutErrorView.Companion can be called as CheckoutErrorView.name().
        companion object
    }

    /**
     * The errorType value is stored under action_id here, not under error_type as in
     * CheckoutErrorView.
     */
    class CheckoutErrorCtaTap(errorType: String) : JourneyEvent(
        "app-journey_checkout_error_cta_tap",
        mapOf(
            AnalyticsPropertyName("action_id") to errorType.stringWrapper()
        )
    )

    /**
     * Only the hint kind's value string is sent, under the HintAlertName key.
     */
    class TopHintTap(kind: HintKind)
        : JourneyEvent("app-journey_top_hint_tap",
        mapOf(TripPropertyKey.HintAlertName to kind.value.stringWrapper())
    )

    /**
     * Carries the same stop, place, product, service, home service, region, cash debt and credit
     * properties as EstimationView, without the payment method, smart price drop and
     * first-estimation entries.
     */
    class FirstEstimationView(
        nordaVanUI: NordaVanUI,
        dralaFen: Boolean,
        regionId: String?,
        hasCashDebt: Boolean,
        analyticsCreditStatus: AvailabilityState,
        creditApplied: Boolean,
        hasFlashDiscount: Boolean
    ) : JourneyEvent(
        AnalyticsEventName.JOURNEY_FIRST_ESTIMATION.value,
        nordaVanUI.allStopsInOrder.size.stopNumberParamsOf() +
            nordaVanUI.origin.originParamsOf() + nordaVanUI.destination.destinationParamsOf() +
            nordaVanUI.estimateTariff.productParamsOf(nordaVanUI.stopsFromState) +
            nordaVanUI.serviceType.value.serviceTypeParamsOf() +
            dralaFen.dralaFenParamsOf() +
            nordaVanUI.homeService?.id?.value.homeServiceParamsOf() +
            regionId.regionParamsOf() +
            hasCashDebt.cashDebtParamsOf() +
            analyticsCreditStatus.creditStatusParamsOf(creditApplied) +
            hasFlashDiscount.flashDiscountParamsOf()
    )

    /**
     * Adds journey type, ETA, on-course and another-journey properties to the core set. If
     * estimateTariff, its tracking or the ETA is null, an empty string is used instead, so
     * etaParamsOf always receives a string and never null. Credit status is added last as a single
     * pair from toStatusPair, with no creditApplied flag, so it overrides any earlier entry that
     * has the same key.
     */
    class OrderView(
        nordaVanUI: NordaVanUI,
        regionId: String?,
        onCourse: Boolean,
        isAnotherJourneyBeingCreated: Boolean,
        creditStatus: AvailabilityState,
        paymentMethodInfo: PaymentMethodInfo?
    ) : JourneyEvent(AnalyticsEventName.JOURNEY_ORDER.value,
        nordaVanUI.allStopsInOrder.size.stopNumberParamsOf() +
            nordaVanUI.origin.originParamsOf() + nordaVanUI.destination.destinationParamsOf() +
            nordaVanUI.estimateTariff.productParamsOf(nordaVanUI.stopsFromState) +
            nordaVanUI.serviceType.value.serviceTypeParamsOf() +
            nordaVanUI.journeyTypeParamsOf() +
            paymentMethodInfo.paymentMethodParamsOf() +
            (nordaVanUI.estimateTariff?.tracking?.getEta() ?: "").etaParamsOf() +
            onCourse.onCourseParamsOf() + regionId.regionParamsOf() +
            isAnotherJourneyBeingCreated.anotherJourneyParamsOf() +
            nordaVanUI.homeService?.id?.value.homeServiceParamsOf() +
            mapOf(creditStatus.toStatusPair())
    )

    /**
     * Of the smart price drop events, only this one records whether notifications are available.
     * Its other three keys match the tap and activate events below, and the surge multiplier
     * arrives as a ready-made string.
     */
    class SmartPriceDropBannerView(
        notificationsAvailable: Boolean,
        groupId: String,
        surgeMultiplier: String,
        vehicleTypeSelected: String
    ) : JourneyEvent(
        "app-journey_smart_price_drop_banner_view",
        mapOf(
            NotificationProperty.NotificationsAvailable to notificationsAvailable.booleanWrapper(),
            TripPropertyKey.GroupId to groupId.stringWrapper(),
            BreakdownPropertyKey.SurgeMultiplier to surgeMultiplier.stringWrapper(),
            TripPropertyKey.VehicleTypeSelected to vehicleTypeSelected.stringWrapper()
        )
    )

    /**
     * Same three keys as SmartPriceDropBannerView, without the notification flag.
     */
    class SmartPriceDropBannerTap(
        groupId: String,
        surgeMultiplier: String,
        vehicleTypeSelected: String
    ) : JourneyEvent(
        "app-journey_smart_price_drop_banner_tap",
        mapOf(
            TripPropertyKey.GroupId to groupId.stringWrapper(),
            BreakdownPropertyKey.SurgeMultiplier to surgeMultiplier.stringWrapper(),
            TripPropertyKey.VehicleTypeSelected to vehicleTypeSelected.stringWrapper()
        )
    )

    /**
     * Same payload shape as the banner tap, so only the event name tells the two apart.
     */
    class SmartPriceDropActivateAlertTap(
        groupId: String,
        surgeMultiplier: String,
        vehicleTypeSelected: String
    ) : JourneyEvent(
        "app-journey_smart_price_drop_activate_alert_tap",
        mapOf(
            TripPropertyKey.GroupId to groupId.stringWrapper(),
            BreakdownPropertyKey.SurgeMultiplier to surgeMultiplier.stringWrapper(),
            TripPropertyKey.VehicleTypeSelected to vehicleTypeSelected.stringWrapper()
        )
    )

    /**
     * A class rather than an object, so each instance is distinct even though it carries no
     * properties.
     */
    class CheckoutBackTap : JourneyEvent("app-journey_checkout_back_tap")

    /**
     * The stop number is passed in directly here, not taken from allStopsInOrder.size as in the
     * events built from NordaVanUI.
     */
    class CheckoutOriginMarkerTap(
        stopNumber: Int,
        serviceType: String
    ) : JourneyEvent(
        "app-journey_checkout_origin_marker_tap",
        stopNumber.stopNumberParamsOf() + serviceType.serviceTypeParamsOf()
    )

    /**
     * productGroup may be null and is passed to its helper unchanged. Stop number and service type
     * arrive as plain values, as in the marker tap events.
     */
    class CheckoutView(
        stopNumber: Int,
        serviceType: String,
        productGroup: String?
    ) : JourneyEvent(
        "app-journey_checkout_view",
        stopNumber.stopNumberParamsOf() + serviceType.serviceTypeParamsOf() + productGroup.productGroupParamsOf()
    )

    /**
     * Mirrors CheckoutOriginMarkerTap under a different event name.
     */
    class CheckoutDestinationMarkerTap(
        stopNumber: Int,
        serviceType: String
    ) : JourneyEvent(
        "app-journey_checkout_destination_marker_tap",
        stopNumber.stopNumberParamsOf() + serviceType.serviceTypeParamsOf()
    )

    /**
     * Carries the core NordaVanUI properties plus region and credit status, but no payment method
     * or journey type.
     */
    class CheckoutRouteTap(
        nordaVanUI: NordaVanUI,
        regionId: String?,
        analyticsCreditStatus: AvailabilityState,
        creditApplied: Boolean
    ) : JourneyEvent(
        "app-journey_checkout_route_tap",
        nordaVanUI.allStopsInOrder.size.stopNumberParamsOf() +
            nordaVanUI.origin.originParamsOf() + nordaVanUI.destination.destinationParamsOf() +
            nordaVanUI.estimateTariff.productParamsOf(nordaVanUI.stopsFromState) +
            nordaVanUI.serviceType.value.serviceTypeParamsOf() +
            nordaVanUI.homeService?.id?.value.homeServiceParamsOf() +
            regionId.regionParamsOf() +
            analyticsCreditStatus.creditStatusParamsOf(creditApplied)
    )

    /**
     * Fills a mutable map step by step and adds each key only when its source is non-null. A
     * product with no breakdowns and no tracking therefore yields an empty map.
     */
    class CheckoutInfoTap(product: NordaVanUIInfo) : JourneyEvent(
        "app-journey_checkout_info_tap",
        mutableMapOf<AnalyticsPropertyName, AnalyticsValue<*>>().apply {
            // When priceBreakdowns is null, the cash_debt_outstanding key is absent. When it is an
            // empty list the flag is false, because any returns false on an empty list.
            product.priceBreakdowns?.let { breakdowns ->
                val cashDebtOutstanding = breakdowns.any {
                    // Only a DebtCash kind counts: breakdowns whose kinds are a base fare and
                    // DebtCash give true, while any number of other kinds give false.
                    it.kind is SupplementType.DebtCash
                }
                put(AnalyticsPropertyName("cash_debt_outstanding"), cashDebtOutstanding.booleanWrapper())
            }

            // Each tracking getter is read on its own, so a null from one skips only that key.
            product.tracking?.getSurgeAmount()?.let {
                put(AnalyticsPropertyName("surge_amount"), it.stringWrapper())
            }
            product.tracking?.getSurgeMultiplier()?.let {
                put(AnalyticsPropertyName("surge_multiplier"), it.stringWrapper())
            }
            product.tracking?.getTotalPrice()?.let {
                put(AnalyticsPropertyName("total_price_estimation"), it.toInt().intWrapper())
            }
            product.tracking?.getCurrency()?.let {
                put(AnalyticsPropertyName("currency"), it.stringWrapper())
            }
        }
    )

    /**
     * Uses its own nested property names rather than the shared key objects. Price and ETA are
     * sent as the formatted display strings.
     */
    class CheckoutProductSelectedTap(
        name: String,
        priceFormatted: String,
        etaFormatted: String,
        lowAvailability: Boolean
    ) : JourneyEvent(
        "app-journey_checkout_product_selected_tap",
        mapOf(
            ProductSelectedProperty.ProductNameProperty to name.stringWrapper(),
            ProductSelectedProperty.PriceProperty to priceFormatted.stringWrapper(),
            ProductSelectedProperty.EtaProperty to etaFormatted.stringWrapper(),
            ProductSelectedProperty.LowAvailabilityProperty to lowAvailability.booleanWrapper()
        )
    ) {
        // A sealed subclass of AnalyticsPropertyName, so the four keys are fixed singletons. The
        // ETA key is upper case, while the other three are lower snake case.
        sealed class ProductSelectedProperty(property: String) : AnalyticsPropertyName(property) {
            object ProductNameProperty : ProductSelectedProperty("product_name")
            object PriceProperty : ProductSelectedProperty("price")
            object EtaProperty : ProductSelectedProperty("ETA")
            object LowAvailabilityProperty : ProductSelectedProperty("low_availability")
        }
    }

    /**
     * A null HTTP code is recorded as the literal unknown, so this property is always present.
     */
    class CheckoutRefinementError(httpErrorCode: String?) : JourneyEvent(
        "app-journey_checkout_refinement_error",
        mapOf(
            AnalyticsPropertyName("http_code_error") to (httpErrorCode ?: "unknown").stringWrapper()
        )
    )

    // ------------ Reservation related events -------
    class ReservationDataContinueTap(homeService: String?) : JourneyEvent(
        "app-journey_checkout_reservation_data_continue_tap",
        buildMap<AnalyticsPropertyName, AnalyticsValue<*>> {
            /**
             * The source is always checkout and goes through toNormalizedValue, not stringWrapper
             * as the other strings do.
             */
            put(TripPropertyKey.Source2, "checkout".toNormalizedValue())
            /**
             * The home service key is added only when a value is given, so a null leaves just the
             * source entry.
             */
            homeService?.let {
                put(TripPropertyKey.HomeService2, homeService.stringWrapper())
            }
        }
    )

    /**
     * Shares the fixed checkout source with ReservationDataContinueTap but has no home service
     * property.
     */
    class CheckoutReservationTap : JourneyEvent(
        "app-journey_checkout_reservation_tap",
        mapOf(TripPropertyKey.Source2 to "checkout".toNormalizedValue())
    )

    /**
     * A property-less singleton, like the other data objects.
     */
    data object TosInfoNeeded: JourneyEvent("app-journey_checkout_tos_info_needed")

    // -------- Notifications related events
    data object WaitingTimeDialogAcceptPermissionsTap : JourneyEvent("app-waiting_time_dialog_permissions_tap")

    /**
     * A singleton with no properties, sent when the waiting-time dialog is dismissed.
     */
    data object WaitingTimeDialogDismissTap : JourneyEvent("app-waiting_time_dialog_dismiss_tap")

    /**
     * Records only whether the dialog offered the activate-notifications option.
     */
    class WaitingTimeDialogView(
        hasActivateNotificationOption: Boolean
    ) : JourneyEvent(
        "app-waiting_time_dialog_view",
        mapOf(
            NotificationOptionProperty.HasActivateNotifications to hasActivateNotificationOption.booleanWrapper()
        )
    )
}
