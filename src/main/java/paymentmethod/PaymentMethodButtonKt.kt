/*
 * Draws a bordered, rounded row for choosing a payment method, with an icon, a title line, an
 * optional detail line and an optional check mark, and swaps it for a skeleton while loading.
 * PaymentMethodButton crossfades on the loading flag between PaymentMethodButtonLoading and
 * PaymentMethodButtonContent. PaymentMethodButtonContent picks its icon through PaymentMethodIcon
 * and handles clicks. The disabled and loading semantics sit on the crossfade wrapper, so they
 * cover both states.
 */
package paymentmethod

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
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
import theme4.ThemeAccess
import placeholder.Placeholder

/**
 * The caller's modifier goes only on the Crossfade wrapper and is not passed to the content or the
 * skeleton. Both children therefore share one outer layout and one set of semantics while the
 * animation runs between them.
 */
@Composable
fun PaymentMethodButton(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String? = null,
    iconUrl: String? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    detail: String? = null,
    detailColor: Color = ThemeAccess.colors.textSecondary,
    useFallbackIcon: Boolean = false,
    checked: Boolean = true,
    onClick: () -> Unit = {},
) {
    Crossfade(
        targetState = loading,
        modifier = modifier
            .semantics {
                // Both flags are checked separately, so a row that is disabled and loading gets
                // both the disabled() mark and the setLoading() call.
                if (!enabled) disabled()
                if (loading) setLoading()
            },
        label = "payment_button",
    ) { isLoading ->
        if (isLoading) {
            PaymentMethodButtonLoading()
        } else {
            PaymentMethodButtonContent(
                title = title,
                subtitle = subtitle,
                iconUrl = iconUrl,
                detail = detail,
                detailColor = detailColor,
                useFallbackIcon = useFallbackIcon,
                checked = checked,
                enabled = enabled,
                onClick = onClick,
            )
        }
    }
}

@Composable
fun PaymentMethodButtonContent(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    iconUrl: String? = null,
    enabled: Boolean,
    detail: String? = null,
    useFallbackIcon: Boolean = false,
    checked: Boolean = true,
    detailColor: Color = ThemeAccess.colors.textSecondary,
    onClick: () -> Unit,
) {
    // The interaction source is remembered so the same instance, and the ripple state it drives,
    // stays in place across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .border(width = 1.dp, color = ThemeAccess.colors.border, shape = RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = ThemeAccess.colors.border),
                enabled = enabled && checked,
                onClick = onClick,
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PaymentMethodIcon(
            url = iconUrl,
            useRemote = !useFallbackIcon,
        )

        // weight(1f) gives the text column all width left over after the icon, which pushes the
        // check mark to the trailing edge.
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = if (subtitle != null) "$title + $subtitle" else title,
                color = ThemeAccess.colors.textPrimary,
                style = ThemeAccess.typography.titleStyle,
            )
            if (detail != null) {
                Text(
                    text = detail,
                    color = detailColor,
                    style = ThemeAccess.typography.detailStyle,
                )
            }
        }

        // The check mark has a null content description, so it adds nothing for screen readers.
        if (checked) {
            Icon(
                painter = painterResource(AppDrawables.icon_check),
                contentDescription = null,
                tint = ThemeAccess.colors.icon,
            )
        }
    }
}

@Composable
fun PaymentMethodIcon(
    modifier: Modifier = Modifier,
    url: String?,
    useRemote: Boolean,
) {
    // The branch order sets priority: the fallback glyph comes first whatever the URL is, then the
    // remote image with a placeholder, then the tinted placeholder when the URL is null.
    when {
        !useRemote -> {
            Icon(
                painter = painterResource(AppDrawables.icon_payment_fallback),
                contentDescription = null,
                modifier = modifier.size(24.dp).padding(4.dp),
                tint = ThemeAccess.colors.iconMuted,
            )
        }

        url != null -> {
            RemoteImage(
                modifier = modifier.size(24.dp),
                url = url,
                placeholder = painterResource(AppDrawables.icon_payment_placeholder),
                contentDescription = null,
            )
        }

        else -> {
            Icon(
                painter = painterResource(AppDrawables.icon_payment_placeholder),
                contentDescription = null,
                modifier = modifier.size(24.dp),
                tint = ThemeAccess.colors.iconDefault,
            )
        }
    }
}

@Composable
fun PaymentMethodButtonLoading(
    modifier: Modifier = Modifier,
) {
    // The skeleton repeats the content row's clip, border and 16dp padding, so the outline does
    // not move during the crossfade.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .border(width = 1.dp, color = ThemeAccess.colors.border, shape = RoundedCornerShape(8.dp))
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Placeholder(width = 32.dp, height = 32.dp, roundedCornerSize = 4.dp)
        Spacer(Modifier.width(16.dp))
        Placeholder(width = 176.dp, height = 16.dp, roundedCornerSize = 16.dp)
        // The weighted spacer pushes the last placeholder to the trailing edge, where the check
        // mark sits in the content row.
        Spacer(modifier = Modifier.weight(1f))
        Placeholder(width = 24.dp, height = 24.dp, roundedCornerSize = 4.dp)
    }
}
