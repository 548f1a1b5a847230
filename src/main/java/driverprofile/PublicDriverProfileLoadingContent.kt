/*
 * Draws a shimmering skeleton for the public driver profile while it loads: a full-size box holds
 * a padded column of grey blocks. Each block is a Placeholder, which wraps an empty Box in an
 * always-visible placeholder with a shimmer highlight.
 */
package driverprofile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import theme4.AppTheme

@Composable
internal fun PublicDriverProfileLoadingContent(modifier: Modifier = Modifier) {
    // The test tag lets UI tests find the loading state, and filling both axes makes the skeleton
    // take the space the profile content would.
    Box(
        modifier = modifier
            .testTag("pdp_loading_view")
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A 96dp block comes first, then after a 40dp gap four 16dp lines spaced 8dp apart.
            Placeholder(height = 96.dp)

            Spacer(Modifier.height(40.dp))

            Placeholder(widthFraction = 1f)
            Spacer(Modifier.height(8.dp))
            Placeholder(widthFraction = 1f)
            Spacer(Modifier.height(8.dp))
            Placeholder(widthFraction = 1f)
            Spacer(Modifier.height(8.dp))
            // The last line stops at 42% of the column width, e.g. about 138dp of a 328dp column
            // (a 360dp screen minus 2×16dp padding).
            Placeholder(widthFraction = 0.42f)

            Spacer(Modifier.weight(1f))
        }
    }
}

@Composable
internal fun Placeholder(
    modifier: Modifier = Modifier,
    widthFraction: Float = 1f,
    height: Dp = 16.dp,
) {
    // The shimmer uses the full skeleton color over a base of that color at 40% alpha, so it reads
    // as a lighter band sweeping across.
    val highlight = PlaceholderHighlight.shimmer(
        highlightColor = AppTheme.colors.skeleton(),
    )

    // The Box has no content, so its size comes only from fillMaxWidth(widthFraction) and height.
    Box(
        modifier = modifier
            .placeholder(
                visible = true,
                color = AppTheme.colors.skeleton().copy(alpha = 0.4f),
                shape = RoundedCornerShape(8.dp),
                highlight = highlight,
            )
            .fillMaxWidth(widthFraction)
            .height(height),
    )
}
