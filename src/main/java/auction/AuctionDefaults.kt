/*
 * Supplies a shared composable for auction alert text. The description is shown upper-cased and
 * centred, in the theme's alert style with size and weight overridden to 11sp bold. The caller
 * chooses the colour.
 */
package auction

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import theme.AppTheme

object AuctionDefaults {
    @Composable
    fun auctionAlert(
        modifier: Modifier = Modifier,
        description: String,
        color: Color
    ) = Text(
        text = description.uppercase(),
        modifier = modifier,
        color = color,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.alertLabel.copy(
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold
        )
    )
}
