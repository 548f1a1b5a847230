/*
 * Holds shared composable lambdas for the add-credit-code screen: a themed back icon with an
 * accessibility label, and a preview that draws the screen with a fixed sample code, the CTA
 * enabled, loading shown and every callback a no-op.
 */
package app.payment.credit

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.cydaza.rider.R

import theme3.AppTheme

internal object AddCreditCodeScreenSingletons {
    /**
     * Declared as a var, so any caller can swap the icon content; the tint is read from AppTheme
     * each time the lambda is composed.
     */
    var `lambda$-623428867`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = stringResource(id = R.string.accessibilitylabel_back),
            tint = AppTheme.colors.iconPrimary,
        )
    }

    // Preview of the screen with a filled-in code
    var `lambda$-1468695829`: @Composable () -> Unit = {
        AddCreditCodeScreen(
            state = CreditScreenState(
                code = "MY_CODE",
                isCtaEnabled = true,
                isLoading = true,
            ),
            onValueChange = {},
            onCtaPressed = {},
            onHelpPressed = {},
            onBackPressed = {},
        )
    }
}
