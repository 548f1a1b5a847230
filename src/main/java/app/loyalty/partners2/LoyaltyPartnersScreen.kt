/*
 * Renders the loyalty partners screen from a single state value and cross-fades whenever that
 * value changes. Loading, error, error-with-data and content states each map to their own layout.
 * The passed-in callbacks are wired only where a state allows that action, and test tags mark the
 * root and error layouts.
 */
package app.loyalty.partners2

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.loyalty.partners.state.LoyaltyPartnersState
import com.cydaza.rider.R
import loyalty.partners.views.LoyaltyPartnersContent
import loyalty.partners.views.LoyaltyPartnersLoadingContent
import loyalty.ui.BackButtonType
import loyalty.ui.LoyaltyErrorContent

/**
 * Displays a loyalty partners screen.
 *
 * @param state The current state of the loyalty partners screen.
 * @param onBackClicked Callback triggered when the back button is clicked.
 * @param onRetryClicked Callback invoked when the retry to load is invoked.
 * @param onPartnerClicked Callback triggered when a partner is clicked.
 */
@Composable
fun LoyaltyPartnersScreen(
    state: LoyaltyPartnersState,
    onBackClicked: () -> Unit,
    onRetryClicked: () -> Unit,
    onPartnerClicked: (String) -> Unit,
) {
    // Crossfade animates between distinct state values, so a new state that equals the current one
    // triggers no transition.
    Crossfade(
        targetState = state,
        modifier = Modifier.testTag("loyalty_partners_root"),
        label = "LoyaltyPartnersScreen",
    ) { currentState ->
        when (currentState) {
            LoyaltyPartnersState.LoadingState -> {
                LoyaltyPartnersLoadingContent(
                    onBackClicked = onBackClicked,
                )
            }

            // This is the only branch that exposes retry. Its title reuses the partnerships
            // string, so the header matches the loaded screen.
            LoyaltyPartnersState.ErrorState -> {
                LoyaltyErrorContent(
                    modifier = Modifier.testTag("loyalty_partners_error"),
                    backButtonType = BackButtonType.BACK,
                    title = stringResource(R.string.loyalty_program_partnerships),
                    onBackClick = onBackClicked,
                    onRetryClick = onRetryClicked,
                )
            }

            is LoyaltyPartnersState.ErrorWithDataState -> {
                // The list held by this state is still shown, but clicks go to an empty handler,
                // so partners cannot be opened here.
                LoyaltyPartnersContent(
                    title = currentState.title,
                    sectionTitle = currentState.partnersSubtitle,
                    partners = currentState.partnersList,
                    onBackClicked = onBackClicked,
                    onPartnerClicked = {},
                )
            }

            is LoyaltyPartnersState.ContentState -> {
                // This is the only branch where partner taps are forwarded to onPartnerClicked.
                LoyaltyPartnersContent(
                    title = currentState.title,
                    sectionTitle = currentState.partnersSubtitle,
                    partners = currentState.partnersList,
                    onBackClicked = onBackClicked,
                    onPartnerClicked = onPartnerClicked,
                )
            }
        }
    }
}
