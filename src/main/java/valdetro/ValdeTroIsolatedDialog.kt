/*
 * Draws the same feedback prompt as the state-driven dialog, but takes the ValdeTroUI and the
 * banner visibility flag as separate arguments. Callers can therefore decide whether the banner
 * shows independently of the UI model. The private helpers each read only the argument they need.
 * Clicks return through onActionClick, which carries the button's action, and through
 * onLoyaltyBannerClick, which takes no argument.
 */
package valdetro

import app.feedback.acknowledgments.ValdeTroButtonUI
import app.feedback.acknowledgments.ValdeTroButtonUI.ButtonStyle
import app.feedback.acknowledgments.ValdeTroUI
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
 * Same prompt as ValdeTroDialog, but built from a ValdeTroUI and a
 * separate banner visibility flag instead of a ValdeTroState.
 */
@Composable
fun ValdeTroIsolatedDialog(
    modifier: Modifier = Modifier,
    valdeTroUI: ValdeTroUI,
    onActionClick: (ValdeTroButtonUI.Action) -> Unit,
    isLoyaltyBannerVisible: Boolean,
    onLoyaltyBannerClick: () -> Unit,
) {
    FeedbackPrompt(
        modifier = modifier,
        icon = { HeaderImage(valdeTroUI) },
        title = stringResource(valdeTroUI.titleResId),
        description = stringResource(valdeTroUI.descriptionResId),
        content = { LoyaltyBanner(isLoyaltyBannerVisible, onLoyaltyBannerClick) },
        actions = { ActionButtons(valdeTroUI, onActionClick) }
    )
}

@Composable
private fun HeaderImage(valdeTroUI: ValdeTroUI) {
    // Has no content description, so screen readers treat the header image as decoration.
    Image(
        painter = painterResource(id = valdeTroUI.headerImageResId),
        contentDescription = null,
    )
}

@Composable
private fun ColumnScope.LoyaltyBanner(
    isLoyaltyBannerVisible: Boolean,
    onLoyaltyBannerClick: () -> Unit,
) {
    // A false flag emits neither the spacer nor the banner.
    if (isLoyaltyBannerVisible) {
        Spacer(modifier = Modifier.height(24.dp))
        // Only the imported LoyaltyBanner accepts benefit and onClick, so this line calls it and
        // not this private wrapper; the benefit is fixed to PREMIUM_SUPPORT.
        LoyaltyBanner(
            benefit = LoyaltyBenefit.PREMIUM_SUPPORT,
            onClick = onLoyaltyBannerClick,
        )
    }
}

@Composable
private fun ColumnScope.ActionButtons(
    valdeTroUI: ValdeTroUI,
    onActionClick: (ValdeTroButtonUI.Action) -> Unit,
) {
    // Each button is drawn in list order by its style; an empty list draws no buttons.
    valdeTroUI.buttons.forEach { button ->
        when (button.style) {
            ButtonStyle.SECONDARY -> {
                // The loading flag is read from the whole valdeTroUI, so all secondary buttons
                // share one loading state; they also share one test tag.
                SecondaryButton(
                    modifier = Modifier.testTag("fa_secondary_button"),
                    text = stringResource(button.textResId),
                    onClick = { onActionClick(button.action) },
                    loading = valdeTroUI.isLoading
                )
            }

            ButtonStyle.TERTIARY -> {
                // Tertiary buttons ignore isLoading and keep a test tag separate from the
                // secondary buttons.
                TertiaryButton(
                    modifier = Modifier.testTag("fa_tertiary_button"),
                    text = stringResource(button.textResId),
                    onClick = { onActionClick(button.action) },
                )
            }
        }
    }
}
