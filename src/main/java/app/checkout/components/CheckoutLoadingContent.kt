/*
 * Draws a loading skeleton for the checkout product list out of Placeholder bars and bordered
 * cards. CheckoutProductsPlaceholder stacks a heading bar, one large card and two small cards, and
 * the card composables can also be used alone. Both card styles share a rounded 8dp shape and
 * theme surface and border colours.
 */
package app.checkout.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import theme3.ThemeAccess
import ui.placeholder.Placeholder

/**
 * The caller's modifier goes only on the outer Column; children start from a fresh Modifier so it
 * is not repeated on them.
 */
@Composable
fun CheckoutProductsPlaceholder(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Vertical rhythm is 24dp top, 16dp under the heading bar, then 8dp between cards.
        Spacer(modifier = Modifier.height(24.dp))
        Placeholder(
            width = 176.dp,
            height = 16.dp,
        )
        Spacer(modifier = Modifier.height(16.dp))
        LargeProductPlaceholder()
        Spacer(modifier = Modifier.height(8.dp))
        ProductPlaceholder()
        Spacer(modifier = Modifier.height(8.dp))
        ProductPlaceholder()
    }
}

/**
 * Clip comes before background so the fill is rounded; padding comes after border so content sits
 * inside the stroke.
 */
@Composable
fun LargeProductPlaceholder(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(ThemeAccess.colors.surfaceColor())
            .border(
                width = 1.dp,
                color = ThemeAccess.colors.borderColor(),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.Absolute.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {

        // weight(1f) takes what the Row leaves after the image: for a 360dp row, 360 - 32 padding
        // - 16 spacing - 80 for the image Box gives 232dp.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Placeholder(
                height = 16.dp,
                width = 144.dp
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Passes a null width, unlike its fixed-width siblings, so its width is left to
            // Placeholder.
            Placeholder(
                width = null,
                height = 16.dp
            )
            Spacer(modifier = Modifier.height(8.dp))
            Placeholder(
                height = 16.dp,
                width = 116.dp
            )
        }

        // This start padding adds to the Row's 16dp spacing, leaving a 32dp gap before the 64dp
        // image.
        Box(modifier = Modifier.padding(start = 16.dp)) {
            Placeholder(
            width = 64.dp,
            height = 64.dp
        ) }
    }
}

/**
 * Content height is 16 + 8 + 16 = 40dp, plus 32dp of padding, so each card is 72dp tall.
 */
@Composable
fun ProductPlaceholder(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(ThemeAccess.colors.surfaceColor())
            .border(
                width = 1.dp,
                color = ThemeAccess.colors.borderColor(),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Absolute.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Placeholder(
            height = 16.dp,
            width = 200.dp
        )
        Placeholder(
            height = 16.dp,
            width = 116.dp
        )
    }
}
