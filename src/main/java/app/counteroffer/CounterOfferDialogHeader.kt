/*
 * Builds the counter-offer dialog header, with a title and a subtitle stacked on the left and a
 * close control on the right. CounterOfferDialogHeader passes its enabled flag and close callback
 * straight to CloseButton. Disabling the header therefore blocks only the close tap, while the
 * texts still show. The text column takes whatever width is left after the 24 dp button and the 8
 * dp gap.
 */
package app.counteroffer

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import theme3.AppTheme

@Composable
fun CloseButton(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Remembered so the ripple keeps tracking the same press across recompositions instead of
    // getting a fresh source each frame.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = false,
                    color = AppTheme.colors.rippleColor()
                ),
                enabled = enabled,
                onClick = onClick
            )
            .size(24.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.ic_close_16),
            contentDescription = stringResource(R.string.accessibilitylabel_close),
            colorFilter = ColorFilter.tint(AppTheme.colors.contentPrimary())
        )
    }
}

@Composable
fun CounterOfferDialogHeader(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onCloseClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.contentPrimary(),
                style = AppTheme.typography.title()
            )
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.contentSecondary(),
                style = AppTheme.typography.subtitle()
            )
        }
        CloseButton(
            enabled = enabled,
            modifier = Modifier
                .testTag("h_counter_offer_close_button"),
            onClick = onCloseClick
        )
    }
}
