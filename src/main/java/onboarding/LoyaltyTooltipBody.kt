package onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.buttons.InvertedPrimaryButton
import com.cydaza.rider.R
import theme3.CydazaThemeAccess

/**
 * First onboarding tooltip step: title, description and a next action (onClick), laid out as
 * app.loyalty.tooltip.LoyaltyTooltipBodyLast lays out the last step. The texts sit on the tooltip's
 * inverse surface, so they take the inverse text colour.
 */
@Composable
fun LoyaltyTooltipBody(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = modifier.padding(top = 8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = CydazaThemeAccess.colors.textInverse,
            style = CydazaThemeAccess.typography.titleStyle
        )

        Text(
            text = description,
            modifier = Modifier.padding(top = 4.dp),
            color = CydazaThemeAccess.colors.textInverse,
            style = CydazaThemeAccess.typography.bodyStyle
        )

        InvertedPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .height(40.dp),
            text = stringResource(R.string.generic_next),
            onClick = onClick,
            style = CydazaThemeAccess.typography.buttonStyle
        )
    }
}
