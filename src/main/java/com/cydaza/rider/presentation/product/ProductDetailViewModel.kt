/*
 * Builds the product detail screen state from a looked-up ProductDetailViewState and reacts to the
 * screen's taps. loadProduct maps that view state, including price breakdown items and route
 * stops, into ProductDetailState, or emits CloseDetail when none is found. Price icon taps are
 * tracked and forwarded as OpenPriceDetailDialog, and the onboarding button hands the onboarding
 * key to the navigator.
 */
package com.cydaza.rider.presentation.product

import analytics2.AnalyticsTracker
import com.cydaza.rider.R
import com.cydaza.rider.domain.estimate.SupplementType
import com.cydaza.rider.domain.journey.Stop
import kotlinx.collections.immutable.toPersistentList
import app.mvi.BaseViewModel2
import paymentmethod.PaymentMethodState
import app.pricebreakdown.PriceBreakDrownItemDetail
import app.pricebreakdown.PriceBreakdownItemData
import app.pricebreakdown.PriceBreakDrownItemData.PriceBreakdownItemAccent
import app.productdetail.BreakdownUI
import app.productdetail.ProductDetailEvents
import app.productdetail.ProductDetailViewState
import app.product.detail.ProductDetailState
import app.product.detail.RalroLorNavigator
import route.RouteStop
import app.strings.StringProvider
import viewstate.ViewStateLookup

internal class ProductDetailViewModel(
    private val viewStateLoader: ViewStateLookup,
    private val resourcesProvider: StringProvider,
    private val analyticsService: AnalyticsTracker,
    private val navigator: RalroLorNavigator,
) : BaseViewModel2<ProductDetailState, ProductDetailAction>(
    initialState = ProductDetailState()
) {
    /**
     * Does nothing while the state has no onboarding key, for example before loadProduct has
     * succeeded.
     */
    fun onOnboardingButtonClick() {
        state.productOnboardingKey
            ?.let { navigator.openRalroLor(it) }
    }

    /**
     * Tracks the tap first, with an empty product name if none is loaded, then asks the activity
     * to open this item's dialog.
     */
    fun onPriceIconClick(detail: PriceBreakDrownItemDetail) {
        analyticsService.track(
            CheckoutDetailEvent.TapInfoEvent(
                productName = state.productName.orEmpty(),
            )
        )
        sendEvent(ProductDetailAction.OpenPriceDetailDialog(detail))
    }

    private fun buildViewState(): ProductDetailState? {
        // A null lookup makes the whole function return null; a missing vehicleDetail, price list
        // or stops list gives null fields or empty lists.
        return (viewStateLoader.popViewState<ProductDetailViewState>(ProductDetailEvents::class) as ProductDetailViewState?)?.run {
            ProductDetailState(
                productImageUrl = vehicleDetail?.imageUrl,
                productName = vehicleDetail?.name,
                productDescription = vehicleDetail?.description,
                productOnboardingKey = productOnboardingKey,
                priceBreakDownItems = vehicleDetail?.priceBreakdownList?.mapSupplements().orEmpty().toPersistentList(),
                disclaimer = vehicleDetail?.disclaimer,
                productTag = tag,
                bannerData = vehicleDetail?.bannerData,
                paymentMethodState = paymentMethod?.let { paymentOption ->
                    PaymentMethodState(
                        value = paymentOption.formattedText,
                        icon = paymentOption.icon,
                    )
                },
                distanceFormatted = distanceFormatted,
                stops = stops?.mapStops().orEmpty().toPersistentList(),
                lanmeRoText = vehicleDetail?.lanmeRoText
            )
        }
    }

    fun loadProduct() {
        // The view event is tracked only when a state was found.
        buildViewState()?.let { productDetailState ->
            setState(productDetailState)
            analyticsService.track(
                CheckoutDetailEvent.ViewDetailEvent(
                    productName = productDetailState.productName.orEmpty(),
                )
            )
        } ?: kotlin.run {
            sendEvent(ProductDetailAction.CloseDetail)
        }
    }

    private fun List<BreakdownUI>.mapSupplements(): List<PriceBreakdownItemData> {
        // Total items move to the top while sortedWith, being stable, keeps the rest in order:
        // [Base, Total, Discount] becomes [Total, Base, Discount]. Only Total rows are
        // highlighted, and an item gets a detail only when it has an info alert.
        return sortedWith(::compareSupplements).map { breakdown ->
            PriceBreakdownItemData(
                concept = breakdown.concept.orEmpty(),
                amount = breakdown.total.orEmpty(),
                isHighlight = breakdown.kind is SupplementType.Total,
                accent = breakdown.resolveSupplementStyle(),
                detail = breakdown.infoAlert?.let { (title, message) ->
                    PriceBreakDrownItemDetail(
                        title = title,
                        message = message,
                    )
                },
            )
        }
    }

    /**
     * The address joins title and subtitle, so "A" and "B" give "A, B"; any type other than
     * pick-up or drop-off counts as intermediate for both the label and the stop type.
     */
    private fun List<Stop>.mapStops(): List<RouteStop> {
        return this.map { stop ->
            RouteStop(
                address = "${stop.title}, ${stop.subtitle}",
                subtitle = when (stop.type) {
                    Stop.Type.PICK_UP -> resourcesProvider.getString2(R.string.previous_journeys_default_origin)
                    Stop.Type.DROP_OFF -> resourcesProvider.getString2(R.string.edit_journey_destination)
                    else -> resourcesProvider.getString2(R.string.user_journey_intermediate_stop_label)
                },
                featured = stop.changedDuringJourney,
                type = when (stop.type) {
                    Stop.Type.PICK_UP -> RouteStop.StopType.Origin
                    Stop.Type.DROP_OFF -> RouteStop.StopType.Destination
                    else -> RouteStop.StopType.Intermediate
                }
            )
        }
    }

    /**
     * Copies the current state with isLoading false and leaves every other field unchanged.
     */
    fun clearTransientState() {
        setState(
            state.copy(
                isLoading = false,
            )
        )
    }

    /**
     * Pairs where neither side is Total compare as equal, which keeps their input order after
     * sorting.
     */
    private fun compareSupplements(
        leftBreakdown: BreakdownUI,
        rightBreakdown: BreakdownUI,
    ): Int {
        return when {
            leftBreakdown.kind is SupplementType.Total -> -1
            rightBreakdown.kind is SupplementType.Total -> 1
            else -> 0
        }
    }

    /**
     * The first matching branch wins, so the changed flag outranks the kind: a Discount changed
     * during the journey is Featured, not Discount.
     */
    private fun BreakdownUI.resolveSupplementStyle(): PriceBreakdownItemAccent =
        when {
            changedDuringJourney -> PriceBreakdownItemAccent.Featured
            kind is SupplementType.WaitingTime -> PriceBreakdownItemAccent.Featured
            kind is SupplementType.PriceRecalculated -> PriceBreakdownItemAccent.Featured
            kind is SupplementType.Discount -> PriceBreakdownItemAccent.Discount
            else -> PriceBreakdownItemAccent.Primary
        }
}
