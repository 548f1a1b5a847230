/*
 * Draws a loading skeleton: a column of three shimmering bars, one 168dp block and two 16dp lines.
 * The placeholder helper builds each bar from accompanist's placeholder modifier and a fraction of
 * the available width. Spacers separate the bars.
 */
package app.ui.dralafen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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

import theme4.ThemeAccess

@Composable
fun LoadingContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .testTag("hd_loading_view")
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Width fractions are measured against the column's content width after its 16dp padding.
        // For a 360dp-wide column, 328dp remains, so this bar is 328dp wide and the 0.4 bar below
        // is about 131dp.
        placeholder(fraction = 1f, height = 168.dp)
        Spacer(modifier = Modifier.height(16.dp))
        placeholder(fraction = 0.4f)
        Spacer(modifier = Modifier.height(8.dp))
        placeholder(fraction = 0.3f)
        // The trailing 44dp mirrors the gap before ErrorContent's retry button.
        Spacer(modifier = Modifier.height(44.dp))
    }
}

/** Shimmering rounded bar shown while content is loading. */
@Composable
fun placeholder(
    modifier: Modifier = Modifier,
    fraction: Float = 1f,
    height: Dp = 16.dp
) {
    // Called on a Modifier, .placeholder resolves to accompanist's extension, not to this
    // composable of the same name. With visible fixed at true, the shimmer never turns off, so the
    // bar goes away only when the caller stops composing it. The base uses the placeholder color
    // at 40% alpha, while the highlight uses it at full strength, so a brighter band sweeps across
    // a faint bar.
    Box(
        modifier = modifier
            .placeholder(
                visible = true,
                color = ThemeAccess.colors.placeholder.copy(alpha = 0.4f),
                shape = RoundedCornerShape(8.dp),
                highlight = PlaceholderHighlight.shimmer(highlightColor = ThemeAccess.colors.placeholder)
            )
            .fillMaxWidth(fraction = fraction)
            .height(height)
    )
}
