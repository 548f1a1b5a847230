/*
 * Groups the checkout toolbar's composables: a back icon and a column showing four toolbar
 * variants. Each function also has a lambda value of composable function type wrapping it, so it
 * can be handed over wherever composable content is expected.
 */
package app.checkout.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import theme4.AppTheme

object CheckoutToolbarComposables {
    /**
     * Storing the call as a value gives one lambda instance to pass around instead of building a
     * new one at each use.
     */
    val backIconLambda: @Composable () -> Unit = {
        CheckoutBackIcon()
    }

    @Composable
    fun CheckoutBackIcon() {
        // The tint comes from the app theme, and the string resource gives screen readers a back
        // label.
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = stringResource(R.string.accessibilitylabel_back),
            tint = AppTheme.colors.iconTint,
        )
    }

    val contentLambda: @Composable () -> Unit = {
        CheckoutToolbarContent()
    }

    @Composable
    fun CheckoutToolbarContent() {
        // Padding is 16dp, with a 16dp gap between the toolbars, which are start aligned.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Absolute.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The four calls cover each pairing of subtitle (null or set) with enabled (false or
            // true). All show the route button and use empty click handlers.
            CheckoutToolbar(
                subtitle = null,
                enabled = false,
                showRouteButton = true,
                onBackClick = { },
                onRouteButtonClick = { },
            )
            // Same as above, but with a payment subtitle added while still disabled.
            CheckoutToolbar(
                subtitle = "Pago: con tarjeta",
                enabled = false,
                showRouteButton = true,
                onBackClick = { },
                onRouteButtonClick = { },
            )
            // Enabled, without a subtitle.
            CheckoutToolbar(
                subtitle = null,
                enabled = true,
                showRouteButton = true,
                onBackClick = { },
                onRouteButtonClick = { },
            )
            // Enabled, with the subtitle.
            CheckoutToolbar(
                subtitle = "Pago: con tarjeta",
                enabled = true,
                showRouteButton = true,
                onBackClick = { },
                onRouteButtonClick = { },
            )
        }
    }
}
