/*
 * Draws a bordered button for choosing a payment method by passing a styled, clickable modifier to
 * PaymentMethodBase. The title is a fixed string resource, and both icon slots come from
 * SelectPaymentMethodComposables, so callers can set only the modifier, the enabled flag and the
 * click handler.
 */
package checkout.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import theme4.AppThemeAccess

@Composable
fun SelectPaymentMethodButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // Clip, border and background all use the same 12dp shape so their corners line up, and
    // clickable follows them so the ripple stays inside the border. Padding comes last, which
    // makes the 8dp inset part of the clickable area. The enabled flag only gates clicks and
    // leaves the colours unchanged.
    PaymentMethodBase(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .border(
                width = 1.dp,
                shape = RoundedCornerShape(12.dp),
                color = AppThemeAccess.colors.border
            )
            .background(AppThemeAccess.colors.background)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = AppThemeAccess.colors.ripple),
                enabled = enabled,
                onClick = onClick
            )
            .padding(8.dp),
        title = stringResource(R.string.select_payment_method),
        titleColor = AppThemeAccess.colors.actionText,
        leadingIcon = SelectPaymentMethodComposables.iconSlot,
        trailingContent = SelectPaymentMethodComposables.chevronIconSlot
    )
}
