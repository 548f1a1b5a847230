/*
 * Provides a themed my-location icon, both as a composable function and as one shared lambda that
 * calls it.
 */
package app.checkout.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.cydaza.rider.R
import theme.AppTheme

object CheckoutInteractiveMapSingletons {

    @Composable
    fun MyLocationIcon() {
        Icon(
            painter = painterResource(id = R.drawable.ic_my_location_24),
            contentDescription = null,
            tint = AppTheme.colors.iconPrimary()
        )
    }

    /**
     * The object initializes this once, so every caller receives the same lambda instance.
     */
    val MyLocationIconLambda: @Composable () -> Unit = { MyLocationIcon() }
}
