/*
 * Renders the whole checkout from one CheckoutV4State value and reports every user action through
 * callbacks, without holding business state of its own. CheckoutV4Screen stacks a toolbar, a
 * divider that reacts to scrolling, a scrolling body and a pinned bottom action bar. The body
 * shows CheckoutPaymentSection and then either CheckoutLoadingState, an error or
 * CheckoutProductsSection, depending on the idle, loading and error flags. At most one of the
 * route, price breakdown and waiting time dialogs is composed, in that order of priority. A price
 * detail sheet can open on top of them, driven by a value remembered locally rather than by the
 * state.
 */
package app.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import banner4.Banner
import app.checkout3.AuctionProduct
import app.checkout3.ExpandedLoadingProduct
import app.checkout3.LoadingProduct
import app.checkout3.ProductItem
import app.checkout3.ProductUI
import divider.RiderDivider
import dialog.VerticalBottomSheetDialog
import dialog.VerticalBottomSheetOption
import app.checkout.ui.CheckoutError
import app.design.modifiers.rootWindowTopInsets
import app.toolbar.Toolbar
import paymentmethod.PaymentMethodButton
import paymentmethod.PaymentOptions
import app.pricebreakdown.PriceBreakDownDialog
import app.pricebreakdown.PriceBreakdownItemDetail
import app.checkout.compose.CheckoutActionBottomBar
import app.checkout.compose.WorkProfileSelector
import app.checkout.waitingtime.RouteDialog
import app.checkout.waitingtime.WaitingTimeDialog
import theme.AppTheme
import ui.placeholder.Placeholder
import kotlinx.collections.immutable.toImmutableList

/**
 * Stateless: nothing visible changes until the caller pushes a new state. For example, a tap on a
 * product only calls onProductSelect, and the highlight moves once state.selectedProductId
 * changes.
 */
@Composable
public fun CheckoutV4Screen(
    modifier: Modifier = Modifier,
    state: CheckoutV4State,
    onBackClick: () -> Unit,
    onRouteDialogDismiss: () -> Unit,
    onPriceBreakdownDialogDismiss: () -> Unit,
    onEditRouteClick: () -> Unit,
    onRouteButtonClick: () -> Unit,
    onAddPMClick: () -> Unit,
    onWorkProfileChange: () -> Unit,
    onPaymentOptionSelect: (String) -> Unit,
    onPrimaryButtonClick: (CheckoutAction) -> Unit,
    onTotalInfoClick: () -> Unit,
    onProductSelect: (ProductUI) -> Unit,
    onBannerActionClick: () -> Unit,
    onAuctionAmountChange: (String?, Long?) -> Unit,
    onDismissWaitingTimeDialog: () -> Unit,
    onAcceptNotificationPermission: () -> Unit
) {
    // Shadows the parameter, so every child below sees the filled, themed and inset modifier
    // rather than the caller's raw one.
    val modifier = modifier.fillMaxSize()
        .background(AppTheme.colors.background)
        .rootWindowTopInsets()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Recomputed when the selected id, the loading flag or the products list changes. The
        // result is null when no product has that id.
        val selectedProduct = remember(state.selectedProductId, state.areProductsLoading, state.products) {
            // A linear scan. If two products share an id, the first match wins, and a
            // selectedProductId matching nothing leaves the bottom bar without a price.
            state.products.firstOrNull { product ->
                product.id == state.selectedProductId
            }
        }
        // The one scroll state is shared: the body column drives it and the divider colour reads
        // it.
        val scrollState = rememberScrollState()
        val surfaceColor = AppTheme.colors.surface
        // The divider under the toolbar only shows once the content has been scrolled
        val dividerColor = remember {
            // derivedStateOf makes readers recompose only when the colour actually flips, not on
            // every scrolled pixel.
            derivedStateOf {
                if (scrollState.canScrollBackward) surfaceColor else Color.Transparent
            }
        }
        // Back and route actions are disabled while the primary action runs, so the screen cannot
        // be left or rerouted mid request.
        CheckoutToolbar(
            onBackClick = onBackClick,
            onRouteButtonClick = onRouteButtonClick,
            enabled = !state.primaryActionLoading
        )
        RiderDivider(
            color = dividerColor.value,
        )
        // weight(1f) gives the scrolling body all the height left between toolbar and bottom bar,
        // which keeps the bar pinned at the bottom.
        val modifier2 = Modifier.weight(1f)
            .fillMaxWidth()
        Column(
            modifier = modifier2.verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            // The toggle needs both flags, while the payment section below needs only the second.
            // So showPaymentsAndWorkProfileBar false hides both.
            if (state.shouldShowWorkProfileModule && state.showPaymentsAndWorkProfileBar) {
                val toggleModifier = Modifier.testTag("cv4_work_profile_toggle")
                    .padding(horizontal = 16.dp)
                WorkProfileSelector(
                    modifier = toggleModifier,
                    enabled = !state.primaryActionLoading,
                    selectedIndex = if (state.isWorkProfileEnabled) {
                        1
                    } else {
                        0
                    },
                    loading = state.isIdle || state.isPaymentOptionLoading,
                    onValueChange = { _: Int ->
                        onWorkProfileChange()
                    })
                Spacer(modifier = Modifier.height(8.dp))
            }
            if (state.showPaymentsAndWorkProfileBar) {
                CheckoutPaymentSection(
                    state = state,
                    onAddPMClick = onAddPMClick,
                    onPaymentOptionSelect = onPaymentOptionSelect
                )
            }
            // Real content appears only when all three flags are false. For example, isIdle false
            // and areProductsLoading false but isPaymentOptionLoading true still shows the
            // placeholder.
            if (!state.isIdle && !state.areProductsLoading && !state.isPaymentOptionLoading) {
                val error = state.error
                if (error != null) {
                    // An error replaces the product list entirely, so no product can be chosen
                    // while state.error is set.
                    CheckoutError(
                        modifier = Modifier.testTag("cv4_error_container")
                            .fillMaxWidth()
                            .weight(1f),
                        image = error.image,
                        title = error.title,
                        subtitle = error.message,
                        verticalArrangement = Arrangement.Center
                    )
                } else {
                    CheckoutProductsSection(
                        state = state,
                        onProductSelect = onProductSelect,
                        onBannerActionClick = onBannerActionClick,
                        onAuctionAmountChange = onAuctionAmountChange
                    )
                }
            } else {
                CheckoutLoadingState(
                    modifier = Modifier.testTag("cv4_products_place_holder")
                )
            }
        }
        // Prefers the discounted price and falls back to the base price. For example, a null
        // discounted price with base "10.00" gives "10.00", and no selected product gives null.
        val priceText = selectedProduct?.formattedPriceWithDiscount ?: (if (selectedProduct != null) selectedProduct.formattedBasePrice else null)
        // The total and the discount header are withheld while idle or loading products, even if a
        // product is already selected. The button additionally needs primaryActionsEnabled.
        CheckoutActionBottomBar(
            isEnabled = state.primaryActionsEnabled && !state.areProductsLoading && !state.isIdle,
            isLoading = state.primaryActionLoading,
            buttonText = state.primaryButtonText,
            totalPrice = if (priceText != null && !state.isIdle && !state.areProductsLoading) priceText else null,
            headerText = if (!state.isIdle && !state.areProductsLoading) state.discountTag?.uppercase() else null,
            onActionClick = remember(state.primaryAction) {
                {
                    onPrimaryButtonClick(state.primaryAction)
                }
            },
            onInfoClick = onTotalInfoClick
        )
    }
    // Holds the breakdown item whose info icon was tapped, where null means no detail sheet. It
    // lives only in this composition, so the caller never sees it and it resets if the screen
    // leaves composition.
    val state2 = remember {
        mutableStateOf(null as PriceBreakdownItemDetail?)
    }
    // Dialog priority: with showRouteDialog and showWaitingTimeDialog both true, only the route
    // dialog is composed. It also needs at least one stop name, otherwise the checks fall through
    // to the breakdown dialog.
    if (!state.isIdle && state.showRouteDialog && state.stopsName.isNotEmpty()) {
        RouteDialog(
            stops = state.stopsName,
            points = state.route,
            rider = state.rider,
            title = state.startAtHint,
            onDismiss = onRouteDialogDismiss,
            onEditClick = onEditRouteClick
        )
    } else {
        if (!state.isIdle && state.showTotalBreakDownDialog && state.priceBreakDownSelected.isNotEmpty()) {
            // The selection is split: every non-highlighted entry goes into the list, and only the
            // first highlighted entry is passed as item. Further highlighted entries are not
            // shown, and with none highlighted item is null.
            PriceBreakDownDialog(
                onDismissRequest = onPriceBreakdownDialogDismiss,
                items = state.priceBreakDownSelected.filter { priceDetail ->
                    priceDetail.isHighlight.not()
                }.toImmutableList(),
                onPriceIconClick = { priceBreakdownItemDetail: PriceBreakdownItemDetail ->
                    state2.value = priceBreakdownItemDetail
                },
                item = state.priceBreakDownSelected.firstOrNull { priceDetail2 ->
                    priceDetail2.isHighlight
                }
            )
        } else {
            if (!state.isIdle && state.showWaitingTimeDialog) {
                // Waiting and dismissing both go to the same callback, so the caller cannot tell
                // them apart.
                WaitingTimeDialog(
                    waitingTime = state.timeRemainingInMinutes,
                    showAcceptAction = state.hasToAskForPermissionsOnWaitingTimeDialog,
                    onWait = onDismissWaitingTimeDialog,
                    onAccept = onAcceptNotificationPermission,
                    onDismiss = onDismissWaitingTimeDialog
                )
            }
        }
    }
    // Composed after the dialogs and independent of them, so the sheet stays up even if the
    // breakdown dialog is dismissed. Dismissing it and choosing its single option both clear the
    // value.
    state2.value?.let { priceBreakdownItemDetail: PriceBreakdownItemDetail ->
        VerticalBottomSheetDialog(
            onDismissRequest = {
                state2.value = null
            },
            onActionSelected = {
                state2.value = null
            },
            title = priceBreakdownItemDetail.title,
            description = priceBreakdownItemDetail.message,
            options = listOf(VerticalBottomSheetOption(text = stringResource(R.string.rating_as_understood)))
        )
    }
}

/**
 * A fixed skeleton of one title bar, one expanded product row and two collapsed ones, whatever the
 * number of products that will load.
 */
@Composable
fun CheckoutLoadingState(modifier: Modifier = Modifier) {
    val modifier2 = modifier.padding(horizontal = 16.dp)
    Column(
        modifier = modifier2,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Placeholder(
            width = 176.dp,
            height = 16.dp
        )
        Spacer(modifier = Modifier.height(24.dp))
        ExpandedLoadingProduct()
        Spacer(modifier = Modifier.height(8.dp))
        LoadingProduct()
        Spacer(modifier = Modifier.height(8.dp))
        LoadingProduct()
    }
}

/**
 * Three outcomes: a loading button while idle or loading options, the options list when available
 * without an error, or otherwise a single button built from paymentState. The last draws nothing
 * at all if paymentState is null.
 */
@Composable
fun ColumnScope.CheckoutPaymentSection(
    state: CheckoutV4State,
    onAddPMClick: () -> Unit,
    onPaymentOptionSelect: (String) -> Unit
) {
    if (state.isIdle || state.isPaymentOptionLoading) {
        val modifier = Modifier.testTag("cv4_payment_method_placeholder")
            .padding(horizontal = 16.dp)
        PaymentMethodButton(
            modifier = modifier,
            loading = true
        )
        Spacer(modifier = Modifier.height(16.dp))
    } else {
        // An error suppresses the options list even when paymentOptionUIState is present, falling
        // back to the single button branch.
        if (state.paymentOptionUIState != null && state.error == null) {
            Spacer(modifier = Modifier.height(8.dp))
            PaymentOptions(
                modifier = Modifier.testTag("cv4_payment_method_options").padding(horizontal = 8.dp),
                state = state.paymentOptionUIState,
                onPaymentOptionSelect = onPaymentOptionSelect,
                onAddMore = onAddPMClick
            )
            Spacer(modifier = Modifier.height(16.dp))
            RiderDivider(
                color = AppTheme.colors.divider,
                thickness = 8.dp,
            )
        } else {
            state.paymentState?.let { paymentButton ->
                val modifier = Modifier.testTag("cv4_payment_method")
                    .padding(horizontal = 16.dp)
                val unsharedCreditState = state.creditState
                // Credit shows as a subtitle only when it is enabled. The warning appears only
                // when credit is disabled and has a formatted amount. For example, isEnabled false
                // with amountFormatted "5.00" gives no subtitle and a disabled banner text
                // containing "5.00".
                val creditTitle = if (unsharedCreditState?.isEnabled == true) {
                    stringResource(R.string.credit_title)
                } else {
                    null
                }
                // The descriptor is used as the button's title, and an empty title is shown when
                // it is null.
                val subTitle = paymentButton.descriptor ?: ""
                val creditAmount = unsharedCreditState?.amountFormatted?.takeIf { !unsharedCreditState.isEnabled }
                val warningText = if (creditAmount != null) {
                    stringResource(R.string.credit_checkout_disabled_banner, creditAmount)
                } else {
                    null
                }
                val colors = AppTheme.colors
                PaymentMethodButton(
                    modifier = modifier,
                    iconUrl = paymentButton.icon,
                    title = subTitle,
                    subtitle = creditTitle,
                    checked = !state.primaryActionLoading,
                    detail = warningText,
                    detailColor = colors.disabled,
                    enabled = paymentButton.isEditable,
                    onClick = onAddPMClick
                )
                Spacer(modifier = Modifier.height(16.dp))
                RiderDivider(
                    color = AppTheme.colors.divider,
                    thickness = 8.dp,
                )
            }
        }
    }
}

@Composable
fun CheckoutProductsSection(
    modifier: Modifier = Modifier,
    state: CheckoutV4State,
    onProductSelect: (ProductUI) -> Unit,
    onBannerActionClick: () -> Unit,
    onAuctionAmountChange: (String?, Long?) -> Unit
) {
    val modifier2 = modifier.padding(horizontal = 16.dp)
    Column(
        modifier = modifier2,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = state.productListTitle,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.headline
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Clipping before clickable keeps the ripple inside the rounded corners. No banner means
        // neither the banner nor its spacer is drawn.
        state.banner?.let { uiBanner ->
            val modifier3 = Modifier.testTag("cv4_banner_container")
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClick = onBannerActionClick)
            Banner(modifier3, uiBanner)
            Spacer(modifier = Modifier.height(16.dp))
        }
        // Each product renders as an auction row when it has auctionConfig and as a plain row
        // otherwise. The selected row is also the expanded one, and every row is disabled while
        // the primary action is loading.
        state.products.forEach { product: ProductUI ->
            val auctionConfig = product.auctionConfig
            val isSelected = product.id == state.selectedProductId
            if (auctionConfig != null) {
                val modifier4 = Modifier.testTag("cv4_auction_product")
                AuctionProduct(
                    modifier = modifier4,
                    product = product,
                    auctionConfig = auctionConfig,
                    isSelected = isSelected,
                    isExpanded = isSelected,
                    isEnabled = !state.primaryActionLoading,
                    onAuctionAmountChange = onAuctionAmountChange,
                    onClick = {
                        onProductSelect(product)
                    }
                )
            } else {
                val modifier5 = Modifier.testTag("cv4_product")
                ProductItem(
                    modifier = modifier5,
                    product = product,
                    isSelected = isSelected,
                    isExpanded = isSelected,
                    isEnabled = !state.primaryActionLoading,
                    onClick = {
                        onProductSelect(product)
                    }
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * The back button and the route text share the single enabled flag, so both lock together.
 */
@Composable
fun CheckoutToolbar(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onRouteButtonClick: () -> Unit,
    enabled: Boolean
) {
    Toolbar(
        modifier = modifier.fillMaxWidth(),
        title = stringResource(R.string.checkout_toolbar_title),
        style = AppTheme.typography.headline,
        elevation = 0.dp,
        backgroundColor = AppTheme.colors.background,
        navigationIcon = {
            IconButton(
                onClick = onBackClick,
                modifier = Modifier.testTag("safety_home_back_button"),
                enabled = enabled,
                content = {
                    Icon(painter = painterResource(R.drawable.ic_back_arrow), contentDescription = null)
                }
            )
        },
        actions = {
            val modifier = Modifier.padding(end = 8.dp)
                .clip(CircleShape)
            val interactionSource = remember {
                // Remembered so the press state survives recompositions of the actions slot. The
                // clip to CircleShape comes before clickable, so the highlight-coloured ripple is
                // bounded by the circle, and the padding after it widens the tappable area around
                // the text.
                MutableInteractionSource()
            }
            val modifier2 = modifier.clickable(
                enabled = enabled,
                onClick = onRouteButtonClick,
                interactionSource = interactionSource,
                indication = ripple(color = AppTheme.colors.highlight)
            ).padding(horizontal = 8.dp)
            Box(
                modifier = modifier2,
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.generic_route),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body
                )
            }
        }
    )
}
