package auction

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import theme4.AppTheme

/**
 * The short texts of the auction panel: the limit and error alerts and the price labels under the
 * bid buttons, each drawn as centred body text in the colour given.
 */
object AuctionAlertView {

    @Composable
    fun AuctionAlert(
        text: String,
        modifier: Modifier = Modifier,
        color: Color,
    ) {
        Text(
            text = text,
            modifier = modifier,
            color = color,
            style = AppTheme.typography.bodyText,
            textAlign = TextAlign.Center,
        )
    }
}
