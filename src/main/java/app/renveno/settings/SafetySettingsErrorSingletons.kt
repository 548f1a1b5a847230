/*
 * Supplies ready-made composable lambdas for a back icon and the safety settings error view. Both
 * are vals in a singleton object, so every caller gets the same lambda instance, which it can pass
 * as slot content without creating a new lambda.
 */
package app.renveno.settings

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cydaza.rider.R
import theme3.CydazaThemeAccess

internal object SafetySettingsErrorSingletons {

    val backIconLambda: @Composable () -> Unit = {
        BackIcon()
    }

    val errorViewLambda: @Composable () -> Unit = {
        ErrorView()
    }

    private fun onRetryClicked() {}

    private fun onDismissClicked() {}

    @Composable
    private fun BackIcon() {
        // The tint comes from the theme's icon color, so the icon follows the active palette.
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = stringResource(R.string.accessibilitylabel_back),
            tint = CydazaThemeAccess.colors.iconColor
        )
    }

    @Composable
    private fun ErrorView() {
        // Retry and back taps are routed to this object's private handlers.
        SafetySettingsErrorView(
            onRetryClick = { onRetryClicked() },
            onBackClick = { onDismissClicked() }
        )
    }
}
