/*
 * Holds one immutable snapshot of the checkout screen: rider, payment and credit state, products
 * and the selected one, route and stops, banner, work-profile flags, dialog flags and
 * primary-button settings. Every property is a val, so an update means building a new instance,
 * typically with copy. Lists are ImmutableList, so a held snapshot cannot be changed through them.
 * It also implements ViewEvent, so an instance can go wherever a ViewEvent is expected.
 */
package app.checkout

import checkout3.CheckoutCreditViewState
import checkout3.PaymentMethodState
import app.mvi.ViewEvent
import app.pricebreakdown.PriceBreakdownItemData
import app.checkout3.ProductUI
import banner4.BannerData
import com.google.android.gms.maps.model.LatLng
import paymentmethod.PaymentOptionUIState
import kotlinx.collections.immutable.ImmutableList

/**
 * primaryButtonText has no default, so every construction must supply it. The other defaults
 * describe a starting screen: idle, products loading, primary actions disabled with Order as the
 * action, no dialogs open and empty lists. route is nullable, unlike stopsName, so "no route"
 * differs from an empty route.
 */
data class CheckoutV4State(
    val isIdle:Boolean = true,
    val rider: CheckoutRider? = null,
    val isPaymentOptionLoading: Boolean = false,
    val areProductsLoading: Boolean = true,
    val primaryActionLoading: Boolean = false,
    val error: ErrorState? = null,
    val paymentOptionUIState: PaymentOptionUIState? = null,
    val paymentState: PaymentMethodState? = null,
    val creditState: CheckoutCreditViewState? = null,
    val products: ImmutableList<ProductUI> = kotlinx.collections.immutable.persistentListOf(),
    val selectedProductId: String? = null,
    val productsAreSelectionable: Boolean = true,
    val banner: BannerData? = null,
    val shouldShowWorkProfileModule: Boolean = false,
    val isWorkProfileEnabled: Boolean = false,
    val productListTitle: String = "",
    val stopsName: ImmutableList<CheckoutStopInformation> = kotlinx.collections.immutable.persistentListOf(),
    val route: ImmutableList<LatLng>? = null,
    val startAtHint: String? = null,
    val showRouteDialog: Boolean = false,
    val primaryButtonText: String,
    val primaryActionsEnabled: Boolean = false,
    val primaryAction: CheckoutAction = CheckoutAction.Order,
    val showPaymentsAndWorkProfileBar: Boolean = true,
    val showTotalBreakDownDialog: Boolean = false,
    val showWaitingTimeDialog: Boolean = false,
    val hasToAskForPermissionsOnWaitingTimeDialog: Boolean = false,
    val priceBreakDownSelected: ImmutableList<PriceBreakdownItemData> = kotlinx.collections.immutable.persistentListOf(),
    val discountTag: String? = null,
    val timeRemainingInMinutes: Long = 0
) : ViewEvent
