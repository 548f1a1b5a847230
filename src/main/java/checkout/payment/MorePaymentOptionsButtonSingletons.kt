/*
 * Keeps two composable lambdas as shared values: a 24 dp icon in the options-icon tint, and a
 * label from string resources in the title style and options-text color. ThemeAccess is read each
 * time a lambda composes, not when the object is created.
 */
package checkout.payment

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import resources.AppDrawables
import resources.Strings2
import theme3.ThemeAccess

internal object MorePaymentOptionsButtonSingletons {
    val `lambda-1` = 
    @Composable {    Icon(
        painter = painterResource(id = AppDrawables.icMorePaymentOptions),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = ThemeAccess.colors.optionsIcon(),
    )
    }

    val `lambda-2` = 
    @Composable {    Text(
        text = stringResource(Strings2.morePaymentOptions),
        style = ThemeAccess.typography.title(),
        color = ThemeAccess.colors.optionsText(),
    )
    }

}
