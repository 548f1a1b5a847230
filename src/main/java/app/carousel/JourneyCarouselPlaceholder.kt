/*
 * Both composables draw placeholder bars shaped like carousel content. JourneyCarouselPlaceholder
 * stacks a short 80×16 dp bar above a 72 dp tall JourneySimpleCarouselPlaceholder, spaced 8 dp
 * apart. The simple placeholder draws two 16 dp high bars, 200 and 140 dp wide, with 8 dp between
 * them.
 */
package app.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme4.AppTheme
import ui.placeholder.Placeholder

@Composable
internal fun JourneyCarouselPlaceholder(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Absolute.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // No color is passed here, so this bar uses Placeholder's own default rather than the
        // translucent colour used below.
        Placeholder(width = 80.dp, height = 16.dp)
        JourneySimpleCarouselPlaceholder(Modifier.fillMaxWidth().height(72.dp))
    }
}

@Composable
internal fun JourneySimpleCarouselPlaceholder(
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.placeholder.copy(alpha = 0.6f),
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Placeholder(width = 200.dp, height = 16.dp, color = backgroundColor)
        Spacer(Modifier.size(8.dp))
        Placeholder(width = 140.dp, height = 16.dp, color = backgroundColor)
    }
}
