/*
 * Renders the loyalty current-level screen by crossfading between loading, error and data layouts
 * chosen from state.contentType. The caller's callbacks go only to the layout that needs them.
 */
package loyalty.currentlevel

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.loyalty.benefits.BenefitEntry
import com.cydaza.rider.R
import loyalty.ui.BackButtonType
import loyalty.ui.LoyaltyErrorContent

@Composable
fun LoyaltyCurrentLevelScreen(
    modifier: Modifier = Modifier,
    state: LoyaltyCurrentLevelScreenState,
    onBackClick: () -> Unit = {},
    onItemSelected: (BenefitEntry) -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onTertiaryClick: () -> Unit = {},
    onRetryClick: () -> Unit = {},
) {
    // Crossfade animates whenever contentType changes; the label only names the animation for
    // tooling.
    Crossfade(
        modifier = modifier,
        targetState = state.contentType,
        label = "LoyaltyScreen",
    ) {
        // `it` is Crossfade's target, not state.contentType read directly, so the outgoing layout
        // keeps its own type during the fade.
        when (it) {
            // The loading layout takes only the back callback.
            LoyaltyCurrentLevelScreenState.ContentType.LOADING -> LoyaltyCurrentLevelLoading(
                backButtonType = BackButtonType.BACK,
                onBackClick = onBackClick,
            )
            // The test tag lets UI tests find the error layout; retry is wired only in this
            // branch.
            LoyaltyCurrentLevelScreenState.ContentType.ERROR -> LoyaltyErrorContent(
                modifier = Modifier.testTag("loyalty_current_level_screen_error"),
                backButtonType = BackButtonType.BACK,
                title = stringResource(R.string.loyalty_program_title),
                onBackClick = onBackClick,
                onRetryClick = onRetryClick,
            )
            // Only this branch reads state.content; the secondary and tertiary callbacks become
            // FAQ and next-level clicks.
            LoyaltyCurrentLevelScreenState.ContentType.DATA -> LoyaltyCurrentLevelContentView(
                state = state.content,
                onBenefitClick = onItemSelected,
                onBackClick = onBackClick,
                onFaqClick = onSecondaryClick,
                onNextLevelClick = onTertiaryClick,
            )
        }
    }
}
