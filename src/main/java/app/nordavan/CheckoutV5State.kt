/*
 * Holds the whole state of a checkout screen in one data class that Compose can read. The defaults
 * describe the first, loading view: products still loading, a payment placeholder and a products
 * placeholder as the modules, and Order as the primary action. Nested types model an optional
 * disclaimer banner, reservation availability and what the primary button triggers.
 */
package app.nordavan

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.checkout.CheckoutStopInformation
import app.checkout.components.CheckoutVisualModule as CheckoutVisualModule2
import app.checkout.components.MapDetailEntry
import app.checkout.components.ProductSummaryData
import app.mvi.ViewEvent
import app.pricebreakdown.PriceBreakdownItemData
import banner.BannerStyle
import com.google.android.gms.maps.model.LatLng

/**
 * Every property has a default, so the no-argument constructor gives the initial state, and later
 * states come from copy(). The modules list is a mutable snapshot list, and copy() passes the same
 * list along, so changing it in place changes it for every copy that holds it.
 */
data class CheckoutV5State(
    val areProductsLoading: Boolean = true,
    val areRefinementLoaded: Boolean = false,
    val primaryActionLoading: Boolean = false,
    val toolbarSubtitle: String? = null,
    val showRouteButton: Boolean = false,
    val showRouteDialog: Boolean = false,
    val reservationState: ReservationState = ReservationState.Available,
    val primaryButtonText: String = "",
    val mapEntries: kotlinx.collections.immutable.ImmutableList<MapDetailEntry> = kotlinx.collections.immutable.persistentListOf(),
    val route: kotlinx.collections.immutable.ImmutableList<LatLng>? = null,
    val stops: kotlinx.collections.immutable.ImmutableList<CheckoutStopInformation> = kotlinx.collections.immutable.persistentListOf(),
    val modules: SnapshotStateList<CheckoutVisualModule2> = mutableStateListOf(
        CheckoutVisualModule2.PaymentPlaceholder, CheckoutVisualModule2.ProductsPlaceholder
    ),
    val disclaimer: Disclaimer? = null,
    val primaryAction: PrimaryAction = PrimaryAction.Order,
    val priceBreakDownSelected: kotlinx.collections.immutable.ImmutableList<PriceBreakdownItemData> = kotlinx.collections.immutable.persistentListOf(),
    val selectedProductSummaryData: ProductSummaryData? = null,
    val showTotalBreakDownDialog: Boolean = false,
    val showWaitingTimeDialog: Boolean = false,
    val alreadyNotifyAboutWaitingTimeDialog: Boolean = false,
    val hasToAskForPermissionsOnWaitingTimeDialog: Boolean = false,
    val waitingTimeInMinutes: Long = 0,
    val showPaymentFloatingButton: Boolean = false,
    val showProductSummary: Boolean = false,
    val showProductDataDialog: Boolean = false,
    val selectedProductData: ProductData? = null,
    val isMapMoving: Boolean = false,
    val isWaitingForTos: Boolean = false,
    val isHeaderHidden: Boolean = false,
    val isFooterHidden: Boolean = false,
    val isMapExtraSmall: Boolean = false,
) : ViewEvent {

    // A null disclaimer in the state means no banner is shown.
    data class Disclaimer(val text: String, val style: BannerStyle)

    // The state starts as Available.
    enum class ReservationState { Unavailable, Available, Selected }

    // A closed set of primary-button behaviours, so a when over it can cover every case.
    sealed class PrimaryAction {
        data object Order : PrimaryAction()

        data object Error : PrimaryAction()

        data object TOS : PrimaryAction()

        data object SelectPaymentMethod : PrimaryAction()

        data object AddPaymentMethod : PrimaryAction()

        /**
         * The only variant that carries data: actionId is required, while trackId and deeplink may
         * be null.
         */
        data class Action(
            val trackId: String?, val actionId: String, val deeplink: String?
        ) : PrimaryAction()
    }
}
