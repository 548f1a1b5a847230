/*
 * Draws a rounded bid button whose look follows an AuctionButtonState. The state picks an animated
 * background colour and, through AnimatedContent, what sits in the centre: the text label for Idle
 * and Enabled, a progress spinner for Loading, and an icon for Success or Error. Taps reach
 * onClick only while the state is Enabled.
 */
package auction

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import progress.CircularProgressIndicator

import theme.AppTheme

/**
 * The button never changes buttonState itself, so after a tap the caller must move it on, for
 * example to Loading and then Success or Error. The default interactionSource is remembered, so it
 * survives recomposition.
 */
@Composable
internal fun AuctionButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    buttonState: AuctionButtonState
) {
    // The colour fades from the old state's colour to the new one on each change, e.g. Enabled to
    // Loading. Idle is transparent, so only its label shows.
    val color by animateColorAsState(
        when (buttonState) {
            AuctionButtonState.Idle -> Color.Transparent
            AuctionButtonState.Enabled -> AppTheme.colors.buttonEnabled
            AuctionButtonState.Loading -> AppTheme.colors.buttonLoading
            AuctionButtonState.Success -> AppTheme.colors.buttonSuccess
            AuctionButtonState.Error -> AppTheme.colors.buttonError
        }
    )

    // Clipping comes before clickable and background, so both the ripple and the fill keep the
    // 8.dp rounded corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true, color = AppTheme.colors.ripple),
                enabled = buttonState is AuctionButtonState.Enabled,
                onClick = onClick
            )
            .background(color),
        contentAlignment = Alignment.Center
    ) {
        // The lambda must switch on targetState, not buttonState, because an outgoing state is
        // still drawn during its exit transition.
        AnimatedContent(
            targetState = buttonState,
            contentAlignment = Alignment.Center
        ) { targetState ->
            when (targetState) {
                AuctionButtonState.Idle -> Text(
                    text = text,
                    color = AppTheme.colors.textIdle,
                    style = AppTheme.typography.idleLabel
                )
                AuctionButtonState.Enabled -> Text(
                    text = text,
                    color = AppTheme.colors.onButton,
                    style = AppTheme.typography.enabledLabel
                )
                AuctionButtonState.Loading -> CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = AppTheme.colors.onButton
                )
                AuctionButtonState.Success -> Image(
                    painter = painterResource(R.drawable.ic_success_auction_bid),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize()
                )
                AuctionButtonState.Error -> Image(
                    painter = painterResource(R.drawable.ic_auction_bid_error),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize()
                )
            }
        }
    }
}
