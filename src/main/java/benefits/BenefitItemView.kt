package benefits

import androidx.compose.runtime.Composable
import discountdetail.LoyaltyDiscountDetailContent
import discountdetail.LoyaltyDiscountDetailLoadingContent
import loyalty.ui.BackButtonType
import loyalty.ui.LoyaltyErrorContent
import loyalty2.LoyaltyDiscountViewState

/**
 * The discount detail screen: the loading, content or error view for the current state. Claiming
 * is disabled while a claim is in flight.
 */
@Composable
fun BenefitItemView(
    uiState: LoyaltyDiscountViewState,
    onActivate: () -> Unit,
    onOrderJourney: () -> Unit,
    onClose: () -> Unit,
    onRetry: () -> Unit,
) {
    when (uiState) {
        LoyaltyDiscountViewState.Loading -> LoyaltyDiscountDetailLoadingContent(onBackClick = onClose)
        is LoyaltyDiscountViewState.Content -> LoyaltyDiscountDetailContent(
            uiData = uiState.data,
            enabled = !uiState.isClaiming,
            onClaimClick = onActivate,
            onOrderJourneyClick = onOrderJourney,
            onBackClick = onClose,
        )
        LoyaltyDiscountViewState.Error -> LoyaltyErrorContent(
            backButtonType = BackButtonType.BACK,
            title = "",
            onBackClick = onClose,
            onRetryClick = onRetry,
        )
    }
}
