/*
 * Renders a price confirmation panel from a ConfirmPriceState, with a title, a price line and a
 * confirm button stacked in a full-width padded column. The screen keeps no state of its own and
 * reads every shown value from the state passed in. A tap is forwarded unchanged to
 * onConfirmClicked, so the caller must update loading or price afterwards.
 */
package app.confirmprice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import app.design.modifiers.systemPlaceholder
import com.cydaza.rider.R
import theme.AppTheme

@Composable
fun ConfirmPriceScreen(
    modifier: Modifier = Modifier,
    state: ConfirmPriceState,
    onConfirmClicked: () -> Unit
) {
    // Padding comes after background, so the 16dp inset stays inside the coloured area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null title falls back to the expired-surge title resource.
        Text(
            text = state.title
                ?: stringResource(R.string.confirm_price_expired_surge_title),
            color = AppTheme.colors.textColor(),
            style = AppTheme.typography.titleStyle(),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The price text is rendered as a placeholder while no price is known and it is not meant to be shown yet.
        Text(
            text = state.formattedPrice ?: "No Price Available",
            modifier = Modifier.systemPlaceholder(visible = state.formattedPrice == null && !state.showPrice),
            color = AppTheme.colors.textColor(),
            style = AppTheme.typography.bodyStyle(),
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The test tag lets UI tests find this button.
        PrimaryButton(
            modifier = Modifier.testTag("cpr_primary_button"),
            text = stringResource(R.string.confirm_price_button),
            loading = state.loading,
            onClick = onConfirmClicked
        )
    }
}
