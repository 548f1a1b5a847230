/*
 * Holds reusable slot lambdas for a tinted 24dp icon, a tinted chevron and a padded
 * SelectPaymentMethodButton. Each public val wraps a private composable, so callers always get the
 * same lambda object.
 */
package checkout.payment

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.AppDrawables
import theme4.ThemeAccess

object SelectPaymentMethodComposables {

    /**
     * A simple 24x24 icon.
     */
    val iconSlot: @Composable () -> Unit =
        {
            drawIcon24()
        }

    @NonRestartableComposable
    @Composable
    private fun drawIcon24() {
        // The size is fixed at 24dp, and the tint is read from the theme colors at composition.
        Icon(
            painter = painterResource(AppDrawables.icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = ThemeAccess.getColors().iconTint(),
        )
    }

    /**
     * A simple chevron icon.
     */
    val chevronIconSlot: @Composable () -> Unit =
        {
            drawChevronIcon()
        }

    @NonRestartableComposable
    @Composable
    private fun drawChevronIcon() {
        // With no size modifier, the chevron follows Icon's default sizing for this painter.
        Icon(
            painter = painterResource(AppDrawables.chevron),
            contentDescription = null,
            tint = ThemeAccess.getColors().chevronTint(),
        )
    }

    /**
     * A payment method button with 8dp padding.
     */
    val buttonSlot: @Composable () -> Unit = {
        drawButtonPreview()
    }

    @NonRestartableComposable
    @Composable
    private fun drawButtonPreview() {
        // Because onClick is empty, tapping this button does nothing.
        SelectPaymentMethodButton(
            modifier = Modifier.padding(8.dp),
            onClick = {},
        )
    }
}
