/*
 * Renders a payment-method picker from a PaymentOptionUIState: an optional section title, one
 * tappable row per payment option with an indented divider after each, and an optional add-more
 * button at the bottom. Both row composables share one layout: rounded clip, ripple click, a 32dp
 * leading image, a 16dp gap, a title, and trailing text pushed to the right edge. A tap on an
 * option passes that option's gateway string up to onPaymentOptionSelect, while the add button
 * calls onAddMore with no argument.
 */
package paymentmethod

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import divider.RiderDivider
import image.RemoteImage
import resources.AppDrawables
import resources.Strings2
import theme4.AppTheme

@Composable
fun AddMorePaymentMethodButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Clip comes before clickable so the ripple stays inside the rounded corners, and padding
    // comes after clickable so the padded area is tappable too.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = AppTheme.colors.ripple()),
                onClick = onClick
            )
            .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 4dp padding inside the 32dp size leaves 24dp for the drawable, and the null
        // description marks it as decorative because the text beside it names the action.
        Icon(
            modifier = Modifier
                .size(32.dp)
                .padding(4.dp)
                .clip(RoundedCornerShape(8.dp)),
            painter = painterResource(id = AppDrawables.addPaymentMethod),
            contentDescription = null,
            tint = AppTheme.colors.iconTint()
        )
        Spacer(Modifier.width(16.dp))
        Text(
            text = stringResource(id = Strings2.addPaymentMethod),
            style = AppTheme.typography.body(),
            color = AppTheme.colors.primaryText(),
        )
        // The weighted spacer takes all leftover row width, so the trailing text always sits at
        // the right edge whatever the title length.
        Spacer(Modifier.weight(1f))
        Text(
            text = stringResource(id = Strings2.trailingAction),
            style = AppTheme.typography.body(),
            color = AppTheme.colors.trailingText(),
        )
    }
}

@Composable
fun PaymentMethodOptionItem(
    modifier: Modifier = Modifier,
    title: String,
    iconUrl: String,
    gateway: String,
    onClick: (gateway: String) -> Unit,
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = AppTheme.colors.ripple()),
                onClick = { onClick.invoke(gateway) }
            )
            .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The remote icon gets only the 32dp size, with no inner padding or clip, unlike the add
        // button's icon.
        RemoteImage(
            iconUrl,
            null,
            Modifier
                .size(32.dp)
        )
        Spacer(Modifier.width(16.dp))
        Text(
            text = title,
            style = AppTheme.typography.body(),
            color = AppTheme.colors.primaryText(),
        )
        Spacer(Modifier.weight(1f))
        Text(
            text = stringResource(Strings2.trailingAction),
            style = AppTheme.typography.body(),
            color = AppTheme.colors.trailingText(),
        )
    }
}

@Composable
fun PaymentOptions(
    modifier: Modifier = Modifier,
    state: PaymentOptionUIState,
    onPaymentOptionSelect: (gateway: String) -> Unit,
    onAddMore: () -> Unit = { },
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title renders only when non-null, so an empty string still adds a padded, blank text
        // line.
        state.title?.let {
            Text(
                modifier = Modifier.padding(8.dp),
                text = it,
                style = AppTheme.typography.sectionTitle(),
                color = AppTheme.colors.primaryText()
            )
        }
        // An empty list draws no rows, and each row uses the default Modifier, so the caller's
        // modifier applies only to the Column.
        state.paymentOptions.forEach { paymentOption ->
            PaymentMethodOptionItem(
                title = paymentOption.title,
                iconUrl = paymentOption.iconUrl,
                gateway = paymentOption.gateway,
                onClick = onPaymentOptionSelect,
            )
            // The 56dp indent equals the 8dp start padding plus the 32dp image plus the 16dp
            // spacer, so the divider lines up under the title text; the last row also gets one.
            RiderDivider(startIndent = 56.dp)
        }
        // When shown, the button sits below the last row's divider.
        if (state.showAddMorePaymentMethodButton) {
            AddMorePaymentMethodButton(
                onClick = onAddMore
            )
        }
    }
}
