/*
 * Lays out one payment-method row with a leading slot, a title and an optional subtitle stacked in
 * a column, and a trailing slot. Children are centered vertically with 16 dp gaps. Both slots
 * default to empty lambdas.
 */
package checkout.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme3.ThemeAccess

@Composable
fun PaymentMethodBase(
    modifier: Modifier = Modifier,
    title: String,
    titleColor: Color = ThemeAccess.colors.primaryText(),
    subtitle: String? = null,
    subtitleColor: Color = ThemeAccess.colors.secondaryText(),
    leadingIcon: @Composable () -> Unit = {},
    trailingContent: @Composable () -> Unit = {},
) {
    // The 48 dp minimum height holds even when there is no subtitle. The 8 dp padding is
    // horizontal only, so it does not change the height.
    Row(
        modifier = modifier
            .heightIn(min = 48.dp)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Absolute.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leadingIcon()
        // The column's weight of 1 gives it all the width the two slots leave. Long text then
        // wraps rather than pushing the trailing content out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = titleColor,
                style = ThemeAccess.typography.title()
            )
            // With a null subtitle the column holds only the title, which is then centered alone
            // in the row.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = subtitleColor,
                    style = ThemeAccess.typography.subtitle()
                )
            }
        }
        trailingContent()
    }
}
