/*
 * Draws a payment summary card with Jetpack Compose, taking every color and text style from
 * ThemeAccess. PaymentSummary reads a PaymentSummaryState and lays out a title, an optional price
 * box, an optional payment method row and a closing hint. The highlight flag decides where the
 * label appears. When it is true, the label sits inside an accent-colored PriceSummary and the
 * method row is hidden. When it is false, the price box is neutral and the label goes to
 * PaymentMethodRow instead.
 */
package payment4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import image.RemoteImage
import resources.AppDrawables
import resources.Strings
import theme4.ThemeAccess

/**
 * The icon and text are top-aligned so the icon stays beside the first line when the hint wraps.
 * The 4dp padding is applied inside the 24dp size, so the icon is drawn in a 16dp area. Because
 * the content description is null, screen readers read only the text.
 */
@Composable
internal fun PaymentHint(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painterResource(AppDrawables.paymentHintIcon),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .padding(4.dp),
            tint = ThemeAccess.colors.hintIcon(),
        )
        Text(
            text = stringResource(Strings.paymentHint),
            color = ThemeAccess.colors.textSecondary(),
            style = ThemeAccess.typography.body(),
        )
    }
}

@Composable
internal fun PaymentSummary(modifier: Modifier = Modifier, state: PaymentSummaryState) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = ThemeAccess.colors.backgroundPrimary()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(Strings.paymentSummaryTitle),
            color = ThemeAccess.colors.textPrimary(),
            style = ThemeAccess.typography.title(),
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // With no price, the price box is dropped and a shorter 8dp gap replaces the 16dp one.
            if (state.price != null) {
                // The label only goes into the price box when it is highlighted
                PriceSummary(
                    price = state.price,
                    label = state.label.takeIf { state.highlight },
                    icon = state.icon,
                    highlight = state.highlight,
                )
                Spacer(modifier = Modifier.height(16.dp))
            } else {
                Spacer(modifier = Modifier.height(8.dp))
            }
            // Together with the takeIf above, this places the label in exactly one spot. For
            // example, highlight=true with a price gives the box with the label, then the hint.
            // Highlight=false with a null price gives an 8dp gap, the method row, a 16dp gap, then
            // the hint.
            if (!state.highlight) {
                PaymentMethodRow(
                    iconUrl = state.labelIcon,
                    description = state.label,
                    paymentIconUrl = state.icon,
                    trailingText = state.extraInfo,
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            PaymentHint()
        }
    }
}

@Composable
internal fun PriceSummary(
    modifier: Modifier = Modifier,
    price: String?,
    label: String?,
    icon: String?,
    highlight: Boolean,
) {
    // When highlighted, the value and the label share the accent text color. Otherwise the label
    // uses the secondary text color.
    val valueColor = if (highlight) ThemeAccess.colors.textOnAccent() else ThemeAccess.colors.textPrimary()
    val labelColor = if (highlight) ThemeAccess.colors.textOnAccent() else ThemeAccess.colors.textSecondary()
    val backgroundColor = if (highlight) ThemeAccess.colors.accent() else ThemeAccess.colors.backgroundSecondary()
    // Clip comes before background so the fill takes the rounded corners. Padding comes after
    // background so the inset stays inside the colored area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(color = backgroundColor)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(
            space = 16.dp,
            alignment = Alignment.CenterHorizontally,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each column has weight 1f. With a label, the box splits into two equal halves; without
        // one, the price column fills the whole width.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(Strings.priceLabel),
                color = labelColor,
                style = ThemeAccess.typography.caption(),
            )
            // A null price shows an empty value under the caption. PaymentSummary only calls this
            // with a non-null price.
            Text(
                text = price ?: "",
                color = valueColor,
                style = ThemeAccess.typography.title(),
            )
        }
        if (label != null) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = label,
                    color = labelColor,
                    style = ThemeAccess.typography.caption(),
                )
                // The icon sits inside the label column, so it is never drawn when the label is
                // null, even if an icon URL is given.
                icon?.let { icon ->
                    RemoteImage(
                        url = icon,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                    )
                }
            }
        }
    }
}
