/*
 * Renders one selectable payment option by handing a clipped, clickable modifier, a title, a
 * leading icon and a trailing label to PaymentMethodBase. The leading icon is chosen per call from
 * imageUrl, while the trailing label is the shared lambda from
 * PaymentMethodOptionButtonSingletons. The enabled flag only switches the clickable on or off, and
 * the title colour stays the same either way.
 */
package checkout.payment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import image.RemoteImage
import resources.AppDrawables
import theme4.AppThemeAccess

@Composable
fun PaymentMethodOptionButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    title: String,
    imageUrl: String? = null,
    onClick: () -> Unit = {},
) {
    // The caller's modifier comes first, and the 8dp clip is placed before clickable so the ripple
    // is cut to the rounded corners; the interaction source is remembered so the same instance
    // survives recomposition.
    PaymentMethodBase(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = AppThemeAccess.colors.ripple),
                enabled = enabled,
                onClick = onClick
            ),
        title = title,
        titleColor = AppThemeAccess.colors.primaryText,
        leadingIcon = {
            // Remote image when a URL is given, otherwise the local placeholder icon
            if (imageUrl != null) {
                // Passes the same placeholder drawable used by the else branch as the placeholder
                // argument, at the same 24dp size.
                RemoteImage(
                    url = imageUrl,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    placeholder = painterResource(AppDrawables.paymentMethodPlaceholder),
                )
            } else {
                // Draws the local drawable at 24dp, tinted with placeholderTint, so this branch
                // takes the same space as the remote image.
                Icon(
                    painter = painterResource(AppDrawables.paymentMethodPlaceholder),
                    modifier = Modifier.size(24.dp),
                    tint = AppThemeAccess.colors.placeholderTint,
                    contentDescription = null
                )
            }
        },
        trailingContent = PaymentMethodOptionButtonSingletons.textLambda
    )
}
