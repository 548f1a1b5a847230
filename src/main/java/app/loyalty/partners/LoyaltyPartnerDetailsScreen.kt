/*
 * Draws the loyalty partner details screen from a PartnerState and animates between its loading,
 * error and content forms. LoyaltyPartnerDetailsScreen owns the transition. CurrentStateContent
 * picks the UI for whichever state the transition is currently showing. All user actions arrive as
 * callbacks from the caller and are passed through unchanged, so this code holds no state of its
 * own.
 */
package app.loyalty.partners

import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.loyalty.views.ActionButton
import app.loyalty.views.partnerDetailsContent
import loyalty.partner.ui.PartnerState
import loyalty.ui.BackButtonType
import loyalty.ui.LoyaltyErrorContent

/**
 * The root carries the test tag "loyalty_partners_root", and every callback is forwarded as is to
 * CurrentStateContent together with the state the crossfade is rendering.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun LoyaltyPartnerDetailsScreen(
    state: PartnerState,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
    onActionClick: () -> Unit,
    onTermsClick: () -> Unit,
    onDismissTermsClick: () -> Unit,
    onCodeClick: () -> Unit,
    onClaimClick: () -> Unit
) {
    // Crossfade only when the kind of state changes, not on every content update
    updateTransition(targetState = state, label = "PartnerDetailsScreenCrossfade").Crossfade(
        modifier = Modifier.testTag("loyalty_partners_root"),
        contentKey = { it::class }
    ) { currentState ->
        CurrentStateContent(
            onBackClick = onBackClick,
            onActionClick = onActionClick,
            onTermsClick = onTermsClick,
            onDismissTermsClick = onDismissTermsClick,
            onCodeClick = onCodeClick,
            onClaimClick = onClaimClick,
            onRetryClick = onRetryClick,
            currentState = currentState
        )
    }
}

/**
 * During a crossfade this can run for the outgoing and the incoming state at once, so it must
 * decide everything from currentState and not from the outer state.
 */
@Composable
private fun CurrentStateContent(
    onBackClick: () -> Unit,
    onActionClick: () -> Unit,
    onTermsClick: () -> Unit,
    onDismissTermsClick: () -> Unit,
    onCodeClick: () -> Unit,
    onClaimClick: () -> Unit,
    onRetryClick: () -> Unit,
    currentState: PartnerState
) {
    // The branches match Content by type and Error and Loading by identity.
    when (currentState) {
            is PartnerState.Content -> {
                // Only Content carries data. The partner details and the showTerms flag come from
                // the state, and the terms dismiss callback is passed under the name
                // onTermsDismissClick.
                partnerDetailsContent(
                    partnerDetails = currentState.partnerDetails,
                    showTerms = currentState.showTerms,
                    onBackClick = onBackClick,
                    onActionClick = onActionClick,
                    onTermsClick = onTermsClick,
                    onTermsDismissClick = onDismissTermsClick,
                    onCodeClick = onCodeClick,
                    onClaimClick = onClaimClick
                )
            }

            // Besides back, the error UI is the only place that offers onRetryClick.
            PartnerState.Error -> {
                // The error UI is tagged "loyalty_partners_error" for tests and uses the BACK
                // button type.
                LoyaltyErrorContent(
                    Modifier.testTag("loyalty_partners_error"),
                    BackButtonType.BACK,
                    "",
                    onBackClick = onBackClick,
                    onRetryClick = onRetryClick
                )
            }

            // While loading, only an ActionButton is drawn, and its close click is routed to
            // onBackClick, so the user can leave before content arrives.
            PartnerState.Loading -> ActionButton(
                onCloseClick = onBackClick
            )
        }
}
