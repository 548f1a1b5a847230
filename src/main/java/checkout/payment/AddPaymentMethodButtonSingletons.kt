/*
 * Holds composable lambdas as values on one object, so each is built once and reused: a 24 dp add
 * icon in the action-icon tint, an end icon in the trailing-icon tint, and an
 * AddPaymentMethodButton with a no-op click and 8 dp padding.
 */
package checkout.payment

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.AppDrawables
import theme3.ThemeAccess

internal object AddPaymentMethodButtonSingletons {
    val `lambda-1` = 
    @Composable {    Icon(
        painter = painterResource(id = AppDrawables.icAddPaymentMethod),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = ThemeAccess.colors.actionIcon(),
    )
    }

    /**
     * Unlike lambda-1, no size modifier is set, so Icon picks its own size.
     */
    val `lambda-2` = 
    @Composable {    Icon(
        painter = painterResource(id = AppDrawables.icAddPaymentMethodEnd),
        contentDescription = null,
        tint = ThemeAccess.colors.trailingIcon(),
    )
    }

    val `lambda-3` = 
    @Composable {    AddPaymentMethodButton(
        onClick = {},
        modifier = Modifier.padding(8.dp),
    )
    }

}
