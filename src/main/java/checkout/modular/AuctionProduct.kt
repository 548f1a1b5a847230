/*
 * Draws one auction-priced product row in checkout: a collapsed price summary, or an expanded
 * header with a bid controller. AuctionProduct hands layout to riderProduct and picks between the
 * two from its showAuction flag. AuctionController checks the current amount against the minimum
 * and maximum to enable the step buttons, and sends a proposed new bid to onAmountChange.
 * AuctionPrice shows the amount and a limit hint, and AuctionButton lays out the two buttons. No
 * bid state is kept here, so the shown amount changes only when the caller recomposes with a new
 * auctionConfig.
 */
package checkout.modular

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import resources.Strings
import theme3.AppTheme
import app.checkout3.formatCurrency
import app.checkout3.formatNumber

/**
 * Each button has its own enabled flag, so one direction can be blocked while the other stays
 * usable.
 */
@Composable
fun AuctionButton(
    modifier: Modifier = Modifier,
    label: String,
    increaseEnabled: Boolean,
    decreaseEnabled: Boolean,
    onIncrease: () -> Unit,
    onDecrease: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Both buttons take weight 1f, so they split the row equally after the 8dp gap.
        PrimaryButton(
            modifier = Modifier
                .weight(1f)
                .height(40.dp),
            text = "- $label",
            onClick = onDecrease,
            enabled = decreaseEnabled,
        )
        PrimaryButton(
            modifier = Modifier
                .weight(1f)
                .height(40.dp),
            text = "+ $label",
            onClick = onIncrease,
            enabled = increaseEnabled,
        )
    }
}

@Composable
fun AuctionController(
    modifier: Modifier = Modifier,
    productId: String,
    auctionConfig: Product.AuctionConfig,
    enabled: Boolean,
    onAmountChange: (productId: String, newBid: Long) -> Unit,
) {
    // The controller's enabled flag turns off both buttons at once; otherwise the decrease button
    // is active only strictly above the minimum, e.g. current 500 with minimum 500 disables it.
    val isDecreaseButtonEnabled = enabled && auctionConfig.currentAmountInCents > auctionConfig.minPriceInCents
    val isIncreaseButtonEnabled = enabled && auctionConfig.currentAmountInCents < auctionConfig.maxPriceInCents

    // The new bid is current plus step, worked out only from the auctionConfig of this
    // composition; the enabled flags are the only limit check here, e.g. 900 + 200 sends 1100.
    val onIncreaseButtonClicked by rememberUpdatedState {
        onAmountChange.invoke(productId, auctionConfig.currentAmountInCents + auctionConfig.stepInCents)
    }
    val onDecreaseButtonClicked by rememberUpdatedState {
        onAmountChange.invoke(productId, auctionConfig.currentAmountInCents - auctionConfig.stepInCents)
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The limit flags here leave out the enabled parameter, so the hint follows the amount
        // even when the buttons are disabled.
        AuctionPrice(
            amountInCents = auctionConfig.currentAmountInCents,
            currency = auctionConfig.currency,
            canIncrease = auctionConfig.currentAmountInCents < auctionConfig.maxPriceInCents,
            canDecrease = auctionConfig.currentAmountInCents > auctionConfig.minPriceInCents,
        )
        // The step is formatted with formatNumber rather than formatCurrency, so the button label
        // carries no currency.
        AuctionButton(
            label = formatNumber(auctionConfig.stepInCents),
            increaseEnabled = isIncreaseButtonEnabled,
            decreaseEnabled = isDecreaseButtonEnabled,
            onIncrease = onIncreaseButtonClicked,
            onDecrease = onDecreaseButtonClicked,
        )
    }
}

@Composable
fun AuctionPrice(
    modifier: Modifier = Modifier,
    amountInCents: Long,
    currency: String,
    canIncrease: Boolean,
    canDecrease: Boolean,
) {
    // The fixed 84dp height means the appearing or disappearing hint resizes nothing below this
    // column.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(84.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Hint shown once a bid limit has been reached
        val message = if (!canDecrease) {
            // The minimum is checked first, so when current equals both limits the minimum message
            // wins.
            stringResource(Strings.auction_minimum_bid_reached)
        } else if (!canIncrease) {
            stringResource(Strings.auction_maximum_bid_reached)
        } else {
            null
        }

        Text(
            text = formatCurrency(amountInCents, currency),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline,
        )
        AnimatedVisibility(
            visible = message != null,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
        ) {
            // The empty fallback only matters during the exit animation, when message is already
            // null but the text is still fading out.
            Text(
                text = message ?: "",
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption,
            )
        }
    }
}

@Composable
fun AuctionProduct(
    modifier: Modifier = Modifier,
    product: Product,
    auctionConfig: Product.AuctionConfig,
    selected: Boolean,
    expanded: Boolean,
    onAuctionAmountChange: (productId: String, newBid: Long) -> Unit,
    onClick: () -> Unit,
) {
    // The test tag is added to the caller's modifier, and unavailable is always false for auction
    // products.
    riderProduct(
        modifier = modifier.testTag("p_auction"),
        name = product.visualData.name,
        unavailable = false,
        selected = selected,
        expanded = expanded,
        radioButtonDescription = product.visualData.radioButtonDescription,
        onClick = onClick,
    ) { showAuction ->
        if (showAuction) {
            // The expanded layout stacks the header above the controller, starting from the left.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The header's selected state comes from expanded, not selected, and it can
                // collapse only when product.description is non-null.
                riderProductHeader(
                    description = product.visualData.details.description,
                    descriptionLink = product.visualData.details.descriptionLink,
                    selected = expanded,
                    onClick = onClick,
                    collapsable = product.description != null,
                )
                // Passing expanded as enabled means bids can change only while the row is
                // expanded.
                AuctionController(
                    modifier = Modifier.testTag("p_auction_controller"),
                    productId = product.id,
                    auctionConfig = auctionConfig,
                    enabled = expanded,
                    onAmountChange = onAuctionAmountChange,
                )
            }
        } else {
            // The collapsed summary takes preformatted price, fare and time strings, and its
            // selected flag is again driven by expanded.
            CollapsedProduct(
                currentPriceWithCurrency = product.visualData.summary.currentPriceWithCurrency,
                estimatedTime = product.visualData.summary.estimatedTime,
                currentFareWithCurrency = product.visualData.summary.currentFareWithCurrency,
                selected = expanded,
            )
        }
    }
}
