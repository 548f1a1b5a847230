/*
 * Shows the close button icon, drawn with the app theme's icon tint and labelled for accessibility
 * from a string resource.
 */
package kx

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cydaza.rider.R
import theme3.AppTheme

internal object CloseIconSingletons {
    @Composable
    fun CloseIcon() {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back_24),
            contentDescription = stringResource(R.string.accessibilitylabel_close),
            tint = AppTheme.colors.iconColor(),
        )
    }

    /**
     * Kept as a property of the object, so every caller gets the same lambda instance when passing
     * the icon as a composable slot.
     */
    val closeIconLambda: @Composable () -> Unit = { CloseIcon() }
}
