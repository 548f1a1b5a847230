/*
 * Holds two composable icon lambdas for the credit history screen: a back arrow tinted with the
 * theme's primary icon colour, and an info icon labelled with the help title and tinted with the
 * secondary colour.
 */
package app.payment.credit

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import theme3.AppTheme

internal object CreditHistorySingletons {
    var `lambda$-1656862172`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = stringResource(id = R.string.accessibilitylabel_back),
            tint = AppTheme.colors.iconPrimary,
        )
    }

    /**
     * The explicit 24 dp size fixes the icon's bounds; without the modifier, Icon would size
     * itself from the drawable's intrinsic size.
     */
    var `lambda$2065725139`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_info_16),
            contentDescription = stringResource(id = R.string.help_title),
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.iconSecondary,
        )
    }
}
