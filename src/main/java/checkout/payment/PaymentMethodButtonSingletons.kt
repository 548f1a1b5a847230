/*
 * Holds composable lambdas as vals of a Kotlin object, so each lambda is created once and shared
 * by every caller. previewLambda wraps columnLambda in AppTheme, and columnLambda stacks three
 * PaymentMethodButton variants with the same title so they can be compared side by side.
 */
package checkout.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.AppDrawables
import theme4.AppTheme
import theme4.AppThemeAccess

object PaymentMethodButtonSingletons {

    internal val iconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(AppDrawables.paymentMethodPlaceholder),
            tint = AppThemeAccess.colors.iconTint,
            contentDescription = null
        )
    }

    /**
     * Pads the column by 8dp on all sides and leaves a 16dp gap between consecutive buttons, with
     * the buttons left-aligned.
     */
    internal val columnLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Absolute.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // This is the only variant that sets both a subtitle and an iconName.
            PaymentMethodButton(
                title = "···· 7892",
                subtitle = "Activa tu saldo: [N,NN €] disponibles",
                iconName = "https://example.com/icon.png",
                onClick = {}
            )

            // Leaves enabled at PaymentMethodButton's default and passes no subtitle.
            PaymentMethodButton(
                title = "···· 7892",
                subtitle = null,
                onClick = {}
            )

            // Matches the previous variant except that enabled is passed explicitly.
            PaymentMethodButton(
                title = "···· 7892",
                enabled = true,
                subtitle = null,
                onClick = {}
            )
        }
    }

    /**
     * Passes columnLambda as AppTheme's content, so the buttons are drawn inside that theme.
     */
    internal val previewLambda: @Composable () -> Unit = {
        AppTheme(content = columnLambda)
    }
}
