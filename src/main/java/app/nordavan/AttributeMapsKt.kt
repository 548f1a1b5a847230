/*
 * Turns checkout and trip-creation state into maps from analytics property names to wrapped
 * analytics values. That state covers locations, the selected product, payment, region and
 * checkout modules. Each public function only forwards to a private builder on the same theme, so
 * callers get a map they can merge with others. Builders for nullable inputs return an empty map
 * instead of null when the input is absent. The two builders that walk module lists write into one
 * mutable map in list order, so a later module of the same kind replaces keys set by an earlier
 * one.
 */
package app.nordavan

import app.checkout.components.CheckoutVisualModule
import app.ui.utils.booleanWrapper
import app.ui.utils.intWrapper
import app.ui.utils.latLngWrapper
import app.ui.utils.listWrapper
import app.ui.utils.longWrapper
import app.ui.utils.pointWrapper
import app.ui.utils.stringWrapper
import app.util.isNotNull
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import checkout2.BreakdownPropertyKey
import checkout2.TripProperty
import checkout2.TripPropertyKey
import com.cydaza.rider.domain.checkout.CheckoutModule
import com.cydaza.rider.domain.estimate.SupplementType
import com.cydaza.rider.domain.payment.PaymentMethodInfo
import com.cydaza.rider.domain.pricing.Breakdown
import journey.creation.NordaVanUIInfo
import journey.creation.NordaVanUILocation

fun destinationAttributes(destination: NordaVanUILocation?) =
    destinationMap(destination)

fun typeAttributes(type: String) =
    typeMap(type)

fun etaAttributes(eta: String) =
    etaMap(eta)

fun homeServiceAttributes(homeService: String?) =
    homeServiceMap(homeService)

fun modulesAttributes(modules: List<CheckoutModule>) =
    modulesMap(modules)

/**
 * selectedProduct only contributes when the list contains an enabled products module; otherwise
 * only module-level keys are produced.
 */
fun checkoutAttributes(
    modules: List<CheckoutModule>,
    selectedProduct: NordaVanUIInfo?
) =
    checkoutModulesMap(modules, selectedProduct)

fun originAttributes(origin: NordaVanUILocation?) =
    originMap(origin)

fun paymentMethodAttributes(paymentMethodInfo: PaymentMethodInfo?) =
    paymentMethodMap(paymentMethodInfo)

fun regionAttributes(regionId: String?) =
    regionMap(regionId)

fun productAttributes(selectedProduct: NordaVanUIInfo?) =
    productMap(selectedProduct)

fun serviceTypeAttributes(serviceType: String?) =
    serviceTypeMap(serviceType)

fun routeModulesAttributes(modules: List<CheckoutVisualModule>) =
    routeModulesMap(modules)

/**
 * Point and favourite flag are each added only when their whole safe-call chain is non-null, so a
 * null destination gives an empty map, while a favourite flag of false is still written as false.
 */
private fun destinationMap(destination: NordaVanUILocation?) = buildMap {
    destination?.stop?.point?.let {
        put(TripPropertyKey.Destination, it.pointWrapper())
    }
    destination?.location?.isFavorite?.let {
        put(TripPropertyKey.DestinationFavourite, it.booleanWrapper())
    }
}

private fun typeMap(type: String) =
    mapOf(TripPropertyKey.EstimationType to type.stringWrapper())

private fun etaMap(eta: String) =
    mapOf(TripProperty.Eta to eta.stringWrapper())

/**
 * A null homeService yields an empty map through orEmpty, never null, so the result can be merged
 * directly.
 */
private fun homeServiceMap(homeService: String?) =
    homeService?.let {
        mapOf(
            TripPropertyKey.HomeService to it.stringWrapper()
        )
    }.orEmpty()

/**
 * Only each module's type is recorded, in list order with duplicates kept; an empty list still
 * adds the "modules" key with an empty list value.
 */
private fun modulesMap(modules: List<CheckoutModule>) =
    mapOf(
        AnalyticsPropertyName("modules") to modules.map { it.type }
            .listWrapper()
    )

private fun checkoutModulesMap(
    modules: List<CheckoutModule>,
    selectedProduct: NordaVanUIInfo?
): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mutableMapOf<AnalyticsPropertyName, AnalyticsValue<*>>().apply {
    // Modules write to fixed keys in list order, so with two MapModules the StopCount of the later
    // one is kept; module kinds not matched below add nothing.
    modules.forEach { module ->
        when (module) {
            is CheckoutModule.BannerModule -> {
                put(AnalyticsPropertyName("banner_type"), module.type.stringWrapper())
            }
            is CheckoutModule.MapModule -> {
                put(TripPropertyKey.StopCount, module.stops.size.intWrapper())
            }
            is CheckoutModule.Message -> {
                // A Message without a trackId adds no "error" key at all.
                if (module.trackId != null) {
                    put(
                        AnalyticsPropertyName("error"),
                        (module.trackId ?: "").stringWrapper()
                    )
                }
            }
            is CheckoutModule.ProductsModule -> {
                // The product count and enabled flag are written for every products module,
                // enabled or not.
                put(TripPropertyKey.VehiclesAvailablesCount, module.products.size.intWrapper())
                put(TripPropertyKey.EstimationEnabled, module.enabled.booleanWrapper())

                // Selected-product details are added only when this module is enabled and a
                // product is selected; otherwise only the counts, flags and names of the module
                // appear.
                if (module.enabled && selectedProduct != null) {
                    put(TripProperty.ProductName, selectedProduct.name.stringWrapper())
                    // Supplements holds the concept of each price breakdown with null concepts
                    // dropped; a null breakdown list gives an empty value.
                    put(
                        TripPropertyKey.Supplements,
                        (selectedProduct.priceBreakdowns ?: listOf()).breakdownConcepts()
                    )
                    // Each tracking-derived key appears only when tracking and that particular
                    // getter are both non-null.
                    selectedProduct.tracking?.getSurgeMultiplier()?.let {
                        put(BreakdownPropertyKey.SurgeMultiplier, it.stringWrapper())
                    }
                    selectedProduct.tracking?.getTotalPrice()?.let {
                        put(BreakdownPropertyKey.TotalPriceEstimation, it.intWrapper())
                    }
                    selectedProduct.tracking?.getCurrency()?.let {
                        put(BreakdownPropertyKey.Currency2, it.stringWrapper())
                    }
                    selectedProduct.complianceInfo?.let {
                        put(BreakdownPropertyKey.ComplianceInfo, it.remainingTime.longWrapper())
                    }
                    // Only the first Discount breakdown is reported, with a missing concept or
                    // total written as an empty string. CashDebtOutstanding is written even when
                    // false, but is left out entirely when priceBreakdowns is null.
                    selectedProduct.priceBreakdowns?.let { priceBreakdown ->
                        priceBreakdown
                            .firstOrNull { it.kind is SupplementType.Discount }
                            ?.let { discount ->
                                put(
                                    BreakdownPropertyKey.DiscountConcept,
                                    (discount.concept ?: "").stringWrapper()
                                )
                                put(
                                    BreakdownPropertyKey.DiscountAmount,
                                    (discount.total ?: "").stringWrapper()
                                )
                            }
                        val isCashDebtOutstanding =
                            priceBreakdown.any { it.kind is SupplementType.DebtCash }
                        put(
                            TripPropertyKey.CashDebtOutstanding,
                            isCashDebtOutstanding.booleanWrapper()
                        )
                    }

                    // Unlike the tracking keys above, GroupId, VehicleEtaSelected and Tags are
                    // always present for an enabled selection, defaulting to an empty string or
                    // empty list when their source is null.
                    put(TripPropertyKey.GroupId, (selectedProduct.groupId ?: "").stringWrapper())
                    // VehicleTypeSelected carries the same name as ProductName.
                    put(
                        TripPropertyKey.VehicleTypeSelected,
                        selectedProduct.name.stringWrapper()
                    )
                    put(
                        TripPropertyKey.VehicleEtaSelected,
                        (selectedProduct.tracking?.getEta() ?: "").stringWrapper()
                    )
                    put(
                        TripPropertyKey.Tags,
                        (selectedProduct.tagsName ?: listOf()).listWrapper()
                    )
                }

                val products = module.products
                // True when at least one product in the module has noisyPrice set, whether or not
                // it is selected; an empty product list gives false.
                put(
                    TripPropertyKey.NoisyPrice,
                    products.any { it.noisyPrice }.booleanWrapper()
                )
                put(
                    TripPropertyKey.NoisyPrice,
                    products.any { it.noisyPrice }.booleanWrapper()
                )
                // Names of every product in module order, written whether or not the module is
                // enabled.
                put(
                    TripProperty.VehiclesAvailables,
                    products.productNames()
                )
            }
            else -> Unit
        }
    }
}

private fun originMap(origin: NordaVanUILocation?) =
    buildMap {
        // The non-null assertions below rely on these checks on the same chain.
        if (origin?.stop?.point != null) {
            put(TripPropertyKey.Origin, origin.stop!!.point.pointWrapper())
        }
        if (origin?.location?.isFavorite != null) {
            put(
                TripPropertyKey.OriginFavourite,
                origin.location!!.isFavorite.booleanWrapper()
            )
        }
        // Hub is written on every call, so even a null origin produces a one-entry map.
        put(TripPropertyKey.Hub, origin?.hub.isNotNull().booleanWrapper())
    }

/**
 * Only the gateway of the payment method is reported; a null info or null gateway gives an empty
 * map.
 */
private fun paymentMethodMap(paymentMethodInfo: PaymentMethodInfo?) =
    paymentMethodInfo?.gateway?.let {
        mapOf(
            AnalyticsPropertyName("payment_method") to it.stringWrapper()
        )
    }.orEmpty()

private fun regionMap(regionId: String?) =
    regionId?.let {
        mapOf(
            TripPropertyKey.RegionId to it.stringWrapper()
        )
    }.orEmpty()

/**
 * Writes a subset of the selected-product keys from checkoutModulesMap, with the same empty-string
 * defaults, but no module-level data; a null product gives an empty map.
 */
private fun productMap(selectedProduct: NordaVanUIInfo?) =
    buildMap {
        selectedProduct?.also {
            put(TripProperty.ProductName, it.name.stringWrapper())
            put(TripPropertyKey.VehicleEtaSelected, (it.tracking?.getEta() ?: "").stringWrapper())
            put(TripPropertyKey.GroupId, (it.groupId ?: "").stringWrapper())
            it.tracking?.getTotalPrice()?.let { totalPrice ->
                put(BreakdownPropertyKey.TotalPriceEstimation, totalPrice.intWrapper())
            }
        }
    }

private fun serviceTypeMap(serviceType: String?) =
    serviceType?.let {
        mapOf(
            TripPropertyKey.ServiceType to serviceType.stringWrapper()
        )
    }.orEmpty()

/**
 * Large and medium map modules are handled identically: StopCount, the first stop as Origin and
 * the last as Destination. With one stop, Origin and Destination get the same coordinates; an
 * empty stop list writes a StopCount of 0 and neither coordinate.
 */
private fun routeModulesMap(modules: List<CheckoutVisualModule>): Map<AnalyticsPropertyName, AnalyticsValue<*>> =
    mutableMapOf<AnalyticsPropertyName, AnalyticsValue<*>>().apply {
        modules.forEach { module ->
            when (module) {
                is CheckoutVisualModule.LargeMap -> {
                    put(TripPropertyKey.StopCount, module.stops.size.intWrapper())
                    module.stops.firstOrNull()?.let {
                        put(TripPropertyKey.Origin, it.latLng.latLngWrapper())
                    }
                    module.stops.lastOrNull()?.let {
                        put(TripPropertyKey.Destination, it.latLng.latLngWrapper())
                    }
                }
                is CheckoutVisualModule.MediumMap -> {
                    put(TripPropertyKey.StopCount, module.stops.size.intWrapper())
                    module.stops.firstOrNull()?.let {
                        put(TripPropertyKey.Origin, it.latLng.latLngWrapper())
                    }
                    module.stops.lastOrNull()?.let {
                        put(TripPropertyKey.Destination, it.latLng.latLngWrapper())
                    }
                }
                else -> Unit
            }
        }
    }

/**
 * Drops null concepts, so the value can hold fewer entries than the list; e.g. three breakdowns
 * with one null concept give two entries.
 */
fun List<Breakdown>.breakdownConcepts(): AnalyticsValue<String> =
    AnalyticsValue(valueList = mapNotNull { it.concept })

/**
 * One name per product in list order, duplicates kept.
 */
private fun List<NordaVanUIInfo>.productNames(): AnalyticsValue<String> =
    AnalyticsValue(valueList = map { it.name })
