package modifiers

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Pads by the safe drawing insets of one screen edge: the top one (status bar, cutout) when [top]
 * is true, the bottom one (navigation bar) otherwise.
 */
fun Modifier.insetsPadding(top: Boolean = true): Modifier = composed {
    windowInsetsPadding(WindowInsets.safeDrawing.only(if (top) WindowInsetsSides.Top else WindowInsetsSides.Bottom))
}
