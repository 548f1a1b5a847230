/*
 * Compose content for the final step of a loyalty tooltip: a title, a description, then a row with
 * a back button and an acknowledge button. The two click actions are passed straight to the
 * buttons and default to doing nothing, so callers may omit either. Colours and text styles all
 * come from CydazaThemeAccess.
 */
package app.loyalty.tooltip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.buttons.InvertedPrimaryButton
import app.design.buttons.InvertedSecondaryButton
import com.cydaza.rider.R
import theme3.CydazaThemeAccess

@Composable
fun LoyaltyTooltipBodyLast(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    onPrevious: () -> Unit = {},
    onGotIt: () -> Unit = {}
) {
    // Content is left-aligned and starts 8dp below whatever the caller places above it.
    Column(
        modifier = modifier.padding(top = 8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = CydazaThemeAccess.colors.textPrimary,
            style = CydazaThemeAccess.typography.titleStyle
        )

        // A fresh Modifier here, so the caller's modifier applies only to the Column, not to the
        // texts.
        Text(
            text = description,
            modifier = Modifier.padding(top = 4.dp),
            color = CydazaThemeAccess.colors.textPrimary,
            style = CydazaThemeAccess.typography.bodyStyle
        )

        // The 16dp spacing sits between the two buttons only, not at the row's edges.
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) on both buttons splits the row width evenly after the 16dp gap. Padding
            // comes before height, so each button takes 56dp of row height: 16dp of top space plus
            // a 40dp button.
            InvertedSecondaryButton(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 16.dp)
                    .height(40.dp),
                text = stringResource(R.string.generic_previous),
                onClick = onPrevious,
                textStyle = CydazaThemeAccess.typography.buttonStyle
            )

            // Same layout as the back button so both halves stay matched in size.
            InvertedPrimaryButton(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 16.dp)
                    .height(40.dp),
                text = stringResource(R.string.generic_got_it),
                onClick = onGotIt,
                style = CydazaThemeAccess.typography.buttonStyle
            )
        }
    }
}
