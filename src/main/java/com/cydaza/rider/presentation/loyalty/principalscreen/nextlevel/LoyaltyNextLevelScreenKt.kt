/*
 * Draws the loyalty next-level screen by choosing among a loading view, an error view with retry,
 * and the full content, based on state.contentType. Switching between them cross-fades. Every
 * callback defaults to a no-op, so a caller wires up only the events it handles. onCloseClick
 * serves as the back action in all three branches.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.nextlevel

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.loyalty.benefits.BenefitLevel
import com.cydaza.rider.R
import loyalty.nextlevel.AwardedActionState
import loyalty.nextlevel.ExtraChallengeState
import loyalty.nextlevel.LoyaltyNextLevelLoading
import loyalty.ui.BackButtonType
import loyalty.ui.LoyaltyErrorContent

@Composable
fun LoyaltyNextLevelScreen(
    modifier: Modifier = Modifier,
    state: LoyaltyNextLevelScreenState,
    onCloseClick: () -> Unit = {},
    onExtraChallengeClick: (ExtraChallengeState) -> Unit = {},
    onAwardedActionClick: (AwardedActionState) -> Unit = {},
    onAllBenefitsClick: () -> Unit = {},
    onFaqClick: () -> Unit = {},
    onRetryClick: () -> Unit = {},
    onSectionClick: (LoyaltyNextLevelState.NextLevelTab) -> Unit = {},
    onLoyaltyLevelClick: (BenefitLevel) -> Unit = {},
    onLinkAccountClick: () -> Unit = {}
) {
    // Crossfade animates whenever contentType changes, for example from LOADING to DATA. The label
    // only names the animation in tooling.
    Crossfade(
        targetState = state.contentType,
        modifier = modifier,
        label = "LoyaltyScreen"
    ) {
        // Switch on the lambda's value, not on state.contentType, so the content fading out keeps
        // drawing its own branch during the transition.
        when (it) {
            LoyaltyNextLevelScreenState.ContentType.LOADING -> {
                LoyaltyNextLevelLoading(
                    backButtonType = BackButtonType.CLOSE,
                    onBackClick = onCloseClick
                )
            }

            LoyaltyNextLevelScreenState.ContentType.ERROR -> {
                // The test tag lets UI tests find the error view. Retry is offered here only.
                LoyaltyErrorContent(
                    modifier = Modifier.testTag("loyalty_current_level_screen_error"),
                    backButtonType = BackButtonType.CLOSE,
                    title = stringResource(id = R.string.loyalty_program_title),
                    onBackClick = onCloseClick,
                    onRetryClick = onRetryClick
                )
            }

            LoyaltyNextLevelScreenState.ContentType.DATA -> {
                // Callback names are mapped to the content view's names: a section click becomes
                // onTabChange, and a level click becomes onBenefitClick.
                LoyaltyNextLevelContentView(
                    state = state.content,
                    onBackClick = onCloseClick,
                    onBenefitsClick = onAllBenefitsClick,
                    onFaqClick = onFaqClick,
                    onChallengeClick = onExtraChallengeClick,
                    onAwardedClick = onAwardedActionClick,
                    onTabChange = onSectionClick,
                    onBenefitClick = onLoyaltyLevelClick,
                    onLinkAccountClick = onLinkAccountClick
                )
            }
        }
    }
}
