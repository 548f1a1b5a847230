/*
 * Renders the loyalty discount list by cross-fading between a loading view, an error view and a
 * content view, chosen by the given state. Back and retry clicks pass straight through to the
 * child views, and item clicks forward the discount id to onDiscountClick.
 */
package app.loyalty.discounts

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import loyalty.discount.views.LoyaltyDiscountListContent
import loyalty.discount.views.LoyaltyDiscountListLoadingContent
import loyalty.ui.BackButtonType
import loyalty.ui.LoyaltyErrorContent
import loyaltydiscount.LoyaltyDiscountState

@Composable
fun LoyaltyDiscountListScreen(
    modifier: Modifier = Modifier,
    state: LoyaltyDiscountState,
    onDiscountClick: (id: String) -> Unit,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit
) {
    // Crossfade hands the lambda the state it is drawing, so the branches use currentState rather
    // than state. This keeps the view that is fading out consistent with its own data.
    Crossfade(
        targetState = state,
        modifier = modifier.testTag("loyalty_discount_root"),
        label = "LoyaltyDiscountListScreen"
    ) { currentState: LoyaltyDiscountState ->
        when (currentState) {
            LoyaltyDiscountState.Loading -> {
                // The loading view still gets back navigation, so the user can leave before the
                // data arrives.
                LoyaltyDiscountListLoadingContent(onBackClick = onBackClick)
            }

            LoyaltyDiscountState.Error -> {
                LoyaltyErrorContent(
                    backButtonType = BackButtonType.BACK,
                    modifier = Modifier.testTag("loyalty_discount_list_error"),
                    title = "",
                    onBackClick = onBackClick,
                    onRetryClick = onRetryClick,
                )
            }

            is LoyaltyDiscountState.Content -> {
                LoyaltyDiscountListContent(
                    title = currentState.title,
                    discounts = currentState.discounts,
                    onItemClick = onDiscountClick,
                    onBackClick = onBackClick,
                )
            }
        }
    }
}
