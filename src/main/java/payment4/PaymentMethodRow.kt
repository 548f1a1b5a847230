/*
 * Draws one payment-method line: a leading icon, a description that takes the spare width, an
 * optional payment image and optional trailing text, spaced 8dp apart. Each slot is picked from
 * its own nullable argument, so the row can render before its data arrives.
 */
package payment4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import image.RemoteImage
import resources.AppDrawables
import theme4.AppTheme
import ui.placeholder.Placeholder

@Composable
internal fun PaymentMethodRow(
    modifier: Modifier = Modifier,
    iconUrl: String?,
    description: String?,
    paymentIconUrl: Any?,
    trailingText: String?
) {
    // The height equals the 24dp icon boxes, so the row stays one icon tall.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(24.dp)
            .background(AppTheme.colors.background),
        horizontalArrangement = Arrangement.Absolute.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (iconUrl != null) {
            // Padding is applied after size, so the image draws in the inner 16dp of its 24dp box.
            RemoteImage(
                url = iconUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(4.dp)
            )
        } else {
            // The fallback icon keeps the leading slot 24dp wide, so the description never shifts
            // left when no URL is given.
            Icon(
                painter = painterResource(id = AppDrawables.ic_payment_default),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(4.dp),
                tint = AppTheme.colors.iconDefault
            )
        }

        // Text, or a loading placeholder while it is missing
        if (!description.isNullOrBlank()) {
            Text(
                text = description,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
                modifier = Modifier.weight(1f)
            )
        } else {
            // The weighted Box gives the placeholder the same flexible width the text would have,
            // which keeps the later items at the end of the row.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                Placeholder(width = 120.dp, height = 16.dp)
            }
        }

        // Payment Icon
        if (paymentIconUrl != null) {
            // This image has no weight, so it keeps its 24dp and sits right after the description.
            RemoteImage(paymentIconUrl, contentDescription = null, modifier = Modifier.size(24.dp))
        }
        // Blank trailing text adds no child at all, so spacedBy leaves no gap at the end.
        if (!trailingText.isNullOrBlank())
            Text(
                text = trailingText,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body
            )
    }
}
