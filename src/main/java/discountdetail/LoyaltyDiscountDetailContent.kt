/*
 * Renders the loyalty discount detail screen as three stacked parts: a back-enabled action bar, a
 * scrolling area holding the discount card, and a bottom action chosen by the discount's status.
 * All data arrives in one LoyaltyDiscountDetailUI value, and every user action leaves through the
 * three callbacks. The composable keeps no state of its own apart from the remembered scroll
 * position.
 */
package discountdetail

import actionbars.loyaltyActionBar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import com.cydaza.rider.R
import app.vouchers.DiscountView
import kotlinx.collections.immutable.persistentListOf
import loyalty2.LoyaltyDiscountDetailUI
import loyaltydiscount.DiscountStatus
import app.design.modifiers.safeDrawingBottomPadding
import theme3.ThemeAccess
import vouchers.DiscountUI

// Sample discount data
val sampleDiscount = DiscountUI(
    id = "45202",
    title = "30% discount on 3 trips",
    subtitle = "Test discount",
    details = persistentListOf(
        "Valid until 19/10/2023",
        "External name",
        "Maximum 1 journey",
        "Maximum saving of 1,00 \u20ac per journey",
        "You have 1 journey left"
    )
)

/**
 * Stateless: the caller decides what each click does and when enabled is true. enabled is passed
 * only to the claim button shown for an AVAILABLE discount.
 */
@Composable
fun LoyaltyDiscountDetailContent(
    uiData: LoyaltyDiscountDetailUI,
    enabled: Boolean,
    onClaimClick: () -> Unit,
    onOrderJourneyClick: () -> Unit,
    onBackClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("loyalty_discount_content")
            .safeDrawingBottomPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The action bar sits outside the scrolling column, so it stays fixed while the discount
        // card scrolls beneath it.
        loyaltyActionBar(
            showBack = true,
            titleText = stringResource(id = R.string.loyalty_program_discount),
            elevated = false,
            onBackClick = onBackClick
        )
        // weight(1f) gives this column all the height the action bar and bottom action leave, so
        // the bottom button stays pinned and only the card scrolls. The 56 dp bottom padding comes
        // after verticalScroll, so it adds space below the card inside the scrolled content.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .background(ThemeAccess.colors.backgroundColor())
                .weight(1f)
                .padding(bottom = 56.dp)
        ) {
            DiscountView(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .testTag("loyalty_discount_discount"),
                uiData.discount
            )
        }

        // AVAILABLE shows a claim button, and CLAIMED shows a centred disclaimer above an
        // order-journey button. Any other status shows no bottom action, which leaves the weighted
        // card area to fill the rest of the screen.
        if (uiData.state == DiscountStatus.AVAILABLE) {
            PrimaryButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp, bottom = 16.dp)
                    .testTag("loyalty_discount_order_button"),
                text = stringResource(id = R.string.loyalty_discount_activate_action),
                onClick = onClaimClick,
                enabled = enabled,
                loading = false
            )
        } else if (uiData.state == DiscountStatus.CLAIMED) {
            Text(
                text = stringResource(id = R.string.loyalty_program_discount_disclaimer),
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                color = ThemeAccess.colors.textColor(),
                textAlign = TextAlign.Center,
                style = ThemeAccess.typography.captionStyle()
            )
            // Uses the same test tag as the claim button, so a test can find the bottom button by
            // one tag in either state.
            PrimaryButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp, bottom = 16.dp)
                    .testTag("loyalty_discount_order_button"),
                text = stringResource(id = R.string.loyalty_program_order_journey),
                onClick = onOrderJourneyClick,
                loading = false
            )
        }
    }
}
