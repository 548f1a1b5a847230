/*
 * Draws a static skeleton of the menu screen that shows while content loads. Three placeholder
 * composables each build one kind of row from grey boxes, and MenuLoadingContent stacks them in a
 * fixed vertical order. Every box uses the same placeholder styling: the skeleton colour at 40%
 * alpha as the base, with a shimmer in the full skeleton colour. Placeholders are always visible,
 * so the shapes never turn into real content. The sizes take defaults from their parameters, so
 * callers can override them.
 */
package presentation.menu.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import theme.AppTheme

/**
 * Height of the empty gap that MenuLoadingContent leaves above the header placeholder.
 */
val headerHeight = 40.dp

/**
 * Stacks a round avatar placeholder above two bars, with 16dp between each. The bar widths are
 * fractions of the column width, so with the defaults the bars cover 80% and 60% of it.
 */
@Composable
fun HeaderSectionPlaceholder(
    modifier: Modifier = Modifier,
    circleSize: Dp = 64.dp,
    barHeight: Dp = 16.dp,
    firstBarWidth: Float = 0.8f,
    secondBarWidth: Float = 0.6f
) {
    // fillMaxWidth here gives the bars' width fractions a known full width to measure against.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Circle
        Box(
            modifier = Modifier
                .placeholder(
                    visible = true,
                    color = AppTheme.colors.skeleton.copy(alpha = 0.4f),
                    shape = RoundedCornerShape(100.dp),
                    highlight = PlaceholderHighlight.shimmer(AppTheme.colors.skeleton)
                )
                .size(circleSize)
        )
        // First bar
        Box(
            modifier = Modifier
                .placeholder(
                    visible = true,
                    color = AppTheme.colors.skeleton.copy(alpha = 0.4f),
                    shape = RoundedCornerShape(8.dp),
                    highlight = PlaceholderHighlight.shimmer(AppTheme.colors.skeleton)
                )
                .fillMaxWidth(firstBarWidth)
                .height(barHeight)
        )
        // Second bar
        Box(
            modifier = Modifier
                .placeholder(
                    visible = true,
                    color = AppTheme.colors.skeleton.copy(alpha = 0.4f),
                    shape = RoundedCornerShape(8.dp),
                    highlight = PlaceholderHighlight.shimmer(AppTheme.colors.skeleton)
                )
                .fillMaxWidth(secondBarWidth)
                .height(barHeight)
        )
    }
}

/**
 * Shows two equal rounded cards side by side, both with the same height.
 */
@Composable
fun HighlightedSectionPlaceholder(
    modifier: Modifier = Modifier,
    height: Dp = 116.dp
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both cards have weight 1, so they split the width left after the 16dp gap. In a 328dp
        // row each card is (328 − 16) / 2 = 156dp wide.
        Box(
            modifier = Modifier
                .placeholder(
                    visible = true,
                    color = AppTheme.colors.skeleton.copy(alpha = 0.4f),
                    shape = RoundedCornerShape(8.dp),
                    highlight = PlaceholderHighlight.shimmer(AppTheme.colors.skeleton)
                )
                .fillMaxWidth()
                .height(height)
                .weight(1f)
        )
        Box(
            modifier = Modifier
                .placeholder(
                    visible = true,
                    color = AppTheme.colors.skeleton.copy(alpha = 0.4f),
                    shape = RoundedCornerShape(8.dp),
                    highlight = PlaceholderHighlight.shimmer(AppTheme.colors.skeleton)
                )
                .fillMaxWidth()
                .height(height)
                .weight(1f)
        )
    }
}

/**
 * Mimics one list row: a 40dp leading square, a text bar, and a 24dp trailing square. Because the
 * text bar is not weighted, its widthFraction applies to the space the row has left for it, not to
 * the full screen width.
 */
@Composable
fun SectionPlaceHolder(
    modifier: Modifier = Modifier,
    widthFraction: Float = 1f,
    height: Dp = 16.dp
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Squircle
        Box(
            modifier = Modifier
                .placeholder(
                    visible = true,
                    color = AppTheme.colors.skeleton.copy(alpha = 0.4f),
                    shape = RoundedCornerShape(4.dp),
                    highlight = PlaceholderHighlight.shimmer(AppTheme.colors.skeleton)
                )
                .size(40.dp)
        )
        // Text
        Box(
            modifier = Modifier
                .placeholder(
                    visible = true,
                    color = AppTheme.colors.skeleton.copy(alpha = 0.4f),
                    shape = RoundedCornerShape(8.dp),
                    highlight = PlaceholderHighlight.shimmer(AppTheme.colors.skeleton)
                )
                .fillMaxWidth(widthFraction)
                .height(height)
        )
        // The weighted spacer takes whatever width remains, which pushes the 24dp square to the
        // right edge however short the text bar is.
        Spacer(modifier = Modifier.weight(1f))
        // Squircle
        Box(
            modifier = Modifier
                .placeholder(
                    visible = true,
                    color = AppTheme.colors.skeleton.copy(alpha = 0.4f),
                    shape = RoundedCornerShape(4.dp),
                    highlight = PlaceholderHighlight.shimmer(AppTheme.colors.skeleton)
                )
                .size(24.dp)
        )
    }
}

/**
 * Puts the full loading layout together from the placeholders above. It holds no state and takes
 * no data.
 */
@Composable
fun MenuLoadingContent(
    modifier: Modifier = Modifier
) {
    // The test tag lets UI tests find the loading screen. Padding comes after fillMaxWidth, so the
    // content is inset 16dp from each edge.
    Column(
        modifier = modifier
            .testTag("m_loading_screen")
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(headerHeight))
        // Header section
        HeaderSectionPlaceholder()

        Spacer(Modifier.height(16.dp))
        // Highlighted section
        HighlightedSectionPlaceholder()

        Spacer(Modifier.height(24.dp))
        // Three passes give six list rows, with text bars alternating between 45% and 60% wide.
        // Each row is followed by 32dp, so the column ends with a trailing 32dp gap.
        repeat(3) {
            SectionPlaceHolder(
                widthFraction = 0.45f
            )
            Spacer(Modifier.height(32.dp))

            SectionPlaceHolder(
                widthFraction = 0.6f
            )
            Spacer(Modifier.height(32.dp))
        }
    }
}
