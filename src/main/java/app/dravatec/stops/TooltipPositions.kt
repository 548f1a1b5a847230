/*
 * Places tooltip popups below their anchor, offset by a Dp spacing turned into pixels: one
 * provider centers the popup and one aligns it to the anchor's right edge. rememberToolTipState
 * reads a per-key shown count from SharedPreferences, makes the tooltip available only while that
 * count is below maxShown, and stores the count plus one when the tooltip is hidden.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.dravatec.stops

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import androidx.core.content.edit
import kotlinx.coroutines.sync.Mutex

@Composable
internal fun rememberBottomCenterTooltipPosition(
    spacing: Dp = TooltipDefaults.spacing,
): PopupPositionProvider {
    // Converted at the current density; remember is keyed on the pixel value, so it rebuilds the
    // provider if that value changes.
    val spacingValue: Int = with(LocalDensity.current) { spacing.roundToPx() }

    return remember(spacingValue) {
        object : PopupPositionProvider {
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize,
            ): IntOffset {
                // Centers the popup under the anchor. An anchor with left 100 and width 200 has
                // center 200, so a popup 80 wide gets x 160, and y is the anchor bottom plus
                // spacing.
                val boundsCenterX = anchorBounds.center.x
                val contentCenterX = popupContentSize.width / 2

                return IntOffset(
                    x = boundsCenterX - contentCenterX,
                    y = anchorBounds.bottom + spacingValue,
                )
            }
        }
    }
}

@Composable
internal fun rememberBottomEndTooltipPosition(
    spacing: Dp = TooltipDefaults.spacing,
): PopupPositionProvider {
    val spacingValue: Int = with(LocalDensity.current) { spacing.roundToPx() }

    return remember(spacingValue) {
        object : PopupPositionProvider {
            /**
             * Right-aligns the popup with the anchor: left 100, width 200 and a popup 80 wide give
             * x 220, so both right edges sit at 300.
             */
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize,
            ): IntOffset = IntOffset(
                x = anchorBounds.left - popupContentSize.width + anchorBounds.width,
                y = anchorBounds.bottom + spacingValue,
            )
        }
    }
}

@Composable
internal fun rememberToolTipState(
    key: String,
    context: Context = LocalContext.current,
    mutex: Mutex = TooltipDefaults.persistence,
    maxShown: Int = 1,
): GatedTooltipState {
    // shownCount is read once here, so every hide of this remembered state writes the same value,
    // shownCount + 1. With the default maxShown of 1, a key hidden once reads 1 on the next build
    // and is unavailable.
    return remember(key, mutex, context, maxShown) {
        val sharedPreferences =
            context.getSharedPreferences("compose_tooltips", Context.MODE_PRIVATE)
        val shownCount = sharedPreferences.getInt(key, 0)
        val shouldShow = shownCount < maxShown
        GatedTooltipState(
            mutex = mutex,
            available = shouldShow,
            onTooltipHidden = {
                sharedPreferences.incrementShownCount(key = key, shownCount = shownCount)
            },
        )
    }
}

/**
 * commit = true writes the count synchronously rather than in the background.
 */
private fun SharedPreferences.incrementShownCount(key: String, shownCount: Int) {
    edit(commit = true) {
        putInt(key, shownCount + 1)
    }
}
