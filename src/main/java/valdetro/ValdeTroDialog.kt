/*
 * Renders a feedback prompt from a ValdeTroState by filling the four slots of FeedbackPrompt: a
 * header image, resolved title and description strings, an optional loyalty banner and a row of
 * action buttons. Data only flows down from the state; clicks flow up through the two callbacks.
 * The banner and button helpers extend ColumnScope, so they can only be called inside a column
 * slot such as the content and actions lambdas given to FeedbackPrompt.
 */
package valdetro

import app.feedback.acknowledgments.ValdeTroButtonUI
import app.feedback.acknowledgments.ValdeTroButtonUI.ButtonStyle
import app.feedback.acknowledgments.ValdeTroState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.buttons.SecondaryButton
import app.design.buttons.TertiaryButton
import app.loyalty.ui2.LoyaltyBanner
import com.cydaza.rider.domain.loyalty.model.LoyaltyBenefit
import components.feedback.FeedbackPrompt

/**
 * Title, message and header image all come from resource ids in state.valdeTroUI.
 * Each button click is forwarded with that button's action.
 */
@Composable
fun ValdeTroDialog(
    modifier: Modifier = Modifier,
    state: ValdeTroState,
    onActionClicked: (ValdeTroButtonUI.Action) -> Unit,
    onLoyaltyBannerClicked: () -> Unit,
) {
    FeedbackPrompt(
        modifier = modifier,
        icon = { HeaderImage(state) },
        title = stringResource(state.valdeTroUI.titleResId),
        description = stringResource(state.valdeTroUI.descriptionResId),
        content = { LoyaltyBanner(state, onLoyaltyBannerClicked) },
        actions = { ActionButtons(state, onActionClicked) }
    )
}

@Composable
private fun HeaderImage(state: ValdeTroState) {
    // A null content description marks the header as decorative, so accessibility services skip
    // it.
    Image(
        painter = painterResource(id = state.valdeTroUI.headerImageResId),
        contentDescription = null,
    )
}

@Composable
private fun ColumnScope.LoyaltyBanner(
    state: ValdeTroState,
    onLoyaltyBannerClicked: () -> Unit,
) {
    // When the flag is false nothing is emitted, not even the spacer, so the content slot stays
    // empty.
    if (state.isLoyaltyBannerVisible) {
        // The gap is added only together with the banner, so a hidden banner leaves no stray
        // space.
        Spacer(modifier = Modifier.height(24.dp))
        // The named arguments benefit and onClick fit only the imported LoyaltyBanner, so this
        // calls that component rather than this private wrapper; the benefit shown is always
        // PREMIUM_SUPPORT.
        LoyaltyBanner(
            benefit = LoyaltyBenefit.PREMIUM_SUPPORT,
            onClick = onLoyaltyBannerClicked,
        )
    }
}

@Composable
private fun ColumnScope.ActionButtons(
    state: ValdeTroState,
    onActionClicked: (ValdeTroButtonUI.Action) -> Unit,
) {
    // Buttons appear in list order, and an empty list leaves the actions slot empty.
    state.valdeTroUI.buttons.forEach { button ->
        when (button.style) {
            ButtonStyle.SECONDARY -> {
                // Every secondary button gets the same test tag, and only this style receives the
                // shared isLoading flag.
                SecondaryButton(
                    modifier = Modifier.testTag("fa_secondary_button"),
                    text = stringResource(button.textResId),
                    onClick = { onActionClicked(button.action) },
                    loading = state.valdeTroUI.isLoading
                )
            }

            ButtonStyle.TERTIARY -> {
                // Tertiary buttons take no loading flag, so isLoading does not change how they
                // look.
                TertiaryButton(
                    modifier = Modifier.testTag("fa_tertiary_button"),
                    text = stringResource(button.textResId),
                    onClick = { onActionClicked(button.action) },
                )
            }
        }
    }
}
