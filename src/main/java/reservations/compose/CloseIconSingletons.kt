/*
 * Exposes a close icon as a stored composable lambda that draws the close drawable with an
 * accessibility label and the theme's icon tint.
 */
package reservations.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cydaza.rider.R
import theme3.AppTheme

/**
 * Close icon shown in the reservations date picker dialog.
 */
object CloseIconSingletons {
    /**
     * Created once with the object, so every caller that passes it as a content slot gets the same
     * lambda instance.
     */
    val closeIconLambda: @Composable () -> Unit = { CloseIcon() }

    @Composable
    internal fun CloseIcon() {
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = stringResource(R.string.accessibilitylabel_close),
            tint = AppTheme.colors.iconColor()
        )
    }
}
