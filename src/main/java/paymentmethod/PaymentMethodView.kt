/*
 * Lays out a payment method as one vertically centred row: a title in the caller's style, then the
 * state's optional icon and its value in the theme body style.
 */
package paymentmethod

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import image.RemoteImage
import theme3.ThemeAccess

@Composable
fun showPaymentMethod(
    modifier: Modifier = Modifier,
    state: PaymentMethodState,
    title: String,
    style: TextStyle = ThemeAccess.typography.title,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the title all width left after the spacers, icon and value, which pushes
        // them to the row's end.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = ThemeAccess.colors.text,
            style = style,
        )
        Spacer(Modifier.width(8.dp))
        // With no icon, a single 8dp gap separates the title from the value.
        state.icon?.let {
            RemoteImage(
                url = it,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            Spacer(Modifier.width(8.dp))
        }
        Text(
            text = state.value,
            color = ThemeAccess.colors.text,
            style = ThemeAccess.typography.body,
        )
    }
}
