package checkout.payment

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import image.RemoteImage
import resources.AppDrawables
import semantics.setLoading
import theme4.AppTheme
import ui.placeholder.Placeholder

/**
 * Contains selectable payment method button composable.
 *
 * @param modifier Modifier to be inflated.
 * @param title Payment button title
 * @param loading Indicates if payment method button is loading or not.
 * @param subtitle Payment method subtitle.
 * @param subtitleColor Payment method subtitle color.
 * @param iconName Payment method icon name.
 * @param enabled Indicates if payment method button is enabled or not.
 * @param onClick Callback to pass when button is clicked.
 */
@Composable
fun PaymentMethodButton(
    modifier: Modifier = Modifier,
    title: String,
    loading: Boolean = false,
    subtitle: String? = null,
    subtitleColor: Color = AppTheme.colors.subtitleText(),
    iconName: String? = null,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // Crossfades between the skeleton and the real row whenever loading changes. The lambda's
    // loading is the crossfade's own state, so both branches can be drawn at once during the fade.
    androidx.compose.animation.Crossfade(
        modifier = modifier.semantics {
            // Semantics sit on the Crossfade modifier, so accessibility reports the disabled and
            // loading state whichever branch is on screen.
            if (!enabled) disabled()
            if (loading) setLoading()
        },
        targetState = loading,
        label = "payment_button"
    ) { loading ->
        if (loading) {
            PaymentMethodButtonLoading()
        } else {
            // Remembered inside the non-loading branch, so this source lives only while that
            // branch is composed.
            val interactionSource = remember { MutableInteractionSource() }
            // Clip comes before background and clickable so the fill and ripple stay inside the
            // 12dp corners. Padding comes last, so the padded area is clickable too.
            PaymentMethodBase(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .border(1.dp, AppTheme.colors.border(), RoundedCornerShape(12.dp))
                    .background(AppTheme.colors.background())
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(color = AppTheme.colors.ripple()),
                        enabled = enabled,
                        onClick = onClick
                    )
                    .padding(8.dp),
                title = title,
                titleColor = AppTheme.colors.titleText(),
                subtitle = subtitle,
                subtitleColor = subtitleColor,
                leadingIcon = {
                    if (iconName != null) {
                        // A null iconName falls back to the same placeholder drawable this image
                        // uses as its placeholder, so the 24dp slot is always filled.
                        RemoteImage(
                            url = iconName,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            placeholder = painterResource(AppDrawables.paymentMethodPlaceholder)
                        )
                    } else {
                        Icon(
                            painter = painterResource(AppDrawables.paymentMethodPlaceholder),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = AppTheme.colors.iconTint()
                        )
                    }
                },
                trailingContent = {
                    Icon(
                        painter = painterResource(AppDrawables.chevronRight),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = AppTheme.colors.iconTint()
                    )
                }
            )
        }
    }
}

/**
 * Skeleton row shown while the payment method is loading.
 */
@Composable
fun PaymentMethodButtonLoading(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, AppTheme.colors.border(), RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The skeleton mirrors the loaded row: a 24dp icon, a title bar, then a trailing 24dp
        // icon.
        Placeholder(24.dp, 24.dp, 4.dp)
        Spacer(Modifier.width(16.dp))
        Placeholder(176.dp, 16.dp, 16.dp)
        // The weight pushes the last placeholder to the row's end, where the arrow sits.
        Spacer(Modifier.weight(1f))
        Placeholder(24.dp, 24.dp, 4.dp)
    }
}
