/*
 * Lays out chip content in one horizontally scrollable row painted with the theme background
 * colour. Callers may pass their own ScrollState to read or drive the scroll position; otherwise
 * one is remembered for this composition.
 */
package chip

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.ThemeAccess

@Composable
fun ScrollableChipGroup(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(0.dp, 0.dp),
    horizontal: Arrangement.Horizontal = Arrangement.spacedBy(8.dp),
    state: ScrollState = rememberScrollState(),
    content: @Composable RowScope.() -> Unit
) {
    // Modifier order matters: scrolling is applied first, so the background and padding belong to
    // the scrolled content and move with it rather than staying fixed around the viewport.
    Row(
        modifier = modifier
            .horizontalScroll(state)
            .background(ThemeAccess.colors.backgroundColor)
            .padding(values),
        horizontalArrangement = horizontal,
        verticalAlignment = Alignment.Top,
        content = content
    )
}
