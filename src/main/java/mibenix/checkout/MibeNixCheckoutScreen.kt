/*
 * Draws a checkout panel from one immutable MibeNixCheckoutScreenState: a product card or a
 * loading placeholder, a divider, the payments bar and a primary action button. The composable
 * keeps no state of its own. Each tap is passed up through a callback, and the screen only changes
 * when the caller supplies a new state and recomposes. The state's actionButtonEnabled flag
 * controls both the button and the product card.
 */
package mibenix.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import app.design.buttons.PrimaryButton

import divider.RiderDivider

import checkout3.CheckoutPaymentsBar
import checkout3.CheckoutProductItem

import placeholder.Placeholder

import theme3.ThemeAccess

@Composable
internal fun MibeNixCheckoutScreen(
    modifier: Modifier = Modifier,
    screenState: MibeNixCheckoutScreenState,
    onActionClick: (MibeNixCheckoutState.MibeNixTab) -> Unit,
    onPriceInfoClick: () -> Unit,
    onPaymentMethodClick: () -> Unit,
) {
    // The background is set before fillMaxWidth in the chain, so it paints the whole column width
    // that the caller's modifier allows.
    Column(
        modifier = modifier
            .background(ThemeAccess.getColors().backgroundColor())
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // A null product means the checkout data has not arrived yet, so the skeleton takes the
        // card's place and the layout keeps its shape.
        if (screenState.product != null) {
            // The card is always marked selected and is only enabled when the action button is, so
            // the two become clickable together; tapping it opens price info instead of selecting
            // anything.
            CheckoutProductItem(
                modifier = Modifier.padding(horizontal = 16.dp),
                product = screenState.product,
                isSelected = true,
                enabled = screenState.actionButtonEnabled,
                onClick = onPriceInfoClick
            )
        } else {
            CheckoutItemPlaceholder(Modifier.padding(horizontal = 16.dp))
        }

        Spacer(modifier = Modifier.height(16.dp))

        RiderDivider()

        CheckoutPaymentsBar(
            state = screenState.barState,
            onPaymentMethodClicked = onPaymentMethodClick,
            onJourneyModeChanged = { }
        )

        // The click sends the tab held in the state at recomposition time, so the caller gets
        // whichever tab the current state names.
        PrimaryButton(
            modifier = Modifier
                .testTag("asc_primary_button")
                .padding(horizontal = 16.dp),
            text =
                if (screenState.actionButtonText.isEmpty()) {
                    // An empty actionButtonText, which is the state's default, falls back to this
                    // string resource.
                    stringResource(R.string.motoselection_reserve_button)
                } else
                    screenState.actionButtonText,
            onClick = {
                onActionClick(screenState.actionButtonState)
            },
            enabled = screenState.actionButtonEnabled,
            loading = screenState.actionButtonLoading
        )

        Spacer(modifier = Modifier.height(16.dp))
    }
}

// Loading skeleton shown while no checkout product is available yet.
@Composable
private fun CheckoutItemPlaceholder(
    modifier: Modifier = Modifier
) {
    // The inner height after the 12dp top padding is 140dp. The content uses 78 + 8 + 16 + 8 + 16
    // = 126dp, which leaves 14dp below the last bar.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(152.dp)
            .border(
                width = 2.dp,
                color = ThemeAccess.getColors().borderColor(),
                shape = RoundedCornerShape(8.dp)
            )
            .background(ThemeAccess.getColors().accessibleHighlightColor())
            .padding(horizontal = 16.dp)
            .padding(top = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // This reserves empty space above the text-like bars.
        Spacer(Modifier.height(78.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Placeholder(width = 104.dp, height = 16.dp)
            Placeholder(width = 64.dp, height = 16.dp)
        }
        Placeholder(width = 64.dp, height = 16.dp)
    }
}
