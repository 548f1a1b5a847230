/*
 * Builds analytics property maps for trip and checkout events. Each function turns one piece of
 * journey, product, payment or credit state into a small map from property name to wrapped value.
 * Most single-value builders come as a plain function plus an "Of" forwarder, and the
 * receiver-style overloads at the end forward to those "Of" functions. Nullable inputs mostly give
 * an empty map rather than a key with a blank value, so callers can chain plus without null
 * checks. journeyParams merges several of these maps into one, and productParams builds the fuller
 * set of product, price, surge and discount fields from UI product info.
 */
package checkout2

import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.estimate.EstimatedProduct
import com.cydaza.rider.domain.estimate.SupplementType
import com.cydaza.rider.domain.payment.PaymentMethodInfo
import com.cydaza.rider.domain.pricing.Breakdown
import app.credit.usecase.AvailabilityState
import app.credit.usecase.toStatusPair
import journey.creation.NordaVanUI
import journey.creation.NordaVanUIInfo
import journey.creation.NordaVanUILocation
import app.ui.utils.booleanWrapper
import app.ui.utils.intWrapper
import app.ui.utils.pointWrapper
import app.ui.utils.stringWrapper

/**
 * Forwards to stopNumberParams and always yields exactly one entry; zero or negative counts are
 * wrapped as given.
 */
fun stopNumberParamsOf(
    stopNumber: Int
): Map<TripPropertyKey.StopCount, AnalyticsValue<Int>> = stopNumberParams(stopNumber)

fun stopNumberParams(
    stopNumber: Int
): Map<TripPropertyKey.StopCount, AnalyticsValue<Int>> =
    mapOf(TripPropertyKey.StopCount to stopNumber.intWrapper())

fun productGroupParamsOf(
    productGroup: String?
): Map<TripPropertyKey.ProductGroup, AnalyticsValue<String>> =
    productGroupParams(productGroup)

/**
 * A null group gives an empty map, so the ProductGroup key is left out of the event rather than
 * sent empty.
 */
fun productGroupParams(
    productGroup: String?
): Map<TripPropertyKey.ProductGroup, AnalyticsValue<String>> =
    productGroup?.let { mapOf(TripPropertyKey.ProductGroup to it.stringWrapper()) } ?: emptyMap()

fun originParamsOf(
    origin: NordaVanUILocation?
): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
    originParams(origin)

/**
 * Origin and OriginFavourite are added independently. A stop point with no location yields only
 * Origin, and a null origin yields an empty mutable map.
 */
fun originParams(
    origin: NordaVanUILocation?
): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
    mutableMapOf<AnalyticsPropertyName, AnalyticsValue<*>>().apply {
        if (origin?.stop?.point != null) {
            put(TripPropertyKey.Origin, origin.stop!!.point.pointWrapper())
        }
        if (origin?.location != null) {
            put(TripPropertyKey.OriginFavourite, origin.location!!.isFavorite.booleanWrapper())
        }
    }

fun destinationParamsOf(
    destination: NordaVanUILocation?
): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
    destinationParams(destination)

/**
 * Mirrors originParams for the destination keys: each key is present only when its part of the
 * location is non-null.
 */
fun destinationParams(
    destination: NordaVanUILocation?
): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
    mutableMapOf<AnalyticsPropertyName, AnalyticsValue<*>>().apply {
        if (destination?.stop?.point != null) {
            put(TripPropertyKey.Destination, destination.stop!!.point.pointWrapper())
        }
        if (destination?.location != null) {
            put(TripPropertyKey.DestinationFavourite, destination.location!!.isFavorite.booleanWrapper())
        }
    }

/**
 * Same keys and rules as destinationParams, but it reads the destination from the whole NordaVanUI
 * and returns a read-only copy through toMap.
 */
fun dropoffParams(
    nordaVanUI: NordaVanUI
): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
    mutableMapOf<AnalyticsPropertyName, AnalyticsValue<*>>().apply {
        nordaVanUI.destination?.let { destination ->
            destination.stop?.point?.let {
                put(TripPropertyKey.Destination, it.pointWrapper())
            }
            destination.location?.let {
                put(TripPropertyKey.DestinationFavourite, it.isFavorite.booleanWrapper())
            }
        }
    }.toMap()

/**
 * Pickup counterpart of dropoffParams, writing Origin and OriginFavourite from nordaVanUI.origin.
 */
fun pickupParams(
    nordaVanUI: NordaVanUI
): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
    mutableMapOf<AnalyticsPropertyName, AnalyticsValue<*>>().apply {
        nordaVanUI.origin?.let { origin ->
            origin.stop?.point?.let {
                put(TripPropertyKey.Origin, it.pointWrapper())
            }
            origin.location?.let {
                put(TripPropertyKey.OriginFavourite, it.isFavorite.booleanWrapper())
            }
        }
    }.toMap()

fun serviceTypeParamsOf(
    serviceType: String?
): Map<TripPropertyKey.ServiceType, AnalyticsValue<String>> =
    serviceTypeParams(serviceType)

/**
 * A null service type gives an empty map; otherwise there is one ServiceType entry.
 */
fun serviceTypeParams(
    serviceType: String?
): Map<TripPropertyKey.ServiceType, AnalyticsValue<String>> =
    serviceType?.let { mapOf(TripPropertyKey.ServiceType to it.stringWrapper()) } ?: emptyMap()

fun smartPriceDropParamsOf(
    isSmartPriceDrop: Boolean?
): Map<NotificationProperty.SmartPriceDrop, AnalyticsValue<Boolean>> =
    smartPriceDropParams(isSmartPriceDrop)

/**
 * A null flag gives an empty map, so false and unknown reach the event differently: false is sent,
 * null is omitted.
 */
fun smartPriceDropParams(
    isSmartPriceDrop: Boolean?
): Map<NotificationProperty.SmartPriceDrop, AnalyticsValue<Boolean>> =
    isSmartPriceDrop?.let { mapOf(NotificationProperty.SmartPriceDrop to it.booleanWrapper()) } ?: emptyMap()

fun etaParamsOf(
    eta: String
): Map<AnalyticsPropertyName, AnalyticsValue<String>> =
    etaParams(eta)

/**
 * The eta string is wrapped unchanged, so an empty string is still sent as a value.
 */
fun etaParams(
    eta: String
): Map<AnalyticsPropertyName, AnalyticsValue<String>> =
    mapOf(TripProperty.Eta to eta.stringWrapper())

fun journeyTypeParamsOf(
    nordaVanUI: NordaVanUI
): Map<AnalyticsPropertyName, AnalyticsValue<String>> =
    journeyTypeParams(nordaVanUI)

/**
 * Only two values are possible: "asap" when isAsap() is true, and "reserved" for every other
 * journey.
 */
fun journeyTypeParams(
    nordaVanUI: NordaVanUI
): Map<AnalyticsPropertyName, AnalyticsValue<String>> =
    mapOf(TripProperty.StartType to (if (nordaVanUI.isAsap()) "asap" else "reserved").stringWrapper())

fun firstEstimationParamsOf(
    isFirstEstimation: Boolean
): Map<TripPropertyKey.IsFirstEstimation, AnalyticsValue<Boolean>> =
    firstEstimationParams(isFirstEstimation)

/**
 * Always one entry. Both true and false are reported.
 */
fun firstEstimationParams(
    isFirstEstimation: Boolean
): Map<TripPropertyKey.IsFirstEstimation, AnalyticsValue<Boolean>> =
    mapOf(TripPropertyKey.IsFirstEstimation to isFirstEstimation.booleanWrapper())

fun anotherJourneyParamsOf(
    isAnotherJourneyBeingCreated: Boolean
): Map<TripPropertyKey.IsJourneyBeingCreated, AnalyticsValue<Boolean>> =
    anotherJourneyParams(isAnotherJourneyBeingCreated)

fun anotherJourneyParams(
    isAnotherJourneyBeingCreated: Boolean
): Map<TripPropertyKey.IsJourneyBeingCreated, AnalyticsValue<Boolean>> =
    mapOf(TripPropertyKey.IsJourneyBeingCreated to isAnotherJourneyBeingCreated.booleanWrapper())

fun dralaFenParamsOf(
    dralaFen: Boolean
): Map<TripPropertyKey.DralaFen, AnalyticsValue<Boolean>> =
    dralaFenParams(dralaFen)

/**
 * Always one DralaFen entry carrying the flag as given.
 */
fun dralaFenParams(
    dralaFen: Boolean
): Map<TripPropertyKey.DralaFen, AnalyticsValue<Boolean>> =
    mapOf(TripPropertyKey.DralaFen to dralaFen.booleanWrapper())

fun homeServiceParamsOf(
    homeService: String?
): Map<TripPropertyKey.HomeService2, AnalyticsValue<String>> =
    homeServiceParams(homeService)

/**
 * A null value gives an empty map, as in the other nullable string builders.
 */
fun homeServiceParams(
    homeService: String?
): Map<TripPropertyKey.HomeService2, AnalyticsValue<String>> =
    homeService?.let { mapOf(TripPropertyKey.HomeService2 to it.stringWrapper()) } ?: emptyMap()

fun regionParamsOf(
    regionId: String?
): Map<TripPropertyKey.RegionId, AnalyticsValue<String>> =
    regionParams(regionId)

/**
 * A null regionId gives an empty map.
 */
fun regionParams(
    regionId: String?
): Map<TripPropertyKey.RegionId, AnalyticsValue<String>> =
    regionId?.let { mapOf(TripPropertyKey.RegionId to it.stringWrapper()) } ?: emptyMap()

fun flashDiscountParamsOf(
    hasFlashDiscount: Boolean
): Map<TripPropertyKey.FlashDiscount, AnalyticsValue<Boolean>> =
    flashDiscountParams(hasFlashDiscount)

fun flashDiscountParams(
    hasFlashDiscount: Boolean
): Map<TripPropertyKey.FlashDiscount, AnalyticsValue<Boolean>> =
    mapOf(TripPropertyKey.FlashDiscount to hasFlashDiscount.booleanWrapper())

fun paymentMethodParamsOf(
    info: PaymentMethodInfo?
): Map<AnalyticsPropertyName, AnalyticsValue<String>> =
    paymentMethodParams(info)

/**
 * Uses a name built in place, "payment_method", rather than a key constant. A null info or a null
 * gateway both give an empty map.
 */
fun paymentMethodParams(
    info: PaymentMethodInfo?
): Map<AnalyticsPropertyName, AnalyticsValue<String>> =
    info?.gateway
        ?.let { mapOf(AnalyticsPropertyName("payment_method") to it.stringWrapper()) }
        ?: emptyMap()

fun cashDebtParamsOf(
    hasCashDebt: Boolean
): Map<TripPropertyKey.CashDebtOutstanding, AnalyticsValue<Boolean>> =
    cashDebtParams(hasCashDebt)

fun cashDebtParams(
    hasCashDebt: Boolean
): Map<TripPropertyKey.CashDebtOutstanding, AnalyticsValue<Boolean>> =
    mapOf(TripPropertyKey.CashDebtOutstanding to hasCashDebt.booleanWrapper())

/**
 * The result type fixes the value as AnalyticsValue<String>, so the point is wrapped by
 * pointWrapper into a string-typed value. A null position gives an empty map.
 */
fun devicePositionParams(
    latestDevicePosition: Point?
): Map<TripPropertyKey.CurrentLocation, AnalyticsValue<String>> =
    latestDevicePosition?.let {
        mapOf(TripPropertyKey.CurrentLocation to it.pointWrapper())
    } ?: emptyMap()

fun onCourseParamsOf(onCourse: Boolean) = onCourseParams(onCourse)

/**
 * The return type is inferred, so the key type narrows to TripPropertyKey.OnCourseActivity.
 */
fun onCourseParams(onCourse: Boolean) = mapOf(TripPropertyKey.OnCourseActivity to onCourse.booleanWrapper())

/**
 * Merges the listed maps left to right with plus, so if two maps ever share a key, the later one
 * wins. With only nordaVanUI given, the defaults add no location, a count of 0, PriceInfo true and
 * empty Supplements, but no service type.
 */
fun journeyParams(
    latestDevicePosition: Point? = null,
    nordaVanUI: NordaVanUI,
    products: List<EstimatedProduct> = emptyList(),
    serviceType: String? = null,
): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
    val selectedProduct = nordaVanUI.estimateTariff
    // The estimate for the selected tariff is found by id. When nothing matches, this is null and
    // selectedPriceParams still sends PriceInfo true with an empty Supplements list.
    val selectedProductTracking = products.firstOrNull { it.id == selectedProduct?.id }
    return devicePositionParams(latestDevicePosition).plus(
        pickupParams(nordaVanUI)
    ).plus(
        dropoffParams(nordaVanUI)
    ).plus(
        selectedProductTrackingParams(selectedProduct)
    ).plus(
        productCountParams(products)
    ).plus(
        selectedPriceParams(selectedProductTracking)
    ).plus(
        serviceTypeParams(serviceType)
    )
}

/**
 * Breakdowns without a concept are dropped. For example, three breakdowns where one has a null
 * concept give a two-item list, and an empty receiver gives an empty list rather than no value.
 */
fun List<Breakdown>.breakdownConcepts(): AnalyticsValue<String> =
    AnalyticsValue(
        null,
        mapNotNull {
            it.concept
        }
    )

/**
 * The first entry is whatever pair toStatusPair produces for the state. DiscountConcept "credit"
 * is added only when credit was applied, and on a later merge with productParams one
 * DiscountConcept value overwrites the other.
 */
fun creditStatusParams(
    analyticsCreditStatus: AvailabilityState,
    creditApplied: Boolean
): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
    mapOf(
        analyticsCreditStatus.toStatusPair()
    ).plus(
        if (creditApplied) {
            mapOf(
                BreakdownPropertyKey.DiscountConcept to "credit".stringWrapper()
            )
        } else {
            emptyMap()
        }
    )

fun creditStatusParamsOf(
    analyticsCreditStatus: AvailabilityState,
    creditApplied: Boolean
): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
    creditStatusParams(analyticsCreditStatus, creditApplied)

/**
 * Fills one mutable map in a fixed order. VehiclesAvailablesCount, PriceInfo, Supplements and
 * NoisyPrice are always present. Selected-product fields appear only when a product is selected,
 * and list fields appear only when productList is non-null.
 */
fun productParams(
    selectedProduct: NordaVanUIInfo?,
    productList: List<NordaVanUIInfo>?
): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
    mutableMapOf<AnalyticsPropertyName, AnalyticsValue<*>>().apply {
        if (selectedProduct != null) {
            put(TripProperty.ProductName, selectedProduct.name.stringWrapper())
        }
        // A null list is counted as 0, the same as an empty one.
        put(TripPropertyKey.VehiclesAvailablesCount, (productList?.size ?: 0).intWrapper())
        // PriceInfo is always reported as true, whatever the inputs.
        put(TripPropertyKey.PriceInfo, true.booleanWrapper())
        // With no selected product or no breakdowns, this is an empty concept list rather than a
        // missing key.
        put(
            TripPropertyKey.Supplements,
            (selectedProduct?.priceBreakdowns ?: emptyList()).breakdownConcepts()
        )
        // Each tracking value below is added only when both tracking and that value are non-null,
        // so surge keys are absent when there is no surge data.
        selectedProduct?.tracking?.getSurgeAmount()?.let {
            put(BreakdownPropertyKey.SurgeAmount, it.stringWrapper())
        }
        selectedProduct?.tracking?.getSurgeMultiplier()?.let {
            put(BreakdownPropertyKey.SurgeMultiplier, it.stringWrapper())
        }
        selectedProduct?.tracking?.getTotalPrice()?.let {
            // The total price is wrapped as an int, while surge amount and multiplier above are
            // wrapped as strings.
            put(BreakdownPropertyKey.TotalPriceEstimation, it.intWrapper())
        }
        selectedProduct?.tracking?.getCurrency()?.let {
            put(BreakdownPropertyKey.Currency2, it.stringWrapper())
        }
        // Only the first Discount breakdown is reported. A second discount in the same product is
        // ignored.
        selectedProduct?.priceBreakdowns?.firstOrNull {
            it.kind is SupplementType.Discount
        }?.let {
            // Concept and total go through the single-argument AnalyticsValue constructor, not the
            // string or int wrappers used elsewhere.
            put(BreakdownPropertyKey.DiscountConcept, AnalyticsValue(it.concept))
            put(BreakdownPropertyKey.DiscountAmount, AnalyticsValue(it.total))
        }
        // True when any product in the list has noisyPrice. A null or empty list reports false.
        put(
            TripPropertyKey.NoisyPrice,
            productList?.any { it.noisyPrice }?.booleanWrapper() ?: false.booleanWrapper()
        )
        // A missing eta or groupId becomes an empty string, so these three keys are always sent
        // together for a selected product.
        if (selectedProduct != null) {
            put(TripPropertyKey.VehicleTypeSelected, selectedProduct.name.stringWrapper())
            put(
                TripPropertyKey.VehicleEtaSelected,
                (selectedProduct.tracking?.getEta() ?: "").stringWrapper()
            )
            put(
                TripPropertyKey.GroupId,
                (selectedProduct.groupId ?: "").stringWrapper()
            )
        }
        // Both lists are mapped from the same productList in order, so index i in names and etas
        // refers to the same product.
        if (productList != null) {
            put(
                TripProperty.VehiclesAvailables,
                productList.productNames()
            )
            put(
                TripProperty.VehiclesAvailablesEta,
                productList.productTrackingNames()
            )
        }
        // Only the first tag of the selected product is reported
        if (selectedProduct?.tagsName?.firstOrNull() != null) {
            put(
                AnalyticsPropertyName("tag"),
                selectedProduct.tagsName!!.first().stringWrapper()
            )
        }
    }

fun productParamsOf(
    selectedProduct: NordaVanUIInfo?,
    productList: List<NordaVanUIInfo>?
): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
    productParams(
        selectedProduct,
        productList,
    )

/**
 * Ignores everything in the estimate except its price breakdowns. PriceInfo is true even when
 * selectedEstimation is null.
 */
fun selectedPriceParams(selectedEstimation: EstimatedProduct?): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
    return mapOf(
        TripPropertyKey.PriceInfo to true.booleanWrapper(),
        TripPropertyKey.Supplements to (selectedEstimation?.price?.breakdowns ?: emptyList()).breakdownConcepts()
    )
}

/**
 * Writes the same three keys as the selected-product block in productParams, with orEmpty keeping
 * each key present. A null selection gives an empty map.
 */
fun selectedProductTrackingParams(selected: NordaVanUIInfo?): Map<TripPropertyKey, AnalyticsValue<String>> =
    selected?.let {
        mapOf(
            TripPropertyKey.VehicleTypeSelected to selected.name.stringWrapper(),
            TripPropertyKey.VehicleEtaSelected to selected.tracking?.getEta().orEmpty().stringWrapper(),
            TripPropertyKey.GroupId to selected.groupId.orEmpty().stringWrapper(),
        )
    } ?: emptyMap()

/**
 * Counts estimated products, so an empty list reports 0.
 */
fun productCountParams(products: List<EstimatedProduct>) =
    mapOf(TripPropertyKey.VehiclesAvailablesCount to products.size.intWrapper())

fun List<NordaVanUIInfo>.productNames(): AnalyticsValue<String> =
    AnalyticsValue(null, map { it.name })

/**
 * A product without tracking or eta contributes an empty string, which keeps this list the same
 * length as productNames.
 */
fun List<NordaVanUIInfo>.productTrackingNames(): AnalyticsValue<String> =
    AnalyticsValue(null, map { it.tracking?.getEta().orEmpty() })

// The same params in the receiver form the journey events call them in.
@JvmName("stopNumberParamsOfReceiver") fun Int.stopNumberParamsOf() = stopNumberParamsOf(this)
/**
 * Each JvmName keeps the receiver overload from clashing on the JVM with the top-level function of
 * the same name, since both take the same single parameter there.
 */
@JvmName("productGroupParamsOfReceiver") fun String?.productGroupParamsOf() = productGroupParamsOf(this)
/**
 * Nullable receivers let callers write the call on a null location and get an empty map or partial
 * map as the forwarded function decides.
 */
@JvmName("originParamsOfReceiver") fun NordaVanUILocation?.originParamsOf() = originParamsOf(this)
@JvmName("destinationParamsOfReceiver") fun NordaVanUILocation?.destinationParamsOf() = destinationParamsOf(this)
@JvmName("serviceTypeParamsOfReceiver") fun String?.serviceTypeParamsOf() = serviceTypeParamsOf(this)
@JvmName("smartPriceDropParamsOfReceiver") fun Boolean?.smartPriceDropParamsOf() = smartPriceDropParamsOf(this)
@JvmName("etaParamsOfReceiver") fun String.etaParamsOf() = etaParamsOf(this)
@JvmName("journeyTypeParamsOfReceiver") fun NordaVanUI.journeyTypeParamsOf() = journeyTypeParamsOf(this)
@JvmName("firstEstimationParamsOfReceiver") fun Boolean.firstEstimationParamsOf() = firstEstimationParamsOf(this)
@JvmName("anotherJourneyParamsOfReceiver") fun Boolean.anotherJourneyParamsOf() = anotherJourneyParamsOf(this)
@JvmName("dralaFenParamsOfReceiver") fun Boolean.dralaFenParamsOf() = dralaFenParamsOf(this)
@JvmName("homeServiceParamsOfReceiver") fun String?.homeServiceParamsOf() = homeServiceParamsOf(this)
@JvmName("regionParamsOfReceiver") fun String?.regionParamsOf() = regionParamsOf(this)
@JvmName("flashDiscountParamsOfReceiver") fun Boolean.flashDiscountParamsOf() = flashDiscountParamsOf(this)
/**
 * Works on a null PaymentMethodInfo and then yields an empty map.
 */
@JvmName("paymentMethodParamsOfReceiver") fun PaymentMethodInfo?.paymentMethodParamsOf() = paymentMethodParamsOf(this)
@JvmName("cashDebtParamsOfReceiver") fun Boolean.cashDebtParamsOf() = cashDebtParamsOf(this)
@JvmName("onCourseParamsOfReceiver") fun Boolean.onCourseParamsOf() = onCourseParamsOf(this)
/**
 * The receiver supplies the credit state, and the applied flag is still passed as an argument.
 */
@JvmName("creditStatusParamsOfReceiver") fun AvailabilityState.creditStatusParamsOf(creditApplied: Boolean) = creditStatusParamsOf(this, creditApplied)
/**
 * Callable on a null selection, which then yields only the list-based and always-present product
 * keys.
 */
@JvmName("productParamsOfReceiver") fun NordaVanUIInfo?.productParamsOf(productList: List<NordaVanUIInfo>?) = productParamsOf(this, productList)
