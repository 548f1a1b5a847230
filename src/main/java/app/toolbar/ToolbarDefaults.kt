/*
 * Holds shared toolbar dimensions and builds default title and subtitle styles from the current
 * DesignTheme, so both style functions must run inside composition.
 */
package app.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme4.DesignTheme

@Immutable
object ToolbarDefaults {
    val contentPadding: Dp = 16.dp
    val itemSpacing: Dp = 8.dp
    val minHeight: Dp = 56.dp
    val maxHeight: Dp = 120.dp
    val iconSpacing: Dp = 12.dp

    /**
     * Passes the same padding and scale values as TitleStyle's own defaults.
     */
    @Composable fun titleStyle(): TitleStyle =
        TitleStyle(DesignTheme.typography.titleLarge, DesignTheme.colors.content,
                   16.dp, 64.dp, 1f, 0.84f)
    @Composable fun subtitleStyle(): SubtitleStyle =
        SubtitleStyle(DesignTheme.typography.subtitle, DesignTheme.colors.content)
}
