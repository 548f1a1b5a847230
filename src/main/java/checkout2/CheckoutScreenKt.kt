/*
 * Draws the checkout screen as a slider with a main area above and a bottom area below. The main
 * area switches on the content state: the error and loading views report their measured height
 * through onTopPartHeightChanged, while the product list reports its child heights, spacing,
 * padding and selected index through productListHeightUpdated. The bottom area shows a payments
 * bar, or a 16dp spacer when the bar is hidden, followed in both cases by a padded buttons line.
 * The primary button is enabled only when actions are enabled, content is not loading and
 * primaryButtonIsEnabled holds. Its click passes the primaryAction read at click time.
 */
package checkout2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.checkout.ui.CheckoutError
import app.checkout.ui.CheckoutProductList
import app.checkout.components.CheckoutProductsPlaceholder as LoadingIndicator
import app.tooltip.Tooltip
import checkout3.CheckoutBarState
import checkout3.CheckoutButtonsLine
import checkout3.CheckoutPaymentsBar
import checkout3.CheckoutProduct
import checkout3.ContentScrollState
import divider.RiderDivider

/**
 * The default tooltip is created inside remember, so the same instance survives recompositions of
 * this call.
 */
@Composable
internal fun CheckoutScreen(
    modifier: Modifier = Modifier,
    checkoutState: CheckoutState,
    onContentScrollAvailable: (ContentScrollState) -> Unit,
    onPaymentMethodClicked: () -> Unit,
    onWorkProfileModeChanged: (Boolean) -> Unit,
    onPrimaryButtonClick: (AvailabilityState?) -> Unit,
    onReserveButtonClick: () -> Unit,
    onTopPartHeightChanged: (Int) -> Unit,
    onBottomPartHeightChanged: (Int) -> Unit,
    productListHeightUpdated: (
        productListMaxHeight: Int, childHeights: List<Int>, spaceBetween: Int, bottomPadding: Int,
        selectedProductIndex: Int
    ) -> Unit,
    productListMaxHeightProvider: () -> Int,
    onProductSelected: (CheckoutProduct) -> Unit,
    onAuctionAmountChanged: (String?, Long?) -> Unit,
    tooltip: Tooltip = remember { Tooltip() },
    onTooltipDismiss: () -> Unit,
    onWaitingTimeDismiss: () -> Unit,
    onAcceptPermissionWaitingTime: () -> Unit
) {
    // onBottomPartHeightChanged is handed to the slider as is, while the top-part height comes
    // from whichever main-content branch is active.
    CheckoutSliderContent(
        modifier = modifier,
        onBottomPartHeightChanged = onBottomPartHeightChanged,
        mainContent = {
            when (val content = checkoutState.content) {
                is ProductListState.ErrorState -> {
                    // With unbounded wrapContentHeight the view is measured at its natural height
                    // even beyond the incoming maximum, so onSizeChanged reports the full height
                    // rather than a clipped one.
                    CheckoutError(
                        modifier = Modifier
                            .testTag("co_error_screen")
                            .fillMaxWidth()
                            .wrapContentHeight(align = Alignment.Top, unbounded = true)
                            .onSizeChanged { onTopPartHeightChanged(it.height) },
                        image = content.iconUrl,
                        title = content.title,
                        subtitle = content.subtitle
                    )
                }

                is ProductListState.LoadingState -> {
                    // Same measuring as the error view, so the reported top-part height reflects
                    // the whole placeholder.
                    LoadingIndicator(
                        modifier = Modifier
                            .testTag("co_loading_screen")
                            .fillMaxWidth()
                            .wrapContentHeight(align = Alignment.Top, unbounded = true)
                            .onSizeChanged { onTopPartHeightChanged(it.height) }
                    )
                }

                is ProductListState.ProductsState -> {
                    // The list has no onSizeChanged; it reports heights through
                    // productListHeightUpdated and reads its limit from
                    // productListMaxHeightProvider. Its primary actions are off while a primary
                    // action is loading.
                    CheckoutProductList(
                        modifier = Modifier
                            .testTag("co_content_screen")
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        selectedProductId = content.selectedProductId,
                        primaryActionsEnabled = checkoutState.primaryActionsEnabled && !checkoutState.primaryActionLoading,
                        products = content.products,
                        onContentScrollAvailable = onContentScrollAvailable,
                        productListMaxHeightProvider = productListMaxHeightProvider,
                        productListHeightUpdated = productListHeightUpdated,
                        onProductSelected = onProductSelected,
                        onAuctionAmountChanged = onAuctionAmountChanged,
                        showWaitingTimeDialog = checkoutState.showWaitingTimeDialog,
                        remainingTimeMinutes = checkoutState.remainingTimeMinutes,
                        hasToAskForPermissionsOnWaitingTimeDialog = checkoutState.hasToAskForPermissionsOnWaitingTimeDialog,
                        onWaitingTimeDismiss = onWaitingTimeDismiss,
                        onAcceptPermissionWaitingTime = onAcceptPermissionWaitingTime
                    )
                }
            }
        },
        bottomContent = {
            if (checkoutState.showCheckoutBar) {
                // The divider appears only when there is payment data or a work-profile option to
                // show above the buttons.
                if (checkoutState.paymentState != null || checkoutState.isWorkProfileAvailable) {
                    RiderDivider()
                }
                // Since && binds tighter than ||, the bar stays enabled in the error state even
                // when actions are disabled or loading.
                CheckoutPaymentsBar(
                    modifier = Modifier
                        .testTag("co_bar")
                        .fillMaxWidth(),
                    state = CheckoutBarState(
                        isLoading = checkoutState.paymentsBarLoading,
                        isEnabled = checkoutState.primaryActionsEnabled && !checkoutState.primaryActionLoading ||
                            (checkoutState.content is ProductListState.ErrorState),
                        isWorkProfileAvailable = checkoutState.isWorkProfileAvailable,
                        isWorkProfileEnabled = checkoutState.isWorkProfileEnabled,
                        paymentMethodState = checkoutState.paymentState,
                        creditState = checkoutState.creditState,
                        ralnoRioText = checkoutState.ralnoRioText
                    ),
                    tooltipState = tooltip,
                    onPaymentMethodClicked = onPaymentMethodClicked,
                    onJourneyModeChanged = onWorkProfileModeChanged,
                    onTooltipDismiss = onTooltipDismiss
                )
            } else {
                // Keeps a 16dp gap above the buttons line when the bar is hidden.
                Spacer(modifier = Modifier.height(16.dp))
            }

            CheckoutButtonsLine(
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
                primaryButtonText = checkoutState.primaryButtonText,
                isLoading = checkoutState.primaryActionLoading,
                isEnabled = checkoutState.primaryActionsEnabled &&
                    checkoutState.content !is ProductListState.LoadingState && checkoutState.primaryButtonIsEnabled,
                reserveState = checkoutState.reserveState,
                onPrimaryButtonClick = {
                    onPrimaryButtonClick(checkoutState.primaryAction)
                },
                onReserveButtonClick = onReserveButtonClick
            )
        }
    )
}
