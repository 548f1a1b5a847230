/*
 * Holds the price-drop illustration as one shared composable lambda, which the prompt uses as its
 * icon.
 */
package app.pricewatcher

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.cydaza.rider.R

internal object ComposableSingletons {
    public val priceDropIcon: @Composable () -> Unit = @Composable {
        Image(painterResource(R.drawable.il_price_drop_activate_alarm), null)
    }
}
