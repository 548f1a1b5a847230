/*
 * Holds the Compose brushes for loyalty levels; only Gold exists, a linear gradient between two
 * fixed colors.
 */
package app.analytics.loyalty

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

sealed class LevelBrush(val brush: Brush) {
    data object Gold : LevelBrush(
        Brush.linearGradient(
            listOf(
                Color(0xFF5C4F42),
                Color(0xFFF3AF13)
            )
        )
    )
}
