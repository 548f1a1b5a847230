/*
 * Keeps the trailing action label for payment option buttons as one shared composable lambda, with
 * its text taken from a string resource and styled with the theme's action colour and typography.
 */
package checkout.payment

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources.Strings2
import theme4.AppThemeAccess

object PaymentMethodOptionButtonSingletons {

    internal val textLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(Strings2.trailingAction),
            color = AppThemeAccess.colors.actionText,
            style = AppThemeAccess.typography.actionLabel
        )
    }
}
